/*
 * Signs a user in with a phone number and SMS code, or through WEIXIN authorization, then loads
 * the profile and spreads the login across the app. Before an SMS code is sent, a slider captcha
 * dialog must succeed; its token goes with the phone number to reqCheckCode, and a success there
 * starts a countdown that MessageVerify reports through the handler's messages 1 and 2. Both login
 * paths save the returned tokens and flags to shared preferences and keep token and loginFlag in
 * fields, then call getUserInfo. Only when that profile request succeeds are the app user, the
 * shared core login, the heartbeat, the activity result and analytics set, and the screen closed.
 * Every login action first requires the agreement checkbox to be ticked.
 */
package com.project.module_login.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.core.base.bean.AccountBean;
import com.core.base.bean.SessionBean;
import com.core.base.bean.ZBLoginBean;
import com.core.lib_common.UserBiz;
import com.dingxiang.mobile.captcha.DXCaptchaEvent;
import com.dingxiang.mobile.captcha.DXCaptchaListener;
import com.fm.openinstall.OpenInstall;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.encryption.AESUtils;
import com.project.common.encryption.RSAUtil;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.HeartBeatControl;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.LoginInfo;
import com.project.common.obj.UserInfo;
import com.project.common.observer.StateObserver;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.countdown.MessageVerify;
import com.project.common.view.loading.LoadingDialog;
import com.project.dingxiang.CaptchaDialog;
import com.project.dingxiang.DxConfig;
import com.project.module_login.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import phpstat.appdataanalysis.entity.PassParameter;
import phpstat.appdataanalysis.entity.UserSet;

/**
 * Registered with ARouter under this path so other modules can open it by path, the same way this
 * screen opens the agreement pages.
 */
@Route(path = "/module_login/LoginActivity")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBackLogin;
    private EditText etPhoneNum;
    private TextView btnSecurityCode;
    private Button btnLogin;
    private ImageView btnWechat;
    private TextView btnAgreement;
    private TextView btnPrivavy;
    private ProgressBar progressBar;
    private CheckBox cbAgreeProtocol;
    /**
     * Umeng entry point bound to this activity in onCreate; it does the WEIXIN install check and
     * the getPlatformInfo call.
     */
    UMShareAPI mShareAPI;
    /**
     * Countdown helper wired to the handler in initView; start() is called only after the server
     * accepts an SMS code request.
     */
    MessageVerify verify;
    private EditText etSecuritycode;
    /**
     * One dialog shared by the SMS code, phone and WEIXIN requests; each path shows it only when
     * it is not already showing, so overlapping requests do not stack dialogs.
     */
    private LoadingDialog loading;
    /**
     * Access token from the latest login response; getUserInfo's callback copies it into the
     * UserInfo, so it has to be set before getUserInfo is called, as both login callbacks do.
     */
    private String token;
    /**
     * Login flag from the latest login response; getUserInfo copies it into the UserInfo and
     * reports a registration to OpenInstall when it equals "1".
     */
    private String loginFlag;

    public static String type = "0";
    /**
     * Filled by umInfoListener from the authorization result; the fields are static, so their
     * values stay after this activity closes and are shared by every instance.
     */
    public static String openid = "";
    public static String nickname = "";
    public static String headimg = "";
    public static String unionid = "";
    public static String accessToken = "";

    private MyApplication app;
    /**
     * Created in onCreate, but started only after getUserInfo loads the profile.
     */
    private HeartBeatControl heartControl;
    /**
     * Chooses which result code and refresh setLoginResult uses.
     */
    private boolean fromSubscribe = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Makes the status bar translucent so the layout draws beneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.StatusBarLightMode1(this);

        mShareAPI = UMShareAPI.get(this);
        UMShareConfig config = new UMShareConfig();
        // Asks the share SDK to authorize when it fetches user info, so getPlatformInfo in
        // loginByThrid goes through the WEIXIN authorization step.
        config.isNeedAuthOnGetUserInfo(true);
        mShareAPI.setShareConfig(config);
        loading = new LoadingDialog(this);
        app = (MyApplication) getApplication();
        // The heartbeat controller is built here against the application object but stays idle
        // until a login completes.
        heartControl =
                HeartBeatControl.createHeartBeat(LoginActivity.this, app);
        // Runs after setContentView so that every findViewById call in initView finds the inflated
        // views.
        initView();
    }

    private void initView() {
        btnBackLogin = (ImageButton) findViewById(R.id.btn_back_login);
        etPhoneNum = (EditText) findViewById(R.id.et_phone_num);
        etSecuritycode = (EditText) findViewById(R.id.et_securitycode);
        btnSecurityCode = (TextView) findViewById(R.id.btn_securitycode);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btnWechat = (ImageView) findViewById(R.id.btn_wechat);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnAgreement = (TextView) findViewById(R.id.btn_agreement);
        btnPrivavy = (TextView) findViewById(R.id.btn_privacy);
        cbAgreeProtocol = (CheckBox) findViewById(R.id.cb_agree_protocol);
        //设置点击事件

        btnBackLogin.setOnClickListener(this);
        btnSecurityCode.setOnClickListener(this);
        // The code button starts enabled; only reqCheckCode disables it, and handler message 2
        // enables it again when the countdown ends.
        btnSecurityCode.setEnabled(true);
        btnWechat.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        btnAgreement.setOnClickListener(this);
        btnPrivavy.setOnClickListener(this);

        verify = new MessageVerify(this);
        // MessageVerify posts its countdown messages to handler; 60 is the value it is given here
        // to count from.
        verify.init(handler, 60);


        etSecuritycode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs in automatically once the code reaches exactly six characters. Typing a
                // seventh character does not trigger it, while deleting back to six triggers it
                // again.
                if (s.length() == 6) {
                    // Only checks that the phone field is non-empty; an empty phone with six code
                    // digits does nothing and shows no message.
                    if (etPhoneNum.getText().toString().length() > 0) {
                        if (cbAgreeProtocol.isChecked()) {
                            login();
                        } else {//提示用户勾选此页面上方的 《用户协议》和《隐私政策》
                            ToastTool.showToast("请先勾选上方的用户协议和隐私政策");
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back_login) {
            finish();
        } else if (id == R.id.btn_securitycode) {
            // Every SMS code request goes through the captcha dialog first; reqCheckCode is
            // reached only from its success callback.
            showCaptchaDialog();
        } else if (id == R.id.btn_login) {
            if (cbAgreeProtocol.isChecked()) {
                login();
            } else {//提示用户勾选此页面上方的 《用户协议》和《隐私政策》
                ToastTool.showToast("请先勾选上方的用户协议和隐私政策");
            }
        } else if (id == R.id.btn_wechat) {
            //友盟微信登录
            if (cbAgreeProtocol != null && cbAgreeProtocol.isChecked()) {
                try {//需要手动捕获异常
                    // Checks that the WEIXIN client is installed before starting authorization,
                    // because getPlatformInfo needs it.
                    if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                        loginByThrid(SHARE_MEDIA.WEIXIN);
                    } else {
                        ToastTool.showToast("你还没有安装微信客户端");
                    }
                } catch (Error error) {
                    error.printStackTrace();
                }
            } else {//提示用户勾选此页面上方的 《用户协议》和《隐私政策》
                ToastTool.showToast("请先勾选上方的用户协议和隐私政策");
            }
        } else if (id == R.id.btn_agreement) {
            //用户协议
            ARouter.getInstance().build("/module_mine/UserPrivacyWebBrowser")
                    .withString("url", "http://static.example/protocol/protocol.html")
                    .navigation();
        } else if (id == R.id.btn_privacy) {
            //隐私政策
            ARouter.getInstance().build("/module_mine/UserPrivacyWebBrowser")
                    .withString("url", "http://static.example/protocol/privacy.html")
                    .navigation();
        }
    }


    boolean running = false;//是否在倒计时中

    /**
     * Receives MessageVerify's countdown: what 1 carries the remaining time as a string of
     * milliseconds, and what 2 marks the end.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("NewApi")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://验证码获取倒计时
                    String time = (String) msg.obj;
                    // Converts milliseconds to whole seconds for the label; for example "59000"
                    // becomes 59000 / 1000 = 59 and the string resource is filled with "59".
                    btnSecurityCode.setText(getString(R.string.countdown_security_code1, String.valueOf(Long.valueOf(time) / 1000)));
                    break;
                case 2:
                    running = false;
                    // Re-enables the button that reqCheckCode disabled, so a new code can be
                    // requested.
                    btnSecurityCode.setEnabled(true);
                    btnSecurityCode.setText(R.string.get_security_code);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // more here.
            return false;
        }
    });

    //请求验证码
    private void reqCheckCode(String mobile, String dxToken) {
        // Shown here and dismissed in every callback below, so the dialog covers the whole
        // request.
        if (!loading.isShowing()) {
            loading.show();
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("mobile", mobile);
            jo.put("dxToken", dxToken);
            // The type field tells the server this code is for SMS login; the whole body is
            // RSA-encrypted before sending.
            jo.put("type", "sms_login_code");
        } catch (Exception e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String msg) {
                        loading.dismiss();
                        progressBar.setVisibility(View.GONE);
                        // Restores the button label that showCaptchaDialog cleared before the
                        // request; on success, the countdown messages then overwrite it.
                        btnSecurityCode.setText(getString(R.string.get_security_code));
                        try {
                            String code = response.getString("code");
                            String message = response.getString("message");
                            // The server code is compared as a string; TextUtils.equals returns
                            // false for a null code instead of throwing.
                            if (TextUtils.equals(code, "200")) {

                                ToastTool.showToast(getString(R.string.verticode_success));
                                //倒计时
                                running = true;
                                // The countdown starts and the button is disabled only when the
                                // server accepts the request, so a failed request leaves the
                                // button usable at once.
                                verify.start();
                                btnSecurityCode.setEnabled(false);
                            } else {
                                // The server's own message is shown for any code other than "200".
                                CommonAppUtil.showCustomToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        // Network-level failure: resets the same state that onNext resets, and
                        // leaves the button enabled.
                        ToastTool.showToast("验证码请求失败，请重试！");
                        running = false;
                        progressBar.setVisibility(View.GONE);
                        btnSecurityCode.setText(getString(R.string.get_security_code));
                        loading.dismiss();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        ToastTool.showToast("验证码请求失败，请重试！");
                        running = false;
                        progressBar.setVisibility(View.GONE);
                        btnSecurityCode.setText(getString(R.string.get_security_code));
                        loading.dismiss();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class)
                        .getVertifyCodeNew(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(jo))));
    }


    /**
     * 用验证码登录
     */
    private void login() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The phone and code fields are trimmed before sending; the body is RSA-encrypted like
            // the SMS code request.
            jsonObject.put("mobile", etPhoneNum.getText().toString().trim());
            jsonObject.put("smsCode", etSecuritycode.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(LoginActivity.this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        // Dismissed before parsing, so the dialog closes even if the response
                        // lacks the expected fields.
                        Logger.i("" + jsonObject.optString("code"));
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }

                        try {
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (TextUtils.equals(code, "200")) {
                                // removeBeanInfo gives the response payload as JSON text, and an
                                // empty result skips the whole login step with no message.
                                String gsonToBean = GsonTools.removeBeanInfo(jsonObject);
                                if (!CommonAppUtil.isEmpty(gsonToBean)) {
                                    LoginInfo entity = GsonTools.changeGsonToBean(gsonToBean, LoginInfo.class);
                                    String userId = entity.getUserId();
                                    // token and loginFlag must be kept before getUserInfo runs,
                                    // because its callback reads both fields.
                                    loginFlag = entity.getLoginFlag();
                                    token = entity.getAccess_token();
                                    // The tokens and flags are saved before the profile is
                                    // fetched; if getUserInfo later fails, it clears TOKEN again.
                                    SharePrefUtil.saveString(LoginActivity.this, "TOKEN", entity.getAccess_token());
                                    SharePrefUtil.saveString(LoginActivity.this, "refreshToken", entity.getRefresh_token());
                                    SharePrefUtil.saveString(LoginActivity.this, "userId", entity.getUserId());
                                    SharePrefUtil.saveString(LoginActivity.this, "userType", entity.getUserType());
                                    SharePrefUtil.saveString(LoginActivity.this, "vipFlag", entity.getVipFlag());
                                    SharePrefUtil.saveString(LoginActivity.this, "reporterFlag", entity.getReporterFlag());
                                    SharePrefUtil.saveString(LoginActivity.this, "loginFlag", entity.getLoginFlag());
                                    // The profile fetch, and with it finishing this screen, only
                                    // happens when the response carries a user id.
                                    if (!TextUtils.isEmpty(userId)) {
                                        getUserInfo(userId);
                                    }
                                    // Called right after the profile request is issued, not from
                                    // its callback, so it runs for any non-empty payload.
                                    CommonAppUtil.commonLoginEvent(LoginActivity.this);
                                }
                            } else {
                                ToastTool.showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        loading.dismiss();
                        ToastTool.showToast(getString(R.string.volley_error));
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        loading.dismiss();
                        ToastTool.showToast(getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class)
                        .loginByVertifyCode(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(jsonObject))));
        // Shown after the request is dispatched; onNext and both error handlers dismiss it.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    /**
     * Sends the stored user id to the openDevice endpoint unencrypted and ignores every result.
     */
    private void openDevice() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String msg) {
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class)
                        .openDevice(HttpUtil.getRequestBody(object)));
    }

    /**
     * 微信登录
     */
    private void loginByThrid(SHARE_MEDIA platform) {

        // Starts authorization and user-info retrieval; the outcome arrives in umInfoListener.
        mShareAPI.getPlatformInfo(LoginActivity.this, platform, umInfoListener);
    }


    /**
     * Receives the share SDK's result for loginByThrid. Only onComplete continues the login;
     * errors and cancels are just logged.
     */
    private UMAuthListener umInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("~~~~~~~~~~~", "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
            Log.e("~~~~~~~~~~~", "onComplete: ");
            // Each field falls back to an empty string when its key is missing, so sendThirdLogin
            // never receives null from a WEIXIN result.
            if (data != null) {
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    openid = data.get("openid") == null ? "" : data.get("openid");
                    nickname = data.get("screen_name") == null ? "" : data.get("screen_name");
                    headimg = data.get("profile_image_url") == null ? "" : data.get("profile_image_url");
                    unionid = data.get("unionid") == null ? "" : data.get("unionid");
                    accessToken = data.get("access_token") == null ? "" : data.get("access_token");
                }
                // Runs for any platform with data, but the values are refreshed only for WEIXIN;
                // for another platform it would send whatever the static fields last held.
                sendThirdLogin(openid, unionid, accessToken);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.e("~~~~~~~~~~~", "onError: " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("~~~~~~~~~~~", "onCancel: ");
        }
    };


    /**
     * Sends the WEIXIN identifiers to the server and handles the reply the same way login() does.
     */
    private void sendThirdLogin(String openid, String unionid, String accessToken) {
        if (!loading.isShowing()) {
            loading.show();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike the SMS and phone requests, this body is sent without RSA encryption.
            jsonObject.put("openId", openid);
            jsonObject.put("unionId", unionid);
            jsonObject.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(LoginActivity.this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String msg) {
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        try {
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            // On "200" it takes the same steps as login(): keep token and
                            // loginFlag, save the seven preference keys, fetch the profile and
                            // fire the common login event.
                            if (TextUtils.equals(code, "200")) {
                                String gsonToBean = GsonTools.removeBeanInfo(jsonObject);
                                if (!CommonAppUtil.isEmpty(gsonToBean)) {
                                    LoginInfo entity = GsonTools.changeGsonToBean(gsonToBean,
                                            LoginInfo.class);
                                    String userId = entity.getUserId();
                                    loginFlag = entity.getLoginFlag();
                                    token = entity.getAccess_token();
                                    SharePrefUtil.saveString(LoginActivity.this, "TOKEN", entity.getAccess_token());
                                    SharePrefUtil.saveString(LoginActivity.this, "refreshToken", entity.getRefresh_token());
                                    SharePrefUtil.saveString(LoginActivity.this, "userId", entity.getUserId());
                                    SharePrefUtil.saveString(LoginActivity.this, "userType", entity.getUserType());
                                    SharePrefUtil.saveString(LoginActivity.this, "vipFlag", entity.getVipFlag());
                                    SharePrefUtil.saveString(LoginActivity.this, "reporterFlag", entity.getReporterFlag());
                                    SharePrefUtil.saveString(LoginActivity.this, "loginFlag", entity.getLoginFlag());
                                    if (!TextUtils.isEmpty(userId)) {
                                        getUserInfo(userId);
                                    }
                                    CommonAppUtil.commonLoginEvent(LoginActivity.this);
                                }
                            } else {
                                ToastTool.showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        loading.dismiss();
                        ToastTool.showToast(getString(R.string.volley_error));
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        loading.dismiss();
                        ToastTool.showToast(getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class)
                        .loginByWeiXin(HttpUtil.getRequestBody(jsonObject))
                );

    }

    /**
     * The same login for the other app's screens (module_sunny_manager, the back office), which read it from
     * UserBiz: the session is this login's token, its account the user.
     */
    private void setCoreLogin(UserInfo user) {
        // getUserInfo sets the token and user id on the UserInfo just before calling this method,
        // so the session carries this login's token and the account carries its id.
        SessionBean session = new SessionBean();
        session.setId(user.getToken());
        session.setAccount_id(user.getUserid());
        AccountBean account = new AccountBean();
        account.setId(user.getUserid());
        account.setNick_name(user.getName());
        account.setImage_url(user.getHeadImg());
        account.setPhone_number(user.getMobile());
        ZBLoginBean login = new ZBLoginBean();
        login.setSession(session);
        login.setAccount(account);
        UserBiz.get().setZBLoginBean(login);
    }

    /**
     * Loads the logged-in user's profile and, only on success, completes the login. It relies on
     * the token and loginFlag fields that the login callbacks set just before calling it.
     */
    private void getUserInfo(final String userId) {
        JSONObject jo = new JSONObject();
        // A fresh GUID per call goes out as the aes field and is used again below to decrypt the
        // mobile number, so only this request's callback can decode it.
        final String guid = CommonAppUtil.getGUID();
        try {
            jo.put("id", userId);
            // The request body is RSA-encrypted at the excute call below.
            jo.put("aes", guid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String msg) {
                        try {
                            String code = response.getString("code");
                            String message = response.getString("message");
                            if (TextUtils.equals(code, "200")) {
                                String gsonToBean = GsonTools.removeBeanInfo(response);
                                if (!CommonAppUtil.isEmpty(gsonToBean)) {
                                    // Parsed from the full response rather than from the extracted
                                    // payload text; the payload check above only guards against an
                                    // empty result.
                                    UserInfo result = UserInfo.parse1(response);
                                    // The GUID is passed as both of the last two decrypt
                                    // arguments, matching the value sent in the request.
                                    result.setMobile(AESUtils.decrypt(result.getMobile(), guid, guid));
                                    result.setUserid(userId);
                                    // The profile response does not set these fields, so they are
                                    // copied from the login response the caller kept.
                                    result.setToken(token);
                                    result.setLoginFlag(loginFlag);
                                    SharePrefUtil.saveString(LoginActivity.this, "mobile", result.getMobile());
                                    SharePrefUtil.saveString(LoginActivity.this, "userType", result.getUserType());
                                    SharePrefUtil.saveString(LoginActivity.this, "headImg", result.getHeadImg());
                                    SharePrefUtil.saveString(LoginActivity.this, "nickname", result.getName());
                                    // Starts at 1, so any sex value other than "2" is saved as 1;
                                    // for example "0" or null gives 1, and "2" gives 2.
                                    int sex = 1;
                                    if ("1".equals(result.getSex())) {
                                        sex = 1;
                                    }
                                    if ("2".equals(result.getSex())) {
                                        sex = 2;
                                    }
                                    SharePrefUtil.saveInt(LoginActivity.this, "user_sex", sex);
                                    // Publishes the user to the application first, then to the
                                    // shared core login, and only then starts the heartbeat.
                                    app.setUserInfo(result);
                                    setCoreLogin(result);
                                    heartControl.startHeartBeat();
                                    ToastTool.showToast(getString(R.string.login_success));
                                    MyApplication.getInstance().setRefreshBlind(true);
                                    MyApplication.getInstance().setRefreshSubscribeOpenStatus(true);  // 更新订阅开关
                                    // Posts the login events and sets the activity result before
                                    // finish(), so the caller receives the result when this screen
                                    // closes.
                                    setLoginResult();
                                    if (!TextUtils.isEmpty(loginFlag) && loginFlag.equals("1")) {//注册
                                        OpenInstall.reportRegister();
                                    }
                                    // Analytics errors are swallowed inside statistics, so
                                    // finish() below always runs.
                                    statistics(userId, result.getName(), result.getSex(), result.getUserType());
                                    finish();
                                }
                            } else {
                                // A refused profile clears the token saved by the login step, so
                                // the app is not left half logged in.
                                SharePrefUtil.saveString(LoginActivity.this, "TOKEN", "");
                                ToastTool.showToast(message);
                            }
                        } catch (JSONException e) {
                            // A malformed response also clears the token; the user sees no message
                            // in this case.
                            SharePrefUtil.saveString(LoginActivity.this, "TOKEN", "");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        // A network failure clears the token as well; nothing is shown and the
                        // screen stays open for another try.
                        SharePrefUtil.saveString(LoginActivity.this, "TOKEN", "");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class)
                        .getUserInformation(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(jo))));

    }

    public void setLoginResult() {
        // Broadcasts login success over EventBus, one event object carrying 8888 and one string
        // event, for whatever subscribers listen to them.
        EventBus.getDefault().post(new EventCenter<>(8888));
        Intent data = new Intent();
        // The caller reads isLogin from the result intent to know the login succeeded.
        data.putExtra("isLogin", true);
        LoginListenManager.changeItemState();
        EventBus.getDefault().post("checkVolunteer");

        // A login from a subscribe flow returns result code 15 and refreshes subscribe state.
        // Otherwise it returns 1 (RESULT_OK when the other app's route /login/LoginActivity started it,
        // which its callers read) and asks the main screen to reload channels.
        if (fromSubscribe) {
            UserSubscribeManager.changeSubscribeState();
            setResult(15, data);
        } else {
            setResult(getIntent().getData() != null ? RESULT_OK : 1, data);
            //登陆成功通知刷新频道
            StateObserver.getInstance().setMainActivityReloadChannel();
        }
    }

    /**
     * @des 重写finish方法
     */
    @Override
    public void finish() {
        // Calls the platform finish first, then notifies LoginListenManager only when the app
        // still has no login, as after pressing back.
        super.finish();
        if (!CommonAppUtil.isLogin()) {
            LoginListenManager.changeItemState2();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so etPhoneNum already exists; restores the typed phone number after
        // the activity is recreated.
        String phoneNum = savedInstanceState.getString("phoneNum");
        if (!CommonAppUtil.isEmpty(phoneNum)) {
            etPhoneNum.setText(phoneNum);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        String phoneNum = etPhoneNum.getText().toString();
        // Only a non-empty phone number is saved, so onRestoreInstanceState finds null otherwise
        // and skips it.
        if (!CommonAppUtil.isEmpty(phoneNum)) {
            outState.putString("phoneNum", phoneNum);
        }
    }

    public void showCaptchaDialog() {
        // A new captcha dialog is built for every tap of the code button; it is local and
        // dismissed on success.
        final CaptchaDialog mCaptDialog = new CaptchaDialog(LoginActivity.this);
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        mCaptDialog.setListener(new DXCaptchaListener() {
            @Override
            public void handleEvent(WebView view, DXCaptchaEvent dxCaptchaEvent, final Map map) {
                Log.e("CaptchaDialog", "dxCaptchaEvent:" + dxCaptchaEvent);
                // Only the success event is acted on; other captcha events are just logged and the
                // dialog stays open.
                if (dxCaptchaEvent == DXCaptchaEvent.DXCAPTCHA_SUCCESS) {
                    // The captcha callback arrives from the dialog's WebView, so the view and
                    // request work is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastTool.showLongToast("验证成功");
                            // Clears the label and shows the progress bar while the code request
                            // runs; every reqCheckCode callback resets both.
                            btnSecurityCode.setText("");
                            progressBar.setVisibility(View.VISIBLE);
                            String phone = etPhoneNum.getText().toString().trim();
                            // The captcha token from the event map is sent with the phone so the
                            // server can check that the captcha was passed.
                            String token = (String) map.get("token");
                            reqCheckCode(phone, token);
                            mCaptDialog.dismiss();
                        }
                    });

                }
            }
        });
        // Configured with the app id and the style and language maps from getConfig before it is
        // shown.
        mCaptDialog.init(DxConfig.APPID, getConfig(), 80);

        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }


    /**
     * Builds the captcha options: a customStyle map, a customLanguage map and a language code,
     * each nested under its own key.
     */
    public HashMap<String, Object> getConfig() {
        Map<String, Object> customStyle = new HashMap<>();
        Map<String, Object> customLanguage = new HashMap<>();

        customStyle.put("bgColor", "#FFFFFF");
        customLanguage.put("init_inform", "shwo_拖动一下");

        HashMap<String, Object> configHashMap = new HashMap<>();
        configHashMap.put("customLanguage", customLanguage);
        configHashMap.put("customStyle", customStyle);
        configHashMap.put("language", "cn");
        return configHashMap;
    }


    /**
     * Exchanges the stored user token for an access token saved on the application object, then
     * closes the screen.
     */
    private void getZlToken() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String msg) {
                        Log.i("getZlToken", "response: " + response.optString("code"));
                        String gsonToBean = GsonTools.removeBeanInfo(response);
                        Log.i("getZlToken", "data received: " + !CommonAppUtil.isEmpty(gsonToBean));

                        try {
                            // Reads accessToken from the payload; a missing field is caught and
                            // logged, and the screen still closes.
                            String accessToken = new JSONObject(gsonToBean).getString("accessToken");
                            MyApplication.getInstance().setAccessToken(accessToken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Closes the screen in every outcome, whether the exchange succeeds or
                        // fails.
                        LoginActivity.this.finish();
                    }

                    @Override
                    public void onError(Exception e, String msg) {
                        LoginActivity.this.finish();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String msg) {
                        LoginActivity.this.finish();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class)
                        .getZlToken(HttpUtil.getRequestBody(jo)));
    }

    /**
     * Reports the login to the analytics SDK with the user id, name, sex and user type, and
     * ignores any exception it throws.
     */
    private void statistics(String userId, String name, String sex, String type) {
        try {
            UserSet uSet = new UserSet();
            uSet.put("userid", userId);
            uSet.put("username", name);
            // Maps sex "2" to the female label and any other value, null included, to the male
            // label.
            uSet.put("性别", "2".equals(sex) ? "女" : "男");
            uSet.put("用户类型", type);

            PassParameter.loginAccount(uSet);
        } catch (Exception e) {
        }
    }

}
