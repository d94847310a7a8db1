/*
 * Shows short toast messages through one shared Toast instance, which is created lazily with a
 * bottom position 200dp up and then reused for each later message. Each call inflates a new body
 * view, puts the message text in it and sets it on the shared toast before showing it.
 */
package com.project.module_home.subscribeview.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.project.common.base.MyApplication;
import com.project.common.utils.CommonAppUtil;
import com.project.module_home.R;

/**
 * 自定义Toast，防止多次提示
 */
public class CustomToastTool {

    /**
     * Static, so every caller in the process shares this one toast.
     */
    private static Toast toast = null;

    public static void showToast(Object msg) {
        if (toast == null) {
            toast = new Toast(MyApplication.getInstance());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, CommonAppUtil.dip2px(MyApplication.getInstance(), 200));
        }

        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_toast_body, null);
        TextView tvToast = view.findViewById(R.id.tv_toast);
        // Concatenating with an empty string turns any object into text, and a null message shows
        // as "null".
        tvToast.setText(msg + "");

        toast.setView(view);

        toast.show();

    }

}
