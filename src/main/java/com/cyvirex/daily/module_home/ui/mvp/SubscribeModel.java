/*
 * Wraps two HTTP tasks as Flowables. subscribeAction posts to the column subscribe endpoint and
 * emits an empty string on success. fetchSubscriptions sends a GET for the subscription first page
 * and emits the parsed response. Each call builds an anonymous task whose onSetupParams turns the
 * positional arguments given to exe into named request parameters. Its callback maps success,
 * cancel and error onto the emitter after checking isCancelled. Each stream emits at most one item
 * before completing, even though BUFFER backpressure is configured.
 */
package com.cyvirex.daily.module_home.ui.mvp;

import com.core.lib_common.bean.articlelist.SubscriptionResponse;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.network.callback.ApiCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class SubscribeModel implements SubscribeContract.Model {

    @Override
    public Flowable<String> subscribeAction(final int columnId, final int subscribe, final boolean operate) {
        return Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> emitter) throws Exception {
                new APIPostTask<Void>(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        if (!emitter.isCancelled()) {
                            // The POST yields no body, so an empty string acts as the success
                            // signal; the presenters only use its arrival.
                            emitter.onNext("");
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!emitter.isCancelled()) {
                            // A cancelled request completes with no item, so neither success nor
                            // failure reaches the presenter.
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int errorCode) {
                        if (!emitter.isCancelled()) {
                            // The SubscribeException keeps columnId along with the server's
                            // message and code, which the presenters' casts depend on.
                            emitter.onError(new SubscribeException(columnId, msg, errorCode));
                        }
                    }
                }) {
                    @Override
                    public void onSetupParams(Object... args) {
                        // The arguments arrive in the order passed to exe: the first becomes
                        // column_id and the second becomes do_subscribe.
                        put("column_id", args[0]);
                        put("do_subscribe", args[1]);
                    }

                    @Override
                    public String getApi() {
                        return "/api/column/subscribe_action";
                    }
                }.exe(subscribe, operate);
            }
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<SubscriptionResponse> fetchSubscriptions() {
        return Flowable.create(new FlowableOnSubscribe<SubscriptionResponse>() {
            @Override
            public void subscribe(FlowableEmitter<SubscriptionResponse> flowableEmitter) throws Exception {
                new APIGetTask<SubscriptionResponse>(new ApiCallback<SubscriptionResponse>() {
                    @Override
                    public void onSuccess(SubscriptionResponse data) {
                        if (!flowableEmitter.isCancelled()) {
                            flowableEmitter.onNext(data);
                            flowableEmitter.onComplete();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (!flowableEmitter.isCancelled()) {
                            flowableEmitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg, int errorCode) {
                        if (!flowableEmitter.isCancelled()) {
                            // This path fails with SailException rather than SubscribeException.
                            flowableEmitter.onError(new SailException(msg, errorCode));
                        }
                    }
                }) {
                    @Override
                    public String getApi() {
                        return "/api/subscription/first_page";
                    }

                    @Override
                    public void onSetupParams(Object... args) {
                        // exe(2) supplies the only argument, so type is always sent as 2.
                        put("type", args[0]);
                    }
                }.exe(2);
            }
        }, BackpressureStrategy.BUFFER);
    }


}
