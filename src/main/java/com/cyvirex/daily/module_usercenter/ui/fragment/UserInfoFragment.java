/*
 * Shows the user centre's header through view binding. A signed-in user sees the stored account's
 * avatar, nickname and total score; anyone else sees a login entry. onCreateView fills it once
 * from UserBiz. updateLoginState may be called again later, and it returns early once
 * onDestroyView has dropped the binding.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.core.base.bean.AccountBean;
import com.core.lib_common.UserBiz;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.databinding.ModuleUserFragmentUserInfoBinding;
import com.selrovel.core.common.glide.GlideApp;

/**
 * 我的，头部用户信息：登录后显示头像、昵称和积分，未登录时显示登录入口
 */
public class UserInfoFragment extends Fragment {

    private ModuleUserFragmentUserInfoBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = ModuleUserFragmentUserInfoBinding.inflate(inflater, container, false);
        // The login entry opens the login page without a request code.
        binding.tvLogin.setOnClickListener(v -> Nav.with(this).toPath("/login/LoginActivity"));
        updateLoginState(UserBiz.get().isLoginUser());
        return binding.getRoot();
    }

    /** Shows the stored account when logged in, the login entry otherwise. */
    public void updateLoginState(boolean login) {
        if (binding == null) {
            return;
        }
        AccountBean account = UserBiz.get().getAccount();
        // Both must hold: a true login with no stored account still shows the login entry.
        if (login && account != null) {
            binding.clLogined.setVisibility(View.VISIBLE);
            binding.clUnlogin.setVisibility(View.GONE);
            binding.userInfoName.setText(account.getNick_name());
            binding.userInfoScore.setText(String.valueOf(account.getTotal_score()));
            // Glide is tied to the image view, so the request follows that view's lifecycle.
            GlideApp.with(binding.userInfoImage).load(account.getImage_url()).into(binding.userInfoImage);
        } else {
            binding.clLogined.setVisibility(View.GONE);
            binding.clUnlogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment keeps no destroyed views.
        binding = null;
    }
}
