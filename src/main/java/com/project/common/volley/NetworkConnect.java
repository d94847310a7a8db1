package com.project.common.volley;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.project.common.base.MyApplication;
import com.project.common.http.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON POSTs through the app's Volley queue, the answer handed on as a JSONObject.
 */
public class NetworkConnect {

    public interface NetworkResoponeInterface {
        void onResponse(JSONObject response);

        void onErrorResponse(VolleyError error);
    }

    private static final NetworkConnect INSTANCE = new NetworkConnect();

    public static NetworkConnect GetInstance() {
        return INSTANCE;
    }

    /** The callbacks still waiting for an answer, by URL: removeCallBack drops them. */
    private final Map<String, List<NetworkResoponeInterface>> pending = new HashMap<>();

    public void postNetwork(String url, NetworkResoponeInterface listener) {
        postNetwork(url, new JSONObject(), null, listener, null);
    }

    public void postNetwork(String url, JSONObject params, NetworkResoponeInterface listener) {
        postNetwork(url, params, null, listener, null);
    }

    /**
     * The same for a screen: its answer is dropped once that screen (an activity) has finished.
     */
    public void postNetwork(String url, JSONObject params, NetworkResoponeInterface listener, Context context) {
        postNetwork(url, params, null, listener, context);
    }

    /**
     * POSTs params as JSON with the given extra headers (may be null); the answer goes to listener
     * unless its callback was removed for this URL or context is an activity that has finished.
     */
    public void postNetwork(final String url, JSONObject params, Map<String, Object> headers,
                            final NetworkResoponeInterface listener, final Context context) {
        JSONObject body;
        try {
            body = new JSONObject(HttpUtil.getRequestBody(params));
        } catch (JSONException e) {
            body = new JSONObject();
        }
        final Map<String, String> extraHeaders = new HashMap<>();
        if (headers != null) {
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                extraHeaders.put(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        if (listener != null) {
            synchronized (pending) {
                List<NetworkResoponeInterface> waiting = pending.get(url);
                if (waiting == null) pending.put(url, waiting = new ArrayList<>());
                waiting.add(listener);
            }
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (stillWaiting(url, listener, context)) listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (stillWaiting(url, listener, context)) listener.onErrorResponse(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> all = new HashMap<>(super.getHeaders());
                all.putAll(extraHeaders);
                return all;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getQueue().add(request);
    }

    /** Drops the callbacks still waiting for an answer from url: their answers go nowhere. */
    public void removeCallBack(String url) {
        synchronized (pending) {
            pending.remove(url);
        }
    }

    private boolean stillWaiting(String url, NetworkResoponeInterface listener, Context context) {
        if (listener == null) return false;
        synchronized (pending) {
            List<NetworkResoponeInterface> waiting = pending.get(url);
            if (waiting == null || !waiting.remove(listener)) return false;
            if (waiting.isEmpty()) pending.remove(url);
        }
        return !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    /**
     * The same for the micro services.
     */
    public void postMSNetwork(String url, JSONObject params, NetworkResoponeInterface listener) {
        postNetwork(url, params, null, listener, null);
    }
}
