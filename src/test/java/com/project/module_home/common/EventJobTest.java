/*
 * Drives the event detail screen in Robolectric against the local backend started before each
 * test. Each test opens event 4001 through open() and then checks what the screen shows or loads.
 * The cases are a visitor without a session, who is asked to log in; a logged-in reader, whose
 * session travels in the page URL's query; and a payment state change, which the screen reports as
 * a toast. Logging in must come before open(), because the checked URL is read after the screen
 * starts.
 */
package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.project.module_home.R;
import com.project.pay_lib.wxapi.WXPayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** An event's page (ActivitesDetailActivity) and its sign-up (backend EventApi). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
    }

    /**
     * Passes the event id under the "newsid" extra and waits 2000 ms, so the screen's backend
     * calls and layout finish before a test reads it.
     */
    private static Start.Host open() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("newsid", "4001");
        host.start(ActivitesDetailActivity.class.getName(), extras);
        host.settle(2000);
        return host;
    }

    @Test
    public void anEventThatNeedsLoginAsksForItFirst() throws Exception {
        Start.Host host = open();
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("城市马拉松志愿者招募", "去登录")));
    }

    @Test
    public void aLoggedInReaderGetsTheEventPageWithTheirSession() throws Exception {
        String token = CommentsJobTest.login("13900000031");
        Start.Host host = open();
        WebView page = host.top().findViewById(R.id.activites_web);
        // The loaded URL is parsed, so its path and each query parameter are checked separately
        // and in any order.
        Uri loaded = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertEquals("/active/4001.html", loaded.getPath());
        assertEquals(token, loaded.getQueryParameter("token"));
        assertEquals("13900000031", loaded.getQueryParameter("mobile"));
        assertEquals("4001", loaded.getQueryParameter("activeid"));
    }

    @Test
    public void aPaymentThatWasNotMadeIsReportedAsFailed() throws Exception {
        Start.Host host = open();
        // State 0 is pushed in directly, with no payment attempted, to reach the failure branch.
        WXPayManager.changeWXPayState(0); // as WXPayEntryActivity passes on WeChat's answer
        host.settle(1500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }
}
