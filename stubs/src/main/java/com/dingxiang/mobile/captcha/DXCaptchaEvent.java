// Stand-in for the DingXiang captcha SDK (com.dingxiang.mobile.captcha, not served): outcomes of a captcha.
package com.dingxiang.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_SUCCESS, DXCAPTCHA_FAIL
}
