/*
 * Looks up the current user's application or review status for one role per method (personal or
 * organization volunteer, volunteer in general, informant, subscription account, matching,
 * journalist, column writer) and acts on the reply. The reply leads to one of three things: a
 * route, a toast or popup, or the protocol web page that starts an application. Each static method
 * builds a JSON body from values held by MyApplication and attaches an HttpOnNextListener through
 * HttpManagerUtil.Builder. It then creates a service and hands the call to excute, so every
 * decision happens later, inside onNext, after the method has returned. The methods share no
 * state. Replies keyed by "rc" count as success only on "0", and replies keyed by "code" only on
 * "200"; other codes, failed parses and network errors end with no visible action.
 */
package com.project.common.api;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.R;
import com.project.common.base.MyApplication;
import com.project.common.config.Constants;
import com.project.common.encryption.AESUtils;
import com.project.common.encryption.RSAUtil;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.ApplyJournalistObj;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.VolunteerEnterPopup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static entry points. The Context given to each call is captured by its
 * listener and used to build the HTTP manager and, in some branches, a toast or popup.
 */
public class CheckEnterStatus {
    /**
     * 个人志愿者认证
     *
     * @param isNeedProtocol true为需要协议
     */
    public static void checkPersonalVolunteer(final Context context, final boolean isNeedProtocol) {
        // volType "0" asks about the personal kind and matches the volType 0 extra sent on
        // approval. A failed put is only logged, so the request still goes out with whatever was
        // added.
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("volType", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener runs when the reply arrives, so the method returns before any navigation;
        // context and isNeedProtocol stay captured until then.
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        try {
                            // Both keys are read before rc is compared, so a reply without "data"
                            // throws here even when rc is not "0", and the catch below ends the
                            // callback silently.
                            String rc = object.getString("rc");
                            String data = object.getString("data");
                            if (TextUtils.equals(rc, "0")) {
                                // "data" holds JSON as a string, so it is parsed a second time to
                                // reach status.
                                JSONObject object1 = new JSONObject(data);
                                String status = object1.getString("status");
                                // For status "2" the center screen opens with the logged-in user's
                                // id from getUserInfo(), isVolunteer true, volType 0 and userType
                                // "8" as extras.
                                if ("2".equals(status)) {   //2--审核通过
                                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                            .withString("clientUserId", MyApplication.getInstance().getUserInfo().getUserid())
                                            .withBoolean("isVolunteer", true)
                                            .withInt("volType", 0)
                                            .withString("userType", "8")
                                            .navigation();
                                } else if ("1".equals(status)) {
                                    // Status "1" only shows a toast and does not navigate.
                                    ToastTool.showToast("你申请的志愿者正在审核中");
                                } else {
                                    // Every other status, including unknown values, opens the
                                    // protocol page only when the caller asked for it; with
                                    // isNeedProtocol false the call ends with no feedback.
                                    if(isNeedProtocol) {
                                        // Sends an empty url with type "personal_volunteer". The
                                        // page slides in from the bottom and the outgoing screen
                                        // has no exit animation (0).
                                        ARouter.getInstance().build("/common/ProtocolWebBrowser")
                                                .withString("url", "")
                                                .withString("type", "personal_volunteer")
                                                .withTransition(R.anim.slide_bottom_in, 0)
                                                .navigation();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures arrive in this empty callback, so a network error shows the user
                    // nothing.
                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create();
        // Uses createService, unlike checkAgentStatus and checkOpenStatus, which go through
        // createMSService.
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        // The request body is built from params and wrapped by HttpUtil.getRequestBody; excute
        // then runs the call and reports to the listener set above.
        httpManager.excute(service.checkVolunteer(HttpUtil.getRequestBody(params)));
    }

    /**
     * 机构志愿者认证
     */
    public static void checkOrganizeVolunteer(final Context context) {
        // Same lookup as checkPersonalVolunteer, but volType "1" asks about the organization kind.
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("volType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        try {
                            String rc = object.getString("rc");
                            String data = object.getString("data");
                            // On rc "0", "data" has already been read above; without it the
                            // JSONException is caught and nothing happens.
                            if (TextUtils.equals(rc, "0")) {
                                JSONObject object1 = new JSONObject(data);
                                String status = object1.getString("status");
                                // Unlike the personal variant, there is no protocol branch: any
                                // status other than "1" or "2" does nothing.
                                if ("2".equals(status)) {   //2--审核通过
                                    // volType 1 in the extras mirrors the "1" sent in the request.
                                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                            .withString("clientUserId", MyApplication.getInstance().getUserInfo().getUserid())
                                            .withBoolean("isVolunteer", true)
                                            .withInt("volType", 1)
                                            .withString("userType", "8")
                                            .navigation();
                                } else if ("1".equals(status)) {
                                    // Pending applications only get a toast.
                                    ToastTool.showToast("你申请的志愿者正在审核中");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Empty, so network errors are silent here too.
                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create();
        // Same endpoint as the other volunteer checks; only the volType in the body differs.
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        httpManager.excute(service.checkVolunteer(HttpUtil.getRequestBody(params)));
    }


    /**
     * 根据用户信息判断是否为志愿者
     */
    public static void checkIsVolunteerByUser(final Context context) {
        // volType is sent as an empty string rather than "0" or "1".
        JSONObject params = new JSONObject();
        try {
            params.put("token", MyApplication.getUserToken());
            params.put("volType", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        try {
                            String rc = object.getString("rc");
                            String data = object.getString("data");
                            if (TextUtils.equals(rc, "0")) {
                                JSONObject object1 = new JSONObject(data);
                                // A missing status throws and is caught below, so neither the
                                // popup nor the protocol page opens.
                                String status = object1.getString("status");
                                //1--已申请,待审核；2--已审核
                                if ("1".equals(status) || "2".equals(status)) {
                                    new VolunteerEnterPopup(context).show();
                                } else {
                                    // Empty url with type "volunteer", using the same bottom
                                    // slide-in transition as the other protocol launches.
                                    ARouter.getInstance().build("/common/ProtocolWebBrowser")
                                            .withString("url", "")
                                            .withString("type", "volunteer")
                                            .withTransition(R.anim.slide_bottom_in, 0)
                                            .navigation();
                                }
                            }
                        } catch (JSONException e) {
                            // Parse failures are only logged.
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored.
                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create();
        // Same checkVolunteer endpoint as the two methods above.
        NewsService service = HttpManagerUtil.createService(NewsService.class);
        // Like the others, this returns immediately; the outcome is visible only through the
        // listener's side effects.
        httpManager.excute(service.checkVolunteer(HttpUtil.getRequestBody(params)));
    }

    /**
     * 判断是否是信息员
     */
    public static void checkAgentStatus(final Context context) {
        // The body carries the user id and a per-call AES key; as a whole, it is encrypted with
        // the RSA public key before sending.
        JSONObject object = new JSONObject();
        // A fresh GUID for each call, kept final so the listener can decrypt this reply's mobile
        // field with the same value, passed twice to AESUtils.decrypt.
        final String aesKey = CommonAppUtil.getGUID();
        try {
            object.put("id", MyApplication.getUserId_2());
            object.put("aes", aesKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        try {
                            // This endpoint signals success with "code" "200" rather than "rc"
                            // "0"; a missing code throws and is caught below.
                            String code = object.getString("code");
                            if (TextUtils.equals(code, "200")) {
                                // The string returned by GsonTools.removeBeanInfo is mapped onto
                                // UserInfo.
                                String data = GsonTools.removeBeanInfo(object);
                                UserInfo userInfo = GsonTools.changeGsonToBean(data, UserInfo.class);
                                // The mobile must be decrypted before the completeness check
                                // below, which requires it to be non-empty.
                                userInfo.setMobile(AESUtils.decrypt(userInfo.getMobile(),aesKey, aesKey));
                                // vipStatus "2" means under review and "1" means already applied;
                                // any other value, null included, is treated as not yet applied.
                                if("2".equals(userInfo.getVipStatus())) {
                                    ToastTool.showToast("你申请的信息员正在认证中");
                                }else if("1".equals(userInfo.getVipStatus())) {
                                    ToastTool.showToast("你已经申请了信息员");
                                }else {
                                    // All three of name, mobile and wxNickName must be non-empty
                                    // before the informant protocol page opens; if any is empty,
                                    // only a toast is shown.
                                    if (!CommonAppUtil.isEmpty(userInfo.getName())&&!CommonAppUtil.isEmpty(userInfo.getMobile())&&!CommonAppUtil.isEmpty(userInfo.getWxNickName())) {
                                        // Unlike most protocol launches here, this one passes a
                                        // real url from Constants.INTELLIGENCE_PROTOCOL with type
                                        // "agent".
                                        ARouter.getInstance().build("/common/ProtocolWebBrowser")
                                                .withString("url", Constants.INTELLIGENCE_PROTOCOL)
                                                .withString("type", "agent")
                                                .withTransition(R.anim.slide_bottom_in, 0)
                                                .navigation();
                                    } else {
                                        // Shown when any one of the three profile fields is empty.
                                        ToastTool.showToast("个人资料填写完整才能进行申请");
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored.
                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create();
        // getRequestBody output goes through RSAUtil.encryptByPublicKey before reaching
        // getUserInformation on the createMSService service.
        httpManager.excute(HttpManagerUtil.createMSService(UserService.class)
                .getUserInformation(RSAUtil.encryptByPublicKey(HttpUtil.getRequestBody(object))));

    }

    /**
     * 判断纵观号入驻状态
     */
    public static void checkOpenStatus(final Context context) {
        // When the user is not logged in, nothing happens: no request and no message.
        if (CommonAppUtil.isLogin()) {
            JSONObject object = new JSONObject();
            try {
                // Only the user id from getUserId_2 is sent; no token is sent, unlike the
                // token-based checks.
                object.put("userId", MyApplication.getUserId_2());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject object, String msg) {
                            // code stays null when the key is missing, so the "200" test below
                            // fails and the callback ends silently.
                            String code = null;
                            try {
                                code = object.getString("code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Success is "200" here, as in checkAgentStatus.
                            if ("200".equals(code)) {
                                try {
                                    String data = object.getString("data");
                                    JSONObject dataObj = new JSONObject(data);
                                    String status = dataObj.getString("status");
                                    // Status "0" means under review and shows a custom toast
                                    // instead of a ToastTool message.
                                    if ("0".equals(status)) {
                                        // The toast is created with the caller's context while its
                                        // view is inflated from the application context.
                                        Toast toast = new Toast(context);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        // Anchors the toast to the bottom, offset upward by 60 dp
                                        // converted to pixels for the device density.
                                        toast.setGravity(Gravity.BOTTOM, 0, CommonAppUtil.dip2px(MyApplication.getInstance(), 60));
                                        // Inflated with a null parent, so layout_toast_body's root
                                        // layout params are not applied from a parent.
                                        View toastView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_toast_body, null);
                                        TextView textView = toastView.findViewById(R.id.tv_toast);
                                        textView.setText("您入驻的纵观号正在审核中，请耐心等待~");
                                        toast.setView(toastView);
                                        toast.show();

                                    } else if ("1".equals(status)) {
                                        // Status "1" is approved: the center screen opens with
                                        // userType "16" and the id from getUserId_2, not
                                        // getUserInfo().getUserid() as in the volunteer branches.
                                        ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                                .withString("clientUserId", MyApplication.getUserId_2())
                                                .withString("userType", "16")
                                                .navigation();
                                    } else {
                                        // Any other status needs a bound phone; an empty mobile
                                        // and the literal text "null" are both rejected.
                                        String mobile = MyApplication.getUserMobile();
                                        if (!TextUtils.isEmpty(mobile) && !"null".equals(mobile)) {
                                            // Opens the subscription protocol page at a fixed url
                                            // with type "subscribe".
                                            ARouter.getInstance().build("/common/ProtocolWebBrowser").withString("url", "http://static.example/protocol/regulationkk.html").withString("type", "subscribe")
                                                    .withTransition(R.anim.slide_bottom_in, 0)
                                                    .navigation();
                                        } else {
                                            // Shown instead of the protocol page when no phone is
                                            // bound.
                                            ToastTool.showToast("请先绑定手机号");
                                        }

                                    }
                                } catch (JSONException e) {
                                    // If data or status cannot be parsed, the same phone check and
                                    // protocol launch as the unknown-status branch run, so a
                                    // malformed reply behaves like not yet applied.
                                    e.printStackTrace();
                                    String mobile = MyApplication.getUserMobile();
                                    if (!TextUtils.isEmpty(mobile) && !"null".equals(mobile)) {
                                        ARouter.getInstance().build("/common/ProtocolWebBrowser").withString("url", "http://static.example/protocol/regulationkk.html").withString("type", "subscribe")
                                                .withTransition(R.anim.slide_bottom_in, 0)
                                                .navigation();
                                    } else {
                                        ToastTool.showToast("请先绑定手机号");
                                    }
                                }
                            }
                        }

                        // Both error callbacks, this one and the one on setOnErrorListener, are
                        // empty, so failures are silent.
                        @Override
                        public void onError(Exception e, String msg) {

                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        // Registered separately through setOnErrorListener; also empty.
                        @Override
                        public void onError(Exception e, String msg) {

                        }
                    })
                    .create();
            // Uses createMSService, like checkAgentStatus.
            News2Service news2Service = HttpManagerUtil.createMSService(News2Service.class);
            httpManagerUtil.excute(news2Service.checkSubscribeAccount(HttpUtil.getRequestBody(object)));
        }
    }

    /**
     * 判断匹配是否注册
     */
    public static void checkBlindStatus(final Context context) {
        // Only the token is sent to ask whether the user is registered for matching.
        JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            object.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        String rc = null;
                        try {
                            // A missing rc leaves it null, so the "0" test fails and nothing
                            // happens.
                            rc = object.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if ("0".equals(rc)) {
                            try {
                                String data = object.getString("data");
                                JSONObject dataObj = new JSONObject(data);
                                // status is read as an int, unlike the string statuses elsewhere;
                                // a non-numeric value throws and is caught below.
                                int status = dataObj.getInt("status");
                                // Status 1 means submitted and pending, shown with the same custom
                                // bottom toast as checkOpenStatus.
                                if (status == 1){
                                    Toast toast = new Toast(context);
                                    toast.setDuration(Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.BOTTOM, 0, CommonAppUtil.dip2px(MyApplication.getInstance(), 60));
                                    View toastView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_toast_body, null);
                                    TextView textView = toastView.findViewById(R.id.tv_toast);
                                    textView.setText("您的资料已提交审核，请耐心等待");
                                    toast.setView(toastView);
                                    toast.show();
                                } else if (status != 2){
                                    ARouter.getInstance().build("/common/ProtocolWebBrowser").withString("url", "").withString("type", "match")
                                            .withTransition(R.anim.slide_bottom_in, 0)
                                            .navigation();

                                }

                            } catch (JSONException e) {
                                // Parse failures only log.
                                e.printStackTrace();
                            }
                        }
                    }

                    // Network errors are ignored.
                    @Override
                    public void onError(Exception e, String msg) {
                    }
                })
                .create();
        NewsService newsService = HttpManagerUtil.createService(NewsService.class);
        // Calls checkLoveRegFlag with the token body.
        httpManagerUtil.excute(newsService.checkLoveRegFlag(HttpUtil.getRequestBody(object)));

    }

    /**
     * 申请媒体记者
     */
    public static void getJournalData(final Context context) {
        // type "1" asks for journalist data; getExpertData sends "2" to the same
        // applyTojournalistInfo endpoint.
        JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            object.put("token", token);
            object.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        String rc = null;
                        try {
                            rc = object.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // TextUtils.equals tolerates the null rc left by a failed read.
                        if (TextUtils.equals(rc, "0")) {
                            String data = GsonTools.removeBeanInfo(object);
                            // An empty payload ends the callback with no navigation.
                            if (!CommonAppUtil.isEmpty(data)) {
                                ApplyJournalistObj obj = GsonTools.changeGsonToBean(data, ApplyJournalistObj.class);
                                // A null object or an empty reporterName opens the journalist
                                // protocol page; otherwise JournalEnterActivity opens with type
                                // "3".
                                if (obj == null || TextUtils.isEmpty(obj.getReporterName())) {
                                    ARouter.getInstance().build("/common/ProtocolWebBrowser").withString("url", Constants.JOURNALIST_PROTOCOL).withString("type", "journalist").withTransition(R.anim.slide_bottom_in, 0).navigation();
                                } else {
                                    ARouter.getInstance().build("/module_home/JournalEnterActivity").withString("type", "3").navigation();
                                }
                            }
                        }
                    }

                    // Network errors are ignored.
                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create();
        NewsService newsService = HttpManagerUtil.createService(NewsService.class);
        // Same endpoint as getExpertData; only the type field differs.
        httpManagerUtil.excute(newsService.applyTojournalistInfo(HttpUtil.getRequestBody(object)));

    }

    /**
     * 申请专栏作者
     */
    public static void getExpertData(final Context context) {
        // type "2" asks for column-writer data from the endpoint getJournalData uses.
        JSONObject object = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            object.put("token", token);
            object.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String msg) {
                        String rc = null;
                        try {
                            rc = object.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Same rc handling as getJournalData.
                        if (TextUtils.equals(rc, "0")) {
                            String data = GsonTools.removeBeanInfo(object);
                            if (!CommonAppUtil.isEmpty(data)) {
                                // The reply is mapped onto ApplyJournalistObj, the class
                                // getJournalData uses.
                                ApplyJournalistObj obj = GsonTools.changeGsonToBean(data, ApplyJournalistObj.class);
                                // A null object or an empty reporterName opens the "expert"
                                // protocol page with an empty url; otherwise JournalEnterActivity
                                // opens with type "4".
                                if (obj == null || TextUtils.isEmpty(obj.getReporterName())) {
                                    ARouter.getInstance().build("/common/ProtocolWebBrowser").withString("url", "").withString("type", "expert").withTransition(R.anim.slide_bottom_in, 0).navigation();
                                } else {
                                    ARouter.getInstance().build("/module_home/JournalEnterActivity").withString("type", "4").navigation();
                                }
                            }
                        }
                    }

                    // Network errors are ignored.
                    @Override
                    public void onError(Exception e, String msg) {

                    }
                })
                .create();
        // Built the same way as in getJournalData.
        NewsService newsService = HttpManagerUtil.createService(NewsService.class);
        httpManagerUtil.excute(newsService.applyTojournalistInfo(HttpUtil.getRequestBody(object)));

    }
}
