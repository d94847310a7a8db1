/*
 * Overlays a page with a looping loading animation and swaps it for a failure, no-network, empty
 * or deleted page once loading ends. Callers get the loading state on construction, can arm a
 * timeout with setTimeOut, and then report the outcome through loadingSuccess or one of the
 * loadingFail variants. Each outcome is applied 50 ms later on loadHandler, clears isRun and
 * cancels the timeout. Failure pages come from ViewStubs inflated on first use and cached in
 * fields. Tapping a failure page calls restart and then the reload listener.
 */
package com.project.common.view.loading;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.project.common.R;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;

/**
 * <p/>
 * 加载页面，显示loading及各种失败状态view
 */
public class LoadingView extends RelativeLayout implements View.OnClickListener {
    /**
     * Style values for loadingFail(int, int). delayLoadFail compares style against the literal 0,
     * which matches the white style.
     */
    public static final int NEWS_NOFOUND_STYLE_WHITLE = 0; // 白色背景
    public static final int NEWS_NOFOUND_STYLE_DARK = 1; // 黑色背景
    private RelativeLayout contentLayout;
    private LinearLayout loadingLayout; // loading页面
    private LinearLayout failLayout; // loading失败，有网络
    private LinearLayout networkLayout;// loading失败，无网络
    private LinearLayout nullLayout; // 资讯内容为空
    private LinearLayout infoDeleteLayout; // 帖子删除
    private AnimationDrawable background;
    /**
     * Delay in milliseconds before any success or failure outcome is applied.
     */
    private static final int DELEY_TIME = 50;
    private ImageView iv_route;
    private int bgColor;
    private int type = 0;

    private Context mContext;
    /**
     * Shared by the timeout and the delayed outcomes. removeCallbacks(runnable) cancels only the
     * timeout, never an outcome that is already posted.
     */
    private Handler loadHandler = new Handler(); // 超时
    private LoadingReloadListener onLoadingReload;
    /**
     * Holds the timeout in seconds, as last passed to setTimeOut. restart re-arms the timeout only
     * when this is non-zero.
     */
    private int timeOut = 0;
    private ImageView ivBack;
    /**
     * Cleared whenever loading ends, so a timeout that still runs afterwards does nothing.
     */
    private boolean isRun = true; // 是否 需要进入 超时操作
    boolean isShowBackBtn = false;

    /**
     * colorid is a color resource id, not a color value. isShowBackBtn must be stored before
     * initView, which reads it to show or hide the back button.
     */
    public LoadingView(Context context, int type, int colorid, boolean isShowBackBtn) {
        super(context);
        mContext = context;
        this.type = type;
        bgColor = getResources().getColor(colorid);
        this.isShowBackBtn = isShowBackBtn;
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        // getIndex visits only attributes actually set in XML. When custom_background is absent,
        // bgColor stays 0, a fully transparent color, and white is only the fallback for a value
        // that is set but cannot be resolved.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyle, 0);
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            if (attr == R.styleable.LoadingView_loading_type) {
                type = array.getInt(attr, 0);
            } else if (attr == R.styleable.LoadingView_custom_background) {
                bgColor = array.getColor(attr, getResources().getColor(R.color.white));
            }
        }
        array.recycle();// 释放 资源
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The layout is inflated without a parent, so MATCH_PARENT params are supplied in addView
        // instead. resInit runs before any failure field exists, so here it only shows the loading
        // state.
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loadingView = mInflater.inflate(R.layout.loading_view, null);
        contentLayout = (RelativeLayout) loadingView.findViewById(R.id.loading_id);
        loadingLayout = (LinearLayout) loadingView.findViewById(R.id.loading_linear);
        resInit();// loading页面
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        iv_route = (ImageView) loadingView.findViewById(R.id.loading_view);
        // An OutOfMemoryError while decoding the animation is swallowed. The view still builds
        // without animating, and background stays null.
        try {
            iv_route.setImageResource(R.drawable.new_refresh_pull_down_animation);
            background = (AnimationDrawable) iv_route.getDrawable();
            background.start();
        } catch (OutOfMemoryError error) {

        }

        // The back button is hidden unless the four-argument constructor asked for it, because the
        // XML constructors never set isShowBackBtn.
        ivBack = (ImageView) loadingView.findViewById(R.id.loading_back);
        ivBack.setOnClickListener(this);
        ivBack.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);
        iv_route.setEnabled(false);

        contentLayout.setBackgroundColor(bgColor);// 设置loading背景，默认时白色

        addView(loadingView, params);
    }

    /**
     * 设置loading框架背景 只适用于 resources中的color，如果是hex 颜色值，会报错
     */
    public void setLoadingBg(int resBgColor) {
        bgColor = getResources().getColor(resBgColor);
        contentLayout.setBackgroundColor(bgColor);
    }

    /**
     * 设置加载超时
     * 
     * @param time:断网超时 时间,秒
     */
    public void setTimeOut(int time) {
        // postDelayed takes milliseconds, so the seconds are multiplied, e.g. 15 posts the timeout
        // 15000 ms later. An earlier timeout is not removed here, but every outcome removes all
        // pending posts of runnable at once.
        timeOut = time;
        isRun = true;
        loadHandler.postDelayed(runnable, time * 1000);
    }

    /**
     * Returns to the loading state and re-arms the timeout with the last setTimeOut value, e.g. 10
     * gives 10000 ms. If setTimeOut was never called, no timeout is armed.
     */
    public void restart() {
        resInit();
        if (timeOut != 0) {
            isRun = true;
            loadHandler.postDelayed(runnable, timeOut * 1000);
        }
    }

    /**
     * 加载超时，显示失败页面
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A timeout that fires after an outcome has cleared isRun is ignored. Otherwise it
            // goes through loadingFail, which adds the same 50 ms delay.
            if (isRun) {
                loadingFail();
            }
        }
    };

    /**
     * 重新加载的回调
     */
    public void setOnLoadingReload(LoadingReloadListener onLoadingReload) {
        this.onLoadingReload = onLoadingReload;
    }

    public static interface LoadingSuccessCallback {
        public void onCallBack();
    }

    /**
     * 数据加载成功，需要注意 这个加载过程是延迟的
     */
    public void loadingSuccess(final LoadingSuccessCallback loadingSuccessCallback) {
        // The callback runs only after the whole view has been hidden, and it is called without a
        // null check.
        loadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRun = false;
                loadHandler.removeCallbacks(runnable); // loading结束 超时也结束
                setVisibility(View.GONE);
                loadingSuccessCallback.onCallBack();
            }
        }, DELEY_TIME);
    }

    /**
     * 连接失败/加载超时，此操作会将loading事件传回给子页面，重新触发加载时间
     */
    public void loadingFail() {
        // The network check is not made here but only when the delayed step runs.
        loadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayLoadFail();
            }
        }, DELEY_TIME);
    }

    /**
     * 帖子已删除导致加载失败
     */
    public void loadingFailByDelete() {
        loadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayLoadFailByDelete();
            }
        }, DELEY_TIME);
    }

    /**
     * 刷新失败
     *
     */
    private void delayLoadFail() {
        // A non-zero state picks the failure page and zero picks the no-network page. Both
        // branches inflate the same stub and look up the same network_fail view. After inflation
        // the stub's id no longer resolves, so whichever branch runs second picks up the view the
        // first one inflated, and both fields end up pointing at it.
        int state = CommonAppUtil.isNetworkAvailable(mContext);

        setVisibility(View.VISIBLE); // 页面显示
        loadingLayout.setVisibility(View.GONE); // loading页面
        isRun = false;
        loadHandler.removeCallbacks(runnable); // loading结束 超时也结束
        // Hides an empty-content page left over from an earlier 417 failure.
        if (nullLayout != null) {
            nullLayout.setVisibility(View.GONE);
        }
        if (state != 0) {
            if (networkLayout != null) {
                networkLayout.setVisibility(GONE);
            }
            if (failLayout == null) {
                ViewStub viewStub = (ViewStub) LoadingView.this
                        .findViewById(com.project.common.R.id.view_network_fail);
                if (viewStub != null) {
                    viewStub.inflate();
                }
                failLayout = (LinearLayout) findViewById(com.project.common.R.id.network_fail);
                failLayout.setOnClickListener(this);
            }
            failLayout.setVisibility(VISIBLE);
        } else {
            if (failLayout != null) {
                failLayout.setVisibility(GONE);
            }
            if (networkLayout != null) {
                networkLayout.setVisibility(GONE);
            }
            if (networkLayout == null) {
                ViewStub viewStub = (ViewStub) LoadingView.this
                        .findViewById(com.project.common.R.id.view_network_fail);
                if (viewStub != null) {
                    viewStub.inflate();
                }
                networkLayout = (LinearLayout) findViewById(com.project.common.R.id.network_fail);
                networkLayout.setOnClickListener(this);
            }
            networkLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 帖子已删除，显示删除页面
     */
    private void delayLoadFailByDelete() {
        setVisibility(View.VISIBLE); // 页面显示
        loadingLayout.setVisibility(View.GONE); // loading页面
        isRun = false;
        loadHandler.removeCallbacks(runnable); // loading结束 超时也结束
        // The deleted page is inflated once and then reused on later calls.
        if (infoDeleteLayout == null) {
            ViewStub viewStub = (ViewStub) LoadingView.this.findViewById(com.project.common.R.id.view_info_delete);
            if (viewStub != null) {
                viewStub.inflate();
            }
            infoDeleteLayout = (LinearLayout) findViewById(com.project.common.R.id.info_delete);
        }
        infoDeleteLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新失败
     * 
     * @param error_code
     *            错误码
     * @param style
     *            样式，NEWS_NOFOUND_STYLE_WHITLE 或 NEWS_NOFOUND_STYLE_DARK
     */
    public void loadingFail(final int error_code, final int style) {
        loadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                delayLoadFail(error_code, style);
            }
        }, DELEY_TIME);
    }

    /**
     * 刷新失败
     * 
     * @param error_code
     *            错误码
     * @param style
     *            样式，NEWS_NOFOUND_STYLE_WHITLE 或 NEWS_NOFOUND_STYLE_DARK
     */
    private void delayLoadFail(int error_code, int style) {
        setVisibility(View.VISIBLE); // 页面显示
        loadingLayout.setVisibility(View.GONE); // loading页面
        isRun = false;
        loadHandler.removeCallbacks(runnable); // loading结束 超时也结束

        // Only error code 417 changes the page. Any other code just hides the loading state and
        // stops the timeout, leaving the view showing only its background.
        if (error_code == 417) {
            int viewId = R.id.network_fail;
            if (style == 0) {// 白色
                viewId = R.id.news_no_found;
            } else {
                viewId = R.id.network_fail;
            }

            if (networkLayout != null) {
                networkLayout.setVisibility(GONE);
            }
            if (failLayout != null) {
                failLayout.setVisibility(GONE);
            }
            // nullLayout is cached after the first 417, so the view id chosen from style on that
            // first call stays in use and later style values change nothing. Unlike the other
            // stubs, this one is inflated without a null check.
            if (nullLayout == null) {
                ViewStub viewStub = (ViewStub) LoadingView.this.findViewById(R.id.view_news_nofound);
                viewStub.inflate();
                nullLayout = (LinearLayout) findViewById(viewId);
                nullLayout.setOnClickListener(this);
            }
            nullLayout.setVisibility(VISIBLE);

        }
    }

    /**
     * loading 从新开始 状态
     */
    private void resInit() {
        // The failure fields stay null until their stubs are inflated, hence the checks. The empty
        // and deleted pages are not touched here.
        setVisibility(View.VISIBLE); // 页面显示
        loadingLayout.setVisibility(View.VISIBLE); // loading页面
        if (failLayout != null) {// 失败页面
            failLayout.setVisibility(View.GONE);
        }
        if (networkLayout != null) {
            networkLayout.setVisibility(View.GONE);
        }
        if (networkLayout != null) { // 网络失败页面
            networkLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Reload ids act only when a listener is set: restart re-arms loading first, then the
        // listener reloads. The back button casts getContext() to Activity and finishes it, so the
        // view must live in an Activity context.
        if (view.getId() == R.id.network_fail || view.getId() == R.id.info_delete || view.getId() == R.id.loading_fail
                || view.getId() == R.id.news_no_found) { // 重新加载控制
            if (onLoadingReload != null) {
                restart();
                onLoadingReload.onReload();
            }
        } else if (view.getId() == R.id.loading_back) { // 返回控制
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Adds a 20 dp top margin to the back button when isShowTop is true, converting with dip2px.
     * The cast assumes the button sits in a RelativeLayout, and the params are changed in place
     * for the next layout pass.
     */
    public void setShowTop(boolean isShowTop) {
        if (ivBack != null) {
            LayoutParams params = (LayoutParams) ivBack.getLayoutParams();
            params.setMargins(0, isShowTop ? CommonAppUtil.dip2px(getContext(), 20.0F) : 0, 0, 0);
        }
    }
}
