/*
 * Builds GET requests for API tasks by copying each collected parameter into the task's URL as a
 * query parameter, in the map's insertion order, with no body.
 */
package com.core.lib_common.network.compatible;

import com.selrovel.core.load.LoadCallback;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** A GET request of the API: the parameters go in the query. */
public abstract class APIGetTask<T> extends APIBaseTask<T> {

    public APIGetTask(LoadCallback<T> callback) {
        super(callback);
    }

    @Override
    protected Request.Builder request(HttpUrl url, Map<String, String> params) {
        HttpUrl.Builder u = url.newBuilder();
        // addQueryParameter appends rather than replaces, so a name already in the query of the
        // getApi() URL would appear twice.
        for (Map.Entry<String, String> e : params.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
        return new Request.Builder().url(u.build()).get();
    }
}
