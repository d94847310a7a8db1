// Stand-in for PickView (com.yangchangfu.pickview_lib.PickView, not served): a bottom dialog with a wheel of the
// items' names (Android's NumberPicker), the current choice shown above it if asked, and Cancel/OK; OK reports the
// chosen index and name.
package com.yangchangfu.pickview_lib;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class PickView {
    private final Context context;
    private List<Item> items;
    private boolean showSelectedTextView;
    private OnSelectListener listener;

    public enum Style { SINGLE }

    public interface OnSelectListener {
        void OnSelectItemClick(View view, int[] selected, String selectedName);
    }

    public PickView(Context context) {
        this.context = context;
    }

    public void setPickerView(List<Item> items, Style style) { this.items = items; }
    public void setShowSelectedTextView(boolean show) { showSelectedTextView = show; }
    public void setOnSelectListener(OnSelectListener listener) { this.listener = listener; }

    public void show() {
        if (items == null || items.isEmpty()) return;
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        final TextView selected = new TextView(context);
        selected.setGravity(Gravity.CENTER);
        selected.setVisibility(showSelectedTextView ? View.VISIBLE : View.INVISIBLE);
        Button ok = new Button(context);
        ok.setText("确定");
        bar.addView(cancel);
        bar.addView(selected, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(ok);
        final NumberPicker wheel = new NumberPicker(context);
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) names[i] = items.get(i).name;
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        selected.setText(names[0]);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> selected.setText(names[newValue]));
        root.addView(bar);
        root.addView(wheel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            int index = wheel.getValue();
            if (listener != null) listener.OnSelectItemClick(v, new int[]{index}, names[index]);
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
