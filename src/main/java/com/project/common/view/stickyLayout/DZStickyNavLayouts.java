package com.project.common.view.stickyLayout;

public class DZStickyNavLayouts extends android.widget.LinearLayout {
}
