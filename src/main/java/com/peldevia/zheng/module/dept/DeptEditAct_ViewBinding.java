/*
 * Fills DeptEditAct's view fields by looking each one up by id in a source view, and nulls them
 * again on unbind.
 */
package com.peldevia.zheng.module.dept;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;
import com.sendtion.xrichtext.RichTextEditor;

public class DeptEditAct_ViewBinding implements Unbinder {
    private DeptEditAct target;

    @UiThread
    public DeptEditAct_ViewBinding(DeptEditAct target) {
        // With no explicit source, the activity window's decor view is searched, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeptEditAct_ViewBinding(DeptEditAct target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if the id is absent or the
        // view is of another type.
        target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
        // feng is declared as a plain View, so it is looked up without a type check.
        target.feng = Utils.findRequiredView(source, R.id.feng, "field 'feng'");
        target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
        target.addImg = Utils.findRequiredViewAsType(source, R.id.add_img, "field 'addImg'", Button.class);
        target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeptEditAct target = this.target;
        // unbind works once; a second call throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views, so the activity must not touch them after
        // unbind.
        target.backRl = null;
        target.title = null;
        target.titleTv = null;
        target.contentEt = null;
        target.rightTv = null;
        target.rightRl = null;
        target.feng = null;
        target.etNewContent = null;
        target.addImg = null;
        target.bottomRl = null;
    }
}
