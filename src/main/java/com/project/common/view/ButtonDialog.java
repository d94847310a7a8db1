/*
 * Builds a dialog without a title in code: a white vertical column that holds a slot for a custom
 * view, a centred message and a row of two equal-width buttons, sized to 80% of the screen width.
 * Button clicks go to the registered listener if there is one; with no listener, a click just
 * dismisses the dialog.
 */
package com.project.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A question dialog: a content view or text above a left and a right button.
 */
public class ButtonDialog extends Dialog {

    public interface OnButtonListener {
        void onLeftButtonClick(ButtonDialog dialog);

        void onRightButtonClick(ButtonDialog dialog);
    }

    /**
     * Holds the view given to setView. It wraps its content, so it takes no height while empty.
     */
    private final LinearLayout content;
    private final TextView text;
    private final Button left;
    private final Button right;
    private OnButtonListener listener;

    public ButtonDialog(Context context) {
        super(context);
        // The no-title feature must be requested before setContentView below, or the framework
        // throws.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setTextColor(Color.parseColor("#333333"));
        text.setGravity(Gravity.CENTER);
        // Padding is 20 dp turned into pixels with the screen density; for example, density 3
        // gives 60 px on each side.
        int p = (int) (20 * d);
        text.setPadding(p, p, p, p);
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        left = new Button(context);
        right = new Button(context);
        left.setTextColor(Color.parseColor("#666666"));
        right.setTextColor(Color.parseColor("#D7000F"));
        // Width 0 with weight 1 splits the row in half between the two buttons.
        buttons.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(right, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        // The dialog is 80% of the screen width, so a screen 1080 px wide gives 864 px.
        setContentView(root, new ViewGroup.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
        left.setOnClickListener(v -> {
            // The listener receives the dialog itself and must call dismiss when it wants the
            // dialog closed.
            if (listener != null) listener.onLeftButtonClick(this);
            else dismiss();
        });
        right.setOnClickListener(v -> {
            if (listener != null) listener.onRightButtonClick(this);
            else dismiss();
        });
    }

    /**
     * Puts the view above the buttons (in a vertical LinearLayout).
     */
    public void setView(View view) {
        // Any previous view is removed first, so only the latest view is shown.
        content.removeAllViews();
        content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The question; an empty text hides it.
     */
    public void setText(String message) {
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setLeftButtonText(String label) {
        left.setText(label);
    }

    public void setRightButtonText(String label) {
        right.setText(label);
    }

    public void setButtonListener(OnButtonListener listener) {
        this.listener = listener;
    }
}
