/*
 * Checks three rules under Robolectric: paging of a channel's article list through
 * SunNewsViewModel, folding of the SunDeptNameAdapter department grid, and the level-by-level walk
 * of JDCityPicker. The paging test runs against Backend and collects the view model's callbacks
 * into a list that waitFor polls. The grid and picker tests build a bare Activity and drive the
 * views directly. The static helpers at the end are shared by the tests, and each one idles the
 * main looper so that posted work has run before the next assertion.
 */
package com.cyvirex.module_sunny_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.cache.ChannelCache;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunDeptNameAdapter;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunDeptBean;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunNewsViewModel;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.JDCityConfig;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.JDCityPicker;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.CityBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.DistrictBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.bean.ProvinceBean;
import com.cyvirex.module_sunny_manager.zlbb.view.cityjd.interfaces.OnCityItemClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The rules the politics screens rest on: channel paging, the department grid, the city picker. */
@RunWith(RobolectricTestRunner.class)
public class SunnyRulesTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    /** A page of a channel continues after the last sort number shown; the last page says so. */
    @Test
    public void channelPagesContinueAfterTheLastArticle() {
        Backend.start();
        List<Object[]> answers = new ArrayList<>();
        // Each callback appends an [article list, flag] pair and drops the channel argument, so
        // answers holds pages in arrival order. The test expects the flag false on a full page and
        // true on the last one.
        SunNewsViewModel model = new SunNewsViewModel((data, more, channel) -> answers.add(new Object[]{data, more}));
        String reports = ChannelCache.channel_zlbb_zldc;
        model.loadData(reports);
        // Blocks until the first page has been delivered through the main looper; fails if it
        // never comes.
        waitFor(answers, 1);
        DataArticleList first = (DataArticleList) answers.get(0)[0];
        assertEquals(10, first.getArticle_list().size());
        assertFalse((Boolean) answers.get(0)[1]);
        // The cursor is the sort number of the tenth and last article shown, with a page size of
        // 10. For example, a channel of 12 articles gives 10 and then 2, and the second page must
        // start below that cursor, as the last assertion checks.
        model.loadMore(reports, first.getArticle_list().get(9).getSort_number(), 10);
        waitFor(answers, 2);
        DataArticleList second = (DataArticleList) answers.get(1)[0];
        assertEquals(2, second.getArticle_list().size());
        assertTrue((Boolean) answers.get(1)[1]);
        assertTrue(second.getArticle_list().get(0).getSort_number() < first.getArticle_list().get(9).getSort_number());
    }

    /** Up to nine departments show as they are; more show eight and "view all", which expands and collapses. */
    @Test
    public void departmentGridFoldsPastNine() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        // Three columns. The adapter is attached and the grid set as content before any list is
        // given, so a later layout can bind holders for clicking.
        grid.setLayoutManager(new GridLayoutManager(activity, 3));
        SunDeptNameAdapter adapter = new SunDeptNameAdapter(activity);
        grid.setAdapter(adapter);
        activity.setContentView(grid);

        // Eight departments, at most nine, are shown one for one.
        adapter.setList(departments(8));
        assertEquals(8, adapter.getItemCount());

        // With twelve, the adapter keeps eight and appends a ninth entry of type 1, the view-all
        // item, giving 9.
        adapter.setList(departments(12));
        assertEquals(9, adapter.getItemCount());
        assertEquals(1, adapter.getList().get(8).getType());
        // Layout has to run first: findViewHolderForAdapterPosition returns null for a position
        // that was never bound.
        layout(grid);
        // Clicking the type-1 entry expands to all 12 departments plus a trailing collapse entry
        // at index 12, so the count becomes 13.
        grid.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.sum_dept_item_lay).performClick();
        assertEquals(13, adapter.getItemCount());
        assertEquals("收起 >", adapter.getList().get(12).getName());
    }

    /** Province, city, district: each tap asks for the level below; a city without districts ends the choice. */
    @Test
    public void cityPickerWalksDownTheLevels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JDCityPicker picker = new JDCityPicker();
        // init gets the activity before the config is set and before anything is shown.
        picker.init(activity);
        picker.setConfig(new JDCityConfig.Builder().build());
        List<String> asked = new ArrayList<>();
        Object[] chosen = new Object[3];
        // The listener receives province, city and district indexes. A city index below zero means
        // a province was tapped and its cities are wanted, so the test adds one city to province p
        // and calls updateData to refresh the list.
        picker.setOnListSelectListener((p, c, d) -> {
            // Each request is logged as "p,c" so the order of requests can be compared in one
            // string at the end.
            asked.add(p + "," + c);
            if (c < 0) {
                CityBean city = new CityBean();
                city.setId("370102");
                city.setName("历下区");
                picker.getParseHelper().getProvinceBeanArrayList().get(p).getCityList().add(city);
                picker.updateData();
            }
        });
        picker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                chosen[0] = province;
                chosen[1] = city;
                chosen[2] = district;
            }
        });
        // Only one province is given, and its city list starts empty, so the first tap has to ask
        // for cities.
        ProvinceBean jinan = new ProvinceBean();
        jinan.setId("370100");
        jinan.setName("济南市");
        ArrayList<ProvinceBean> provinces = new ArrayList<>();
        provinces.add(jinan);
        picker.getParseHelper().setProvinceBeanArrayList(provinces);

        picker.showCityPicker();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.city_listview);
        // Tapping province 0 fires (0,-1), which fills the city list. The list view then shows the
        // new city, and the province header shows the tapped name.
        tap(list, 0);
        assertEquals("历下区", list.getAdapter().getItem(0));
        assertEquals("济南市", ((TextView) popup.getContentView().findViewById(R.id.province_tv)).getText().toString());
        // Tapping city 0 fires (0,0) to ask for districts. Nothing supplies any, so the picker
        // stays open.
        tap(list, 0);
        assertEquals("[0,-1, 0,0]", asked.toString());
        assertTrue(picker.isShowing());

        // noDistrict closes the picker and reports province and city with a null district.
        picker.noDistrict();
        assertFalse(picker.isShowing());
        assertEquals("济南市", ((ProvinceBean) chosen[0]).getName());
        assertEquals("370102", ((CityBean) chosen[1]).getId());
        assertNull(chosen[2]);
    }

    /**
     * Builds n beans whose names are a fixed prefix plus their index, so every name differs.
     */
    static List<SunDeptBean> departments(int n) {
        List<SunDeptBean> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new SunDeptBean("部门" + i));
        }
        return list;
    }

    static void tap(ListView list, int position) {
        // getView builds the row to pass as the clicked view, and the position doubles as the row
        // id; idling runs the click's posted work.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(RecyclerView view) {
        // Zero measure specs followed by fixed 1080×2000 bounds make the grid lay out as many rows
        // as fit, which covers position 8.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Alternates 100 ms of main-looper time with 50 ms of real sleep, for at most 100 rounds
     * (about 15 s of wall time), because the answer is produced off the main thread and delivered
     * through the looper. The final check is exact, so an extra answer fails too.
     */
    static void waitFor(List<?> answers, int count) {
        for (int i = 0; i < 100 && answers.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertEquals(count, answers.size());
    }
}
