/*
 * Rx error function that re-emits any upstream Throwable as the error built by
 * FactoryException.analysisExcetpion.
 */
package com.project.common.http.func;

import com.project.common.http.exception.FactoryException;

import rx.Observable;
import rx.functions.Func1;

public class ExceptionFunc implements Func1<Throwable, Observable> {
    @Override
    public Observable call(Throwable throwable) {
        return Observable.error(FactoryException.analysisExcetpion(throwable));
    }
}
