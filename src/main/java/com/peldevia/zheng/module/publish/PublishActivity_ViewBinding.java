/*
 * Binds PublishActivity's form views by id and adds debouncing click listeners to six views. All
 * six listeners forward to the single target.onViewClicked(View), which must tell them apart by
 * view id. The clickable views are kept in private fields so that unbind() can detach their
 * listeners after nulling the activity's fields; unbind() may run only once.
 */
package com.peldevia.zheng.module.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.core.lib_common.ui.widget.gridrecyclerview.GridRecyclerView;
import com.cyvirex.module_sunny_manager.R;

public class PublishActivity_ViewBinding implements Unbinder {
    private PublishActivity target;

    /**
     * Clickable views kept only so unbind() can remove their listeners; two of them (sun_pri_read
     * and back) have no matching activity field.
     */
    private View viewMineZhengRl;
    private View viewMineAddressRl;
    private View viewBtnLogin;
    private View viewPositionTv;
    private View viewSunPriRead;
    private View viewBack;

    @UiThread
    public PublishActivity_ViewBinding(PublishActivity target) {
        // The one-argument form searches from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishActivity_ViewBinding(final PublishActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once, optionally cast into a field, and then
        // gets a listener.
        View view;
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
        // The description string names both the field and the click method, so a missing view
        // reports what depended on it.
        view = Utils.findRequiredView(source, R.id.mine_zheng_rl, "field 'mineZhengRl' and method 'onViewClicked'");
        // castView checks that the view already found is a RelativeLayout before storing it,
        // without a second lookup.
        target.mineZhengRl = Utils.castView(view, R.id.mine_zheng_rl, "field 'mineZhengRl'", RelativeLayout.class);
        viewMineZhengRl = view;
        // The debouncing listener ignores repeat clicks until it re-enables on a later main-thread
        // pass, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
        target.arrow2 = Utils.findRequiredViewAsType(source, R.id.arrow2, "field 'arrow2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mine_address_rl, "field 'mineAddressRl' and method 'onViewClicked'");
        target.mineAddressRl = Utils.castView(view, R.id.mine_address_rl, "field 'mineAddressRl'", RelativeLayout.class);
        viewMineAddressRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sun_create_position_tv, "field 'positionTv' and method 'onViewClicked'");
        target.positionTv = Utils.castView(view, R.id.sun_create_position_tv, "field 'positionTv'", TextView.class);
        viewPositionTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.sun_phone_open_rg = Utils.findRequiredViewAsType(source, R.id.sun_phone_open_rg, "field 'sun_phone_open_rg'", RadioGroup.class);
        target.sun_pri_rb = Utils.findRequiredViewAsType(source, R.id.sun_pri_rb, "field 'sun_pri_rb'", RadioButton.class);
        target.sun_img_gv = Utils.findRequiredViewAsType(source, R.id.sun_img_gv, "field 'sun_img_gv'", GridRecyclerView.class);
        // Looked up only for its click handler; the activity holds no field for this view.
        view = Utils.findRequiredView(source, R.id.sun_pri_read, "method 'onViewClicked'");
        viewSunPriRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishActivity target = this.target;
        // Throws on a second unbind, since target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTv = null;
        target.arrow = null;
        target.mineZhengRl = null;
        target.nameTv = null;
        target.contentTv = null;
        target.addressTv = null;
        target.arrow2 = null;
        target.mineAddressRl = null;
        target.btnLogin = null;
        target.positionTv = null;
        target.sun_phone_open_rg = null;
        target.sun_pri_rb = null;
        target.sun_img_gv = null;

        // Removing the listeners matters because each anonymous listener captures the activity
        // through target.
        viewMineZhengRl.setOnClickListener(null);
        viewMineZhengRl = null;
        viewMineAddressRl.setOnClickListener(null);
        viewMineAddressRl = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewPositionTv.setOnClickListener(null);
        viewPositionTv = null;
        viewSunPriRead.setOnClickListener(null);
        viewSunPriRead = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
