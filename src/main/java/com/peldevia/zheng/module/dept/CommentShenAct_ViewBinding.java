/*
 * Fills CommentShenAct's view fields by looking each one up by id in a source view, and nulls them
 * again on unbind.
 */
package com.peldevia.zheng.module.dept;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvirex.module_sunny_manager.R;

public class CommentShenAct_ViewBinding implements Unbinder {
    private CommentShenAct target;

    @UiThread
    public CommentShenAct_ViewBinding(CommentShenAct target) {
        // With no explicit source, the activity window's decor view is searched, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentShenAct_ViewBinding(CommentShenAct target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view is of another type.
        target.backRl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'rightTv'", TextView.class);
        target.rightRl = Utils.findRequiredViewAsType(source, R.id.right_rl, "field 'rightRl'", RelativeLayout.class);
        target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", Switch.class);
        target.showInfoTv = Utils.findRequiredViewAsType(source, R.id.show_info_tv, "field 'showInfoTv'", TextView.class);
        target.openInfoLl = Utils.findRequiredViewAsType(source, R.id.open_info_ll, "field 'openInfoLl'", LinearLayout.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentShenAct target = this.target;
        // unbind works once; a second call throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the activity reference first makes any later unbind fail fast.
        this.target = null;

        target.backRl = null;
        target.title = null;
        target.rightTv = null;
        target.rightRl = null;
        target.sw = null;
        target.showInfoTv = null;
        target.openInfoLl = null;
        target.contentTv = null;
    }
}
