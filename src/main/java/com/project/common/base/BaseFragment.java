/*
 * Fragment base that inflates the subclass's layout into mRootView in onCreateView and then calls
 * initView, so view lookups through getViewById or getView work only after onCreateView has run.
 */
package com.project.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is attached by the fragment system.
        mRootView = inflater.inflate(setLayoutResourceID(), container, false);
        initView();
        return mRootView;
    }

    protected abstract void initView();


    protected abstract int setLayoutResourceID();

    /**
     * The cast is unchecked; a wrong target type fails with a ClassCastException where the result
     * is assigned.
     */
    protected <T extends View> T getViewById(int id) {
        return (T) mRootView.findViewById(id);
    }
    protected View getContentView() {
        return mRootView;
    }
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        try {
            return (T) mRootView.findViewById(id);
        } catch (Exception e) {
            throw e;
        }
    }

}
