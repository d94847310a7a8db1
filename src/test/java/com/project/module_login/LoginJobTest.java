/*
 * Runs the SMS-code login of LoginActivity. openAndRequestCode opens the screen by a route, types
 * the number, asks for a code and slides the captcha, then checks that the backend holds a code
 * for that number. Each test then accepts the terms and enters the code, or enters a wrong one,
 * and checks the screen's result code, the login state and what was stored.
 */
package com.project.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.project.common.base.MyApplication;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.module_login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.pelvovan.zonglan.Start;

/**
 * Login by SMS code (AR /module_login/LoginActivity) against the backend stand-in: the captcha slide sends the code,
 * the user types the code the phone received. MyApplication.onTerminate resets ARouter after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Shared by all three tests; each one requests a fresh code for it.
     */
    private static final String MOBILE = "13912345678";

    private Start.Host openAndRequestCode(String route) throws Exception {
        Start.Host host = new Start.Host();
        host.start(route, new Bundle());
        // Both routes used here must open LoginActivity.
        assertTrue(host.top() instanceof LoginActivity);
        host.input("type:#et_phone_num=" + MOBILE);
        host.input("tap:获取验证码");
        host.input("swipe:right"); // the captcha slide
        assertNotNull("the stand-in texted a code", backend.Backend.smsCode(MOBILE));
        return host;
    }

    @Test
    public void theTextedCodeLogsInAndTheScreenReturnsToItsCaller() throws Exception {
        Start.Host host = openAndRequestCode("/module_login/LoginActivity");
        Activity login = host.top();
        host.input("tap:我已阅读并同意");
        host.input("type:#et_securitycode=" + backend.Backend.smsCode(MOBILE)); // six digits submit by themselves
        host.settle(2000);
        assertTrue(login.isFinishing());
        // Opened by the app's own route, the screen answers with result code 1, not RESULT_OK
        // (-1).
        assertEquals(1, shadowOf(login).getResultCode());
        assertTrue(CommonAppUtil.isLogin1());
        assertEquals(MOBILE, SharePrefUtil.getString(login, "mobile", ""));
        // A new user's name is 用户 followed by the last four digits of the number: 5678 here.
        assertEquals("用户5678", MyApplication.getInstance().getUserInfo().getName());
    }

    /** Started by the other app's route (zonglan://app/login/LoginActivity), whose callers read RESULT_OK, it answers that. */
    @Test
    public void theOtherAppsRouteIsAnsweredWithResultOk() throws Exception {
        Start.Host host = openAndRequestCode("zonglan://app/login/LoginActivity");
        Activity login = host.top();
        host.input("tap:我已阅读并同意");
        host.input("type:#et_securitycode=" + backend.Backend.smsCode(MOBILE));
        host.settle(2000);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void aWrongCodeOrNoConsentToTheTermsLogsNobodyIn() throws Exception {
        Start.Host host = openAndRequestCode("/module_login/LoginActivity");
        Activity login = host.top();
        String code = backend.Backend.smsCode(MOBILE);
        // Picks a six-digit code that is sure to differ from the one sent.
        String wrong = code.equals("000000") ? "111111" : "000000";
        host.input("type:#et_securitycode=" + wrong); // terms not accepted yet: nothing is sent
        assertEquals("请先勾选上方的用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        host.input("tap:我已阅读并同意");
        host.input("tap:登录");
        host.settle(1000);
        // With the terms accepted, 登录 sends the wrong code and the server refuses it.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(CommonAppUtil.isLogin());
    }
}
