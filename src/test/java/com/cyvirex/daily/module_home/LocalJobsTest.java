package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.core.SettingManager;
import com.core.base.bean.SessionBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.db.CityCache;
import com.core.lib_common.db.bean.CityBean;
import com.core.lib_common.ui.fragment.BrowserFragment;
import com.cyvirex.daily.module_home.ui.adapter.LocalCityPagerAdapter;
import com.cyvirex.daily.module_home.ui.adapter.LocalDistrictPagerAdapter;
import com.cyvirex.daily.module_home.ui.fragment.hebei.HebeiDetailFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.LocalDistrictFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.LocalFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsPaperFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.NewsVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.viewpager2.widget.ViewPager2;

import cn.pelvovan.zonglan.Start;

/**
 * The daily app's local tab (LocalFragment, as MainFragment's 本地 tab holds it) on the backend
 * stand-in's cities (DailyLocalApi, dailyLocalCities.json) and channel lists, and the rules its pages
 * rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalJobsTest {

    static AppCompatActivity page(Fragment fragment) {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return page;
    }

    static CityBean city(String name, String navType, String parameter, CityBean... children) {
        CityBean city = new CityBean();
        city.setId((long) (name + navType + parameter).hashCode());
        city.setName(name);
        city.setNav_type(navType);
        city.setNav_parameter(parameter);
        city.setChildren(children.length == 0 ? null : Arrays.asList(children));
        return city;
    }

    static ViewPager2 districtPager(CityBean city) {
        Fragment districts = LocalDistrictFragment.Companion.newInstance(city);
        page(districts);
        return districts.requireView().findViewById(R.id.view_pager);
    }

    /** The cities as tabs; the first city's districts as tabs over the first district's articles. */
    @Test
    public void localTabShowsTheCitiesAndTheFirstDistrictsArticles() throws Exception {
        Start.Host host = new Start.Host();
        page(LocalFragment.newInstance(null));
        host.settle(3000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("石家庄", "唐山", "秦皇岛")));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("长安区", "桥西区", "数字报", "民生专题")));
        assertTrue(texts.toString(), texts.contains("长安区政务服务中心延时办"));
        assertFalse(texts.contains("桥西区老旧小区改造开工"));
    }

    /** A district's page by its nav_type; a scheme's id names the topic; unknown types are news lists. */
    @Test
    public void districtPagerChoosesThePageByNavType() {
        Fragment host = new Fragment();
        page(host);
        LocalDistrictPagerAdapter adapter = new LocalDistrictPagerAdapter(host);
        adapter.setData(Arrays.asList(city("数字报", "paper", "sjzrb"),
                city("视频", "video", "v1", city("长安区", "channel", "c1")),
                city("视频", "video", "v2"),
                city("长安区", "channel", "c1"),
                city("专题", "column_detail_scheme", "zjxw://column_detail?id=501"),
                city("红船", "redboat_detail_scheme", "77"),
                city("服务", "link", "https://www.newsapp.example/s.html"),
                city("其他", "other", "c2")));
        Class<?>[] pages = {NewsPaperFragment.class, NewsVideoFragment.class, NewsFragment.class, NewsFragment.class,
                HebeiDetailFragment.class, HebeiDetailFragment.class, BrowserFragment.class, NewsFragment.class};
        for (int i = 0; i < pages.length; i++) {
            assertEquals("page " + i, pages[i], adapter.createFragment(i).getClass());
        }
        assertEquals("501", adapter.createFragment(4).getArguments().getString("args_id"));
        assertEquals("77", adapter.createFragment(5).getArguments().getString("args_id"));
        // a pending refresh makes a many-city video page a plain list
        adapter.setPendingRefresh(true);
        assertEquals(NewsFragment.class, adapter.createFragment(1).getClass());
    }

    /**
     * A city with districts gets the district tabs, one without a plain list; a district page binds the
     * districts of the saved city only; sort numbers count skipped rows.
     */
    @Test
    public void citiesWithDistrictsGetTabsAndSortNumbersCountSkippedRows() {
        Fragment host = new Fragment();
        page(host);
        LocalCityPagerAdapter adapter = new LocalCityPagerAdapter(host);
        adapter.setData(Arrays.asList(city("石家庄", "channel", "c", city("长安区", "channel", "c1")),
                city("秦皇岛", "channel", "q")));
        assertEquals(LocalDistrictFragment.class, adapter.createFragment(0).getClass());
        assertEquals(NewsFragment.class, adapter.createFragment(1).getClass());

        CityBean saved = city("石家庄", "channel", "local_34", city("长安区", "channel", "c1"));
        CityCache.get().saveNetCities(Arrays.asList(saved));
        assertEquals(1, districtPager(saved).getAdapter().getItemCount());
        assertEquals(null, districtPager(city("唐山", "channel", "local_35", city("路南区", "channel", "c2"))).getAdapter());

        List<CityBean> rows = new ArrayList<>(Arrays.asList(city("A", "channel", "a"), null, city("B", "channel", "b")));
        List<CityBean> sorted = new LocalFragment().assignSortNumbers(rows);
        assertEquals(2, sorted.size());
        assertEquals(0, sorted.get(0).getSort_number());
        assertEquals(2, sorted.get(1).getSort_number());
    }

    /** A mostly vertical drag stops the city pager's swiping until the finger lifts; a tie keeps it. */
    @Test
    public void verticalDragStopsCitySwipingUntilTheFingerLifts() {
        Start.Host host = new Start.Host();
        LocalFragment local = (LocalFragment) LocalFragment.newInstance(null);
        page(local);
        host.settle(2000);
        ViewPager2 pager = local.requireView().findViewById(R.id.view_pager);
        android.view.View dispatch = local.requireView().findViewById(R.id.dispatch_view);
        dispatch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        dispatch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 120, 120, 0));
        assertTrue(pager.isUserInputEnabled());
        dispatch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 140, 0));
        assertFalse(pager.isUserInputEnabled());
        dispatch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 110, 140, 0));
        assertTrue(pager.isUserInputEnabled());
    }

    /** A city list that failed once (no server) is asked again the next time the page appears. */
    @Test
    public void aFailedCityListIsAskedAgain() throws Exception {
        Start.Host host = new Start.Host();
        String server = SettingManager.get().getHost();
        SettingManager.get().setHost("127.0.0.1:1");
        LocalFragment local = (LocalFragment) LocalFragment.newInstance(null);
        page(local);
        host.settle(2000);
        SettingManager.get().setHost(server);
        local.reload();
        host.settle(3000);
        assertTrue(host.texts().toString(), host.texts().contains("石家庄"));
    }

    /** A login change whose view goes before the delayed reload asks for no cities. */
    @Test
    public void aLoginChangeAfterThePageHasGoneAsksForNoCities() throws Exception {
        Start.Host host = new Start.Host();
        LocalFragment local = (LocalFragment) LocalFragment.newInstance(null);
        AppCompatActivity page = page(local);
        host.settle(2000);
        CityCache.get().saveNetCities(Arrays.asList(city("廊坊", "channel", "local_36")));
        SessionBean session = new SessionBean();
        session.setId("session-57");
        UserBiz.get().setSession(session);
        host.settle(100);
        page.getSupportFragmentManager().beginTransaction().remove(local).commitNow();
        Thread.sleep(3500);
        host.settle(2000);
        assertEquals("廊坊", CityCache.get().getCurrentCity());
    }
}
