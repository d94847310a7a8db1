/*
 * Shows an agreement page in a web view and, on agree, sends the user onward according to the
 * "type" extra it was started with, while disagree just closes it. initView reads the "url" and
 * "type" extras, sets up the BridgeWebView, loads the page and listens for scrolling so the page
 * title appears in the toolbar once the user scrolls down. Agree runs through onClick, which shows
 * a popup, returns RESULT_OK, or calls skipByType, which navigates with ARouter directly or after
 * the camera and storage permission check in callCameraByType. Three EventBus info events also
 * close the screen, each re-posting a follow-up event first.
 */
package com.project.common.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.project.common.R;
import com.project.common.base.BaseActivity;
import com.project.common.constant.PermissionConstants;
import com.project.common.eventObj.EnterIntelligenceEvent;
import com.project.common.eventObj.EnterIntelligenceInfoEvent;
import com.project.common.eventObj.InputBlindEvent;
import com.project.common.eventObj.InputBlindInfoEvent;
import com.project.common.eventObj.OpenSubscribeEvent;
import com.project.common.eventObj.OpenSubscribeInfoEvent;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.ObservableScrollView;
import com.project.common.view.SubscribeEnterPopup;
import com.project.common.view.VolunteerEnterPopup;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path so other modules can open it by path, passing "url" and
 * "type" as extras.
 */
@Route(path = "/common/ProtocolWebBrowser")
public class ProtocolWebBrowser extends BaseActivity implements ObservableScrollView.ScrollViewListener, View.OnClickListener {


    /**
     * Points at the live screen from initView until onDestroy; onDestroy clears it only while it
     * still refers to that same screen, so a newer screen opened meanwhile keeps its reference.
     */
    public static ProtocolWebBrowser instance = null;


    /**
     * These default to an empty string when the launching intent lacks the extra; type picks the
     * branch in onClick, and a value outside the listed ones makes the agree button do nothing.
     */
    private String url = "";
    /**
     * Filled from the title the chrome client reports; it stays empty until the page reports one,
     * so scrolling before then shows a blank title.
     */
    private String contentTitle = "";
    private String type = "";

    private ObservableScrollView scrollView;
    private BridgeWebView webView;

    private TextView tvAgree;
    private TextView tvDisagree;



    @Override
    public int setContentView() {
        return R.layout.activity_protol_webbrowser;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        instance = this;


        // Registered here so the info-event handlers below can close this screen; onDestroy
        // unregisters it, and skipping that would leave EventBus holding the finished activity.
        EventBus.getDefault().register(this);

        solveSys8();

        StatusBarUtil.StatusBarLightMode(this);

        Intent intent = getIntent();
        if(intent.hasExtra("url"))
            url = intent.getExtras().getString("url");
        if(intent.hasExtra("type"))
            type = intent.getExtras().getString("type");

        setBack(R.mipmap.btn_close_live);

        scrollView = (ObservableScrollView)findViewById(R.id.scrollView);

        tvAgree = (TextView)findViewById(R.id.tv_agree);
        tvAgree.setOnClickListener(this);

        tvDisagree = (TextView)findViewById(R.id.tv_disagree);
        tvDisagree.setOnClickListener(this);

        webView = (BridgeWebView)findViewById(R.id.webView);

        // From Lollipop on, an HTTPS page may also load HTTP subresources; earlier versions keep
        // the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setNeedInitialFocus(true);
        webView.setScrollBarStyle(BridgeWebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Network images are held back until the page has loaded (onPageFinished).
        webView.getSettings().setBlockNetworkImage(true);
        webView.setWebViewClient(new WebViewClient() {

            // Every link the page tries to open is handed to shouldOverrideUrlByDuiba, whose true
            // result stops the web view from navigating on its own.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return shouldOverrideUrlByDuiba(webView, url);
            }


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                webView.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error aborts the request instead of proceeding with it.
                sslErrorHandler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                contentTitle = title;
            }

            public void onProgressChanged(WebView view, int newProgress) {

            }
        });


        // Loaded only after both clients are set, so the first page already goes through the
        // handlers above.
        webView.loadUrl(url);

        scrollView.setScrollViewListener(this);
    }

    /**
     * Agree compares type with fixed strings in order and stops at the first match: "subscribe"
     * and "volunteer" open a popup, "weChatLogin" hands RESULT_OK with an empty intent back to the
     * caller and closes, and every other listed type goes to skipByType with the same string.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_agree) {

            if("subscribe".equals(type)){

                new SubscribeEnterPopup(this).show();
                return;
            }
            if("journalist".equals(type)){

                skipByType("journalist");
                return;
            }
            if("expert".equals(type)){

                skipByType("expert");
                return;
            }
            if("agent".equals(type)){

                skipByType("agent");
                return;
            }
            if("match".equals(type)){

                skipByType("match");
                return;
            }
            if("weChatLogin".equals(type)){

                setResult(Activity.RESULT_OK, new Intent());
                finish();
                return;
            }
            if("volunteer".equals(type)){

                new VolunteerEnterPopup(this).show();
                return;
            }
            if("personal_volunteer".equals(type)){

                skipByType("personal_volunteer");
                return;
            }
            if("organize_volunteer".equals(type)){

                skipByType("organize_volunteer");
                return;
            }
            if("party_subscribe".equals(type)){//党媒号

                skipByType("party_subscribe");
                return;
            }
            if("personal_subscribe".equals(type)){//个人电子报纸

                skipByType("personal_subscribe");
                return;
            }
            if("enterprise_subscribe".equals(type)){//企业公共号

                skipByType("enterprise_subscribe");
                return;
            }
            if("government_subscribe".equals(type)){//政务号

                skipByType("government_subscribe");
                return;
            }
            if("health_subscribe".equals(type)){//健康号

                skipByType("health_subscribe");
                return;
            }
        } else if (id == R.id.tv_disagree) {
            finish();
        }

    }



    //利用权限开监听去拍照
    private void callCameraByType(final String type) {

        // Requests the camera and storage group at once; only when every permission is granted
        // does it open FaceDetectActivity with a per-type "type" code, plus a "subscribe_type"
        // code for four of the subscribe kinds. For example "match" sends type "5" with no
        // subscribe_type, while "party_subscribe" sends "7" for both.
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(PermissionConstants.GROUP_CAMERA_STORAGE),new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {

                if("journalist".equals(type)) {

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "3").navigation();
                    return;
                }
                if("expert".equals(type)) {

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "4").navigation();
                    return;
                }
                if("agent".equals(type)) {

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "6").navigation();
                    return;
                }
                if("match".equals(type)) {

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "5").navigation();
                    return;
                }
                if("personal_volunteer".equals(type)) {//个人志愿者

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "1").navigation();
                    return;
                }
                if("organize_volunteer".equals(type)) {//组织志愿者

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "2").navigation();
                    return;
                }
                if("party_subscribe".equals(type)) {//党媒号

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "7").withString("subscribe_type", "7").navigation();
                    return;
                }
                if("personal_subscribe".equals(type)) {//个人电子报纸

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "8").withString("subscribe_type", "5").navigation();
                    return;
                }
                if("enterprise_subscribe".equals(type)) {//企业公共号

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "9").withString("subscribe_type", "4").navigation();
                    return;
                }
                if("government_subscribe".equals(type)) {//政务号

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "10").withString("subscribe_type", "6").navigation();
                    return;
                }
                if("health_subscribe".equals(type)) {//健康号

                    ARouter.getInstance().build("/common/FaceDetectActivity").withString("type", "11").navigation();
                    return;
                }
            }

            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {

                // Shows the settings dialog at most once: the first refused permission whose
                // rationale flag is false triggers it and the loop breaks, and if every refused
                // permission can still be asked again, nothing is shown.
                for (int i = 0; i < refusedPermissions.length; i++) {

                    if (!refusedPermissions[i].shouldRationale()) {
                        //点击了拒绝并且不提示，需要自行跳转到设置开启
                        CommonAppUtil.showMissingPermissionDialog(ProtocolWebBrowser.this, "相机、读写");
                        break;
                    }
                }
            }
        });
    }

    //按类型跳转到对应的入驻页面
    private void skipByType(String type) {

        // Journalist and expert share JournalEnterActivity and differ only in the type string,
        // agent opens its certificate screen with no extras, and the five subscribe kinds share
        // EnterSubscribeActivity2 with an "enter_type" code; for example "health_subscribe" sends
        // enter_type "9".
        if("journalist".equals(type)) {

            ARouter.getInstance().build("/module_home/JournalEnterActivity").withString("type", "3").navigation();
            return;
        }
        if("expert".equals(type)) {

            ARouter.getInstance().build("/module_home/JournalEnterActivity").withString("type", "4").navigation();
            return;
        }
        if("agent".equals(type)) {

            ARouter.getInstance().build("/module_mine/CertificateIntelligenceActivity").navigation();
            return;
        }
        // Only these three types go through the permission check and face detection step before
        // anything else opens; a string matching no branch does nothing.
        if("match".equals(type) || "personal_volunteer".equals(type) || "organize_volunteer".equals(type)) {

            callCameraByType(type);
            return;
        }

        if("party_subscribe".equals(type)) {//党媒号

            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "7").navigation();
            return;
        }
        if("personal_subscribe".equals(type)) {//个人电子报纸

            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "5").navigation();
            return;
        }
        if("enterprise_subscribe".equals(type)) {//企业公共号

            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "4").navigation();
            return;
        }
        if("government_subscribe".equals(type)) {//政务号

            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "6").navigation();
            return;
        }
        if("health_subscribe".equals(type)) {//健康号

            ARouter.getInstance().build("/module_home/EnterSubscribeActivity2").withString("enter_type", "9").navigation();
            return;
        }
    }


    /**
     * Returns true for every URL, so the web view never follows a tapped link itself; only mailto
     * links act, opening an email app through ACTION_SENDTO, and a toast reports when no app can
     * take the intent. Pages loaded from code with loadUrl do not pass through here.
     */
    protected boolean shouldOverrideUrlByDuiba(WebView webView, String url) {
        if(url.startsWith("mailto:")) {//跳转到邮箱
            try {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                ToastTool.showToast("没有可用的邮箱应用");
            }
        }
        return true;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The title appears only after the scroll offset passes 50 dp converted to pixels and is
        // cleared again on scrolling back above that point; while contentTitle is still empty the
        // toolbar stays blank either way.
        if(y > CommonAppUtil.dip2px(this, 50)) {
            setTitle(contentTitle);
        } else {
            setTitle("");
        }
    }


    /**
     * Each of the three info handlers runs on the main thread and posts its follow-up event before
     * finishing, so subscribers elsewhere still receive it as this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterIntelligenceInfoEvent(EnterIntelligenceInfoEvent event) {

        EventBus.getDefault().post(new EnterIntelligenceEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInputBlindInfoEvent(InputBlindInfoEvent event) {

        EventBus.getDefault().post(new InputBlindEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSubscribeInfoEvent(OpenSubscribeInfoEvent event) {

        EventBus.getDefault().post(new OpenSubscribeEvent());
        finish();
    }



    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Pairs with the register call in initView so EventBus stops delivering events to this
        // finished activity and lets go of it.
        EventBus.getDefault().unregister(this);

        if(instance == this) {
            instance = null;
        }

        // Null-checked because webView is assigned only in initView; the view is detached from its
        // parent before destroy, and the field is nulled so nothing here uses the destroyed
        // instance again.
        if(null != webView) {
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

    }



}
