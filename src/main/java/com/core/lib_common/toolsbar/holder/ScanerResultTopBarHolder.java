package com.core.lib_common.toolsbar.holder;

import android.app.Activity;
import android.view.ViewGroup;

import com.selrovel.core.base.toolbar.TopBarHolder;

/** The top bar of the scan-result and tool pages: a back button and the given title. */
public class ScanerResultTopBarHolder extends TopBarHolder {

    public ScanerResultTopBarHolder(ViewGroup parent, Activity activity, String title) {
        super(parent, activity, title);
    }
}
