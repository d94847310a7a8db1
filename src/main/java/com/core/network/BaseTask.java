package com.core.network;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.LoadViewHolder;
import com.core.network.api.ApiCall;
import com.core.network.api.ApiGenericCarrier;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovel.core.load.LoadCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request to the server whose answer goes to a callback on the main thread. The answer is a JSON
 * envelope {"code", "message", "data"}: code 0 or 200 hands "data", read as the task's (or the
 * callback's) type T, to onSuccess; any other code hands message and code to onError; a failed
 * connection hands code {@link #ERROR_NETWORK}. A cancelled task ({@link APICallManager}) tells
 * onCancel instead.
 */
public abstract class BaseTask<T> {

    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_DATA = -2;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();

    private final LoadCallback<T> callback;
    private final LoadCallback<T> agent;
    private Object tag;
    private long shortestTime;
    private LoadViewHolder loadViewHolder;
    private Object[] lastArgs = new Object[0];
    private ApiCall apiCall;

    protected BaseTask(LoadCallback<T> callback) {
        this.callback = callback;
        this.agent = new LoadCallback<T>() {
            @Override
            public void onSuccess(T data) {
                if (loadViewHolder != null) loadViewHolder.finishLoad();
                if (BaseTask.this.callback != null) BaseTask.this.callback.onSuccess(data);
            }

            @Override
            public void onError(String errMsg, int errCode) {
                // a failed connection shows its retry in the page's place; a server's answer puts the page
                // back, for the callback to show (the screen's empty state, a toast)
                if (loadViewHolder != null) {
                    if (errCode == ERROR_NETWORK) loadViewHolder.showFailed(errCode);
                    else loadViewHolder.finishLoad();
                }
                if (BaseTask.this.callback != null) BaseTask.this.callback.onError(errMsg, errCode);
            }

            @Override
            public void onCancel() {
                if (BaseTask.this.callback != null) BaseTask.this.callback.onCancel();
            }
        };
    }

    /** The HTTP request of one run, for the given arguments. */
    protected abstract Request buildRequest(Object... args);

    protected abstract OkHttpClient client();

    /** The callback as the task calls it: it also updates the bound loading view. */
    public LoadCallback<T> getAgentCallback() {
        return agent;
    }

    public Object getTag() {
        return tag;
    }

    /** Groups the task for {@link APICallManager#cancel(Object)}. */
    public BaseTask<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The answer is handed on no sooner than this many ms after the start (no loading flicker). */
    public BaseTask<T> setShortestTime(long millis) {
        this.shortestTime = millis;
        return this;
    }

    /** A loading view shown while the task runs: loading, then gone, or failed with retry. */
    public BaseTask<T> bindLoadViewHolder(LoadViewHolder holder) {
        this.loadViewHolder = holder;
        if (holder != null) {
            holder.setOnRetryListener(this::retryExe);
        }
        return this;
    }

    /** Sends the request; the answer comes to the callback. */
    public ApiCall exe(Object... args) {
        lastArgs = args != null ? args : new Object[0];
        final ApiCall call = new ApiCall();
        apiCall = call;
        APICallManager.get().add(this);
        if (loadViewHolder != null) loadViewHolder.showLoading();
        final long start = SystemClock.uptimeMillis();
        final Request request;
        try {
            request = buildRequest(lastArgs);
        } catch (RuntimeException e) {
            deliver(call, start, () -> agent.onError(String.valueOf(e.getMessage()), ERROR_DATA));
            return call;
        }
        Call http = client().newCall(request);
        ApiCall.attach(call, http);
        http.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(call, start, () -> agent.onError("网络连接失败", ERROR_NETWORK));
            }

            @Override
            public void onResponse(Call c, Response response) {
                Runnable result;
                try (ResponseBody body = response.body()) {
                    result = parse(response.code(), body != null ? body.string() : "");
                } catch (Exception e) {
                    result = () -> agent.onError("数据解析失败", ERROR_DATA);
                }
                deliver(call, start, result);
            }
        });
        return call;
    }

    /** Runs the last request again with the same arguments. */
    public void retryExe() {
        exe(lastArgs);
    }

    /** Stops the task: its answer is not handed on, and the callback hears onCancel. */
    public void cancel() {
        ApiCall call = apiCall;
        if (call != null && !call.isCanceled()) {
            call.cancel();
            MAIN.post(agent::onCancel);
        }
    }

    private void deliver(ApiCall call, long start, Runnable result) {
        long wait = Math.max(0, shortestTime - (SystemClock.uptimeMillis() - start));
        MAIN.postDelayed(() -> {
            APICallManager.get().remove(this);
            if (!call.isCanceled()) result.run();
        }, wait);
    }

    private Runnable parse(int httpCode, String text) {
        JsonObject json;
        try {
            JsonElement e = JsonParser.parseString(text);
            json = e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            json = null;
        }
        if (json == null) {
            final String msg = httpCode >= 400 ? "服务器错误(" + httpCode + ")" : "数据格式错误";
            return () -> agent.onError(msg, httpCode >= 400 ? httpCode : ERROR_DATA);
        }
        int code = json.has("code") && !json.get("code").isJsonNull() ? json.get("code").getAsInt() : httpCode;
        final String message = json.has("message") && !json.get("message").isJsonNull() ? json.get("message").getAsString()
                : json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
        if (code != 0 && code != 200) {
            final int c = code;
            return () -> agent.onError(message, c);
        }
        JsonElement data = json.get("data");
        Type type = resultType();
        final T value;
        if (type == Void.class || data == null || data.isJsonNull()) {
            value = null;
        } else if (type == String.class && !data.isJsonPrimitive()) {
            @SuppressWarnings("unchecked") T s = (T) data.toString();
            value = s;
        } else {
            value = GSON.fromJson(data, type);
        }
        return () -> agent.onSuccess(value);
    }

    /**
     * T: the type argument the task's class gives its task base; else the one the callback's class
     * gives (a {@link ApiGenericCarrier} names where it is written); else a plain JSON tree.
     */
    private Type resultType() {
        Type t = argumentOf(getClass(), BaseTask.class);
        if (t == null && callback instanceof ApiGenericCarrier) {
            ApiGenericCarrier carrier = (ApiGenericCarrier) callback;
            if (carrier.getGenericRealize() != null && carrier.getGenericDefine() != null) {
                t = argumentOf(carrier.getGenericRealize(), carrier.getGenericDefine());
            }
        }
        if (t == null && callback != null) {
            t = argumentOf(callback.getClass(), LoadCallback.class);
        }
        return t != null ? t : JsonElement.class;
    }

    /** The concrete first type argument that cls (or a class above it) gives target, or null. */
    private static Type argumentOf(Class<?> cls, Class<?> target) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            java.util.List<Type> supers = new java.util.ArrayList<>();
            supers.add(c.getGenericSuperclass());
            java.util.Collections.addAll(supers, c.getGenericInterfaces());
            for (Type s : supers) {
                if (s instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) s;
                    if (p.getRawType() instanceof Class && target.isAssignableFrom((Class<?>) p.getRawType())) {
                        Type a = p.getActualTypeArguments()[0];
                        if (!(a instanceof TypeVariable) && !(a instanceof java.lang.reflect.WildcardType)) return a;
                    }
                }
                if (s instanceof Class && s != Object.class && target.isAssignableFrom((Class<?>) s) && ((Class<?>) s).isInterface()) {
                    Type a = argumentOf((Class<?>) s, target);
                    if (a != null) return a;
                }
            }
        }
        return null;
    }
}
