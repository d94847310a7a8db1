package com.cyvirex.daily.module_launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.SettingManager;
import com.core.base.bean.SessionBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.init.HeadResourceInstance;
import com.core.lib_common.bean.init.HeaderResource;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_home.ui.fragment.HomeFragment;
import com.cyvirex.daily.module_home.ui.fragment.MainFragment;
import com.cyvirex.daily.module_home.ui.fragment.news.SunnyFragment;
import com.cyvirex.daily.module_launcher.ui.activity.KeepLiveActivity;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.daily.module_launcher.ui.activity.SplashActivity;
import com.cyvirex.daily.module_usercenter.ui.fragment.UserCenterFragment;
import com.selrovel.core.utils.ActivityStackManager;
import com.selrovel.core.utils.AppContextUtils;
import com.solnolor.analytics.android.sdk.SolnoLorAPI;
import com.solnolor.analytics.android.sdk.SolnoLorPrivate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.pelvovan.zonglan.Start;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * The other app's start (module_launcher): its splash with the privacy consent, the intro, then Nav's
 * /launcher/main with module_home's MainFragment tabs, on the backend stand-in's data; and the gray mode
 * and foreground/background rules of GrayModeLifecycleCallbacks (registered by MyApplication).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherJobsTest {

    private static final String SPLASH = "com.cyvirex.daily.module_launcher.ui.activity.SplashActivity";

    /**
     * The core module's context and screen stack are static: the first test's application would keep its settings
     * (first start, intro), an earlier test's main screen would stand open.
     */
    @Before
    public void thisApplication() {
        AppContextUtils.init(RuntimeEnvironment.getApplication());
        ActivityStackManager.getInstance().finishAllActivity();
    }

    @After
    public void noThemeNoUser() {
        // the analytics SDK's crash handler ends the process on any crash: here that would be the test JVM
        Thread.setDefaultUncaughtExceptionHandler(null);
        UserBiz.get().logout();
        HeadResourceInstance.INSTANCE.setHeaderResource(null);
        HeadResourceInstance.INSTANCE.setMGrayPaint(null);
    }

    private static MainFragment tabs(MainActivity main) {
        return (MainFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
    }

    /** A first start: the privacy terms agreed, the five intro pages swiped to the end and tapped, then the main tabs. */
    @Test
    public void firstStartAgreedGoesThroughTheIntroToTheHomeFeed() throws Exception {
        Start.Host host = new Start.Host().start(SPLASH, new Bundle());
        host.input("tap:同意");
        assertFalse(SettingManager.get().isFirstStart());
        for (int i = 0; i < 4; i++) host.input("swipe:left");
        host.input("tap:#iv_intro");
        host.settle(3000);

        assertTrue(SettingManager.get().isShowIntro());
        assertTrue(String.valueOf(host.top()), host.top() instanceof MainActivity);
        Fragment home = tabs((MainActivity) host.top()).getPageFragment(0);
        assertTrue(home instanceof HomeFragment && home.isVisible());
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("推荐", "今日推荐:全省冬季旅游线路发布", "首页", "阳光", "本地", "冀云", "我的")));
        // the recommend page has no focus banner: dark status-bar icons over the home's white header
        assertTrue((host.top().getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    /** A later start shows the start pages that are online (two of the stand-in's three); skipping them opens the main tabs. */
    @Test
    public void laterStartShowsTheStartPagesThenSkipsToTheMainTabs() throws Exception {
        SettingManager.get().setFirstStartState();
        SettingManager.get().setShowIntro();
        Start.Host host = new Start.Host().start(SPLASH, new Bundle());
        SplashActivity splash = (SplashActivity) host.top();
        assertEquals(2, splash.getAdapter().getItemCount());
        host.input("tap:跳过");
        assertTrue(host.top() instanceof MainActivity);
    }

    /** The intro's pages lead on only once its last page was shown. */
    @Test
    public void theIntroLeadsOnFromItsLastPageOnly() throws Exception {
        Start.Host host = new Start.Host().start(SPLASH, new Bundle());
        host.input("tap:同意");
        host.input("tap:#iv_intro");
        assertTrue(host.top() instanceof SplashActivity);
        assertFalse(SettingManager.get().isShowIntro());
    }

    /** Refusing shows why the terms are needed; the third refusal closes the app, which never started its SDKs. */
    @Test
    public void refusingThePrivacyTermsThreeTimesCloses() throws Exception {
        Start.Host host = new Start.Host().start(SPLASH, new Bundle());
        for (int i = 0; i < 2; i++) {
            host.input("tap:不同意");
            host.input("tap:我知道了");
        }
        assertTrue(host.top() instanceof SplashActivity);
        host.input("tap:不同意");
        assertNull(host.top());
        assertTrue(SettingManager.get().isFirstStart());
    }

    /** A link whose url holds a bare percent sign (50% off) starts the splash as any link does. */
    @Test
    public void aLinkWithABarePercentSignStartsTheSplash() {
        new Start.Host();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("zonglan://app/launch?url=https://www.newsapp.example/sale.html?off=50%"))).setup().get();
        assertFalse(splash.isFinishing());
    }

    /** A link that reaches the running main screen switches its tab: sunny → 1, user/center → 4. */
    @Test
    public void aLinkToTheRunningMainScreenSwitchesTheTab() {
        new Start.Host();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zonglan://app/launcher/main"))).setup();
        MainFragment tabs = tabs(main.get());

        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("zonglan://app/sunny")));
        assertTrue(tabs.getPageFragment(1) instanceof SunnyFragment && tabs.getPageFragment(1).isVisible());
        assertFalse(tabs.getPageFragment(0).isVisible());

        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("zonglan://app/user/center")));
        assertTrue(tabs.getPageFragment(4) instanceof UserCenterFragment && tabs.getPageFragment(4).isVisible());
        assertFalse(tabs.getPageFragment(1).isVisible());
    }

    /** A signed-in reader's main screen logs them into the politics board, whose token the board's requests send: 我的留言 lists theirs. */
    @Test
    public void theMainScreenLogsTheReaderIntoThePoliticsBoard() throws Exception {
        Start.Host host = new Start.Host();
        post("gateway/auth/sms/v1/code", "{\"mobile\":\"13800000001\",\"type\":\"1\"}");
        JSONObject login = new JSONObject(post("gateway/auth/sms/login", "{\"mobile\":\"13800000001\",\"smsCode\":\""
                + backend.Backend.smsCode("13800000001") + "\"}")).getJSONObject("data");
        SessionBean session = new SessionBean();
        session.setId(login.getString("access_token"));
        session.setAccount_id(login.getString("userId"));
        UserBiz.get().setSession(session);

        host.start("zonglan://app/launcher/main", new Bundle());
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(SPHelper.getString("key_yglz_token", "").startsWith("zl-"));
        host.input("tap:我的");
        host.input("tap:我的留言");
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("小区门口路灯坏了一个多月没人修", "老旧小区加装电梯的补贴怎么申请")));
    }

    private static String post(String path, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://api.daily.example/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=UTF-8"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private static int layer(Class<? extends android.app.Activity> cls) {
        return Robolectric.buildActivity(cls).setup().get().getWindow().getDecorView().getLayerType();
    }

    /** The list style grays the main screen only; the black-and-white style grays every screen; none, no screen. */
    @Test
    public void grayModeFollowsTheThemeResource() {
        new Start.Host();
        assertEquals(View.LAYER_TYPE_NONE, layer(KeepLiveActivity.class));

        HeaderResource list = new HeaderResource();
        list.isBlackWhiteListStyle = true;
        HeadResourceInstance.INSTANCE.setHeaderResource(list);
        assertEquals(View.LAYER_TYPE_HARDWARE, layer(MainActivity.class));
        assertEquals(View.LAYER_TYPE_NONE, layer(KeepLiveActivity.class));

        HeaderResource all = new HeaderResource();
        all.isWhiteBlackStyle = true;
        HeadResourceInstance.INSTANCE.setHeaderResource(all);
        assertEquals(View.LAYER_TYPE_HARDWARE, layer(KeepLiveActivity.class));
    }

    /** Leaving the last started screen tells the app it went to the background; a start other than the splash's, that it came back. */
    @Test
    public void backgroundAndReturnAreBroadcast() {
        Context app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        IntentFilter filter = new IntentFilter(app.getString(R.string.action_enter_the_background));
        filter.addAction(app.getString(R.string.action_recovery_from_background));
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent.getAction());
            }
        }, filter);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        ActivityController<KeepLiveActivity> other = Robolectric.buildActivity(KeepLiveActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(app.getString(R.string.action_enter_the_background),
                app.getString(R.string.action_recovery_from_background)), heard);
    }

    /** After the consent the app sets up SolnoLor analytics from the manifest; its logs go to the log server, which takes them. */
    @Test
    public void analyticsSendsItsLogsAfterTheConsent() throws Exception {
        Field instance = SolnoLorAPI.class.getDeclaredField("INSTANCE"); // one per process: this test's
        instance.setAccessible(true);
        instance.set(null, null);
        com.core.base.BaseApplication.application = RuntimeEnvironment.getApplication(); // static too: the app it sets up
        Field sent = SolnoLorPrivate.class.getDeclaredField("sentLogCount");
        sent.setAccessible(true);
        int before = sent.getInt(null);
        Start.Host host = new Start.Host().start(SPLASH, new Bundle());
        host.input("tap:同意");
        host.start("zonglan://app/launcher/main", new Bundle()); // a page shown after the set-up: its log
        Thread.sleep(3000); // the SDK sends one stored log each half second, on its own threads
        assertTrue(sent.getInt(null) > before);
        assertTrue("the server took every log (200), none is kept", SolnoLorAPI.dbHelper.getOldestLog().isEmpty());
    }
}
