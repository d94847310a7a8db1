/*
 * Binds JournalEnterActivity's fields to its layout views by id, using ButterKnife's required-view
 * lookup, which fails when a view is missing or has the wrong type. unbind nulls the same fields
 * so the views can be released.
 */
package com.project.module_home.journalist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.common.view.StepView;
import com.project.module_home.R;

public class JournalEnterActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to detect a second unbind.
     */
    private JournalEnterActivity target;

    @UiThread
    public JournalEnterActivity_ViewBinding(JournalEnterActivity target) {
        // Uses the activity window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JournalEnterActivity_ViewBinding(JournalEnterActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.btnNextStep = Utils.findRequiredViewAsType(source, R.id.btn_next_step, "field 'btnNextStep'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.rlSelectType = Utils.findRequiredViewAsType(source, R.id.rl_select_type, "field 'rlSelectType'", RelativeLayout.class);
        target.rlSelectCity = Utils.findRequiredViewAsType(source, R.id.rl_select_city, "field 'rlSelectCity'", RelativeLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", StepView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JournalEnterActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.btnNextStep = null;
        target.tvType = null;
        target.tvUnit = null;
        target.rlSelectType = null;
        target.rlSelectCity = null;
        target.tvCity = null;
        target.step = null;
    }
}
