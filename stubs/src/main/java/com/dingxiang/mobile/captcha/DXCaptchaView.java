// Stand-in for the DingXiang captcha SDK (com.dingxiang.mobile.captcha.DXCaptchaView, not served): the captcha view.
// Without DingXiang's service the page is a plain slider drawn here; finishing the user's gesture on it (a slide or a
// tap) answers DXCAPTCHA_SUCCESS with a one-time token made here, nothing answers before the user acts.
package com.dingxiang.mobile.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DXCaptchaView extends WebView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String appId;
    private DXCaptchaListener listener;
    private String hint = "拖动一下";
    private boolean passed;

    public DXCaptchaView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (56 * density));
        setWillNotDraw(false);
    }

    public void init(String appId) {
        this.appId = appId;
    }

    /**
     * customLanguage.init_inform: the slider's hint (a "shwo_" prefix marks it shown)
     */
    public void initConfig(Map<String, Object> config) {
        Object language = config == null ? null : config.get("customLanguage");
        if (language instanceof Map && ((Map<?, ?>) language).get("init_inform") != null) {
            hint = String.valueOf(((Map<?, ?>) language).get("init_inform")).replaceFirst("^shwo_", "");
        }
    }

    public void startToLoad(DXCaptchaListener listener) {
        this.listener = listener;
        passed = false;
        invalidate();
    }

    public void destroy() {
        listener = null;
        super.destroy();
    }

    /**
     * Under Robolectric a WebView keeps no frame from layout, so touches can't find it: the area it is placed in takes
     * them for it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getWidth() == 0 && getParent() instanceof android.view.View) {
            ((android.view.View) getParent()).setOnTouchListener((v, event) -> onTouchEvent(event));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (56 * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 8 * density;
        paint.setColor(passed ? Color.parseColor("#2E7D32") : Color.parseColor("#E0E0E0"));
        canvas.drawRect(pad, pad, getWidth() - pad, getHeight() - pad, paint);
        paint.setColor(Color.parseColor("#1565C0"));
        float knob = getHeight() - 2 * pad;
        float left = passed ? getWidth() - pad - knob : pad;
        canvas.drawRect(left, pad, left + knob, pad + knob, paint);
        paint.setColor(passed ? Color.WHITE : Color.parseColor("#333333"));
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(passed ? "验证通过" : hint, getWidth() / 2f, getHeight() / 2f + 5 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !passed && listener != null) {
            passed = true;
            invalidate();
            Map<String, String> data = new HashMap<>();
            data.put("token", (appId == null ? "" : appId + ":") + UUID.randomUUID());
            listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_SUCCESS, data);
        }
        return true;
    }
}
