/*
 * Extends ButtonDialog with a bold, centred title view added through setView, and adapts the base
 * class's button listener to one that receives this subclass. The title starts hidden and becomes
 * visible only once setTitle is given non-empty text.
 */
package com.project.module_video.recommend.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.project.common.view.ButtonDialog;

/**
 * A question dialog with a bold title above the text and a left and a right button. The listener
 * is told which button was tapped; without one a tap closes the dialog.
 */
public class ButtonTitleDialog extends ButtonDialog {

    public interface OnButtonListener {
        void onLeftButtonClick(ButtonTitleDialog dialog);

        void onRightButtonClick(ButtonTitleDialog dialog);
    }

    private final TextView title;

    public ButtonTitleDialog(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#222222"));
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setGravity(Gravity.CENTER);
        // 16 dp turned into pixels and truncated, e.g. density 3 gives 48 px; the bottom padding
        // is left at 0.
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(p, p, p, 0);
        title.setVisibility(View.GONE);
        setView(title);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        // Null or empty text hides the title again, so no padded blank line stays above the text.
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setButtonListener(final OnButtonListener listener) {
        // A null listener is passed on as null rather than wrapped, since a wrapper would call
        // into the null listener; otherwise both taps are forwarded with this dialog in place of
        // the base dialog.
        setButtonListener(listener == null ? null : new ButtonDialog.OnButtonListener() {
            @Override
            public void onLeftButtonClick(ButtonDialog dialog) {
                listener.onLeftButtonClick(ButtonTitleDialog.this);
            }

            @Override
            public void onRightButtonClick(ButtonDialog dialog) {
                listener.onRightButtonClick(ButtonTitleDialog.this);
            }
        });
    }
}
