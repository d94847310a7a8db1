/*
 * Builds Observables that fetch one intelligence post's detail and the first page of its comments
 * from InfomationService. Nothing happens until subscription: then each Observable builds its JSON
 * request body, hands the service call to an HttpManagerUtil bound to the given activity, and
 * passes the listener's JSON response to the subscriber as a parsed bean or list. A non-zero rc
 * gives a null item followed by completion, not an error, so subscribers must accept null. A
 * malformed response or a transport failure goes to onError and shows a toast.
 */
package com.project.module_intelligence.utils;

import android.text.TextUtils;
import android.util.Log;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.CommentObjV7;
import com.project.common.obj.IntellObj;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class InfoPostDetailUtil {

    private static InfoPostDetailUtil instance;

    /**
     * Creates the shared instance on the first call and returns that same object afterwards; it
     * holds no per-request state, since every request lives inside the Observable it returns.
     */
    public static InfoPostDetailUtil getInstance() {
        if (instance == null) {
            instance = new InfoPostDetailUtil();
        }
        return instance;
    }


    /**
     * Each subscription sends a new request. infoId must be a decimal integer string, because
     * Integer.parseInt throws NumberFormatException, which the JSONException catch below does not
     * handle.
     */
    public Observable<IntellObj> getTopData(final String infoId, final RxAppCompatActivity activity) {

        return Observable.create(new Observable.OnSubscribe<IntellObj>() {
            @Override
            public void call(final Subscriber<? super IntellObj> subscriber) {


                JSONObject jsonObject = new JSONObject();

                try {
                    jsonObject.put("innerId", Integer.parseInt(infoId));
                    jsonObject.put("token", MyApplication.getUserToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The listener is the only path by which a result or failure reaches the
                // subscriber, so it must be set before the request is started below.
                final HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(activity).
                        setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject response, String operation) {

                                try {
                                    String rc = response.getString("rc");
                                    // data is read before rc is checked, so a response without a
                                    // data key goes to the catch and onError even when rc is not
                                    // "0".
                                    String result = response.getString("data");
                                    IntellObj items = null;
                                    // Only rc "0" is parsed; any other code, e.g. "1", emits
                                    // onNext(null) and then completes normally.
                                    if (TextUtils.equals(rc, "0")) {
                                        items = GsonTools.changeGsonToBean(result, IntellObj.class);
                                    }
                                    subscriber.onNext(items);
                                    subscriber.onCompleted();
                                } catch (JSONException e) {
                                    subscriber.onError(e);
                                    // After the error, the server's des text is shown if the
                                    // response has one; otherwise the failure is only logged.
                                    try {
                                        String s = response.getString("des");
                                        ToastTool.showToast(s);
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                    e.printStackTrace();

                                }
                            }

                            @Override
                            public void onError(Exception e, String operation) {
                                // Transport failures reach the subscriber unchanged, and the user
                                // sees a fixed network-unavailable message.
                                subscriber.onError(e);
                                ToastTool.showToast("网络连接不可用");
                            }
                        }).create();

                InfomationService httpService =
                        HttpManagerUtil.createService(InfomationService.class);
                Observable observable =
                        httpService.getIntellDetailInfo(HttpUtil.getRequestBody(jsonObject));
                httpManagerUtil.excute(observable);
            }
        });
    }

    /**
     * Same flow as getTopData, but the result is a list of comments and the request adds fixed
     * paging fields.
     */
    public Observable<List<CommentObjV7>> getCommentList(final String infoId, final RxAppCompatActivity activity) {
        return Observable.create(new Observable.OnSubscribe<List<CommentObjV7>>() {
            @Override
            public void call(final Subscriber<? super List<CommentObjV7>> subscriber) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("innerId", Integer.parseInt(infoId));
                    // Always page 1 with 15 entries, so any comments beyond the first 15 are not
                    // fetched by this method.
                    jsonObject.put("pageNo", 1);
                    jsonObject.put("pageSize", 15);
                    jsonObject.put("token", MyApplication.getUserToken());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                final HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(activity).
                        setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject response, String operation) {
                                Log.i("getCommentList", "response: " + response);


                                try {
                                    String rc = response.getString("rc");
                                    String result = GsonTools.removeServerInfo(response, "commentlist");
                                    List<CommentObjV7> items = null;
                                    // A null result or the literal "[]" leaves items null, so an
                                    // empty comment list arrives as null and not as an empty List.
                                    if (TextUtils.equals(rc, "0") && result != null && !result.equals("[]")) {
                                        items = GsonTools.changeGsonToList(result, CommentObjV7.class);
                                    }
                                    subscriber.onNext(items);
                                    subscriber.onCompleted();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    subscriber.onError(e);
                                    try {
                                        String s = response.getString("des");
                                        ToastTool.showToast(s);
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }

                                }
                            }

                            @Override
                            public void onError(Exception e, String operation) {
                                subscriber.onError(e);
                                ToastTool.showToast("网络连接不可用");
                            }
                        }).create();

                InfomationService httpService =
                        HttpManagerUtil.createService(InfomationService.class);
                Observable observable =
                        httpService.getIntellCommentListInfo(HttpUtil.getRequestBody(jsonObject));
                httpManagerUtil.excute(observable);
            }
        });
    }
}
