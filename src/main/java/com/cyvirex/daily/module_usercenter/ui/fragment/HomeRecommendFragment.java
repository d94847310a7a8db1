/*
 * Gives the personal recommendation area an empty FrameLayout as its view; the fragment has no
 * other behaviour.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 我的，个人推荐区：UserCenterFragment shows or hides it by the user data's grggw flag.
 */
public class HomeRecommendFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Built in code from the inflater's context, with no layout file and not attached to
        // container.
        return new FrameLayout(inflater.getContext());
    }
}
