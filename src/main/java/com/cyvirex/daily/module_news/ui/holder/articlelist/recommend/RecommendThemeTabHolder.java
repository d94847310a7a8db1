/*
 * Shows the first three articles of the first subject group of the widget's first article in a
 * nested vertical list, with a "more" button that opens the URL of the article chosen by
 * currentIndex. bindView fills the list until firstArticle is set, and later binds return early.
 * Rapid repeat taps on the button are dropped.
 */
package com.cyvirex.daily.module_news.ui.holder.articlelist.recommend;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.adapter.NewsThemeTabListAdapter;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.utils.AppContextUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendThemeTabHolder extends BaseRecyclerViewHolder<ArticleBean> implements View.OnClickListener {

    @BindView(R2.id.theme_tab_original)
    ImageView theme_tab_original;
    @BindView(R2.id.view_theme_tab_rv)
    public RecyclerView view_theme_tab_rv;

    /**
     * firstArticle and secondArticle supply the "more" URLs; firstArticle also serves as the
     * already-bound flag.
     */
    ArticleBean firstArticle;
    ArticleBean secondArticle;
    boolean bound = false;

    /**
     * Selects which article's URL the more button opens: 0 for the first, 1 for the second.
     */
    int currentIndex;
    private NewsBaseAdapter adapter;
    /**
     * Start as empty lists; bindView replaces them with the first group's articles of each widget
     * article.
     */
    List<ArticleBean> firstGroupArticles = new ArrayList<>();
    List<ArticleBean> secondGroupArticles = new ArrayList<>();

    NewsThemeTabListAdapter tabAdapter;

    /**
     * Builds the nested vertical list once, stretches the item to screen width and routes the more
     * button to onClick.
     */
    public RecommendThemeTabHolder(@NonNull ViewGroup parent, NewsBaseAdapter adapter) {
        super(parent, R.layout.module_list_theme_tab_holder);
        ButterKnife.bind(this, itemView);
        this.adapter = adapter;
        itemView.getLayoutParams().width = AppContextUtils.getScreenWidth();
        itemView.findViewById(R.id.theme_tab_more).setOnClickListener(this);
        tabAdapter = new NewsThemeTabListAdapter(itemView.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        view_theme_tab_rv.setLayoutManager(layoutManager);
        view_theme_tab_rv.setAdapter(tabAdapter);
    }

    @Override
    public void bindView() {
        List<ArticleBean> articles = mData.getRecommend_widget().getArticles();

        // Once firstArticle is set, later binds leave the view unchanged, even for a different
        // item.
        if (firstArticle != null) {
            // 防止反复绑定
            return;
        }

        if (articles == null) {
            return;
        }

        // Needs at least two articles; with fewer, the nested list stays as it was.
        if (articles.size() < 2) {
            return;
        }

        // An article without subject groups leaves its fields unset; when that is the first
        // article, firstArticle stays null and a later bind tries again.
        if (articles.get(0).getSubject_groups() != null && !articles.get(0).getSubject_groups().isEmpty()) {
            firstArticle = articles.get(0);
            firstGroupArticles = firstArticle.getSubject_groups().get(0).getGroup_articles();
        }
        if (articles.get(1).getSubject_groups() != null && !articles.get(1).getSubject_groups().isEmpty()) {
            secondArticle = articles.get(1);
            secondGroupArticles = secondArticle.getSubject_groups().get(0).getGroup_articles();
        }

        // 截取前3条已有文章
        if (firstGroupArticles != null && firstGroupArticles.size() > 3) {
            // subList keeps a view over the first three entries of the group's list rather than a
            // copy; five group articles, for example, show only the first three.
            firstGroupArticles = firstGroupArticles.subList(0, 3);
        }
        if (secondGroupArticles != null && secondGroupArticles.size() > 3) {
            secondGroupArticles = secondGroupArticles.subList(0, 3);
        }
        // Only the first group reaches the list; currentIndex 0 makes the more button follow
        // firstArticle.
        tabAdapter.setItems(firstGroupArticles);
        currentIndex = 0;
    }

    // 点击更多
    @Override
    public void onClick(View v) {
        if (ClickTracker.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.theme_tab_more) {
            String url = "";
            if (currentIndex == 0 && firstArticle != null) {
                url = firstArticle.getUrl();
            }

            if (currentIndex == 1 && secondArticle != null) {
                url = secondArticle.getUrl();
            }
            // No article for the current index, or an empty URL, means no navigation.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Nav.with(itemView.getContext()).to(url);
        }
    }
}
