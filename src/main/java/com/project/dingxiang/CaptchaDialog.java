/*
 * Shows a captcha view in a dialog without a title bar. Callers call init with the app id, style
 * map and width percent, and set the listener, before show. show sizes the window and starts
 * loading. dismiss also calls destroy on the view.
 */
package com.project.dingxiang;

import android.content.Context;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import com.dingxiang.mobile.captcha.DXCaptchaListener;
import com.dingxiang.mobile.captcha.DXCaptchaView;

import java.util.HashMap;

/**
 * 顶象滑动验证的对话框：init 给出应用与样式后 show，验证过程的事件交给 setListener 的监听
 */
public class CaptchaDialog extends Dialog {
    private final DXCaptchaView captchaView;
    private DXCaptchaListener listener;
    private int widthPercent = 100;

    public CaptchaDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, which runs next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        captchaView = new DXCaptchaView(context);
        setContentView(captchaView);
    }

    public void setListener(DXCaptchaListener listener) {
        this.listener = listener;
    }

    /**
     * @param appId        顶象应用 AppID
     * @param config       样式与文案（customStyle、customLanguage、language）
     * @param widthPercent 对话框宽度占屏幕宽度的百分比
     */
    public void init(String appId, HashMap<String, Object> config, int widthPercent) {
        captchaView.init(appId);
        captchaView.initConfig(config);
        this.widthPercent = widthPercent;
    }

    @Override
    public void show() {
        super.show();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // The width is a share of the screen width, multiplied before dividing: 1080 px at 80
        // percent gives 1080 * 80 / 100 = 864 px.
        getWindow().setLayout(metrics.widthPixels * widthPercent / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view gets the listener held at this moment, so a later setListener call does not
        // reach this load.
        captchaView.startToLoad(listener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        captchaView.destroy();
    }
}
