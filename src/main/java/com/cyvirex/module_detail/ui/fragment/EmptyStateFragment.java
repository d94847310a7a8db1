/*
 * A fragment that shows only the empty-state layout, with no arguments or state. newInstance
 * simply calls the no-argument constructor, which is also the one the framework uses to recreate
 * it.
 */
package com.cyvirex.module_detail.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyvirex.module_detail.R;

/**
 * What a detail page shows instead of an article that is no longer there.
 */
public class EmptyStateFragment extends Fragment {

    public static EmptyStateFragment newInstance() {
        return new EmptyStateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.module_detail_fragment_empty_state, container, false);
    }
}
