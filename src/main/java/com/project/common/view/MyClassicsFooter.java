/*
 * Extends the library's classic load-more footer with just its two constructors, so it behaves
 * exactly like its parent.
 */
package com.project.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The "load more" footer of the pull-to-refresh lists.
 */
public class MyClassicsFooter extends ClassicsFooter {

    public MyClassicsFooter(Context context) {
        super(context);
    }

    public MyClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
