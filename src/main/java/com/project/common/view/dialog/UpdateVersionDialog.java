/*
 * Builds an update prompt entirely in code: a white vertical panel with a title, a scrollable text
 * for the change notes filled by setContent, and two buttons. Each button dismisses the dialog
 * before calling its listener method. The panel is 80% of the screen width wide.
 */
package com.project.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "发现新版本": what is new, with "立即更新" and "以后再说" (which also closes the dialog).
 */
public class UpdateVersionDialog extends Dialog {

    public interface UpdateClickListener {
        void onUpdateClick();

        void onCancelClick();
    }

    private final TextView content;

    public UpdateVersionDialog(Activity activity, final UpdateClickListener listener) {
        super(activity);
        // This must run before setContentView, because requesting a window feature after content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = activity.getResources().getDisplayMetrics().density;
        // This is 16 dp in pixels, truncated: density 2.75 gives 44.
        int pad = (int) (16 * d);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("发现新版本");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        content = new TextView(activity);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setTextColor(Color.parseColor("#666666"));
        content.setPadding(0, pad, 0, pad);
        // Longer notes scroll within ten visible lines through the movement method, rather than
        // growing the dialog.
        content.setMaxLines(10);
        content.setMovementMethod(new ScrollingMovementMethod());
        root.addView(content);
        Button update = new Button(activity);
        update.setText("立即更新");
        update.setOnClickListener(v -> {
            // The dialog closes before the callback runs. With a null listener the button only
            // closes it.
            dismiss();
            if (listener != null) listener.onUpdateClick();
        });
        root.addView(update);
        Button cancel = new Button(activity);
        cancel.setText("以后再说");
        cancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancelClick();
        });
        root.addView(cancel);
        // A 1080 px wide screen gives a panel 864 px wide, with height wrapping the content.
        setContentView(root, new ViewGroup.LayoutParams((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
