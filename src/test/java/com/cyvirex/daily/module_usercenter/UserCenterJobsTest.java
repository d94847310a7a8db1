package com.cyvirex.daily.module_usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.core.base.bean.AccountBean;
import com.core.base.bean.SessionBean;
import com.core.lib_common.SettingBiz;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.RedPacketListBean;
import com.cyvirex.daily.module_launcher.ui.activity.MainActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.RedPacketActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.SecondarySettingActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.internalnews.InternalNewsListActivity;
import com.cyvirex.daily.module_usercenter.ui.activity.internalnews.InternalNewsSearchActivity;
import com.cyvirex.daily.module_usercenter.ui.fragment.UserCenterFragment;
import com.cyvirex.daily.module_usercenter.ui.widget.RedPacketButton;
import com.selrovel.core.utils.click.ClickUtils;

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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import cn.pelvovan.zonglan.Start;
import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * The daily app's user centre (its page shown in a plain activity, as the app's main screen shows it; the
 * settings as 我的's row opens them) and the red-packet tip, on the backend stand-in's users (UserApi's SMS
 * login, DailyUserApi).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserCenterJobsTest {

    static final String API = "https://api.daily.example/";
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        UserBiz.get().logout();
    }

    /** The click guards are static: a click of an earlier test (on its own clock) must not swallow this test's. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * Signs in by the code the stand-in texts to the phone, and keeps the session and the account as the
     * app's login does.
     */
    public static String login(String mobile) throws Exception {
        post(API + "gateway/auth/sms/v1/code", "{\"mobile\":\"" + mobile + "\",\"type\":\"1\"}", null);
        JSONObject info = new JSONObject(post(API + "gateway/auth/sms/login", "{\"mobile\":\"" + mobile
                + "\",\"smsCode\":\"" + backend.Backend.smsCode(mobile) + "\"}", null)).getJSONObject("data");
        SessionBean session = new SessionBean();
        session.setId(info.getString("access_token"));
        session.setAccount_id(info.getString("userId"));
        UserBiz.get().setSession(session);
        JSONObject account = new JSONObject(get(API + "api/user_center/home", session.getId()))
                .getJSONObject("data").getJSONObject("account");
        UserBiz.get().setAccount(new Gson().fromJson(account.toString(), AccountBean.class));
        return session.getId();
    }

    static ActivityController<AppCompatActivity> show(Fragment fragment) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return controller;
    }

    @Test
    public void userCentreShowsTheAccountAndOpensTheInternalNews() throws Exception {
        Start.Host host = new Start.Host();
        login("13800000002");
        AppCompatActivity page = show(new UserCenterFragment()).get();
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("张明"));
        assertTrue(host.texts().contains("1280"));
        assertTrue(host.texts().contains("邀请好友得红包"));

        page.findViewById(R.id.center_neican).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("zonglan://app/user/center/internalnews", opened.getDataString());
    }

    /** 我的 → 设置, as a reader opens the settings (SettingFragment's row, zonglan://app/user/center/setting). */
    static Activity openSettings(Start.Host host) throws Exception {
        host.start("zonglan://app/launcher/main", new Bundle());
        host.input("tap:我的");
        host.input("swipe:up");
        host.input("tap:设置");
        assertEquals(SecondarySettingActivity.class, host.top().getClass());
        return host.top();
    }

    @Test
    public void settingsSyncThePushSwitchesAndLogOut() throws Exception {
        Start.Host host = new Start.Host();
        String token = login("13800000002");
        Activity settings = openSettings(host);
        CompoundButton local = settings.findViewById(R.id.push_preference_local_news);
        CompoundButton activities = settings.findViewById(R.id.push_preference_news_activity);
        assertTrue(local.isChecked());
        assertFalse(activities.isChecked());

        host.input("tap:#push_preference_local_news");
        host.input("back");
        JSONObject setting = new JSONObject(get(API + "api/account/push_setting", token))
                .getJSONObject("data").getJSONObject("setting");
        assertEquals(0, setting.getInt("local_news_flag"));
        assertEquals(1, setting.getInt("daily_hotspot_flag"));

        enableClicks(); // the row's guard counts a second of the wall clock, which the host's clock outruns
        host.input("tap:设置");
        host.input("swipe:up");
        host.input("tap:退出登录");
        assertFalse(UserBiz.get().isLoginUser());
        assertEquals(MainActivity.class, host.top().getClass());
        host.input("swipe:down");
        assertTrue(host.texts().toString(), host.texts().contains("登录 / 注册"));
        assertFalse(get(API + "api/user_center/home", token).contains("张明"));
    }

    /** The chosen font size is stored and checked again when the settings open anew. */
    @Test
    public void fontSizeChoiceIsKept() throws Exception {
        Start.Host host = new Start.Host();
        openSettings(host);
        host.input("tap:大");
        assertEquals(1.2f, SettingBiz.get().getHtmlFontScale(), 0.001f);
        host.input("back");
        enableClicks(); // the row's guard counts a second of the wall clock, which the host's clock outruns
        host.input("tap:设置");
        assertTrue(((CompoundButton) host.top().findViewById(R.id.set_font_size_big)).isChecked());
        host.input("tap:小");
        assertEquals(0.8f, SettingBiz.get().getHtmlFontScale(), 0.001f);
    }

    /** A finished task's reward shows in the red-packet tip, once; a second claim is refused. */
    @Test
    public void redPacketRewardShowsItsTip() throws Exception {
        Start.Host host = new Start.Host();
        login("13800000001");
        RedPacketActivity page = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        page.claimRedPacket("rp-1");
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("已领取邀请好友任务奖励 1.88 元"));
        host.input("tap:关闭");
        assertFalse(host.texts().contains("已领取邀请好友任务奖励 1.88 元"));

        page.claimRedPacket("rp-1");
        host.settle(1500);
        assertEquals("奖励已领取", ShadowToast.getTextOfLatestToast());
    }

    /** A task to take (status 20) is taken on the server: the button turns to the task's own action. */
    @Test
    public void redPacketTaskIsTaken() throws Exception {
        Start.Host host = new Start.Host();
        login("13800000001");
        RedPacketActivity page = Robolectric.buildActivity(RedPacketActivity.class).setup().get();
        RedPacketButton button = new RedPacketButton(page);
        page.setContentView(button);
        RedPacketListBean.RedPacketListEntity task = new RedPacketListBean.RedPacketListEntity();
        task.red_packet_scene_id = "scene-invite";
        task.packet_status = 20;
        task.button_name = "领取任务";
        button.setData(task);
        button.tvButton.performClick();
        host.settle(1500);
        assertEquals(30, task.getPacket_status());
        assertEquals("去邀请", button.tvButton.getText().toString());
        assertEquals("领取成功，快去完成任务吧", ShadowToast.getTextOfLatestToast());
    }

    /** The internal news as Nav opens it (the manifest's filter): sections with their newest articles, then a list. */
    @Test
    public void internalNewsListsSectionsAndOpensTheWeeklyList() throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app/user/center/internalnews", new Bundle());
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("一季度全省信贷投放平稳增长"));
        assertTrue(texts.contains("普惠小微贷款利率再创新低"));
        assertFalse(texts.contains("农村信用社改革进展通报"));

        host.input("tap:#btn_weekly");
        assertEquals(InternalNewsListActivity.class, host.top().getClass());
        assertTrue(host.texts().contains("每周速递：重点项目融资进展"));
        assertFalse(host.texts().contains("每月汇总：十一月金融运行情况"));
    }

    /** The search asks nothing for an empty field, says when nothing is found, and lists matches newest first. */
    @Test
    public void internalNewsSearch() throws Exception {
        Start.Host host = new Start.Host();
        host.start(InternalNewsSearchActivity.class.getName(), new Bundle());
        host.input("tap:搜索");
        assertTrue(host.texts().contains("请输入关键词搜索内参新闻"));

        host.input("type:#et_search=黄金");
        host.input("tap:搜索");
        assertTrue(host.texts().contains("未找到相关结果"));

        host.top().recreate();
        host.settle(500);
        host.input("type:#et_search=贷款");
        host.input("tap:搜索");
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.indexOf("房地产融资协调机制答问") < texts.indexOf("一季度全省信贷投放平稳增长"));
        assertTrue(texts.contains("普惠小微贷款利率再创新低"));
    }

    /** A search for another keyword shows that keyword's matches in place of the last ones. */
    @Test
    public void aNewSearchReplacesTheLastResults() throws Exception {
        Start.Host host = new Start.Host();
        host.start(InternalNewsSearchActivity.class.getName(), new Bundle());
        host.input("type:#et_search=贷款");
        host.input("tap:搜索");
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("普惠小微贷款利率再创新低"));

        host.input("type:#et_search=外贸");
        host.input("tap:搜索");
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("稳外贸二十条政策要点解读"));
        assertFalse(texts.contains("普惠小微贷款利率再创新低"));
    }

    static String get(String url, String session) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).header("X-SESSION-ID", session).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    static String post(String url, String json, String session) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=UTF-8")));
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
