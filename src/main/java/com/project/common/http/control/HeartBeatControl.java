/*
 * Keeps a logged-in session alive by checking the token on a timer and refreshing or clearing it
 * based on the server's reply. startHeartBeat schedules a task on mTimer that calls
 * checkTokenIsValid every HEART_BEAT ms. A "500" code from that check calls refreshToken, which
 * either saves the new tokens or, on "915", wipes all saved login state, stops the heartbeat and
 * notifies other parts of the app. A second path, sendHeartBeat, re-logs in through
 * sendHeartBeatNetwork when it gets rc 415; on success that path also starts the heartbeat.
 * autoLogin starts the heartbeat and restarts it when network-state callbacks arrive.
 */
package com.project.common.http.control;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebStorage;

import com.project.common.base.MyApplication;
import com.project.common.eventObj.UpdateTokenEvent;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Common2Service;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.RefreshTokenInfo;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youzan.androidsdk.YouzanSDK;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class HeartBeatControl {

    /**
     * Shared instance handed out by createHeartBeat; refreshToken also goes through it to stop the
     * heartbeat.
     */
    private static HeartBeatControl g_Instance;
    /**
     * Heartbeat period in milliseconds: 180000 ms is 3 minutes between token checks.
     */
    public static final int HEART_BEAT = 180000;
    private Context ctx;
    private Timer mTimer;
    private MyApplication app;
    /**
     * Holds the task currently scheduled, so stopHeartBeat can cancel it.
     */
    private TimerTask timerTask;
    /**
     * Guards startHeartBeat so at most one task is scheduled through this object until
     * stopHeartBeat resets it.
     */
    private boolean isStart = false;

    public HeartBeatControl(Context ctx, MyApplication app) {
        this.ctx = ctx;
        this.app = app;
        // One Timer per object, reused across stop/start cycles; stopHeartBeat cancels only the
        // task, and a Timer stays usable after one of its tasks is cancelled.
        mTimer = new Timer();
    }

    /**
     * Creates the instance on the first call only; later calls return it and ignore their ctx and
     * app arguments.
     */
    public static HeartBeatControl createHeartBeat(Context ctx, MyApplication app) {
        if (g_Instance == null) g_Instance = new HeartBeatControl(ctx, app);
        return g_Instance;
    }

    /**
     * Starts the heartbeat now and registers a listener under the tag "autoLogin"; NetStateManager
     * keys listeners by tag, so calling this again replaces the earlier listener.
     */
    public void autoLogin() {
        startHeartBeat();
        NetStateManager.registerOnNetStateChangeListener("autoLogin", new OnNetStateChangeListener() {
            @Override
            public void onConnecting() {
                // Only restarts when no user token is held in memory; even then startHeartBeat
                // does nothing unless CommonAppUtil.isLogin() is true.
                if (CommonAppUtil.isEmpty(MyApplication.getUserToken())) {
                    startHeartBeat();
                }
            }

            @Override
            public void onConnectionInterrupted() {

            }

            @Override
            public void onReConnected() {
                // Called on every reconnect; isStart stops this from scheduling a second task
                // while one is running.
                startHeartBeat();
            }

            @Override
            public void onNoConnection() {

            }
        });
    }

    /**
     * Re-logs in with the pass code saved under "user_login_info_v7". If it is empty, no request
     * is sent. The body {"passCode": code} is passed through CommonAppUtil.desEncodeBody and
     * wrapped as {"body": encoded} before being posted to loginByAuto.
     */
    private void sendHeartBeatNetwork() {
        if (Logger.isDebug) Logger.e("### ### ### 自动登录：");
        String userToken = SharePrefUtil.getString(ctx, "user_login_info_v7", "");
        SharePrefUtil.getInt(ctx, "user_login_type", -1);
        if (CommonAppUtil.isEmpty(userToken)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("passCode", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encode = CommonAppUtil.desEncodeBody(object.toString());

        try {
            JSONObject encodeObj = new JSONObject();
            encodeObj.put("body", encode);

            new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
                @Override
                public void onNext(JSONObject json, String type) {
                    // rc starts at 0, so a reply with no "rc" field is treated the same as rc 0
                    // and parsed as a login.
                    int rc = 0;
                    try {
                        rc = json.getInt("rc");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (rc == 0) {
                        // 登录成功的操作
                        //将UserInfo对象解析并存储
                        UserInfo userObj = UserInfo.parse(json);
                        // If the reply cannot be parsed into a UserInfo, nothing is stored and the
                        // heartbeat is not started.
                        if (userObj == null) {
                            return;
                        }
                        // Puts the user in the application object and saves mobile, token and
                        // nickname so later reads of these keys see the new login.
                        app.setUserInfo(userObj);
                        SharePrefUtil.saveString(ctx, "mobile", userObj.getMobile());
                        SharePrefUtil.saveString(ctx, "TOKEN", userObj.getToken());
                        SharePrefUtil.saveString(ctx, "nickname", userObj.getNickname());
                        // 启动心跳
                        startHeartBeat();
                    }
                }

                @Override
                public void onError(Exception ex, String type) {

                }
            }).create().excute(HttpManagerUtil.createService(CommonService.class)
                    .loginByAuto(HttpUtil.getRequestBody(encodeObj)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Does nothing unless the user is logged in and no task is running. Otherwise it runs the
     * first check after 1 ms and then every 180000 ms.
     */
    public void startHeartBeat() {
        if (CommonAppUtil.isLogin()) {
            if (!isStart) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread, so the request is built and sent
                        // from there, not from the UI thread.
                        checkTokenIsValid();
                    }
                };
                mTimer.schedule(timerTask, 1, HEART_BEAT);
                isStart = true;
            }
        }
    }

    /**
     * Safe to call before any start: the task is null-checked. Clearing isStart lets the next
     * startHeartBeat make a new task on the same Timer.
     */
    public void stopHeartBeat() {
        Logger.e("mtime 取消");
        if (timerTask != null) {
            timerTask.cancel();    //取消计时器
        }

        if (isStart) isStart = false;
    }


    /**
     * Posts {"token": in-memory token} to doHeartBeat. Only rc 415 leads to sendHeartBeatNetwork;
     * rc 0, other codes and request errors change nothing.
     */
    public void sendHeartBeat() {
        String userToken = MyApplication.getUserToken();
        JSONObject object = new JSONObject();
        try {
            object.put("token", userToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String type) {
                try {
                    int rc = json.getInt("rc");
                    if (Logger.isDebug) Logger.e("### ### ### heart");
                    // 登录处理
                    if (rc != 0) {
                        if (rc == 415) {
                            if (Logger.isDebug) Logger.e("### ### ### heart break");
                            sendHeartBeatNetwork();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex, String type) {

            }
        }).create()
                .excute(HttpManagerUtil.createService(CommonService.class)
                        .doHeartBeat(HttpUtil.getRequestBody(object)));
    }


    /**
     * Sends an empty JSON body to checkToken. Code "200" counts as valid, "500" triggers
     * refreshToken, and any other code is ignored. A reply without "code" throws JSONException,
     * which is printed.
     */
    public void checkTokenIsValid() {
        JSONObject object = new JSONObject();
        new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String type) {
                try {
                    String code = json.getString("code");
                    if (Logger.isDebug) Logger.e("### ### ### heart");
                    // 登录处理
                    if (!TextUtils.equals(code, "200")) {
                        if (TextUtils.equals(code, "500")) {
                            if (Logger.isDebug) Logger.e("### ### ### heart break");
                            refreshToken();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex, String type) {

            }
        }).create()
                .excute(HttpManagerUtil.createMSService(Common2Service.class)
                        .checkToken(HttpUtil.getRequestBody(object)));
    }

    /**
     * Passed to deleteOauth during logout; all four callbacks are empty, so the outcome of
     * removing the authorization is not acted on.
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

    /**
     * Requests new tokens with grant type "refresh_token" and the stored refresh token. A reply
     * counts as a success only when both access_token and refresh_token are non-empty.
     */
    private void refreshToken() {
        new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String type) {
                String code = json.optString("code");
                json.optString("msg");

                String access_token = json.optString("access_token");
                String refresh_token = json.optString("refresh_token");

                if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(refresh_token)) {
                    // The whole reply is parsed into RefreshTokenInfo, and each field is saved
                    // under its own preference key so later requests read the new token.
                    RefreshTokenInfo info = GsonTools.changeGsonToBean(json.toString(), RefreshTokenInfo.class);
                    SharePrefUtil.saveString(ctx, "TOKEN", info.getAccess_token());
                    SharePrefUtil.saveString(ctx, "refreshToken", info.getRefresh_token());
                    SharePrefUtil.saveString(ctx, "userId", info.getUserId());
                    SharePrefUtil.saveString(ctx, "userType", info.getUserType());
                    SharePrefUtil.saveString(ctx, "vipFlag", info.getVipFlag());
                    SharePrefUtil.saveString(ctx, "reporterFlag", info.getReporterFlag());
                    // Updates the token on the user cached as JSON under "user_info" and hands it
                    // to the app. If that JSON is empty or unparsable, the exception is printed,
                    // and the preferences saved above stay as they are.
                    try {
                        String string = SharePrefUtil.getString(ctx, "user_info", "");
                        UserInfo userInfo = GsonTools.changeGsonToBean(string, UserInfo.class);
                        userInfo.setToken(info.getAccess_token());

                        app.setUserInfo(userInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    info.getUserId();

                } else {
                    // Any failure code other than "915" leaves all saved state untouched.
                    if (TextUtils.equals(code, "915")) {
                        // 登录失效
                        MyApplication.setUserToken("");
                        MyApplication.getInstance().setUserInfo(null);

                        // Clears every saved login key. This includes "user_login_info_v7", after
                        // which sendHeartBeatNetwork returns without sending a request.
                        SharePrefUtil.saveString(ctx, "TOKEN", "");
                        SharePrefUtil.saveString(ctx, "refreshToken", "");
                        SharePrefUtil.saveString(ctx, "userId", "");
                        SharePrefUtil.saveString(ctx, "userType", "");
                        SharePrefUtil.saveString(ctx, "vipFlag", "");
                        SharePrefUtil.saveString(ctx, "reporterFlag", "");
                        SharePrefUtil.saveString(ctx, "loginFlag", "");
                        SharePrefUtil.saveString(ctx, "mobile", "");
                        SharePrefUtil.saveString(ctx, "headImg", "");
                        SharePrefUtil.saveString(ctx, "nickname", "");

                        SharePrefUtil.saveString(ctx, "user_info", "");
                        SharePrefUtil.saveInt(ctx, "user_login_type", -1);
                        SharePrefUtil.saveString(ctx, "user_login_info_v7", "");
                        // Result code 7 is set only when the context is an Activity.
                        if (ctx != null && ctx instanceof Activity) {
                            ((Activity) ctx).setResult(7);
                        }
                        // 停止心跳
                        HeartBeatControl heartBeatControl = createHeartBeat(ctx, app);
                        // Stops the heartbeat on the shared instance from createHeartBeat.
                        heartBeatControl.stopHeartBeat();
                        //  清除新闻列表的已订阅信息
                        UserSubscribeManager.clear();
                        // 修改列表信息
                        LoginListenManager.changeItemState();
                        // Two different event-bus libraries are notified: the older bus gets the
                        // string "quitVolunteer" and the newer one gets UpdateTokenEvent(2).
                        EventBus.getDefault().post("quitVolunteer");
                        // 清除缓存
                        WebStorage.getInstance().deleteAllData();

                        org.greenrobot.eventbus.EventBus
                                .getDefault()
                                .post(new UpdateTokenEvent(2));


                        // Removing the SHARE_MEDIA.WEIXIN authorization needs an Activity, so it
                        // is skipped for any other context.
                        if (ctx instanceof Activity) {
                            UMShareAPI.get(ctx)
                                    .deleteOauth((Activity) ctx, SHARE_MEDIA.WEIXIN, umAuthListener);
                        }


                        YouzanSDK.userLogout(ctx);
                    }
                }
            }

            @Override
            public void onError(Exception e, String type) {

            }
        }).create()
                .excute(HttpManagerUtil.createMSService(Common2Service.class)
                        .refreshToken("refresh_token", MyApplication.getUserRefreshToken()));
    }
}
