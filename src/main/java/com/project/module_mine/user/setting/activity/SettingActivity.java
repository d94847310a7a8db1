/*
 * Drives the settings screen: it loads switch states, the version label and the cache size, and
 * sends every tapped row through disposeClick to a dialog, a routed screen or a network request.
 * Logout and account deletion run the same local cleanup of the stored token, saved profile
 * preferences, heartbeat, subscriptions, web storage and third-party sessions. Logout starts that
 * cleanup as soon as its request is sent, while deletion waits for a reply with code "200".
 * onResume and onUserLoginChanged keep the logout and delete-account rows in step with login
 * state. A scanned code either opens a web page directly, with user parameters added for own-host
 * links, or is sent to the server to be resolved.
 */
package com.project.module_mine.user.setting.activity;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.nineoldandroids.view.ViewHelper;
import com.project.common.base.BaseDetailActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.UpdateHeadEvent;
import com.project.common.eventObj.UpdateTokenEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.HeartBeatControl;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.URLUtil;
import com.project.common.obj.AppObj;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.PhoneUtils;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.version.VersionCheckManager;
import com.project.common.view.ButtonDialog;
import com.project.common.view.ObservableScrollView;
import com.project.common.view.dialog.CommonTextDialog;
import com.project.module_mine.R;
import com.project.module_mine.R2;
import com.project.module_mine.user.setting.utils.DataClearManager;
import com.project.module_mine.user.setting.view.ButtonDialogWithTitle;
import com.project.module_mine.user.setting.view.SwitchButton2;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youzan.androidsdk.YouzanSDK;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under this route path so other modules can open the screen through ARouter without a
 * compile-time reference to the class.
 */
@Route(path = "/module_mine/SettingActivity")
public class SettingActivity extends BaseDetailActivity
        implements LoginListenManager.OnLoginChangeListener, ObservableScrollView.ScrollViewListener {
    /**
     * Built from Environment.getRootDirectory() with a "/newsapp/" suffix, so it sits under the
     * system root directory and not under external storage.
     */
    String mDataRootPath = Environment.getRootDirectory() + "/newsapp/";
    /**
     * Public static handle to the most recently created instance, assigned in onCreate.
     */
    public static SettingActivity instance = null;
    /**
     * Set at the top of initView and used as the context for the HttpManagerUtil builders in
     * update, logout and pushSet. update() is called later in initView, so this assignment has to
     * come first.
     */
    protected RxAppCompatActivity act;
    private RelativeLayout logoutLayout;
    private TextView cacheText;
    private TextView versionText;
    /**
     * Filled lazily in the logout branch of disposeClick and then passed to
     * HeartBeatControl.createHeartBeat.
     */
    private MyApplication app;
    /**
     * Read by dealScanResult to get the current UserInfo for own-host scan links.
     */
    private MyApplication myApp;
    private PopupWindow popupWindow;
    private SwitchButton2 wifiBtn;
    private SwitchButton2 nightBtn;

    @BindView(R2.id.item_privacy_settings)
    RelativeLayout item_privacy_settings;

    TextView tvTitle;
    TextView title;
    ObservableScrollView scrollView;
    /**
     * The next three fields drive the collapsing title in onScrollChanged. Zero means not measured
     * yet, so each one is computed on the first scroll event after layout.
     */
    float titleMaxScrollHeight;
    float hearderMaxHeight;
    float maxScrollHeight;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // wifi下自动播放
        boolean wifiAutoPlay = SharePrefUtil.getBoolean(this, "wifi_auto_play", true);
        // The switch starts from the stored "wifi_auto_play" value, which defaults to true when
        // nothing is saved yet. Both branches of the listener store the new checked state, so the
        // preference always follows the switch.
        wifiBtn.setChecked(wifiAutoPlay);
        wifiBtn.setOnCheckedChangeListener(new SwitchButton2.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton2 button, boolean isChecked) {
                if (isChecked) {
                    SharePrefUtil.saveBoolean(SettingActivity.this, "wifi_auto_play", isChecked);
                } else {
                    SharePrefUtil.saveBoolean(SettingActivity.this, "wifi_auto_play", false);
                }
            }

        });

        /**
         * 夜间模式
         */
        boolean nightMode = SharePrefUtil.getBoolean(this, "night_mode", false);
        // Night mode defaults to false. As with the Wi-Fi switch, both listener branches end up
        // saving the new checked state under "night_mode".
        nightBtn.setChecked(nightMode);
        nightBtn.setOnCheckedChangeListener(new SwitchButton2.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton2 button, boolean isChecked) {
                if (isChecked) {
                    SharePrefUtil.saveBoolean(SettingActivity.this, "night_mode", isChecked);
                } else {
                    SharePrefUtil.saveBoolean(SettingActivity.this, "night_mode", false);
                }
            }

        });

        String version = CommonAppUtil.getVersionName(this);//版本号
        versionText.setText(version);
        // The same version name is shown twice: bare in versionText, and with a "当前版本" prefix in
        // tvVersion.
        tvVersion.setText("当前版本" + version);

        // The formatted size string set here is what the clear-cache branch of disposeClick later
        // compares against "0KB" and "0K".
        String cacheSize = DataClearManager.getTotalCacheSize(this, 5);
        cacheText.setText(cacheSize);

        //用户是否登录,判断登录布局显示还是隐藏
        if (CommonAppUtil.isEmpty(MyApplication.getUserToken())) {
            // Only an empty user token hides the logout row here. The delete-account row is hidden
            // in both branches, and onResume and onUserLoginChanged set both rows again from
            // CommonAppUtil.isLogin().
            logoutLayout.setVisibility(View.GONE);
            rl_delete_user.setVisibility(View.GONE);
        } else {
            logoutLayout.setVisibility(View.VISIBLE);
            rl_delete_user.setVisibility(View.GONE);
        }
        // The upgrade button handler in disposeClick calls this manager, so it has to exist before
        // tv_show_upgrade can be tapped.
        versionCheckManager = new VersionCheckManager();
    }

    @Override
    protected void initView() {
        act = SettingActivity.this;

        // The layout must be set before ButterKnife.bind and the findViewById calls below, or they
        // would find no views.
        setContentView(R.layout.setting_layout_v8);
        ButterKnife.bind(this);
        wifiBtn = (SwitchButton2) findViewById(R.id.wifi_mode_btn);
        nightBtn = (SwitchButton2) findViewById(R.id.night_mode_btn);

        // The update check runs only when a network is connected; otherwise the user sees a toast
        // and tv_show_upgrade keeps its layout visibility.
        if (!CommonAppUtil.isNetworkConnected(getApplicationContext())) {
            ToastTool.showToast(getString(R.string.network_fail_info));
        } else {
            update();
        }

        versionText = (TextView) findViewById(R.id.version_text);
        cacheText = (TextView) findViewById(R.id.cache_size);
        title = (TextView) findViewById(R.id.title);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        //退出登录按钮
        findViewById(R.id.login_out_btn).setOnClickListener(this);
        // 删除用户
        findViewById(R.id.delete_user_btn).setOnClickListener(this);
        //清空缓存
        findViewById(R.id.clear_cache_btn).setOnClickListener(this);
        findViewById(R.id.version_update).setOnClickListener(this);

        //返回按钮
        findViewById(R.id.left).setOnClickListener(this);

        findViewById(R.id.text_size).setOnClickListener(this);

        logoutLayout = (RelativeLayout) findViewById(R.id.logout_layout);

        // 消息推送.
        findViewById(R.id.push_rlll).setOnClickListener(this);

        // 意见反馈.
        findViewById(R.id.item_feedback).setOnClickListener(this);

        findViewById(R.id.item_manage_overlay).setOnClickListener(this);

        findViewById(R.id.item_about).setOnClickListener(this);
        // These ButterKnife-bound views all share the activity as click listener, so each tap
        // reaches disposeClick, which tells them apart by view id.
        item_privacy_settings.setOnClickListener(this);
        tvEnterYd.setOnClickListener(this);
        btnMyOrder.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
        tvVersion.setOnClickListener(this);
        layout_version.setOnClickListener(this);
        rl_delete_user.setOnClickListener(this);

        tv_user_protocol.setOnClickListener(this);
        tv_privacy_policy.setOnClickListener(this);
        tv_show_upgrade.setOnClickListener(this);

        // Html.fromHtml renders the <u> tags, so the two legal links appear underlined.
        tv_privacy_policy.setText(Html.fromHtml("<u>隐私政策</u>"));
        tv_user_protocol.setText(Html.fromHtml("<u>用户协议</u>"));
    }


    @Override
    protected void disposeClick(View v) {
        // Each branch handles one view id. Ids with no matching branch fall through with no
        // effect, and the three version views are matched on purpose and do nothing.
        int id = v.getId();
        if (id == R.id.tv_privacy_policy) {
            // Both web-page links check the network first and return early with a toast, so no
            // browser screen is opened offline.
            if(!CommonAppUtil.isNetworkConnected(ctx)){
                ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                return;
            }
            ARouter
                    .getInstance()
                    .build("/module_mine/UserPrivacyWebBrowser")
                    .withString("url", "http://static.news.example/protocol/privacykk.html")
                    .navigation();
        } else if (id == R.id.login_out_btn) {
            // The dialog is declared final so the anonymous button listener can dismiss it from
            // either button.
            final ButtonDialog alert;
            if (app == null) {
                app = (MyApplication) getApplication();
            }
            // When offline, logout is refused outright, so the server logout call and the local
            // cleanup never run.
            if (!CommonAppUtil.isNetworkConnected(getApplicationContext())) {
                ToastTool.showToast(getString(R.string.network_fail_info));
            } else {
                alert = new ButtonDialog(this);

                TextView contentView = new TextView(this);
                contentView.setTextColor(getResources().getColor(R.color.lgt_black));
                contentView.setTextSize(16);
                contentView.setText("你确定要退出登录？");
                contentView.setGravity(Gravity.CENTER_HORIZONTAL);
                alert.setView(contentView);

                // Assumes setView has already attached contentView to a LinearLayout parent.
                // Otherwise getLayoutParams would be null or of another type, and the margins
                // (32dp converted to pixels) could not be set.
                LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                int margin = ScreenUtils.dip2px(32);
                contentLp.setMargins(margin, margin, margin, margin);

                // The dialog's own text is emptied so that only the custom content view shows the
                // question.
                alert.setText("");
                alert.setLeftButtonText("取消");
                alert.setRightButtonText("确定");
                alert.setButtonListener(new ButtonDialog.OnButtonListener() {
                    public void onRightButtonClick(ButtonDialog dialog) {

                        // The token is put into the request body before the local cleanup below
                        // clears it, so the server still gets the token being logged out.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("token", MyApplication.getUserToken());
                            object.put("client_id", PhoneUtils.getClientId(SettingActivity.this.getApplication()));
                            // The request goes out with no waiting: the local cleanup after this
                            // try block runs right away, whatever the server answers.
                            new HttpManagerUtil.Builder(act)
                                    .setUrl("gateway/auth/qlydlogout")
                                    .setOnNextListener(new HttpOnNextListener() {
                                        @Override
                                        public void onNext(JSONObject jsonObject, String method) {
                                            // A successful reply also clears the access token,
                                            // logs out of the Youzan session, tells listeners to
                                            // refresh the header, and flags the bound-account and
                                            // subscription data for a refresh.
                                            MyApplication.getInstance().setAccessToken("");
                                            YouzanSDK.userLogout(ctx);
                                            EventBus.getDefault().post(new UpdateHeadEvent());
                                            MyApplication.getInstance().setRefreshBlind(true);
                                            MyApplication.getInstance().setRefreshSubscribeOpenStatus(true);
                                        }

                                        // A failed logout request is ignored, since the local
                                        // state has already been cleared.
                                        @Override
                                        public void onError(Exception e, String method) {

                                        }
                                    })
                                    .create()
                                    .excute(HttpManagerUtil.createMSService(UserService.class).getUserLogout(HttpUtil.getRequestBody(object)));
                        } catch (JSONException e) {

                            // If building the JSON fails, no request is sent, but the local
                            // cleanup below still runs.
                            e.printStackTrace();
                        }

                        // Clears the in-memory token and user info, then empties every stored
                        // login key and sets "user_login_type" to -1.
                        MyApplication.setUserToken("");
                        MyApplication.getInstance().setUserInfo(null);
                        SharePrefUtil.saveString(SettingActivity.this, "TOKEN", "");
                        SharePrefUtil.saveString(SettingActivity.this, "user_info", "");
                        SharePrefUtil.saveInt(SettingActivity.this, "user_login_type", -1);
                        SharePrefUtil.saveString(SettingActivity.this, "user_login_info_v7", "");

                        //登录类型
                        SharePrefUtil.saveString(SettingActivity.this, "userType", "");
                        //手机号
                        SharePrefUtil.saveString(SettingActivity.this, "mobile", "");
                        //头像
                        SharePrefUtil.saveString(SettingActivity.this, "headImg", "");
                        //昵称
                        SharePrefUtil.saveString(SettingActivity.this, "nickname", "");
                        //userId
                        SharePrefUtil.saveString(SettingActivity.this, "userId", "");

                        // Sets result code 7 for the caller and hides both account rows, so the
                        // screen matches the logged-out state without being reopened.
                        SettingActivity.this.setResult(7);
                        logoutLayout.setVisibility(View.GONE);
                        rl_delete_user.setVisibility(View.GONE);

                        // Stops the heartbeat started for the logged-in session, using the
                        // application object fetched just above.
                        HeartBeatControl.createHeartBeat(getApplicationContext(), app).stopHeartBeat();

                        ToastTool.showToast(SettingActivity.this.getString(R.string.login_out_success));
                        UserSubscribeManager.clear();
                        LoginListenManager.changeItemState();
                        // Two EventBus libraries are used here: the de.greenrobot bus gets the
                        // plain string "quitVolunteer", while the org.greenrobot bus gets an
                        // UpdateTokenEvent.
                        de.greenrobot.event.EventBus.getDefault().post("quitVolunteer");
                        // Wipes all WebView storage, so web pages lose any session data they
                        // saved.
                        WebStorage.getInstance().deleteAllData();
                        EventBus.getDefault().post(new UpdateTokenEvent(2));
                        // Removes the saved WEIXIN authorization. The result goes to
                        // umAuthListener, whose callbacks do nothing.
                        UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                        alert.dismiss();

                    }

                    @Override
                    public void onLeftButtonClick(ButtonDialog dialog) {
                        alert.dismiss();
                    }

                });
                alert.show();
            }
        } else if (id == R.id.clear_cache_btn) {
            // The text shown is the only record of cache size. After a clear it reads "0K", so a
            // second tap gets the cache_null toast and not a dialog.
            String cacheSize = cacheText.getText().toString().trim();
            if (cacheSize.equals("0KB") || cacheSize.equals("0K")) {
                ToastTool.showToast(getString(R.string.cache_null));
            } else {

                // alertText is never passed to the dialog; the content view below carries a fixed
                // question.
                String alertText = getString(R.string.clear_cahe_alert);

                final ButtonDialog cacheAlert;
                cacheAlert = new ButtonDialog(this);

                TextView contentView = new TextView(this);
                contentView.setTextColor(getResources().getColor(R.color.lgt_black));
                contentView.setTextSize(16);
                contentView.setText("你确定要清除缓存？");
                contentView.setGravity(Gravity.CENTER_HORIZONTAL);
                cacheAlert.setView(contentView);

                LinearLayout.LayoutParams contentLp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                int margin = ScreenUtils.dip2px(32);
                contentLp.setMargins(margin, margin, margin, margin);

                cacheAlert.setText("");
                cacheAlert.setLeftButtonText("取消");
                cacheAlert.setRightButtonText("确定");
                cacheAlert.setButtonListener(new ButtonDialog.OnButtonListener() {

                    @Override
                    public void onRightButtonClick(
                            ButtonDialog dialog) {
                        // After clearing, the size is not measured again; the label is simply set
                        // to "0K", which is one of the two values the empty check above accepts.
                        DataClearManager.clearAllCache(SettingActivity.this);
                        cacheText.setText("0K");
                        cacheAlert.dismiss();
                    }

                    @Override
                    public void onLeftButtonClick(
                            ButtonDialog dialog) {
                        cacheAlert.dismiss();
                    }
                });
                cacheAlert.show();
            }
        } else if (id == R.id.tv_version || id == R.id.layout_version || id == R.id.version_update) {
            // 版本信息点击不做处理
        } else if (id == R.id.left) {
            // Back returns result code 7 with an "isLogin" extra, so the caller can see whether
            // the user is still logged in after settings.
            Intent i = new Intent();
            i.putExtra("isLogin", CommonAppUtil.isLogin());
            SettingActivity.this.setResult(7, i);// 提交结果
            finish();
        } else if (id == R.id.push_rlll) {
            ARouter.getInstance()
                    .build("/module_mine/PushSettingActivity")
                    .navigation();
        } else if (id == R.id.item_feedback) {
            // 意见反馈，未登录先登录
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(this);
            } else {
                ARouter
                        .getInstance()
                        .build("/module_mine/FeedBackList")
                        .withBoolean("need", true)
                        .navigation();
            }
        } else if (id == R.id.item_manage_overlay) {
            try {
                // Opens the system overlay-permission page for this package with request code 2.
                // ActivityNotFoundException is caught for devices without that screen, and
                // onActivityResult only passes the result up to the superclass.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 2);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.item_about) {

            // Opens the about screen with the int extra "type" set to 1.
            ARouter
                    .getInstance()
                    .build("/module_mine/AboutMineActivity")
                    .withInt("type", 1)
                    .navigation();
        } else if (id == R.id.item_privacy_settings) {

            ARouter
                    .getInstance()
                    .build("/module_mine/UserPrivacyActivity")
                    .navigation();
        } else if (id == R.id.tv_user_protocol) {
            if(!CommonAppUtil.isNetworkConnected(ctx)){
                ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                return;
            }
            ARouter
                    .getInstance()
                    .build("/module_mine/UserPrivacyWebBrowser")
                    .withString("url", "http://static.news.example/protocol/protocolkk.html")
                    .navigation();
        } else if (id == R.id.delete_user_btn) {

            // A logged-out user gets a toast and the login dialog, and no deletion dialog is
            // shown.
            if (!CommonAppUtil.isLogin()) {
                ToastTool.showToast("注销账号之前请先登录");
                CommonAppUtil.showLoginDialog(this);
                return;
            } else {
                final ButtonDialogWithTitle deleteAlert = new ButtonDialogWithTitle(this);
                deleteAlert.setTitle("提醒");
                deleteAlert.setText("注销后，该账号的所有信息均被清除且无法恢复，请谨慎操作");
                deleteAlert.setLeftButtonText("取消");
                deleteAlert.setRightButtonText("确定注销");
                deleteAlert.setButtonListener(new ButtonDialogWithTitle.OnButtonListener() {
                    @Override
                    public void onRightButtonClick(ButtonDialogWithTitle dialog) {

                        // Deletion needs two confirmations: confirming the first dialog opens this
                        // second one and dismisses the first, and only the second dialog's confirm
                        // button calls deleteUser.
                        final ButtonDialogWithTitle againDialog = new ButtonDialogWithTitle(SettingActivity.this);
                        againDialog.setText("确定注销后将彻底无法找回");
                        againDialog.setTitle("提醒");
                        againDialog.setLeftButtonText("取消");
                        againDialog.setRightButtonText("确定注销");
                        againDialog.setButtonListener(new ButtonDialogWithTitle.OnButtonListener() {
                            @Override
                            public void onLeftButtonClick(ButtonDialogWithTitle dialog) {
                                againDialog.dismiss();
                            }

                            @Override
                            public void onRightButtonClick(ButtonDialogWithTitle dialog) {
                                // deleteUser only sends the request; any cleanup and closing of
                                // the screen happen later in its response handler.
                                deleteUser();
                                againDialog.dismiss();
                            }
                        });
                        againDialog.show();

                        deleteAlert.dismiss();
                    }

                    @Override
                    public void onLeftButtonClick(ButtonDialogWithTitle dialog) {
                        deleteAlert.dismiss();
                    }
                });
                deleteAlert.show();
            }

        } else if (id == R.id.tv_show_upgrade) {
            // Uses versionCheckManager, which initData creates; the button is only made visible
            // after update() finds a download URL.
            versionCheckManager.updateVersion(this);
        }
    }

    // 版本更新的信息.
    private String version;
    /**
     * The next fields are filled by the update() response: the download URL, release notes, server
     * version and local version name.
     */
    private String downurl;
    private String updatecontent;
    private VersionCheckManager versionCheckManager;

    private String currentVersionName;
    public NotificationManager downloadNM;
    private boolean isDownload = true;
    private File file = null;

    /**
     * Sends the local version name and clientype "1" to "appupdate.do". The only visible effect is
     * showing tv_show_upgrade when the reply carries a non-empty download URL.
     */
    public void update() {
        JSONObject object = new JSONObject();
        try {
            object.put("version", CommonAppUtil.getVersionName(this));
            object.put("clientype", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String method) {
                try {
                    Logger.d("客户端升级————————————————————" + jsonObject.toString());
                    // getInt throws JSONException when "rc" is missing; that is caught below, so
                    // such a reply changes nothing.
                    if (jsonObject.getInt("rc") == 0) {
                        // Metadata is stripped from the reply before it is parsed into AppObj, and
                        // the upgrade fields are then copied out of that object.
                        AppObj obj = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonObject), AppObj.class);
                        downurl = obj.getDownurl();
                        updatecontent = obj.getUpdatecontent();
                        version = obj.getVersion();
                        currentVersionName = CommonAppUtil.getVersionName(SettingActivity.this);
                        // An empty or missing download URL leaves tv_show_upgrade in its layout
                        // state, even if the server sent a version.
                        if (!CommonAppUtil.isEmpty(downurl)) {
                            tv_show_upgrade.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            // Network errors during the update check are ignored silently.
            @Override
            public void onError(Exception e, String method) {

            }
        };

        new HttpManagerUtil.Builder(act)
                .setUrl("appupdate.do")
                .setOnNextListener(listener)
                .create()
                .excute(HttpManagerUtil.createService(MineService.class).getAppUpdate(
                        HttpUtil.getRequestBody(object)));

    }


    /**
     * Back is sent through the same click path as the on-screen back button, so the result intent
     * is set before finish(). Returning true for every key code means no key event reaches the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            findViewById(R.id.left).performClick();
        }
        return true;
    }

    /**
     * Listener callback that shows both account rows when CommonAppUtil.isLogin() is true and
     * hides both otherwise.
     */
    @Override
    public void onUserLoginChanged() {
        if (CommonAppUtil.isLogin()) {
            logoutLayout.setVisibility(View.VISIBLE);
            rl_delete_user.setVisibility(View.VISIBLE);
        } else {
            logoutLayout.setVisibility(View.GONE);
            rl_delete_user.setVisibility(View.GONE);
        }

    }

    /**
     * Rechecks login state on every resume, since login or logout may happen in another screen
     * while this one is in the background.
     */
    @Override
    protected void onResume() {

        super.onResume();
        if (CommonAppUtil.isLogin()) {
            logoutLayout.setVisibility(View.VISIBLE);
            rl_delete_user.setVisibility(View.VISIBLE);
        } else {
            logoutLayout.setVisibility(View.GONE);
            rl_delete_user.setVisibility(View.GONE);
        }
    }

    /**
     * Second callback from the listener interface; this class does nothing with it.
     */
    @Override
    public void onUserLoinChanged(String s) {

    }

    /**
     * Scrolling slides the title down from its measured offset until it settles at zero. Example:
     * if tvTitle's parent bottom minus its top is 200 and title's top is 50, maxScrollHeight is
     * 250; y=100 gives a translation of 150, and y=300 gives max(0, -50) = 0.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Both blocks recompute maxScrollHeight because either part may be measured first; the
        // second block corrects a sum made while hearderMaxHeight was still 0.
        if (titleMaxScrollHeight == 0) {
            titleMaxScrollHeight = ((View) tvTitle.getParent()).getBottom() - tvTitle.getTop();
            maxScrollHeight = hearderMaxHeight + titleMaxScrollHeight;
        }
        if (hearderMaxHeight == 0) {
            hearderMaxHeight = title.getTop();
            maxScrollHeight = hearderMaxHeight + titleMaxScrollHeight;
        }
        // The offset shrinks as y grows, and Math.max keeps it from going negative when the scroll
        // is past maxScrollHeight.
        ViewHelper.setTranslationY(title, Math.max(0, maxScrollHeight - y));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decides what to do with scanned text: any http or https link opens in AdActivity, and
     * anything else needs login before it is sent to the server.
     */
    private void dealScanResult(String result) {
        if (result.startsWith("http://") || result.startsWith("https://")) {
            // 登录信息只带给本应用的服务器
            if (result.endsWith("&testparam") && URLUtil.getInstance().isOwnHost(result)) {
                // 去掉末尾的testparam
                result = result.substring(0, result.length() - 10);
                UserInfo userInfo = myApp.getUserInfo();
                String token = "&token=";
                // The token and mobile are appended as they are, with no Uri.encode, unlike the
                // nickname and avatar below.
                token = token + userInfo.getToken();
                String mobile = "&mobile=";
                mobile = mobile + userInfo.getMobile();
                String nickname = "&nickname=";
                nickname = nickname + Uri.encode(userInfo.getNickname());
                String headimg = "&head_img=";
                headimg = headimg + Uri.encode(userInfo.getHeadpic());
                String userId = "&newsid=";
                String active = "&activeid=";

                String enterfrom = "&from=";
                enterfrom = enterfrom + "singlemessage";
                // The newsid and activeid keys are appended with empty values, and from is always
                // "singlemessage". The nickname and the avatar link are encoded for the query.
                result = result + token + mobile + nickname + headimg + userId + active + enterfrom;

            }
            // Both own-host links with user data and all other http(s) links open as a URL extra
            // in AdActivity.
            ARouter
                    .getInstance()
                    .build("/module_home/AdActivity")
                    .withString("url", result)
                    .navigation();

        } else {//先登录才能扫描
            // Non-URL content is never sent without a token; a logged-out user only gets the login
            // dialog.
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(this);
            } else {
                uploadScanResult(result);
            }
        }
    }


    @BindView(R2.id.btn_my_order)
    TextView btnMyOrder;

    @BindView(R2.id.btn_invite)
    TextView btnInvite;

    @BindView(R2.id.tv_version)
    TextView tvVersion;

    @BindView(R2.id.layout_version)
    LinearLayout layout_version;
    @BindView(R2.id.rl_delete_user)
        RelativeLayout rl_delete_user;
    @BindView(R2.id.tv_enter_yd)
    TextView tvEnterYd;

    @BindView(R2.id.tv_user_protocol)
    TextView tv_user_protocol;

    @BindView(R2.id.tv_privacy_policy)
    TextView tv_privacy_policy;

    @BindView(R2.id.tv_show_upgrade)
    TextView tv_show_upgrade;

    /**
     * Sends the scanned text with the user token to the scanCode service and acts on the reply's
     * "rc" code.
     */
    private void uploadScanResult(String content) {

        JSONObject object = new JSONObject();

        try {
            object.put("token", MyApplication.getUserToken());
            object.put("content", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNext = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String method) {
                Log.i("result", jsonObject.toString());
                try {

                    // Both "rc" and "des" are read before any branch runs, so a reply missing
                    // either one throws and nothing happens, even when "rc" would have been "0".
                    String rc = jsonObject.getString("rc");
                    String des = jsonObject.getString("des");

                    // "0" opens data.result in AdActivity; "1" and "2" show the server's "des"
                    // text in a dialog; any other code is ignored.
                    if ("0".equals(rc)) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String result = data.getString("result");

                        ARouter
                                .getInstance()
                                .build("/module_home/AdActivity")
                                .withString("url", result)
                                .navigation();

                    } else if ("1".equals(rc)) {
                        // The branches for "1" and "2" behave the same way: a dialog titled "提示"
                        // with the server message as its content.
                        CommonTextDialog dialog = new CommonTextDialog.Builder(SettingActivity.this)
                                .setTitle("提示")
                                .setContent(des)
                                .create();

                        dialog.show();
                        Log.i("scanResult", "");
                    } else if ("2".equals(rc)) {
                        CommonTextDialog dialog = new CommonTextDialog.Builder(SettingActivity.this)
                                .setTitle("提示")
                                .setContent(des)
                                .create();

                        dialog.show();
                        Log.i("scanResult", "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Request failures for a scan upload are ignored silently.
            @Override
            public void onError(Exception e, String method) {

            }
        };

        // Unlike the other requests here, this builder gets the activity as context and no setUrl
        // call.
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(onNext)
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).scanCode(HttpUtil.getRequestBody(object)));

    }

    /**
     * Asks the server to delete the account. Local logout cleanup runs only after a reply with
     * code "200".
     */
    private void deleteUser() {

        JSONObject object = new JSONObject();

        try {
            // A null second user id is sent as an empty string, so the "id" key is always present
            // in the body.
            object.put("id", (MyApplication.getUserId_2() == null ? "" : MyApplication.getUserId_2()));
            object.put("token", MyApplication.getUserToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This service answers with "code" and "message" keys and not the "rc" and "des" used by
        // the other requests in this class.
        HttpOnNextListener onNext = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String method) {
                Log.i("result", jsonObject.toString());
                try {
                    // A reply missing "code" or "message" throws JSONException, which is caught
                    // below, so no cleanup or toast happens.
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if ("200".equals(code)) {
                        // Repeats the logout cleanup: the in-memory session, stored login keys,
                        // visible rows, heartbeat, subscriptions, event posts, web storage and
                        // WEIXIN authorization.
                        MyApplication.setUserToken("");
                        MyApplication.getInstance().setUserInfo(null);
                        SharePrefUtil.saveString(SettingActivity.this, "TOKEN", "");
                        SharePrefUtil.saveString(SettingActivity.this, "user_info", "");
                        SharePrefUtil.saveInt(SettingActivity.this, "user_login_type", -1);
                        SharePrefUtil.saveString(SettingActivity.this, "user_login_info_v7", "");

                        //登录类型
                        SharePrefUtil.saveString(SettingActivity.this, "userType", "");
                        //手机号
                        SharePrefUtil.saveString(SettingActivity.this, "mobile", "");
                        //头像
                        SharePrefUtil.saveString(SettingActivity.this, "headImg", "");
                        //昵称
                        SharePrefUtil.saveString(SettingActivity.this, "nickname", "");
                        //userId
                        SharePrefUtil.saveString(SettingActivity.this, "userId", "");

                        SettingActivity.this.setResult(7);
                        logoutLayout.setVisibility(View.GONE);
                        rl_delete_user.setVisibility(View.GONE);

                        // app is assigned only in the logout branch of disposeClick, so here it
                        // holds whatever that branch left in the field.
                        HeartBeatControl.createHeartBeat(getApplicationContext(), app).stopHeartBeat();

                        ToastTool.showToast("注销成功");
                        UserSubscribeManager.clear();
                        LoginListenManager.changeItemState();
                        de.greenrobot.event.EventBus.getDefault().post("quitVolunteer");
                        WebStorage.getInstance().deleteAllData();
                        EventBus.getDefault().post(new UpdateTokenEvent(2));
                        UMShareAPI.get(SettingActivity.this).deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                        // Deletion also logs out of the Youzan session here; logout does that only
                        // when its request succeeds.
                        YouzanSDK.userLogout(ctx);
                        // The screen closes after deletion, unlike logout, which keeps it open
                        // with the account rows hidden.
                        finish();
                    } else {
                        // On any code other than "200", the server's message is shown and the
                        // local session is left as it was.
                        ToastTool.showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String method) {

            }
        };

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(onNext)
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).deleteUser(HttpUtil.getRequestBody(object)));
    }

    /**
     * Receives the outcome of the WEIXIN deleteOauth calls in logout and deletion. Every callback
     * is empty, so the result has no effect.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(final SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    /**
     * Sends one push-setting toggle to "gateway/user/v1/pushSet" with the token and the device
     * IMEI.
     */
    public void pushSet(final int i, boolean b) {

        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("imei", PhoneUtils.getImei(this));
            // The index is made one-based and sent as a string: i=0 sends type "1", i=2 sends "3".
            object.put("type", i+1+"");
            // The boolean is sent as "1" when enabled and "0" when disabled.
            object.put("setinfo", b ? "1" : "0");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/pushSet")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String method) {
                        // If parsing fails, rc stays null; !"0".equals(null) is true, so a
                        // malformed reply is treated as failure and shows des, which may still be
                        // null.
                        String rc = null;
                        String des = null;
                        try {
                            rc = jsonObject.getString("rc");
                            des = jsonObject.getString("des");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only a non-zero result code is shown to the user; success gives no
                        // feedback.
                        if (!"0".equals(rc)) {
                            CommonAppUtil.showCustomToast(SettingActivity.this, des);
                        }

                    }

                    @Override
                    public void onError(Exception e, String method) {
                        // Transport errors show the shared volley_error string instead of any
                        // server message.
                        CommonAppUtil.makeText(SettingActivity.this, getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(MineService.class).getMySet(HttpUtil.getRequestBody(object)));
    }

}
