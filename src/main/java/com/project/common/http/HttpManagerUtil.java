/*
 * Builds Retrofit service proxies and runs RxJava requests for a screen, handing each response to
 * listeners. The static create*Service methods pick a base URL and an OkHttp client for each kind
 * of service. A Builder collects the screen, listeners, retry settings and request URL, then
 * create or createByFragment makes an instance. When its base URL is non-null, that instance's
 * constructor also updates the shared base URL. Callers get a service proxy, call it for an
 * Observable and pass that to excute, excuteByFragment or mergeExcute, which add retries, error
 * mapping, optional lifecycle binding and threading before subscribing.
 */
package com.project.common.http;

import android.content.Context;

import com.project.common.http.converter.ScalarsConverterFactory;
import com.project.common.http.exception.RetryWhenNetworkException;
import com.project.common.http.func.ExceptionFunc;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.subscribers.ProgressSubscribers;
import com.project.common.http.util.URLUtil;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HttpManagerUtil {
    /**
     * Tags given to the first and second ProgressSubscribers in mergeExcute, so that both requests
     * can share one onNextListener.
     */
    public static final String TAG0 = "tag0";
    public static final String TAG1 = "tag1";
    /**
     * Static and shared by every instance and every create* call. The constructors write it (the
     * Builder's base URL), so the last create() decides the base URL of the next createService or
     * createServiceByAd call. The UserService, ZL and MS factories use their own base URL without
     * writing it.
     */
    static String baseUrl = URLUtil.getInstance().getSERVER_URL();
    /**
     * Receives parsed responses. If it is null, excute and excuteByFragment never subscribe, so
     * the request chain they build never runs.
     */
    HttpOnNextListener onNextListener;
    HttpOnErrorListener onErrorListener;
    /**
     * Only mergeExcute reads this. When it is null, the activity is handed to ProgressSubscribers
     * in its place.
     */
    Context context = null;
    RxAppCompatActivity appCompatActivity;
    RxFragment rxFragment;
    private Subscription subscription;
    /**
     * These three retry settings are passed unchanged to every RetryWhenNetworkException built by
     * this instance. The defaults 1, 100L and 100L match the values hard-coded in applySchedulers.
     */
    private int count = 1;
    private long delay = 100L;
    private long increaseDelay = 100L;
    /**
     * Read only by mergeExcute, which passes it to both ProgressSubscribers.
     */
    private boolean cache = false;
    /**
     * Passed back as the second argument of every onNext and onError call, so one listener can
     * tell requests apart. It defaults to "".
     */
    private String url = "";
    private boolean isShowDialog = false;

    /**
     * Called by Builder.create. A null baseUrl leaves the shared field as it was, so
     * Builder.baseUrl(null) keeps whatever an earlier instance or createServiceByAd set.
     */
    public HttpManagerUtil(RxAppCompatActivity appCompatActivity, Context context, HttpOnNextListener onNextListener, HttpOnErrorListener onErrorListener, String baseUrl, String url, int count, long delay, long increaseDelay, boolean cache) {
        this.appCompatActivity = appCompatActivity;
        this.context = context;
        this.onNextListener = onNextListener;
        if (baseUrl != null) {
            this.baseUrl = baseUrl;
        }
        this.url = url;
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
        this.cache = cache;
        this.onErrorListener = onErrorListener;
    }

    /**
     * Mirrors the activity constructor but stores a fragment for excuteByFragment, leaving
     * appCompatActivity null.
     */
    public HttpManagerUtil(RxFragment rxFragment, Context context, HttpOnNextListener onNextListener, HttpOnErrorListener onErrorListener, String baseUrl, String url, int count, long delay, long increaseDelay, boolean cache) {
        this.rxFragment = rxFragment;
        this.context = context;
        this.onNextListener = onNextListener;
        if (baseUrl != null) {
            this.baseUrl = baseUrl;
        }
        this.url = url;
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
        this.cache = cache;
        this.onErrorListener = onErrorListener;
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Only UserService is switched to the micros URL here, for this service alone.
        String url = baseUrl;
        if ("com.project.common.http.protocol.UserService".equals(serviceClass.getName())) {
            url = URLUtil.getInstance().getSERVER_URL_MICROS();
        }
        // A null shared field falls back to SERVER_URL for this build only; unlike
        // createServiceByAd, nothing is written back.
        if (url == null) {
            url = URLUtil.getInstance().getSERVER_URL();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(OkHttpClientProvider.getInstance().getOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    public static <S> S createZLService(Class<S> serviceClass) {
        // Uses the ZONGLAN URL for this service alone; the shared URL is left as it is.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(URLUtil.getInstance().getSERVER_URL_ZONGLAN())
                .client(OkHttpClientProvider.getInstance().getZLOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    public static <S> S createMSService(Class<S> serviceClass) {
        // Services not listed here take whatever base URL the shared field holds; the listed ones
        // take the micros URL without writing it there. There is no null fallback in this method.
        String url = baseUrl;
        if ("com.project.common.http.protocol.UserService".equals(serviceClass.getName())
                || "com.project.common.http.protocol.News2Service".equals(serviceClass.getName())
                || "com.project.common.http.protocol.Common2Service".equals(serviceClass.getName())
                || "com.project.common.http.protocol.Infomation2Service".equals(serviceClass.getName())
                || "com.project.common.http.protocol.Mine2Service".equals(serviceClass.getName())

                ) {
            url = URLUtil.getInstance().getSERVER_URL_MICROS();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(OkHttpClientProvider.getInstance().getMSOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return retrofit.create(serviceClass);
    }

    /**
     * Uses the shared base URL with the ad OkHttp client and has no per-service overrides.
     */
    public static <S> S createServiceByAd(Class<S> serviceClass) {
        // When the field is null, this fallback is stored in it, so later createService and
        // createMSService calls also see SERVER_URL.
        if (baseUrl == null) {
            baseUrl = URLUtil.getInstance().getSERVER_URL();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(OkHttpClientProvider.getInstance().getAdOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Uses the activity chain when an activity is set, otherwise the same chain without lifecycle
     * binding. For example, an instance built from Builder(Context) has a null activity and takes
     * the unbound branch.
     */
    public void excute(Observable observable) {
        Observable result;
        if (appCompatActivity != null && appCompatActivity != null) {
            // Retries wrap the raw source, so each retry resubscribes to the request itself.
            // Errors left after retries go to ExceptionFunc, whose returned observable takes over.
            // The binding ends the stream at DESTROY. Work and unsubscription run on io, and
            // callbacks run on the main thread.
            result = observable
                    .retryWhen(new RetryWhenNetworkException(count, delay, increaseDelay, appCompatActivity))
                    .onErrorResumeNext(new ExceptionFunc())
                    .compose(appCompatActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            result = observable
                    .retryWhen(new RetryWhenNetworkException(count, delay, increaseDelay, appCompatActivity))
                    .onErrorResumeNext(new ExceptionFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        // The field keeps only the latest subscription. Callbacks are delivered on the main
        // thread, so when excute is called there, the field is already assigned before they fire.
        if (onNextListener != null) {
            subscription = result
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            // A normal end releases the subscription held in the field.
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error reaches the listener after retries and ExceptionFunc have
                            // run. It is cast to Exception before being passed on with the request
                            // URL.
                            if (onErrorListener != null) {
                                onErrorListener.onError((Exception) e, url);
                            }
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            // Each emission is expected to be a String holding a JSON object. If
                            // parsing fails, the stack trace is printed and the listener is not
                            // called for that item.
                            if (onNextListener != null) {
                                try {
                                    onNextListener.onNext(new JSONObject((String) o), url);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Unsubscribes after the first item, so any later items from the same
                            // stream are not delivered.
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }
                    });
        }
    }

    /**
     * Same flow as excute, but bound to the fragment's DESTROY event when a fragment is set.
     * Without one, no lifecycle binding is added.
     */
    public void excuteByFragment(Observable observable) {
        Observable result;
        // The retry helper still receives appCompatActivity, which is null for instances made by
        // createByFragment.
        if (rxFragment != null) {
            result = observable
                    .retryWhen(new RetryWhenNetworkException(count, delay, increaseDelay, appCompatActivity))
                    .onErrorResumeNext(new ExceptionFunc())
                    .compose(rxFragment.<String>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            result = observable
                    .retryWhen(new RetryWhenNetworkException(count, delay, increaseDelay, appCompatActivity))
                    .onErrorResumeNext(new ExceptionFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        if (onNextListener != null) {
            subscription = result
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (onErrorListener != null) {
                                onErrorListener.onError((Exception) e, url);
                            }
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }

                        @Override
                        public void onNext(Object o) {
                            if (onNextListener != null) {
                                try {
                                    onNextListener.onNext(new JSONObject((String) o), url);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (subscription != null && !subscription.isUnsubscribed()) {
                                subscription.unsubscribe();
                            }
                        }
                    });
        }
    }

    /*执行两个请求*/
    public void mergeExcute(Observable observable1, Observable observable2) {
        // Builds two independent chains with the same retry, error and threading steps as excute,
        // then subscribes each to its own ProgressSubscribers. The returned subscriptions are not
        // kept, so in the unbound branch nothing here ends them early.
        Observable result1, result2;
        if (appCompatActivity != null && appCompatActivity != null) {
            result1 = observable1
                    .retryWhen(new RetryWhenNetworkException(count, delay, increaseDelay, appCompatActivity))
                    .onErrorResumeNext(new ExceptionFunc())
                    .compose(appCompatActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            result2 = observable2
                    .retryWhen(new RetryWhenNetworkException(count, delay, increaseDelay, this.appCompatActivity))
                    .onErrorResumeNext(new ExceptionFunc())
                    .compose(appCompatActivity.<String>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            result1 = observable1
                    .retryWhen(new RetryWhenNetworkException(count, delay, increaseDelay, appCompatActivity))
                    .onErrorResumeNext(new ExceptionFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            result2 = observable2
                    .retryWhen(new RetryWhenNetworkException(count, delay, increaseDelay, this.appCompatActivity))
                    .onErrorResumeNext(new ExceptionFunc())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }

        ProgressSubscribers<JSONObject> progressSubscribers1, progressSubscribers2;
        // Both subscribers share onNextListener and differ only in tag: TAG0 for the first
        // observable, TAG1 for the second. The subscription field and onErrorListener are not used
        // on this path.
        progressSubscribers1 = new ProgressSubscribers<>(onNextListener, context == null ? appCompatActivity : context, TAG0, isShowDialog, cache);
        progressSubscribers2 = new ProgressSubscribers<>(onNextListener, context == null ? appCompatActivity : context, TAG1, isShowDialog, cache);
        result1.subscribe(progressSubscribers1);
        result2.subscribe(progressSubscribers2);
    }

    /*添加重试与线程调度*/
    public static <T> Observable.Transformer<T, T> applySchedulers(final RxAppCompatActivity rxAppCompatActivity) {
        // Gives a caller's own chain one retry setup with count 1 and delays of 100, plus io and
        // main-thread scheduling. It adds no ExceptionFunc step and no lifecycle binding.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .retryWhen(new RetryWhenNetworkException(1, 100, 100, rxAppCompatActivity))
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Collects settings for one request. Each setter returns the builder for chaining, and nothing
     * is checked until create or createByFragment copies the values into a new instance.
     */
    public static class Builder {
        /**
         * Read once when the Builder is created. It is always non-null unless baseUrl(null) is
         * called, so create normally overwrites the shared base URL with this value.
         */
        String base_url = URLUtil.getInstance().getSERVER_URL();
        Context context = null;
        RxAppCompatActivity appCompatActivity;
        RxFragment rxFragment;
        HttpOnNextListener onNextListener;
        HttpOnErrorListener onErrorListener;
        private int count = 1;
        private long delay = 100L;
        private long increaseDelay = 100L;
        private String url = "";
        private boolean cache = false;
        private boolean isShowDialog = false;

        /**
         * Each constructor sets only one of context, activity or fragment. The other two stay
         * null, which decides which branch excute and excuteByFragment take.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder(RxAppCompatActivity appCompatActivity) {
            this.appCompatActivity = appCompatActivity;
        }

        public Builder(RxFragment rxFragment) {
            this.rxFragment = rxFragment;
        }

        /**
         * Besides this request, the value set here becomes the shared base URL read by later
         * createService and createServiceByAd calls.
         */
        public Builder baseUrl(String url) {
            this.base_url = url;
            return this;
        }

        public Builder setRetryCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setRetryDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setIncreaseDelay(long increaseDelay) {
            this.increaseDelay = increaseDelay;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setCache(boolean cache) {
            this.cache = cache;
            return this;
        }

        public Builder setShowDialog(boolean isShowDialog) {
            this.isShowDialog = isShowDialog;
            return this;
        }

        public Builder setOnNextListener(HttpOnNextListener onNextListener) {
            this.onNextListener = onNextListener;
            return this;
        }

        public Builder setOnErrorListener(HttpOnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        /**
         * Passes the activity, which is null if the Builder was made from a fragment or a context.
         * The isShowDialog value set on this builder is not passed on.
         */
        public HttpManagerUtil create() {
            return new HttpManagerUtil(appCompatActivity, context, onNextListener, onErrorListener, base_url, url, count, delay, increaseDelay, cache);
        }

        /**
         * Passes the fragment, for use with excuteByFragment. The new instance's activity is
         * always null.
         */
        public HttpManagerUtil createByFragment() {
            return new HttpManagerUtil(rxFragment, context, onNextListener, onErrorListener, base_url, url, count, delay, increaseDelay, cache);
        }
    }
}
