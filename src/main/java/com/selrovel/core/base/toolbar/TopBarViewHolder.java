package com.selrovel.core.base.toolbar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of a top bar: the layout of {@link #getLayoutId()}, inflated for the bar's parent, and its
 * back button.
 */
public abstract class TopBarViewHolder {

    protected final View view;
    protected final Activity activity;

    public TopBarViewHolder(ViewGroup parent, Activity activity) {
        this.activity = activity;
        this.view = LayoutInflater.from(activity).inflate(getLayoutId(), parent, false);
    }

    protected abstract int getLayoutId();

    public View getView() {
        return view;
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    /** The view with this id goes back (closes the activity) when tapped. */
    public void setBackOnClickListener(int backViewId) {
        View back = view.findViewById(backViewId);
        if (back != null) {
            back.setOnClickListener(v -> activity.onBackPressed());
        }
    }
}
