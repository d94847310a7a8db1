/*
 * Builds one Retrofit service on first use and shares it among all presenters, because each
 * instance fills apiServer from the static api() when it is constructed. Requests pass through
 * checkStatus before the thread switch, so a bad status arrives as onError instead of onNext.
 */
package com.peldevia.zheng.base;

import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.peldevia.zheng.http.API;
import com.peldevia.zheng.http.AddQueryParameterInterceptor;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds the view (baseView) and the back office's service (apiServer). A request added with
 * addDisposable runs off the main thread and answers on it; an answer whose statusCode is not 200
 * reaches the observer as a {@link BaseException} with that code and message. detachView cancels
 * what is still running.
 */
public class BasePresenter<V extends BaseView> {

    private static API.WAZApi sApi;

    public V baseView;
    protected API.WAZApi apiServer = api();
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /**
     * Synchronized so that presenters created at the same time on different threads still build
     * only one client and service.
     */
    static synchronized API.WAZApi api() {
        if (sApi == null) {
            // Every request passes through AddQueryParameterInterceptor and may take up to 15 s to
            // connect, 30 s per read and 60 s per write.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new AddQueryParameterInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
            sApi = new Retrofit.Builder()
                    .baseUrl(API.BASE_URL)
                    .client(client)
                    .addConverterFactory(FastJsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(API.WAZApi.class);
        }
        return sApi;
    }

    public void detachView() {
        // After this the view is null and every subscription added so far is disposed, so none of
        // them delivers a callback to the old screen.
        baseView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void addDisposable(Observable<?> observable, DisposableObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // checkStatus is mapped first, so it runs on the io thread with the request; the observer
        // then gets each answer or error on the main thread.
        compositeDisposable.add(observable.map(BasePresenter::checkStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    private static Object checkStatus(Object answer) throws BaseException {
        int code = 200;
        String message = null;
        // Answers of any other type keep code 200 and pass unchanged. Example: a BaseBean with
        // statusCode 40301 becomes BaseException(40301, its message) and reaches the observer's
        // onError.
        if (answer instanceof BaseBean) {
            code = ((BaseBean<?>) answer).statusCode;
            message = ((BaseBean<?>) answer).message;
        } else if (answer instanceof BaseListBean) {
            code = ((BaseListBean<?>) answer).statusCode;
            message = ((BaseListBean<?>) answer).message;
        }
        if (code != 200) {
            throw new BaseException(code, message);
        }
        return answer;
    }
}
