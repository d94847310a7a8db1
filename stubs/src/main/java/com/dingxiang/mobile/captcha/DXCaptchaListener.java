// Stand-in for the DingXiang captcha SDK (com.dingxiang.mobile.captcha, not served): receives the captcha's outcome.
package com.dingxiang.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(WebView view, DXCaptchaEvent event, Map<String, String> data);
}
