/*
 * Copies views from an inflated row into the holder's annotated fields and later clears them
 * again, as the ButterKnife Unbinder contract expects; the holder looks up its signature text and
 * tag layout itself.
 */
package com.project.module_home.journalist.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.project.common.view.CircleImageView;
import com.project.module_home.R;

public class JournalistItemHolder_ViewBinding implements Unbinder {
    private JournalistItemHolder target;

    @UiThread
    public JournalistItemHolder_ViewBinding(JournalistItemHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given type, failing with the quoted
        // field name in its message when the view is absent.
        target.rlConten = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlConten'", RelativeLayout.class);
        target.rl_img = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rl_img'", RelativeLayout.class);
        target.journalistImg = Utils.findRequiredViewAsType(source, R.id.journalist_img, "field 'journalistImg'", CircleImageView.class);
        target.ivJournalistFlag = Utils.findRequiredViewAsType(source, R.id.iv_journalist_flag, "field 'ivJournalistFlag'", ImageView.class);
        target.tvJournalistName = Utils.findRequiredViewAsType(source, R.id.tv_journalist_name, "field 'tvJournalistName'", TextView.class);
        target.ivJournalistSex = Utils.findRequiredViewAsType(source, R.id.iv_journalist_sex, "field 'ivJournalistSex'", ImageView.class);
        target.tvJournalistDes = Utils.findRequiredViewAsType(source, R.id.tv_journalist_des, "field 'tvJournalistDes'", TextView.class);
        target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ck_select_img, "field 'ckSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JournalistItemHolder target = this.target;
        // A second unbind call throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields leaves this binding holding no view
        // once unbound.
        this.target = null;

        target.rlConten = null;
        target.rl_img = null;
        target.journalistImg = null;
        target.ivJournalistFlag = null;
        target.tvJournalistName = null;
        target.ivJournalistSex = null;
        target.tvJournalistDes = null;
        target.ckSelect = null;
    }
}
