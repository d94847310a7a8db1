package com.project.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.project.common.base.MyApplication;
import com.project.module_mine.mine.activity.MineEditActivity;
import com.project.module_mine.mine.message.MessageInHeadLineActivity;
import com.project.module_mine.mine.message.NotificationActivity;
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
    public void aNicknameWithABannedWordIsRefusedAndKept() throws Exception {
        String userId = MineLogin.login("13900000102");
        open(MineEditActivity.class, new Bundle(), "tap:用户0102", "type:#et_nick_name=官方小编", "tap:确定");
        assertTrue(host.texts().toString(), host.texts().contains("昵称包含敏感词,请尝试其他名称!"));
        assertEquals("用户0102", post("gateway/user/v1/getUserInfo", "id", userId).getJSONObject("data").getString("name"));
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
    public void anExpiredSessionEndsTheNoticeListsLoading() throws Exception {
        List<String> texts = open(NotificationActivity.class, new Bundle(), "wait:2000").texts();
        assertTrue(texts.toString(), texts.contains("网络不给力，点击重试"));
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
