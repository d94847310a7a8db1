package cn.pelvovan.zonglan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.pelvovan.zonglan.push.NotificationMgr;
import cn.pelvovan.zonglan.push.getui.PushDataUtil;

import com.igexin.sdk.PushConsts;
import com.igexin.sdk.PushManager;
import com.project.common.utils.SharePrefUtil;
import com.project.module_home.common.ArticleJobTest;
import com.project.module_home.common.NewsNormalDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A push reaching the app the way Getui's SDK hands it on, and a link from outside (SkipActivity's deep link), both
 * for a user who has agreed and seen the guides. MyApplication.onTerminate resets ARouter after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinkJobTest {

    private static Start.Host returningUser() throws ReflectiveOperationException {
        // a fresh process: NotificationMgr keeps the first context it is given for the process's life
        java.lang.reflect.Field kept = NotificationMgr.class.getDeclaredField("notificationMgr");
        kept.setAccessible(true);
        kept.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveBoolean(app, "agree_protocol", true);
        SharePrefUtil.saveBoolean(app, "isShowGuide", true);
        SharePrefUtil.saveBoolean(app, "isShowYD", true);
        return new Start.Host();
    }

    /** The title of the article that the detail sent its page (assets/news.html), which shows it. */
    private static String sentTitle(Start.Host host) throws Exception {
        JSONObject news = new ArticleJobTest.Page(host).message("sendNewsDataToPage");
        return new JSONObject(news.getString("data")).getJSONObject("data").getString("title");
    }

    /** What Getui's SDK does with a transmitted message: it starts the receiver service the app registered. */
    private static void push(Start.Host host, String json) {
        Class<?> receiver = PushManager.getInstance().getPushIntentService();
        assertNotNull("the app registered its receiver", receiver);
        host.app.startService(new Intent(host.app, receiver).putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA)
                .putExtra("taskid", "t1").putExtra("messageid", "m1").putExtra("payload", json.getBytes(StandardCharsets.UTF_8)));
        host.settle(500);
    }

    @Test
    public void aNewsPushShowsANotificationThatOpensTheArticle() throws Exception {
        Start.Host host = returningUser().launch();
        host.input("wait:4000"); // the splash
        assertTrue(host.top() instanceof Main);
        push(host, "{\"newsId\":\"1024\",\"newsType\":\"1\",\"newsTitle\":\"冬季供暖全面启动 各地保障群众温暖过冬\"}");

        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(nm).getNotification(1024);
        assertNotNull(shown);
        assertEquals("冬季供暖全面启动 各地保障群众温暖过冬", shadowOf(shown).getContentText().toString());
        assertEquals("1024", PushDataUtil.getPushObjs(host.app).get(0).newsId);

        shown.contentIntent.send(); // the user taps it
        host.settle(2000);
        assertTrue(host.top() instanceof NewsNormalDetailActivity);
        assertEquals("1024", host.top().getIntent().getStringExtra("newsid"));
        assertEquals("冬季供暖全面启动 各地保障群众温暖过冬", sentTitle(host));
    }

    @Test
    public void onlyContentPushesAreKeptAndUnknownKindsAreNotShown() throws Exception {
        Start.Host host = returningUser().launch();
        push(host, "{\"newsId\":\"1023\",\"newsType\":\"1\",\"newsTitle\":\"小王赞了你发布的内容\"}");
        push(host, "{\"newsId\":\"77\",\"newsType\":\"999\",\"newsTitle\":\"未知\"}");
        push(host, "{\"newsId\":\"1022\",\"newsType\":\"2\",\"newsTitle\":\"图集\"}");
        push(host, "{\"newsId\":\"1022\",\"newsType\":\"2\",\"newsTitle\":\"图集（更新）\"}");
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull("a like is shown", shadowOf(nm).getNotification(1023));
        assertEquals(null, shadowOf(nm).getNotification(77));
        List<cn.pelvovan.zonglan.obj.PushObject> kept = PushDataUtil.getPushObjs(host.app);
        assertEquals("the like is not kept, the gallery once", 1, kept.size());
        assertEquals("图集（更新）", kept.get(0).newsTitle);
    }

    @Test
    public void aLinkFromOutsideOpensItsArticleOverMain() throws Exception {
        Start.Host host = returningUser();
        host.start("zonglan://skip?newsid=1024&newstype=1", new Bundle());
        host.input("wait:4000"); // the splash over them
        assertTrue(host.top() instanceof NewsNormalDetailActivity);
        assertEquals("冬季供暖全面启动 各地保障群众温暖过冬", sentTitle(host));
        host.input("back");
        assertTrue(host.top() instanceof Main);
    }

    @Test
    public void aLinkWithoutANewsTypeOpensMain() throws Exception {
        Start.Host host = returningUser();
        Main.isRunning = false; // a fresh process: no Main yet
        host.start("zonglan://skip?newsid=1024", new Bundle());
        host.input("wait:4000"); // the splash
        assertTrue(String.valueOf(host.top()), host.top() instanceof Main);
    }

    @Test
    public void anAppLinkWithAParamOpensItsDetailFromMain() throws Exception {
        Start.Host host = returningUser();
        host.start("zonglan://main?param=" + android.net.Uri.encode("{\"newsType\":\"1\",\"newsId\":\"1024\"}"), new Bundle());
        host.settle(3000);
        assertTrue(String.valueOf(host.top()), host.top() instanceof NewsNormalDetailActivity);
        assertEquals("冬季供暖全面启动 各地保障群众温暖过冬", sentTitle(host));
    }
}
