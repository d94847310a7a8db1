/*
 * Binds one news item to a recommend row with a large image. The `expanded` flag picks which of
 * two title views shows: a plain title marked by read state, or a title led by a small dot image.
 * The row image loads in both modes. The like-count text and list tag show only when not expanded.
 * A last pass hides either text view whose text ended up empty.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.glide.PH;
import com.core.lib_common.db.dao.ReadNewsDaoHelper;
import com.project.common.view.emoji.VerticalImageSpan;
import com.core.lib_common.utils.TypeFaceUtils;
import com.core.lib_common.utils.glide.GlideUtils;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperNewsHolder;
import com.selrovel.core.utils.AppContextUtils;

public class RecommendSpecialLargeImageHolder extends SuperNewsHolder {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_other)
    TextView tvOther;
    @BindView(R2.id.iv_picture)
    ImageView ivPicture;
    @BindView(R2.id.tv_listTag)
    TextView tv_listTag;
    @BindView(R2.id.tv_title_type2)
    TextView tv_title_type2;

    public RecommendSpecialLargeImageHolder(ViewGroup parent) {
        super(parent, R.layout.module_news_recommend_item_special_large_image);
        // Runs after super so that itemView is already inflated when the fields are bound.
        ButterKnife.bind(this, itemView);

    }

    @Override
    public void bindView() {
        // With no data nothing is rebound, so a recycled row keeps its previous contents.
        if (mData == null) return;

        if (expanded) {
            tv_title_type2.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            tv_title_type2.setVisibility(View.VISIBLE);
            Drawable drawable = itemView.getResources().getDrawable(R.drawable.module_news_item_dot);
            // The span below covers only index 0, so the first space becomes the dot and the
            // second is left as a gap. For example, the title "Foo" becomes "  Foo" with the dot
            // at index 0.
            String mark = "  ";
            String title = mData.getList_title();
            String content = mark + title;
            SpannableString span = new SpannableString(content);
            // Fixes the dot at 4dp by 4dp, because an ImageSpan needs drawable bounds to draw.
            drawable.setBounds(0, 0, (AppContextUtils.dp2px(4.0F)), AppContextUtils.dp2px(4.0F));
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            span.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_title_type2.setText(span);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tv_title_type2.setVisibility(View.GONE);
            tvTitle.setText(mData.getList_title());
            // The selected state flags items already read, so a state-based style can mark them.
            tvTitle.setSelected(ReadNewsDaoHelper.alreadyRead(mData.getId()));
        }

        // 图片
        GlideUtils.loadRound(ivPicture, mData.urlByIndex(0), PH.zheBig());

        if (!expanded) {
            String like_count_general = mData.getLike_count_general();
            tvOther.setText(like_count_general);
            // This hides the view only when both the like count and the list tag are empty. The
            // check at the end of the method also hides it whenever the like count alone is empty.
            tvOther.setVisibility(TextUtils.isEmpty(like_count_general) && TextUtils.isEmpty(mData.getList_tag())
                    ? View.GONE : View.VISIBLE);
            TypeFaceUtils.changeNumberFont(tvOther);

            // 标签
            if (viewType != 0) {
                tv_listTag.setVisibility(View.VISIBLE);
                SuperNewsHolder.bindListTag(tv_listTag, mData);
            } else {
                tv_listTag.setVisibility(View.GONE);
            }
        } else {
            tv_listTag.setVisibility(View.GONE);
            tvOther.setVisibility(View.GONE);
        }

        // The tag is hidden even when it was made visible if bindListTag left its text empty.
        if (TextUtils.isEmpty(tv_listTag.getText().toString())) {
            tv_listTag.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(tvOther.getText().toString())) {
            tvOther.setVisibility(View.GONE);
        }
    }
}
