package com.cyvirex.module_sunny_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * The board's screens of module_sunny_manager (dashboard, departments, search, message detail) as Nav
 * opens them, on the stand-in's public messages (MediaApi's data, SunnyApi's figures).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunnyBoardJobsTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void forgetLastTap() throws Exception {
        new SunnyJobsTest().forgetLastTap();
    }

    /** The four totals and the most viewed messages, counted over the public messages. */
    @Test
    public void dashboardCountsThePublicMessages() throws Exception {
        Start.Host host = SunnyJobsTest.open("/zlbb/data", new Bundle());
        assertEquals("3", text(host, R.id.data_num_3));
        List<String> texts = host.texts();
        // the hot topics, most viewed first (views count up as details are read)
        int elevator = texts.indexOf("老旧小区加装电梯的补贴怎么申请");
        assertTrue(texts.toString(), elevator > 0 && elevator < texts.indexOf("小区门口路灯坏了一个多月没人修"));
    }

    /** Departments, cities and the first city's counties; a county's counts come when it is picked. */
    @Test
    public void departmentsShowTheCitiesAndTheirCounts() throws Exception {
        Start.Host host = SunnyJobsTest.open("/zlbb/dept", new Bundle());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("省教育厅") && texts.contains("查看全部 >"));
        assertTrue(texts.contains("济南市") && texts.contains("历下区"));
        host.input("tap:市中区");
        host.settle(1500);
        assertEquals("1", text(host, R.id.sun_dept_sum_year));
        assertEquals("0", text(host, R.id.sun_dept_sum_finish));
    }

    /** A search by keyword, then the found message's detail with the department's reply. */
    @Test
    public void searchFindsAMessageAndOpensIt() throws Exception {
        Start.Host host = SunnyJobsTest.open("/zlbb/search", new Bundle());
        host.input("type:#sun_search_et=电梯");
        host.input("tap:#sun_search_do");
        host.settle(1500);
        assertTrue(host.texts().contains("老旧小区加装电梯的补贴怎么申请"));
        assertFalse(host.texts().contains("小区门口路灯坏了一个多月没人修"));
        host.input("tap:老旧小区加装电梯的补贴怎么申请");
        host.settle(1500);
        assertEquals("YG20261120001", text(host, R.id.sun_msg_id));
        assertEquals("申请办结", text(host, R.id.sun_detail_status));
    }

    /** A detail needs its message: without an id the page closes, an unknown id shows nothing. */
    @Test
    public void detailNeedsAKnownMessage() throws Exception {
        assertNull(SunnyJobsTest.open("/zlbb/message/detail", new Bundle()).top());
        Bundle unknown = new Bundle();
        unknown.putString("msgId", "YG00000000000");
        Start.Host host = SunnyJobsTest.open("/zlbb/message/detail", unknown);
        assertEquals("", text(host, R.id.sun_detail_title));
    }

    static String text(Start.Host host, int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }
}
