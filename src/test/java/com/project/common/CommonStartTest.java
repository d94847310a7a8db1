package com.project.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.activity.WebBrowser;
import com.project.common.base.MyApplication;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.SharePrefUtil;
import com.qiniu.pili.droid.streaming.StreamingEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import main.UmApplication;

/** The program's Application as the manifest starts it, its deferred SDK set-up, and the login prompt. */
@RunWith(RobolectricTestRunner.class)
public class CommonStartTest {

    // ARouter is reset after each test by MyApplication.onTerminate (debug mode, destroy), which
    // Robolectric calls at the end of the test.

    @Test
    public void startsWithoutThirdPartySdksUntilConsentThenSetsThemUpOnce() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertEquals(app, MyApplication.getInstance());
        assertNotNull(app.getDbUtils());
        // first run: no consent stored, so onCreate left the SDKs to delayInit (their statics outlive earlier tests'
        // Applications in this JVM, so only the flag is checked here)
        assertFalse(SharePrefUtil.getBoolean(app, "agree_protocol", false));

        // the SDK set-up needs Volley's Apache HttpClient types and the WeChat SDK's old class files
        // (no stack maps) to load on the test JVM: the pom gives both
        app.delayInit();
        assertNotNull(MyApplication.getQueue());
        assertTrue(UmApplication.isIsRealInit());
        assertNotNull(LQREmotionKit.getContext());
        assertTrue(StreamingEnv.isInitialized());
        // the city channel stored by default was read
        assertEquals("34", app.getCurrentCityChannel().channelid);
    }

    @Test
    public void loginPromptOpensTheLoginRouteAndLoginStateFollowsTheStoredToken() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertFalse(CommonAppUtil.isLogin());
        // the login screen's own route table belongs to module_login; here the path leads to a plain screen
        LogisticsCenter.addRouteGroupDynamic("module_login", atlas -> atlas.put("/module_login/LoginActivity",
                RouteMeta.build(RouteType.ACTIVITY, WebBrowser.class, "/module_login/loginactivity", "module_login", null, -1, Integer.MIN_VALUE)));
        WebBrowser screen = Robolectric.buildActivity(WebBrowser.class, new Intent().putExtra("url", "about:blank")).setup().get();
        CommonAppUtil.showLoginDialog(screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Button login = dialog.findViewById(R.id.alert_dialog_ok);
        assertEquals("去登录", login.getText().toString());
        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("the prompt starts a screen", next);
        assertEquals(WebBrowser.class.getName(), next.getComponent().getClassName());

        SharePrefUtil.saveString(app, "TOKEN", "t-1");
        assertTrue(CommonAppUtil.isLogin());
        assertFalse(CommonAppUtil.isLogin1());
        SharePrefUtil.saveString(app, "userId", "7");
        assertTrue(CommonAppUtil.isLogin1());
    }

    @Test
    public void threadManagerRunsWorkOnThePoolAndHandsResultsToTheUiThread() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        final AtomicBoolean offMain = new AtomicBoolean();
        GlobalThreadManager.runInThreadPool(() -> {
            offMain.set(Looper.myLooper() != Looper.getMainLooper());
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(offMain.get());
        final AtomicBoolean onMain = new AtomicBoolean();
        GlobalThreadManager.runInUiThreadDelayed(() -> onMain.set(Looper.myLooper() == Looper.getMainLooper()), 500);
        assertFalse(onMain.get());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertTrue(onMain.get());
    }
}
