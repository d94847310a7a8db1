/*
 * Attaches the ten view fields of a JournalistEnterActivity to views found by id under a source
 * view, and detaches them again in unbind. The one-argument constructor passes the activity
 * window's decor view as that source. The two-argument constructor stores the target and fills
 * each field through Utils.findRequiredViewAsType. unbind clears the stored target before nulling
 * the fields, so each binding can be released once only.
 */
package com.project.module_home.journalist.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.module_home.R;

public class JournalistEnterActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the fields can be nulled later; null here means the bindings are
     * already released.
     */
    private JournalistEnterActivity target;

    @UiThread
    public JournalistEnterActivity_ViewBinding(JournalistEnterActivity target) {
        // The decor view is the window's root, so every view set through setContentView lies below
        // it and can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JournalistEnterActivity_ViewBinding(JournalistEnterActivity target, View source) {
        this.target = target;

        // Each lookup carries the field's name, so a missing id or a view of the wrong class fails
        // with an error that names the field.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
        target.etSelfSign = Utils.findRequiredViewAsType(source, R.id.et_self_sign, "field 'etSelfSign'", EditText.class);
        target.etSelfIntrduction = Utils.findRequiredViewAsType(source, R.id.et_self_intrduction, "field 'etSelfIntrduction'", EditText.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.ivRepoterCard = Utils.findRequiredViewAsType(source, R.id.iv_repoter_card, "field 'ivRepoterCard'", ImageView.class);
        // The apply button is bound as a TextView, so its layout view only needs to be a TextView
        // or a subclass.
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlSelectType = Utils.findRequiredViewAsType(source, R.id.rl_select_type, "field 'rlSelectType'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JournalistEnterActivity target = this.target;
        // A second unbind on the same object hits this guard and throws instead of silently
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.etUnit = null;
        target.etSelfSign = null;
        target.etSelfIntrduction = null;
        target.ivHeadImg = null;
        target.ivRepoterCard = null;
        target.btnApply = null;
        target.tvType = null;
        target.rlSelectType = null;
    }
}
