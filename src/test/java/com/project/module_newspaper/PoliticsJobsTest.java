package com.project.module_newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.project.common.base.MyApplication;
import com.project.common.obj.UserInfo;
import com.project.common.utils.SharePrefUtil;
import com.project.module_newspaper.ui.SunPoliticsPageNew;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.pelvovan.zonglan.Start;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** The politics tab's jobs (module_newspaper) against the backend stand-in's MediaApi. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PoliticsJobsTest {

    static final String SERVER = "https://service.newsapp.example/";

    @Before
    public void startServer() {
        Backend.start();
    }

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    /** Main's stand-in for a tab page: the activity the page is built in. */
    public static class TabHost extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    public static JSONObject post(String path, String json, String bearer) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(SERVER + path)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=UTF-8")));
        if (bearer != null) request.header("Authorization", "Bearer " + bearer);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Logs in by SMS code, keeps the session as the login screen does and fetches the news-centre token as the Mine tab does. */
    public static String login(String mobile) throws Exception {
        post("gateway/auth/sms/v1/code", "{\"mobile\":\"" + mobile + "\"}", null);
        JSONObject info = post("gateway/auth/sms/login", "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + Backend.smsCode(mobile) + "\"}", null)
                .getJSONObject("data");
        MyApplication app = MyApplication.getInstance();
        SharePrefUtil.saveString(app, "TOKEN", info.getString("access_token"));
        SharePrefUtil.saveString(app, "userId", info.getString("userId"));
        UserInfo user = new UserInfo();
        user.setToken(info.getString("access_token"));
        user.setUserid(info.getString("userId"));
        user.setMobile(mobile);
        user.setNickname(info.optString("name"));
        app.setUserInfo(user);
        String zl = post("api/system/homePage/ZLgetToken", "{\"token\":\"" + info.getString("access_token") + "\"}", null)
                .getJSONObject("data").getString("accessToken");
        app.setAccessToken(zl);
        return zl;
    }

    public static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    public static void settle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    @Test
    public void politicsTabShowsTheBoardFiguresAndTheNewestOpenMessages() throws Exception {
        RxAppCompatActivity main = Robolectric.buildActivity(TabHost.class).setup().get();
        SunPoliticsPageNew page = new SunPoliticsPageNew(main); // as Main builds its Politics tab
        main.setContentView(page.getContentView());
        page.initData();
        settle(3000);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> shown = texts(page.getContentView(), new ArrayList<>());
        // the figures: open messages, departments, funds (10,000 yuan)
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("3", "13.1")));
        androidx.recyclerview.widget.RecyclerView list = find(page.getContentView(), androidx.recyclerview.widget.RecyclerView.class);
        assertTrue(list.getAdapter().getItemCount() > 1); // the header, then the messages
    }

    @Test
    public void politicsTabClosedBeforeItsDelayedLoadClosesQuietly() {
        RxAppCompatActivity main = Robolectric.buildActivity(TabHost.class).setup().get();
        SunPoliticsPageNew page = new SunPoliticsPageNew(main);
        page.delayInitData(); // as Main starts it: the load comes a second later
        page.onDestroy();
    }

    @Test
    public void politicsTabPulledBeforeItsDelayedLoadShowsTheMessages() throws Exception {
        RxAppCompatActivity main = Robolectric.buildActivity(TabHost.class).setup().get();
        SunPoliticsPageNew page = new SunPoliticsPageNew(main);
        main.setContentView(page.getContentView());
        page.delayInitData(); // as Main starts it: the load comes a second later
        page.onBGARefreshLayoutBeginRefreshing(page.bgarefreshLayout); // the user pulls first
        settle(3000);
        androidx.recyclerview.widget.RecyclerView list = find(page.getContentView(), androidx.recyclerview.widget.RecyclerView.class);
        assertTrue(list.getAdapter().getItemCount() > 1); // the header, then the messages
    }

    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void searchFindsOpenMessagesByKeyword() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_sun/SunSearchActivity", new Bundle());
        host.input("type:#sun_search_et=电梯");
        host.input("tap:#sun_search_do");
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("老旧小区加装电梯的补贴怎么申请"));
        assertTrue(!host.texts().contains("小区门口路灯坏了一个多月没人修"));
    }

    /** A public message: its text, the department's reply, and a share sheet of the platforms. */
    @Test
    public void detailShowsTheMessageAndTheDepartmentsReplyAndSharesToThePlatforms() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("msgId", "YG20261214003");
        extras.putString("mhId", "3");
        host.start("/module_sun/SunDetailInfoActivity", extras);
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("已安排维修人员，12月16日前修复。"));
        host.input("tap:#btn_share");
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("微信", "朋友圈", "QQ")));
    }

    /** The new-message form filled in as the user does: title, text, region, place and type. */
    private static void fillInAMessage(Start.Host host) throws Exception {
        host.input("type:#sun_create_title_et=公交站台的遮雨棚漏雨需要维修");
        host.input("type:#sun_create_content_et=经十路公交站的遮雨棚漏雨，雨天候车很不方便。");
        host.input("tap:请选择地区");
        Thread.sleep(1000); // the form drops taps within a second of the last one it took (ClickUtils)
        host.input("tap:济南市");
        host.input("tap:历下区");
        ((TextView) host.find("#sun_create_position_tv")).setText("历下区经十路"); // the place picker's answer
        Thread.sleep(1000);
        host.input("tap:请选择类型");
        host.input("tap:#bot_sure_btn");
    }

    @Test
    public void aNewMessageWaitsForReviewAndShowsUnderMyMessages() throws Exception {
        Start.Host host = new Start.Host();
        login("13900000021");
        host.start("/module_sun/SunCreateActivity", new Bundle());
        fillInAMessage(host);
        ((RadioButton) host.find("#sun_pri_rb")).setChecked(true);
        Thread.sleep(1000);
        host.input("tap:#btn_add");
        host.settle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        host.start("/module_sun/MySunListActivity", new Bundle());
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("公交站台的遮雨棚漏雨需要维修"));
        // waiting for review: not on the public board
        JSONObject board = post("api/system/homePage/getNewestMessageList", "{\"pageNum\":1,\"pageSize\":50}", null);
        assertTrue(!board.getJSONArray("data").toString().contains("公交站台的遮雨棚漏雨"));
    }

    @Test
    public void aNewMessageKeepsTheChoiceToMakeThePhonePublic() throws Exception {
        Start.Host host = new Start.Host();
        String token = login("13900000022");
        host.start("/module_sun/SunCreateActivity", new Bundle());
        fillInAMessage(host);
        host.input("tap:公开电话");
        ((RadioButton) host.find("#sun_pri_rb")).setChecked(true);
        Thread.sleep(1000);
        host.input("tap:#btn_add");
        host.settle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject mine = post("api/system/cptMessage/getMyMessageList", "{\"pageNum\":1,\"pageSize\":10}", token);
        assertEquals("true", mine.getJSONArray("data").getJSONObject(0).getString("phoneIsOpen"));
    }

    @Test
    public void myMessagesShowTheTimeOfEachPost() throws Exception {
        login("13800000001");
        Start.Host host = new Start.Host();
        host.start("/module_sun/MySunListActivity", new Bundle());
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("2026-12-14 09:12:00"));
        host.input("tap:小区门口路灯坏了一个多月没人修"); // the writer's own message, with its time
        host.settle(1500);
        assertEquals("com.project.module_newspaper.ui.SunDetailInfoActivity", host.top().getClass().getName());
        assertEquals("2026-12-14 09:12:00", ((TextView) host.find("#sun_time")).getText().toString());
    }

    @Test
    public void aTitleOutsideTenToTwentyFiveCharactersIsRefusedBeforeSending() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_sun/SunCreateActivity", new Bundle());
        host.input("type:#sun_create_title_et=路灯坏了");
        host.input("type:#sun_create_content_et=小区门口路灯坏了");
        Thread.sleep(1000);
        host.input("tap:#btn_add");
        assertEquals("留言标题字数在10-25之间", ShadowToast.getTextOfLatestToast());
        assertEquals("com.project.module_newspaper.ui.SunCreateActivity", host.top().getClass().getName());
        // the notice the form links to opens in the politics web page
        Thread.sleep(1000);
        host.input("tap:#sun_pri_read");
        host.settle(1500);
        assertEquals("com.project.module_newspaper.ui.SunPoliticsWebActivity", host.top().getClass().getName());
        assertEquals("https://portal.example/zonglan/#/complaint-info",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) host.find("#webView")).getLastLoadedUrl());
    }

    @Test
    public void theBoardHeaderLeavesRoomForTheMessagesAndItsShortcutsOpenByTheirWord() throws Exception {
        MyApplication app = MyApplication.getInstance();
        for (String seen : new String[]{"agree_protocol", "isShowGuide", "isShowYD"}) SharePrefUtil.saveBoolean(app, seen, true);
        Start.Host host = new Start.Host().launch();
        host.input("wait:4000"); // the splash
        host.input("tap:问政");
        assertTrue(host.texts().toString(), host.texts().contains("小区门口路灯坏了一个多月没人修"));
        Thread.sleep(1000); // the header drops taps within a second of the last one (ClickUtils)
        host.input("tap:信息站");
        assertEquals("com.project.module_intelligence.main.InformationPostPageActivity", host.top().getClass().getName());
        host.input("back");
        Thread.sleep(1000);
        host.input("tap:阳光播报"); // its column's list
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("阳光播报：本周群众留言办理情况"));
    }

    @Test
    public void aPlaceThatWasNeverPickedIsRefused() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_sun/SunCreateActivity", new Bundle());
        host.input("type:#sun_create_title_et=公交站台的遮雨棚漏雨需要维修");
        host.input("type:#sun_create_content_et=经十路公交站的遮雨棚漏雨，雨天候车很不方便。");
        host.input("tap:请选择地区");
        Thread.sleep(1000); // the form drops taps within a second of the last one it took (ClickUtils)
        host.input("tap:济南市");
        host.input("tap:历下区");
        Thread.sleep(1000);
        host.input("tap:#btn_add");
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
    }

    /** The politics web page asks to share and gives no image: the share sheet opens all the same. */
    @Test
    public void aShareWithoutAnImageStillOpensTheShareSheet() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("url", "https://portal.example/zonglan/index.html");
        host.start("/module_sun/SunPoliticsWebActivity", extras);
        host.input("js:toShare={\"shareUrl\":\"https://portal.example/zonglan/#/detail?id=3\",\"shareTitle\":\"阳光问政\",\"shareDes\":\"群众留言\"}");
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("微信", "朋友圈")));
    }

    @Test
    public void theBackArrowClosesTheMessageForm() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_sun/SunCreateActivity", new Bundle());
        Thread.sleep(1000); // the form drops taps within a second of the last one it took (ClickUtils)
        assertEquals("com.project.module_newspaper.ui.SunCreateActivity", host.top().getClass().getName());
        host.input("tap:#btn_back");
        assertTrue(host.report(), host.top() == null || host.top().isFinishing());
    }
}
