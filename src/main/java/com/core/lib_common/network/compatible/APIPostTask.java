/*
 * Builds POST requests for API tasks by turning the collected parameters into a URL-encoded form
 * body, in insertion order, while the task's URL is left unchanged.
 */
package com.core.lib_common.network.compatible;

import com.selrovel.core.load.LoadCallback;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** A POST request of the API: the parameters go as a form. */
public abstract class APIPostTask<T> extends APIBaseTask<T> {

    public APIPostTask(LoadCallback<T> callback) {
        super(callback);
    }

    @Override
    protected Request.Builder request(HttpUrl url, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), e.getValue());
        // With no parameters put, the request is still a POST carrying an empty form.
        return new Request.Builder().url(url).post(form.build());
    }
}
