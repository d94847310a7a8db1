package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.project.common.base.MyApplication;
import com.project.module_home.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/**
 * Reading an article (NewsNormalDetailActivity through its route): the article goes to the page
 * (assets/news.html) over the JS bridge, the page's answers bring the comments, likes and votes.
 * The test plays the page's part of the bridge, as the WebView's JavaScript would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArticleJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
        // after the privacy consent the app makes its Volley queue (MyApplication.delayInit); the rest of
        // that set-up needs classes this test JVM lacks (see CommonStartTest), so only the queue is made here
        if (MyApplication.queue == null) {
            MyApplication.queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            MyApplication.queue.start();
        }
    }

    @After
    public void stopQueue() {
        // the queue's threads would outlive this test's Android environment
        if (MyApplication.queue != null) {
            MyApplication.queue.stop();
            MyApplication.queue = null;
        }
    }

    /** The page side of the bridge: the messages the screen sent it, and its answers. */
    public static final class Page {
        final BridgeWebView web;
        final Start.Host host;

        public Page(Start.Host host) {
            this(host, (BridgeWebView) ((ViewGroup) host.top().findViewById(R.id.webLayout)).getChildAt(0));
        }

        Page(Start.Host host, BridgeWebView web) {
            this.host = host;
            this.web = web;
        }

        /** The message for the page's handler, sent before the page had loaded. */
        @SuppressWarnings("unchecked")
        public JSONObject message(String handler) throws Exception {
            Field pending = BridgeWebView.class.getDeclaredField("startupMessages");
            pending.setAccessible(true);
            for (JSONObject m : (List<JSONObject>) pending.get(web)) {
                if (handler.equals(m.optString("handlerName"))) return m;
            }
            return null;
        }

        /** The page posts a message to the screen (an answer, or a call of a screen handler). */
        void send(JSONObject message) throws Exception {
            Object bridge = shadowOf((WebView) web).getJavascriptInterface("lzyzsdJsBridge");
            Method send = bridge.getClass().getMethod("send", String.class);
            send.setAccessible(true);
            send.invoke(bridge, message.toString());
            host.settle(2000);
        }

        void answer(JSONObject message, String data) throws Exception {
            send(new JSONObject().put("responseId", message.getString("callbackId")).put("responseData", data));
        }

        public void call(String handler, JSONObject data) throws Exception {
            send(new JSONObject().put("handlerName", handler).put("data", data.toString()));
        }
    }

    private static Start.Host open(String newsId) throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("newsid", newsId);
        host.start("/module_home/NewsNormalDetailActivity", extras);
        host.settle(2000);
        return host;
    }

    @Test
    public void aLoggedInReaderKeepsTheArticleInTheirFavourites() throws Exception {
        String token = CommentsJobTest.login("13900000061");
        Start.Host host = open("1021");
        host.input("tap:#layout_collect");
        host.settle(1000);
        String favourites = CommentsJobTest.post("my_news_collect_v2.do", "{\"token\":\"" + token + "\"}").toString();
        assertTrue(favourites, favourites.contains("省运会闭幕 多项纪录被刷新"));
    }

    @Test
    public void theArticleGoesToThePageWhoseAnswerBringsTheCommentsAndALike() throws Exception {
        MyApplication.getInstance().setAppConfig(new com.project.common.config.AppConfig()); // as Main keeps the loaded one
        Start.Host host = open("1021");
        assertEquals("file:///android_asset/news.html", shadowOf((WebView) new Page(host).web).getLastLoadedUrl());
        Page page = new Page(host);
        JSONObject news = page.message("sendNewsDataToPage");
        assertNotNull("the article was sent to the page", news);
        JSONObject article = new JSONObject(news.getString("data")).getJSONObject("data");
        assertEquals("省运会闭幕 多项纪录被刷新", article.getString("title"));
        assertTrue(article.getString("content").contains("省运会闭幕"));
        JSONObject related = new JSONObject(page.message("sendRelativeNewsToPage").getString("data"));
        assertTrue(related.getJSONObject("data").getJSONArray("list").length() > 0);
        JSONObject rights = new JSONObject(page.message("newsRightInfo").getString("data"));
        assertEquals("综览新闻", rights.getString("blockchainAuthor"));
        assertEquals(64, rights.getString("blockHash").length());

        // the page shows the article and answers
        page.answer(news, "ok");

        // the reader taps the page's like button
        TextView likes = host.top().findViewById(R.id.tv_zan_count);
        int before = Integer.parseInt(likes.getText().toString());
        page.call("likeNews", new JSONObject().put("newsId", "1021"));
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        JSONObject again = CommentsJobTest.post("gateway/news/commennews_content.do", "{\"newsid\":\"1021\"}");
        assertTrue(again.getJSONObject("data").getInt("praisecount") >= 1);

        // the reader taps the second picture of the page: the big-image viewer opens on it
        page.call("images", new JSONObject().put("index", 1)
                .put("list", "[\"https://img.example/img/news1.png\",\"https://img.example/img/news2.png\"]"));
        assertEquals(NewsBigActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("2", "/2")));
    }

    @Test
    public void theArticlesChannelOpensFromThePageWithTheChannelsNews() throws Exception {
        Start.Host host = open("1022");
        new Page(host).call("toChannel", new JSONObject().put("channelId", "11").put("channelname", "财经"));
        assertEquals(ChannelNewsActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("财经", "前三季度居民人均可支配收入稳步增长")));
    }

    @Test
    public void theReaderReportsTheArticleWithAReasonOfTheirOwn() throws Exception {
        Start.Host host = open("1020");
        new Page(host).call("reportNews", new JSONObject());
        host.input("tap:其他原因");
        assertEquals(ReportResionActivity.class, host.top().getClass());
        host.input("tap:提交");
        assertTrue("a blank reason is refused", ShadowToast.showedToast("内容不能为空"));
        host.input("type:#resion_et=标题与内容不符");
        host.input("tap:提交");
        assertTrue(ShadowToast.showedToast("举报成功"));
        assertEquals(NewsNormalDetailActivity.class, host.top().getClass());
    }

    @Test
    public void anArticlesCommentsShowOnceThePageHasTheArticle() throws Exception {
        Start.Host host = open("1025");
        Page page = new Page(host);
        assertTrue(host.texts().toString(), !host.texts().contains("希望项目早日建成投产。"));
        page.answer(page.message("sendNewsDataToPage"), "ok");
        assertTrue(host.texts().toString(), host.texts().contains("希望项目早日建成投产。"));
    }

    @Test
    public void anUnknownArticleShowsTheFailureAndAVoteCountsOncePerReader() throws Exception {
        open("999999");
        assertEquals("该新闻不存在！", ShadowToast.getTextOfLatestToast());
        assertEquals(417, CommentsJobTest.post("gateway/news/commennews_content.do", "{\"newsid\":\"999999\"}").getInt("code"));

        String token = CommentsJobTest.login("13900000041");
        String vote = "{\"newsId\":\"1024\",\"voteId\":\"1\",\"voteOptionId\":\"12\",\"token\":\"" + token + "\"}";
        JSONObject first = CommentsJobTest.post("gateway/news/saveVoteInfo", vote);
        assertEquals(200, first.getInt("code"));
        assertEquals("1", first.getJSONObject("data").getString("ifVoted"));
        assertEquals(302, CommentsJobTest.post("gateway/news/saveVoteInfo", vote).getInt("code"));
    }

    @Test
    public void theBackKeyOnAPageThatLeadsBackToMainOpensMain() throws Exception {
        com.project.common.constant.AppConstant.isRunning = false; // the main screen is not running
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putBoolean("backtomain", true);
        extras.putString("url", "https://www.newsapp.example/news/1025.html");
        host.start(AdPopActivity.class.getName(), extras);
        android.view.View window = host.top().getWindow().getDecorView();
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        host.settle(2000);
        assertTrue(host.report(), host.report().contains("Main]"));
    }

    @Test
    public void thePagesLinkAndReaderPortraitOpenWebScreensAndAPhotoIsUploaded() throws Exception {
        Start.Host host = open("1021");
        Page page = new Page(host);
        page.call("hyperRef", new JSONObject().put("address", "https://www.newsapp.example/news/1025.html"));
        assertEquals(com.project.module_home.headlineview.actvity.NewsUrlActivity.class, host.top().getClass());
        assertEquals("https://www.newsapp.example/news/1025.html", shadowOf((WebView) host.top().findViewById(R.id.news_url)).getLastLoadedUrl());
        host.input("back");

        page.call("enterUserPortrait", new JSONObject());
        AdPopActivity portrait = (AdPopActivity) host.top();
        // the photo the page's chooser gave back, as formatBasePic hands it on
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        portrait.upLoad(new org.json.JSONArray().put(new JSONObject()
                .put("imgbase64", java.util.Base64.getEncoder().encodeToString(photo)).put("imgname", "photo.png")));
        host.settle(2000);
        String js = shadowOf((WebView) portrait.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:loadPhoto(\""));
        String url = js.substring(js.indexOf('"') + 1, js.lastIndexOf('"')).replace("\\/", "/");
        try (okhttp3.Response kept = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(java.util.Arrays.equals(photo, kept.body().bytes()));
        }
    }
}
