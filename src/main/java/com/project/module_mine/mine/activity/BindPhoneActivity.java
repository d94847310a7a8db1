/*
 * Binds a phone number to the signed-in user in three steps: a slide captcha yields a token, the
 * token and phone request an SMS code, then phone, SMS code and user id are posted to bind. A
 * successful SMS request starts a countdown through MessageVerify, whose messages reach the
 * handler field, which rewrites the send button's label and re-enables it. The loading dialog,
 * button states and running flag are shared by all requests and callbacks. A successful bind or
 * unBind writes the new mobile into the cached user_info JSON, returns it to the caller in the
 * result Intent, and finishes. If the bind answer carries code 6300, the user may confirm an alert
 * that calls unBind instead.
 */
package com.project.module_mine.mine.activity;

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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dingxiang.mobile.captcha.DXCaptchaEvent;
import com.dingxiang.mobile.captcha.DXCaptchaListener;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.encryption.RSAUtil;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.countdown.MessageVerify;
import com.project.common.view.loading.LoadingDialog;
import com.project.dingxiang.CaptchaDialog;
import com.project.dingxiang.DxConfig;
import com.project.module_mine.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

/**
 * ARouter registers the activity under this path, so other modules can open it by path string.
 */
@Route(path = "/module_mine/BindPhoneActivity")
public class BindPhoneActivity extends BaseActivity implements TextWatcher {

    /**
     * The view fields are filled by findViewById in initView and are null before it runs.
     */
    EditText etPhoneNum;
    EditText etSecuritycode;
    ProgressBar progressBar;
    TextView btnSecuritycode;
    RelativeLayout rlSecuritycode;
    TextView btnBind;

    /**
     * The countdown helper is set up in initView and started only after the server accepts an SMS
     * request.
     */
    MessageVerify verify;
    /**
     * Set true when an SMS code is sent, and false on request error or when the countdown ends.
     */
    boolean running = false;
    private LoadingDialog loading;

    @Override
    public int setContentView() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("绑定手机");
        setBack();

        // Shown every time the view is initialised, not just after a failed bind.
        ToastTool.showToast("请先绑定手机号！");

        etPhoneNum = (EditText) findViewById(R.id.et_phone_num);
        etSecuritycode = (EditText) findViewById(R.id.et_securitycode);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        btnSecuritycode = (TextView) findViewById(R.id.btn_securitycode);
        rlSecuritycode = (RelativeLayout) findViewById(R.id.rl_securitycode);
        btnBind = (TextView) findViewById(R.id.btn_bind);

        loading = new LoadingDialog(this);


        verify = new MessageVerify(this);
        // The handler field is assigned during construction, before initView, so it is non-null
        // here; verify.start() is only called after this init.
        verify.init(handler, 60L);


        // Both inputs share this activity as watcher, so any edit in either field re-checks both
        // lengths in afterTextChanged.
        etSecuritycode.addTextChangedListener(this);
        etPhoneNum.addTextChangedListener(this);

        // Starts enabled; a successful SMS request disables it until the handler receives what 2.
        btnSecuritycode.setEnabled(true);
        btnSecuritycode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击发送验证码按钮之后，调用顶象接口，获取dxToken，
                showCaptchaDialog();
            }
        });

        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bind();
            }
        });


    }

    /**
     * Sends phone, captcha token and the fixed type sms_bind_mobile_code, RSA-encrypted with the
     * public key. On code 200 the countdown starts and the send button is locked; any other code
     * shows the server's message.
     */
    private void reqCheckCode(String phone, String token) {
        if (!loading.isShowing()) loading.show();

        JSONObject jb = new JSONObject();


        try {
            jb.put("mobile", phone);
            jb.put("dxToken", token);
            jb.put("type", "sms_bind_mobile_code");
        } catch (Exception e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String isSuccess) {

                        loading.dismiss();

                        // The progress bar and label are reset before the code is read, so they
                        // are restored even when parsing fails.
                        progressBar.setVisibility(View.GONE);
                        btnSecuritycode.setText(getString(R.string.get_security_code));

                        String code;
                        String message;
                        try {
                            code = result.getString("code");
                            message = result.getString("message");
                            if (TextUtils.equals(code, "200")) {
                                ToastTool.showToast(getString(R.string.verticode_success));
                                running = true;
                                verify.start();

                                btnSecuritycode.setEnabled(false);

                            } else
                                CommonAppUtil.showCustomToast(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception exception, String errorMessage) {
                        ToastTool.showToast("验证码请求失败，请重试！");
                        running = false;
                        progressBar.setVisibility(View.GONE);
                        btnSecuritycode.setText(getString(R.string.get_security_code));
                        loading.dismiss();
                    }
                }).create().excute(HttpManagerUtil.createMSService(UserService.class).getVertifyCodeNew(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(jb))));
    }

    /**
     * Reads the trimmed fields at call time; the button is only enabled for 6 code characters and
     * 11 phone characters, but bind() itself does not re-check them.
     */
    private void bind() {
        if (!loading.isShowing()) loading.show();

        JSONObject jb = new JSONObject();
        MyApplication.getUserToken();

        try {
            jb.put("mobile", etPhoneNum.getText().toString().trim());
            jb.put("smsCode", etSecuritycode.getText().toString().trim());
            jb.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String isSuccess) {

                        loading.dismiss();

                        // Starting from null means a parse failure leaves code null, so neither
                        // the "200" nor the "6300" branch matches and the else branch runs.
                        String code = null;
                        String message = null;
                        try {
                            code = result.getString("code");
                            message = result.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            ToastTool.showToast("绑定成功");

                            //绑定成功之后  直接修改本地的手机号 不用重新再次获取用户信息
                            UserInfo ui = GsonTools.changeGsonToBean(SharePrefUtil.getString(LitePalApplication.getContext(), "user_info", ""), UserInfo.class);
                            ui.setMobile(etPhoneNum.getText().toString().trim());
                            SharePrefUtil.saveString(LitePalApplication.getContext(), "user_info", GsonTools.createGsonString(ui));
                            MyApplication.setUserToken(ui.getToken());
                            MyApplication.setUserMobile(ui.getMobile());

                            // Callers started with startActivityForResult receive the trimmed
                            // number under "phone_num".
                            setResult(RESULT_OK, new Intent().putExtra("phone_num", etPhoneNum.getText().toString().trim()));
                            finish();
                        } else if ("6300".equals(code)) {
                            // The server's message is the alert text; only the confirm button does
                            // anything, calling unBind, while cancel leaves the screen open for
                            // another attempt.
                            CommonAppUtil.showAlertDialog(BindPhoneActivity.this, message, "放弃原账号", "取消", new IAlertDialogListener() {
                                @Override
                                public void onSubmit() {
                                    unBind();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });

                        } else
                            ToastTool.showToast(message);
                    }

                    @Override
                    public void onError(Exception exception, String errorMessage) {
                        // Network errors only close the loading dialog; no toast is shown.
                        loading.dismiss();
                    }
                }).create().excute(HttpManagerUtil.createMSService(UserService.class).bindPhone(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(jb))));
    }

    /**
     * Sends only phone and user id (no SMS code); it is reached only from the 6300 alert in
     * bind().
     */
    private void unBind() {
        if (!loading.isShowing()) loading.show();

        JSONObject jb = new JSONObject();
        MyApplication.getUserToken();

        try {
            jb.put("mobile", etPhoneNum.getText().toString().trim());
            jb.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String isSuccess) {

                        loading.dismiss();

                        String code = null;
                        String message = null;
                        try {
                            code = result.getString("code");
                            message = result.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // On 200 it runs the same local update, result and finish steps as a
                        // successful bind.
                        if (TextUtils.equals(code, "200")) {
                            ToastTool.showToast("绑定成功");

                            //绑定成功之后  直接修改本地的手机号 不用重新再次获取用户信息
                            UserInfo ui = GsonTools.changeGsonToBean(SharePrefUtil.getString(LitePalApplication.getContext(), "user_info", ""), UserInfo.class);
                            ui.setMobile(etPhoneNum.getText().toString().trim());
                            SharePrefUtil.saveString(LitePalApplication.getContext(), "user_info", GsonTools.createGsonString(ui));
                            MyApplication.setUserToken(ui.getToken());
                            MyApplication.setUserMobile(ui.getMobile());
                            setResult(RESULT_OK, new Intent().putExtra("phone_num", etPhoneNum.getText().toString().trim()));
                            finish();
                        } else
                            ToastTool.showToast(message);
                    }

                    @Override
                    public void onError(Exception exception, String errorMessage) {
                        loading.dismiss();
                    }
                }).create().excute(HttpManagerUtil.createMSService(UserService.class).unbindPhone(HttpUtil.getRequestBody(jb)));
    }

    /**
     * Built with the no-argument Looper form during construction, so it runs on the thread that
     * created the activity, normally the main thread.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressLint("NewApi")
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // what 2 ends the countdown: the flag is cleared and the send button is clickable
                // again with its default label.
                case 2:
                    running = false;
                    btnSecuritycode.setEnabled(true);
                    btnSecuritycode.setText(R.string.get_security_code);
                    break;
                // what 1 must carry the remaining time as a millisecond string in msg.obj.
                case 1:
                    String text = (String) msg.obj;
                    // Integer division truncates, for example "45999" gives 45 seconds.
                    String str = String.valueOf(Long.valueOf(text) / 1000);
                    btnSecuritycode.setText(getString(R.string.countdown_security_code1, str));
                    break;
            }
            // Returning false lets Handler's own handleMessage run too, which this Handler does
            // not override.
            return false;
        }
    });

    @Override
    public void afterTextChanged(Editable arg0) {
        // The bind button is enabled once the trimmed code is 6 characters and the trimmed phone
        // is 11. Later edits that break either length disable it again.
        if (etSecuritycode.getText().toString().trim().length() == 6 && etPhoneNum.getText().toString().trim().length() == 11) {
            btnBind.setEnabled(true);
            btnBind.setBackgroundResource(R.drawable.btn_background_v7);
        } else {
            btnBind.setEnabled(false);
            btnBind.setBackgroundColor(0xFFCCCCCC);
        }
    }

    /**
     * Required by TextWatcher; only afterTextChanged is used.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * 获取短信验证码  加上顶象滑动验证
     */
    public void showCaptchaDialog() {

        //完成第三方的校验
        final CaptchaDialog mCaptDialog = new CaptchaDialog(this);
        mCaptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // Only DXCAPTCHA_SUCCESS is handled; every other event is logged and ignored, so the
        // dialog stays open.
        DXCaptchaListener listener = new DXCaptchaListener() {

            @Override
            public void handleEvent(WebView dxCaptchaView, DXCaptchaEvent dxCaptchaEvent, Map map) {
                Log.e("CaptchaDialog", "dxCaptchaEvent:" + dxCaptchaEvent);
                switch (dxCaptchaEvent) {
                    case DXCAPTCHA_SUCCESS:
                        // runOnUiThread puts the toast, request and dismiss on the main thread,
                        // whichever thread delivers the event.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastTool.showLongToast("验证成功");
                                String token = (String) map.get("token");

                                // Passes whatever the phone field holds at this moment; its length
                                // is not checked before the SMS request.
                                reqCheckCode(etPhoneNum.getText().toString().trim(), token);
                                mCaptDialog.dismiss();

                            }
                        });
                        break;
                    default:
                        break;
                }
            }

        };
        mCaptDialog.setListener(listener);
        // The listener must be set before init so events raised after init reach it; show() is
        // skipped if the dialog is already visible.
        mCaptDialog.init(DxConfig.APPID, getConfig(), 80);
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }

    /**
     * 配置dxCaptcha初始化参数
     *
     * @return 返回配置项
     */
    public HashMap<String, Object> getConfig() {
        // Builds the nested maps passed to init: a style map, a text map and a language code, all
        // in raw untyped HashMaps.
        Map customStyle = new HashMap();
        Map customLanguage = new HashMap();
        customStyle.put("bgColor", "#FFFFFF");
        customLanguage.put("init_inform", "shwo_拖动一下");

        HashMap config = new HashMap();
        config.put("customLanguage", customLanguage);
        config.put("customStyle", customStyle);
        config.put("language", "cn");
        return config;
    }

}
