package com.project.module_home.journalist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.project.common.base.MyApplication;
import com.project.common.obj.JournalistObj;
import com.project.module_home.common.CommentsJobTest;
import com.project.module_home.journalist.activity.PersonalLabelActivity;
import com.project.module_home.journalist.activity.GoodNewsActivity;
import com.project.module_home.journalist.activity.JournalistEnterActivity;
import com.project.module_home.journalist.activity.SearchActiveJournalistActivity;
import com.project.module_home.journalist.activity.SelectPostJournalistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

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

    @Test
    public void theDirectoryListsAUnitsReportersAndTheSearchFindsThemByName() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_home/NewActiveJournalistActivity", new Bundle());
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("综览日报", "张明", "96%")));

        host.start(SearchActiveJournalistActivity.class.getName(), new Bundle());
        host.settle(500);
        EditText keyword = (EditText) host.find("#editText");
        keyword.setText("李");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("李娜"));
        keyword.setText("无此人");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(2000);
        assertTrue(ShadowToast.showedToast("未查到数据"));
    }

    @Test
    public void theOnboardingFormsLabelPickerListsTheServersLabels() throws Exception {
        Start.Host host = new Start.Host();
        host.start(PersonalLabelActivity.class.getName(), new Bundle()); // as JournalEnterActivity2 opens it
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("经济", "民生", "交通")));
    }

    @Test
    public void theLocalDirectoryListsTheUnitsReportersOfTheCity() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_home/NewLocalJournalistActivity", new Bundle());
        host.settle(2500);
        // the city channel stored by default is Shijiazhuang: the first unit's reporters there
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("综览日报", "张明")));
        assertTrue(host.texts().toString(), !host.texts().contains("王强"));
    }

    @Test
    public void theLocalDirectoryOpensTheCommendedRepliesAndTheJoiningFormWhichNeedsAPaper() throws Exception {
        CommentsJobTest.login("13900000052");
        Start.Host host = new Start.Host();
        host.start("/module_home/NewLocalJournalistActivity", new Bundle());
        host.settle(2500);
        host.input("tap:#ll_user_profile");
        assertEquals(GoodNewsActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("恭喜李娜上新闻"));
        host.input("back");
        host.input("tap:#right_enter_btn");
        assertEquals(JournalistEnterActivity.class, host.top().getClass());
        host.input("tap:#btn_apply");
        assertEquals("请选择所属报纸", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theActiveReportersListShowsTheServersReporters() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_home/ActiveJournalistActivity", new Bundle()); // as the news list's reporter card opens it
        host.settle(2500);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("张明", "李娜")));
    }

    @Test
    public void theFaceCheckedJoiningFormShowsTheApplicationAndNeedsAUnit() throws Exception {
        String token = CommentsJobTest.login("13900000053");
        CommentsJobTest.post("ApplyReporter.do", "{\"token\":\"" + token + "\",\"reporterName\":\"赵六\",\"mobile\":\"13900000053\",\"unit\":\"1\",\"reporterType\":\"1\"}");
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("type", "3"); // as the face check hands a reporter on
        host.start("/module_home/JournalEnterActivity", extras);
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("记者入驻", "赵六", "13900000053")));
        host.input("tap:#btn_next_step"); // no unit picked on this form yet
        assertEquals("请选择所属单位", ShadowToast.getTextOfLatestToast());
    }
}
