package com.project.module_mine.user.setting.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch of the settings pages; its listener is told the switch and the new state.
 */
public class SwitchButton2 extends SwitchCompat {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton2 button, boolean isChecked);
    }

    public SwitchButton2(Context context) {
        super(context);
    }

    public SwitchButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener == null ? null
                : (button, isChecked) -> listener.onCheckedChanged(SwitchButton2.this, isChecked));
    }
}
