/*
 * A RelativeLayout that hosts a ListWebView. It renders an HTML fragment inside an asset template
 * with injected CSS and JS, then sizes the view to fit the content. Each time a page commits, two
 * RxJava timers start on the main thread. One runs every 200 ms and asks the page for several
 * height values through the "mobile" JavaScript interface. The other samples a scaled snapshot up
 * to 10 times, every 300 ms, to decide when the placeholder can be hidden. The reported scroll
 * height either grows the view to fit or shows a "more" bar that expands the view when clicked.
 * When the context is a DailyActivity, the activity lifecycle pauses and resumes height polling,
 * and bindFragmentVisibility can tie polling to a LifeFragment; shouldPollOnResume gates both
 * restarts.
 */
package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliya.view.ratio.RatioFrameLayout;
import com.common.util.CssJsUtils;
import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.lib_common.old_base.LifeFragment;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.ColorUtils;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_common.web.DailyStrategy;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_news.R;
import com.cyvirex.daily.module_news.R2;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.base.LifecycleActivity;
import com.selrovel.core.utils.AppContextUtils;
import com.selrovel.core.utils.AssetUtils;
import com.selrovel.core.utils.LogUtils;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class WebViewContainer extends RelativeLayout {

    public static final String TAG = "WebViewContainer";
    public static final String HTML_TEMPLATE_PATH = "html/html_standard_code.html";
    public static final String DAY_CSS_URL = "file:///android_asset/css/day.css";
    public static final String NIGHT_CSS_URL = "file:///android_asset/css/night.css";
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs the
     * view. It is used to move UI changes off the JavaScript bridge thread.
     */
    private Handler mainHandler = new Handler();
    @BindView(R2.id.rl_more)
    RelativeLayout mRlMore;
    @BindView(R2.id.fl_placeholder)
    RatioFrameLayout flPlaceHolder;
    @BindView(R2.id.tv_more)
    TextView mTvMore;
    @BindView(R2.id.webView)
    ListWebView mWebView;
    /**
     * Each field holds the current subscription of its timer. Every start method disposes the
     * previous one first, so at most one height poller and one white-screen check are running at a
     * time.
     */
    private Disposable heightDisposable, whiteScreenDisposable;
    private DailyStrategy dailyStrategy;
    private CompatibilityJSBridge jsBridge;
    /**
     * Set by startHeightPolling and cleared by reset. Activity resume and fragment visibility
     * restart polling only while this is true. onPageCommitVisible starts polling without checking
     * it.
     */
    private boolean shouldPollOnResume;
    /**
     * Each entry is sent both as a quoted label and as a JavaScript expression to evaluate. The
     * bridge acts only on index 2 (scrollHeight), so reordering this array changes which value
     * drives the layout.
     */
    private String[] heightScripts = {
            "document.body.clientHeight",
            "document.body.offsetHeight",
            "document.body.scrollHeight",
            "document.body.scrollTop",
            "window.screen.availHeight",
            "window.screen.availWidth"
    };

    public WebViewContainer(Context context) {
        this(context, null);
    }

    public WebViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: inflateLayout binds mWebView, which initWebSettings needs, and
     * initWebSettings creates jsBridge, which setContent later needs.
     */
    public WebViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        initWebSettings();
        initWebClients();
        initActivityCallbacks(context);
    }

    /**
     * 取消白屏判断链接
     */
    private void cancelWhiteScreenCheck() {
        // The field is set to null after disposal so later checks see no running check. The
        // placeholder keeps whatever visibility it had.
        if (whiteScreenDisposable != null && !whiteScreenDisposable.isDisposed()) {
            whiteScreenDisposable.dispose();
            whiteScreenDisposable = null;
        }
    }

    /**
     * 注册activity生命周期,用于webView生命周期的管理
     * 
     * @param context 上下文
     */
    private void initActivityCallbacks(Context context) {
        // Only a DailyActivity context gets lifecycle hooks. With any other context, the WebView
        // is never paused here and polling runs until cancelHeightPolling or reset is called.
        if (context instanceof DailyActivity) {
            ((DailyActivity) context)
                    .registerActivityCallbacks(new LifecycleActivity.SimpleActivityCallbacks() {
                        @Override
                        public void onActivityDestroyed(LifecycleActivity activity) {
                            super.onActivityDestroyed(activity);
                            // The callback unregisters itself on destroy and stops the height
                            // interval, so the timer no longer sends javascript: calls to a
                            // finished page.
                            activity.unregisterActivityCallbacks(this);
                            if (heightDisposable != null && !heightDisposable.isDisposed()) {
                                heightDisposable.dispose();
                            }
                        }

                        @Override
                        public void onActivityPaused(LifecycleActivity activity) {
                            super.onActivityPaused(activity);
                            // Pausing cancels polling but leaves shouldPollOnResume untouched, so
                            // the matching resume can restart it.
                            mWebView.onPause();
                            //页面不展示时取消高度检测
                            cancelHeightPolling();
                        }

                        @Override
                        public void onActivityResumed(LifecycleActivity activity) {
                            super.onActivityResumed(activity);
                            mWebView.onResume();
                            //页面重新可见时轮询高度
                            if (shouldPollOnResume) {
                                pollContentHeight(mWebView);
                            }
                        }
                    });
        }
        // A click expands the view to the last reported content height, but only when that height
        // is larger than the current layout height. For example, contentHeight 1200 with a layout
        // height of 800 gives height 1200 and hides the bar. Before any report, contentHeight is 0
        // and the click does nothing.
        mRlMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentHeight > 0 && contentHeight > mWebView.getLayoutParams().height) {
                    mWebView.getLayoutParams().height = contentHeight;
                    mWebView.requestLayout();
                    mRlMore.setVisibility(GONE);
                }
            }
        });
    }

    private void inflateLayout(Context context) {
        // With attachToRoot true, the layout's children are added to this container and the
        // returned view is this container, so ButterKnife binds the fields against it.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.module_news_common_browser_container, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * 配置WebViewClient/WebChromeClient,用于回调显示状态
     */
    private void initWebClients() {
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                LogUtils.log(TAG, "==onPageCommitVisible==" + url);
                // Both checkers restart on every committed page, including each load from
                // setContent.
                pollContentHeight(view);
                checkWhiteScreen();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.log(TAG, "onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.log(TAG, "onReceivedError" + error.getDescription() + error.getErrorCode());
                // This overload is also called for failed sub-resources, so only a failed
                // main-frame request hides the whole container.
                if (request.isForMainFrame()) {
                    setVisibility(GONE);
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                LogUtils.log(TAG, "onRenderProcessGone");
                // The default result is returned, so handling of a lost render process is left to
                // WebView's default behaviour.
                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                super.onScaleChanged(view, oldScale, newScale);
                LogUtils.log(TAG, "onScaleChanged" + newScale);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.log(TAG, "shouldOverrideUrlLoading");
                // Returning the default lets the WebView perform navigations itself.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.log(TAG, "onPageFinished" + url);
            }
        });
    }

    /**
     * Only forwards progress to the default client; no progress is shown.
     */
    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * html加载资源路径
     */
    private void loadPage(String url) {
        // The "more" bar is hidden before loading because its state came from the previous page's
        // height.
        mRlMore.setVisibility(GONE);
        mWebView.loadUrl(url);
    }

    /**
     * 每隔300毫秒检测是否已经不再是白屏了
     */
    private void checkWhiteScreen() {
        // Any earlier check is stopped so that two samplers never race over the drawing cache.
        if (whiteScreenDisposable != null && !whiteScreenDisposable.isDisposed()) {
            whiteScreenDisposable.dispose();
            whiteScreenDisposable = null;
        }
        //设定白屏检测的轮询规则,最多轮询10次
        whiteScreenDisposable = Observable
                .intervalRange(0, 10, 0, 300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong)
                                    throws Exception {
                                //获取到webView的控制权,检测属性是否完成
                                if (mWebView.getMeasuredHeight() != 0
                                        && mWebView.getMeasuredWidth() != 0) {
                                    mWebView.setDrawingCacheEnabled(true);
                                    mWebView.buildDrawingCache();
                                    Matrix matrix = new Matrix();
                                    // The snapshot is scaled by 0.1 on each axis. A 1080 × 600
                                    // view gives roughly a 108 × 60 bitmap, about 6480 pixels to
                                    // scan.
                                    matrix.postScale((float) 0.1, (float) 0.1);
                                    try {
                                        //获取缓存成一个小图片
                                        Bitmap bmp = Bitmap
                                                .createBitmap(
                                                        mWebView.getDrawingCache(),
                                                        0,
                                                        0,
                                                        mWebView
                                                                .getMeasuredWidth(),
                                                        mWebView
                                                                .getMeasuredHeight(),
                                                        matrix,
                                                        true);
                                        //图片未生成
                                        if (bmp == null) {
                                            return;
                                        }
                                        // The drawing cache is released once the scaled copy
                                        // exists.
                                        mWebView.setDrawingCacheEnabled(false);
                                        mWebView.destroyDrawingCache();

                                        LogUtils.log(TAG, "bitmap==" + bmp);
                                        //判断图片是否有颜色存在
                                        ArrayList<Integer> pix = ColorUtils
                                                .getPicturePixel(bmp);
                                        // The bitmap is recycled after its pixels are read and is
                                        // not touched again.
                                        bmp.recycle();
                                        //没有像素点
                                        if (pix.size() == 0) {
                                            return;
                                        }
                                        int renderedColorCount = 0;
                                        for (int item : pix) {
                                            //排除白色背景
                                            if (item != Color.WHITE) {
                                                renderedColorCount++;
                                            }
                                        }
                                        LogUtils.log(TAG, "renderedColorCount==" + renderedColorCount);
                                        //有颜色覆盖的图片超过5%,认为网页已经成功加载
                                        if (renderedColorCount * 1.0f / pix.size() > 0.05) {
                                            //取消轮询
                                            whiteScreenDisposable.dispose();
                                            // Already on the main thread, so posting only defers
                                            // hiding the placeholder to the next loop pass.
                                            mainHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    flPlaceHolder.setVisibility(View.GONE);
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable)
                                    throws Exception {
                                // In RxJava an error ends the stream without calling the
                                // completion Action, so the placeholder is not hidden on this
                                // path.
                                LogUtils.log(TAG,
                                        "checkWebViewWhiteScreen=="
                                                + throwable
                                                        .getMessage());
                            }
                        },
                        new Action() {
                            //轮询结束去除占位图
                            @Override
                            public void run() throws Exception {
                                // After the 10th tick, the placeholder is hidden even if the page
                                // still looks white, so it never outlasts the timer unless an
                                // error occurs or the check is disposed.
                                mainHandler.post(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                flPlaceHolder.setVisibility(
                                                        View.GONE);
                                            }
                                        });
                            }
                        });
    }

    /**
     * 取消高度轮询链接
     */
    public void cancelHeightPolling() {
        // shouldPollOnResume is left as is, so activity resume or fragment visibility can restart
        // polling.
        if (heightDisposable != null && !heightDisposable.isDisposed()) {
            heightDisposable.dispose();
            heightDisposable = null;
        }
    }

    /**
     * 配置WebView常用属性
     */
    public void initWebSettings() {
        // Registered under the name "mobile", which the javascript: calls in pollContentHeight
        // target.
        mWebView.addJavascriptInterface(new WebContentHeightBridge(), "mobile");
        dailyStrategy = new DailyStrategy();
        dailyStrategy.setSupportZoom(false);
        // Kept in a field because setContent passes its name into the HTML attributes.
        jsBridge = new CompatibilityJSBridge(mWebView);
        dailyStrategy.setJSBridge(jsBridge);
        mWebView.setStrategy(dailyStrategy);
        mWebView.setVerticalScrollBarEnabled(false);
    }

    public void startHeightPolling() {
        // Starts polling at once and sets the flag so later resumes and visibility changes restart
        // it.
        pollContentHeight(getWebView());
        shouldPollOnResume = true;
    }

    /**
     * 重置webView到初始状态
     */
    public void reset() {
        cancelHeightPolling();
        cancelWhiteScreenCheck();
        flPlaceHolder.setVisibility(GONE);
        // contentHeight and the WebView's current height are left as they were.
        shouldPollOnResume = false;
    }

    /**
     * 根据webView链接,加载webView内容到其中
     */
    public void setContent(String content) {
        //重置默认值
        mRlMore.setVisibility(GONE);
        // The placeholder stays visible until the white-screen check, started at page commit,
        // hides it.
        flPlaceHolder.setVisibility(VISIBLE);
        // The template is read from assets on every call.
        String html = AssetUtils.readText(HTML_TEMPLATE_PATH);
        String attrHtml = mWebView.setAttrHtmlSrc(
                jsBridge.getName(), content);
        //加载模板和初始化数据
        ResourceBiz resources = (ResourceBiz) SPHelper.getObject(
                "initialization_resources");
        String htmlInject;
        if (resources != null) {
            htmlInject = CssJsUtils.get(mWebView).detailInjectCssJs(html, attrHtml,
                    DAY_CSS_URL, "file:///android_asset/js/basic.js", resources.css, resources.js,
                    true);

        } else {
            //使用本地css
            htmlInject = CssJsUtils.get(mWebView).detailInjectCssJs(html, attrHtml,
                    DAY_CSS_URL, "file:///android_asset/js/basic.js",
                    Arrays.asList("file:///android_asset/css/hbxw.v1.css")
                    , null);
        }
        LogUtils.log(TAG, "htmlResult====" + htmlInject);
        // The page is loaded from this string rather than from a URL; its commit then starts both
        // timers through onPageCommitVisible.
        mWebView.loadDataWithBaseURL(null, htmlInject, "text/html", "utf-8", null);

    }

    /**
     * 获取webView容器
     */
    public ListWebView getWebView() {
        return mWebView;
    }

    /**
     * contentHeight is written on the JavaScript bridge thread and read on the main thread.
     * moreThreshold is reset to 40 dp in pixels on every report.
     */
    private int contentHeight = 0, moreThreshold = 0;

    /**
     * 设置WebView的高度
     * 
     * @param height WebView高度
     */
    public void setWebViewHeight(int height) {
        // This assumes layout params already exist, which holds once the layout has been inflated.
        mWebView.getLayoutParams().height = height;
        mWebView.requestLayout();
        LogUtils.log(TAG, "setWebViewHeight==" + height);
    }

    /**
     * 根据宽高比值设置webView的高度
     * 
     * @param ratio 宽高比值
     */
    public void setWebViewScale(float ratio) {
        // Height = (screen width − dp2px(30)) / ratio, truncated to int. For example, with width
        // 1080, dp2px(30) = 90 and ratio 1.5: (1080 − 90) / 1.5 = 660.
        setWebViewHeight(
                (int) (
                        (AppContextUtils.getScreenWidth() - AppContextUtils.dp2px(
                                30.0F)) / ratio));
        flPlaceHolder.setRatio(ratio);
    }

    private class WebContentHeightBridge {
        @JavascriptInterface
        public void onGetWebContentHeight(String heightType, int height) {
            // The label is compared with the exact script text that pollContentHeight sends, so
            // the other five reports of each tick return here with no effect.
            if (!TextUtils.equals(heightType, heightScripts[2])) {
                return;
            }
            // The page's height is treated as dp and converted to pixels before it is compared
            // with measured view heights.
            final int webViewContentHeight = AppContextUtils.dp2px(height);
            LogUtils.log(TAG,
                    "webViewContentHeight=="
                            + webViewContentHeight
                            + "==mWebView.getMeasuredHeight()=="
                            + mWebView.getMeasuredHeight());
            contentHeight = webViewContentHeight;
            // The methods of this bridge are called off the UI thread, so all view changes are
            // posted to the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    moreThreshold = AppContextUtils.dp2px(40.0F);
                    LogUtils.log(TAG, "web content height==" + contentHeight + "==web view height=="
                            + mWebView.getMeasuredHeight());
                    //内容高度超出webView高度加阈值时显示更多
                    if (contentHeight > 0 && contentHeight
                            >= mWebView.getMeasuredHeight() + moreThreshold) {
                        mRlMore.setVisibility(VISIBLE);
                    } else if (contentHeight > 0 && contentHeight >= mWebView.getMeasuredHeight() &&
                            contentHeight
                                    <= mWebView.getMeasuredHeight() + moreThreshold
                    ) {
                        setWebViewHeight(contentHeight);
                        mRlMore.setVisibility(GONE);
                    } else {
                        mRlMore.setVisibility(GONE);
                    }
                }
            });
        }
    }

    /**
     * 绑定webView高度轮询到所在Fragment的可见性
     */
    public void bindFragmentVisibility(ViewGroup target) {
        // If the view is not attached to a LifeFragment, nothing is registered and polling follows
        // only the activity.
        Fragment fragment = BaseFragment.findAttachFragmentByView(target);
        if (fragment == null || !(fragment instanceof LifeFragment)) {
            return;
        }
        ((LifeFragment) fragment)
                .registerUserVisibleHintChangeListener(
                        new LifeFragment.OnUserVisibleHintChangeListener() {
                            @Override
                            public void onUserVisibleHintChange(boolean isVisibleToUser) {
                                // Becoming visible restarts polling only while the flag is set;
                                // becoming hidden always cancels it.
                                if (isVisibleToUser) {
                                    if (shouldPollOnResume) {
                                        pollContentHeight(mWebView);
                                    }
                                } else {
                                    cancelHeightPolling();
                                }
                            }
                        });
    }

    /**
     * 轮询获取webContent高度
     * 
     * @param webView View
     */
    public void pollContentHeight(WebView webView) {
        // Each call restarts the timer from tick 0, replacing any running poller.
        if (heightDisposable != null && !heightDisposable.isDisposed()) {
            heightDisposable.dispose();
            heightDisposable = null;
        }
        //设置轮询策略 每隔200毫秒
        heightDisposable = Observable
                .interval(
                        0,
                        200,
                        TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        for (int i = 0; i < heightScripts.length; i++) {
                            String heightType = heightScripts[i];
                            // For "document.body.scrollHeight", the URL is
                            // javascript:mobile.onGetWebContentHeight("document.body.scrollHeight",document.body.scrollHeight),
                            // so the page evaluates the expression and passes the value back with
                            // its label.
                            String evalString = "javascript:mobile.onGetWebContentHeight(\""
                                    + heightType
                                    + "\","
                                    + heightType
                                    + ")";
                            // Calls go to the passed-in webView, while the bridge always measures
                            // and resizes mWebView.
                            webView.loadUrl(evalString);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //ignore exception
                    }
                });
    }
}
