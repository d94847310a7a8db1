package com.project.module_home.journalist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.project.common.base.MyApplication;
import com.project.common.obj.JournalistObj;
import com.project.module_home.journalist.activity.SelectPostJournalistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** Journalists: picking one to send a tip to, and searching them (backend JournalistApi). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JournalistsJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startAfterConsent() {
        Backend.start();
        // after the privacy consent the app sets up its image loader (MyApplication.delayInit); the rest of
        // that set-up needs classes this test JVM lacks (see CommonStartTest), so only the loader is set up here
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(MyApplication.getInstance()));
        }
    }

    @Test
    public void listsTheUnitsReportersToPickFrom() throws Exception {
        Start.Host host = new Start.Host();
        host.start(SelectPostJournalistActivity.class.getName(), new Bundle());
        host.settle(3000);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("综览日报", "综览广播电视台", "张明")));
        // the second unit's tab lists its own reporters
        host.input("tap:综览广播电视台");
        assertTrue(host.texts().toString(), host.texts().contains("赵丽"));

        Activity picker = host.top();
        host.input("tap:赵丽");
        host.settle(500);
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<JournalistObj> picked = shadow.getResultIntent().getParcelableArrayListExtra("journalist");
        assertEquals("504", picked.get(0).getReporterId());
    }
}
