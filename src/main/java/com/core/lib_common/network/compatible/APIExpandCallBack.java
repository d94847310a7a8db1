package com.core.lib_common.network.compatible;

import com.core.network.compatible.APICallBack;

/** A request's callback ({@link APICallBack}) written as an anonymous class. */
public class APIExpandCallBack<T> extends APICallBack<T> {
}
