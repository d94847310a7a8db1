/*
 * Shows three push-notification switches (news, replies, praise) and keeps them in step with the
 * server and with shared preferences. initView fills a PushSettingData with every flag set to "1",
 * applies it through initPush, attaches the listeners, then asks the server for the user's saved
 * flags. A successful reply replaces pushSettingData and runs initPush again. Each switch change
 * is written to preferences under its key, copied into a boolean field and sent to the server
 * through pushSet with a type code. Reply and praise can't be turned off while logged out, and
 * logging in triggers a fresh fetch.
 */
package com.project.module_mine.user.setting.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivityForVersion6;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.bean.PushSettingData;
import com.project.module_mine.user.setting.view.SwitchButton2;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/module_mine/PushSettingActivity")
public class PushSettingActivity extends BaseActivityForVersion6 implements LoginListenManager.OnLoginChangeListener {

    /**
     * Set to this in initView and passed to each HttpManagerUtil.Builder, so it is null before
     * initView runs.
     */
    RxAppCompatActivity act;

    SwitchButton2 btnPushNews;

    SwitchButton2 btnPushPrase;

    SwitchButton2 btnPushReply;

    private PushSettingData pushSettingData;

    /**
     * Hold the last state applied to each switch; they start true, matching the all-"1" defaults
     * set in initView.
     */
    boolean isPraisePush = true;
    boolean isReplyPush = true;
    boolean isPush = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        act = this;

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        setBack();
        setTitle("推送设置");

        btnPushNews = (SwitchButton2) findViewById(R.id.btn_push_news);
        btnPushPrase = (SwitchButton2) findViewById(R.id.btn_push_prase);
        btnPushReply = (SwitchButton2) findViewById(R.id.btn_push_reply);

        // These defaults are shown until the server answers; "1" means on, so every switch starts
        // checked.
        pushSettingData = new PushSettingData();
        pushSettingData.setCommentSet("1");
        pushSettingData.setZanSet("1");
        pushSettingData.setNewsSet("1");
        // Runs before the listeners below are attached, so applying the defaults here cannot reach
        // pushSet.
        initPush();

        btnPushNews.setOnCheckedChangeListener(new SwitchButton2.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton2 button, boolean isChecked) {
                // News has no login check, so it can be changed while logged out; the preference
                // key, the field and server type 3 are updated together.
                SharePrefUtil.saveBoolean(PushSettingActivity.this, "news_push", isChecked);
                isPush = isChecked;
                pushSet(3, isChecked);
            }
        });
        btnPushReply.setOnCheckedChangeListener(new SwitchButton2.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton2 button, boolean isChecked) {
                // Turning reply pushes off needs a login. A logged-out user gets the login dialog,
                // the switch is set back on, and nothing is saved or sent.
                if (!CommonAppUtil.isLogin() && !isChecked) {
                    CommonAppUtil.showLoginDialog(PushSettingActivity.this);
                    button.setChecked(true);
                    return;
                }
                SharePrefUtil.saveBoolean(PushSettingActivity.this, "reply_push", isChecked);
                isReplyPush = isChecked;
                pushSet(2, isChecked);
            }
        });
        btnPushPrase.setOnCheckedChangeListener(new SwitchButton2.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton2 button, boolean isChecked) {
                // Same login rule as the reply switch, applied here to praise, which uses server
                // type 1.
                if (!CommonAppUtil.isLogin() && !isChecked) {
                    CommonAppUtil.showLoginDialog(PushSettingActivity.this);
                    button.setChecked(true);
                    return;
                }
                SharePrefUtil.saveBoolean(PushSettingActivity.this, "praise_push", isChecked);
                isPraisePush = isChecked;
                pushSet(1, isChecked);
            }
        });
        // Fetched last so the server's flags overwrite the defaults once they arrive.
        requestMyPushSetting();
    }

    /**
     * Maps each flag string to a switch state, where any value other than "0" counts as on, and
     * writes the result to preferences, the matching field and the switch. For example, a reply
     * with zanSet "0", commentSet "1" and newsSet "1" leaves only the praise switch off.
     */
    public void initPush() {
        boolean isPraise = !pushSettingData.getZanSet().equals("0") ? true : false;
        SharePrefUtil.saveBoolean(this, "praise_push", isPraise);
        isPraisePush = isPraise;
        btnPushPrase.setChecked(isPraisePush);

        boolean isReply = !pushSettingData.getCommentSet().equals("0") ? true : false;
        SharePrefUtil.saveBoolean(this, "reply_push", isReply);
        isReplyPush = isReply;
        btnPushReply.setChecked(isReplyPush);

        boolean isNewsSet = !pushSettingData.getNewsSet().equals("0") ? true : false;
        SharePrefUtil.saveBoolean(this, "news_push", isNewsSet);
        isPush = isNewsSet;
        btnPushNews.setChecked(isPush);
    }

    public void requestMyPushSetting() {
        JSONObject json = new JSONObject();
        try {
            // Same userId key that pushSet sends.
            json.put("userId", MyApplication.getUserId_2());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/getUserPushInfo")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject responseObj, String url) {
                        String message = null;
                        String code = null;
                        try {
                            code = responseObj.getString("code");
                            message = responseObj.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // code stays null if the response lacks it, so a missing code falls to the
                        // toast branch, where message may also be null.
                        if ("200".equals(code)) {
                            // removeBeanInfo strips the response wrapper so the remaining JSON
                            // maps onto PushSettingData.
                            String t = GsonTools.removeBeanInfo(responseObj);
                            pushSettingData = GsonTools.changeGsonToBean(t, PushSettingData.class);
                            initPush();
                        } else {
                            CommonAppUtil.showCustomToast(PushSettingActivity.this, message);
                        }
                    }

                    @Override
                    public void onError(Exception e, String url) {
                        CommonAppUtil.makeText(PushSettingActivity.this, getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class)
                        .getMyPushSet(HttpUtil.getRequestBody(json)));
    }

    /**
     * Sends one flag change: type 1 sets zanSet, 2 sets commentSet and 3 sets newsSet, each as "1"
     * or "0". Any other type sends only userId. The parameter isPush shadows the field of the same
     * name, and the field is not changed here; the caller has already updated local state.
     */
    public void pushSet(int type, boolean isPush) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", MyApplication.getUserId_2());
            if (type == 1) {
                json.put("zanSet", isPush ? "1" : "0");
            } else if (type == 2) {
                json.put("commentSet", isPush ? "1" : "0");
            } else if (type == 3) {
                json.put("newsSet", isPush ? "1" : "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setUrl("gateway/user/v1/pushSet")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject responseObj, String url) {
                        String message = null;
                        String code = null;
                        try {
                            code = responseObj.getString("code");
                            message = responseObj.getString("message");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Only failure codes reach the user, and the switch is not rolled back
                        // when the server refuses.
                        if (!"200".equals(code)) {
                            CommonAppUtil.showCustomToast(PushSettingActivity.this, message);
                        }
                    }

                    @Override
                    public void onError(Exception e, String url) {
                        CommonAppUtil.makeText(PushSettingActivity.this, getString(R.string.volley_error));
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(UserService.class)
                        .getMySet(HttpUtil.getRequestBody(json)));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_push_push_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen while logged out forces all three switches on, matching the
        // logged-out defaults.
        if (!CommonAppUtil.isLogin()) {
            btnPushNews.setChecked(true);
            btnPushReply.setChecked(true);
            btnPushPrase.setChecked(true);
        }
    }

    @Override
    public void onUserLoinChanged(String uid) {

    }

    /**
     * Refetches the server flags after a login so the switches show that account's settings.
     */
    @Override
    public void onUserLoginChanged() {
        if (CommonAppUtil.isLogin()) {
            requestMyPushSetting();
        }
    }
}
