/*
 * Shows a full-width wheel picker anchored at the bottom, with cancel and confirm buttons. The
 * caller fills the wheel with setData and may preselect a row with setSelectedPosition. Confirm
 * passes the wheel's current position to the listener and closes the dialog, while cancel closes
 * it without a callback.
 */
package com.project.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.itheima.wheelpicker.WheelPicker;
import com.project.common.R;
import com.project.common.utils.ScreenUtils;

import java.util.List;

public class BottomWheelDialog extends Dialog {
    private WheelPicker wheel_picker;
    private TextView bot_cancel_btn;
    private TextView bot_sure_btn;
    private OnSelectListener mListener;

    public BottomWheelDialog(@NonNull Context context, OnSelectListener listener) {
        super(context, R.style.dialog_custom);
        mListener = listener;
        setContentView(R.layout.dlg_bottom_selector);
        initView();
    }

    private void initView() {
        wheel_picker = findViewById(R.id.wheel_picker);
        bot_cancel_btn = findViewById(R.id.bot_cancel_btn);
        bot_sure_btn = findViewById(R.id.bot_sure_btn);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Only the width is changed, to the screen width, and gravity keeps the window at the
        // bottom.
        params.width = ScreenUtils.getScreenWidth();
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        win.setAttributes(params);
        win.setWindowAnimations(R.style.pop_window_bottom_anim);

        bot_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        bot_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is read only when a listener is set, and the dialog closes
                    // either way.
                    int select = wheel_picker.getCurrentItemPosition();
                    mListener.onSelect(select);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void setData(List<String> list) {
        if (wheel_picker != null) {
            // Lists with fewer than three items are made non-cyclic, so two items, for example,
            // will not wrap around. With three or more items, the picker's current cyclic setting
            // is left as it is.
            if (list != null && list.size() < 3)
                wheel_picker.setCyclic(false);
            wheel_picker.setData(list);
        }
    }

    public void setSelectedPosition(int position) {
        if (wheel_picker != null) {
            wheel_picker.setSelectedItemPosition(position);
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
