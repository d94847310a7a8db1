package com.core.lib_player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_player.manager.DailyPlayerManager;

/**
 * The title bar over the player: its layout ({@link #getLayoutRes()}) shows the builder's article
 * ({@link #setData(DailyPlayerManager.Builder)}); {@link #hidePart()} and {@link #show()} hide and
 * show it with the player's controls.
 */
public abstract class SuperTitleView extends FrameLayout {

    protected DailyPlayerManager.Builder mBuilder;
    protected ArticleBean mData;

    public SuperTitleView(Context context) {
        this(context, null);
    }

    public SuperTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        ButterKnife.bind(this);
    }

    protected abstract int getLayoutRes();

    public void setData(DailyPlayerManager.Builder builder) {
        mBuilder = builder;
        mData = builder.getData();
    }

    public abstract void hidePart();

    public abstract void show();
}
