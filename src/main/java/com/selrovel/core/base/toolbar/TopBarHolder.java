/*
 * Inflates core_top_bar through the base class, fills in the title text and wires the back view to
 * close the activity; setTopBarText later changes the same title view.
 */
package com.selrovel.core.base.toolbar;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrovel.core.R;

/**
 * The default top bar: a back button that closes the activity and a centred title.
 */
public class TopBarHolder extends TopBarViewHolder {

    private final TextView title;

    public TopBarHolder(ViewGroup parent, Activity activity, String text) {
        super(parent, activity);
        // Runs after super, which has already inflated the layout, so the title view can be looked
        // up here.
        title = (TextView) findViewById(R.id.tv_top_bar_title);
        title.setText(text);
        setBackOnClickListener(R.id.iv_top_bar_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.core_top_bar;
    }

    public void setTopBarText(String text) {
        title.setText(text);
    }

    public TextView getTitleView() {
        return title;
    }
}
