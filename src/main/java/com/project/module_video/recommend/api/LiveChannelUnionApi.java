/*
 * Wraps three requests for one live channel as RxJava 1 Observables: advance notices, live
 * broadcasts and replays. Each method builds a JSON paging body and sends it through a
 * HttpManagerUtil built on the given activity with the matching News2Service call. The reply is
 * turned into a LiveObj list. A reply with code "200" emits the parsed list and completes, and any
 * other code emits null and completes. A reply without a readable code field reports the
 * JSONException and then tries to toast the server message.
 */
package com.project.module_video.recommend.api;

import android.text.TextUtils;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.LiveObj;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Live Channel Union Api
 *
 */
public class LiveChannelUnionApi {

    /**
     * Created on the first getInstance call and then reused; the class keeps no per-request state,
     * so one instance serves every caller.
     */
    private static LiveChannelUnionApi instance;
    public static LiveChannelUnionApi getInstance() {
        if (instance == null) {
            instance = new LiveChannelUnionApi();
        }
        return instance;
    }

    /**
     * 预告列表
     *
     * @param ctx 上下文
     * @return Observable
     */
    public Observable<List<LiveObj>> getAdvanceList(final RxAppCompatActivity ctx) {
        // Observable.create is lazy: nothing is sent until subscription, and each new subscription
        // sends its own request.
        return Observable.create(new Observable.OnSubscribe<List<LiveObj>>() {
            @Override
            public void call(final Subscriber<? super List<LiveObj>> subscriber) {
                // The body asks for page 1 with up to 100 entries for the fixed channelid; every
                // value is sent as a string.
                JSONObject json = new JSONObject();
                try {
                    json.put("channelid", "1432");
                    json.put("pageno", "1");
                    json.put("pagesize", "100");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(ctx)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject result, String resultStr) {
                                // Stays null unless the code is "200", so a non-200 reply reaches
                                // subscribers as onNext(null) followed by onCompleted, not as an
                                // error; callers must check for null.
                                List<LiveObj> list = null;
                                try {
                                    if (TextUtils.equals(result.getString("code"), "200")) {
                                        // The payload string returned by GsonTools.removeBeanInfo
                                        // is parsed by Gson into LiveObj items.
                                        String removeBean = GsonTools.removeBeanInfo(result);
                                        list = GsonTools.changeGsonToList(removeBean, LiveObj.class);
                                    }
                                    subscriber.onNext(list);
                                    subscriber.onCompleted();
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                    subscriber.onError(ex);
                                    try {
                                        ToastTool.showToast(result.getString("message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Exception e, String msg) {
                                // This failure path both forwards the exception and shows a fixed
                                // network-unavailable toast.
                                subscriber.onError(e);
                                ToastTool.showToast("网络连接不可用");
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                subscriber.onError(e);
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                subscriber.onError(e);
                            }
                        })
                        .create()
                        .excute(HttpManagerUtil.createMSService(News2Service.class)
                                .getAdvanceList(HttpUtil.getRequestBody(json)));
            }
        });
    }

    /**
     * 直播列表
     *
     * @param ctx 上下文
     * @return Observable
     */
    public Observable<List<LiveObj>> getLiveList(final RxAppCompatActivity ctx) {
        // Same flow and body as getAdvanceList, but sent to the getLiveList endpoint. Reply
        // handling is identical, so a non-200 code again emits null.
        return Observable.create(new Observable.OnSubscribe<List<LiveObj>>() {
            @Override
            public void call(final Subscriber<? super List<LiveObj>> subscriber) {
                JSONObject json = new JSONObject();
                try {
                    json.put("channelid", "1432");
                    json.put("pageno", "1");
                    json.put("pagesize", "100");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(ctx)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject result, String resultStr) {
                                List<LiveObj> list = null;
                                try {
                                    if (TextUtils.equals(result.getString("code"), "200")) {
                                        String removeBean = GsonTools.removeBeanInfo(result);
                                        list = GsonTools.changeGsonToList(removeBean, LiveObj.class);
                                    }
                                    // Emitted even when list is null, so the stream completes
                                    // normally on a non-200 code.
                                    subscriber.onNext(list);
                                    subscriber.onCompleted();
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                    subscriber.onError(ex);
                                    try {
                                        ToastTool.showToast(result.getString("message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Exception e, String msg) {
                                subscriber.onError(e);
                                // Network-level failures show the same fixed toast as the other
                                // two methods.
                                ToastTool.showToast("网络连接不可用");
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                subscriber.onError(e);
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                subscriber.onError(e);
                            }
                        })
                        .create()
                        .excute(HttpManagerUtil.createMSService(News2Service.class)
                                .getLiveList(HttpUtil.getRequestBody(json)));
            }
        });
    }

    /**
     * 回看列表
     *
     * @param ctx 上下文
     * @return Observable
     */
    public Observable<List<LiveObj>> getReviewList(final RxAppCompatActivity ctx) {
        // Same flow as the other two methods, but the request goes to getReviewList and asks for
        // fewer entries.
        return Observable.create(new Observable.OnSubscribe<List<LiveObj>>() {
            @Override
            public void call(final Subscriber<? super List<LiveObj>> subscriber) {
                JSONObject json = new JSONObject();
                try {
                    json.put("channelid", "1432");
                    json.put("pageno", "1");
                    // A smaller page than the advance and live lists, which ask for 100.
                    json.put("pagesize", "20");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(ctx)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject result, String resultStr) {
                                List<LiveObj> list = null;
                                try {
                                    if (TextUtils.equals(result.getString("code"), "200")) {
                                        String removeBean = GsonTools.removeBeanInfo(result);
                                        list = GsonTools.changeGsonToList(removeBean, LiveObj.class);
                                    }
                                    // As in the other methods, a non-200 reply still completes
                                    // normally with a null list.
                                    subscriber.onNext(list);
                                    subscriber.onCompleted();
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                    subscriber.onError(ex);
                                    try {
                                        ToastTool.showToast(result.getString("message"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onError(Exception e, String msg) {
                                subscriber.onError(e);
                                ToastTool.showToast("网络连接不可用");
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                subscriber.onError(e);
                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                subscriber.onError(e);
                            }
                        })
                        .create()
                        .excute(HttpManagerUtil.createMSService(News2Service.class)
                                .getReviewList(HttpUtil.getRequestBody(json)));
            }
        });
    }
}
