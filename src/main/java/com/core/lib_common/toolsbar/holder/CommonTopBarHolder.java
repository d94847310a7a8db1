package com.core.lib_common.toolsbar.holder;

import android.app.Activity;
import android.view.ViewGroup;

import com.selrovel.core.base.toolbar.TopBarHolder;

/** The plain top bar of a page whose content names itself: a back button, the title left empty. */
public class CommonTopBarHolder extends TopBarHolder {

    public CommonTopBarHolder(ViewGroup parent, Activity activity) {
        super(parent, activity, "");
    }
}
