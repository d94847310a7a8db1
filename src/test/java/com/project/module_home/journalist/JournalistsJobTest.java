/*
 * Exercises the reporter screens against the local backend. These are the picker that returns a
 * chosen reporter as an activity result, the unit directory and name search, the local directory
 * for a city, the commended replies, two joining forms and the active list. Screens open by class
 * or by route. The form tests fill fields through Start.Host inputs and submit, then read the
 * stored application back with post to check exactly what was sent. The @Before step starts the
 * backend for every test and sets up the image loader only once per JVM.
 */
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

import org.json.JSONObject;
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
        // The first unit's reporter shows before any tap; tapping the second unit's tab is what
        // brings up its own reporters.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("综览日报", "综览广播电视台", "张明")));
        // the second unit's tab lists its own reporters
        host.input("tap:综览广播电视台");
        assertTrue(host.texts().toString(), host.texts().contains("赵丽"));

        // The picker is captured before the tap, because its result has to be read from its own
        // shadow once it finishes.
        Activity picker = host.top();
        host.input("tap:赵丽");
        host.settle(500);
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The chosen reporters come back as a Parcelable list under "journalist". The tapped
        // reporter is the only one checked, by id "504".
        ArrayList<JournalistObj> picked = shadow.getResultIntent().getParcelableArrayListExtra("journalist");
        assertEquals("504", picked.get(0).getReporterId());
    }

    @Test
    public void theDirectoryListsAUnitsReportersAndTheSearchFindsThemByName() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_home/NewActiveJournalistActivity", new Bundle());
        host.settle(2000);
        // "96%" is displayed with the reporter row; the test only checks that it is present.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("综览日报", "张明", "96%")));

        host.start(SearchActiveJournalistActivity.class.getName(), new Bundle());
        host.settle(500);
        EditText keyword = (EditText) host.find("#editText");
        keyword.setText("李");
        // The search is started by an Enter key press on the field; no button is tapped.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("李娜"));
        keyword.setText("无此人");
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        host.settle(2000);
        // A name with no match is reported by a toast, and that toast is what the test checks.
        assertTrue(ShadowToast.showedToast("未查到数据"));
    }

    @Test
    public void theLocalDirectoryListsTheUnitsReportersOfTheCity() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_home/NewLocalJournalistActivity", new Bundle());
        host.settle(2500);
        // the city channel stored by default is Shijiazhuang: the first unit's reporters there
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("综览日报", "张明")));
        // A reporter who is missing here shows that the list is narrowed to the stored city rather
        // than covering the whole directory.
        assertTrue(host.texts().toString(), !host.texts().contains("王强"));
    }

    @Test
    public void theLocalDirectoryOpensTheCommendedRepliesAndTheJoiningFormThatSendsTheApplication() throws Exception {
        // Logs in first, so the application goes in under this token and the final read with the
        // same token finds it.
        String token = CommentsJobTest.login("13900000052");
        Start.Host host = new Start.Host();
        host.start("/module_home/NewLocalJournalistActivity", new Bundle());
        host.settle(2500);
        host.input("tap:#ll_user_profile");
        assertEquals(GoodNewsActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("恭喜李娜上新闻"));
        host.input("back");
        host.input("tap:#right_enter_btn");
        assertEquals(JournalistEnterActivity.class, host.top().getClass());
        // the paper, the type and the city are picked from their lists, the fields typed; the signature is left out
        for (String in : new String[]{"tap:#rl_select_newspaper_lay", "tap:确定", "type:#et_phone=13900000052", "type:#et_name=王小明",
                "type:#et_unit=综览日报社", "tap:#rl_select_type", "tap:确定", "tap:#rl_select_city", "tap:确定"}) {
            // Inputs run in order. Each "tap:确定" confirms the picker opened by the tap just before
            // it, so each pair must stay together.
            host.input(in);
        }
        // All three picked values now show on the form as plain text.
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("综览日报", "文字记者", "石家庄市")));
        // Swiping up reaches the lower fields and the submit button. The signature is still empty,
        // so the submission is refused with the toast below.
        for (String in : new String[]{"swipe:up", "type:#et_self_intrduction=跑经济口十年，关注重点项目和民生新闻，长期在石家庄采访报道，熟悉本地企业和园区情况，愿意为读者提供及时准确的新闻线索。",
                "swipe:up", "tap:申请认证"}) {
            host.input(in);
        }
        assertEquals("请填写个性签名", ShadowToast.getTextOfLatestToast());
        host.input("type:#et_self_sign=用脚步丈量新闻");
        host.input("tap:申请认证");
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        // Reads back what the server stored for this token with type 1.
        JSONObject saved = CommentsJobTest.post("toApplyReporter.do", "{\"token\":\"" + token + "\",\"type\":\"1\"}").getJSONObject("data");
        // Joining the fields with spaces lets one assertion check all of them. Typed fields return
        // as typed, while the picked unit, type and city return as the ids 1, 1 and 3.
        assertEquals("王小明 综览日报社 1 1 3 用脚步丈量新闻", saved.getString("reporterName") + " " + saved.getString("unit") + " "
                + saved.getString("reporterUnitId") + " " + saved.getString("reporterType") + " " + saved.getString("city") + " " + saved.getString("signature"));
    }

    @Test
    public void theActiveReportersListShowsTheServersReporters() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/module_home/ActiveJournalistActivity", new Bundle()); // as the news list's reporter card opens it
        host.settle(2500);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("张明", "李娜")));
    }

    @Test
    public void theFaceCheckedJoiningFormShowsTheApplicationAndItsSecondStepSendsItWithTheLabels() throws Exception {
        String token = CommentsJobTest.login("13900000053");
        // Seeds an application on the server, so the form started with type 3 can show the seeded
        // name and phone.
        CommentsJobTest.post("ApplyReporter.do", "{\"token\":\"" + token + "\",\"reporterName\":\"赵六\",\"mobile\":\"13900000053\",\"unit\":\"1\",\"reporterType\":\"1\"}");
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("type", "3"); // as the face check hands a reporter on
        host.start("/module_home/JournalEnterActivity", extras);
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("记者入驻", "赵六", "13900000053")));
        host.input("tap:#btn_next_step"); // no unit picked on this form yet
        assertEquals("请选择所属单位", ShadowToast.getTextOfLatestToast());
        // The final tap opens the label screen, which is reachable only after the next step has
        // passed its unit and city checks.
        for (String in : new String[]{"tap:#rl_unit", "tap:确定", "tap:#rl_select_city", "tap:确定", "tap:下一步", "tap:请选择记者标签"}) {
            host.input(in);
        }
        host.settle(2000);
        assertEquals(PersonalLabelActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("经济", "民生", "交通")));
        // One label is chosen and confirmed, the intro and signature are typed, and the form is
        // submitted from further down.
        for (String in : new String[]{"tap:经济", "tap:完成", "type:#et_self_introduction=跑交通口五年，关注民生出行", "type:#et_self_sign=记录城市的变化", "swipe:up", "tap:提交"}) {
            host.input(in);
        }
        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        JSONObject saved = CommentsJobTest.post("toApplyReporter.do", "{\"token\":\"" + token + "\",\"type\":\"1\"}").getJSONObject("data");
        // The one label picked earlier is the only entry in lableList, which is read as a JSON
        // array.
        assertEquals("赵六 1 3 记录城市的变化 [\"经济\"]", saved.getString("reporterName") + " " + saved.getString("reporterUnitId") + " "
                + saved.getString("city") + " " + saved.getString("signature") + " " + saved.getJSONArray("lableList"));
    }
}
