/*
 * Binds one article card in a horizontal recommend row. The title goes through the inherited
 * bindTitle, and the first picture is loaded rounded with a placeholder. A tap runs the superclass
 * click handling before opening the article. The recommend widget is only stored by this class.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.glide.PH;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;

/**
 * An article card of a horizontal recommend row: its picture and title; a tap opens it. A compact
 * card leaves the picture out.
 */
public class HorizontalArticleItemHolder extends SuperNewsHolder {

    private final RecommendWidgetBean recommendWidget;
    private final boolean compact;
    private final ImageView ivPicture;
    private final TextView tvTitle;

    public HorizontalArticleItemHolder(ViewGroup parent, RecommendWidgetBean recommendWidget, boolean compact) {
        super(parent, R.layout.module_news_item_horizontal_card);
        this.recommendWidget = recommendWidget;
        this.compact = compact;
        ivPicture = itemView.findViewById(R.id.iv_picture);
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void bindView() {
        bindTitle(tvTitle);
        String pic = mData.getFirstPic();
        // A full card always shows the picture view, even with no URL, so the placeholder fills
        // it. A compact card hides the view when the URL is null or empty, e.g. compact with pic
        // "" gives GONE and loads nothing.
        boolean showPic = !compact || (pic != null && !pic.isEmpty());
        ivPicture.setVisibility(showPic ? View.VISIBLE : View.GONE);
        if (showPic) {
            GlideUtils.loadRound(ivPicture, pic, PH.zheBig());
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        NewsJumpUtils.openArticleFromContext(v.getContext(), mData);
    }
}
