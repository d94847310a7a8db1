/*
 * Drives the personal "mine" tab: it builds and wires the views, switches between a logged-in and
 * a logged-out layout, and fills the page from cached preferences and several HTTP requests
 * (sign-in and score data, activity status, workspace menu). Clicks go through disposeClick, which
 * either navigates at once or builds an ARouter Postcard for a shared tail that reads the
 * needLogin field. A destination picked while logged out is kept in isNeedSkip/skipTo and opened
 * by skipToActivity once LoginListenManager reports a login. The WeChat login runs as a chain:
 * weChatLogin, then the umInfoListener callback, then sendThirdLogin, then getUserInfo and
 * getZlToken, ending in setLoginResult. initView must run before initData, because initData and
 * every request callback write into the views it looks up.
 */
package com.project.module_mine.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fm.openinstall.OpenInstall;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.config.Constants;
import com.project.common.constant.PermissionConstants;
import com.project.common.encryption.AESUtils;
import com.project.common.encryption.RSAUtil;
import com.project.common.eventObj.EventCenter;
import com.project.common.eventObj.UpdateMainObj;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.HeartBeatControl;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.NetStateManager;
import com.project.common.http.control.OnNetStateChangeListener;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Mine2Service;
import com.project.common.http.protocol.MineService;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.LoginInfo;
import com.project.common.obj.UserInfo;
import com.project.common.observer.StateObserver;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.Net.NetStateChangeReceiver;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyGridView;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_mine.R;
import com.project.module_mine.mine.activity.MineEditActivity;
import com.project.module_mine.mine.activity.SignBoardActivity2;
import com.project.module_mine.mine.activity.WebViewActivityV9;
import com.project.module_mine.mine.adapter.WorkMenuAdapter;
import com.project.module_mine.mine.bean.WorkSpaceBean;
import com.project.module_mine.mine.bean.WorkSpaceEnum;
import com.project.module_mine.mine.level.LevelActivity;
import com.project.module_mine.mine.obj.WorkMenuObj;
import com.project.module_mine.mine.subscribe.MineSubscribeActivityNew;
import com.project.module_mine.user.shop.CreditShopActivity;
import com.project.module_mine.view.TopScrollView;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with LoginListenManager in initView for both login-change and un-login
 * callbacks; the owner must call unRigistEvent to drop both registrations.
 */
public class NewMinePage extends BasePage implements LoginListenManager.OnLoginChangeListener, LoginListenManager.OnUnLoginListener {


    /**
     * Badge for new messages; the message-center click hides it together with message_unread.
     */
    private TextView newMessage;
    private MyApplication app;
    /*没有登录*/
    private RelativeLayout rl_unlogin_ui, rl_login_ui;
    private ImageView iv_wechat_login, iv_mobile_login;
    private TextView tv_unlogin;
    private CircleImageView civ_mine_user;
    private TextView tv_mine_user_name;
    private LoadingDialog loadingDialog;
    /**
     * A second dialog used only by the WeChat login request, separate from loadingDialog, which
     * each workspace grid click replaces with a new instance.
     */
    private LoadingDialog loading;
    private RelativeLayout item_subscribe;
    private RelativeLayout item_complaint;
    private RelativeLayout item_publish;
    private RelativeLayout item_private_chat;
    private RelativeLayout item_digit_paper;
    private RelativeLayout item_setting;
    private RelativeLayout rl_sing_in;
    /*签到跟签到完毕*/
    private TextView tv_sing_in, tv_sign_in_done;
    private RelativeLayout item_yidian_activity;
    private View line_yidian_activity;
    private RelativeLayout item_my_intelligence, sun_politics_lay;
    private RelativeLayout item_enter_yidian;
    /*积分商城*/
    private RelativeLayout item_integral_mall;
    /*签到*/
    private ImageView iv_sign;
    private TextView tv_sign, tv_sign_done;
    private LinearLayout ll_sign;
    private TextView level;
    private LinearLayout ll_name;
    private MyGridView mWorkMenuGridview;
    private WorkMenuAdapter mWorkMenuAdapter;
    /**
     * The same list instance backs mWorkMenuAdapter, so every change is an in-place clear or
     * addAll followed by notifyDataSetChanged. getWorkspaceMenu skips the network call while the
     * list is non-empty.
     */
    private List<WorkMenuObj> mWorkMenuList;

    /**
     * Duration in milliseconds of the workspace arrow rotation in both directions.
     */
    private static final int ANIMATION_DURATION = 250;
    private LinearLayout item_workspace;
    private LinearLayout item_workspace_lay;
    private ImageView item_workspace_arrow;

    private TextView tv_user_credits;
    private ImageView iv_user_invitation;
    private TopScrollView topScrollView;
    private ImageView topImageView;
    private TextView tv_activity_ing;
    private ImageView iv_activity_point;

    private Context mContext;
    /**
     * Static fields filled by umInfoListener from the WeChat profile map, each set to "" when its
     * key is missing; being static, they hold the last values across page instances.
     */
    public static String unionid = "";
    public static String accessToken = "";
    public static String headimg = "";
    public static String openid = "";
    public static String nickname = "";
    public static String type = "0";

    /**
     * 用于第三方登录
     */
    UMShareAPI mShareAPI;
    private TextView message_unread;
    private RelativeLayout ll_lv_credit_status;

    private TextView tv_logout;


    private RelativeLayout rl_sign_in_des;
    private TextView tv_sign_in_des;

    /**
     * Built in initData from the application object; getUserInfo starts the heartbeat only after a
     * WeChat login has stored the user.
     */
    private HeartBeatControl heartControl;

    /**
     * Rebuilt from the "user_info" preference on every initUserInfo; the journalist-center and
     * intelligence clicks read its user id.
     */
    private UserInfo userInfo;

    private RelativeLayout mine_root_view;
    /**
     * Access token from the WeChat login response, kept so that getUserInfo can attach it to the
     * UserInfo it stores.
     */
    private String token;

    /**
     * Either a fully qualified activity class name or the literal marker "阳光理政"; skipToActivity
     * compares against exactly these values.
     */
    String skipTo;
    boolean isNeedSkip = false;
    /**
     * Login flag from the WeChat login response; getUserInfo reports a new registration to
     * OpenInstall only when it equals "1".
     */
    private String loginFlag;
    private MessageDialog mMessageDialog;
    private RelativeLayout mine_login_state_lay;
    /**
     * Tracks whether the workspace grid is expanded, so that each tap on item_workspace plays the
     * opposite arrow animation.
     */
    private boolean isWorkspaceShow = false;
    /**
     * Time of the last accepted workspace grid click, for the debounce in the item listener.
     */
    private long lastClickTime = 0;
    /**
     * Minimum gap in milliseconds between two workspace grid clicks. Example: a click at 5000 ms
     * is accepted and a click at 5600 ms is dropped, since 600 < 1000.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1000;
    /**
     * Public so that the host can toggle it; this page itself only hides it in initView when the
     * user is logged out.
     */
    public ImageView iv_red_dot;

    /**
     * Filled from "invitationCode" in the score response and also saved as INVITATION_URL in
     * preferences.
     */
    private String invitationUrl;
    private MyApplication myApp;
    private RelativeLayout invite;
    /**
     * 记录是否需要登录
     */
    private boolean needLogin = false;

    /**
     * Keeps the constructor context in mContext; the WeChat mini-program branch uses it to create
     * the WeChat API object.
     */
    public NewMinePage(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated without a parent; the views looked up below are the ones every later method and
        // callback writes to.
        View view = inflater.inflate(R.layout.layout_page_mine_new, null);
        // The list must exist before the adapter is built further down, because the adapter keeps
        // this reference.
        mWorkMenuList = new ArrayList<>();
        mine_root_view = view.findViewById(R.id.mine_root_view);
        ll_name = (LinearLayout) view.findViewById(R.id.ll_name);
        // Shifts the whole content down by the status bar height as a top margin. The cast means
        // mine_root_view's parent in the layout must be a RelativeLayout, or a ClassCastException
        // is thrown here.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(act);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mine_root_view.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        mine_root_view.setLayoutParams(layoutParams);
        newMessage = (TextView) view.findViewById(R.id.new_message);
        rl_unlogin_ui = (RelativeLayout) view.findViewById(R.id.rl_unlogin_ui);
        rl_login_ui = (RelativeLayout) view.findViewById(R.id.rl_login_ui);
        iv_mobile_login = (ImageView) view.findViewById(R.id.iv_mobile_login);
        iv_mobile_login.setOnClickListener(this);
        iv_wechat_login = (ImageView) view.findViewById(R.id.iv_wechat_login);
        iv_wechat_login.setOnClickListener(this);
        tv_unlogin = (TextView) view.findViewById(R.id.tv_unlogin);
        tv_unlogin.setOnClickListener(this);
        civ_mine_user = (CircleImageView) view.findViewById(R.id.civ_mine_user);
        civ_mine_user.setOnClickListener(this);
        tv_mine_user_name = (TextView) view.findViewById(R.id.tv_mine_user_name);
        tv_mine_user_name.setOnClickListener(this);
        item_subscribe = (RelativeLayout) view.findViewById(R.id.item_subscribe);
        item_subscribe.setOnClickListener(this);
        item_complaint = (RelativeLayout) view.findViewById(R.id.item_complaint);
        item_complaint.setOnClickListener(this);
        item_publish = (RelativeLayout) view.findViewById(R.id.item_publish);
        item_publish.setOnClickListener(this);
        item_private_chat = (RelativeLayout) view.findViewById(R.id.item_private_chat);
        item_private_chat.setOnClickListener(this);
        item_digit_paper = (RelativeLayout) view.findViewById(R.id.item_digit_paper);
        item_digit_paper.setOnClickListener(this);
        item_setting = (RelativeLayout) view.findViewById(R.id.item_setting);
        item_setting.setOnClickListener(this);

        rl_sing_in = (RelativeLayout) view.findViewById(R.id.rl_sign_in1);
        tv_sing_in = (TextView) view.findViewById(R.id.tv_sign_in);
        tv_sign_in_done = (TextView) view.findViewById(R.id.tv_sign_in_done);

        item_my_intelligence = (RelativeLayout) view.findViewById(R.id.item_my_intelligence);
        item_my_intelligence.setOnClickListener(this);
        item_yidian_activity = (RelativeLayout) view.findViewById(R.id.item_yidian_activity);
        item_yidian_activity.setOnClickListener(this);
        line_yidian_activity = view.findViewById(R.id.line_yidian_activity);
        // The yidian activity entry and its divider start hidden and are not shown again anywhere
        // on this page.
        item_yidian_activity.setVisibility(View.GONE);
        line_yidian_activity.setVisibility(View.GONE);

        item_enter_yidian = (RelativeLayout) view.findViewById(R.id.item_enter_yidian);
        item_enter_yidian.setOnClickListener(this);
        sun_politics_lay = (RelativeLayout) view.findViewById(R.id.sun_politics_lay);
        sun_politics_lay.setOnClickListener(this);
        View view_history_lay = view.findViewById(R.id.view_history_lay);
        view_history_lay.setOnClickListener(this);
        View view_collect_lay = view.findViewById(R.id.view_collect_lay);
        view_collect_lay.setOnClickListener(this);

        item_integral_mall = (RelativeLayout) view.findViewById(R.id.item_integral_mall);
        item_integral_mall.setOnClickListener(this);
        tv_user_credits = (TextView) view.findViewById(R.id.tv_user_credits);
        iv_user_invitation = (ImageView) view.findViewById(R.id.iv_user_invitation);
        iv_red_dot = (ImageView) view.findViewById(R.id.iv_red_dot);

        topScrollView = (TopScrollView) view.findViewById(R.id.topscrollview);
        topImageView = (ImageView) view.findViewById(R.id.topImageview);

        tv_sign = (TextView) view.findViewById(R.id.tv_sign);
        tv_sign.setOnClickListener(this);
        tv_sign_done = (TextView) view.findViewById(R.id.tv_sign_done);
        ll_sign = (LinearLayout) view.findViewById(R.id.ll_sign);
        ll_sign.setOnClickListener(this);
        iv_sign = (ImageView) view.findViewById(R.id.iv_sign);
        iv_sign.setOnClickListener(this);
        tv_activity_ing = (TextView) view.findViewById(R.id.tv_activity_ing);
        iv_activity_point = (ImageView) view.findViewById(R.id.iv_activity_point);
        // Gives the scroll view the header image it works on; the image must be looked up before
        // this call.
        topScrollView.setImageView(topImageView);
        View message_center_rl = view.findViewById(R.id.message_center_rl);
        message_center_rl.setOnClickListener(this);

        View rl_sunshine_complaint_btn = view.findViewById(R.id.page_mine_social_security_btn);
        rl_sunshine_complaint_btn.setOnClickListener(this);
        View rl_new_life_entrance_btn = view.findViewById(R.id.page_mine_jy_btn);
        rl_new_life_entrance_btn.setOnClickListener(this);

        message_unread = (TextView) view.findViewById(R.id.message_unread);
        // When logged out, the red dot is hidden but kept in the layout (INVISIBLE), so the views
        // around it don't move.
        if (!CommonAppUtil.isLogin()) {
            iv_red_dot.setVisibility(View.INVISIBLE);
        }
        level = (TextView) view.findViewById(R.id.level);
        level.setOnClickListener(this);
        tv_user_credits.setOnClickListener(this);
        iv_user_invitation.setOnClickListener(this);
        ll_lv_credit_status = (RelativeLayout) view.findViewById(R.id.ll_lv_credit_status);
        tv_logout = (TextView) view.findViewById(R.id.tv_logout);

        rl_sign_in_des = (RelativeLayout) view.findViewById(R.id.rl_sign_in_des);
        tv_sign_in_des = (TextView) view.findViewById(R.id.tv_sign_in_des);

        //用户登录状态监听
        LoginListenManager.registerItemState(this);
        // Both registrations are undone only by unRigistEvent.
        LoginListenManager.registerItemState2(this);

        mine_login_state_lay = ((RelativeLayout) view.findViewById(R.id.mine_login_state_lay));
        item_workspace = ((LinearLayout) view.findViewById(R.id.item_workspace));
        item_workspace_lay = ((LinearLayout) view.findViewById(R.id.item_workspace_lay));
        item_workspace_arrow = (ImageView) view.findViewById(R.id.item_workspace_arrow);
        mWorkMenuGridview = ((MyGridView) view.findViewById(R.id.work_menu_gridview));
        // The adapter gets the list itself, not a copy, so getWorkspaceMenu and the logout paths
        // refresh the grid by mutating mWorkMenuList and notifying.
        mWorkMenuAdapter = new WorkMenuAdapter(ctx, mWorkMenuList);
        mWorkMenuGridview.setAdapter(mWorkMenuAdapter);
        item_workspace.setOnClickListener(this);

        //设置监听
        mWorkMenuGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item clicks can arrive after the host activity is gone; without an activity, no
                // dialog or Intent can be created.
                if (act == null) {
                    return;
                }

                long currentTime = System.currentTimeMillis();
                // Debounce: clicks closer than FAST_CLICK_DELAY_TIME to the last accepted one are
                // ignored, so a double tap sends one request.
                if (currentTime - lastClickTime >= FAST_CLICK_DELAY_TIME) {

                    // A new dialog replaces the field on each accepted click; the success callback
                    // and the builder's error listener dismiss this instance.
                    loadingDialog = new LoadingDialog(act);
                    loadingDialog.show();
                    lastClickTime = System.currentTimeMillis();
                    //获取对应的obj对象
                    final WorkMenuObj mWorkMenuObj = mWorkMenuList.get(position);
                    if (mWorkMenuObj == null) {
                        return;
                    }
                    // Only innerId is sent to the server; the route actually opened comes from the
                    // response's WorkSpaceBean, not from this local path.
                    final String buttonPath = mWorkMenuObj.getButtonPath();
                    final int innerId = mWorkMenuObj.getInnerId();
                    // Asks the server for the button's target using the user token and innerId. A
                    // response with rc "0" is parsed into a WorkSpaceBean, and its buttonAlias
                    // picks one of three ways to open it.
                    new HttpManagerUtil.Builder(act)
                            .setOnNextListener(new HttpOnNextListener() {
                                @Override
                                public void onNext(JSONObject response, String message) {
                                    loadingDialog.dismiss();
                                    Log.i("getWorkspacePath", "" + response);
                                    // If "rc" is missing, rc stays null, TextUtils.equals fails,
                                    // and the "request failed" toast is shown.
                                    String rc = null;
                                    try {
                                        rc = response.getString("rc");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (TextUtils.equals(rc, "0")) {
                                        String data = GsonTools.removeBeanInfo(response);
                                        if (!CommonAppUtil.isEmpty(data)) {
                                            WorkSpaceBean spaceBean = GsonTools.changeGsonToBean(data, WorkSpaceBean.class);
                                            String buttonAlias = spaceBean.getButtonAlias();
                                            // This alias opens the bean's path in
                                            // WebViewActivityV9 only when a network is connected,
                                            // and otherwise shows a toast.
                                            if (WorkSpaceEnum.QI_LU_ZHIYUN.getCode().equals(buttonAlias)) {
                                                if (!CommonAppUtil.isNetworkConnected(ctx)) {
                                                    ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                                                    return;
                                                }
                                                Intent intent = new Intent(act, WebViewActivityV9.class);
                                                intent.putExtra("url", spaceBean.getButtonPath());
                                                intent.putExtra("buttonalias", buttonAlias);
                                                act.startActivity(intent);
                                                act.overridePendingTransition(R.anim.slide_bottom_in, 0);
                                            } else if (WorkSpaceEnum.LIVE_RECORD.getCode().equals(buttonAlias)) {
                                                /* 录视频：先申请相机和存储权限 */
                                                SoulPermission.getInstance().checkAndRequestPermissions(
                                                        Permissions.build(PermissionConstants.GROUP_CAMERA_STORAGE),new CheckRequestPermissionsListener() {
                                                            @Override
                                                            public void onAllPermissionOk(Permission[] allPermissions) {
                                                                if (!CommonAppUtil.isLogin()) {
                                                                    CommonAppUtil.showLoginDialog(act);
                                                                    return;
                                                                }
                                                                // Opens the recorder screen by route with a slide-up
                                                                // transition.
                                                                ARouter.getInstance().build("/module_recorder/EnterRecorderActivity").
                                                                        withTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_slience).navigation(act);
                                                            }

                                                            @Override
                                                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                                                // Any refused permission leads to the shared
                                                                // missing-permission dialog, and the recorder is not
                                                                // opened.
                                                                CommonAppUtil.showMissingPermissionDialog(act);
                                                            }
                                                        });
                                            } else {
                                                // Every other alias opens the same WebView as the
                                                // first branch, with url and buttonalias extras but
                                                // without the connectivity check.
                                                Intent intent = new Intent(act, WebViewActivityV9.class);
                                                intent.putExtra("url", spaceBean.getButtonPath());
                                                intent.putExtra("buttonalias", buttonAlias);
                                                act.startActivity(intent);
                                                act.overridePendingTransition(R.anim.slide_bottom_in, 0);
                                            }
                                        }
                                    } else {
                                        ToastTool.showToast("请求失败");
                                    }
                                }

                                @Override
                                public void onError(Exception e, String message) {
                                    // This callback only logs; the loading dialog is dismissed
                                    // only in the builder's error listener below.
                                    Log.i("getWorkspacePath", "" + e.getMessage());
                                }
                            })
                            .setOnErrorListener(new HttpOnErrorListener() {
                                @Override
                                public void onError(Exception e, String message) {
                                    loadingDialog.dismiss();
                                    ToastTool.showToast("网络请求失败");
                                    Log.i("getWorkspacePath", "" + e.getMessage());
                                }
                            })
                            .create()
                            .excute(HttpManagerUtil.createMSService(Mine2Service.class).getWorkspacePath(MyApplication.getUserToken(), innerId));
                }
            }
        });

        appConfig(mine_root_view, AppConfigTypeConst.SUB_BLACK_3);
        return view;
    }

    public void setUnRead(String unRead) {
        // "0" hides the badge. Any string longer than two characters is shown as "99+": "120"
        // becomes "99+" while "45" stays "45". unRead must not be null, since its length is read
        // when it isn't "0".
        if ("0".equals(unRead)) {
            message_unread.setVisibility(View.INVISIBLE);
        } else {
            if (unRead.length() > 2) {
                unRead = "99+";
            }
            message_unread.setText(unRead);
            message_unread.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Share config asks for authorization when reading user info, which the WeChat login path
        // relies on through getPlatformInfo.
        mShareAPI = UMShareAPI.get(ctx);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);

        // The application object is kept for heartControl and for storing the user after login.
        app = (MyApplication) act.getApplication();

        heartControl = HeartBeatControl.createHeartBeat(ctx, app);
        // Both dialogs are created here, so sendThirdLogin must not run before initData or loading
        // is still null.
        loadingDialog = new LoadingDialog(act);
        loading = new LoadingDialog(act);

        //初始化用户相关信息
        initUserInfo();
        // Refreshes the visible login state and the activity badge before the score request is
        // started.
        getHasActivityIng();


        // Offline: show the cached sign-in summary and level, then register a listener under the
        // key "UserCredits" that reloads scores when a connection starts or comes back. onDestroy
        // removes it under the same key.
        if (!CommonAppUtil.isNetworkConnected(ctx)) {
            // The default text reads as zero days signed and zero consecutive days, which is used
            // until a first successful response is cached.
            String userCredits = SharePrefUtil.getString(act, "CONTINUEDAYS", "签到0天，连续0天");
            tv_sign_in_des.setText(userCredits);
            String userLevel = SharePrefUtil.getString(act, "USERLEVEL", "0");
            level.setText("LV" + userLevel);
            NetStateManager.registerOnNetStateChangeListener("UserCredits", new OnNetStateChangeListener() {
                @Override
                public void onConnecting() {
                    getUserCredits();
                }

                @Override
                public void onConnectionInterrupted() {

                }

                @Override
                public void onReConnected() {
                    getUserCredits();
                }

                @Override
                public void onNoConnection() {

                }
            });
            // The receiver is registered only in this offline branch; onDestroy unregisters it.
            NetStateChangeReceiver.getInstance().registerReceiver(act);
        } else {
            getUserCredits();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header, activity badge and sign-in data each time the page comes back, for
        // example after editing the profile.
        updateUserInfo();

        // Logged in: load the workspace menu, or only redraw it if it is already cached. Logged
        // out: empty the grid and hide its entry.
        if (CommonAppUtil.isLogin()) {
            getWorkspaceMenu();
        } else {
            mWorkMenuList.clear();
            mWorkMenuAdapter.notifyDataSetChanged();
            item_workspace.setVisibility(View.GONE);
        }
    }

    /**
     * 获取用户签到状态
     */
    private void getUserCredits() {
        // Reads sign-in and score data for the user id and refreshes the level, sign-in text and
        // sign button. Cached preference values are shown first and overwritten when the response
        // arrives.
        JSONObject object = new JSONObject();

        try {
            // With no token, the sign button is shown, the done label is hidden, and no request is
            // sent. This return leaves the whole method, not just the try block.
            if (CommonAppUtil.isEmpty(MyApplication.getUserToken())) {
                tv_sign.setVisibility(View.VISIBLE);
                tv_sign_done.setVisibility(View.GONE);
                return;
            }

            // Read but not used further; the value saved under "user_credits" comes from the
            // response.
            final String user_credits = SharePrefUtil.getString(act, "user_credits", "0");
            String userCredits = SharePrefUtil.getString(act, "CONTINUEDAYS", "签到0天，连续0天");
            tv_sign_in_des.setText(userCredits);
            String userLevel = SharePrefUtil.getString(act, "USERLEVEL", "0");
            level.setText("LV" + userLevel);
            // The sign-in row is made visible only for users with a token, before the request
            // returns.
            rl_sing_in.setVisibility(View.VISIBLE);


            object.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/scoreLevalinfo")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        try {
                            Logger.i("积分信息协议" + response);
                            // Only 200 updates the page. 400 and 404 show the same error toast,
                            // and any other code is ignored.
                            int code = response.getInt("code");
                            if (code == 200) {
                                JSONObject object = response.getJSONObject("data");
                                //查看
                                String userCredits = object.getString("userCredits");
                                //存储
                                SharePrefUtil.saveString(ctx, "user_credits", userCredits);

                                /*荣誉、等级*/
                                String userLevel = object.getString("userLevel");
                                level.setText("LV" + userLevel);
                                SharePrefUtil.saveString(ctx, "USERLEVEL", userLevel);

                                // The invitation code is kept both in the field and in preferences
                                // under INVITATION_URL.
                                invitationUrl = object.getString("invitationCode");
                                SharePrefUtil.saveString(ctx, "INVITATION_URL", invitationUrl);
                                /*签到天数*/
                                String signinDays = object.getString("signinDays");
                                String signinContinueDays = object.getString("signinContinueDays");
                                // The summary is rebuilt from two counters. For signinDays 12 and
                                // signinContinueDays 3 it reads "签到12天，连续3天", and the same text is
                                // cached under CONTINUEDAYS for offline display.
                                tv_sign_in_des.setText("签到" + signinDays + "天，连续" + signinContinueDays + "天");
                                SharePrefUtil.saveString(ctx, "CONTINUEDAYS", "签到" + signinDays + "天，连续" + signinContinueDays + "天");

                                // signinFlag 1 means already signed today, so the done label
                                // replaces the button. The sign click branches later read
                                // tv_sign's visibility as this state.
                                int signinFlag = object.getInt("signinFlag");
                                if (signinFlag == 1) {
                                    tv_sign.setVisibility(View.GONE);
                                    tv_sign_done.setVisibility(View.VISIBLE);
                                } else {
                                    tv_sign.setVisibility(View.VISIBLE);
                                    tv_sign_done.setVisibility(View.GONE);
                                }

                            } else if (code == 400) {
                                ToastTool.showToast(ctx.getString(R.string.wrong_400));
                            } else if (code == 404) {
                                ToastTool.showToast(ctx.getString(R.string.wrong_400));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e, String message) {
                        // Network failures only show a toast; the cached values shown earlier stay
                        // on screen.
                        ToastTool.showToast(ctx.getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getUserCredits(HttpUtil.getRequestBody(object)));

    }

    @Override
    protected void disposeClick(View view) {
        // Branches that navigate themselves leave p null. Branches that set p hand navigation to
        // the shared block at the end of this method, which reads needLogin.
        Postcard p = null;
        int id = view.getId();
        /*订阅*/
        if (id == R.id.item_subscribe) {
            // needLogin is set before the login check, so it stays true even when the branch
            // returns early.
            needLogin = true;
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(ctx);
                // Remembers the subscribe screen, so that onUserLoginChanged opens it through
                // skipToActivity after a successful login.
                needSkipTo(MineSubscribeActivityNew.class.getName());
                return;
            }
            p = ARouter.getInstance().build("/module_mine/MineSubscribeActivityNew");
        }
        /*记者中心*/
        else if (id == R.id.item_publish) {
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(act);
                return;
            }

            // Uses the user id from userInfo, which initUserInfo loaded from preferences.
            ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").
                    withString("clientUserId", userInfo.getUserid())
                    .navigation();


        }
        /*投诉建议*/
        else if (id == R.id.item_complaint) {
            // The network is checked before login, so an offline user gets the network toast and
            // no login dialog.
            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                ToastTool.showToast(ctx.getString(R.string.network_fail_check));
                return;
            }
            needLogin = true;
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(ctx);
                // The marker string must match the literal checked in skipToActivity, or the
                // complaint page won't open after login.
                needSkipTo("阳光理政");
                return;
            }
            // Opens the complaint web page in AdActivity with a fixed title and backtomain false;
            // skipToActivity repeats the same call after login.
            ARouter.getInstance().build("/module_home/AdActivity")
                    .withString("url", "http://complaint.example/APPH5/index.html#/message-me")
                    .withString("title", "阳光理政").withBoolean("backtomain", false).navigation(ctx);

        }
        /*私信*/
        else if (id == R.id.item_private_chat) {
            needLogin = true;
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(ctx);
                return;
            }
            if (CommonAppUtil.isLogin()) {
                String userId = MyApplication.getInstance().getUserInfo().getUserid();
                String name = MyApplication.getInstance().getUserInfo().getNickname();
                String headPic = MyApplication.getInstance().getUserInfo().getHeadpic();
            }
        }
        /*数字报刊*/
        else if (id == R.id.item_digit_paper) {
            // Newspaper: needs a network but no login, and returns so that the shared tail doesn't
            // run.
            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                return;
            }
            needLogin = true;
            ARouter.getInstance().build("/module_mine/MineNewsPaperActivityV8").navigation();
            return;
        }
        /*设置*/
        else if (id == R.id.item_setting) {
            needLogin = false;
            // ctx must be an Activity here, because the settings screen is started for a result
            // with request code 1.
            Activity mac = (Activity) ctx;
            ARouter.getInstance().build("/module_mine/SettingActivity").navigation(mac, 1);
        }
        /*头像*/
        else if (id == R.id.civ_mine_user) {
            if (!CommonAppUtil.isNetworkConnected(ctx.getApplicationContext())) {
                ToastTool.showToast(ctx.getString(R.string.network_fail_check));
                return;
            }
            // isFastClick3 drops rapid repeat taps on the avatar before editUserInfo runs.
            if (ClickUtils.isFastClick3()) {
                return;
            }
            editUserInfo();
        }
        /*名字*/
        else if (id == R.id.tv_mine_user_name) {
            // The name checks login itself, while the avatar leaves that check to editUserInfo.
            if (!CommonAppUtil.isNetworkConnected(ctx.getApplicationContext())) {
                ToastTool.showToast(ctx.getString(R.string.network_fail_check));
                return;
            }
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(act);
                return;
            }
            editUserInfo();
        }
        /*签到*/
        else if (id == R.id.ll_sign) {
            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                ToastTool.showToast(ctx.getString(R.string.network_fail_check));
                return;
            }
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(act);
                return;
            }
            if (tv_sign.getVisibility() == View.VISIBLE) {

                userSignin();

            } else {


                needLogin = true;
                p = ARouter.getInstance().build("/module_mine/SignBoardActivity2");


            }
        } else if (id == R.id.tv_sign) {
            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                ToastTool.showToast(ctx.getString(R.string.network_fail_check));
                return;
            }
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(act);
                return;
            }
            if (tv_sign.getVisibility() == View.VISIBLE) {

                userSignin();

            } else {


                needLogin = true;
                p = ARouter.getInstance().build("/module_mine/SignBoardActivity2");


            }
        } else if (id == R.id.iv_sign) {
            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                ToastTool.showToast(ctx.getString(R.string.network_fail_check));
                return;
            }
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(act);
                return;
            }
            if (tv_sign.getVisibility() == View.VISIBLE) {

                userSignin();

            } else {


                needLogin = true;
                p = ARouter.getInstance().build("/module_mine/SignBoardActivity2");


            }
        }/*智能稿库*/
        else if (id == R.id.item_my_intelligence) {
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(act);
                return;
            }

            // Same target and user id argument as the journalist-center branch above.
            ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity").
                    withString("clientUserId", userInfo.getUserid())
                    .navigation();
        }
        /*以点小程序*/
        else if (id == R.id.item_yidian_activity) {
            // Launches a WeChat mini program at its index page as a release build, through the
            // SDK's request object.
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = "pages/index/index";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            api.sendReq(req);
        }
        /*以点 联系我们 显示*/
        else if (id == R.id.item_enter_yidian) {

            ARouter.getInstance().build("/module_mine/EnterActivity").navigation();
        }
        /*阳光政策版关于我们*/
        else if (id == R.id.sun_politics_lay) {
            // Posts event 7009 on the de.greenrobot bus; what it triggers depends on that bus's
            // subscribers.
            EventCenter event = new EventCenter<>(7009, "registerSuccess");
            EventBus.getDefault().post(event);

        }

        /*积分商城*/
        else if (id == R.id.item_integral_mall) {
            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                ToastTool.showToast(ctx.getString(R.string.network_fail_check));
                return;
            }
            needLogin = true;
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(ctx);
                // The credit shop is remembered as the post-login destination, like the subscribe
                // entry.
                needSkipTo(CreditShopActivity.class.getName());
                return;
            }
            ARouter.getInstance().build("/module_mine/CreditShopActivity").navigation();

        } else if (id == R.id.message_center_rl) {
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(ctx);
                return;
            }
            needLogin = false;
            ARouter.getInstance().build("/module_mine/MessageActivity").navigation();
            // Clears both unread badges at once, without waiting for the server.
            newMessage.setVisibility(View.GONE);
            message_unread.setVisibility(View.INVISIBLE);
            userReadMessage();
            // This event goes on the org.greenrobot bus, not the de.greenrobot bus used elsewhere
            // in this page, so only subscribers of that library receive it.
            org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateMainObj().setType(103).setCount("0"));
        } else if (id == R.id.page_mine_social_security_btn || id == R.id.page_mine_jy_btn) {
            /*这两个入口在此不做处理*/
        } else if (id == R.id.level) {
            // needLogin is set but p stays null, so the tail doesn't run; the flag is only read by
            // a later click that builds a Postcard without setting it.
            needLogin = true;
            Intent intent = new Intent(ctx, LevelActivity.class);
            ctx.startActivity(intent);

        } else if (id == R.id.tv_user_credits) {
            /*积分点击不做处理*/
        } else if (id == R.id.iv_user_invitation) {
            if (!CommonAppUtil.isNetworkConnected(ctx)) {
                ToastTool.showToast(ctx.getResources().getString(R.string.network_fail_info));
                return;
            }
            needLogin = true;
            // The share URL is the configured invite prefix with the raw user token appended.
            ARouter.getInstance().build("/module_mine/InviteActivity").
                    withString("url", Constants.INVITE_SHARE_URL + MyApplication.getUserToken()).
                    withString("title", "邀请码").withBoolean("backtomain", true).withString("isShare", "true").navigation();
        } else if (id == R.id.iv_mobile_login) {
            CommonAppUtil.showLoginDialog(act);

        } else if (id == R.id.iv_wechat_login) {
            /*会员协议*/
            ARouter.getInstance().build("/common/ProtocolWebBrowser")
                    .withString("url", "http://static.example/protocol/protocol.html")
                    .withString("type", "weChatLogin")
                    .withTransition(R.anim.slide_bottom_in, 0)
                    .navigation(act, 6890);


        } else if (id == R.id.tv_unlogin) {
            p = ARouter.getInstance().build("/module_login/LoginActivity");
        } else if (id == R.id.item_workspace) {
            // Each tap flips the grid and plays the matching arrow rotation; isWorkspaceShow must
            // stay in step with the container's visibility for the right animation to play.
            if (isWorkspaceShow) {
                //已经展开，隐藏
                showPackupAnimation();
                item_workspace_lay.setVisibility(View.GONE);
                isWorkspaceShow = false;
            } else {
                //未展开，展开
                showExpandAnimation();
                item_workspace_lay.setVisibility(View.VISIBLE);
                isWorkspaceShow = true;
            }
        } else if (id == R.id.view_history_lay) {
            // History and favourites don't touch needLogin, so their Postcard goes through
            // whichever tail path the current flag value selects.
            p = ARouter.getInstance().build("/module_mine/ViewHistoryActivity");
        } else if (id == R.id.view_collect_lay) {
            p = ARouter.getInstance().build("/module_mine/MyCollectActivity");
        }

        if (p != null) {
            // A needLogin route is blocked only when the device is offline and the user is logged
            // out. Otherwise it opens with "need" set to true, for a result with request code 7.
            if (needLogin) {
                if (!CommonAppUtil.isNetworkConnected(ctx.getApplicationContext())) {
                    if (!CommonAppUtil.isLogin()) {
                        ToastTool.showToast(ctx.getString(R.string.network_fail_check));
                        return;
                    }
                }
                p.withBoolean("need", true).navigation(act, 7);
            } else {
                p.navigation();
            }
        }

    }

    /*展开动画*/
    private void showExpandAnimation() {
        // Rotates the arrow from 0 to 90 degrees around its centre; fillAfter keeps it at 90 once
        // the 250 ms run ends.
        Animation animation = new RotateAnimation(0, 90, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(ANIMATION_DURATION);
        item_workspace_arrow.startAnimation(animation);
    }

    /*收起动画*/
    private void showPackupAnimation() {
        // The reverse rotation, 90 back to 0, which matches the expanded state left by
        // showExpandAnimation.
        Animation animation = new RotateAnimation(90, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(ANIMATION_DURATION);
        item_workspace_arrow.startAnimation(animation);
    }

    private void showYouzanMsgDlg() {
        // Returns without a context or while a dialog is already open, so repeated calls never
        // stack dialogs.
        if (ctx == null) {
            return;
        }
        if (mMessageDialog != null && mMessageDialog.isShowing()) {
            return;
        }
        mMessageDialog = new MessageDialog.Builder(ctx)
                .setMessage("即将跳转第三方页面，需要获取您的头像、昵称等个人信息。")
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming stores the consent under "allow_youzan" before opening the
                        // page and then closes the dialog.
                        SharePrefUtil.saveBoolean(ctx, "allow_youzan", true);
                        ARouter.getInstance().build("/module_mine/YouzanActivity").navigation();
                        mMessageDialog.dismiss();
                    }
                })
                .create();
        mMessageDialog.setConfirmContent("允许");
        mMessageDialog.setCancelContent("取消");
        mMessageDialog.show();
    }


    /**
     * 第三方登录
     */
    private void loginByThrid(SHARE_MEDIA p) {
        // The platform profile arrives asynchronously in umInfoListener.
        mShareAPI.getPlatformInfo(act, p, umInfoListener);
    }

    /**
     * Receives the platform profile. Only onComplete moves on, into sendThirdLogin; onError and
     * onCancel just log, and no dialog is open yet at that point.
     */
    private UMAuthListener umInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("onStart", "onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (data != null) {
                // Only the WeChat profile keys are copied. For any other platform the static
                // fields keep what they held, and sendThirdLogin still runs with those values.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    openid = data.get("openid") == null ? "" : data.get("openid");
                    nickname = data.get("screen_name") == null ? "" : data.get("screen_name");
                    headimg = data.get("profile_image_url") == null ? "" : data.get("profile_image_url");
                    unionid = data.get("unionid") == null ? "" : data.get("unionid");
                    accessToken = data.get("access_token") == null ? "" : data.get("access_token");
                }
                Log.e("onComplete", "完成");
                sendThirdLogin(openid, unionid, accessToken);
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, final Throwable t) {
            Log.e("onError", "onError" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.e("onCancel", "onCancel");
        }
    };

    /**
     * 发送第三方登录的相关信息到服务器
     */
    private void sendThirdLogin(String openid, String unionid, String accesstoken) {

        // Shows the login dialog only if it isn't already up, so a second call doesn't show it
        // twice.
        if (!loading.isShowing()) {
            loading.show();
        }

        JSONObject object = new JSONObject();

        try {
            object.put("openId", openid);
            object.put("unionId", unionid);
            object.put("accessToken", accesstoken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends openId, unionId and accessToken to the WeChat login endpoint. A string code "200"
        // with data is parsed as LoginInfo, and its tokens and flags are stored before the
        // follow-up requests start.
        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {

                    @Override
                    public void onNext(JSONObject response, String message) {
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        try {
                            // getString throws if "message" is missing, even on success, which
                            // skips the rest through the JSONException catch.
                            String code = response.getString("code");
                            String message1 = response.getString("message");
                            if (TextUtils.equals(code, "200")) {
                                String data = GsonTools.removeBeanInfo(response);
                                if (!CommonAppUtil.isEmpty(data)) {
                                    LoginInfo re = GsonTools.changeGsonToBean(data, LoginInfo.class);
                                    String userid = re.getUserId();
                                    // loginFlag and token are kept in fields because getUserInfo's
                                    // callback reads them later.
                                    loginFlag = re.getLoginFlag();
                                    token = re.getAccess_token();
                                    // TOKEN is saved before getZlToken runs, and getUserInfo
                                    // clears it again if loading the profile fails.
                                    SharePrefUtil.saveString(ctx, "TOKEN", re.getAccess_token());
                                    SharePrefUtil.saveString(ctx, "refreshToken", re.getRefresh_token());
                                    SharePrefUtil.saveString(ctx, "userId", re.getUserId());
                                    SharePrefUtil.saveString(ctx, "userType", re.getUserType());
                                    SharePrefUtil.saveString(ctx, "vipFlag", re.getVipFlag());
                                    SharePrefUtil.saveString(ctx, "reporterFlag", re.getReporterFlag());
                                    SharePrefUtil.saveString(ctx, "loginFlag", re.getLoginFlag());

                                    // The profile is fetched only with a user id; getZlToken and
                                    // the common login event run either way.
                                    if (!TextUtils.isEmpty(userid)) {
                                        getUserInfo(userid);
                                    }
                                    getZlToken();
                                    CommonAppUtil.commonLoginEvent(ctx);
                                }
                            } else {
                                ToastTool.showToast(message1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(final Exception e, String message) {
                        loading.dismiss();
                        ToastTool.showToast(ctx.getString(R.string.volley_error));
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        loading.dismiss();
                        ToastTool.showToast(ctx.getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).loginByWeiXin(HttpUtil.getRequestBody(object)));
    }

    private void getUserInfo(final String userid) {
        JSONObject object = new JSONObject();
        // A fresh GUID per call is sent as "aes". The same value is passed to AESUtils.decrypt to
        // read the returned mobile number, so the request and its response must share this guid.
        final String guid = CommonAppUtil.getGUID();
        try {
            // The JSON body is RSA-encrypted with the public key before it is sent.
            object.put("id", userid);
            object.put("aes", guid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        try {
                            String code = response.getString("code");
                            String message1 = response.getString("message");
                            if (TextUtils.equals(code, "200")) {
                                String data = GsonTools.removeBeanInfo(response);
                                if (!CommonAppUtil.isEmpty(data)) {
                                    // The UserInfo is parsed from the full response, while the
                                    // stripped data string only serves as the non-empty check.
                                    UserInfo re = UserInfo.parse1(response);
                                    String mobile = re.getMobile();
                                    re.setMobile(AESUtils.decrypt(mobile, guid, guid));
                                    // The id, token and login flag come from the login step, not
                                    // from this response.
                                    re.setUserid(userid);
                                    re.setToken(token);
                                    re.setLoginFlag(loginFlag);
                                    SharePrefUtil.saveString(ctx, "mobile", re.getMobile());
                                    SharePrefUtil.saveString(ctx, "userType", re.getUserType());
                                    SharePrefUtil.saveString(ctx, "headImg", re.getHeadImg());
                                    SharePrefUtil.saveString(ctx, "nickname", re.getName());
                                    //只有明确为"2"时才记为2，其余都记为1
                                    int userSex = "1".equals(re.getSex()) || !"2".equals(re.getSex()) ? 1 : 2;
                                    SharePrefUtil.saveInt(ctx, "user_sex", userSex);
                                    // Storing the user on the application comes before the
                                    // heartbeat and setLoginResult, which run on the now logged-in
                                    // state.
                                    app.setUserInfo(re);
                                    //开启心跳
                                    heartControl.startHeartBeat();
                                    ToastTool.showToast(ctx.getString(R.string.login_success));

                                    MyApplication.getInstance().setRefreshBlind(true);
                                    MyApplication.getInstance().setRefreshSubscribeOpenStatus(true);
                                    setLoginResult();
                                    // Only a login flag of exactly "1" is reported as a new
                                    // registration.
                                    if (!TextUtils.isEmpty(loginFlag) && loginFlag.equals("1")) {
                                        //上报注册拉新用户
                                        OpenInstall.reportRegister();
                                    }
                                }
                            } else {
                                // Every failure path (non-200, a JSON error, an HTTP error)
                                // empties TOKEN, so a half-finished login doesn't leave a token
                                // behind.
                                SharePrefUtil.saveString(ctx, "TOKEN", "");
                                ToastTool.showToast(message1);
                            }
                        } catch (JSONException e) {
                            SharePrefUtil.saveString(ctx, "TOKEN", "");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(final Exception e, String message) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        SharePrefUtil.saveString(ctx, "TOKEN", "");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getUserInformation(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(object))));
    }

    public void setLoginResult() {
        // Announces the login on the de.greenrobot bus (event 8888 and the "checkVolunteer"
        // string), refreshes login listeners, and sets result code 1 with isLogin true on the host
        // activity.
        EventBus.getDefault().post(new EventCenter<>(8888));
        Intent data = new Intent();
        data.putExtra("isLogin", true);
        //刷新登陆信息
        LoginListenManager.changeItemState();
        //刷新志愿者接口
        EventBus.getDefault().post("checkVolunteer");
        act.setResult(1, data);
        // Asks the state observer to reload the main activity's channels after login.
        StateObserver.getInstance().setMainActivityReloadChannel();
    }

    private void userReadMessage() {
        // Tells the server that the user's messages are read. It uses the plain service factory
        // with a relative URL, and both callbacks ignore the result.
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("user_readedmsg.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                    }

                    @Override
                    public void onError(Exception e, String message) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(MineService.class).getUserReadMessage(HttpUtil.getRequestBody(object)));
    }

    private void userSignin() {
        // Signs the user in for today. Code 200 switches to the done label, reloads scores and
        // opens the sign board.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/signin")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        try {
                            Logger.i("签到" + response);
                            int code = response.getInt("code");
                            String message1 = response.getString("message");
                            if (code == 200) {
                                /*成功*/
                                tv_sign.setVisibility(View.GONE);
                                tv_sign_done.setVisibility(View.VISIBLE);
                                /*更新积分信息*/
                                getUserCredits();
                                ctx.startActivity(new Intent(act, SignBoardActivity2.class));
                            } else if (code == 500) {
                                /*重复签到*/
                                ctx.startActivity(new Intent(act, SignBoardActivity2.class));
                                ToastTool.showToast(message1);
                            } else {
                                ToastTool.showToast(ctx.getString(R.string.wrong_400));
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(final Exception e, String message) {
                        ToastTool.showToast(ctx.getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getUserSignin(HttpUtil.getRequestBody(object)));

    }

    //信息发生变化，如登录后信息变化解析
    private void initUserInfo() {
        // The cast requires mine_login_state_lay's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mine_login_state_lay.getLayoutParams();
        if (CommonAppUtil.isLogin()) {
            iv_user_invitation.setVisibility(View.VISIBLE);
            level.setVisibility(View.VISIBLE);
            rl_sign_in_des.setVisibility(View.VISIBLE);
            tv_logout.setVisibility(View.GONE);
            rl_unlogin_ui.setVisibility(View.GONE);
            tv_unlogin.setVisibility(View.GONE);
            rl_login_ui.setVisibility(View.VISIBLE);
            // The logged-in header uses a 40 dp top margin and the logged-out one 46 dp; both use
            // 20 dp on the sides.
            layoutParams.setMargins(ScreenUtils.dip2px(20), ScreenUtils.dip2px(40), ScreenUtils.dip2px(20), 0);
        } else {
            iv_user_invitation.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
            rl_sign_in_des.setVisibility(View.GONE);
            tv_logout.setVisibility(View.VISIBLE);
            rl_login_ui.setVisibility(View.GONE);
            tv_unlogin.setVisibility(View.VISIBLE);
            rl_unlogin_ui.setVisibility(View.VISIBLE);
            layoutParams.setMargins(ScreenUtils.dip2px(20), ScreenUtils.dip2px(46), ScreenUtils.dip2px(20), 0);
        }
        mine_login_state_lay.setLayoutParams(layoutParams);
        // Starts from an empty UserInfo so that the getters below have an object when no cached
        // "user_info" exists.
        userInfo = new UserInfo();
        String user_info_json = SharePrefUtil.getString(ctx, "user_info", "");
        if (!CommonAppUtil.isEmpty(user_info_json))
            userInfo = GsonTools.changeGsonToBean(user_info_json, UserInfo.class);
        String headpic = userInfo.getHeadpic();
        // The default avatar is shown when no picture is cached or isLogin1 is false.
        if (CommonAppUtil.isEmpty(headpic) || !CommonAppUtil.isLogin1()) {
            civ_mine_user.setImageResource(R.mipmap.un_login);

        } else {
            int imageSize = ctx.getResources().getDimensionPixelOffset(R.dimen.mine_page_size);
            // The picture URL is sized to the mine_page_size dimension in both directions.
            String url = CommonAppUtil.formatUrlCustom(headpic, imageSize, imageSize);
            // Loads into a SimpleTarget and sets the drawable by hand, so the CircleImageView gets
            // the Drawable directly; the placeholder stays until it is ready.
            Glide.with(ctx).load(url).placeholder(R.mipmap.un_login).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    civ_mine_user.setImageDrawable(resource);
                }
            });
        }

        String nickname = userInfo.getNickname();
        // The name is set only when non-empty and isLogin1 is true; otherwise the text is left as
        // it was and only a re-layout is requested.
        if (!CommonAppUtil.isEmpty(nickname) && CommonAppUtil.isLogin1()) {
            String name = userInfo.getNickname();
            byte[] bytes1 = name.getBytes();
            tv_mine_user_name.setText(userInfo.getNickname());
            tv_mine_user_name.requestLayout();
        } else {
            tv_mine_user_name.requestLayout();
        }
        Logger.i("Headpid--" + headpic + "--nickname--" + nickname);


    }

    private void editUserInfo() {
        // Logged in: the edit screen opens for a result with request code 7, the same code as the
        // tail of disposeClick. Logged out: the avatar is reset and the login dialog shown.
        if (CommonAppUtil.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(ctx, MineEditActivity.class);
            act.startActivityForResult(intent, 7);
        } else {
            civ_mine_user.setImageResource(R.mipmap.un_login);
            CommonAppUtil.showLoginDialog(act);
        }

    }

    public void weChatLogin() {
        // Does nothing until initData has created the share API.
        if (mShareAPI == null)
            return;
        try {
            // Checks that the WeChat client is installed before asking for platform info;
            // otherwise a toast is shown.
            if (mShareAPI.isInstall(act, SHARE_MEDIA.WEIXIN)) {
                this.loginByThrid(SHARE_MEDIA.WEIXIN);
            } else {
                ToastTool.showToast("你还没有安装微信客户端");
            }
        } catch (Error e) {
            //第三方SDK出错时忽略
        }
    }

    //检测归来，判断用户更新自己的个人信息
    //同步图片、名字
    public void updateUserInfo() {
        // initUserInfo runs first, so the header matches the login state before the network
        // refreshes begin.
        initUserInfo();
        getHasActivityIng();
        getUserCredits();
    }

    /**
     * Records a destination for skipToActivity; the un-login callback or the next skipToActivity
     * call clears the flag.
     */
    public void needSkipTo(String skipTo) {
        this.isNeedSkip = true;
        this.skipTo = skipTo;
    }

    public void skipToActivity() {

        // Class names map to explicit Intents, while the complaint marker goes straight through
        // ARouter. A name that matches none of them opens nothing.
        if (isNeedSkip && skipTo != null) {
            Intent intent = null;
            if (skipTo.equals(MineSubscribeActivityNew.class.getName())) {
                intent = new Intent(ctx, MineSubscribeActivityNew.class);
            }
            if (skipTo.equals(CreditShopActivity.class.getName())) {
                intent = new Intent(ctx, CreditShopActivity.class);
            }
            if (skipTo.equals("阳光理政")) {
                ARouter.getInstance().build("/module_home/AdActivity")
                        .withString("url", "http://complaint.example/APPH5/index.html#/message-me")
                        .withString("title", "阳光理政").withBoolean("backtomain", false).navigation(ctx);
            }
            if (intent != null) {
                ctx.startActivity(intent);
            }

        }
        // The flag is cleared on every call, whether or not a destination was opened; skipTo is
        // kept, but the flag guards it.
        isNeedSkip = false;
    }

    @Override
    public void onUserLoginChanged() {
        // On login the pending destination opens before the workspace menu loads. On logout the
        // grid is emptied and its entry hidden.
        if (CommonAppUtil.isLogin()) {
            skipToActivity();
            getWorkspaceMenu();

        } else {
            mWorkMenuList.clear();
            mWorkMenuAdapter.notifyDataSetChanged();
            item_workspace.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUserUnLogin() {
        // Dropping the pending destination means a later login doesn't open a screen picked
        // earlier.
        isNeedSkip = false;

    }

    public void unRigistEvent() {
        LoginListenManager.unRegisterItemState(this);
        LoginListenManager.unRegisterItemState2(this);
    }


    //获取以点活动是否进行中
    private void getHasActivityIng() {
        JSONObject object = new JSONObject();

        // ctx must be an RxAppCompatActivity for this cast. The request body is an empty JSON
        // object.
        new HttpManagerUtil.Builder((RxAppCompatActivity) ctx)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        try {
                            String code = response.getString("code");
                            if ("200".equals(code)) {
                                String activityStatus = response.getString("data");
                                Log.i("activityStatus", activityStatus);
                                //进行中 以点活动有红色角标
                                if ("1".equals(activityStatus)) {
                                    iv_activity_point.setVisibility(View.VISIBLE);
                                    tv_activity_ing.setVisibility(View.VISIBLE);
                                } else {
                                    tv_activity_ing.setVisibility(View.GONE);
                                    iv_activity_point.setVisibility(View.GONE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(final Exception e, String message) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getHasActivityIng(HttpUtil.getRequestBody(object)));
    }

    /* 获取以点工作空间入口菜单列表 */
    private void getWorkspaceMenu() {
        // A non-empty list is treated as current and only redrawn, so repeated onResume calls
        // don't refetch. The logout paths empty it so that the next login fetches again.
        if (mWorkMenuList != null && mWorkMenuList.size() > 0) {
            if (mWorkMenuAdapter != null) {
                mWorkMenuAdapter.notifyDataSetChanged();
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        Log.i("getWorkspaceMenu", "" + response);
                        // The list is emptied before parsing, so a non-zero rc or a parse error
                        // leaves the workspace entry hidden.
                        mWorkMenuList.clear();
                        try {

                            int rc = response.getInt("rc");
                            if (rc == 0) {
                                //string转数组
                                String data = GsonTools.removeBeanInfo(response);
                                List<WorkMenuObj> templist = GsonTools.changeGsonToList(data, WorkMenuObj.class);
                                Log.i("getWorkspaceMenu", "templist: " + templist.size());

                                if (templist.size() > 0) {
                                    mWorkMenuList.addAll(templist);
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The entry is visible only when at least one menu item was loaded.
                        if (mWorkMenuList.size() > 0) {
                            item_workspace.setVisibility(View.VISIBLE);
                        } else {
                            item_workspace.setVisibility(View.GONE);
                        }
                        mWorkMenuAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(final Exception e, String message) {
                        // Both error paths empty the list first, so the size check that follows
                        // always hides the entry.
                        mWorkMenuList.clear();
                        if (mWorkMenuList.size() > 0) {
                            item_workspace.setVisibility(View.VISIBLE);
                        } else {
                            item_workspace.setVisibility(View.GONE);
                        }
                        mWorkMenuAdapter.notifyDataSetChanged();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        mWorkMenuList.clear();
                        if (mWorkMenuList.size() > 0) {
                            item_workspace.setVisibility(View.VISIBLE);
                        } else {
                            item_workspace.setVisibility(View.GONE);
                        }
                        mWorkMenuAdapter.notifyDataSetChanged();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Mine2Service.class).getWorkspaceMenu(HttpUtil.getRequestBody(object)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver and the "UserCredits" listener that the offline branch of initData
        // registers.
        NetStateChangeReceiver.getInstance().unregisterReceiver(act);
        NetStateManager.unRegisterOnNetStateChangeListener("UserCredits");
    }

    private void getZlToken() {
        // Fetches a separate access token with the user token from the ZL service factory and
        // stores it on MyApplication. Any failure is ignored and the stored value is left
        // unchanged.
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        String data = GsonTools.removeBeanInfo(response);

                        try {
                            JSONObject jsonobject = new JSONObject(data);
                            String token = jsonobject.getString("accessToken");
                            MyApplication.getInstance().setAccessToken(token);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(final Exception e, String message) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createZLService(UserService.class).getZlToken(HttpUtil.getRequestBody(object)));
    }

    @Override
    public void onUserLoinChanged(String value) {
    }
}
