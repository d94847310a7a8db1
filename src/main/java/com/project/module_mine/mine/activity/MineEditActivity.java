/*
 * Loads, shows and edits the signed-in user's profile: nickname, avatar, bound phone, WEIXIN
 * binding, sex, community, company and verification status. initData first paints the cached
 * "user_info" JSON from shared preferences, then init fetches the server profile and fills every
 * view. Each edit builds a JSON body and runs it through an HttpManagerUtil builder; the shared
 * LoadingDialog is shown before the call, and the callbacks dismiss it, update the views and
 * sometimes re-save the cache. An avatar change runs from SysPhotoCropper to compressImage on a
 * worker thread, then through the Handler to uploadImageToQiniu and finally modifyUserInfo.
 * initData and init use the views and dialog that initView creates, so initView must run first.
 */
package com.project.module_mine.mine.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.BaseDetailActivity;
import com.project.common.base.MyApplication;
import com.project.common.config.Constants;
import com.project.common.encryption.AESUtils;
import com.project.common.encryption.RSAUtil;
import com.project.common.eventObj.EnterIntelligenceEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.Credits;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.ImageUtil;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.photocrop.PhotoCropCallBack;
import com.project.common.utils.photocrop.SysPhotoCropper;
import com.project.common.videoclip.ToastUtils;
import com.project.common.view.CircleImageView;
import com.project.common.view.ObservableScrollView;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.widget.dialog.ImgUploadDialog;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.BindWeiXinBean;
import com.project.module_mine.view.dialog.ChangeNickNameDialog;
import com.qw.soul.permission.bean.Permission;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter route path. Other modules open this screen by this string, so renaming it breaks their
 * navigation.
 */
@Route(path = "/module_mine/MineEditActivity")
public class MineEditActivity extends BaseDetailActivity {
    private static final int GETCROPIMAGE = 0xaa;
    /**
     * Message.what codes for handler. compressImage posts PIC_COMPRESS_SUCCESS, and the upload and
     * image-check callbacks post the other three. handleMessage switches on them, so every value
     * must stay distinct.
     */
    private static final int PIC_COMPRESS_SUCCESS = 3;
    private static final int PIC_UPLOAD_SUCCESS = 6;
    private static final int PIC_UPLOAD_FAILED = 7;
    private static final int PIC_UPLOAD_REVIEW = 8;
    /**
     * Set to this in initData and passed to every HttpManagerUtil.Builder and to the system info
     * dialog. It is null until initData has run.
     */
    protected RxAppCompatActivity act;
    private RelativeLayout rl_logo;
    private CircleImageView user_logo;
    private TextView sex, age, area, community, company, vStatus, tel, weixin;
    private TextView user_text;
    private CheckBox sex_man, sex_woman;
    private ObservableScrollView scrollView;
    /**
     * A negative pixel limit on how far the floating title may slide up. It is set in initView and
     * used by the scroll listener.
     */
    private int mMinHeaderTranslation;
    /**
     * moveTitle follows the scroll. rlPhone and rlWeiXin are made unclickable once a phone or
     * WEIXIN account is bound, so a second tap starts no new bind.
     */
    private RelativeLayout moveTitle, rlPhone, rlWeiXin;
    /**
     * 智能体
     */
    private RelativeLayout btnAddV;
    /**
     * The in-memory profile. initData creates it or restores it from the cache. It is written back
     * as JSON under "user_info" after init, after editUserInfo(String) succeeds and after a 10003
     * result.
     */
    private UserInfo userInfo;
    /**
     * Kept so that showChangeNameDlg opens only one dialog at a time, so uploadNickName can close
     * it on success, and so showErrorMsgDlg can reopen its keyboard.
     */
    private ChangeNickNameDialog changeNameDlg;
    /**
     * Shared by every request on this screen and created in initView. Most senders show it only
     * when it is not already showing, and every callback dismisses it.
     */
    private LoadingDialog loading;
    /**
     * Created in initView with a callback that receives the cropped image. onActivityResult passes
     * any result it does not match itself to this cropper.
     */
    private SysPhotoCropper sysPhotoCropper;
    private ImgUploadDialog dialog_choose_img_way;
    private MessageDialog mErrorMsgDlg;
    private int thirdtype = 0;
    /**
     * path is the cropped file path. headImgUrl first holds the compressed cache path from
     * compressImage, then the remote address built in uploadImageToQiniu. intAge is written by
     * editUserAge on success.
     */
    private String provinceName, cityName, headImgUrl, intAge, path = "";
    /**
     * True until either sex checkbox is first checked. That first check comes from init painting
     * the server value, and while the flag is set no sex update is sent.
     */
    private boolean init = true;
    /**
     * Set by init from the server avatar (false when it is empty or the default image) and set to
     * true when editUserInfo(String) succeeds.
     */
    private boolean isHasHeadImg = false;
    private boolean isFromMessageInHeadLineAdapter = false;
    private String str_choosed_img = "";
    /**
     * Assigned at the end of initData. onActivityResult forwards every result to it so that
     * authorization callbacks can fire.
     */
    UMShareAPI mShareAPI;

    /**
     * Read when onActivityResult gets resultCode 10003, to update the shown name, the cache and
     * userInfo. It is static, so its value outlives this activity instance.
     */
    public static String name;

    /**
     * When authorization completes, this dismisses the loading dialog and then asks the SDK for
     * the platform profile, which arrives in umInfoListener. Errors and cancels show a toast and
     * close the dialog.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // When loading is still null, initView has not run yet, so the method returns before
            // touching it or asking for the profile.
            if (null == loading) {
                return;
            }
            if (loading.isShowing()) {
                loading.dismiss();
            }
            mShareAPI.getPlatformInfo(MineEditActivity.this, share_media, umInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "取消绑定", Toast.LENGTH_SHORT).show();
            if (loading.isShowing()) {
                loading.dismiss();
            }
        }
    };
    /**
     * Passed to deleteOauth by init when the server reports no WEIXIN nickname but the device
     * still holds an authorization. Each stage shows only a toast.
     */
    private UMAuthListener umDeleteAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Toast.makeText(getApplicationContext(), "解除授权开始", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Toast.makeText(getApplicationContext(), "解除授权完成", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "解除授权错误", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "解除授权取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Receives the WEIXIN profile map from getPlatformInfo and sends it to the server as a bind
     * request for the current user. An answer of 200 binds, 6200 asks whether to move the account,
     * and any other code shows the server message.
     */
    private UMAuthListener umInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null map ends here with no request and no message. The loading dialog was already
            // closed by loginByThrid.
            if (null != map) {
                // Missing keys become empty strings. JSONObject.put with a null value removes the
                // key, so this makes sure the server always receives all four fields.
                String openid = map.get("openid") == null ? "" : map.get("openid");
                final String unionId = map.get("unionid") == null ? "" : map.get("unionid");
                final String accessToken = map.get("access_token") == null ? "" : map.get("access_token");
                final String nickName = map.get("screen_name") == null ? "" : map.get("screen_name");
                // Shown again here because loginByThrid dismisses the dialog right after
                // getPlatformInfo returns, before this callback arrives.
                if (null != loading) {
                    loading.show();
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("userId", MyApplication.getUserId_2());
                    json.put("openid", openid);
                    json.put("unionid", unionId);
                    json.put("wxAccessToken", accessToken);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is the plain JSON sent through createMSService. unionid goes only to
                // this bind call, not to the later rebind in doChangeWeiXin.
                new HttpManagerUtil.Builder(act)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject jsonObject, String str_params) {
                                Logger.i("" + jsonObject);
                                if (loading.isShowing()) {
                                    loading.dismiss();
                                }
                                try {
                                    String code = jsonObject.getString("code");
                                    String message = jsonObject.getString("message");
                                    // The code is compared as a string, so a numeric 200 in the
                                    // JSON still matches: getString turns it into "200".
                                    if (TextUtils.equals(code, "200")) {
                                        // 成功
                                        weixin.setText(nickName);
                                        // A bound row stops taking taps. Only init can make it
                                        // clickable again, and only when the server reports an
                                        // empty WEIXIN nickname.
                                        rlWeiXin.setClickable(false);
                                        ToastTool.showToast("绑定成功");
                                    } else if (TextUtils.equals(code, "6200")) {
                                        // 提示是否放弃原账号
                                        GsonTools.removeBeanInfo(jsonObject);
                                        // openid and the access token are captured in a bean so
                                        // that the confirm button can send the same credentials to
                                        // doChangeWeiXin. The cancel button does nothing, so the
                                        // existing binding stays.
                                        BindWeiXinBean bindWeiXinBean = new BindWeiXinBean();
                                        bindWeiXinBean.setWxAccessToken(accessToken);
                                        bindWeiXinBean.setOpenid(openid);
                                        CommonAppUtil.showSystemInfoDialog(act, "该微信号已绑定其他账号,是否放弃原账号?", "", "确认", "取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                doChangeWeiXin(bindWeiXinBean);
                                            }
                                        },
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                });

                                    } else {
                                        ToastTool.showToast(message);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception e, String str_params) {
                                // This dismisses without the isShowing check used in onNext.
                                loading.dismiss();
                                CommonAppUtil.showCustomToast(getApplicationContext(), getString(R.string.volley_error));
                            }
                        })
                        .create()
                        .excute(HttpManagerUtil.createMSService(UserService.class).bindWeiXin(HttpUtil.getRequestBody(json)));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };


    /**
     * Routes the clicks registered in initView by view id. The avatar and nickname actions check
     * the network before opening their dialogs. ll_sex does nothing, because sex changes come from
     * the two checkboxes.
     */
    @Override
    public void disposeClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.rl_logo) {
            if (CommonAppUtil.isNetworkConnected(getApplicationContext())) {
                showChooseImageDialog();
            } else {
                ToastTool.showToast(getString(R.string.network_fail_check));
            }
        } else if (v.getId() == R.id.user_name) {
            if (CommonAppUtil.isNetworkConnected(getApplicationContext())) {
                showChangeNameDlg();
            } else {
                ToastTool.showToast(getString(R.string.network_fail_check));
            }
        } else if (v.getId() == R.id.ll_sex) {
        } else if (v.getId() == R.id.ll_age) {
            // Opens the place search for the community field. Request code 18619 must match the
            // branch in onActivityResult that calls modifyUserInfo with "community".
            ARouter.getInstance().build("/module_mine/SearchPoiActivity")
                    .withString("title", "常住小区").withString("hint", "搜索小区").navigation(this, 18619);
        } else if (v.getId() == R.id.ll_area) {
            // Same search screen for the company field, tied to the 18620 branch in
            // onActivityResult.
            ARouter.getInstance().build("/module_mine/SearchPoiActivity")
                    .withString("title", "所在单位").withString("hint", "搜索单位").navigation(this, 18620);
        } else if (v.getId() == R.id.rl_phone) {
            //绑定手机号
            Intent intent = new Intent(this, BindPhoneActivity.class);
            // Request code 18626 pairs with the onActivityResult branch that locks the phone row
            // and shows the masked number from the "phone_num" extra.
            startActivityForResult(intent, 18626);
        } else if (v.getId() == R.id.rl_weixin) {
            //绑定微信
            bindWeiXin();
        } else if (v.getId() == R.id.rl_apply_v) {
            // Checks the displayed text, not userInfo. tel holds the masked phone and weixin holds
            // the bound nickname, so an unbound account or a missing phone blocks the application.
            if (!CommonAppUtil.isEmpty(user_text.getText().toString()) &&
                    !CommonAppUtil.isEmpty(tel.getText().toString()) &&
                    !CommonAppUtil.isEmpty(weixin.getText().toString())) {
                // Opens the agreement page. A later EnterIntelligenceEvent, handled in
                // onEnterIntelligenceEvent, marks the status as pending.
                ARouter.getInstance()
                        .build("/common/ProtocolWebBrowser")
                        .withString("url", Constants.INTELLIGENCE_PROTOCOL)
                        .withString("type", "agent")
                        .withTransition(com.project.module_mine.R.anim.slide_bottom_in, 0)
                        .navigation();
            } else {
                ToastTool.showToast("个人资料填写完整才能进行申请");
            }


        }

    }

    //显示修改昵称的弹窗
    private void showChangeNameDlg() {

        // Stops a dialog from being attached to a window that is closing.
        if (isFinishing()) {
            return;
        }

        // A second tap while the dialog is open is ignored, so two dialogs never stack.
        if (changeNameDlg != null && changeNameDlg.isShowing()) {
            return;
        }
        // This local variable hides the static field name. The dialog is prefilled with the
        // current text, trimmed.
        String name = user_text.getText().toString().trim();
        changeNameDlg = new ChangeNickNameDialog(this, name);
        changeNameDlg.show();
        changeNameDlg.setOnClickSureListener(new ChangeNickNameDialog.onClickSureListener() {

            @Override
            public void makeSure(String nickname) {

                // submit validates the length and the network before any request is made. The
                // dialog stays open until uploadNickName succeeds.
                submit(nickname);

            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is turned into a btn_back click, which finishes through disposeClick.
        // dispatchKeyEvent sees both the down and the up event of one press, and the event still
        // goes on to super and onKeyDown.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            findViewById(R.id.btn_back).performClick();
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Written by checkImage from the moderation reply and cleared at the start of each check.
     */
    private String suggestion = "";

    /**
     * 修改头像接口
     *
     * @param userString
     */
    private void editUserInfo(final String userString) {
        // Sends the token and the new image address to usermodifyheadimg.do through createService
        // rather than createMSService. On rc 0 it stores the returned head_img in userInfo and
        // re-saves the cache.
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());

            json.put("head_img", userString);
            json.put("regCode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("usermodifyheadimg.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        // Dismisses unconditionally, so the caller is expected to have shown the
                        // dialog. An rc other than 0 or 400 ends with no message.
                        loading.dismiss();
                        try {
                            int rc = jsonObject.getInt("rc");
                            if (rc == 0) {
                                isHasHeadImg = true;
                                JSONObject objDate = jsonObject.getJSONObject("data");
                                userInfo.setHeadpic(objDate.getString("head_img"));
                                SharePrefUtil.saveString(MineEditActivity.this, "user_info", GsonTools.createGsonString(userInfo));
                                ToastTool.showToast("修改成功");
                            } else if (rc == 400) {
                                Toast.makeText(MineEditActivity.this, getString(R.string.wrong_400), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }

                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        Toast.makeText(MineEditActivity.this, "修改失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(MineService.class).getModfiHeadimg(HttpUtil.getRequestBody(json)));


    }

    /**
     * 修改性别接口
     *
     * @param sex
     */
    private void editUserSex(final String sex) {
        // Returns before showing the loading dialog, so no dismiss is needed on this path.
        if (!CommonAppUtil.isNetworkConnected(getApplicationContext())) {
            ToastTool.showToast(getString(R.string.network_fail_check));
            return;
        }
        if (!loading.isShowing()) {
            loading.show();
        }

        JSONObject json = new JSONObject();
        // Only the exact string the male checkbox passes maps to "1"; any other input sends "2".
        // For example, the female checkbox's string gives sex "2" and finalSex 2.
        int userSex = 1;
        try {
            json.put("id", MyApplication.getUserId_2());
            if ("男".equals(sex)) {
                json.put("sex", "1");
                userSex = 1;
            } else {
                json.put("sex", "2");
                userSex = 2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A copy that the anonymous listener can capture, because userSex is reassigned above and
        // so is not effectively final.
        final int finalSex = userSex;
        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/updateUserBaseInfo")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        loading.dismiss();
                        try {
                            int code = jsonObject.getInt("code");
                            // The "user_sex" preference changes only on code 200. On failure the
                            // checkbox stays as the user set it even though the server kept the
                            // old value.
                            if (code == 200) {
                                ToastTool.showToast("修改成功");
                                SharePrefUtil.saveInt(getApplicationContext(), "user_sex", finalSex);
                            } else if (code == 400) {
                                Toast.makeText(getApplicationContext(), getString(R.string.wrong_400), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }

                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        Toast.makeText(getApplicationContext(), "性别修改失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getModfiyUserInfo(HttpUtil.getRequestBody(json)));
    }

    /**
     * Restores the cached profile first so the name and avatar appear at once, then starts init
     * for fresh data and finally sets up the share SDK.
     */
    @Override
    protected void initData() {
        this.act = this;
        // No cache (empty string) gives a blank UserInfo and leaves the views empty until init
        // answers.
        String user_info = SharePrefUtil.getString(this, "user_info", "");
        if (user_info.equals("")) {
            userInfo = new UserInfo();
        } else {
            userInfo = GsonTools.changeGsonToBean(user_info, UserInfo.class);
            if (userInfo != null) {
                user_text.setText(userInfo.getNickname());
                int size = getResources().getDimensionPixelOffset(R.dimen.mine_icon_height);
                Glide.with(this).load(userInfo.getHeadpic())
                        .placeholder(R.mipmap.live_user_head)
                        .error(R.mipmap.live_user_head)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                user_logo.setImageDrawable(resource);
                            }
                        });
            }
        }
        // Without a network, init never runs, so the views keep only the cached values and the sex
        // checkboxes stay unset.
        if (CommonAppUtil.isNetworkConnected(getApplicationContext())) {
            init();
        } else {
            ToastTool.showToast(getString(R.string.network_fail_check));
        }
        isFromMessageInHeadLineAdapter = getIntent().getBooleanExtra("isFromMessageInHeadLineAdapter", false);

        // isNeedAuthOnGetUserInfo(true) makes getPlatformInfo authorize first, so the single call
        // in loginByThrid covers both authorization and the profile fetch.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // Assigned last. onActivityResult calls mShareAPI without a null check, so it relies on
        // initData having run.
        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * Fetches the full profile and paints every field. guid is a fresh value sent in the request
     * and then used to decrypt the mobile number in the reply, and the whole body is encrypted
     * with RSAUtil's public key.
     */
    private void init() {
        if (!loading.isShowing()) {
            loading.show();
        }

        JSONObject json = new JSONObject();
        final String guid = CommonAppUtil.getGUID();
        try {
            json.put("id", MyApplication.getUserId_2());
            json.put("aes", guid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        loading.dismiss();
                        try {
                            String code = jsonObject.getString("code");
                            if (TextUtils.equals(code, "200")) {
                                // removeBeanInfo's result is parsed as a UserInfo. This object
                                // supplies the values but is not the cached userInfo; only the
                                // name and avatar are copied over.
                                UserInfo in = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonObject), UserInfo.class);
                                String deMobile = in.getMobile();
                                // guid is passed as both the second and the third argument of
                                // AESUtils.decrypt, the same value that was sent under "aes".
                                deMobile = AESUtils.decrypt(deMobile, guid, guid);
                                in.setMobile(deMobile);
                                String mobile = in.getMobile();
                                // The phone row is clickable only while no number is bound. An
                                // empty mobile is shown as the mask of an empty string.
                                if (!CommonAppUtil.isEmpty(mobile)) {
                                    rlPhone.setClickable(false);
                                } else {
                                    rlPhone.setClickable(true);
                                    mobile = "";
                                }
                                if (CommonAppUtil.isEmpty(in.getWxNickName())) {
                                    rlWeiXin.setClickable(true);
                                } else {
                                    rlWeiXin.setClickable(false);
                                }
                                weixin.setText(in.getWxNickName());
                                // When the server has no WEIXIN binding but the SDK still holds an
                                // authorization, it is deleted so a later bind starts a fresh
                                // authorization.
                                if (CommonAppUtil.isEmpty(in.getWxNickName())) {
                                    //解绑微信
                                    if (UMShareAPI.get(MineEditActivity.this).isAuthorize(MineEditActivity.this, SHARE_MEDIA.WEIXIN)) {
                                        UMShareAPI.get(MineEditActivity.this).deleteOauth(MineEditActivity.this,
                                                SHARE_MEDIA.WEIXIN, umDeleteAuthListener);
                                    }
                                }
                                final String nickName = in.getName();
                                String headImg = in.getHeadImg();
                                // The avatar counts as real unless it is empty or equals the fixed
                                // default image address.
                                isHasHeadImg = !("https://avatars.example/huifutouxiang@2x.png".equals(headImg) || CommonAppUtil.isEmpty(headImg));
                                // The nickname and both avatar fields are copied into userInfo and
                                // re-cached, so the next visit paints these values before the
                                // network answers.
                                userInfo.setNickname(nickName);
                                userInfo.setHeadpic(headImg);
                                userInfo.setHeadImg(headImg);
                                SharePrefUtil.saveString(MineEditActivity.this, "user_info", GsonTools.createGsonString(userInfo));
                                final String sex = in.getSex();

                                tel.setText(CommonAppUtil.mobileEncrypt(mobile));
                                user_text.setText(nickName);


                                // "1" and any unknown value check the male box, and "2" checks the
                                // female box. The first check runs while init is still true, so no
                                // update is sent. For example, a reply of "2" checks sex_woman,
                                // clears sex_man and sets init to false.
                                int intSex = 1;
                                if ("1".equals(sex)) {
                                    sex_man.setChecked(true);
                                    intSex = 1;
                                } else if ("2".equals(sex)) {
                                    intSex = 2;
                                    sex_woman.setChecked(true);
                                } else {
                                    intSex = 1;
                                    sex_man.setChecked(true);
                                }
                                // The preference is saved even when the server value was missing,
                                // as 1.
                                SharePrefUtil.saveInt(getApplicationContext(), "user_sex", intSex);

                                community.setText(in.getCommunity());
                                company.setText(in.getCompany());

                                // Status "2" shows pending and "1" shows verified, and both lock
                                // the apply row. Any other value shows unverified and leaves it
                                // clickable.
                                if (in.getVipStatus().equals("2")) {
                                    vStatus.setText("认证中");
                                    btnAddV.setClickable(false);
                                } else if (in.getVipStatus().equals("1")) {
                                    vStatus.setText("已认证");
                                    btnAddV.setClickable(false);
                                } else {
                                    vStatus.setText("未认证");
                                    btnAddV.setClickable(true);
                                }
                                int size = getResources().getDimensionPixelOffset(R.dimen.mine_icon_size);
                                // The address is rewritten by formatUrlCustom for a square of
                                // mine_icon_size pixels before loading.
                                headImg = CommonAppUtil.formatUrlCustom(headImg, size, size);
                                // Glide is not started for a finishing activity. Only the target's
                                // callback touches user_logo.
                                if (!MineEditActivity.this.isFinishing()) {
                                    Glide.with(MineEditActivity.this).load(headImg)
                                            .placeholder(R.mipmap.live_user_head)
                                            .error(R.mipmap.live_user_head)
                                            .into(new SimpleTarget<Drawable>() {
                                                @Override
                                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                    user_logo.setImageDrawable(resource);
                                                }
                                            });
                                }
                                // A server profile with no valid sex is fixed by sending the male
                                // value, so the server matches the box just checked above.
                                if (!"1".equals(sex) && !"2".equals(sex)) {
                                    editUserSex("男");
                                }

                            } else if (TextUtils.equals(code, "400")) {
                                // Code 400 shows the wrong_404 string resource.
                                Toast.makeText(MineEditActivity.this, getString(R.string.wrong_404), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }

                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        Toast.makeText(MineEditActivity.this, "读取个人资料失败，请重试!", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getUserInformation(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(json))));
    }

    /**
     * 修改生日
     */

    private void editUserAge(
            final String uage) {
        // Sends content type "3" with the new value. The inner JSON is DES-encoded by
        // CommonAppUtil and wrapped with a timestamp before it goes to MineService.
        if (!loading.isShowing()) {
            loading.show();
        }
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("token", MyApplication.getUserToken());
            bodyJson.put("contenttype", "3");
            bodyJson.put("content", uage);
            bodyJson.put("regCode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The outer object has only "timestamp" and "body". For example, token, "3", the value and
        // an empty regCode become one string, and that string is encoded.
        String desBody = bodyJson.toString();
        int time = CommonAppUtil.getTimestamp();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("timestamp", String.valueOf(time));
            jsonObj.put("body", CommonAppUtil.desEncodeBody(desBody));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/updateUserBaseInfo")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        loading.dismiss();
                        try {
                            int rc = jsonObject.getInt("rc");
                            if (rc == 0) {
                                age.setText(uage);
                                ToastTool.showToast("修改成功");
                                intAge = uage;
                                // After a success, a null Credits parse just ends the callback.
                                // Otherwise creditShowInfo shows the credits with the age success
                                // text.
                                Credits gsonToBean = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonObject), Credits.class);
                                if (gsonToBean == null) {
                                    return;
                                }
                                String credits = gsonToBean.getCredits();
                                CommonAppUtil.creditShowInfo(getApplicationContext(), credits, getString(R.string.user_age_edit_success));
                            } else if (rc == 400) {
                                Toast.makeText(getApplicationContext(), getString(R.string.wrong_400), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }

                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        Toast.makeText(getApplicationContext(), "生日修改失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(MineService.class).getModfiyUserInfo(HttpUtil
                        .getRequestBody(jsonObj)));
    }

    /**
     * 修改地区
     */

    private void editUserArea(
            final String uarea) {
        // The same DES and timestamp wrapping as editUserAge, with content type "4". On rc 0 the
        // area text is updated.
        if (!loading.isShowing()) {
            loading.show();
        }
        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("token", MyApplication.getUserToken());
            bodyJson.put("contenttype", "4");
            bodyJson.put("content", uarea);
            bodyJson.put("regCode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String desBody = bodyJson.toString();
        int time = CommonAppUtil.getTimestamp();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("timestamp", String.valueOf(time));
            jsonObj.put("body", CommonAppUtil.desEncodeBody(desBody));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/updateUserBaseInfo")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        loading.dismiss();
                        try {
                            int rc = jsonObject.getInt("rc");
                            if (rc == 0) {
                                area.setText(uarea);
                                ToastTool.showToast(getString(R.string.user_area_edit_success));
                            } else if (rc == 400) {
                                Toast.makeText(getApplicationContext(), getString(R.string.wrong_400), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }

                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        Toast.makeText(getApplicationContext(), "地区修改失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(MineService.class).getModfiyUserInfo(HttpUtil
                        .getRequestBody(jsonObj)));
    }

    /**
     * 修改个人信息 社区/单位
     */

    private void editUserInfo(final String content, final String type, final String stringDes) {
        // A general form of the wrapped update. Type "5" updates community and "6" updates company
        // on rc 0; any other type is still sent but changes no view. stringDes is the success
        // toast.
        if (!loading.isShowing()) {
            loading.show();
        }

        JSONObject bodyJson = new JSONObject();
        try {
            bodyJson.put("token", MyApplication.getUserToken());
            bodyJson.put("contenttype", type);
            bodyJson.put("content", content);
            bodyJson.put("regCode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String desBody = bodyJson.toString();
        int time = CommonAppUtil.getTimestamp();
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("timestamp", String.valueOf(time));
            jsonObj.put("body", CommonAppUtil.desEncodeBody(desBody));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        loading.dismiss();
                        try {
                            int rc = jsonObject.getInt("rc");
                            if (rc == 0) {
                                if (type.equals("5")) {
                                    community.setText(content);
                                } else if (type.equals("6")) {
                                    company.setText(content);
                                }
                                ToastTool.showToast(stringDes);
                            } else if (rc == 400) {
                                Toast.makeText(getApplicationContext(), getString(R.string.wrong_400), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }

                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        Toast.makeText(getApplicationContext(), "地区修改失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(MineService.class).getModfiyUserInfo(HttpUtil
                        .getRequestBody(jsonObj)));
    }

    /**
     * 选择头像来源：拍照或相册
     */
    private void showChooseImageDialog() {
        // A new dialog every time. The camera or gallery choice starts the cropper, whose result
        // comes back through the fallback branch of onActivityResult.
        dialog_choose_img_way = new ImgUploadDialog(this);
        dialog_choose_img_way.setCheckRequestPermissionsListener(new ImgUploadDialog.PermissionsBackListener() {
            @Override
            public void onToCamera(Permission[] permissions) {
                sysPhotoCropper.cropForCamera();
            }

            @Override
            public void onToPicList(Permission[] permissions) {
                sysPhotoCropper.cropForGallery();
            }

            @Override
            public void onDenied(Permission[] permissions) {
                // When any denied permission reports no rationale, the missing-permission dialog
                // is shown once and the loop stops. If all denied permissions still allow a
                // rationale, nothing is shown.
                for (Permission permission : permissions) {
                    if (!permission.shouldRationale()) {
                        CommonAppUtil.showMissingPermissionDialog(MineEditActivity.this);
                        break;
                    }
                }
            }
        });
        dialog_choose_img_way.show();
    }


    @Override
    protected void initView() {
        // Registers for EventBus here; onDestroy unregisters. loading is created before initData,
        // which needs it.
        setContentView(R.layout.activity_mine_edit_v8);
        EventBus.getDefault().register(this);
        loading = new LoadingDialog(this);
        btnAddV = (RelativeLayout) findViewById(R.id.rl_apply_v);
        findViewById(R.id.btn_back).setOnClickListener(this);
        TextView text = (TextView) findViewById(R.id.txt_title);
        text.setText(getString(R.string.mine_center));
        user_logo = (CircleImageView) findViewById(R.id.logo_img);
        rl_logo = (RelativeLayout) findViewById(R.id.rl_logo);
        rl_logo.setOnClickListener(this);
        rlPhone = (RelativeLayout) findViewById(R.id.rl_phone);
        rlWeiXin = (RelativeLayout) findViewById(R.id.rl_weixin);
        user_text = (TextView) findViewById(R.id.user_name);
        user_text.setOnClickListener(this);
        community = (TextView) findViewById(R.id.community);
        company = (TextView) findViewById(R.id.company);
        vStatus = (TextView) findViewById(R.id.tv_status);
        tel = (TextView) findViewById(R.id.tel);
        weixin = (TextView) findViewById(R.id.tv_weixin);
        sex_man = (CheckBox) findViewById(R.id.sex_man);
        // The two boxes act as a pair: checking one unchecks the other. The uncheck events that
        // follow are ignored because only isChecked true does anything.
        sex_man.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex_woman.setChecked(false);
                    // The first check after start comes from init, so init gates the request and
                    // is cleared afterwards. After that, each user check sends an update.
                    if (!init) {
                        editUserSex("男");
                    }
                    init = false;
                }
            }
        });
        sex_woman = (CheckBox) findViewById(R.id.sex_woman);
        sex_woman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sex_man.setChecked(false);
                    if (!init) {
                        editUserSex("女");
                    }
                    init = false;
                }
            }
        });
        // A non-null cropped Uri starts compression on its file path. A null Uri is ignored
        // without a message.
        this.sysPhotoCropper = new SysPhotoCropper(this, new PhotoCropCallBack() {
            @Override
            public void onFailed(String message) {
                Toast.makeText(MineEditActivity.this, message, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPhotoCropped(Uri uri) {
                if (uri != null) {
                    path = uri.getPath();
                    str_choosed_img = path;
                    compressImage();
                }
            }
        });
        // Negative, so Math.max in the listener caps the slide. For example, with a 100 px
        // dimension, scroll y 40 moves the title to -40, and y 250 gives max(-250, -100) = -100,
        // where it stays.
        mMinHeaderTranslation = -getResources().getDimensionPixelSize(R.dimen.min_header_tranlation);
        moveTitle = (RelativeLayout) findViewById(R.id.move_title);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollView);
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                moveTitle.setTranslationY(Math.max(-y, mMinHeaderTranslation));
            }
        });
    }

    /**
     * super and the share SDK see every result first. Then the request-code branches run, and
     * anything unmatched goes to the cropper. A cancelled 18619 is not RESULT_OK, so it falls
     * through to handlerOnActivtyResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareAPI.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 18619 && resultCode == Activity.RESULT_OK) {
            // data is assumed non-null whenever the result is RESULT_OK.
            modifyUserInfo("community", data.getStringExtra("location"), "修改小区成功");
        } else if (requestCode == 18620 && resultCode == Activity.RESULT_OK) {
            modifyUserInfo("company", data.getStringExtra("location"), "修改所在单位成功");
        } else if (requestCode == 18626 && resultCode == Activity.RESULT_OK) {
            rlPhone.setClickable(false);
            tel.setText(CommonAppUtil.mobileEncrypt(data.getStringExtra("phone_num")));
        } else if (resultCode == 10003) {
            // This branch checks only the result code, so any request that returns 10003 copies
            // the static name into the view, userInfo and the cache.
            user_text.setText(name);
            userInfo.setNickname(name);
            userInfo.setName(name);
            SharePrefUtil.saveString(this, "user_info", GsonTools.createGsonString(userInfo));
        } else if (requestCode == 18890 && resultCode == Activity.RESULT_OK) {
            vStatus.setText("认证中");
            btnAddV.setClickable(false);
        } else {
            sysPhotoCropper.handlerOnActivtyResult(requestCode, resultCode, data);
        }
    }

    /**
     * 绑定微信
     */
    private void bindWeiXin() {
        // Catches Error, not Exception, and drops it with no message.
        try {
            boolean installWechat = mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
            if (installWechat) {
                loginByThrid(SHARE_MEDIA.WEIXIN);
            } else {
                Toast.makeText(this, "你还没有安装微信客户端", Toast.LENGTH_SHORT).show();
            }
        } catch (Error err) {

        }
    }

    /**
     * Needs a network. getPlatformInfo returns at once while the SDK works. For WEIXIN the dialog
     * is closed right away, and umInfoListener reopens it when the profile arrives.
     */
    private void loginByThrid(SHARE_MEDIA platform) {
        if (CommonAppUtil.isNetworkConnected(getApplicationContext())) {
            if (null != loading) {
                loading.show();
            }
            mShareAPI.getPlatformInfo(this, platform, umInfoListener);
            if (platform == SHARE_MEDIA.WEIXIN && loading.isShowing()) {
                loading.dismiss();
            }
        } else {
            ToastTool.showToast(getString(R.string.network_fail_check));
        }
    }

    /**
     * Sends the userId, openid and token from the 6200 reply to the unbindWeiXin service. On 200
     * the shown nickname comes from the server reply rather than the SDK profile.
     */
    private void doChangeWeiXin(BindWeiXinBean bean) {
        loading.show();
        JSONObject json = new JSONObject();
        try {
            json.put("userId", MyApplication.getUserId_2());
            json.put("openid", bean.getOpenid());
            json.put("wxAccessToken", bean.getWxAccessToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        Logger.i("" + jsonObject);
                        if (loading.isShowing()) {
                            loading.dismiss();
                        }
                        try {
                            String code = jsonObject.getString("code");
                            String message = jsonObject.getString("message");
                            if (TextUtils.equals(code, "200")) {
                                // A null parse here would throw outside the JSONException catch.
                                BindWeiXinBean bindWeiXinBean = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonObject), BindWeiXinBean.class);
                                // 成功
                                weixin.setText(bindWeiXinBean.getNickName());
                                rlWeiXin.setClickable(false);
                                ToastTool.showToast("绑定成功");

                            } else {
                                ToastTool.showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        CommonAppUtil.showCustomToast(getApplicationContext(), getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).unbindWeiXin(HttpUtil.getRequestBody(json)));
    }

    /**
     * Rejects empty names and names shorter than 2 characters. length counts UTF-16 units, so "A"
     * fails and "AB" passes. A failure keeps the name dialog open.
     */
    private void submit(String nickname) {
        if (CommonAppUtil.isEmpty(nickname)) {
            ToastTool.showToast("昵称不能为空");
            return;
        }
        if (nickname.length() < 2) {
            Toast.makeText(this, "昵称长度不得小于2", Toast.LENGTH_SHORT).show();
            return;
        }
        if (CommonAppUtil.isNetworkConnected(getApplicationContext())) {

            // Shown here and dismissed in checkNickName's callbacks. uploadNickName then runs with
            // the dialog already closed.
            loading.show();
            checkNickName(nickname);

        } else {
            ToastTool.showToast(getString(R.string.network_fail_check));
        }
    }

    /**
     * 校验昵称是否合法
     */
    private void checkNickName(String nickname) {
        // Asks the server to validate the nickname. 200 goes on to uploadNickName, 500 shows the
        // sensitive-word dialog, and any other code shows the server message. The dialog stays
        // open for a retry.
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("nickname", nickname);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/checkNickname")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        loading.dismiss();
                        try {
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 200) {
                                uploadNickName(nickname);
                            } else if (code == 500) {
                                showErrorMsgDlg("昵称包含敏感词,请尝试其他名称!");
                            } else {
                                ToastTool.showToast(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        Toast.makeText(MineEditActivity.this, "昵称修改失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getNackName(HttpUtil.getRequestBody(json)));
    }

    /**
     * Sends the id and the new nickname. On 200 it closes the name dialog and reports that review
     * is pending. The shown nickname and the cache are not changed here.
     */
    private void uploadNickName(String nickName) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", MyApplication.getUserId_2());
            json.put("nickName", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/updateUserBaseInfo")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        loading.dismiss();
                        try {
                            int code = jsonObject.getInt("code");
                            if (code == 200) {
                                // Not null here, because this flow starts only from
                                // showChangeNameDlg through submit and checkNickName.
                                changeNameDlg.dismiss();
                                ToastTool.showToast("提交内容，等待审核");
                                Credits gsonToBean = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(jsonObject), Credits.class);
                                if (gsonToBean == null) {
                                    return;
                                }
                                String credits = gsonToBean.getCredits();
                                CommonAppUtil.creditShowInfo(getApplicationContext(), credits, getString(R.string.user_name_edit_success));
                            } else if (code == 400) {
                                Toast.makeText(MineEditActivity.this, getString(R.string.wrong_400), Toast.LENGTH_SHORT).show();
                            } else if (code == 404) {
                                Toast.makeText(MineEditActivity.this, getString(R.string.wrong_400), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        loading.dismiss();
                        Toast.makeText(MineEditActivity.this, "昵称修改失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getModfiyUserInfo(HttpUtil.getRequestBody(json)));
    }

    /**
     * ctx comes from the base activity. mErrorMsgDlg is replaced on each call, and its single
     * confirm button closes it and, after 300 ms, reopens the name dialog's keyboard when that
     * dialog exists.
     */
    private void showErrorMsgDlg(String msg) {
        mErrorMsgDlg = new MessageDialog.Builder(ctx)
                .setMessage(msg)
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mErrorMsgDlg.dismiss();
                        // The delay lets the message dialog close before the keyboard is requested
                        // on the name dialog.
                        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (changeNameDlg != null) {
                                    changeNameDlg.showKeyboard();
                                }
                            }
                        }, 300);
                    }
                })
                .create();
        mErrorMsgDlg.setConfirmColor("#4A99FB");
        // With the cancel button hidden, only confirm closes the message.
        mErrorMsgDlg.setCancelBtnGone();
        mErrorMsgDlg.show();
    }


    /**
     * 压缩上传图片
     */
    public void compressImage() {
        // Compression runs off the main thread, and on success the handler goes on to the upload.
        // An exception posts PIC_UPLOAD_FAILED, so the user sees the failure dialog.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The compressed copy's path goes into headImgUrl. The handler message then
                    // moves work back to the main looper, where uploadImageToQiniu reads it.
                    headImgUrl = ImageUtil.fileSaveToCache(path, ctx);
                    Message msg = handler.obtainMessage();
                    msg.what = PIC_COMPRESS_SUCCESS;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(PIC_UPLOAD_FAILED);
                }
            }

        }.start();
    }

    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity.
     * COMPRESS_SUCCESS starts the upload, UPLOAD_SUCCESS saves the address, and REVIEW and FAILED
     * show the error dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case PIC_UPLOAD_SUCCESS:
                    // Stops the profile request when the activity is already destroyed by the time
                    // the upload finishes.
                    if (CommonAppUtil.isDestroy(MineEditActivity.this)) {
                        return;
                    }
                    // obj carries the full image address set in uploadImageToQiniu or checkImage.
                    String mImageUrl = (String) msg.obj;
                    modifyUserInfo("headImg", mImageUrl, "修改头像成功");
                    break;
                case PIC_UPLOAD_REVIEW:
                    showErrorMsgDlg("上传图片违规请重新上传");
                    break;
                case PIC_UPLOAD_FAILED:
                    showErrorMsgDlg("上传失败请重新上传");
                    break;
                case PIC_COMPRESS_SUCCESS:
                    uploadImageToQiniu();
                    break;
            }

        }

    };

    /**
     * An empty headImgUrl returns silently with no message. The listener builds the full address
     * from the returned key and posts it back through the handler.
     */
    public void uploadImageToQiniu() {
        if (CommonAppUtil.isEmpty(headImgUrl)) {
            return;
        }
        // Only one image is uploaded, so images normally holds one key.
        String[] arr = {headImgUrl};
        QinuUtil qinu = new QinuUtil();
        qinu.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {

            @Override
            public void upLoadResult(String errcode, String[] images) {
                // Any errcode other than "0" posts PIC_UPLOAD_FAILED, so the user sees the failure dialog.
                if ("0".equals(errcode)) {
                    // 上传成功，拼接图片地址
                    String image_urls = "";
                    // Each key gets the fixed media prefix. With several keys, the last one wins
                    // for both headImgUrl and image_urls; with the single key here, both hold its
                    // address.
                    for (int i = 0; i < images.length; i++) {
                        Logger.e("upLoadResult --" + errcode + ":  " + images[i]);
                        headImgUrl = "https://media.example/" + images[i];
                        image_urls = "https://media.example/" + images[i];
                        Log.e("hehe","图片地址为：" + image_urls);
                    }
                    // sendMessage delivers on the handler's looper, so modifyUserInfo runs on the
                    // main thread whatever thread calls this listener.
                    Message msg = handler.obtainMessage();
                    msg.what = PIC_UPLOAD_SUCCESS;
                    msg.obj = image_urls;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(PIC_UPLOAD_FAILED);
                }
            }
        });

        // Starts the upload. The result arrives only through upLoadResult.
        qinu.uploadImg(arr);
    }

    /**
     * 图片检测
     */
    private void checkImage(final String url, final String originUrl) {
        // Fetches a moderation verdict for url on a pool thread with a new Volley queue. The
        // "result" field is itself a JSON string. "pass" posts UPLOAD_SUCCESS with originUrl; any
        // other verdict posts REVIEW, and a parse or network error posts FAILED.
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                Log.e("~~~~~~~~~~", "run: " + url);
                suggestion = "";

                RequestQueue mQueue = Volley.newRequestQueue(MineEditActivity.this);
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("~~~~~~~~~~~", "onResponse: ");
                        try {
                            String result = response.getString("result");
                            // The JSON is parsed twice because "result" holds text rather than an
                            // object.
                            JSONObject jsonObject = new JSONObject(result);
                            suggestion = jsonObject.getString("suggestion");
                            Log.i("checkImageTAG", "suggestion: " + suggestion);
                            if (suggestion != null && suggestion.equals("pass")) {
                                Message msg = handler.obtainMessage();
                                msg.what = PIC_UPLOAD_SUCCESS;
                                msg.obj = originUrl;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = handler.obtainMessage();
                                msg.what = PIC_UPLOAD_REVIEW;
                                handler.sendMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Message msg = handler.obtainMessage();
                            msg.what = PIC_UPLOAD_FAILED;
                            handler.sendMessage(msg);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("~~~~~~~~~~~", "onErrorResponse: " + error.getMessage());
                        Message msg = handler.obtainMessage();
                        msg.what = PIC_UPLOAD_FAILED;
                        handler.sendMessage(msg);
                    }
                });
                mQueue.add(jsonObjectRequest);
            }
        });
    }

    /**
     * type picks the one key sent beside id: "nickName", "sex", "headImg", "community" or
     * "company". An unknown type sends only id. On 200 the company or community view is updated,
     * or a review toast is shown; other codes end silently.
     */
    private void modifyUserInfo(String type, String filed, String msg) {
        if (!loading.isShowing()) {
            loading.show();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", MyApplication.getUserId_2());
            if ("nickName".equals(type)) {
                json.put("nickName", filed);
            } else if ("sex".equals(type)) {
                json.put("sex", filed);
            } else if ("headImg".equals(type)) {
                json.put("headImg", filed);
            } else if ("community".equals(type)) {
                json.put("community", filed);
            } else if ("company".equals(type)) {
                json.put("company", filed);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String str_params) {
                        loading.dismiss();
                        try {
                            String code = jsonObject.getString("code");

                            // Neither userInfo nor the avatar view changes on success, so a new
                            // avatar appears only after init reloads it.
                            if (TextUtils.equals(code, "200")) {
                                if ("company".equals(type)) {
                                    company.setText(filed);
                                } else if ("community".equals(type)) {
                                    community.setText(filed);
                                } else if ("nickName".equals(type)) {
                                    ToastUtils.showShort(MineEditActivity.this, "提交内容，等待审核");
                                } else if ("headImg".equals(type)) {
                                    ToastUtils.showShort(MineEditActivity.this, "提交内容，等待审核");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }

                    }

                    @Override
                    public void onError(Exception e, String str_params) {
                        // Only the dialog is closed, with no message, unlike the other senders.
                        loading.dismiss();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getModfiyUserInfo(HttpUtil.getRequestBody(json)));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes and consumes the event. dispatchKeyEvent has already performed a
        // btn_back click for the same key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread, so the views can be touched directly. It marks verification as
     * pending and locks the apply row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnterIntelligenceEvent(EnterIntelligenceEvent event) {
        vStatus.setText("认证中");
        btnAddV.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, EventBus would keep this activity
        // referenced after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
