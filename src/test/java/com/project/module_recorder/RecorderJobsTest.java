package com.project.module_recorder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.project.module_newspaper.PoliticsJobsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** A reporter's live streams (module_recorder) against the backend stand-in's MediaApi. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecorderJobsTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
    }

    @Test
    public void liveListShowsTheReportersStreams() throws Exception {
        PoliticsJobsTest.login("13800000001");
        Start.Host host = new Start.Host();
        host.start("/module_recorder/LiveMainActivity", new Bundle());
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("社区志愿服务活动"));
        assertTrue(host.texts().contains("已结束"));
    }

    @Test
    public void aVideoStreamCreatedOnTheScreenShowsItsPushAddress() throws Exception {
        PoliticsJobsTest.login("13900000032");
        Start.Host host = new Start.Host();
        host.start("/module_recorder/EnterRecorderActivity", new Bundle());
        host.settle(1000);
        host.input("tap:#createLiveBtn");
        host.input("type:#edit=社区新春联欢");
        host.input("tap:#createLiveByVideoBtn");
        host.settle(2000);
        assertTrue(host.top() instanceof com.project.module_recorder.activity.BuildCameraLiveActivity);
        String pushUrl = ((android.widget.EditText) host.find("#et_push_url")).getText().toString();
        assertTrue(pushUrl, pushUrl.startsWith("rtmp://"));
    }

    @Test
    public void aPhoneStreamOpensTheCameraScreenWhichRetriesWithoutAStreamingService() throws Exception {
        PoliticsJobsTest.login("13900000034");
        Start.Host host = new Start.Host();
        host.start("/module_recorder/EnterRecorderActivity", new Bundle());
        host.settle(1000);
        host.input("tap:#createLiveBtn");
        host.input("type:#edit=街头采访");
        host.input("tap:#createLiveByMobileBtn");
        host.settle(2000);
        assertTrue(host.top() instanceof com.project.module_recorder.activity.NewSWCameraStreamingActivity);
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("正在重连..."));
    }

    @Test
    public void aRefreshThatFindsNoStreamsClearsTheList() throws Exception {
        PoliticsJobsTest.login("13800000001");
        Start.Host host = new Start.Host().start("/module_recorder/LiveMainActivity", new Bundle());
        assertTrue(host.texts().contains("社区志愿服务活动"));
        PoliticsJobsTest.login("13900000053"); // a reporter with no streams
        host.input("swipe:down");
        assertFalse(host.texts().toString(), host.texts().contains("社区志愿服务活动"));
    }

    @Test
    public void theBackKeyLeavesTheCameraScreenBeforeGoingLive() throws Exception {
        android.app.Activity screen = new Start.Host()
                .start("com.project.module_recorder.activity.SWCameraStreamingActivity", new Bundle()).top();
        assertTrue(screen instanceof com.project.module_recorder.activity.SWCameraStreamingActivity);
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}
