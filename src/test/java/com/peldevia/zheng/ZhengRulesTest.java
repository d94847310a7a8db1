package com.peldevia.zheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.peldevia.zheng.module.home.MFragmentActivity;
import com.peldevia.zheng.module.login.LoginActivity;
import com.peldevia.zheng.util.StringUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import backend.Backend;
import cn.pelvovan.zonglan.Start;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The rules the back office's jobs rest on: a message's handling goes step by step (the server
 * refuses a step out of turn or by a department that does not hold the message), codes and
 * passwords are checked, an expired login sends the user to the login screen, and the rich text
 * editor's HTML is split around its pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZhengRulesTest {

    static final String SERVER = "https://api.sunny-gov.example/";

    static JSONObject post(String token, String path, String json) throws Exception {
        Backend.start();
        Request request = new Request.Builder().url(SERVER + path).header("token", token)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    static String token(String account, String password) throws Exception {
        return post("", "api/auth/jwt/officelogin", "{\"userName\":\"" + account + "\",\"password\":\"" + password + "\"}")
                .getJSONObject("data").getString("accessToken");
    }

    static int code(JSONObject answer) throws Exception {
        return answer.getInt("statusCode");
    }

    @Test
    public void aMessageIsHandledStepByStepByTheDepartmentThatHoldsIt() throws Exception {
        String dept = token("jiaotong", "jt123456");
        String other = token("zhujian", "zj123456");
        String admin = token("admin", "admin123");
        String held = "{\"mhId\":\"5005\"}"; // waiting for 市住房和城乡建设局
        assertEquals(500, code(post(dept, "api/system/messageOpreation/messageAcceptance", "{\"mhId\":\"5005\"}")));
        assertEquals(500, code(post(other, "api/system/messageOpreation/setMessageReply", "{\"mhId\":\"5005\",\"replyContent\":\"x\"}")));
        assertEquals(200, code(post(other, "api/system/messageOpreation/messageAcceptance", "{\"mhId\":\"5005\"}")));
        assertEquals(500, code(post(other, "api/system/messageOpreation/messageAcceptance", held)));
        assertEquals(500, code(post(other, "api/system/messageOpreation/setMessageClose", held)));
        assertEquals(500, code(post(other, "api/system/messageOpreation/setMessageReply", "{\"mhId\":\"5005\",\"replyContent\":\" \"}")));
        assertEquals(200, code(post(other, "api/system/messageOpreation/setMessageReply", "{\"mhId\":\"5005\",\"replyContent\":\"已责令夜间停工\"}")));
        assertEquals(200, code(post(other, "api/system/messageOpreation/setMessageClose", "{\"mhId\":\"5005\",\"typeAcore\":1}")));
        // the centre concludes only once every reply has been reviewed
        assertEquals(500, code(post(admin, "api/system/messageOpreation/setConcludeMessageAdmin", held)));
        assertEquals(200, code(post(admin, "api/system/messageOpreation/setMessageReplyApproveState", "{\"replyId\":\"5005-1\",\"approveState\":1}")));
        assertEquals(200, code(post(admin, "api/system/messageOpreation/setConcludeMessageAdmin", held)));
        JSONObject detail = post(admin, "api/system/cptMessage/getMoveMessageDetail", held).getJSONObject("data");
        assertEquals(99, detail.getInt("status"));
        assertEquals("已办结", detail.getString("statusName"));
    }

    @Test
    public void aPublishedMessageWaitsForTheCentreWithItsPictures() throws Exception {
        String user = token("13900000004", "wang1234");
        String publish = "{\"msgType\":\"1004\",\"msgTitle\":\"%s\",\"msgContent\":\"西苑社区门口井盖缺失\",\"cityCode\":\"1102\","
                + "\"countyCode\":\"110201\",\"place\":\"西苑社区\",\"fileIdStr\":\"%s\"}";
        assertEquals("留言标题字数在10-25之间", post(user, "api/system/appWechat/wechatPublishMessage",
                String.format(publish, "井盖缺失", "")).getString("message"));
        assertEquals(200, code(post(user, "api/system/appWechat/wechatPublishMessage", String.format(publish, "西苑社区门口井盖缺失请尽快修复", "none.jpg"))));
        JSONObject row = post(token("admin", "admin123"), "api/system/adminMessage/getAdminPendingMessage", "{\"keywords\":\"井盖\"}")
                .getJSONArray("data").getJSONObject(0);
        assertEquals("待核转", row.getString("statusName"));
        assertEquals(0, row.getJSONArray("pictureList").length());
    }

    @Test
    public void codesPasswordsAndTokensAreChecked() throws Exception {
        assertEquals(500, code(post("", "api/auth/jwt/officelogin", "{\"userName\":\"admin\",\"password\":\"admin\"}")));
        assertEquals(500, code(post("", "api/system/sms/sendSMS", "{\"mobilePhone\":\"13800000001\",\"smsType\":\"1\"}")));
        assertEquals(500, code(post("", "api/system/sms/sendSMS", "{\"mobilePhone\":\"1390000\",\"smsType\":\"1\"}")));
        assertEquals(200, code(post("", "api/system/sms/sendSMS", "{\"mobilePhone\":\"13900000031\",\"smsType\":\"1\"}")));
        String code = Backend.smsCode("13900000031");
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", post("", "api/system/regist/registUser",
                "{\"mobilePhone\":\"13900000031\",\"verifyCode\":\"" + wrong + "\",\"password\":\"abc12345\"}").getString("message"));
        String register = "{\"mobilePhone\":\"13900000031\",\"verifyCode\":\"" + code + "\",\"password\":\"abc12345\"}";
        assertEquals(200, code(post("", "api/system/regist/registUser", register)));
        assertEquals("请先获取验证码", post("", "api/system/regist/registUser", register).getString("message"));
        String user = token("13900000004", "wang1234");
        assertEquals("原密码错误", post(user, "api/system/password/moveChangePassword",
                "{\"oldPassword\":\"x\",\"newPassword\":\"abcdef12\",\"confirmPassword\":\"abcdef12\"}").getString("message"));
        assertEquals("两次输入的新密码不一致", post(user, "api/system/password/moveChangePassword",
                "{\"oldPassword\":\"wang1234\",\"newPassword\":\"abcdef12\",\"confirmPassword\":\"abcdef13\"}").getString("message"));
        assertEquals(40301, code(post("not-a-token", "api/system/messageOpreation/getListQuantity", "{}")));
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() throws Exception {
        Start.Host host = new Start.Host();
        host.start(MFragmentActivity.class.getName(), new Bundle());
        host.settle(1500);
        assertEquals(LoginActivity.class, host.top().getClass());
    }

    @Test
    public void theEditorsHtmlIsSplitAroundItsPictures() {
        String html = "<p>路面已修复</p><img src=\"https://x.example/a.png\"/>完工<img src='b.png'>";
        assertEquals(Arrays.asList("<p>路面已修复</p>", "<img src=\"https://x.example/a.png\"/>", "完工", "<img src='b.png'>"),
                StringUtils.cutStringByImgTag(html));
        assertEquals(Arrays.asList("https://x.example/a.png", "b.png"), StringUtils.getTextFromHtml(html, true));
        assertEquals(Arrays.asList("路面已修复", "完工"), StringUtils.getTextFromHtml(html, false));
        assertFalse(StringUtils.getImgSrc("no picture") != null);
    }
}
