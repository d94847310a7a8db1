package com.selrovel.core.base.toolbar;

import android.app.Activity;
import android.view.ViewGroup;

public class ToolbarFactory {

    /** The default top bar (back button and title). */
    public static TopBarHolder createDefault(ViewGroup parent, Activity activity, String title) {
        return new TopBarHolder(parent, activity, title);
    }
}
