/*
 * A full-screen popup offering two submission routes and two ways to close. Construction inflates
 * the layout, makes this class the click handler for four views, and makes the window focusable
 * and dismissible by an outside touch. show() turns clipping off and, via reflection, lays the
 * window out over the status bar before placing it at the bottom. A click either navigates by
 * ARouter path and then dismisses, or only dismisses. The article route first requires a bound
 * mobile number.
 */
package com.project.module_home.lifecicleview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;

import java.lang.reflect.Field;

public class ShareSubmitPopup extends PopupWindow implements View.OnClickListener {

    private View rootView;
    private Context mContext;

    public ShareSubmitPopup(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.ppw_submit_share, null);
        rootView.findViewById(R.id.open_from_share).setOnClickListener(this);
        rootView.findViewById(R.id.open_from_article).setOnClickListener(this);
        rootView.findViewById(R.id.tv_dismiss).setOnClickListener(this);
        rootView.findViewById(R.id.cancel).setOnClickListener(this);

        setContentView(rootView);
        // A background drawable is set so outside-touch dismissal takes effect; older Android
        // releases ignore outside touches on a PopupWindow without one.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
    }

    public void show() {
        // Clipping is disabled so the window may extend past the screen bounds into the status bar
        // area, which the reflection call below requests.
        setClippingEnabled(false);
        fitPopupWindowOverStatusBar(true);
        this.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void fitPopupWindowOverStatusBar(boolean needFullScreen) {
        // The private mLayoutInScreen flag is written only on API 21 and up. If the field is
        // missing or inaccessible, the stack trace is printed and the popup still shows, only
        // without the over-status-bar layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field mLayoutInScreen;
            try {
                mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, needFullScreen);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.open_from_share) {
            ARouter.getInstance().build("/module_intelligence/InformationSubmitActivity")
                    .withBoolean("need", true).withInt("type", 2).navigation();
            dismiss();
        } else if (i == R.id.open_from_article) {
            String getUserMobile = MyApplication.getUserMobile();
            Log.i("getUserMobile", "" + !TextUtils.isEmpty(getUserMobile));
            // Both an empty value and the literal text "null" count as no bound number. The toast
            // shows and the popup stays open, because the return skips dismiss().
            if (TextUtils.isEmpty(getUserMobile) || "null".equals(getUserMobile)) {
                ToastTool.showToast("请先绑定手机号");
                return;
            }
        ARouter.getInstance().build("/module_intelligence/ArticlesSubmitActivity").navigation();
            dismiss();
        } else if (i == R.id.tv_dismiss || i == R.id.cancel) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The cast requires the context to be an Activity, or it throws ClassCastException.
        // Dismissal happens only while the popup is showing and the activity is not finishing, so
        // repeated calls or calls during teardown do nothing.
        if (mContext != null && !((Activity) mContext).isFinishing() && isShowing()) {
            super.dismiss();
        }
    }
}
