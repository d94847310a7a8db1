package com.peldevia.zheng.adapter;

import android.widget.TextView;

/** What a {@link com.peldevia.zheng.view.DropDownMenu} tells its owner: a tab opened, the menu closed. */
public interface MenuLister {

    void onMenuClick(int position, String text, TextView tab);

    void onMenuClose();
}
