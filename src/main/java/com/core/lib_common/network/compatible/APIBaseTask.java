package com.core.lib_common.network.compatible;

import android.text.TextUtils;

import com.core.SettingManager;
import com.core.network.BaseTask;
import com.core.utils.SPHelper;
import com.selrovel.core.load.LoadCallback;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A request to the app's API: {@link #getApi()} is its path on the API host
 * ({@link SettingManager#getHost()}, https unless switched off), {@link #onSetupParams(Object...)}
 * turns the arguments of {@link #exe(Object...)} into parameters ({@link #put(String, Object)}).
 * The logged-in session goes along in the header "X-SESSION-ID".
 */
public abstract class APIBaseTask<T> extends BaseTask<T> {

    private final Map<String, String> params = new LinkedHashMap<>();

    public APIBaseTask(LoadCallback<T> callback) {
        super(callback);
    }

    public abstract String getApi();

    public abstract void onSetupParams(Object... args);

    /** A parameter of this request; a null value is left out. */
    public void put(String key, Object value) {
        if (value != null) params.put(key, String.valueOf(value));
    }

    /**
     * Puts the arguments under the given names, in order; a Map or JSONObject argument puts all its
     * entries, a null argument nothing.
     */
    protected void putArgs(Object[] args, String... names) {
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) a).entrySet()) put(String.valueOf(e.getKey()), e.getValue());
            } else if (a instanceof JSONObject) {
                JSONObject json = (JSONObject) a;
                for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String k = it.next();
                    put(k, json.opt(k) == JSONObject.NULL ? null : json.opt(k));
                }
            } else if (i < names.length) {
                put(names[i], a);
            }
        }
    }

    protected Map<String, String> getParams() {
        return params;
    }

    /** The API's base: scheme and host from the settings. */
    public static String getBaseUrl() {
        SettingManager s = SettingManager.get();
        return (s.isOpenHttps() ? "https://" : "http://") + s.getHost();
    }

    protected HttpUrl url() {
        String api = getApi();
        HttpUrl parsed = HttpUrl.parse(api);
        if (parsed != null) return parsed;
        return HttpUrl.get(getBaseUrl() + (api.startsWith("/") ? api : "/" + api));
    }

    /** The request for this task's parameters. */
    protected abstract Request.Builder request(HttpUrl url, Map<String, String> params);

    @Override
    protected Request buildRequest(Object... args) {
        params.clear();
        onSetupParams(args);
        Request.Builder b = request(url(), params);
        String session = SPHelper.getString("key_session_id", "");
        if (!TextUtils.isEmpty(session)) b.header("X-SESSION-ID", session);
        return b.build();
    }

    @Override
    protected OkHttpClient client() {
        return DailyLazyClientLoader.get().getClient();
    }
}
