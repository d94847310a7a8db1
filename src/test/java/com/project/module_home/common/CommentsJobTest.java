package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;

import com.project.common.base.MyApplication;
import com.project.common.obj.UserInfo;
import com.project.common.utils.SharePrefUtil;
import com.project.module_home.view.wheel.PushCommentAlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import cn.pelvovan.zonglan.Start;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/** Comments of a news item: the list, and a reader's new comment (CommentsActivity, backend DetailApi). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentsJobTest {

    static final String SERVER = "https://deployment.example/";

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
    }

    public static JSONObject post(String path, String json) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(SERVER + path)
                .post(RequestBody.create(json, MediaType.get("text/plain; charset=UTF-8"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** Logs the reader in with the SMS code the server sent, and keeps the session as the login screen does. */
    public static String login(String mobile) throws Exception {
        post("gateway/auth/sms/v1/code", "{\"mobile\":\"" + mobile + "\"}");
        JSONObject info = post("gateway/auth/sms/login", "{\"mobile\":\"" + mobile + "\",\"smsCode\":\"" + Backend.smsCode(mobile) + "\"}")
                .getJSONObject("data");
        MyApplication app = MyApplication.getInstance();
        SharePrefUtil.saveString(app, "TOKEN", info.getString("access_token"));
        SharePrefUtil.saveString(app, "userId", info.getString("userId"));
        UserInfo user = new UserInfo();
        user.setToken(info.getString("access_token"));
        user.setUserid(info.getString("userId"));
        user.setMobile(mobile);
        user.setNickname(info.optString("name"));
        app.setUserInfo(user);
        return info.getString("access_token");
    }

    @Test
    public void showsTheNewsCommentsAndPostsAReadersComment() throws Exception {
        Start.Host host = new Start.Host();
        login("13900000011");
        Bundle extras = new Bundle();
        extras.putString("id", "1025");
        host.start(CommentsActivity.class.getName(), extras);
        host.settle(2000);
        assertTrue(host.texts().contains("项目落地，家门口的就业机会更多了。"));
        assertTrue(host.texts().contains("热心读者: 同感！"));

        host.input("tap:#submit_comment_rl");
        host.input("type:#commentsEdit=支持重点项目建设");
        host.input("tap:#btn_commit");
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("支持重点项目建设"));
        JSONObject list = post("gateway/newscomment/news_comment_list.do", "{\"newsid\":\"1025\",\"pageno\":\"1\",\"pagesize\":\"15\"}");
        assertEquals("支持重点项目建设", list.getJSONObject("data").getJSONArray("commentlist").getJSONObject(0).getString("content"));
    }

    @Test
    public void aCommentersPictureOpensTheirCentre() throws Exception {
        MyApplication.getInstance().delayInit(); // a consented user: the centre shows pictures
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("id", "1025");
        host.start(CommentsActivity.class.getName(), extras);
        host.input("tap:#user_logo"); // the first comment's, by 热心读者
        host.settle(2000);
        assertEquals("JournalistCenterActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().toString(), host.texts().contains("热心读者") && !host.texts().contains("加载失败"));
    }

    @Test
    public void aCharacterTypedPastTheLimitIsDroppedAndTheCursorStaysAtTheEnd() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("id", "1025");
        host.start(CommentsActivity.class.getName(), extras);
        PushCommentAlertDialog dialog = new PushCommentAlertDialog(host.top()).builder().setEditStateListener();
        java.lang.reflect.Field field = PushCommentAlertDialog.class.getDeclaredField("edittxt_result");
        field.setAccessible(true);
        EditText edit = (EditText) field.get(dialog);
        edit.setText("好".repeat(200));
        edit.setSelection(200);
        edit.getText().append("好"); // the 201st character, typed at the end
        assertEquals(200, edit.getText().length());
        assertEquals(200, edit.getSelectionStart());
    }
}
