package com.cyvirex.module_sunny_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.core.base.bean.SessionBean;
import com.core.lib_common.UserBiz;
import com.core.utils.SPHelper;
import com.core.utils.click.ClickTracker;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

import cn.pelvovan.zonglan.Start;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * module_sunny_manager's screens as Nav opens them (zonglan://app/zlbb/..., the manifest's filters),
 * on the backend stand-in's data (SunnyApi, MediaApi, the back office's ZhengApi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunnyJobsTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    static Start.Host open(String path, Bundle extras) throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app" + path, extras);
        host.settle(2000);
        return host;
    }

    /** The tap guard's last tap is static: a tap of an earlier test (on its own clock) must not swallow this test's. */
    @Before
    public void forgetLastTap() throws Exception {
        Field lastClick = ClickTracker.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -ClickTracker.DOUBLE_CLICK_WINDOW);
    }

    @After
    public void logout() {
        UserBiz.get().logout();
    }

    @Test
    public void newsListsTheHelpChannel() throws Exception {
        List<String> texts = open("/zlbb/news", new Bundle()).texts();
        assertTrue(texts.toString(), texts.contains("帮办：断了半年的路灯亮了"));
        assertTrue(texts.contains("帮办：孩子入学手续办好了"));
    }

    @Test
    public void researchShowsTheVideosAboveTheReports() throws Exception {
        List<String> texts = open("/zlbb/research", new Bundle()).texts();
        assertTrue(texts.toString(), texts.indexOf("研判解读：群众最关心的五件事") < texts.indexOf("一季度群众留言分析报告"));
        assertTrue(texts.indexOf("研判解读：群众最关心的五件事") >= 0);
    }

    @Test
    public void videosListTheInterviews() throws Exception {
        List<String> texts = open("/zlbb/videos", new Bundle()).texts();
        assertTrue(texts.toString(), texts.contains("局长访谈：城市更新怎么干"));
    }

    /** A citizen's own messages: signed in to the app, with the back office's token of the same person. */
    @Test
    public void myMessagesListTheWritersOwn() throws Exception {
        SessionBean session = new SessionBean();
        session.setId("s-4");
        session.setAccount_id("4");
        UserBiz.get().setSession(session);
        JSONObject token = new JSONObject(post("https://api.sunny-gov.example/api/auth/jwt/officelogin",
                "{\"userName\":\"13900000004\",\"password\":\"wang1234\"}")).getJSONObject("data");
        SPHelper.put("key_yglz_token", token.getString("accessToken"));

        Start.Host host = open("/zlbb/mymessage", new Bundle());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("我的留言"));
        assertTrue(texts.contains("东湖路路灯连续一周不亮"));
        assertFalse(host.top().findViewById(R.id.iv_empty).isShown());
    }

    /** A visitor is sent to the app's login (the list closes); who logs in there comes back with a session and the list opens. */
    @Test
    public void myMessagesNeedALogin() throws Exception {
        UserBiz.get().logout();
        Start.Host host = open("/zlbb/mymessage", new Bundle());
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.project.module_login.activity.LoginActivity);
        host.input("type:#et_phone_num=13900000004");
        host.input("tap:获取验证码");
        host.input("swipe:right"); // the captcha slide
        host.input("tap:我已阅读并同意");
        host.input("type:#et_securitycode=sms:13900000004"); // six digits submit by themselves
        host.settle(2000);
        assertTrue(UserBiz.get().isLoginUser());
        host.start("zonglan://app/zlbb/mymessage", new Bundle());
        host.settle(2000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.cyvirex.module_sunny_manager.zlbb.activity.MySunListActivity);
        assertTrue(host.texts().contains("我的留言"));
    }

    @Test
    public void aNewsItemOpensItsArticlePage() throws Exception {
        Start.Host host = open("/zlbb/news", new Bundle());
        host.input("tap:帮办：断了半年的路灯亮了");
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.core.lib_common.ui.activity.PrivacyBrowserActivity);
        assertEquals("https://www.newsapp.example/news/728.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.top().findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    static String post(String url, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=UTF-8"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The county list's send button opens the message form on the picked city and county. */
    @Test
    public void sendingFromTheCountyListCarriesTheRegion() throws Exception {
        SessionBean session = new SessionBean();
        session.setId("s-4");
        session.setAccount_id("4");
        UserBiz.get().setSession(session);
        Start.Host host = open("/zlbb/dept", new Bundle());
        host.input("tap:市中区");
        host.input("tap:#sun_dept_county_save");
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("济南市  市中区"));
    }
}
