package com.cyvirex.daily.module_usercenter.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.bean.usercenter.UserCenterResponse;

/**
 * Base of the user centre's pages: while its view exists it hears the account broadcasts
 * (LOGIN_SUCCESS, UPDATE_ACCOUNT_INFO with the user data under "cn.torvavel.user_info", and LOGOUT)
 * and hands them to the hooks below.
 */
public abstract class BaseUserCenterFragment extends Fragment {

    public static final String ACTION_LOGIN_SUCCESS = "cn.torvavel.login.action.LOGIN_SUCCESS";
    public static final String ACTION_UPDATE_ACCOUNT_INFO = "cn.torvavel.login.action.UPDATE_ACCOUNT_INFO";
    public static final String ACTION_LOGOUT = "cn.torvavel.login.action.LOGOUT";
    public static final String EXTRA_USER_INFO = "cn.torvavel.user_info";

    private final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UserCenterResponse.DataBean data =
                    (UserCenterResponse.DataBean) intent.getSerializableExtra(EXTRA_USER_INFO);
            if (TextUtils.equals(intent.getAction(), ACTION_LOGIN_SUCCESS)) {
                onLoggedIn(data);
                if (data != null) {
                    refreshUserData(data);
                }
            } else if (TextUtils.equals(intent.getAction(), ACTION_UPDATE_ACCOUNT_INFO)) {
                onUserDataChanged(data);
                if (data != null) {
                    refreshUserData(data);
                }
            } else if (TextUtils.equals(intent.getAction(), ACTION_LOGOUT)) {
                logout2();
                onLoggedOut();
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IntentFilter filter = new IntentFilter(ACTION_LOGIN_SUCCESS);
        filter.addAction(ACTION_UPDATE_ACCOUNT_INFO);
        filter.addAction(ACTION_LOGOUT);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(accountReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(accountReceiver);
        super.onDestroyView();
    }

    /** New user data of the signed-in user (or null data). */
    protected void onUserDataChanged(UserCenterResponse.DataBean dataBean) {
    }

    protected void onLoggedIn(UserCenterResponse.DataBean dataBean) {
    }

    protected void onLoggedOut() {
    }

    /** The page's own reading of user data with an account. */
    protected void onUserInfoLoaded(UserCenterResponse.DataBean data) {
    }

    /** The page's part of a logout (the server call, where the page makes it). */
    protected void logout2() {
    }

    /** Shows the given user data again. */
    protected void refreshUserData(UserCenterResponse.DataBean userData) {
    }
}
