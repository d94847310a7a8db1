/*
 * Shows the user centre's entry rows and opens the link kept in a tapped row's tag. onCreateView
 * binds the view fields through ButterKnife, and onDestroyView releases them. Every account
 * broadcast the base class passes on ends in refreshLoginState, which shows or hides the invite
 * code. Click handlers drop fast repeated taps. needLoginAction sends a guest to the login page
 * instead of opening the row.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.ui.base.BaseUserCenterFragment;
import com.selrovel.core.utils.click.ClickUtils;

/**
 * 我的，功能入口列表. Each row's view tag holds the link it opens; rows that need an account send a
 * guest to the login first.
 */
public class SettingFragment extends BaseUserCenterFragment {

    View mMyFollowTipView;
    TextView mMyFollowIndicator;
    View mPacketDivider;
    View customSetting1;
    View customSetting2;
    View customSetting3;
    TextView custom_setting_1_text;
    TextView custom_setting_2_text;
    TextView custom_setting_3_text;
    View mMessageCenterTipView;
    View mPressContainer;
    View mInviteContainer;
    TextView tv_invite;
    TextView user_info_invite_code_view;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        // Fills the view fields from root; the Unbinder is kept so onDestroyView can null them.
        unbinder = ButterKnife.bind(this, root);
        // The invite row stays hidden until setInviteRedPacket gets a packet with a URL.
        mInviteContainer.setVisibility(View.GONE);
        refreshLoginState();
        return root;
    }

    @Override
    public void onDestroyView() {
        // super unregisters the account receiver before the fields are cleared, so no broadcast
        // reaches refreshLoginState with unbound views.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void onUserDataChanged(UserCenterResponse.DataBean dataBean) {
        refreshLoginState();
    }

    @Override
    protected void onLoggedIn(UserCenterResponse.DataBean dataBean) {
        refreshLoginState();
    }

    @Override
    protected void onLoggedOut() {
        refreshLoginState();
    }

    /** The invite code shows for a signed-in user only. */
    public void refreshLoginState() {
        // Null before binding and after unbind; the method is public, so it may be called then.
        if (user_info_invite_code_view == null) {
            return;
        }
        // A guest, a missing account or an empty ref_code each hide the code.
        if (UserBiz.get().isLoginUser() && UserBiz.get().getAccount() != null
                && !TextUtils.isEmpty(UserBiz.get().getAccount().getRef_code())) {
            user_info_invite_code_view.setVisibility(View.VISIBLE);
            user_info_invite_code_view.setText(UserBiz.get().getAccount().getRef_code());
        } else {
            user_info_invite_code_view.setVisibility(View.GONE);
        }
    }

    /** The invite row shows while the configuration offers an invite red packet. */
    public void setInviteRedPacket(UserCenterConfig.InviteRepacket repacket) {
        if (mInviteContainer == null) {
            return;
        }
        if (repacket == null || TextUtils.isEmpty(repacket.url)) {
            mInviteContainer.setVisibility(View.GONE);
            return;
        }
        mInviteContainer.setVisibility(View.VISIBLE);
        // The URL is kept in the row's tag, where the tag-reading click handlers find it.
        mInviteContainer.setTag(repacket.url);
        tv_invite.setText(repacket.title);
    }

    public void gotoLink(View v) {
        if (ClickUtils.isFastClick() || v.getTag() == null) return;
        Nav.with(this).toPath(Uri.parse(v.getTag().toString()).getPath());
    }

    public void onCustomSettingClick(View v) {
        if (ClickUtils.isFastClick() || v.getTag() == null) return;
        // Unlike gotoLink, the whole tag string goes to Nav, query and all.
        Nav.with(this).to(v.getTag().toString());
    }

    public void needLoginAction(View v) {
        if (ClickUtils.isFastClick()) return;
        // A guest is sent to the login page with UserCenterFragment's request code; the tapped
        // link is not opened afterwards.
        if (!UserBiz.get().isLoginUser()) {
            Nav.with(this).toPath("/login/LoginActivity", UserCenterFragment.REQUEST_CODE);
        } else if (v.getTag() != null) {
            Nav.with(this).to(v.getTag().toString());
        }
    }

    public void gotoUserPress() {
        if (mPressContainer != null) {
            needLoginAction(mPressContainer);
        }
    }

    public void gotoSecondary(View v) {
        gotoLink(v);
    }

    public void onCameraVideo(View v) {
        needLoginAction(v);
    }

    public void onYglz(View v) {
        gotoLink(v);
    }

    public void openTime() {
        // With no view there is no row to look up; otherwise the row is passed on as if it had
        // been tapped.
        if (getView() != null) {
            gotoLink(getView().findViewById(R.id.user_info_open_time));
        }
    }

    public void redPackage() {
        if (getView() != null) {
            needLoginAction(getView().findViewById(R.id.user_info_my_red_package));
        }
    }
}
