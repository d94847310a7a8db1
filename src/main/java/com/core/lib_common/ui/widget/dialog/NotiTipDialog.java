/*
 * Asks the user to turn on notifications. checkTip does nothing while notifications are enabled.
 * Otherwise it shows the dialog, unless the close button was tapped earlier on the same date. The
 * layout is inflated in the constructor and attached in onCreate, where the window is also sized.
 * Either button dismisses the dialog first. Close records today's date, and the other button opens
 * the system notification settings.
 */
package com.core.lib_common.ui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.lib_common.R;
import com.core.utils.DateUtils;
import com.core.utils.SPHelper;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.NotificationUtils;

import java.util.Date;

public class NotiTipDialog extends AlertDialog implements View.OnClickListener {

    View view;
    TextView noti_tip_btn;
    ImageView noti_tip_close;

    public NotiTipDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        initView();
    }

    private void configDialog() {
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is five sixths of the screen width. For example, 1080 px gives 1080*5/6 = 900
        // px. Multiplying first means integer division drops less than one pixel.
        lp.width = AppContextUtils.getScreenWidth() * 5 / 6;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // With a transparent window background, the theme's default background does not draw
        // behind the inflated layout.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    private void initView() {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_noti_tip, null);
        noti_tip_btn = view.findViewById(R.id.noti_tip_btn);
        noti_tip_close = view.findViewById(R.id.noti_tip_close);
        noti_tip_btn.setOnClickListener(this);
        noti_tip_close.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == R.id.noti_tip_close) {
            // The stored value is the current date in DateUtils.PATTERN_DATE. checkTip formats
            // today the same way, so the prompt stays hidden until that string changes on a later
            // date.
            SPHelper.put("noti_close", DateUtils.INSTANCE.getDateFormatString(new Date().getTime(), DateUtils.PATTERN_DATE));
        } else if (v.getId() == R.id.noti_tip_btn) {
            NotificationUtils.openNotificationSettings( getContext());
        }

    }


    public void checkTip() {
        if (NotificationUtils.isNotificationEnabled(getContext())) {
            return;
        }
        String closed = SPHelper.getString("noti_close", "");
        String today = DateUtils.INSTANCE.getDateFormatString(new Date().getTime(), DateUtils.PATTERN_DATE);
        if (!today.equals(closed)) {
            show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        configDialog();
    }

}
