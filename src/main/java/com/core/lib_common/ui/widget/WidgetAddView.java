package com.core.lib_common.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.core.lib_common.bean.bizcore.FloatWindowBean;
import com.core.lib_common.bean.bizcore.FloatWindowResponse;
import com.core.lib_common.databinding.LayoutWidgetFloatBinding;
import com.core.lib_common.task.FloatWindowTask;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.api.ApiCall;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.load.LoadCallback;

/**
 * The floating widget over a page: the page's floating window (from the server; the home's unless a
 * subclass asks for its own), shown as a picture that opens its link, until the reader closes it; the
 * invite and upload panels close with their buttons.
 */
public class WidgetAddView extends FrameLayout {

    protected LayoutWidgetFloatBinding mBinding;
    /** Whether the window shown is the page's own (true) or the home's. */
    protected boolean isLocalFloat;
    protected ApiCall floatWindowTask;
    private boolean bannerClosed;

    public WidgetAddView(Context context) {
        this(context, null);
    }

    public WidgetAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutWidgetFloatBinding.inflate(LayoutInflater.from(context), this, true);
        OnClickListener closeBanner = v -> onCloseBanner();
        mBinding.closeBanner.setOnClickListener(closeBanner);
        mBinding.ivCancelBanner.setOnClickListener(closeBanner);
        OnClickListener closeInvite = v -> mBinding.rlUserInvite.setVisibility(GONE);
        mBinding.closeUerInvite.setOnClickListener(closeInvite);
        mBinding.ivCancelUserInvite.setOnClickListener(closeInvite);
        OnClickListener closeUpload = v -> mBinding.rlUserUpload.setVisibility(GONE);
        mBinding.closeUserUplaod.setOnClickListener(closeUpload);
        mBinding.ivCancelUserUpload.setOnClickListener(closeUpload);
    }

    /** Asks the server for the home's floating window. */
    public void checkFloatWindow() {
        floatWindowTask = new FloatWindowTask(new LoadCallback<FloatWindowResponse>() {
            @Override
            public void onSuccess(FloatWindowResponse entity) {
                initChild(entity);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String message, int code) {
            }
        }).setTag(this).exe();
    }

    /** Shows the window of the answer, unless there is none or the reader has closed it. */
    protected void initChild(FloatWindowResponse floatWindowResponse) {
        FloatWindowBean window = floatWindowResponse == null ? null : floatWindowResponse.getFloat_window();
        if (window == null || window.getIndex_window() == null || window.getIndex_window().isEmpty() || bannerClosed) {
            return;
        }
        initBanner(window);
    }

    /** The window's first picture; a tap opens its link. */
    protected void initBanner(FloatWindowBean floatWindow) {
        final FloatWindowBean item = floatWindow.getIndex_window().get(0);
        ImageView picture = new ImageView(getContext());
        picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mBinding.bannerView.removeAllViews();
        mBinding.bannerView.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GlideApp.with(picture).load(item.getPic_url()).into(picture);
        picture.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getUrl())) Nav.with(getContext()).to(item.getUrl());
        });
        mBinding.ivCancelBanner.setVisibility(item.isClosable() ? VISIBLE : GONE);
        mBinding.closeBanner.setVisibility(item.isClosable() ? VISIBLE : GONE);
        mBinding.rlBanner.setVisibility(View.VISIBLE);
    }

    /** The reader closes the window: it stays away on this widget. */
    protected void onCloseBanner() {
        bannerClosed = true;
        mBinding.rlBanner.setVisibility(GONE);
    }

    public void setLocalFloat(boolean localFloat) {
        isLocalFloat = localFloat;
    }
}
