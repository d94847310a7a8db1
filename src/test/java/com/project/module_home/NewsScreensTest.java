package com.project.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.project.common.obj.QuickServiceBean;
import com.project.module_home.column.activity.AllColumnsActivity;
import com.project.module_home.headlineview.adapter.QuestionYdAdapterDelegate;
import com.project.module_home.headlineview.adapter.SearchReporterAdapterDelegate;
import com.project.module_home.column.activity.ColumnDetailActivity;
import com.project.module_home.headlineview.actvity.ImportNewsActivity;
import com.project.module_home.headlineview.actvity.QuickServiceActivity;
import com.project.module_home.healthview.activity.HealthColumnListActivity;
import com.project.module_home.healthview.activity.HealthColumnMainPageActivity;
import com.project.module_home.healthview.bean.HealthColumnBean;
import com.project.module_home.newsview.adapter.HealthRecommendColumnAdapter;
import com.project.module_home.homesearch.activity.SearchNewsActivity;
import com.project.module_home.homesearch.activity.SearchPlusActivity;
import com.project.module_home.homesearch.activity.SearchResultActivity;
import com.project.module_home.jzdc.JzdcListActivity;
import com.project.module_home.subscribeview.activity.AllSubscribeActivity;
import com.project.module_home.subscribeview.activity.SubscribeRankingListActivity;
import com.project.module_home.subscribeview.fragment.SubscribeRankingFragment;
import com.project.module_home.volunteerview.fragment.VolunteerRankFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.pelvovan.zonglan.Start;

/** The News tab's screens opened from their own intents, each showing the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsScreensTest {

    static List<String> open(Start.Host host, Class<?> screen, String... extras) throws Exception {
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        host.start(screen.getName(), bundle);
        host.settle(2000);
        return host.texts();
    }

    /** A row of the screen's left ListView chosen, as a tap on it does. */
    static void pickLeft(Start.Host host, int position) {
        ListView left = host.top().findViewById(R.id.left_rv_view);
        left.performItemClick(left.getChildAt(position), position, position);
        host.settle(1500);
    }

    @Test
    public void columnsListTheirChannelsColumnsAndNews() throws Exception {
        Start.Host host = new Start.Host();
        List<String> all = open(host, AllColumnsActivity.class);
        assertTrue(all.toString(), all.contains("健康") && all.contains("冬季养生"));
        pickLeft(host, 1);
        assertTrue(host.texts().toString(), host.texts().contains("燕赵文化"));
        List<String> detail = open(host, ColumnDetailActivity.class, "columnId", "2201");
        assertTrue(detail.toString(), detail.contains("城市记忆") && detail.contains("燕赵文化｜第1期"));
    }

    @Test
    public void subscribingBeforeAColumnsHeaderLoadedDoesNothing() throws Exception {
        Start.Host host = new Start.Host();
        com.project.module_home.common.CommentsJobTest.login("13900000031");
        open(host, ColumnDetailActivity.class, "columnId", "9999"); // no such column: the header fails
        host.input("tap:#iv_column_subscribe");
        assertFalse(host.top().isFinishing());
    }

    @Test
    public void healthColumnsListAndOpenOne() throws Exception {
        Start.Host host = new Start.Host();
        List<String> list = open(host, HealthColumnListActivity.class);
        // most read first: 儿童健康 (1274 reads) before 冬季养生 (1000)
        assertTrue(list.toString(), list.indexOf("儿童健康") < list.indexOf("冬季养生"));
        List<String> page = open(host, HealthColumnMainPageActivity.class, "think_id", "2101");
        assertTrue(page.toString(), page.contains("冬季养生｜第3期") && page.contains("3份报告·1000阅读"));
    }

    @Test
    public void keyNewsQuickServicesAndSurveyList() throws Exception {
        Start.Host host = new Start.Host();
        assertTrue(open(host, ImportNewsActivity.class).contains("冬季供暖全面启动 各地保障群众温暖过冬"));
        List<String> cards = open(host, QuickServiceActivity.class);
        assertTrue(cards.toString(), cards.contains("找记者") && !cards.contains("查看更多服务"));
        assertTrue(open(host, JzdcListActivity.class).contains("冬季出行方式调查"));
    }

    @Test
    public void closedQuickServicesNoLongerListenForLogins() throws Exception {
        Start.Host host = new Start.Host();
        open(host, QuickServiceActivity.class);
        android.app.Activity screen = host.top();
        host.input("back");
        java.lang.reflect.Field listeners = com.project.common.http.control.LoginListenManager.class.getDeclaredField("changeList");
        listeners.setAccessible(true);
        assertTrue(screen.isDestroyed() && !((List<?>) listeners.get(null)).contains(screen));
    }

    @Test
    public void serviceCardsWithoutCountsStillShow() throws Exception {
        Start.Host host = new Start.Host();
        open(host, QuickServiceActivity.class);
        android.view.ViewGroup list = host.top().findViewById(android.R.id.content);
        QuickServiceBean card = new QuickServiceBean(); // the server sent no counts
        SearchReporterAdapterDelegate reporters = new SearchReporterAdapterDelegate();
        SearchReporterAdapterDelegate.SearchReporterViewHolder reporter = reporters.onCreateViewHolder(list);
        reporters.onBindViewHolder(reporter, 0, card);
        assertEquals("0", ((TextView) reporter.itemView.findViewById(R.id.tv_reporter_count)).getText().toString());
        QuestionYdAdapterDelegate questions = new QuestionYdAdapterDelegate();
        questions.onBindViewHolder(questions.onCreateViewHolder(list), 0, card);
    }

    @Test
    public void searchShowsTheHotListThenTheResults() throws Exception {
        Start.Host host = new Start.Host();
        List<String> home = open(host, SearchPlusActivity.class);
        assertTrue(home.toString(), home.contains("热搜榜") && home.contains("张明"));
        host.input("type:#search_top_et=河北");
        EditText field = host.top().findViewById(R.id.search_top_et);
        field.onEditorAction(3);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("河北发布"));
        List<String> columns = open(host, SearchResultActivity.class, "keyword", "健康", "type", "6");
        assertTrue(columns.toString(), columns.contains("儿童健康"));
        assertFalse(columns.contains("燕赵文化"));
    }

    @Test
    public void theJournalistSearchShowsTheLocalReportersOfTheWord() throws Exception {
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) { // as the consent's delayed set-up does
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(com.nostra13.universalimageloader.core
                    .ImageLoaderConfiguration.createDefault(com.project.common.base.MyApplication.getInstance()));
        }
        Start.Host host = new Start.Host();
        host.start("/module_home/SearchNewsActivity", new Bundle()); // as the news lists' search bar opens it
        host.settle(1000);
        host.input("type:#editText=综览");
        ((EditText) host.top().findViewById(R.id.editText)).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(2000);
        List<String> found = host.texts();
        assertTrue(found.toString(), found.contains("王强") && found.contains("赵丽") && found.contains("88%"));
        assertFalse(found.contains("张明")); // a featured reporter, not a local one
    }

    @Test
    public void theSearchInNewsModeListsTheArticlesOfTheWord() throws Exception {
        Start.Host host = new Start.Host();
        open(host, SearchNewsActivity.class);
        for (String in : new String[] {"tap:#ll_search_mode", "tap:资讯", "type:#editText=供暖", "key:enter"}) {
            host.input(in);
        }
        assertTrue(host.texts().toString(), host.texts().contains("冬季供暖全面启动 各地保障群众温暖过冬"));
    }

    /** Hosts the volunteer ranking, which nothing in the program opens, as a screen would. */
    public static class RankActivity extends androidx.fragment.app.FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(new android.widget.FrameLayout(this) {{ setId(android.R.id.content + 1); }});
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content + 1, VolunteerRankFragment.newInstance(0)).commitNow();
        }
    }

    @Test
    public void volunteerRankingBySort() throws Exception {
        Start.Host host = new Start.Host();
        List<String> rank = open(host, RankActivity.class);
        assertEquals("张晓红", rank.get(rank.indexOf("1") + 1)); // most hours given first
        host.input("tap:在线人数");
        List<String> online = host.texts();
        assertEquals("张晓红", online.get(online.indexOf("1") + 1));
        assertFalse(online.contains("蓝天救援队")); // type 0 lists people, not clubs
    }

    /** Hosts the old shop tab, which Main no longer puts in its pager, as a tab of it. */
    public static class ShopActivity extends com.trello.rxlifecycle.components.support.RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            com.project.module_home.shop.ShopPaperPage page = new com.project.module_home.shop.ShopPaperPage(this);
            setContentView(page.getContentView());
            page.initData();
        }
    }

    @Test
    public void theShopTabLoadsTheShopPage() throws Exception {
        Start.Host host = new Start.Host();
        open(host, ShopActivity.class);
        android.webkit.WebView web = host.top().findViewById(R.id.webView);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http") && url.contains("?t="));
    }

    @Test
    public void subscriptionAccountsByCategoryAndRanking() throws Exception {
        Start.Host host = new Start.Host();
        List<String> gov = open(host, AllSubscribeActivity.class, "type", "6");
        assertTrue(gov.toString(), gov.contains("省直部门") && gov.contains("河北发布"));
        pickLeft(host, 1);
        assertTrue(host.texts().contains("石家庄交警"));
        List<String> rank = open(host, SubscribeRankingListActivity.class);
        assertEquals("河北发布", rank.get(rank.indexOf("1") + 1));
    }

    @Test
    public void theRankingShowsNoFailureWhileItsRequestRuns() throws Exception {
        Start.Host host = new Start.Host();
        open(host, SubscribeRankingListActivity.class);
        SubscribeRankingFragment day = (SubscribeRankingFragment) ((androidx.fragment.app.FragmentActivity) host.top())
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SubscribeRankingFragment).findFirst().get();
        day.onBGARefreshLayoutBeginRefreshing(null); // a pull on the list; its answer not yet in
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.view.View fail = day.getView().findViewById(com.project.common.R.id.network_fail);
        assertTrue(fail == null || !fail.isShown());
    }

    /** A health column cell whose image can't load shows the placeholder image. */
    @Test
    public void aHealthColumnCellWithoutItsImageShowsThePlaceholder() throws Exception {
        Start.Host host = new Start.Host();
        open(host, HealthColumnListActivity.class);
        HealthRecommendColumnAdapter adapter = new HealthRecommendColumnAdapter(host.top(), java.util.Arrays.asList(new HealthColumnBean()));
        androidx.recyclerview.widget.RecyclerView.ViewHolder cell = adapter.onCreateViewHolder(host.top().findViewById(android.R.id.content), 0);
        adapter.onBindViewHolder(cell, 0);
        assertNotNull(((ImageView) cell.itemView.findViewById(R.id.iv_column)).getDrawable());
    }
}
