/*
 * Router subclass that inspects each outgoing intent's data Uri before launch. onIntercept either
 * takes over the navigation and returns true (mini program launch, home-channel broadcast, jump
 * alert dialog) or rewrites the intent's data and returns false so Router goes on to launch it.
 * When the dialog is shown, it later starts the activity itself.
 */
package com.core.lib_common.utils.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.torvavel.router.Router;

import com.core.lib_common.R;
import com.core.lib_common.ui.widget.dialog.ZBDialog;

public class Nav extends Router {

    public static final String NATIVE_MINI_PROGRAM = "native/miniprogram";
    private static final String COMMON_DETAIL_PATH = "/common/detail.html";
    private static final String NATIVE_LIVE_PATH = "native_live.html";
    private static final String NATIVE_HOME_PATH = "native/nav.html";

    protected Nav(Context context) {
        super(context);
    }

    protected Nav(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected boolean onIntercept(Context context, Fragment fragment, Intent intent, int requestCode) {
        Uri url = intent.getData();
        if (url == null) return false;
        LinkControl linkControl = new LinkControl(url);
        // Checked first, so mini program links skip every other rule; the match is on the whole
        // string, so the marker anywhere in the URL counts.
        if (url.toString().contains(NATIVE_MINI_PROGRAM)) {
            return doJumpMiniProgram(url);
        } else if (linkControl.isInnerHost(url) && url.toString().contains(NATIVE_HOME_PATH)) {
            // Consumed here: receivers registered with LocalBroadcastManager for action
            // "jumpHomeChannel" get the full URL under the same extra key.
            Intent localIntent = new Intent("jumpHomeChannel");
            localIntent.putExtra("jumpHomeChannel", url.toString());
            LocalBroadcastManager.getInstance(context).sendBroadcast(localIntent);
            return true;
        } else if (!linkControl.isInnerUrl(url) && linkControl.isCommonDetail()) {
            // Keeps the host and query but replaces the path with COMMON_DETAIL_PATH, and appends
            // the original URL as uri_scheme.
            url = url.buildUpon().encodedPath(COMMON_DETAIL_PATH)
                    .appendQueryParameter("uri_scheme", Uri.encode(url.toString())).build();
            intent.setData(url);
        }
        // linkControl still describes the original Uri, so the live check uses the original path
        // even if url was just rewritten above.
        if (linkControl.isInnerHost(url) && linkControl.isLiveNative()) {
            intent.setData(url.buildUpon().encodedPath(NATIVE_LIVE_PATH).build());
        }
        // Links that are neither a common detail nor an inner URL are treated as external. With
        // the alert on, the dialog takes over the launch. Otherwise, when outer browser is set,
        // allowJumpThirdApp runs and Router then launches normally.
        if (!linkControl.isCommonDetail() && !linkControl.isInnerUrl()) {
            if (linkControl.isOpenAlert()) {//是否开启弹窗提醒
                showDialog(context, fragment, intent, requestCode, linkControl.isOuterBrowserOpen());
                return true;
            } else if (linkControl.isOuterBrowserOpen()) {//是否允许跳转第三方应用
                allowJumpThirdApp();
            }
        }
        return false;
    }

    /***
     * 跳转小程序
     * 参数
     *  id : 小程序原始id
     *  path : 小程序页面路径
     */
    private boolean doJumpMiniProgram(Uri url) {
        if (url != null) {
            // The id and path query parameters are passed through as they are, either possibly
            // null, and the navigation is reported as handled whatever the launch does.
            cn.pelvovan.zonglan.wxapi.MiniProgramLauncher.launch(url.getQueryParameter("id"), url.getQueryParameter("path"));
            return true;
        }
        return false;
    }

    private void showDialog(Context context, Fragment fragment, Intent intent, int requestCode, boolean outerBrowserOpen) {
        ZBDialog transitionDialog = new ZBDialog(context);
        transitionDialog.setBuilder(new ZBDialog.Builder()
                .setTitle("跳转提醒")
                .setMessage("将要跳转到第三方应用站点")
                .setRightText("跳转")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the right button starts the jump; any exception from the launch is
                        // printed and the jump is dropped.
                        if (v.getId() == R.id.btn_right) {
                            try {
                                if (outerBrowserOpen) {
                                    startActivity(context, fragment, intent, requestCode);//第三方系统浏览器
                                } else {
                                    startActivity(context, fragment, queryIntent(context, intent), requestCode);//内嵌浏览器
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
        transitionDialog.show();
    }

    /**
     * Each call makes a fresh Nav bound to the given context.
     */
    public static Nav with(Context context) {
        return new Nav(context);
    }

    public static Nav with(Fragment fragment) {
        return new Nav(fragment);
    }
}
