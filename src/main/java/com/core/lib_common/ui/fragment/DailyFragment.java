package com.core.lib_common.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import com.core.lib_common.network.compatible.LoadViewHolder;
import com.selrovel.core.base.BaseFragment;

/**
 * Base fragment of the app's pages: like {@code DailyActivity}, it can lay a loading/failure view
 * over a part of its page while a request of it runs.
 */
public class DailyFragment extends BaseFragment {

    /** A loading/failure view that takes the given view's place while a request loads. */
    public LoadViewHolder replaceLoad(View view) {
        return new LoadViewHolder(view, (ViewGroup) getView());
    }
}
