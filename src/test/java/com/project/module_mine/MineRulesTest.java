package com.project.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.project.common.base.MyApplication;
import com.project.module_mine.mine.activity.MineEditActivity;
import com.project.module_mine.mine.message.MessageInHeadLineActivity;
import com.project.module_mine.user.setting.activity.FeedBack;
import com.project.module_mine.user.setting.activity.SettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import cn.pelvovan.zonglan.Start.Host;

/** The rules and error paths the Mine tab's jobs rest on (see MineJobsTest for the stand-in and ARouter). */
@RunWith(RobolectricTestRunner.class)
public class MineRulesTest {

    private final Host host = new Host();

    private Host open(Class<?> screen, Bundle extras, String... input) throws Exception {
        host.start(screen.getName(), extras);
        for (String in : input) {
            host.input(in);
        }
        return host;
    }

    private static JSONObject post(String path, Object... namesAndValues) throws Exception {
        JSONObject body = new JSONObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            body.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return MineLogin.post(path, body);
    }

    @Test
    public void signingInTwiceADayIsRefusedAndStreakGiftsWaitForTheirDay() throws Exception {
        String userId = MineLogin.login("13900000101");
        assertEquals(200, post("gateway/user/v1/signin", "userId", userId).getInt("code"));
        assertEquals(500, post("gateway/user/v1/signin", "userId", userId).getInt("code"));
        // a one-day streak: neither the 3rd-day (type 20) nor the 7th-day (19) gift is due
        assertEquals(400, post("gateway/user/v1/userAddScore", "userId", userId, "type", "20").getInt("code"));
        assertEquals(400, post("gateway/user/v1/userAddScore", "userId", userId, "type", "19").getInt("code"));
        JSONObject info = post("gateway/user/v1/scoreLevalinfo", "userId", userId).getJSONObject("data");
        assertEquals("5", info.getString("userCredits"));
        assertEquals("1", info.getString("signinContinueDays"));
    }

    @Test
    public void creditLogTabsSplitEarnedAndSpentCredits() throws Exception {
        MineLogin.login("13800000001");
        String userId = MyApplication.getUserId_2();
        assertEquals(1, post("gateway/user/v1/scoreDetail", "userId", userId, "type", "2").getJSONArray("data").length());
        JSONObject earned = post("gateway/user/v1/scoreDetail", "userId", userId, "type", "1");
        assertTrue(earned.toString().contains("注册奖励") && !earned.toString().contains("兑换"));
    }

    @Test
    public void aNicknameWithABannedWordIsRefusedAndKept() throws Exception {
        String userId = MineLogin.login("13900000102");
        open(MineEditActivity.class, new Bundle(), "tap:用户0102", "type:#et_nick_name=官方小编", "tap:确定");
        assertTrue(host.texts().toString(), host.texts().contains("昵称包含敏感词,请尝试其他名称!"));
        assertEquals("用户0102", post("gateway/user/v1/getUserInfo", "id", userId).getJSONObject("data").getString("name"));
    }

    @Test
    public void aWrongCodeDoesNotBindThePhone() throws Exception {
        String userId = MineLogin.login("13900000103");
        post("gateway/auth/sms/v1/code", "mobile", "13700000103", "type", "sms_bind_mobile_code");
        JSONObject answer = post("gateway/user/v1/bindUserWithMobile", "userId", userId, "mobile", "13700000103", "smsCode", "000000x");
        assertEquals(400, answer.getInt("code"));
        // a number another user has is refused too
        answer = post("gateway/user/v1/bindUserWithMobile", "userId", userId, "mobile", "13800000001", "smsCode", "1");
        assertEquals(400, answer.getInt("code"));
        assertEquals("13900000103", post("gateway/user/v1/getUserInfo", "id", userId).getJSONObject("data").getString("mobile"));
    }

    @Test
    public void tooShortFeedbackIsNotSent() throws Exception {
        MineLogin.login("13900000104");
        open(FeedBack.class, new Bundle(), "type:#editText=太慢", "tap:提交");
        assertEquals("你的思想可不止几个字概括", ShadowToast.getTextOfLatestToast());
        JSONObject list = post("myfeedback_list.do", "token", MyApplication.getUserToken());
        assertEquals(0, list.getJSONObject("data").getJSONArray("contentlist").length());
    }

    @Test
    public void unreadMessagesOfTheTipsAreaAreListedApart() throws Exception {
        MineLogin.login("13800000001");
        Bundle fromTips = new Bundle();
        fromTips.putString("from", "info");
        List<String> texts = open(MessageInHeadLineActivity.class, fromTips).texts();
        assertTrue(texts.toString(), texts.contains("回复了你的报料"));
        assertFalse(texts.contains("赞了你的评论"));
    }

    @Test
    public void workspaceButtonsFollowTheUsersRole() throws Exception {
        MineLogin.login("13800000002");
        String reporter = MyApplication.getUserToken();
        assertEquals(4, post("gateway/editor/manage/workbench/all", "token", reporter).getJSONArray("data").length());
        MineLogin.login("13900000105");
        assertEquals(0, post("gateway/editor/manage/workbench/all", "token", MyApplication.getUserToken()).getJSONArray("data").length());
        assertEquals(415, post("gateway/editor/manage/workbench/all", "token", "no-session").getInt("rc"));
    }

    @Test
    public void clearingTheCacheEmptiesItsFolders() throws Exception {
        File cached = new File(MyApplication.getInstance().getCacheDir(), "pictures/a.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        open(SettingActivity.class, new Bundle());
        assertFalse(host.texts().toString(), host.texts().contains("0KB"));
        host.input("tap:清除缓存");
        host.input("tap:确定");
        assertFalse(cached.exists());
        assertTrue(host.texts().contains("0K"));
    }

}
