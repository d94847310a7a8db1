/*
 * Builds the sunny page's header from one SunnyNewsData. The focus articles go into the banner
 * through a new FocusAdapter. Each article of recommend_four_list becomes an inflated title row in
 * the recommend column. Tapping a banner image or a title row opens that article's detail through
 * NewsJumpUtils.
 */
package com.cyvirex.daily.module_home.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.core.base.widget.banner.Banner;
import com.core.glide.PH;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.sunny.SunnyNewsData;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The sunny page's header: its focus articles as a banner ({@code R.id.banner_view}) and its four
 * recommendations ({@code R.id.ll_recommend}) under it; a tap opens the article.
 */
public class SunnyHeadBannerHolder extends RecyclerView.ViewHolder {

    private final Banner banner;
    private final LinearLayout recommend;

    public SunnyHeadBannerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_home_sunny_head_banner, parent, false));
        banner = itemView.findViewById(R.id.banner_view);
        recommend = itemView.findViewById(R.id.ll_recommend);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void bindData(SunnyNewsData data) {
        // A new adapter is set on each bind, and a null focus list gives an empty banner. The
        // suppressed warnings cover this raw cast.
        banner.setAdapter((BannerAdapter) new FocusAdapter(data.focus_list != null ? data.focus_list : new ArrayList<>()));
        // Rows are cleared first, so binding again replaces them instead of adding more. A null
        // recommend list leaves the column empty after clearing.
        recommend.removeAllViews();
        if (data.recommend_four_list == null) return;
        for (ArticleBean article : data.recommend_four_list) {
            // Inflated with the column as parent for its layout params but not attached, then
            // added below. One row is made per article, whatever the list's size.
            TextView title = (TextView) LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.module_home_sunny_recommend_item, recommend, false);
            title.setText(article.getList_title());
            title.setOnClickListener(v -> NewsJumpUtils.jumpToDetail(v.getContext(), article));
            recommend.addView(title);
        }
    }

    private static class FocusAdapter extends BannerImageAdapter<ArticleBean> {

        FocusAdapter(List<ArticleBean> datas) {
            super(datas);
        }

        @Override
        public void onBindView(BannerImageHolder holder, ArticleBean article, int position, int size) {
            GlideUtils.loadRound(holder.imageView, article.getFirstPic(), PH.zheBig());
            // The title also serves as the image's content description for screen readers.
            holder.imageView.setContentDescription(article.getList_title());
            holder.imageView.setOnClickListener(v -> NewsJumpUtils.jumpToDetail(v.getContext(), article));
        }
    }
}
