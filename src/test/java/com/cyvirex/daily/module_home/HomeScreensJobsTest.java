package com.cyvirex.daily.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.core.lib_common.bean.yglz.YGLZCityData;
import com.cyvirex.daily.module_home.ui.activity.NewsPaperActivityV2;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzLeaveMsgActivity;
import com.cyvirex.daily.module_home.ui.activity.sunny.YglzMsgSearchActivity;
import com.cyvirex.daily.module_home.ui.widget.YglzLocationSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * module_home's message board screens of the other app on the backend stand-in's data (the regions
 * and messages of sunRegions.json and sunMessages.json, served by MediaApi and DailyHomePortalApi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensJobsTest {

    /** The place of a new message: a city, then one of its districts, handed to the form together. */
    @Test
    public void placePickerGivesTheCityAndTheDistrictPickedInIt() throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app/zlbb/data", new Bundle());
        host.settle(2000);
        YGLZCityData[] picked = new YGLZCityData[2];
        YglzLocationSelectDialog dialog = new YglzLocationSelectDialog();
        dialog.setListener((city, district) -> {
            picked[0] = city;
            picked[1] = district;
        });
        dialog.show(((FragmentActivity) host.top()).getSupportFragmentManager(), "place");
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("济南市") && texts.contains("青岛市"));

        host.input("tap:区县"); // no city yet: the districts stay shut
        assertFalse(host.texts().contains("市北区"));
        host.input("tap:青岛市");
        host.input("tap:区县");
        texts = host.texts();
        assertTrue(texts.toString(), texts.contains("市南区") && texts.contains("市北区"));
        assertFalse(texts.contains("历下区"));

        host.input("tap:市北区");
        assertEquals("370200", picked[0].getRegionCode());
        assertEquals("市北区", picked[1].getRegionName());
        assertFalse(dialog.isAdded());
    }

    /** The board's search: the answered open messages whose title or text holds the words. */
    @Test
    public void messageSearchListsTheMessagesHoldingTheWords() throws Exception {
        Start.Host host = new Start.Host();
        host.start(YglzMsgSearchActivity.class.getName(), new Bundle());
        host.settle(1000);
        host.input("type:#et_input=路灯");
        ((EditText) host.find("#et_input")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle(2000);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("小区门口路灯坏了一个多月没人修"));
        assertFalse(texts.contains("老旧小区加装电梯的补贴怎么申请"));
    }

    /** A new message is checked field by field before it goes out: the title first, 10 to 25 characters. */
    @Test
    public void leaveMessageWantsATitleOfTenToTwentyFiveCharacters() throws Exception {
        Start.Host host = new Start.Host();
        host.start(YglzLeaveMsgActivity.class.getName(), new Bundle());
        host.settle(1000);
        host.input("tap:发布");
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        host.input("type:#user_press_title=路灯坏了");
        host.input("tap:发布");
        assertEquals("标题长度至少10个字", ShadowToast.getTextOfLatestToast());
        host.input("type:#user_press_title=小区门口的路灯已经坏了一个多月了晚上出门很不方便请尽快");
        host.input("tap:发布");
        assertEquals("标题标题长度不超过25个字", ShadowToast.getTextOfLatestToast());
        host.input("type:#user_press_title=小区门口路灯坏了一个多月没人修");
        host.input("tap:发布");
        assertEquals("请填写留言内容", ShadowToast.getTextOfLatestToast());
    }

    /** The AI chat (Nav /ai/news): its example questions, a tap shows the stored answer; 发送 without a question asks for one. */
    @Test
    public void aiChatAnswersATappedExampleQuestion() throws Exception {
        // the robot's bubbles float on for ever: frames come with the clock, as on a device, not at once
        ShadowChoreographer.setPaused(true);
        Start.Host host = new Start.Host();
        host.start("zonglan://app/ai/news", new Bundle());
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("怎么在阳光问政留言？"));
        host.input("tap:发送");
        assertEquals("请输入您的问题~", ShadowToast.getTextOfLatestToast());
        host.input("tap:怎么在阳光问政留言？");
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("进入阳光问政，点“我要留言”，填写标题、内容和事发地点后提交。"));
    }

    /** The digital newspaper: the two covers of the header's hot links, side by side. */
    @Test
    public void newspaperShowsBothCovers() throws Exception {
        Start.Host host = new Start.Host();
        host.start(NewsPaperActivityV2.class.getName(), new Bundle());
        host.settle(2000);
        RecyclerView covers = (RecyclerView) host.find("#rv_newspaper");
        assertEquals(2, covers.getAdapter().getItemCount());
        assertTrue(host.texts().contains("订阅报纸"));
    }

    /** The place of a new message (Nav /yglz/location/search): the places found, a tap hands "name(address)" back. */
    @Test
    public void placeSearchHandsBackThePickedPlace() throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app/yglz/location/search", new Bundle());
        host.settle(1000);
        host.input("type:#search_place=石家庄");
        Activity search = host.top();
        assertTrue(host.texts().toString(), host.texts().contains("河北博物院") || host.texts().contains("石家庄火车站"));
        host.input("tap:石家庄火车站");
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("石家庄火车站(桥西区中华南大街)", shadowOf(search).getResultIntent().getStringExtra("intent_address"));
    }

    /** New words typed after a further page list their places only, as a first search does. */
    @Test
    public void placeSearchAfterAFurtherPageListsTheNewWordsOnly() throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app/yglz/location/search", new Bundle());
        host.settle(1000);
        host.input("type:#search_place=石家庄");
        host.input("swipe:up");
        host.input("type:#search_place=公园");
        assertTrue(host.texts().toString(), host.texts().contains("长安公园"));
        assertEquals(2, ((RecyclerView) host.top().findViewById(R.id.rv_result)).getAdapter().getItemCount()); // 长安公园, 世纪公园
    }
}
