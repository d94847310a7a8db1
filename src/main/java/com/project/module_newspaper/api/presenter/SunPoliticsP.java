/*
 * Presenter for a paged post feed that switches between a newest-posts list and an all-posts list.
 * loadData resets to page 1 and zips a collect request with the first list page, routing the list
 * response through the shared observer, which parses it into datas and hands the collect bean and
 * list to the view once the stream ends. changeTypeData and loadMore instead send single requests
 * through getNewestList or getAllMessageList, which report the list together with the page number
 * captured at send time. Every request reads the shared pageNum, and a failed later page lowers it
 * again so a retry asks for the same page.
 */
package com.project.module_newspaper.api.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.YglzService;
import com.project.common.http.util.HttpUtil;
import com.project.common.mvp.presenter.BasePresenter;
import com.project.common.utils.GsonTools;
import com.project.module_newspaper.api.contract.SunPoliticsContract;
import com.project.module_newspaper.data.YglzCollectBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class SunPoliticsP extends BasePresenter<SunPoliticsContract.View> implements SunPoliticsContract.Presenter{
    /**
     * Current page, starting at 1; loadData and changeTypeData reset it, loadMore advances it
     * before the request reads it, and rollBackPage lowers it after a failed later page.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private Context context;

    /**
     * Last parsed collect data; it starts as an empty bean and is replaced only when a collect
     * response body is non-empty, so a failed collect request leaves the previous value for the
     * view.
     */
    private YglzCollectBean mCollectBean = new YglzCollectBean();
    /**
     * List delivered by loadData; the shared observer replaces it only when the list body is
     * non-empty, so on failure or an empty body the view receives the previous list again.
     */
    List<YglzNewestBean> datas = new ArrayList<>();


    public SunPoliticsP(Context context) {
        this.context = context;
    }

    /**
     * Holds the subscription from the latest loadData call; each call overwrites it.
     */
    protected Subscription subscription;

    /**
     * Requests the collect data and the first page together, then delivers both in one
     * setNewestData call when the zipped stream completes. On failure, the collect and newest-list
     * sources emit an empty object and complete, so the pair still reaches onNext.
     * getAllList signals onError instead, which ends the stream in observer.onError, where the view
     * receives the current bean and list.
     */
    @Override
    public void loadData() {
        // Reset before the zipped sources are built, because getNewestMessageList and getAllList
        // read pageNum only when the stream is subscribed.
        pageNum = 1;

        // The collect response is parsed here; the list response is passed on to the observer
        Observable<JSONObject> observable = Observable.zip(getDataCollect(), mType == 1?getNewestMessageList():getAllList(), new Func2<JSONObject, JSONObject, JSONObject>() {
            @Override
            public JSONObject call(JSONObject jsonObject, JSONObject jsonObject2) {
                String temp = GsonTools.removeBeanInfo(jsonObject);
                if (!TextUtils.isEmpty(temp)) {
                    mCollectBean = GsonTools.changeGsonToBean(temp, YglzCollectBean.class);
                }
                Log.e("SunPoliticsP","call------------------>call " + (TextUtils.isEmpty(temp)));
                return jsonObject2;
            }
        });
        // Both requests start on an io thread when subscribed, and the observer callbacks, which
        // touch mView, run on the Android main thread.
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Wraps the collect request as an Observable whose three callbacks each emit one JSONObject
     * and then complete: the response on success, an empty object on either error path, so this
     * side of the zip in loadData does not fail.
     */
    private Observable<JSONObject> getDataCollect() {
        pageNum = 1;
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                // The collect request is sent with an empty body; no paging fields are added.
                JSONObject object = new JSONObject();

                new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String tag) {
                        Log.e("SunPoliticsP","getDataCollect------------------>onNext");
                        subscriber.onNext(object);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        subscriber.onNext(new JSONObject());
                        Log.e("SunPoliticsP","getDataCollect------------------>onError");
                        subscriber.onCompleted();
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String tag) {
                        subscriber.onNext(new JSONObject());
                        Log.e("SunPoliticsP","getDataCollect------------------>onError");
                        subscriber.onCompleted();
                    }
                })
                        .create()
                        .excute(HttpManagerUtil.createZLService(YglzService.class).getDataCollect(HttpUtil.getRequestBody(object)));
            }
        });
    }

    /**
     * Same pattern as getDataCollect for the newest-posts list: it sends pageNum and pageSize as
     * read at subscribe time, and turns errors into an empty object so the zipped stream still
     * completes.
     */
    private Observable<JSONObject> getNewestMessageList() {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                JSONObject object = new JSONObject();
                try {
                    object.put("pageNum",pageNum);
                    object.put("pageSize",pageSize);
                } catch (Exception ignored) {

                }
                new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String tag) {
                        Log.e("SunPoliticsP","getNewestMessageList------------------>onNext");
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        subscriber.onNext(new JSONObject());
                        Log.e("SunPoliticsP","getNewestMessageList------------------>onError");
                        subscriber.onCompleted();
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String tag) {
                        subscriber.onNext(new JSONObject());
                        Log.e("SunPoliticsP","getNewestMessageList------------------>onError");
                        subscriber.onCompleted();
                    }
                })
                        .create()
                        .excute(HttpManagerUtil.createZLService(YglzService.class).getNewestMessageList(HttpUtil.getRequestBody(object)));
            }
        });
    }

    /**
     * Observable for the all-posts list, built like getNewestMessageList except that its error
     * callbacks pass the exception to subscriber.onError instead of emitting an empty object.
     */
    public Observable<JSONObject> getAllList() {
        return Observable.create(new Observable.OnSubscribe<JSONObject>() {
            @Override
            public void call(final Subscriber<? super JSONObject> subscriber) {
                JSONObject object = new JSONObject();
                try {
                    object.put("pageNum",pageNum);
                    object.put("pageSize",pageSize);
                } catch (Exception ignored) {

                }
                new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String tag) {
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        subscriber.onError(e);
                        subscriber.onCompleted();
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String tag) {
                        subscriber.onError(e);
                        subscriber.onCompleted();
                    }
                })
                        .create()
                        .excute(HttpManagerUtil.createZLService(YglzService.class).getAllMessageList(HttpUtil.getRequestBody(object)));
            }
        });
    }


    /**
     * Shared sink for loadData's zipped stream: onNext stores the parsed list, and onCompleted or
     * onError hands mCollectBean and datas to the view, skipped when no view is attached.
     */
    Observer<JSONObject> observer = new Observer<JSONObject>() {

        @Override
        public void onCompleted() {
            if(mView == null)return;
            mView.setNewestData(mCollectBean, datas);
            Log.e("SunPoliticsP","------------------>onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            // Errors are logged, and the view receives the current bean and list.
            Log.e("SunPoliticsP","------------------>onError");
            if(mView == null)return;
            mView.setNewestData(mCollectBean, datas);
        }

        @Override
        public void onNext(JSONObject jsonObject) {
            String temp = GsonTools.removeBeanInfo(jsonObject);
            Log.e("SunPoliticsP","------------------>onNext " + (TextUtils.isEmpty(temp)));
            if (!TextUtils.isEmpty(temp)) {
                datas  = GsonTools.changeGsonToList(temp, YglzNewestBean.class);
            }
        }
    };
    /**
     * Feed selector set by changeTypeData: 1 routes loads to the newest-posts requests, any other
     * value to the all-posts requests.
     */
    int mType = 1;//1 新帖 2. 全部

    /**
     * Fetches one page of newest posts at the current pageNum and passes it to setNewestData with
     * the page number. On failure of a later page, pageNum is rolled back so the next loadMore
     * asks for the same page again.
     */
    public void getNewestList(){
        // Captured before sending, so rollBackPage can tell whether pageNum has moved since this
        // request left.
        final int requestPage = pageNum;
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
        } catch (Exception ignored) {

        }

        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String tag) {
                String temp = GsonTools.removeBeanInfo(object);
                List<YglzNewestBean> datas  = GsonTools.changeGsonToList(temp, YglzNewestBean.class);
                if(mView == null)return;
                // The page number is the one captured when the request was sent.
                mView.setNewestData(datas,requestPage);
            }

            @Override
            public void onError(Exception e, String tag) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String tag) {
                // Only a request past the first page whose pageNum is still unchanged is stepped
                // back; see rollBackPage.
                rollBackPage(requestPage);
            }
        })
        .create()
        .excute(HttpManagerUtil.createZLService(YglzService.class).getNewestMessageList(HttpUtil.getRequestBody(object)));
    }


    /**
     * Lowers pageNum to the page before requestPage, but only when requestPage is past the first
     * page and pageNum still equals it, so a newer value from changeTypeData or another loadMore
     * is kept. Example: requestPage 3 with pageNum 3 gives pageNum 2 and the next loadMore asks
     * for page 3 again, while requestPage 3 with pageNum 1 after a reset leaves 1.
     */
    private void rollBackPage(int requestPage) {
        if (requestPage > 1 && pageNum == requestPage) {
            pageNum = requestPage - 1;
        }
    }

    /**
     * All-posts counterpart of getNewestList: same paging, page capture and rollback, but the
     * parsed list goes to setAllReplyData.
     */
    public void getAllMessageList(){
        final int requestPage = pageNum;
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
        } catch (Exception ignored) {

        }

        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String tag) {
                String temp = GsonTools.removeBeanInfo(object);
                List<YglzNewestBean> datas  = GsonTools.changeGsonToList(temp, YglzNewestBean.class);
                if(mView == null)return;
                mView.setAllReplyData(datas,requestPage);
            }

            @Override
            public void onError(Exception e, String tag) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String tag) {
                rollBackPage(requestPage);
            }
        })
                .create()
                .excute(HttpManagerUtil.createZLService(YglzService.class).getAllMessageList(HttpUtil.getRequestBody(object)));
    }

    @Override
    public void changeTypeData(int type) {
        mType = type;
        pageNum = 1;
        if(type == 1){
            getNewestList();
        }else {
            getAllMessageList();
        }
    }

    @Override
    public void loadMore() {
        // Incremented before the request so it reads the next page; a failed request undoes this
        // through rollBackPage.
        pageNum ++;

        if(mType == 1){
            getNewestList();
        }else {
            getAllMessageList();
        }
    }
}
