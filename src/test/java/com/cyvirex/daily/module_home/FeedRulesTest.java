package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.core.lib_common.bean.articlelist.ColumnWidget;
import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.articlelist.HomeRecommendListData;
import com.core.lib_common.bean.articlelist.QuickNewsBean;
import com.core.lib_common.bean.articlelist.RecommendBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.cyvirex.daily.module_home.ui.adapter.NewsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The rules the news feed rests on (NewsAdapter): where the inserted blocks go, which arriving articles
 * are dropped, and where the next page starts.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {

    static ArticleBean article(long id, boolean ad) {
        ArticleBean a = new ArticleBean();
        a.id = id;
        a.sort_number = 1000 - id;
        a.ad = ad;
        return a;
    }

    static DataArticleList page(boolean hasMore, ArticleBean... articles) {
        DataArticleList data = new DataArticleList();
        data.has_more = hasMore;
        data.article_list = new ArrayList<>(Arrays.asList(articles));
        return data;
    }

    /** What the list shows: article ids, the blocks by their first letters (F focus, Q quick, R recommend, C column). */
    static String shown(NewsAdapter adapter) {
        StringBuilder out = new StringBuilder();
        for (Object o : adapter.getData()) {
            out.append(o instanceof ArticleBean ? String.valueOf(((ArticleBean) o).id) : o.getClass().getSimpleName().substring(0, 1)).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * A block goes ahead of the article its position counts to (ads not counted); one whose article has
     * not come waits for the next pages, and after the last page it follows the list.
     */
    @Test
    public void blocksGoAheadOfTheirArticleWaitForItAndEndUpAfterTheLastPage() {
        DataArticleList first = page(true, article(1, false), article(2, false), article(3, false));
        first.channel = new DataArticleList.ChannelBean();
        first.channel.focus_position = 2;
        first.channel.recommend_position = 9;
        first.focus_list = Collections.singletonList(new FocusBean());
        first.quick_news_recomend = new QuickNewsBean();
        first.quick_news_recomend.articles = Collections.singletonList(article(50, false));
        first.quick_news_recomend.insertPosition = 5;
        first.recommend_list = Collections.singletonList(new RecommendBean());
        NewsAdapter adapter = new NewsAdapter(first);
        assertEquals("1 F 2 3", shown(adapter));

        adapter.onLoadMoreSuccess(page(true, article(4, true), article(5, false), article(6, false)), null);
        assertEquals("1 F 2 3 4 5 Q 6", shown(adapter));

        adapter.onLoadMoreSuccess(page(false, article(7, false)), null);
        assertEquals("1 F 2 3 4 5 Q 6 7 H", shown(adapter));
        assertTrue(adapter.getData(adapter.getDataSize() - 1) instanceof HomeRecommendListData);
    }

    /** A focus position of 0 puts the banner above the first article, as 1 does; a single page shows its leftovers at once. */
    @Test
    public void bannerAtPositionZeroStandsFirstAndASinglePageEndsWithItsLeftovers() {
        DataArticleList only = page(false, article(1, false), article(2, false));
        only.focus_list = Collections.singletonList(new FocusBean());
        ColumnWidget widget = new ColumnWidget();
        only.column_widget = Collections.singletonList(widget);
        NewsAdapter adapter = new NewsAdapter(only);
        assertEquals("F 1 2 C", shown(adapter));
        // the footer-less list puts its first column row 6 to 9 articles down
        assertTrue(String.valueOf(widget.getInsertPosition()), widget.getInsertPosition() >= 6 && widget.getInsertPosition() <= 9);
    }

    /**
     * Articles the list already has are dropped from an arriving page (the page handed on holds only the new
     * ones); a refresh forgets them, so the same first page shows again whole.
     */
    @Test
    public void knownArticlesAreDroppedUntilTheListIsRefreshed() {
        NewsAdapter adapter = new NewsAdapter(page(true, article(1, false), article(2, false)));
        DataArticleList next = page(true, article(2, false), article(3, false));
        adapter.onLoadMoreSuccess(next, null);
        assertEquals("1 2 3", shown(adapter));
        assertEquals(1, next.article_list.size());

        adapter.bindData(page(true, article(1, false), article(2, false)));
        assertEquals("1 2", shown(adapter));
    }

    /** The next page starts after the last article's sort number, blocks after it left aside; none without articles. */
    @Test
    public void nextPageStartsAfterTheLastArticle() {
        DataArticleList only = page(false, article(1, false), article(2, false));
        only.column_widget = Collections.singletonList(new ColumnWidget());
        NewsAdapter adapter = new NewsAdapter(only);
        assertTrue(adapter.getData(adapter.getDataSize() - 1) instanceof ColumnWidget);
        assertEquals(Long.valueOf(998), adapter.getLastOneTag());

        NewsAdapter empty = new NewsAdapter(page(false));
        assertNull(empty.getLastOneTag());
    }
}
