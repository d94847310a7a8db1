package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.core.lib_common.db.bean.NavData;
import com.cyvirex.daily.module_home.ui.activity.sunny.SunnyMoreActivity;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzNewsActivity;
import com.cyvirex.daily.module_home.ui.adapter.NewsPagerAdapter;
import com.cyvirex.daily.module_home.ui.fragment.HomeFragment;
import com.cyvirex.daily.module_home.ui.fragment.MainFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.LiveListFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsHomeSecFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsVideoFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.RecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * The daily app's home tabs and sunny pages on the backend stand-in's data: the home's channels
 * (dailyHomeChannels.json), their articles (dailyHomeTabArticles.json, dailyFeedArticles.json) and the sunny
 * tabs (dailySunnyTabs.json).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeChannelsJobsTest {

    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return page;
    }

    static NavData channel(long id, String name, String type, String parameter) {
        NavData channel = new NavData();
        channel.id = id;
        channel.name = name;
        channel.nav_type = type;
        channel.nav_parameter = parameter;
        return channel;
    }

    /** The main screen's first tab: the channel tabs and the first channel's articles; 要闻, 阳光问政 and 本地 show their own. */
    @Test
    public void homeShowsTheChannelTabsAndTheFirstChannelsFeed() throws Exception {
        Start.Host host = new Start.Host();
        host(new MainFragment());
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("推荐", "要闻", "阳光问政", "本地", "视频")));
        assertTrue(texts.contains("今日推荐:全省冬季旅游线路发布"));
        host.input("tap:要闻");
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("全省重点项目集中开工 总投资超千亿元"));
        assertFalse(texts.contains("今日推荐:全省冬季旅游线路发布"));
        host.input("tap:阳光问政");
        assertTrue(host.texts().toString(), host.texts().contains("阳光帮办:小区门口的路灯修好了"));
        host.input("tap:本地");
        assertTrue(host.texts().toString(), host.texts().contains("长安区政务服务中心延时办"));
    }

    /** A focus picture of the shown channel colours the tab bar (its colour, white words); none gives white. */
    @Test
    public void focusPictureColoursTheTabBar() throws Exception {
        Start.Host host = new Start.Host();
        MainFragment main = new MainFragment();
        host(main);
        host.settle(2000);
        host.input("tap:要闻");
        HomeFragment home = (HomeFragment) main.getPageFragment(0);
        NewsFragment news = (NewsFragment) home.getCacheFragment();
        home.updateFocusStyle(news.dataList, 0);
        assertEquals(Color.parseColor("#C8102E"), ((ColorDrawable) host.find("#appbar").getBackground()).getColor());
        assertEquals(Color.WHITE, home.getBinding().tabs.getTabTextColors().getDefaultColor());
        home.updateFocusStyle(null, -1);
        assertEquals(Color.WHITE, ((ColorDrawable) host.find("#appbar").getBackground()).getColor());
        assertEquals(Color.parseColor("#7b7b7b"), home.getBinding().tabs.getTabTextColors().getDefaultColor());
    }

    /** Opened to jump to the video channel, the home shows it once its channels are in. */
    @Test
    public void homeOpenedForVideoShowsTheVideoChannel() throws Exception {
        Start.Host host = new Start.Host();
        HomeFragment home = HomeFragment.Companion.newInstance();
        Bundle args = new Bundle();
        args.putBoolean("jumpvideo", true);
        home.setArguments(args);
        host(home);
        host.settle(2000);
        assertEquals(4, home.getBinding().viewPager.getCurrentItem());
        assertTrue(host.texts().toString(), host.texts().contains("长城脚下看雪景"));
    }

    /** The page of a channel: sub-channels get their own row of tabs, then by nav type; others an article list. */
    @Test
    public void pagerPicksThePageByTheChannel() throws Exception {
        Start.Host host = new Start.Host();
        NavData parent = channel(200, "专栏", "channel", "columns");
        parent.children = Arrays.asList(channel(201, "要闻", "channel", "news"), channel(202, "直播", "live", "live"));
        NewsPagerAdapter adapter = new NewsPagerAdapter(host(new Fragment()));
        adapter.setData(Arrays.asList(parent, channel(101, "推荐", "recommend", "recommend"), channel(105, "视频", "video", "video"),
                channel(106, "直播", "live", "live"), channel(102, "要闻", "channel", "news")));
        assertTrue(adapter.createFragment(0) instanceof NewsHomeSecFragment);
        assertTrue(adapter.createFragment(1) instanceof RecommendFragment);
        assertTrue(adapter.createFragment(2) instanceof NewsVideoFragment);
        assertTrue(adapter.createFragment(3) instanceof LiveListFragment);
        assertEquals(NewsFragment.class, adapter.createFragment(4).getClass());

        host(NewsHomeSecFragment.newInstance(parent));
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("要闻", "直播", "全省重点项目集中开工 总投资超千亿元")));
    }

    /** 阳光问政's list page: its tabs, the tab of the channel id it was opened with. */
    @Test
    public void sunnyMoreOpensTheTabOfItsChannel() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putLong(SunnyMoreActivity.ARGS_ID, 302L);
        host.start(SunnyMoreActivity.class.getName(), extras);
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("阳光帮办", "记者调查", "问政回音")));
        assertTrue(texts.contains("记者调查:老旧电梯为何迟迟未换"));
        assertFalse(texts.contains("阳光帮办:小区门口的路灯修好了"));
    }

    /** The board's news: only the first two sunny tabs, the first one's articles, or the tab asked for. */
    @Test
    public void yglzNewsShowsTheFirstTwoTabs() throws Exception {
        Start.Host host = new Start.Host();
        host.start(YglzNewsActivity.class.getName(), new Bundle());
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("阳光帮办", "记者调查", "阳光帮办:小区门口的路灯修好了")));
        assertFalse(texts.contains("问政回音"));

        Bundle extras = new Bundle();
        extras.putInt(YglzNewsActivity.SELECT_TAB_KEY, 1);
        host.start(YglzNewsActivity.class.getName(), extras);
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("记者调查:老旧电梯为何迟迟未换"));
    }
}
