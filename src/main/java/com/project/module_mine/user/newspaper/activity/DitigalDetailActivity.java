/*
 * Shows one digital newspaper issue, chosen by the "contentid" intent extra, in a
 * JavaScript-enabled bridge web view with back and share buttons. Setup first posts the id to the
 * detail endpoint. Only a response with code 200 stores the parsed detail object and loads the
 * page address, built from a fixed prefix plus the id. The loading overlay, the top progress bar
 * and the page's progress callback all act on the same screen, and the overlay's reload callback
 * runs the same request again.
 */
package com.project.module_mine.user.newspaper.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.project.common.base.BaseActivity;
import com.project.common.http.util.URLUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.view.CustomShareBoardView;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.webprogress.WebProgress;
import com.project.common.volley.NetworkConnect;
import com.project.module_mine.R;
import com.project.module_mine.user.newspaper.bean.DitigalDetailObj;

import org.json.JSONException;
import org.json.JSONObject;

public class DitigalDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Overlay over the outer layout. The chrome client set up earlier in initView calls success on
     * it, which only works because the page load starts after this object exists.
     */
    private LoadingControl loadingControl;
    private WebProgress progress;
    private BridgeWebView webView;
    private ImageButton back, share;
    /**
     * Stays null until a code-200 detail response arrives; shareNews checks it before use.
     */
    private DitigalDetailObj ditigalDetailObj;

    /**
     * Prefix for the page address; initView appends the issue id, so an id of "123" gives the
     * prefix followed by "123".
     */
    private String url = URLUtil.getInstance().SERVER_FONT_URL+ "shares/paper/qlwbPaper/";
    private String url1;
    /**
     * Prefix for the link given to the share board, built with the same id in the same way.
     */
    private String shareUrl = URLUtil.getInstance().SERVER_FONT_URL+ "shares/paper/qlwbPaperShare/";
    private String shareUrl1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ditigal_detail);
        initView();
    }

    private void initView() {
        // If the extra is absent this is null, and the string concatenation below then appends the
        // text "null" to both prefixes.
        final String contentid = getIntent().getStringExtra("contentid");
        url1 = url + contentid;
        shareUrl1 = shareUrl + contentid;
        progress = (WebProgress) findViewById(R.id.progress);
        progress.setColor("#EC191A");
        progress.show();
        webView = (BridgeWebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Feeds the page-load percentage to the progress bar; at 100 it marks the overlay
        // successful and hides the bar.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setWebProgress(newProgress);
                if (newProgress == 100) {
                    loadingControl.success();
                    progress.hide();
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_INSET);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setSupportZoom(true);//是否支持放大缩小
        webView.getSettings().setBuiltInZoomControls(false);//设置内置的缩放控件,若为false则该webview不可缩放
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
        // Single-column layout reflows the page content to fit the view width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小


        back = (ImageButton) findViewById(R.id.ditigal_back_ib);
        back.setOnClickListener(this);
        share = (ImageButton) findViewById(R.id.ditigal_share_ib);
        share.setOnClickListener(this);
        RelativeLayout outLayout = (RelativeLayout) findViewById(R.id.ditigal_outlayout);
        // Reload repeats the detail request with the id captured from the intent; the page itself
        // reloads only if that request returns code 200.
        loadingControl = new LoadingControl(outLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestData(contentid);
            }
        });
        loadingControl.show();
        requestData(contentid);
    }

    /**
     * Posts {"contentid": id} to the detail endpoint. The overlay is marked successful on any
     * response before the code is checked. Codes 1 and 404 therefore leave the web view empty with
     * only a toast, and any other non-200 code shows nothing at all.
     */
    private void requestData(String contentid) {
        JSONObject object = new JSONObject();
        try {
            object.put("contentid", contentid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkConnect.GetInstance().postMSNetwork(URLUtil.getInstance().getNEWSPAGER_DETAIL(),
                object,
                new NetworkConnect.NetworkResoponeInterface() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingControl.success();
                        try {
                            int code = response.getInt("code");
                            if (code == 200) {
                                // The text returned by removeBeanInfo is mapped to the detail
                                // bean, which this class reads only for its title when sharing.
                                String info = GsonTools.removeBeanInfo(response);
                                ditigalDetailObj = GsonTools.changeGsonToBean(info, DitigalDetailObj.class);
                                // The page loads only at this point, so the progress callback
                                // starts firing after the detail has been fetched.
                                webView.loadUrl(url1);
                            } else if (code == 1) {
                                CommonAppUtil.makeText(DitigalDetailActivity.this, getResources().getString(R.string.newspager_no_exit));
                            } else if (code == 404) {
                                CommonAppUtil.makeText(DitigalDetailActivity.this, getResources().getString(R.string.wrong_404));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport error switches the overlay to its failure state, whose
                        // reload calls requestData again.
                        loadingControl.fail();
                        CommonAppUtil.makeText(DitigalDetailActivity.this, getResources().getString(R.string.volley_error));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ditigal_back_ib) {//返回
            finish();
        } else if (id == R.id.ditigal_share_ib) {//分享
            shareNews();
        }
    }

    private void shareNews() {
        // Until a successful detail with a non-empty title exists, tapping share does nothing.
        if (ditigalDetailObj != null && !CommonAppUtil.isEmpty(ditigalDetailObj.getTitle())) {
            CustomShareBoardView boardView = new CustomShareBoardView(this);
            boardView.setFocusable(true);
            boardView.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            boardView.showAtLocation(share, Gravity.BOTTOM, 0, 0);
            // Passes a null image, -1, the share link built from the same id, the issue title, and
            // an empty final string.
            boardView.setShareContent(null, -1, shareUrl1, ditigalDetailObj.getTitle(), "");
        }
    }

    private void collection() {
        boolean isLogin = CommonAppUtil.isLogin();
        if(isLogin){
            JSONObject object = new JSONObject();
        }else {
            CommonAppUtil.showLoginDialog(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the back button's click handler, which finishes the activity;
        // the event is still passed on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back.performClick();
        }
        return super.onKeyDown(keyCode, event);
    }
}
