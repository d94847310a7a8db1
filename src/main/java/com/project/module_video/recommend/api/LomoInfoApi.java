/*
 * Wraps two fixed-page network requests as RxJava 1 Observables, each of which emits one list of
 * beans and then completes. Each call builds a JSON body and hands it to an HttpManagerUtil
 * request bound to the given activity. It then relays the reply to the subscriber: a "200" code
 * yields a parsed list, possibly empty, and any other code or a transport error yields onError.
 * The work sits inside Observable.create, so the request runs again on every subscription. One
 * lazily created instance is shared through getInstance.
 */
package com.project.module_video.recommend.api;

import android.text.TextUtils;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.module_video.recommend.bean.AlbumHotBean;
import com.project.module_video.recommend.bean.AlbumListBean;
import com.qw.soul.permission.SoulPermission;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class LomoInfoApi {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private volatile static LomoInfoApi instance;
    public static LomoInfoApi getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (SoulPermission.class) {
                if (instance == null) {
                    instance = new LomoInfoApi();
                }
            }
        }
        return instance;
    }

    /**
     * 看点列表
     *
     * @param ctx 上下文
     * @return Observable<List<AlbumListBean>>
     */
    public Observable<List<AlbumListBean>> albumList(final RxAppCompatActivity ctx) {
        // Nothing is sent until something subscribes, and each subscriber triggers its own
        // request.
        return Observable.create(new Observable.OnSubscribe<List<AlbumListBean>>() {
            @Override
            public void call(final Subscriber<? super List<AlbumListBean>> subscriber) {
                JSONObject json = new JSONObject();
                try {
                    // Always asks for page 1 with 20 items, both sent as strings. No parameter
                    // lets a caller choose another page.
                    json.put("pageno", "1");
                    json.put("pagesize", "20");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The builder receives the activity, so the request is tied to that activity.
                new HttpManagerUtil.Builder(ctx)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject result, String resultStr) {
                                List<AlbumListBean> list = new ArrayList<>();
                                // Starts empty so that a reply without a "code" field falls
                                // through to the error branch instead of escaping as an exception.
                                String code = "";
                                try {
                                    code = result.getString("code");
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                // Only the exact string "200" counts as success. For example,
                                // "500" or a missing code emits a bare new Exception() with no
                                // message.
                                if (TextUtils.equals(code, "200")) {
                                    String removeBean = GsonTools.removeBeanInfo(result);
                                    // An empty string or "[]" skips parsing, and the subscriber
                                    // still gets the empty list created above. On success a
                                    // subscriber therefore always sees exactly one onNext before
                                    // onCompleted.
                                    if (!CommonAppUtil.isEmpty(removeBean) && !removeBean.equals("[]")) {
                                        list = GsonTools.changeGsonToList(removeBean, AlbumListBean.class);
                                        subscriber.onNext(list);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onNext(list);
                                        subscriber.onCompleted();
                                    }
                                } else {
                                    subscriber.onError(new Exception());
                                }
                            }

                            @Override
                            public void onError(Exception e, String msg) {

                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                // Transport failures reach the subscriber here, carrying the
                                // original exception.
                                subscriber.onError(e);
                            }
                        })
                        .create()
                        .excute(HttpManagerUtil.createMSService(News2Service.class).albumList(HttpUtil.getRequestBody(json)));
            }
        });
    }

    /**
     * 视频列表
     *
     * @param ctx 上下文
     * @return Observable
     */
    public Observable<List<AlbumHotBean>> requestVideoByAlbum(final RxAppCompatActivity ctx) {
        return Observable.create(new Observable.OnSubscribe<List<AlbumHotBean>>() {
            @Override
            public void call(final Subscriber<? super List<AlbumHotBean>> subscriber) {
                JSONObject json = new JSONObject();
                try {
                    // Always asks for page 1 with 10 items.
                    json.put("pageno", "1");
                    json.put("pagesize", "10");
                    // Both "last record" fields are sent as "-1" on every call, so the request
                    // never continues from an earlier record.
                    json.put("lastRecordsId", "-1");
                    json.put("lastRecordTimestamp", "-1");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(ctx)
                        .setOnNextListener(new HttpOnNextListener() {
                            @Override
                            public void onNext(JSONObject result, String resultStr) {
                                List<AlbumHotBean> list = new ArrayList<>();
                                String code = "";
                                try {
                                    code = result.getString("code");
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                // Uses the same success test as albumList: only the string "200"
                                // passes, and anything else ends in onError.
                                if (TextUtils.equals(code, "200")) {
                                    String removeBean = GsonTools.removeBeanInfo(result);
                                    // As in albumList, an empty or "[]" payload still emits an
                                    // empty list and then completes.
                                    if(!CommonAppUtil.isEmpty(removeBean) && !removeBean.equals("[]")){
                                        list = GsonTools.changeGsonToList(removeBean, AlbumHotBean.class);
                                        subscriber.onNext(list);
                                        subscriber.onCompleted();
                                    } else {
                                        subscriber.onNext(list);
                                        subscriber.onCompleted();
                                    }
                                }else {
                                    subscriber.onError(new Exception());
                                }
                            }

                            @Override
                            public void onError(Exception e, String msg) {

                            }
                        })
                        .setOnErrorListener(new HttpOnErrorListener() {
                            @Override
                            public void onError(Exception e, String msg) {
                                // Network-level failures are passed through unchanged.
                                subscriber.onError(e);
                            }
                        })
                        .create()
                        .excute(HttpManagerUtil.createMSService(News2Service.class).infoVideolist(HttpUtil.getRequestBody(json)));
            }
        });
    }
}
