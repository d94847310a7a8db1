/*
 * A title bar for the player that shows the article's title and sends taps on its back icon to the
 * host's back handling. It inflates its own layout from getLayoutRes. It gets its content through
 * setData. It is hidden or shown as a whole view.
 */
package com.core.lib_player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.core.lib_player.R;
import com.core.lib_player.R2;
import com.core.lib_player.manager.DailyPlayerManager;

/**
 * 标题文本类
 */

public class TextTitleView extends SuperTitleView {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_back)
    ImageView ivBack;

    public TextTitleView(Context context) {
        super(context);
    }
    public TextTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.module_player_title_view_with_text;
    }

    @Override
    public void setData(DailyPlayerManager.Builder builder) {
        // Runs the superclass handling of the builder before the inherited mData and mBuilder
        // fields are read below.
        super.setData(builder);
        tvTitle.setText(mData.getDoc_title());
        if (ivBack != null) {
            ivBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Treats a tap on the back icon like the system back key, through the
                    // builder's context.
                    mBuilder.getContext().onBackPressed();
                }
            });
        }
        if (tvTitle != null) {
            // Registering a listener, even one with an empty body, makes the title clickable, so
            // taps on it stop at the title.
            tvTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public void hidePart() {
        // GONE also removes the bar from layout, so the space it took is freed.
        setVisibility(GONE);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

}
