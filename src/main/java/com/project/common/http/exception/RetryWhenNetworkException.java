package com.project.common.http.exception;

import android.content.Context;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * retryWhen rule: a request that failed for a connection problem or a timeout is tried again up
 * to count times, waiting delay ms before the first retry and increaseDelay ms more before each
 * next one; any other failure, or the last one, goes on as the error.
 */
public class RetryWhenNetworkException implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int count;
    private final long delay;
    private final long increaseDelay;

    public RetryWhenNetworkException(int count, long delay, long increaseDelay, Context context) {
        this.count = count;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.zipWith(Observable.range(1, count + 1), new Func2<Throwable, Integer, Wrapper>() {
            @Override
            public Wrapper call(Throwable throwable, Integer attempt) {
                return new Wrapper(throwable, attempt);
            }
        }).flatMap(new Func1<Wrapper, Observable<?>>() {
            @Override
            public Observable<?> call(Wrapper w) {
                boolean network = w.throwable instanceof ConnectException || w.throwable instanceof SocketTimeoutException;
                if (network && w.attempt <= count) {
                    return Observable.timer(delay + (w.attempt - 1) * increaseDelay, TimeUnit.MILLISECONDS);
                }
                return Observable.error(w.throwable);
            }
        });
    }

    private static final class Wrapper {
        final Throwable throwable;
        final int attempt;

        Wrapper(Throwable throwable, int attempt) {
            this.throwable = throwable;
            this.attempt = attempt;
        }
    }
}
