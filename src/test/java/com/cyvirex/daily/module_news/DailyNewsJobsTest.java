package com.cyvirex.daily.module_news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.RecommendWidgetBean;
import com.core.lib_common.db.bean.NavData;
import com.core.utils.click.ClickTracker;
import com.cyvirex.daily.module_launcher.ui.activity.CoverStoryActivity;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.daily.module_news.ui.fragment.search.SearchSailFragment;
import com.cyvirex.daily.module_news.ui.fragment.search.SubscriptionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.pelvovan.zonglan.Start;
import okhttp3.OkHttpClient;

/**
 * The daily app's news jobs (module_news, module_launcher's start pages, module.youzan's shop) as the
 * host starts them, on the backend stand-in's data (DailyNewsApi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyNewsJobsTest {

    @Before
    public void forgetLastTap() throws Exception {
        Field lastClick = ClickTracker.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -ClickTracker.DOUBLE_CLICK_WINDOW);
    }

    static Start.Host start(String activity) throws Exception {
        Start.Host host = new Start.Host();
        host.start(activity, new Bundle());
        host.settle(2000);
        return host;
    }

    /** A search fragment in a plain activity, as a search page puts it, with its answers in. */
    static View show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment.getView();
    }

    static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static NavData channel(int searchType) {
        NavData channel = new NavData();
        channel.setName("搜索");
        channel.setSortKey(searchType);
        return channel;
    }

    @Test
    public void hotListRanksTheLastDayByReads() throws Exception {
        List<String> texts = start("com.cyvirex.daily.module_news.ui.activity.News24HActivity").texts();
        assertTrue(texts.toString(), texts.contains("24小时最热"));
        assertTrue(texts.indexOf("中小学寒假时间公布") < texts.indexOf("高铁新线今日开通运营"));
        assertTrue(texts.indexOf("中小学寒假时间公布") >= 0);
        // the most read of all is older than a day before the newest article
        assertFalse(texts.contains("去年冬天的雪景回顾"));
    }

    @Test
    public void searchShowsTheColumnsAndTheArticlesOfAKeyword() {
        View root = show(SearchSailFragment.newInstance(channel(8), "高铁"));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("交通快报"));
        assertTrue(texts.contains("高铁新线今日开通运营"));
    }

    /** A search made again on the page parts its rows by one divider still. */
    @Test
    public void aRepeatedSearchKeepsOneDividerBetweenRows() {
        SearchSailFragment search = (SearchSailFragment) SearchSailFragment.newInstance(channel(8), "高铁");
        View root = show(search);
        search.search("高铁");
        settle();
        assertEquals(1, ((RecyclerView) root.findViewById(R.id.mRecycler)).getItemDecorationCount());
    }

    @Test
    public void subscriptionSearchSubscribesAColumn() throws Exception {
        View root = show(SubscriptionFragment.newInstance(channel(11), "冬季"));
        assertTrue(texts(root).toString(), texts(root).contains("冬季民生"));
        root.findViewById(R.id.tv_subscribe).performClick();
        settle();
        assertTrue(texts(root).contains("已订阅"));
        // the stand-in keeps it: a new search shows the column subscribed
        String answer = get("https://api.daily.example/api/search/list?keyword=%E5%86%AC%E5%AD%A3&search_type=11");
        assertTrue(answer, answer.contains("\"subscribed\":true"));
    }

    @Test
    public void aSearchWithoutMatchShowsTheEmptyPage() {
        View root = show(SubscriptionFragment.newInstance(channel(11), "火星"));
        assertTrue(root.findViewById(R.id.empty_result).isShown());
        assertFalse(root.findViewById(R.id.mRecycler).isShown());
    }

    /** The stand-in refuses a search without a keyword: both halves fail, the page shows the failure. */
    @Test
    public void aSearchWithoutKeywordShowsTheFailure() {
        View root = show(SearchSailFragment.newInstance(channel(8), ""));
        assertTrue(texts(root).toString(), texts(root).toString().contains("400502"));
    }

    @Test
    public void coverStoryPagesTheOnlineStartPages() throws Exception {
        CoverStoryActivity cover = (CoverStoryActivity) start("com.cyvirex.daily.module_launcher.ui.activity.CoverStoryActivity").top();
        assertEquals(2, cover.getAdapter().getItemCount());
    }

    @Test
    public void youzanShopOpensTheShopHomePage() throws Exception {
        Start.Host host = start("com.cyvirex.module.youzan.ui.YouZanActivity");
        WebView web = host.top().findViewById(com.cyvirex.daily.module_youzan.R.id.view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://shop.example/wscshop/showcase/homepage"));
        String page = get(shadowOf(web).getLastLoadedUrl());
        assertTrue(page, page.contains("新闻定制笔记本"));
        // no page history: back leaves the shop
        host.input("back");
        assertTrue(host.top() == null || !(host.top() instanceof com.cyvirex.module.youzan.ui.YouZanActivity));
    }

    /** The view type of an article row: a recommend widget first, then the doc type, then the style. */
    @Test
    public void articleRowsTakeTheirHolderByWidgetDocTypeAndStyle() {
        ArticleBean comment = new ArticleBean();
        RecommendWidgetBean widget = new RecommendWidgetBean();
        widget.ref_type = 3;
        comment.recommend_widget = widget;
        ArticleBean video = article(9, 1);
        ArticleBean large = article(2, 4);
        NewsBaseAdapter adapter = new NewsBaseAdapter(new ArrayList<>(Arrays.asList(comment, video, large)));
        assertEquals(NewsBaseAdapter.TYPE_RECOMMEND_COMMENT, adapter.getAbsItemViewType(0));
        assertEquals(NewsBaseAdapter.TYPE_VIDEO, adapter.getAbsItemViewType(1));
        assertEquals(NewsBaseAdapter.TYPE_LARGE_IMAGE_TEXT_UP, adapter.getAbsItemViewType(2));
        adapter.channelCode = "tupian";
        assertEquals(NewsBaseAdapter.TYPE_LARGE_IMAGE, adapter.getAbsItemViewType(2));
    }

    static ArticleBean article(int docType, int style) {
        ArticleBean article = new ArticleBean();
        article.doc_type = docType;
        article.list_style = style;
        return article;
    }

    static String get(String url) throws Exception {
        try (okhttp3.Response response = new OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
