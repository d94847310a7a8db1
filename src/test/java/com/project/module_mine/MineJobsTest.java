package com.project.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dingxiang.mobile.captcha.DXCaptchaView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.project.common.base.MyApplication;
import com.project.common.utils.SharePrefUtil;
import com.project.common.http.control.HeartBeatControl;
import com.project.common.manager.ViewHistoryManager;
import com.project.common.utils.CommonAppUtil;
import com.project.module_mine.mine.activity.BindPhoneActivity;
import com.project.module_mine.mine.activity.MineEditActivity;
import com.project.module_mine.mine.activity.MyCollectActivity;
import com.project.module_mine.mine.activity.SignBoardActivity2;
import com.project.module_mine.mine.activity.ViewHistoryActivity;
import com.project.module_mine.mine.level.LevelActivity;
import com.project.module_mine.mine.level.LevelDescriptionActivity;
import com.project.module_mine.mine.activity.InviteActivity;
import com.project.module_mine.user.newspaper.activity.DitigalDetailActivity;
import com.project.module_mine.user.newspaper.activity.MineNewsPaperActivity;
import com.project.module_mine.user.setting.activity.UserPrivacyWebBrowser;
import com.project.common.config.Constants;
import com.project.common.http.util.URLUtil;
import com.project.module_mine.mine.activity.WebViewActivityV9;
import com.project.module_mine.mine.balance.BalanceDetailActivity;
import com.project.module_mine.mine.message.NewsNotificationListActivity;
import com.project.module_mine.mine.message.NotificationActivity;
import com.project.module_mine.user.setting.activity.AboutMineActivity;
import com.project.module_mine.user.youzan.activity.YouzanActivity;
import com.project.module_mine.mine.message.MessageActivity;
import com.project.module_mine.mine.subscribe.MineSubscribeActivityNew;
import com.project.module_mine.page.NewMinePage;
import com.project.module_mine.user.newspaper.activity.MineNewsPaperActivityV8;
import com.project.module_mine.user.newspaper.adapter.NewsPaperAdapter;
import com.project.module_mine.user.newspaper.bean.NewsPaperBean;
import com.project.module_mine.user.setting.activity.FeedBackList;
import com.project.module_mine.user.setting.activity.PushSettingActivity;
import com.project.module_mine.user.setting.activity.SettingActivity;
import com.project.module_mine.user.setting.activity.UserPrivacyActivity;
import com.project.module_mine.user.settlement.activity.EnterActivity;
import com.project.module_mine.user.shop.CreditShopActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import backend.Backend;
import cn.pelvovan.zonglan.Start.Host;

/**
 * The Mine tab's jobs as the program runs them, against the backend stand-in (each test logs in a user
 * of its own: the stand-in keeps what they do for the rest of the run). ARouter is reset after each
 * test by the Application itself (MyApplication.onTerminate destroys it; a second destroy would throw).
 * The screens start by their class.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    private final Host host = new Host();

    /** The heartbeat is one per process and keeps the screen it was made on: it goes with this test's screens. */
    @After
    public void stopTheHeartbeat() throws Exception {
        Field instance = HeartBeatControl.class.getDeclaredField("g_Instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            ((HeartBeatControl) instance.get(null)).stopHeartBeat();
            instance.set(null, null);
        }
    }

    private List<String> open(Class<?> screen, String... input) throws Exception {
        host.start(screen.getName(), new Bundle());
        for (String in : input) {
            host.input(in);
        }
        host.settle(1500);
        return host.texts();
    }

    /** The Mine tab page on a screen, as Main carries it. */
    private NewMinePage minePage() throws Exception {
        host.start(EnterActivity.class.getName(), new Bundle());
        NewMinePage page = new NewMinePage(host.top());
        host.top().setContentView(page.getContentView());
        page.initData();
        page.onResume();
        host.settle(2000);
        return page;
    }

    private static JSONObject profile(String userId) throws Exception {
        return MineLogin.post("gateway/user/v1/getUserInfo", new JSONObject().put("id", userId)).getJSONObject("data");
    }

    @Test
    public void mineTabShowsTheUserAndSignsIn() throws Exception {
        MineLogin.login("13900000001");
        NewMinePage page = minePage();
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("用户0001", "LV0", "签到0天，连续0天")));

        host.input("tap:签到");
        host.settle(1500);
        assertEquals(SignBoardActivity2.class, host.top().getClass());
        assertEquals(View.VISIBLE, page.getContentView().findViewById(R.id.tv_sign_done).getVisibility());
    }

    @Test
    public void signBoardLeadsToTheCreditLogAndTasks() throws Exception {
        String userId = MineLogin.login("13900000002");
        MineLogin.post("gateway/user/v1/signin", new JSONObject().put("userId", userId));
        assertTrue(open(SignBoardActivity2.class).containsAll(List.of("5", "1")));
        assertTrue(host.texts().toString(), open(SignBoardActivity2.class, "tap:积分明细").containsAll(List.of("每日签到", "+5")));
        host.input("back");
        assertTrue(host.texts().toString(), open(SignBoardActivity2.class, "tap:积分任务").containsAll(List.of("每日签到", "+5/5", "绑定手机", "+20/20")));
    }

    @Test
    public void myCommentsListTheReadersComment() throws Exception {
        MineLogin.login("13900000013");
        String token = SharePrefUtil.getString(MyApplication.getInstance(), "TOKEN", "");
        MineLogin.post("gateway/newscomment/news_comment_add_lev1.do",
                new JSONObject().put("token", token).put("newsid", "1025").put("content", "家门口的项目终于开工了"));
        assertFalse(open(com.project.module_mine.mine.activity.MyCommentActivity.class).contains("暂无评论"));
        // the row holds the comment (its holder, as the first commit wrote it, shows no text of it)
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.view_history_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        // a tap on it opens the article it is on
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle(1500);
        assertEquals("NewsNormalDetailActivity", host.top().getClass().getSimpleName());
        assertEquals("1025", host.top().getIntent().getStringExtra("newsid"));
    }

    @Test
    public void certificationFormNeedsAPhoneAndTheServerTakesACompleteApplication() throws Exception {
        String userId = MineLogin.login("13900000014");
        open(com.project.module_mine.user.settlement.activity.CertificateIntelligenceActivity.class, "tap:#btn_submit");
        assertEquals("请填写手机号", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JSONObject application = new JSONObject().put("userId", userId).put("realName", "王小明").put("tel", "13900000014")
                .put("birthDate", "1990-01-01").put("city", "3").put("bgImg", "");
        assertEquals(200, MineLogin.post("gateway/user/v1/applyVip", application).getInt("code"));
        assertEquals(400, MineLogin.post("gateway/user/v1/applyVip", application.put("tel", "123")).getInt("code"));
    }

    @Test
    public void levelPageShowsTheExperienceOfTheUsersTasks() throws Exception {
        String userId = MineLogin.login("13900000003");
        MineLogin.post("gateway/user/v1/signin", new JSONObject().put("userId", userId));
        List<String> texts = open(LevelActivity.class);
        assertTrue(texts.toString(), texts.containsAll(List.of("LV0", "5/", "100", "新手任务", "绑定手机", "+20/20")));
    }

    @Test
    public void pullingTheLevelPageDownShowsTheNewExperience() throws Exception {
        String userId = MineLogin.login("13900004501");
        assertFalse(open(LevelActivity.class).contains("5/"));
        MineLogin.post("gateway/user/v1/signin", new JSONObject().put("userId", userId));
        host.input("swipe:down");
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("5/"));
    }

    @Test
    public void profileNicknameChangeReachesTheServer() throws Exception {
        String userId = MineLogin.login("13900000004");
        assertTrue(open(MineEditActivity.class).contains("用户0004"));
        host.input("tap:用户0004");
        host.input("type:#et_nick_name=晨读的人");
        host.input("tap:确定");
        assertEquals("晨读的人", profile(userId).getString("name"));
    }

    @Test
    public void phoneIsBoundWithTheCodeSentToIt() throws Exception {
        String userId = MineLogin.login("13900000005");
        open(BindPhoneActivity.class, "type:#et_phone_num=13700000005", "tap:获取验证码");
        // the captcha slider in the dialog: the user lets go of it
        View slider = null;
        for (View root : host.roots()) {
            slider = slider != null ? slider : findCaptcha(root);
        }
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 10, 0));
        host.settle(1500);
        host.input("type:#et_securitycode=" + Backend.smsCode("13700000005"));
        host.input("tap:绑定");
        assertEquals("13700000005", profile(userId).getString("mobile"));
    }

    private static View findCaptcha(View v) {
        if (v instanceof DXCaptchaView) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findCaptcha(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void messageCentreCountsUnreadMessagesAndReadsOneOnTap() throws Exception {
        MineLogin.login("13800000001");
        assertTrue(open(MessageActivity.class).contains("3"));
        host.input("tap:未读消息");
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("张明", "回复了你：说得好，支持！", "热心读者", "赞了你的评论")));
        host.input("tap:赞了你的评论");
        JSONObject unread = MineLogin.post("getUnReadedMsgCount.do", new JSONObject().put("token", MyApplication.getUserToken()));
        assertEquals("2", unread.getJSONObject("data").getString("msgCount"));
    }

    @Test
    public void theMessageCentreOpenedFromMineStillListsTheUnreadMessages() throws Exception {
        MineLogin.login("13800000001");
        minePage();
        host.input("tap:#message_center_rl");
        host.input("wait:1000");
        host.input("tap:未读消息");
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("回复了你：说得好，支持！", "赞了你的评论")));
    }

    @Test
    public void aPlaceFoundByNameBecomesTheUsersCommunity() throws Exception {
        MineLogin.login("13900000005");
        open(MineEditActivity.class, "tap:常住小区", "type:#et_keyword=小区", "wait:500");
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("翟营小区", "联盟小区")));
        host.input("tap:翟营小区");
        host.settle(1500);
        assertEquals(MineEditActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("翟营小区"));
    }

    @Test
    public void feedbackIsSentAndItsThreadShowsTheReply() throws Exception {
        MineLogin.login("13800000001");
        assertTrue(open(FeedBackList.class).contains("希望增加夜间模式"));
        host.input("tap:希望增加夜间模式");
        assertTrue(host.texts().contains("感谢建议，夜间模式已在设置中上线。"));
        host.input("back");
        host.input("tap:我要反馈");
        host.input("type:#editText=视频播放时希望能显示字幕");
        host.input("tap:提交");
        JSONObject list = MineLogin.post("myfeedback_list.do", new JSONObject().put("token", MyApplication.getUserToken()));
        assertTrue(list.toString(), list.toString().contains("视频播放时希望能显示字幕"));
    }

    @Test
    public void settingsLogOutAndPushSettingsAreStored() throws Exception {
        String userId = MineLogin.login("13900000008");
        open(PushSettingActivity.class);
        host.top().findViewById(R.id.btn_push_news).performClick();
        host.settle(1500);
        JSONObject push = MineLogin.post("gateway/user/v1/getUserPushInfo", new JSONObject().put("userId", userId));
        assertEquals("0", push.getJSONObject("data").getString("newsSet"));

        String token = MyApplication.getUserToken();
        open(SettingActivity.class, "tap:退出登录", "tap:确定");
        assertFalse(CommonAppUtil.isLogin());
        JSONObject check = MineLogin.post("gateway/user/v1/checkTokenIsValid", new JSONObject().put("token", token));
        assertEquals(500, check.getInt("code"));
    }

    @Test
    public void digitalNewspaperShowsPagesAndContents() throws Exception {
        MyApplication.getInstance().initUninqe(); // the app's Volley queue, set up after the privacy consent
        open(MineNewsPaperActivityV8.class);
        host.top().findViewById(R.id.iv_newspaper).performClick();
        host.settle(2500);
        assertTrue(host.texts().toString(), host.texts().contains("版面 01版"));
        host.input("tap:目录");
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("第01版：要闻", "全省重点项目集中开工", "第02版：经济")));
        host.input("tap:全省重点项目集中开工");
        host.settle(1500);
        assertEquals(DitigalDetailActivity.class, host.top().getClass());
        // the article's content id: paper type, the paper's date, page, article
        assertTrue(loaded(), loaded().matches(URLUtil.getInstance().SERVER_FONT_URL + "shares/paper/qlwbPaper/1-\\d{8}-01-1"));
    }

    @Test
    public void aNewspaperRowReboundWhileItsPictureLoadsShowsNoOtherPaper() throws Exception {
        open(MineNewsPaperActivityV8.class);
        NewsPaperBean first = new NewsPaperBean(), second = new NewsPaperBean();
        first.setPaperImg1("https://img.example/img/news2.png?rebound");
        second.setPaperImg1("https://img.example/img/none.png"); // a paper whose cover is missing
        RecyclerView list = host.top().findViewById(R.id.rv_newspaper);
        NewsPaperAdapter adapter = new NewsPaperAdapter(host.top(), List.of(first, second));
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // laid out: the first cover is on its way
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        adapter.onBindViewHolder(row, 1);
        host.settle(1500);
        assertNull(((ImageView) row.itemView.findViewById(R.id.iv_newspaper)).getDrawable());
    }

    @Test
    public void newspaperMenuOpensTheDigitalPapersWebPage() throws Exception {
        open(MineNewsPaperActivity.class, "tap:#item_digital_newspaper");
        assertEquals("http://news.example/dingbaofangshi.htm", host.top().getIntent().getStringExtra("url"));
    }

    @Test
    public void invitePrivacyAndLevelHelpPagesLoad() throws Exception {
        MineLogin.login("13900000015");
        minePage();
        host.input("tap:#iv_user_invitation");
        host.settle(1500);
        assertEquals(InviteActivity.class, host.top().getClass());
        assertEquals(Constants.INVITE_SHARE_URL + MyApplication.getUserToken(), loaded());
        open(SettingActivity.class, "tap:#tv_privacy_policy");
        assertEquals(UserPrivacyWebBrowser.class, host.top().getClass());
        assertEquals("http://static.news.example/protocol/privacykk.html", loaded());
        open(LevelActivity.class, "tap:#moreInfoBtn");
        assertEquals(LevelDescriptionActivity.class, host.top().getClass());
        assertEquals(URLUtil.GRADLE_HELP, loaded());
    }

    private String loaded() {
        return shadowOf((WebView) host.top().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void favouritesHistoryAndSubscriptionsList() throws Exception {
        MineLogin.login("13800000001");
        // the picture loader the subscription rows use, as the app sets it up once the user consents
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(MyApplication.getInstance()));
        assertTrue(open(MyCollectActivity.class).containsAll(List.of("全省重点项目集中开工 总投资超千亿元", "冬季供暖全面启动 各地保障群众温暖过冬")));
        // what the article screen keeps of a news item read (its NewsTextObject)
        ViewHistoryManager.saveHistory("1023", 1, new JSONObject().put("title", "读过的一条新闻").toString());
        assertTrue(open(ViewHistoryActivity.class).contains("读过的一条新闻"));
        host.input("tap:编辑");
        host.input("tap:清空");
        host.input("tap:删除");
        assertFalse(host.texts().contains("读过的一条新闻"));
        assertTrue(open(MineSubscribeActivityNew.class).containsAll(List.of("文化周刊", "财经观察")));
    }

    @Test
    public void aCollectedVoiceItemIsListedInTheFavourites() throws Exception {
        MineLogin.login("13900004502");
        MineLogin.post("news_collect_v2.do", new JSONObject().put("token", MyApplication.getUserToken())
                .put("newsids", "1028").put("operateid", "1"));
        assertTrue(host.texts().toString(), open(MyCollectActivity.class).contains("语音播报：省运会闭幕 多项纪录被刷新"));
    }

    @Test
    public void creditShopOpensTheUsersMall() throws Exception {
        String userId = MineLogin.login("13900000009");
        open(CreditShopActivity.class);
        WebView web = host.top().findViewById(R.id.credit_shop_web);
        assertEquals("https://shop.example/creditmall/index.html?userId=" + userId, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void enterAsksALoggedOutUserToLogIn() throws Exception {
        open(EnterActivity.class, "tap:记者入驻");
        assertTrue(host.texts().toString(), host.texts().contains("去登录"));
    }
    @Test
    public void aVolunteerEntersTheirOwnCentre() throws Exception {
        MyApplication.getInstance().delayInit(); // a consented user: the centre shows pictures
        MineLogin.login("13800002004");
        open(EnterActivity.class, "tap:志愿者入驻", "wait:2000");
        assertTrue(host.texts().toString(), host.texts().contains("志愿者赵红"));
    }

    @Test
    public void notificationsAndPushMessagesAreListed() throws Exception {
        MineLogin.login("13800000001");
        assertTrue(open(NotificationActivity.class).containsAll(List.of("新版本 2.5.6 已发布：新闻频道可自定义排序。", "城市马拉松志愿者招募开始报名啦。")));
        assertTrue(open(NewsNotificationListActivity.class).containsAll(List.of("全省重点项目集中开工 总投资超千亿元", "城市马拉松志愿者招募")));
    }

    @Test
    public void reportersWorkspaceButtonOpensItsPage() throws Exception {
        MineLogin.login("13800000002");
        NewMinePage page = minePage();
        host.input("tap:工作台");
        // the grid's fourth button, as the user taps it
        GridView grid = page.getContentView().findViewById(R.id.work_menu_gridview);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        host.settle(1500);
        assertEquals(WebViewActivityV9.class, host.top().getClass());
        WebView web = host.top().findViewById(R.id.webView);
        assertEquals("https://www.newsapp.example/workbench/clues.html?token=" + MyApplication.getUserToken(), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void walletLogAndShopPagesLoad() throws Exception {
        MineLogin.login("13800000001");
        assertTrue(open(BalanceDetailActivity.class).containsAll(List.of("邀请好友奖励", "+2.00", "提现", "-2.00")));
        open(YouzanActivity.class);
        com.tencent.smtt.sdk.WebView shop = host.top().findViewById(R.id.view);
        assertTrue(shop.getUrl(), shop.getUrl().startsWith("https://shop.example/wscshop/showcase/homepage"));
        assertTrue(open(AboutMineActivity.class).contains("version 2.5.6"));
    }
    @Test
    public void privacySettingsClearTheUsersDataAfterTwoConfirmations() throws Exception {
        String userId = MineLogin.login("13900000010");
        String token = MyApplication.getUserToken();
        open(UserPrivacyActivity.class, "tap:清除个人信息", "tap:确定清除", "tap:确定清除");
        assertFalse(CommonAppUtil.isLogin());
        assertEquals(404, MineLogin.post("gateway/user/v1/getUserInfo", new JSONObject().put("id", userId)).getInt("code"));
        assertEquals(500, MineLogin.post("gateway/user/v1/checkTokenIsValid", new JSONObject().put("token", token)).getInt("code"));
    }

    @Test
    public void aFeedbackThreadShowsThePicturesOfEveryReplyThatHasThem() throws Exception {
        MineLogin.login("13900004511");
        String token = MyApplication.getUserToken();
        String feedid = MineLogin.post("feedback_add.do", new JSONObject().put("token", token).put("content", "首页加载有点慢"))
                .getJSONObject("data").getString("content_id");
        for (int i = 1; i <= 8; i++) {
            JSONObject reply = new JSONObject().put("token", token).put("feedid", feedid).put("content", (i > 6 ? "附图" : "补充") + "说明" + i);
            if (i > 6) {
                reply.put("imglist", new org.json.JSONArray().put(new JSONObject().put("imgbase64", "https://img.example/img/service1.png")));
            }
            MineLogin.post("usereply_feedback.do", reply);
        }
        open(FeedBackList.class, "tap:首页加载有点慢", "wait:1500", "swipe:up", "swipe:up");
        // scrolled to the newest replies, the rows that showed the replies without pictures show them
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.recyclerView);
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView text = row.findViewById(R.id.fb_reply_content);
            if (text != null && text.getText().toString().startsWith("附图")) {
                assertEquals(text.getText().toString(), View.VISIBLE, row.findViewById(R.id.reply_gridview).getVisibility());
                shown++;
            }
        }
        assertTrue(shown > 0);
    }
}
