package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.ColumnWidget;
import com.core.lib_common.bean.articlelist.FocusWrapperBean;
import com.core.lib_common.bean.articlelist.HomeRecommendListData;
import com.core.lib_common.bean.articlelist.HotColumnWrapperBean;
import com.core.lib_common.bean.articlelist.QuickNewsBean;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.db.bean.NavData;
import com.cyvirex.daily.module_home.ui.adapter.NewsAdapter;
import com.cyvirex.daily.module_home.ui.fragment.news.LiveListFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsVideoFragment;
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter;
import com.cyvirex.module_detail.ui.activity.LiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * The daily app's news feed on the backend stand-in's data (dailyFeedChannels.json, dailyFeedArticles.json,
 * DailyFeedApi): a channel's list with its focus banner and blocks, and the special topics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedJobsTest {

    static NewsFragment channel(String id, String name) {
        NavData nav = new NavData();
        nav.setNav_parameter(id);
        nav.setName(name);
        nav.setNav_type("channel");
        return (NewsFragment) NewsFragment.newInstance(nav);
    }

    /**
     * 要闻: the focus banner above the first article, the quick news ahead of the third, the recommendation
     * row ahead of the fourth, the articles newest first; a tap on an article opens its link (a live:
     * its page); paged to the end, the hot columns and column row follow.
     */
    @Test
    public void channelFeedShowsItsArticlesWithTheBannerAndBlocks() throws Exception {
        Start.Host host = new Start.Host();
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsFragment news = channel("news", "要闻");
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        host.settle(2000);

        List<?> items = news.adapter.getData();
        assertTrue(items.toString(), items.get(0) instanceof FocusWrapperBean);
        assertEquals(2, ((FocusWrapperBean) items.get(0)).getFocus_list().size());
        assertEquals("全省重点项目集中开工 总投资超千亿元", ((ArticleBean) items.get(1)).getDoc_title());
        assertTrue(items.get(3) instanceof QuickNewsBean);
        assertTrue(items.get(5) instanceof HomeRecommendListData);
        assertEquals(10, news.adapter.getArticleItemSize());
        assertTrue(host.find("全省重点项目集中开工 总投资超千亿元").getHeight() > 0);

        RecyclerView list = news.getRecyclerView();
        list.scrollToPosition(news.adapter.getHeaderCount() + 4);
        host.settle(500);
        View title = host.find("省会地铁新线路开通试运营");
        while (!title.isClickable()) title = (View) title.getParent();
        title.performClick();
        Intent opened = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals("https://www.newsapp.example/live.html?id=9003", opened.getDataString());
        assertEquals(LiveDetailActivity.class.getName(), page.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        // at the end the footer loads the last page; the blocks whose article never came follow it
        list.scrollToPosition(news.adapter.getItemCount() - 1);
        host.settle(2000);
        assertEquals(14, news.adapter.getArticleItemSize());
        assertTrue(items.get(items.size() - 2) instanceof HotColumnWrapperBean);
        assertTrue(items.get(items.size() - 1) instanceof ColumnWidget);
    }

    /** A live channel (LiveListFragment): its lives newest first, each a text-and-picture row. */
    @Test
    public void liveListShowsTheChannelsLives() throws Exception {
        Start.Host host = new Start.Host();
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavData nav = new NavData();
        nav.setNav_parameter("live");
        nav.setName("直播");
        nav.setNav_type("live");
        NewsFragment lives = (NewsFragment) LiveListFragment.newInstance(nav);
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lives).commitNow();
        host.settle(2000);
        assertEquals(3, lives.adapter.getArticleItemSize());
        assertEquals(NewsBaseAdapter.TYPE_TEXT_IMAGE, lives.adapter.getAbsItemViewType(0));
        List<String> texts = host.texts();
        int first = texts.indexOf("直播:全省冰雪运动季开幕式");
        assertTrue(texts.toString(), first >= 0 && first < texts.indexOf("直播:省政府新闻发布会"));
    }

    /** The video page of all cities (NewsVideoFragment): the video channel's videos as player cards. */
    @Test
    public void videoPageShowsTheVideosAsPlayerCards() throws Exception {
        Start.Host host = new Start.Host();
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsFragment videos = (NewsFragment) NewsVideoFragment.fragment();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        host.settle(2000);
        assertEquals(4, videos.adapter.getArticleItemSize());
        assertEquals("长城脚下看雪景", ((ArticleBean) videos.adapter.getData(0)).getDoc_title());
        assertEquals(NewsBaseAdapter.TYPE_VIDEO, videos.adapter.getAbsItemViewType(0));
    }

    /** The special topics (NewsSpecialActivity): their list, newest first, in rows. */
    @Test
    public void specialPageListsTheTopics() throws Exception {
        Start.Host host = new Start.Host();
        host.start("com.cyvirex.daily.module_home.ui.activity.NewsSpecialActivity", new android.os.Bundle());
        host.settle(2000);
        RecyclerView list = host.top().findViewById(com.cyvirex.daily.module_home.R.id.news_recycler);
        NewsAdapter topics = (NewsAdapter) list.getAdapter();
        assertEquals(3, topics.getArticleItemSize());
        assertEquals("专题：走进雄安新区", ((ArticleBean) topics.getData(2)).getDoc_title());
        assertTrue(host.find("专题:聚焦重点项目建设").getHeight() > 0);
    }
}
