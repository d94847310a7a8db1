/*
 * Adapts the callback-based RankTask into a cold Observable. Each subscription serializes the
 * RankParams to JSON and starts a new task. The task callback turns success into onNext plus
 * onComplete, cancel into a bare onComplete, and failure into onError with a SailException. Every
 * callback checks isDisposed first, so results that arrive after the subscriber has gone are
 * dropped.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.RankParams;
import com.core.lib_common.bean.articlelist.RankResponse;
import com.core.lib_common.task.articlelist.RankTask;
import com.core.network.callback.ApiCallback;
import com.common.util.JsonUtils;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RankRemoteModel implements RankFlowContract.Model {
    @Override
    public Observable<RankResponse> fetchRank(final RankParams rankParams) {
        return Observable.create(new ObservableOnSubscribe<RankResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<RankResponse> emitter) throws Exception {
                // The params become a JSON string through JsonUtils and then an org.json
                // JSONObject. If that parse throws, Observable.create sends the exception to
                // onError.
                new RankTask(new ApiCallback<RankResponse>() {
                    @Override
                    public void onSuccess(RankResponse data) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isDisposed()) {
                            // A cancelled task completes with no item, so subscribers see neither
                            // a response nor an error.
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int errorCode) {
                        if (!emitter.isDisposed()) {
                            // The server message and error code are kept in the SailException for
                            // the presenter's error handler.
                            emitter.onError(new SailException(msg, errorCode));
                        }
                    }
                }).exe(new JSONObject(JsonUtils.toJsonString(rankParams)));
            }
        });
    }
}
