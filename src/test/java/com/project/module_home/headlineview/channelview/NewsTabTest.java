package com.project.module_home.headlineview.channelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.obj.News;
import com.project.common.obj.OlympObj;
import com.project.common.utils.SharePrefUtil;
import com.project.module_home.R;
import com.project.module_home.bean.NewsPage;
import com.project.module_home.newsview.bean.NewsHeaderData;
import com.project.module_home.bean.TopNews;
import com.project.module_home.headlineview.holder.HeadLineNewsHeaderHolder;
import com.project.module_home.common.PullDownActivity;
import com.project.module_home.holder.OlymNewsViewHolder;
import com.project.module_home.newsview.activity.CityGuideActivity;
import com.project.module_home.newsview.adapter.HeadNewsRecyclerAdapter;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.pelvovan.zonglan.Start;

/** The News tab as Main hosts it: the channel bar, the channel pages, the city channel and the channel editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTabTest {

    /** Hosts the tab the way Main does: SDKs started, new ViewsPage(this), initData when shown, onResume passed on. */
    public static class TabActivity extends RxAppCompatActivity {
        ViewsPage page;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            MyApplication.getInstance().delayInit();
            page = new ViewsPage(this);
            setContentView(page.getContentView());
            page.initData();
        }

        @Override
        protected void onResume() {
            super.onResume();
            page.onResume();
        }
    }

    /** Taps the row of an AdapterView that shows text, as a finger on it does. */
    static void pick(Start.Host host, int list, String text) {
        AdapterView<?> view = host.top().findViewById(list);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (shows(view.getChildAt(i), text)) {
                view.performItemClick(view.getChildAt(i), i, i);
                host.settle(1500);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static ViewsPage openTab(Start.Host host) throws Exception {
        host.start(TabActivity.class.getName(), new Bundle());
        host.settle(4000);
        return ((TabActivity) host.top()).page;
    }

    @Test
    public void showsTheUsersChannelsAndEachChannelsPage() throws Exception {
        Start.Host host = new Start.Host();
        ViewsPage page = openTab(host);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("头条", "石家庄", "要闻", "纵览号", "生活圈")));
        assertTrue(texts.contains("冬季供暖全面启动 各地保障群众温暖过冬"));
        host.input("tap:石家庄");
        host.settle(3000);
        assertEquals("2", page.getSelectedChannelId());
        assertTrue(host.texts().contains("石家庄新增多处口袋公园 方便市民休闲"));
        host.input("tap:纵览号");
        host.settle(3000);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("点击申请入驻", "实验中学：本周工作动态")));
        page.handleMainJumpChannel(17); // Main's event 6896: a post went to the life circle
        host.settle(3000);
        assertEquals("生活圈", page.getSelectedChannelName());
    }

    @Test
    public void aJournalistsSubscriptionAccountShowsAsOpen() throws Exception {
        com.project.module_mine.MineLogin.login("13800000002");
        Start.Host host = new Start.Host();
        openTab(host);
        host.input("tap:纵览号");
        host.settle(3000);
        assertTrue(host.texts().toString(), host.texts().contains("个人主页"));
    }

    @Test
    public void theCityChannelsRowPicksTheCityAndADistrictFiltersItsFeed() throws Exception {
        Start.Host host = new Start.Host();
        ViewsPage page = openTab(host);
        page.setSelectedChannelWithNoCreate("2");
        host.settle(3000);
        host.input("tap:#iv_city_guide"); // the city channel's row stays above its list at rest
        assertTrue(host.top() instanceof CityGuideActivity);
        pick(host, R.id.city_list, "唐山");
        host.settle(2000);
        assertTrue(host.top() instanceof TabActivity);
        assertTrue(host.texts().toString(), host.texts().contains("唐山"));
        page.setSelectedChannelWithNoCreate("2");
        assertEquals("唐山", page.getSelectedChannelName());
        host.settle(3000);
        assertTrue(host.texts().toString(), host.texts().contains("唐山南湖公园冬季冰雪节开幕"));
        assertTrue(!host.texts().contains("石家庄新增多处口袋公园 方便市民休闲"));
        host.input("tap:路北区");
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("唐山港集装箱吞吐量创新高"));
        assertTrue(!host.texts().contains("唐山南湖公园冬季冰雪节开幕"));
    }

    @Test
    public void theChannelEditorsListReturnsToTheBar() throws Exception {
        Start.Host host = new Start.Host();
        ViewsPage page = openTab(host);
        Bundle extras = new Bundle();
        extras.putString("channelId", page.getSelectedChannelId());
        host.start(PullDownActivity.class.getName(), extras);
        host.settle(2000);
        pick(host, R.id.gv_pull_usable_channel, "科技"); // the editor sends the user's new list to the server
        host.settle(1000);
        host.input("back");
        page.loadChannelByToken(MyApplication.getUserToken(), "", "");
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("科技"));
        String cache = SharePrefUtil.getString(MyApplication.getInstance(), "channel_cache", "");
        assertTrue(cache, cache.contains("科技"));
        page.reloadChannelCache("13"); // Main after the editor: the cached list, the channel tapped
        assertEquals("科技", page.getSelectedChannelName());
    }

    @Test
    public void aFeedItemOfATypeWithoutItsOwnCardShowsAsANormalCard() throws Exception {
        Start.Host host = new Start.Host();
        openTab(host);
        News video = new News();
        video.setConentid("3901");
        video.setConenttype("19"); // a video type that the channel feed has no card of its own for
        video.setConenttitle("冬奥冰雪视频集锦");
        ArrayList<News> list = new ArrayList<>(List.of(video));
        NewsPage newsPage = new NewsPage();
        newsPage.setContentNewsList(list);
        HeadNewsRecyclerAdapter adapter = new HeadNewsRecyclerAdapter(newsPage, host.top(), MyApplication.getInstance());
        RecyclerView feed = new RecyclerView(host.top());
        feed.setLayoutManager(new LinearLayoutManager(host.top()));
        feed.setAdapter(adapter);
        host.top().setContentView(feed);
        adapter.setItems(list);
        host.settle(1000);
        assertTrue(host.texts().toString(), host.texts().contains("冬奥冰雪视频集锦"));
    }

    @Test
    public void theOlympicRowRecycledForARowWithoutTitlesKeepsRunning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OlymNewsViewHolder row = new OlymNewsViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_news_olym, null), null);
        News titled = new News();
        titled.setRecords(new ArrayList<>());
        for (String title : new String[] {"冰壶首胜", "短道速滑夺金"}) {
            OlympObj record = new OlympObj();
            record.setOlympictitle(title);
            titled.getRecords().add(record);
        }
        row.fillData(titled);
        shadowOf(Looper.getMainLooper()).runOneTask(); // the ticker slides, the next title half a second later
        row.fillData(new News());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.olym_txt_2)).getText().toString());
    }

    @Test
    public void aHeadlinePageLeftBeforeItsListCameCloses() throws Exception {
        Start.Host host = new Start.Host();
        ViewsPage page = openTab(host);
        new HeadLineViewNew(host.top(), "1", page).onDestroy(); // its first load not yet answered
    }

    @Test
    public void aChannelPageBuiltAnewLeavesNoConfigListenerBehind() throws Exception {
        Start.Host host = new Start.Host();
        ViewsPage page = openTab(host);
        List<?> listeners = org.robolectric.util.ReflectionHelpers.getStaticField(com.project.common.config.AppConfigTypeListenerManager.class, "changeList");
        int registered = listeners.size();
        page.selectedChannel(page.getSelectedChannelId()); // Main after the channel editor: the headline page is built anew
        assertEquals(registered, listeners.size());
    }

    @Test
    public void aRefreshKeepsTheSubscribeCardNotTheTappedItem() throws Exception {
        Start.Host host = new Start.Host();
        ViewsPage page = openTab(host);
        host.input("tap:冬季供暖全面启动 各地保障群众温暖过冬");
        host.input("back");
        HeadLineViewNew headline = page.getHdChannelView();
        headline.refreshNewsList();
        host.settle(2000);
        assertTrue(headline.subscribeTypeNews == headline.zlhNews);
    }

    static NewsHeaderData banners(String... titles) {
        List<TopNews> list = new ArrayList<>();
        for (String title : titles) {
            TopNews banner = new TopNews();
            banner.setConenttitle(title);
            banner.setConenttype("1");
            banner.setSourceid(String.valueOf(1000 + list.size()));
            banner.setConentimg("");
            banner.setColor("#FFFFFF");
            list.add(banner);
        }
        return new NewsHeaderData(list);
    }

    @Test
    public void aRefreshedHeaderShowsAndOpensTheNewBanners() throws Exception {
        Start.Host host = new Start.Host();
        openTab(host);
        ViewGroup content = host.top().findViewById(android.R.id.content);
        View header = View.inflate(host.top(), R.layout.layout_item_viewpager_news, null);
        content.addView(header);
        HeadLineNewsHeaderHolder holder = new HeadLineNewsHeaderHolder(header, new ArrayList<>(), new ArrayList<>(), "");
        holder.fillData(banners("旧头图一", "旧头图二"));
        host.settle(500);
        holder.fillData(banners("新头图")); // the refresh's list: one other banner
        host.settle(500);
        View shown = holder.viewPager.findViewWithTag("scroll" + holder.viewPager.getCurrentItem());
        assertTrue(shows(shown, "新头图"));
        shown.performClick();
        host.settle(1500);
        assertEquals("1000", host.top().getIntent().getStringExtra("newsid"));
    }
}
