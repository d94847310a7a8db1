package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.cyvirex.daily.module_news.databinding.ItemThemeTabBinding;
import com.cyvirex.daily.module_news.utils.NewsJumpUtils;
import com.selrovel.core.utils.TimeUtils;

import java.util.List;

/**
 * A row of the theme tab list: the article's title and time; the line under the point is left out
 * on the last row. A tap opens the article.
 */
public class NewsThemeTabItemHolder extends RecyclerView.ViewHolder {

    private final ItemThemeTabBinding binding;

    public NewsThemeTabItemHolder(View itemView) {
        super(itemView);
        binding = ItemThemeTabBinding.bind(itemView);
    }

    public void bind(int position, List<ArticleBean> items) {
        final ArticleBean article = items.get(position);
        binding.tvTitleNewsNormal.setText(article.getList_title());
        binding.tvTitleNewsTime.setText(article.getPublished_at() == 0 ? "" : TimeUtils.formatTime(article.getPublished_at()));
        binding.themeTabLine.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        itemView.setOnClickListener(v -> NewsJumpUtils.openArticleFromContext(v.getContext(), article));
    }
}
