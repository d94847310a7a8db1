/*
 * Opens the in-app web screens by route and drives their JS bridge through ArticleJobTest.Page,
 * which calls a named handler and reads the message the native side sends back. In the first test,
 * the token handler shows a login prompt when there is no session. After logging in and dismissing
 * that prompt, the same call answers with the token. The second test opens the back-arrow web
 * screen with a search term and checks that a photo-choosing bridge call brings up the photo
 * selector.
 */
package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.project.module_home.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** The in-app web page (AdActivity through its route) and its bridge: the page asks for the reader's session. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
    }

    /**
     * Asserts that the URL from the extras was loaded unchanged, so each test starts with that
     * page in the WebView.
     */
    private static ArticleJobTest.Page open(Start.Host host) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("url", "https://www.newsapp.example/active/4001.html");
        extras.putString("title", "马拉松报名");
        host.start("/module_home/AdActivity", extras);
        host.settle(1500);
        BridgeWebView web = host.top().findViewById(R.id.webView);
        assertEquals("https://www.newsapp.example/active/4001.html", shadowOf((WebView) web).getLastLoadedUrl());
        return new ArticleJobTest.Page(host, web);
    }

    @Test
    public void thePageGetsTheReadersTokenOnlyAfterLogin() throws Exception {
        Start.Host host = new Start.Host();
        ArticleJobTest.Page page = open(host);
        assertTrue(host.texts().contains("马拉松报名"));
        page.call("h5GetApptoken", new JSONObject());
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("您还没有登录，请先登录", "去登录")));

        String token = CommentsJobTest.login("13900000061");
        // The earlier login prompt is still showing, so it is cancelled before the handler is
        // called again.
        host.input("tap:取消");
        page.call("h5GetApptoken", new JSONObject());
        JSONObject sent = page.message("h5SendAppToken");
        // The reply's "data" field is itself a JSON string, so it is parsed a second time to reach
        // the token.
        assertEquals(token, new JSONObject(sent.getString("data")).getString("token"));
    }

    @Test
    public void theSmartSearchPageOfAJournalistsArticleLetsThePageChooseAPhoto() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle(); // as the journalist centre's article list opens a linked article
        extras.putString("url", "https://www.newsapp.example/news/1025.html");
        extras.putString("title", "纵览智搜");
        extras.putString("content_search", "全省重点项目集中开工 总投资超千亿元");
        host.start("/module_home/AdBackActivity", extras);
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("纵览智搜"));
        BridgeWebView web = host.top().findViewById(R.id.webView);
        assertEquals("https://www.newsapp.example/news/1025.html", shadowOf((WebView) web).getLastLoadedUrl());
        // Both type and num are sent as strings. The test only checks that the selector activity
        // ends up on top.
        new ArticleJobTest.Page(host, web).call("choosePhoto", new JSONObject().put("type", "1").put("num", "1"));
        assertEquals("PhotoSelectorActivity", host.top().getClass().getSimpleName());
    }
}
