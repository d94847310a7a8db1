/*
 * Fetches the service version and the hot word list in parallel as soon as it is constructed, and
 * merges both into one HeaderResource. Each GET callback pushes its parsed result, or an error
 * built from its message and code, into its own BehaviorProcessor. zipWith pairs one value from
 * each, so the merged item appears only when both have arrived. Because the processors keep their
 * latest value, a caller who subscribes to query() after the responses come back still gets the
 * merged item. disposable() completes both processors and drops them, after which late callbacks
 * emit nothing.
 */
package com.core.lib_common.utils;

import com.core.lib_common.bean.init.HeaderResource;
import com.core.lib_common.bean.init.HotWordListBean;
import com.core.lib_common.network.IgnoreProGuard;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.network.compatible.APICallBack;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/***
 * 并发请求服务版本与热词，合并结果
 */

public class QueryHeaderResource {

    private static String TAG = "QueryHeaderResource";
    /**
     * Built once in the constructor and handed out unchanged by query().
     */
    private Flowable<HeaderResource> mFlowable;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Holds the latest version response and replays it to each new subscriber of the zipped
     * stream.
     */
    private BehaviorProcessor<QueryServiceStateResponse> mServiceStateResponseBehaviorProcessor;
    private BehaviorProcessor<QueryHotWordResponse> mHotWordResponseBehaviorProcessor;

    public QueryHeaderResource() {
        mServiceStateResponseBehaviorProcessor = BehaviorProcessor.create();
        mServiceStateResponseBehaviorProcessor.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        mHotWordResponseBehaviorProcessor = BehaviorProcessor.create();
        mHotWordResponseBehaviorProcessor.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        APIGetTask<QueryServiceStateResponse> serviceStateApiTask = new APIGetTask<QueryServiceStateResponse>(new APICallBack<QueryServiceStateResponse>() {
            @Override
            public void onSuccess(QueryServiceStateResponse result) {
                // A null result emits nothing, so the zip never produces an item for this request.
                if (result != null && mServiceStateResponseBehaviorProcessor != null) {
                    mServiceStateResponseBehaviorProcessor.onNext(result);
                }
            }

            @Override
            public void onError(String e1, int errorCode) {
                super.onError(e1, errorCode);
                // The error message joins text and code, e.g. "timeout" with 504 gives
                // "timeout:504", and the error ends the zipped stream for its subscribers.
                StringBuilder b = new StringBuilder();
                b.append(e1).append(":").append(errorCode);
                if (mServiceStateResponseBehaviorProcessor != null) {
                    mServiceStateResponseBehaviorProcessor.onError(new Exception(b.toString()));
                }
            }
        }) {
            @Override
            public String getApi() { return "/api/web_link/version"; }

            @Override
            public void onSetupParams(Object... args) {
            }
        };
        // The request starts here in the constructor, not when query() is subscribed.
        serviceStateApiTask.exe();

        APIGetTask<QueryHotWordResponse> hotWordApiTask = new APIGetTask<QueryHotWordResponse>(new APICallBack<QueryHotWordResponse>() {
            @Override
            public void onSuccess(QueryHotWordResponse result) {
                if (result != null && mHotWordResponseBehaviorProcessor != null) {
                    mHotWordResponseBehaviorProcessor.onNext(result);
                }
            }

            @Override
            public void onError(String e1, int errorCode) {
                super.onError(e1, errorCode);
                StringBuilder b = new StringBuilder();
                b.append(e1).append(":").append(errorCode);
                if (mHotWordResponseBehaviorProcessor != null) {
                    mHotWordResponseBehaviorProcessor.onError(new Exception(b.toString()));
                }
            }
        }) {
            @Override
            public String getApi() { return "/api/hot_word/list"; }

            @Override
            public void onSetupParams(Object... args) {
            }
        };
        hotWordApiTask.exe();

        // Pairs items by arrival order: the first version with the first hot word list, and so on.
        mFlowable = mServiceStateResponseBehaviorProcessor.zipWith(mHotWordResponseBehaviorProcessor, (v1, v2) -> {
            HeaderResource resource = new HeaderResource();
            // version keeps its default of 0 when the response does not set it.
            resource.serviceVersion = v1.version;

            resource.hot_word_list = v2.hot_word_list;

            return resource;
        });

    }

    public void disposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Completing both processors ends any active zipped subscription.
        if (mServiceStateResponseBehaviorProcessor != null) {
            mServiceStateResponseBehaviorProcessor.onComplete();
        }
        if (mHotWordResponseBehaviorProcessor != null) {
            mHotWordResponseBehaviorProcessor.onComplete();
        }

        // Nulling the fields makes the null checks in the callbacks skip any response that arrives
        // after disposal.
        mServiceStateResponseBehaviorProcessor = null;
        mHotWordResponseBehaviorProcessor = null;
    }

    /**
     * Each subscription to the returned Flowable subscribes to both processors again and gets
     * their replayed latest values.
     */
    public Flowable<HeaderResource> query() {
        return mFlowable;
    }

    public static class QueryServiceStateResponse implements IgnoreProGuard {
        public long version = 0;
    }
    public static class QueryHotWordResponse implements IgnoreProGuard{
        public List<HotWordListBean> hot_word_list;
    }


}
