/*
 * Collects a new user's profile (avatar, nickname, sex and an optional invitation code) and saves
 * it to the server and to the "user_info" JSON kept in shared preferences. Tapping the avatar
 * opens a source chooser; the cropper's callback stores the cropped file in path, compressImage
 * writes a cached copy on a worker thread, and the main-thread handler then starts the upload,
 * shows the returned image and saves its address with editUserImgInfo. Sex choices are sent to the
 * server as soon as they are made. The complete button validates the form, then checkNickName and,
 * on success, uploadNickName save the nickname, post a registration event and close the screen.
 * headImgUrl, userInfo and the loading dialog are shared by these steps.
 */
package com.project.module_login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.EventCenter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.utils.image.ImageUtil;
import com.project.common.utils.image.QinuUtil;
import com.project.common.utils.photocrop.PhotoCropCallBack;
import com.project.common.utils.photocrop.SysPhotoCropper;
import com.project.common.view.CircleImageView;
import com.project.common.view.dialog.MessageDialog;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.widget.dialog.ImgUploadDialog;
import com.project.module_login.R;
import com.qw.soul.permission.bean.Permission;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description:完善个人资料界面
 */
@Route(path = "/module_login/AddUserInfoActivity")
public class AddUserInfoActivity extends BaseActivity implements View.OnClickListener, RadioButton.OnCheckedChangeListener {
    private ImageButton btnBackLogin;
    private RelativeLayout rlUserImg;
    private CircleImageView civUserImg;
    private EditText etAddUserNickname;
    private TextView tvHint;
    private RadioButton sexMan;
    private RadioButton sexWoman;
    private TextView btnComplete;
    private ImgUploadDialog dialog_choose_img_way;
    /**
     * File path of the latest cropped image, set by the crop callback and read by compressImage on
     * its worker thread.
     */
    private String path = "";
    private MessageDialog mErrorMsgDlg;

    //照片处理
    private static final int PIC_COMPRESS_SUCCESS = 0X3;
    /**
     * Message codes posted to handler; each one selects the next step or the error text to show.
     */
    private static final int PIC_UPLOAD_SUCCESS = 0X6;
    private static final int PIC_UPLOAD_FAILED = 0X7;
    private static final int PIC_UPLOAD_REVIEW = 0X8;

    private EditText etAddInvitationCode;//邀请码
    /**
     * Filled from the invitation field when complete is pressed, and used only for the format
     * check there.
     */
    private String invitationCode;//邀请码

    /**
     * One loading dialog shared by the avatar save and the two-step nickname save, so each path
     * must dismiss it when it ends.
     */
    private LoadingDialog loading;

    /**
     * Holds the local cache path once compression succeeds and the remote address once the upload
     * succeeds; it is cleared when the upload fails. The complete button refuses to go on while it
     * is empty.
     */
    private String headImgUrl;

    private RelativeLayout titleRootView;

    private SysPhotoCropper sysPhotoCropper;

    /**
     * Profile loaded in onCreate; editUserImgInfo and uploadNickName update it and write the whole
     * object back to preferences.
     */
    UserInfo userInfo;

    /**
     * 头像图片审核
     */
    private Handler handler = new Handler() {
        // Created while the activity is being constructed on the main thread, so this handler runs
        // there and can touch views even when a worker thread posts the message.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                case PIC_UPLOAD_SUCCESS:
                    String new_headImgUrl = (String) msg.obj;
                    // Once the activity is finishing, the result is dropped: no image load and no
                    // server update.
                    if (AddUserInfoActivity.this != null && !AddUserInfoActivity.this.isFinishing()) {
                        // The decoded image is set straight into the round view through a plain
                        // target; the default head drawable shows while loading and if the load
                        // fails.
                        Glide.with(getApplicationContext()).load(new_headImgUrl)
                                .placeholder(R.mipmap.live_user_head)
                                .error(R.mipmap.live_user_head)
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        civUserImg.setImageDrawable(resource);
                                    }
                                });
                        // The address is saved on the server whether or not the image load above
                        // succeeds, because the two are independent.
                        editUserImgInfo(new_headImgUrl);
                    }
                    break;
                case PIC_UPLOAD_REVIEW:
                    showErrorMsgDlg("上传图片违规请重新上传");
                    break;
                case PIC_UPLOAD_FAILED:
                    showErrorMsgDlg("上传失败请重新上传");
                    break;
                case PIC_COMPRESS_SUCCESS:
                    // Compression only fills headImgUrl; the upload starts here on the main thread
                    // after that message arrives.
                    uploadImageToWCS();
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_info);
        // With a translucent status bar the layout draws under it, which is why initView pushes
        // the title bar down by the status bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        StatusBarUtil.StatusBarLightMode1(this);//修改状态栏颜色
        initView();
        loading = new LoadingDialog(this);
        //图片截取
        sysPhotoCropper = new SysPhotoCropper(this, new PhotoCropCallBack() {
            @Override
            public void onFailed(String message) {
                ToastTool.showToast(message);
            }

            @Override
            public void onPhotoCropped(Uri uri) {
                if (uri != null) {
                    path = uri.getPath();
                    compressImage();
                }
            }
        });

        // An empty stored value yields a fresh UserInfo, so the later setters and saves always
        // have an object to work on.
        String userInfoStr = SharePrefUtil.getString(AddUserInfoActivity.this, "user_info", "");
        if (!userInfoStr.isEmpty()) {
            userInfo = GsonTools.changeGsonToBean(userInfoStr, UserInfo.class);
        } else {
            userInfo = new UserInfo();
        }
    }

    private void initView() {
        rlUserImg = findViewById(R.id.rl_user_img);
        civUserImg = findViewById(R.id.civ_user_img);
        etAddUserNickname = findViewById(R.id.et_add_user_nickname);
        tvHint = findViewById(R.id.tv_hint);
        sexMan = findViewById(R.id.rb_sex_man);
        sexWoman = findViewById(R.id.rb_sex_woman);
        btnComplete = findViewById(R.id.btn_complete);
        btnBackLogin = findViewById(R.id.btn_back_login);
        etAddInvitationCode = findViewById(R.id.et_add_invitation_code);
        titleRootView = findViewById(R.id.title_root_view);

        //添加完成做手机状态栏高度适配
        int status_title_height = ScreenUtils.getStatusBarHeight(this);
        // The cast needs the title view's parent to be a RelativeLayout; with any other parent
        // this line throws ClassCastException.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) titleRootView.getLayoutParams(); //取标题栏当前的布局参数
        linearParams.setMargins(0, status_title_height, 0, 0);
        titleRootView.setLayoutParams(linearParams);

        civUserImg.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        btnBackLogin.setOnClickListener(this);
        sexMan.setOnCheckedChangeListener(this);
        sexWoman.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking events are ignored, so only the button that becomes selected sends a request:
        // man sends "1", woman sends "2".
        if (isChecked) {
            int id = buttonView.getId();
            if (id == R.id.rb_sex_man) {
                //设置性别 男
                modifyUserInfo("sex", "1");
            } else if (id == R.id.rb_sex_woman) {
                //设置性别 女
                modifyUserInfo("sex", "2");
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back_login) {
            // Leaving with no sex chosen sends sex "1" first; the request is fired and the screen
            // closes without waiting for the reply.
            if (!sexMan.isChecked() && !sexWoman.isChecked()) {
                modifyUserInfo("sex", "1");
            }
            finish();
        } else if (id == R.id.civ_user_img) {
            // Without a network connection the chooser is not shown, because the picked image
            // would have to be uploaded straight away.
            if (CommonAppUtil.isNetworkConnected(getApplicationContext())) {
                //选择头像
                showChooseImageDialog();
            } else {
                ToastTool.showToast(getString(R.string.network_fail_check));
            }
        } else if (id == R.id.btn_complete) {
            // Checks run in this order and the first failure shows its own toast: nickname,
            // avatar, sex, invitation code, then nickname length.
            String nickname = etAddUserNickname.getText().toString().trim();
            if (CommonAppUtil.isEmpty(nickname)) {
                ToastTool.showToast("昵称不能为空");
                return;
            }
            if (CommonAppUtil.isEmpty(headImgUrl)) {
                ToastTool.showToast("请选择头像");
                return;
            }
            if (!sexMan.isChecked() && !sexWoman.isChecked()) {
                ToastTool.showToast("请选择性别");
                return;
            }
            //验证邀请码是否正确
            invitationCode = etAddInvitationCode.getText().toString().trim();
            // An empty invitation code is allowed; only a non-empty one must pass the format
            // check.
            if (!TextUtils.isEmpty(invitationCode) && !CommonAppUtil.isValidInvateNumber(invitationCode)) {
                ToastTool.showToast("邀请码填写有误");
                return;
            }

            // Length is measured after trimming, so " a " becomes "a" with length 1 and is
            // rejected.
            if (nickname.length() < 2) {
                Toast.makeText(this, "昵称长度不得小于2", Toast.LENGTH_SHORT).show();
                return;
            }
            checkNickName(nickname);
        }
    }

    /***
     * 从本地或拍照选取图片
     */
    private void showChooseImageDialog() {
        // A new dialog is built on each tap; the camera and gallery callbacks run only after the
        // permission step inside it.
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
            public void onDenied(Permission[] permission) {
                // If any denied permission has shouldRationale false, one missing-permission
                // dialog is shown and the loop stops; when every one still allows a rationale,
                // nothing is shown.
                for (int i = 0; i < permission.length; i++) {
                    if (!permission[i].shouldRationale()) {
                        CommonAppUtil.showMissingPermissionDialog(AddUserInfoActivity.this);
                        return;
                    }
                }
            }
        });
        dialog_choose_img_way.show();
    }


    /**
     * 拍照后图片压缩
     */
    public void compressImage() {
        // File work runs on a new thread. If it throws, a failure message is sent, no upload starts
        // and headImgUrl keeps its previous value.
        new Thread() {
            @Override
            public void run() {
                try {
                    // The cached copy's path replaces headImgUrl before the success message is
                    // sent, so the upload started by the handler uses it.
                    headImgUrl = ImageUtil.fileSaveToCache(path, AddUserInfoActivity.this);
                    Message ms1 = handler.obtainMessage();
                    ms1.what = PIC_COMPRESS_SUCCESS;
                    handler.sendMessage(ms1);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(PIC_UPLOAD_FAILED);
                }
            }
        }.start();
    }

    /**
     * 错误的消息框
     */
    private void showErrorMsgDlg(String content) {

        // Each call builds a new dialog and replaces the field; the confirm button dismisses
        // whichever dialog the field holds at click time.
        mErrorMsgDlg = new MessageDialog.Builder(this).setMessage(content).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorMsgDlg.dismiss();
            }
        }).create();
        mErrorMsgDlg.setConfirmColor("#4A99FB");
        // Only the confirm button is left, so the dialog is purely informational.
        mErrorMsgDlg.setCancelBtnGone();
        mErrorMsgDlg.show();
    }

    /**
     * 图片上传七牛云 七牛云参数
     */
    public void uploadImageToWCS() {
        // An empty path means no compressed file is ready, so nothing is uploaded.
        if (CommonAppUtil.isEmpty(headImgUrl)) {
            return;
        }
        // A single path is uploaded, so a single key is expected back in keys.
        String[] updataPhotoUrl = {headImgUrl};
        QinuUtil qinuUtil = new QinuUtil();
        qinuUtil.setUploadImgListener(new QinuUtil.QiniuUploadImgListener() {
            @Override
            public void upLoadResult(String result, String[] keys) {
                // Only a result of "0" proceeds. Any other result clears headImgUrl and reports a
                // failure, so the view and server keep the old avatar.
                if ("0".equals(result)) {
                    String new_headImgUrl = "";
                    // Each key overwrites the previous address, so with several keys the last one
                    // wins. With one key, headImgUrl changes from the local cache path to the
                    // remote address built from the fixed prefix and that key.
                    for (int i = 0; i < keys.length; i++) {
                        Logger.e("upLoadResult --" + result + ":  " + keys[i]);
                        headImgUrl = "https://img.example/" + keys[i];
                        new_headImgUrl = "https://img.example/" + keys[i];
                    }
                    //图片上传完成 可以直接执行下一步操作
                    Message ms = handler.obtainMessage();
                    ms.what = PIC_UPLOAD_SUCCESS;
                    ms.obj = new_headImgUrl;
                    // The address reaches the main thread through the handler, which shows it and
                    // saves it on the server.
                    handler.sendMessage(ms);
                } else {
                    headImgUrl = "";
                    handler.sendEmptyMessage(PIC_UPLOAD_FAILED);
                }
            }
        });
        qinuUtil.uploadImg(updataPhotoUrl);
    }

    private String suggestion = "";

    /**
     * 图片审核
     *
     * @param checkImgeUrl 检测的网址
     */
    private void checkImage(String checkImgeUrl, final String imgUrl) {
        GlobalThreadManager.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                suggestion = "";//初始化
                RequestQueue mQueue = Volley.newRequestQueue(AddUserInfoActivity.this);
                JsonObjectRequest jr = new JsonObjectRequest(checkImgeUrl, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String result = response.getString("result");
                            JSONObject json = new JSONObject(result);
                            suggestion = json.getString("suggestion");
                            Log.i("checkImageTAG", "suggestion: " + suggestion);
                            if (suggestion != null && suggestion.equals("pass")) {
                                //图片审核通过 可以直接执行下一步操作
                                Message ms1 = handler.obtainMessage();
                                ms1.what = PIC_UPLOAD_SUCCESS;
                                ms1.obj = imgUrl;
                                handler.sendMessage(ms1);
                            } else {
                                Message ms2 = handler.obtainMessage();
                                ms2.what = PIC_UPLOAD_REVIEW;
                                handler.sendMessage(ms2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Message ms3 = handler.obtainMessage();
                            ms3.what = PIC_UPLOAD_FAILED;
                            handler.sendMessage(ms3);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message ms4 = handler.obtainMessage();
                        ms4.what = PIC_UPLOAD_FAILED;
                        handler.sendMessage(ms4);
                    }
                });
                mQueue.add(jr);
            }
        });
    }

    /**
     * 修改图片个人资料
     */
    private void editUserImgInfo(final String picUrl) {
        // The check stops a second show if the dialog is already on screen from another request.
        if (!loading.isShowing()) {
            loading.show();
        }
        JSONObject object = new JSONObject();
        try {
            // The user id comes from the application object; the server body carries only the id
            // and the new head image address.
            object.put("id", MyApplication.getUserId_2());
            object.put("headImg", picUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This call sets an endpoint name on the builder; the other requests in this class rely on
        // the service method alone.
        new HttpManagerUtil.Builder(this)
                .setUrl("usermodifyheadimg.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String jsonToken) {
                        loading.dismiss();
                        try {
                            // Only a "200" code saves locally; headImg and headpic both get the
                            // address before the whole profile is written back under "user_info".
                            if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                                userInfo.setHeadImg(picUrl);
                                userInfo.setHeadpic(picUrl);
                                SharePrefUtil.saveString(AddUserInfoActivity.this, "user_info", GsonTools.createGsonString(userInfo));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String jsonToken) {
                        // On error only the dialog is dismissed; the image already shown stays,
                        // but the stored profile keeps the old address.
                        loading.dismiss();
                    }
                })
                .create()
                .excute(HttpManagerUtil
                        .createMSService(UserService.class)
                        .getModfiyUserInfo(HttpUtil.getRequestBody(object)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is required so camera and gallery results reach the cropper and then its crop
        // callback.
        sysPhotoCropper.handlerOnActivtyResult(requestCode, resultCode, data);
    }

    //昵称校验
    private void checkNickName(final String nickname) {
        // The dialog shown here stays open through uploadNickName when the check passes; every
        // other path below dismisses it.
        loading.show();
        JSONObject object = new JSONObject();
        try {
            object.put("nickname", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String jsonToken) {
                        try {
                            String code = jsonObject.getString("code");
                            // message is read before code is checked, so a reply without a
                            // "message" field lands in the catch block even when the code is
                            // "200", and the nickname is not saved.
                            String message = jsonObject.getString("message");
                            if (TextUtils.equals(code, "200")) {
                                uploadNickName(nickname);
                            } else if (TextUtils.equals(code, "500")) {
                                CommonAppUtil.showSystemInfoDialog(AddUserInfoActivity.this, "昵称包含敏感词，请尝试其他名称", "", "确定", "", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, null);
                                loading.dismiss();
                            } else {
                                ToastTool.showToast(message);
                                loading.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            loading.dismiss();
                        }
                    }

                    @Override
                    public void onError(Exception e, String jsonToken) {
                        loading.dismiss();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class).getNackName(HttpUtil.getRequestBody(object)));

    }

    //昵称校验成功之后再上传昵称
    private void uploadNickName(final String nickname) {
        JSONObject object = new JSONObject();
        try {
            // The body carries the user id and the checked nickname; the same service method also
            // saves the avatar and sex.
            object.put("id", MyApplication.getUserId_2());
            object.put("nickName", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String jsonToken) {
                        loading.dismiss();
                        try {
                            // On "200" both name fields are set, the profile is saved, the event
                            // is posted and the screen closes; any other code only dismisses the
                            // dialog and keeps the screen open.
                            if (TextUtils.equals(jsonObject.getString("code"), "200")) {
                                userInfo.setName(nickname);
                                userInfo.setNickname(nickname);
                                SharePrefUtil.saveString(AddUserInfoActivity.this, "user_info", GsonTools.createGsonString(userInfo));
                                //修改昵称成功之后，发送注册成功事件
                                EventBus.getDefault().post(new EventCenter<>(7008, "registerSuccess"));
                                AddUserInfoActivity.this.finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String jsonToken) {
                        // A failed request shows a retry toast; the form and the values already
                        // entered stay as they were.
                        loading.dismiss();
                        ToastTool.showToast("昵称修改失败，请重试");
                    }
                })
                .create()
                .excute(HttpManagerUtil
                        .createMSService(UserService.class)
                        .getModfiyUserInfo(HttpUtil.getRequestBody(object)));
    }


    /**
     * 修改用户信息
     */
    private void modifyUserInfo(String key, String value) {
        JSONObject object = new JSONObject();
        try {
            object.put("id", MyApplication.getUserId_2());
            // Only the five known keys add a field; any other key sends a body holding just the
            // id.
            if ("nickName".equals(key)) {
                object.put("nickName", value);
            } else if ("sex".equals(key)) {
                object.put("sex", value);
            } else if ("headImg".equals(key)) {
                object.put("headImg", value);
            } else if ("community".equals(key)) {
                object.put("community", value);
            } else if ("company".equals(key)) {
                object.put("company", value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String jsonToken) {
                        try {
                            if (TextUtils.equals(jsonObject.getString("code"), "200")) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Exception e, String jsonToken) {

                    }
                })
                .create()
                .excute(HttpManagerUtil
                        .createMSService(UserService.class)
                        .getModfiyUserInfo(HttpUtil.getRequestBody(object)));

    }

}
