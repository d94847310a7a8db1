/*
 * Shows a per-channel floating widget by extending WidgetAddView, preferring floating-window data
 * fetched for the current channel and falling back to the general floating-window request when
 * that data has no index window. setChannelId must run before checkFloatWindow(), because the
 * channel fetch passes channelId. checkFloatWindow() chains the two fetches on an IO thread and
 * hands the result to initChild on the main thread. The inherited isLocalFloat flag records which
 * source won, and onCloseBanner uses it to choose the close behaviour and the analytics event.
 * setLocalFloat switches between this channel path and the parent's own loading.
 */
package com.core.lib_common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cn.torvavel.news.analytics.Analytics;

import com.common.util.ClickTrackerUtils;
import com.core.lib_common.R;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.articlelist.ChannelFloatWindowBean;
import com.core.lib_common.bean.bizcore.FloatWindowBean;
import com.core.lib_common.bean.bizcore.FloatWindowResponse;
import com.core.lib_common.task.FloatWindowTask;
import com.core.lib_common.utils.ResourceUtil;
import com.core.lib_common.utils.nav.Nav;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.load.LoadCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 频道专属首页挂件
 *
 */

public class ChannelWidgetView extends WidgetAddView {

    private String channelId;
    /**
     * Holds the running load chain so that a new checkFloatWindow() call can dispose it first.
     */
    private Disposable disposable;
    /**
     * Last response delivered to initChild, exposed through getFloatWindowResponse.
     */
    private FloatWindowResponse floatWindowResponse;
    private Fragment parentFragment;
    /**
     * Set only by setLocalFloat; true selects the channel-first loading path in
     * checkFloatWindow(), false defers to the parent.
     */
    private boolean channelFloatMode = true;
    /**
     * Per-channel flag keyed by channel id; each id gets false the first time
     * checkFloatWindow(channelId, bean) sees it.
     */
    private Map<String, Boolean> mCancelMap = new HashMap<>();

    @Override
    protected void initBanner(FloatWindowBean floatWindow) {
        super.initBanner(floatWindow);
    }

    @Override
    protected void onCloseBanner() {
        // The parent's close handling runs only when the data came from the general request; for
        // channel data only the banner is hidden here.
        if (!isLocalFloat) {
            super.onCloseBanner();
        }
        mBinding.rlBanner.setVisibility(GONE);

        // Event id and event name are both chosen by isLocalFloat; for example, after a fallback
        // to the general request, closing reports "210011".
        new Analytics.AnalyticsBuilder(getContext(),
                isLocalFloat ? "210017"
                        : "210011",
                "",
                false)
                .setEventName(isLocalFloat ? "\u70b9\u51fb\u5173\u95ed\u6d6e\u7a97"
                        : "\u70b9\u51fb\u5173\u95ed\u7528\u6237\u62a5\u6599\u5f39\u6846")
                .setPageType("\u5f39\u6846")
                .build()
                .report();

    }


    public ChannelWidgetView(Context context) {
        super(context);
        // Each constructor sets the inherited flag after the parent constructor returns, so the
        // view starts out treating its data as channel data.
        isLocalFloat = true;

    }

    public ChannelWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isLocalFloat = true;
    }

    public ChannelWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isLocalFloat = true;
    }

    /**
     * 频道内部浮窗处理方法
     *
     * @param channelId 频道id
     * @param bean      频道浮窗数据
     */
    public void checkFloatWindow(String channelId, ChannelFloatWindowBean bean) {
        // With or without data, this method ends with the upload block hidden.
        if (bean == null) {
            mBinding.rlUserUpload.setVisibility(GONE);
            return;
        }
        // Seeding false before the read keeps the unboxing on the next lines from meeting a null.
        if (!mCancelMap.containsKey(channelId)) {
            mCancelMap.put(channelId, false);
        }
        boolean floatCancel = mCancelMap.get(channelId);
        mBinding.rlUserUpload.setVisibility(GONE);

    }

    public void setRlBannerVisible(boolean showRlBanner) {
        if (mBinding.rlBanner != null) {
            mBinding.rlBanner.setVisibility(showRlBanner ? VISIBLE : GONE);
        }
    }

    @Override
    protected void initChild(FloatWindowResponse floatWindowResponse) {
        // All three blocks are hidden before the parent runs, so only what the parent shows again
        // for this response stays visible.
        mBinding.rlUserInvite.setVisibility(View.GONE);
        mBinding.rlBanner.setVisibility(View.GONE);
        mBinding.rlUserUpload.setVisibility(View.GONE);

        super.initChild(floatWindowResponse);

        mBinding.newsAi.setVisibility(ResourceUtil.aiAssistantEnable() ? VISIBLE : GONE);
        mBinding.newsZlbb.setVisibility(ResourceUtil.yglzBrokeNewsEnable() ? VISIBLE : GONE);

        // Loads the AI button as a GIF, falling back to the ai_main_btn mipmap if loading fails.
        if (ResourceUtil.aiAssistantEnable()) {
            GlideApp.with(mBinding.newsAi).asGif()
                    .error(R.mipmap.ai_main_btn)
                    .into(mBinding.newsAi);
        }

        mBinding.newsAi.setOnClickListener(v -> {
            // Drops rapid repeat taps before any navigation.
            if (ClickTrackerUtils.isDoubleClick()) {
                return;
            }
            // Users who are not logged in go to the login screen instead of the AI page.
            if (!UserBiz.get().isLoginUser()) {
                Nav.with(mBinding.newsAi.getContext())
                        .toPath("/login/LoginActivity");
            } else {
                Nav.with(mBinding.newsAi.getContext()).toPath("/ai/news");
            }
        });
        mBinding.newsZlbb.setOnClickListener(v -> {
            if (ClickTrackerUtils.isDoubleClick()) {
                return;
            }
            Nav.with(getContext()).toPath("/zlbb/publish");
        });
    }


    /**
     * 判断由本地获取的浮窗字段是否为空
     *
     * @return true当前数据为空
     */
    private boolean judgeLocalFloatWidowEmpty(FloatWindowResponse floatWindowResponse) {
        // Counts as empty when the response, its float_window, or its index_window is null, or the
        // index window is empty.
        if (floatWindowResponse == null) {
            return true;
        } else if (floatWindowResponse.getFloat_window() == null) {
            return true;
        } else if (floatWindowResponse.getFloat_window() != null) {
            return floatWindowResponse.getFloat_window().getIndex_window() == null ||
                    floatWindowResponse.getFloat_window().getIndex_window().isEmpty();
        }
        return true;
    }

    @Override
    public void checkFloatWindow() {
        // Without a context, no load is started.
        if (getContext() == null) {
            return;
        }
        // Disposing the previous chain keeps a late result, for example one for an earlier
        // channel, from reaching initChild.
        if (disposable != null) {
            disposable.dispose();
        }

        if (channelFloatMode) {
            // The channel fetch runs first; its result decides in judgeShowHomeWidget whether the
            // general request is needed.
            disposable = getLocalInfoObservable()
                    .flatMap(new Function<FloatWindowResponse, ObservableSource<FloatWindowResponse>>() {
                        @Override
                        public ObservableSource<FloatWindowResponse> apply(@NonNull FloatWindowResponse floatWindowResponse) throws Exception {
                            return judgeShowHomeWidget(floatWindowResponse);
                        }
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<FloatWindowResponse>() {
                        @Override
                        public void accept(FloatWindowResponse floatWindowResponse) throws Exception {
                            // The response is stored before initChild so that
                            // getFloatWindowResponse returns what is currently shown.
                            ChannelWidgetView.this.floatWindowResponse = floatWindowResponse;
                            initChild(floatWindowResponse);
                        }
                    });
        } else {
            super.checkFloatWindow();
        }
    }

    public void setFloatVisible(boolean isVisible) {
        mBinding.rlUserInvite.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mBinding.rlBanner.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mBinding.rlUserUpload.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }


    public void setShowCityPosition(boolean showCityPosition) {
    }

    /**
     * 获取本频道的本地浮窗数据
     */
    private Observable<FloatWindowResponse> getLocalInfoObservable() {
        return Observable.create(new ObservableOnSubscribe<FloatWindowResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<FloatWindowResponse> emitter) throws Exception {
                // Only onSuccess emits; on cancel or error nothing is emitted, so the chain never
                // reaches initChild.
                new FloatWindowTask(new LoadCallback<FloatWindowResponse>() {

                    @Override
                    public void onSuccess(FloatWindowResponse entity) {
                        emitter.onNext(entity);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String message, int code) {

                    }
                }).setTag(this).exe(1, channelId);
            }
        });
    }

    /**
     * 本地浮窗数据不为空时直接使用，否则请求首页浮窗数据
     *
     * @param localFloatResponse 从本地获取的浮窗数据
     */
    private Observable<FloatWindowResponse> judgeShowHomeWidget(FloatWindowResponse localFloatResponse) {
        return Observable.create(new ObservableOnSubscribe<FloatWindowResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<FloatWindowResponse> emitter) throws Exception {
                // Non-empty channel data is passed on without a second request, and the flag
                // records that channel data won.
                if (!judgeLocalFloatWidowEmpty(localFloatResponse)) {
                    isLocalFloat = true;
                    emitter.onNext(localFloatResponse);
                } else {
                    // The task is kept in the inherited floatWindowTask field; its result clears
                    // isLocalFloat, which makes a later close call the parent's handler.
                    floatWindowTask = new FloatWindowTask(new LoadCallback<FloatWindowResponse>() {

                        @Override
                        public void onSuccess(FloatWindowResponse entity) {
                            isLocalFloat = false;
                            emitter.onNext(entity);
                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onError(String message, int code) {

                        }
                    }).setTag(this).exe();
                }
            }
        });
    }

    public FloatWindowResponse getFloatWindowResponse() {
        return floatWindowResponse;
    }

    @Override
    public void setLocalFloat(boolean localFloat) {
        // The mode is set before the reload at the end, because checkFloatWindow() branches on it.
        channelFloatMode = localFloat;
        super.setLocalFloat(localFloat);
        // Reloads at once, so switching modes refreshes what is shown.
        checkFloatWindow();
    }

    public boolean isLocalFloat() {
        return isLocalFloat;
    }

    public boolean isShowBanner() {
        // Reflects the banner's current visibility, whatever set it: loading, closing, or
        // setRlBannerVisible.
        return mBinding.rlBanner.getVisibility() == View.VISIBLE;
    }

    /**
     * Must be set before checkFloatWindow() runs, because the channel fetch sends this id.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setParentFragment(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }
}
