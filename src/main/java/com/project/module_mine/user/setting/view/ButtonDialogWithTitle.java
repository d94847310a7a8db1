/*
 * Adds a bold, centred title view to ButtonDialog through setView. It lets callers receive button
 * clicks with this subclass as the argument, by wrapping their listener in one of ButtonDialog's
 * own.
 */
package com.project.module_mine.user.setting.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.project.common.view.ButtonDialog;
import com.project.common.utils.ScreenUtils;

/**
 * A ButtonDialog with a bold title above its question.
 */
public class ButtonDialogWithTitle extends ButtonDialog {

    public interface OnButtonListener {
        void onLeftButtonClick(ButtonDialogWithTitle dialog);

        void onRightButtonClick(ButtonDialogWithTitle dialog);
    }

    private final TextView title;

    public ButtonDialogWithTitle(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#222222"));
        title.getPaint().setFakeBoldText(true);
        title.setGravity(Gravity.CENTER);
        // Only the top padding of 20 dp is set, which separates the title from the dialog's upper
        // edge.
        title.setPadding(0, ScreenUtils.dip2px(20), 0, 0);
        setView(title);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * listener must not be null: the wrapper calls it directly whenever a button is clicked.
     */
    public void setButtonListener(final OnButtonListener listener) {
        super.setButtonListener(new ButtonDialog.OnButtonListener() {
            @Override
            public void onLeftButtonClick(ButtonDialog dialog) {
                // Passes the outer dialog rather than the dialog argument, so the listener gets
                // the type that has setTitle.
                listener.onLeftButtonClick(ButtonDialogWithTitle.this);
            }

            @Override
            public void onRightButtonClick(ButtonDialog dialog) {
                listener.onRightButtonClick(ButtonDialogWithTitle.this);
            }
        });
    }
}
