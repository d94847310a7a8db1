/*
 * Wraps two volunteer requests as RxJava 1 Observables: one fetches the occupation dictionary, the
 * other the group list. Each Observable builds a JSON body and sends it through HttpManagerUtil
 * bound to the given activity. On a reply whose rc equals "0", GsonTools turns the response into a
 * typed list. Nothing is sent until a subscriber subscribes, and every subscription sends its own
 * request. Failures reach the subscriber through onError and are also shown to the user as a
 * toast.
 */
package com.project.module_home.volunteerview.api;

import android.text.TextUtils;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.module_home.bean.VolunteerDictionaryObj;
import com.project.module_home.volunteerview.bean.GroupListObj;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class VolunteerDictionaryUnionApi {
    /**
     * Created lazily on the first getInstance call; the object holds no state of its own, so one
     * shared instance serves all callers.
     */
    private static VolunteerDictionaryUnionApi instance;

    public static VolunteerDictionaryUnionApi getInstance() {
        if (instance == null) {
            instance = new VolunteerDictionaryUnionApi();
        }
        return instance;
    }

    /**
     * 志愿者字典
     */
    public Observable<List<VolunteerDictionaryObj>> getDictionaryList(final RxAppCompatActivity activity) {
        return Observable.create(new Observable.OnSubscribe<List<VolunteerDictionaryObj>>() {
            @Override
            public void call(final Subscriber<? super List<VolunteerDictionaryObj>> subscriber) {
                JSONObject objbject = new JSONObject();
                try {
                    // The body carries a single type field set to occupation; a failed put is only
                    // logged and the request is still sent.
                    objbject.put("type", "occupation");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new HttpManagerUtil.Builder(activity).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String resultMsg) {
                        try {
                            List<VolunteerDictionaryObj> list = null;
                            // Any rc other than "0" leaves list null, yet onNext still runs, so
                            // subscribers receive null followed by onCompleted and must handle
                            // that case.
                            if (TextUtils.equals(response.getString("rc"), "0")) {
                                String jsonObject = GsonTools.removeBeanInfo(response);
                                list = GsonTools.changeGsonToList(jsonObject, VolunteerDictionaryObj.class);

                            }
                            subscriber.onNext(list);
                            subscriber.onCompleted();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                            try {
                                ToastTool.showToast(response.getString("des"));
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {
                        // Network or transport failures end the stream with the error and show a
                        // fixed toast, whatever resultMsg holds.
                        subscriber.onError(e);
                        ToastTool.showToast("网络连接不可用");
                    }
                }).create().excute(HttpManagerUtil.createService(NewsService.class).getVolunteerDictionary(HttpUtil.getRequestBody(objbject)));
            }
        });
    }

    /**
     * 分组列表
     */
    public Observable<List<GroupListObj>> getGroupList(final RxAppCompatActivity activity) {
        return Observable.create(new Observable.OnSubscribe<List<GroupListObj>>() {
            @Override
            public void call(final Subscriber<? super List<GroupListObj>> subscriber) {
                // The group list request is sent with an empty JSON body.
                JSONObject objbject = new JSONObject();
                new HttpManagerUtil.Builder(activity).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String resultMsg) {
                        try {
                            List<GroupListObj> list = null;
                            // Same handling as the dictionary call: a rc other than "0" yields a
                            // null list, and a missing rc yields onError plus a des toast.
                            if (TextUtils.equals(response.getString("rc"), "0")) {
                                String jsonObject = GsonTools.removeBeanInfo(response);
                                list = GsonTools.changeGsonToList(jsonObject, GroupListObj.class);

                            }
                            subscriber.onNext(list);
                            subscriber.onCompleted();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                            try {
                                ToastTool.showToast(response.getString("des"));
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String resultMsg) {
                        subscriber.onError(e);
                        ToastTool.showToast("网络连接不可用");
                    }
                }).create().excute(HttpManagerUtil.createService(NewsService.class).getGroupList(HttpUtil.getRequestBody(objbject)));
            }
        });
    }
}
