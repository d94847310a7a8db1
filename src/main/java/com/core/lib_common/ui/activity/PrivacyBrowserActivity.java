/*
 * Shows a single web page in a full-screen WebView with its own title bar, taking the URL and an
 * optional fixed title from saved state, intent extras or the intent's data Uri. onCreate and
 * onNewIntent both run initArgs to fill mUrl and the link flags, then initUI to attach or drop the
 * native JS bridge, then load mUrl. initStrategy must run before initUI, because it creates the
 * strategy and bridge that initUI uses. Page titles arrive through the chrome client and are laid
 * out by setTitle. mWebStack records pushed pages: back presses pop it along with the WebView
 * history, and onPageFinish closes the screen once it is empty.
 */
package com.core.lib_common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.CommonWebView;
import com.common.port.OnPageOverrideUrlLoadingListener;
import com.core.lib_common.R;
import com.core.lib_common.R2;
import com.core.lib_common.utils.nav.LinkControl;
import com.core.lib_common.web.AndroidBug5497Workaround;
import com.core.lib_common.web.CompatibilityJSBridge;
import com.core.lib_common.web.DailyStrategy;
import com.core.lib_common.web.IExternalLink;
import com.core.utils.SPHelper;
import com.selrovel.core.utils.click.ClickUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PrivacyBrowserActivity extends DailyActivity implements OnPageOverrideUrlLoadingListener, IExternalLink {
    @BindView(R2.id.web_view)
    CommonWebView mWebView;
    @BindView(R2.id.tv_red_title)
    TextView mTvRedTitle;
    @BindView(R2.id.iv_red_back)
    ImageView mClose;
    /**
     * Created in initStrategy and given to the WebView; it is handed the JS bridge or told to drop
     * it depending on isImportNativeJs.
     */
    private DailyStrategy mStrategy;
    private String mLinkTitle;
    /**
     * Defaults that stay in force when the URL comes from saved state, since only the intent paths
     * run LinkControl to overwrite them.
     */
    private boolean isAllowShare = true;
    private boolean isImportNativeJs = false;
    private String mUrl;
    private CompatibilityJSBridge mJSBridge;

    /**
     * URLs reported by onPagePush; trimmed by one on each back press and checked for emptiness in
     * onPageFinish.
     */
    private List<String> mWebStack;

    private Disposable mCheckCollectStateDisposable;
    private boolean fromPaper;

    /**
     * 源渠道
     */
    private String mFromChannel;
    private String urlHost = "";

    /**
     * Requires initStrategy to have run first, otherwise mStrategy and mJSBridge are still null
     * here.
     */
    private void addExtendJavascriptInterface() {
        mStrategy.setJSBridge(mJSBridge); //设置本地JS对象
        isImportNativeJs = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Writes null under this preference key before anything loads, so a value left by an
        // earlier page is not picked up; onNewIntent and onDestroy do the same.
        SPHelper.put("zjxw_js_share_bean", null);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_detail_activity_browser_link_privacy);
        ButterKnife.bind(this);
        //点击事件
        mClose.setOnClickListener((v) -> finish());
        AndroidBug5497Workaround.assistActivity(this); //设置键盘挡输入框支持
        mWebStack = new ArrayList<>();
        /*处理传递过来的字段*/
        initArgs(savedInstanceState);
        /*初始化策略*/
        initStrategy();
        /*初始化UI*/
        initUI();
        /*加载*/
        mWebView.loadUrl(mUrl);
    }

    /**
     * Saved state wins, and the intent is read only when no URL was restored. From the intent, the
     * "data" extra is used first and the intent's data Uri only when that extra is empty; in both
     * intent cases LinkControl parses the URL to set isAllowShare and isImportNativeJs. If no
     * source yields a URL, mUrl stays null and is still passed to loadUrl.
     */
    private void initArgs(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("data");
            mLinkTitle = savedInstanceState.getString("link_title");
        }
        if (TextUtils.isEmpty(mUrl)) {
            Intent intent = getIntent();
            if (intent != null) {
                mUrl = intent.getStringExtra("data");
                mLinkTitle = intent.getStringExtra("link_title");
                fromPaper = intent.getBooleanExtra("from_news_paper", false);
                mFromChannel = intent.getStringExtra("from_channel");
                if (TextUtils.isEmpty(mUrl)) {
                    //jumpLink 判断是否从外链那来
                    Uri data = getIntent().getData();
                    if (data != null) {
                        mUrl = data.toString();
                        LinkControl linkControl = new LinkControl(data);
                        isAllowShare = linkControl.isAllowShare();
                        isImportNativeJs = linkControl.isImportNativeJs();
                    }
                } else {
                    LinkControl linkControl = new LinkControl(Uri.parse(mUrl));
                    isAllowShare = linkControl.isAllowShare();
                    isImportNativeJs = linkControl.isImportNativeJs();
                }
            }
        }
    }

    /**
     * Shows the title, then attaches or removes the bridge according to the flag that initArgs has
     * just set.
     */
    private void initUI() {
        mTvRedTitle.setVisibility(View.VISIBLE);
        if (isImportNativeJs) {
            addExtendJavascriptInterface();
        } else {
            removeExtendJavascriptInterface();
        }
        mWebView.setWebChromeClient(new NewsPagerChromeClient()); //设置chromeClient
    }

    /**
     * Uses the same extra keys that initArgs reads back.
     */
    public static void startActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, PrivacyBrowserActivity.class);
        intent.putExtra("data", url);
        intent.putExtra("link_title", title);
        context.startActivity(intent);
    }

    /**
     * 关闭
     */
    @OnClick(R2.id.iv_close)
    public void closeBrowser(View view) {
        // Taps that ClickUtils reports as too close together are ignored.
        if (ClickUtils.isFastClick()) return;
        finish();
    }

    private void removeExtendJavascriptInterface() {
        if (!isImportNativeJs) {
            if (mStrategy != null) {
                mStrategy.removeJSBridge();
            }
            isImportNativeJs = false;
        }
    }

    /**
     * Removes the newest pushed URL before navigating, then goes back in WebView history if
     * possible and otherwise closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mWebStack.size() > 0) {
            mWebStack.remove(mWebStack.size() - 1);
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Only non-empty values are saved; a missing URL here makes initArgs fall back to the intent
     * on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(mUrl)) {
            outState.putString("data", mUrl);
        }
        if (!TextUtils.isEmpty(mLinkTitle)) {
            outState.putString("link_title", mLinkTitle);
        }
    }

    /**
     * The bridge wraps this WebView, and initUI later hands it to this strategy, so this must
     * precede initUI.
     */
    public void initStrategy() {
        mStrategy = new DailyStrategy();
        mWebView.setStrategy(mStrategy);
        mJSBridge = new CompatibilityJSBridge(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
    }


    private class NewsPagerChromeClient extends WebChromeClient {
        private static final int PERCENT_PAGE_FINISH = 90;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        /**
         * setTitle prefers the caller-supplied link title over the page's own title.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title, mLinkTitle);
        }
    }

    /**
     * Any non-null linkTitle, even an empty one, replaces the page title; e.g. linkTitle "" with
     * title "News" shows an empty title.
     */
    public void setTitle(String title, String linkTitle) {
        if (linkTitle != null) {
            mTvRedTitle.setText(linkTitle);
        } else {
            mTvRedTitle.setText(title);
        }
        calcTitleWidth();
    }

    /**
     * Waits for the next layout pass so the view width is known, then aligns the text. If the text
     * is as wide as the view or wider (e.g. 320 px of text in a 300 px view), it is only
     * vertically centered and starts at the left; otherwise it is centered both ways. The listener
     * removes itself after one pass.
     */
    private void calcTitleWidth() {
        ViewTreeObserver vto = mTvRedTitle.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                double width = mTvRedTitle.getWidth();
                double textWidth = mTvRedTitle.getPaint().measureText(mTvRedTitle.getText().toString());
                if (textWidth >= width) {
                    mTvRedTitle.setGravity(Gravity.CENTER_VERTICAL);
                } else {
                    mTvRedTitle.setGravity(Gravity.CENTER);
                }
                mTvRedTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public String getPageTitle() {
        return mTvRedTitle.getText() != null ? mTvRedTitle.getText().toString() : null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    /**
     * The WebView is hidden and detached from its parent before its child views are removed and
     * destroy is called.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPHelper.put("zjxw_js_share_bean", null);
        mWebView.setVisibility(View.GONE);
        if (mWebView.getParent() != null && mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup)mWebView.getParent()).removeView(mWebView);
        }
        mWebView.removeAllViews();
        mWebView.destroy();
        if (mCheckCollectStateDisposable != null) mCheckCollectStateDisposable.dispose();
    }

    /**
     * mUrl is cleared and a null bundle is passed so that initArgs reads the new intent instead of
     * keeping the previous URL.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SPHelper.put("zjxw_js_share_bean", null);
        setIntent(intent);
        mUrl = null;
        initArgs(null);
        initUI();
        mWebView.loadUrl(mUrl);
    }

    @Override
    public boolean isShowTopBar() {
        return false;
    }

    @Override
    public void onPagePush(WebView view, String url) {
        mWebStack.add(url);
    }

    @Override
    public void onPageOverrideUrlLoading(WebView view, String url) {
    }

    /**
     * Closes the screen once no pushed page remains in mWebStack.
     */
    @Override
    public void onPageFinish() {
        if (mWebStack.size() == 0) {
            finish();
        }
    }

    /**
     * Returns the URL chosen by initArgs, which is not updated by in-page navigation.
     */
    @Override
    public String getUrl() {
        return mUrl;
    }
}
