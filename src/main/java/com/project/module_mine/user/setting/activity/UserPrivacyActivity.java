/*
 * Shows the privacy screen, whose one action erases the logged-in account on the server and then
 * clears the session on the device. A tap first checks login, then shows two confirmation dialogs
 * in turn, and only the second dialog's confirm button calls deleteUser. deleteUser posts the user
 * id and token to the delete endpoint. On a "200" code it clears the credentials held in memory
 * and in preferences, posts events on both EventBus libraries, stops the heartbeat, revokes the
 * WEIXIN authorization and logs out of the Youzan SDK. It then closes this screen and the settings
 * screen.
 */
package com.project.module_mine.user.setting.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseDetailActivity;
import com.project.common.base.MyApplication;
import com.project.common.eventObj.EventCenter;
import com.project.common.eventObj.UpdateTokenEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.HeartBeatControl;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.view.ButtonDialogWithTitle;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youzan.androidsdk.YouzanSDK;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description   :  用户隐私界面
 */
@Route(path = "/module_mine/UserPrivacyActivity")
public class UserPrivacyActivity extends BaseDetailActivity {
    private RelativeLayout clear_personal_info_lay;
    /**
     * Passed to deleteOauth when the WEIXIN authorization is revoked; all four callbacks are
     * empty, so the outcome of that revocation is not acted on.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_user_privacy);
        clear_personal_info_lay = findViewById(R.id.clear_personal_info_lay);
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        clear_personal_info_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs the current user id and token, so a guest is sent to the login
                // dialog instead and no confirmation dialog is shown.
                if (!CommonAppUtil.isLogin()) {
                    ToastTool.showToast("请先登录");
                    CommonAppUtil.showLoginDialog(UserPrivacyActivity.this);
                    return;
                }

                final ButtonDialogWithTitle alert2 = new ButtonDialogWithTitle(UserPrivacyActivity.this);
                alert2.setTitle("提醒");
                alert2.setText("确定要清除你在云阅上的所有数据和个人信息？清除后将不可恢复");
                alert2.setLeftButtonText("取消");
                alert2.setRightButtonText("确定清除");
                alert2.setButtonListener(new ButtonDialogWithTitle.OnButtonListener() {
                    @Override
                    public void onLeftButtonClick(ButtonDialogWithTitle dialog) {
                        alert2.dismiss();
                    }

                    @Override
                    public void onRightButtonClick(ButtonDialogWithTitle dialog) {
                        // The second dialog is built and shown before the first is dismissed, so
                        // one of the two is on screen until the user decides; cancelling either
                        // one closes it without sending any request.
                        final ButtonDialogWithTitle againDialog = new ButtonDialogWithTitle(UserPrivacyActivity.this);
                        againDialog.setText("确定清除后将彻底无法找回");
                        againDialog.setTitle("提醒");
                        againDialog.setLeftButtonText("取消");
                        againDialog.setRightButtonText("确定清除");
                        againDialog.setButtonListener(new ButtonDialogWithTitle.OnButtonListener() {
                            @Override
                            public void onLeftButtonClick(ButtonDialogWithTitle dialog) {
                                againDialog.dismiss();
                            }

                            @Override
                            public void onRightButtonClick(ButtonDialogWithTitle dialog) {
                                // Sends the request; the dialog closes at once, and the server's
                                // answer arrives later through the listener built in deleteUser.
                                deleteUser();
                                againDialog.dismiss();
                            }
                        });
                        againDialog.show();
                        alert2.dismiss();

                    }
                });
                alert2.show();
            }
        });
    }

    private void deleteUser() {
        JSONObject json = new JSONObject();
        try {
            // A null user id is sent as an empty string so the id key is still present; the token
            // is put as it is returned.
            json.put("id", MyApplication.getUserId_2() == null ? "" : MyApplication.getUserId_2());
            json.put("token", MyApplication.getUserToken());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs when the delete request returns a JSON body; only a code of "200" counts as
        // success, and any other code shows the server's message and leaves the session as it was.
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String message) {
                Log.i("result", result.toString());
                try {
                    // getString throws JSONException if code or message is absent; the catch below
                    // handles it, so no cleanup runs in that case either.
                    String code = result.getString("code");
                    String message_str = result.getString("message");
                    if ("200".equals(code)) {
                        // The session is cleared in memory first, then each stored key is blanked
                        // so the next launch does not restore the login; user_login_type is
                        // written as -1 rather than an empty string because it is stored as an
                        // int.
                        MyApplication.setUserToken("");
                        MyApplication.getInstance().setUserInfo(null);
                        SharePrefUtil.saveString(UserPrivacyActivity.this, "TOKEN", "");
                        SharePrefUtil.saveString(UserPrivacyActivity.this, "user_info", "");
                        SharePrefUtil.saveInt(UserPrivacyActivity.this, "user_login_type", -1);
                        SharePrefUtil.saveString(UserPrivacyActivity.this, "user_login_info_v7", "");
                        SharePrefUtil.saveString(UserPrivacyActivity.this, "userType", "");
                        SharePrefUtil.saveString(UserPrivacyActivity.this, "mobile", "");
                        SharePrefUtil.saveString(UserPrivacyActivity.this, "headImg", "");
                        SharePrefUtil.saveString(UserPrivacyActivity.this, "nickname", "");
                        SharePrefUtil.saveString(UserPrivacyActivity.this, "userId", "");
                        // Result code 7 is what the screen that started this activity receives
                        // once it finishes.
                        setResult(7);
                        // Events go out on both the de.greenrobot bus and the org.greenrobot bus,
                        // so subscribers registered with either one hear about the logout.
                        EventBus.getDefault().post(new EventCenter<>(3556));
                        // createHeartBeat is called with the application context and app, and the
                        // controller it returns is stopped now that the token is cleared.
                        HeartBeatControl heartBeatControl = HeartBeatControl
                                .createHeartBeat(getApplicationContext(), app);
                        heartBeatControl.stopHeartBeat();
                        ToastTool.showToast("清除成功");
                        //清除用户订阅数据
                        UserSubscribeManager.clear();
                        LoginListenManager.changeItemState();
                        EventBus.getDefault().post("quitVolunteer");
                        // Deletes all storage that WebView pages kept for the app, such as
                        // localStorage, so web content no longer keeps data from the old session.
                        WebStorage.getInstance().deleteAllData();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateTokenEvent(2));
                        UMShareAPI.get(UserPrivacyActivity.this).deleteOauth(UserPrivacyActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                        YouzanSDK.userLogout(ctx);
                        // SettingActivity keeps a static instance; when it is not null it is
                        // finished together with this screen, so both close after a deletion.
                        if (SettingActivity.instance != null) {
                            SettingActivity.instance.finish();
                        }
                        finish();

                    } else {
                        ToastTool.showToast(message_str);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Exception e, String message) {

            }
        };

        // The builder carries the success listener; create() then runs the deleteUser call, with
        // the JSON turned into a request body by HttpUtil.
        HttpManagerUtil.Builder http = new HttpManagerUtil.Builder(this).setOnNextListener(onNextListener);//成功后的回调监听
        http.create().excute(HttpManagerUtil.createMSService(UserService.class).deleteUser(HttpUtil.getRequestBody(json)));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void disposeClick(View paramView) {

    }
}
