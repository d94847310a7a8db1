package com.project.common.volley;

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

import java.util.HashMap;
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

    public void postNetwork(String url, NetworkResoponeInterface listener) {
        postNetwork(url, new JSONObject(), null, listener);
    }

    public void postNetwork(String url, JSONObject params, NetworkResoponeInterface listener) {
        postNetwork(url, params, null, listener);
    }

    /**
     * POSTs params as JSON with the given extra headers (may be null).
     */
    public void postNetwork(String url, JSONObject params, final Map<String, String> headers, final NetworkResoponeInterface listener) {
        JSONObject body;
        try {
            body = new JSONObject(HttpUtil.getRequestBody(params));
        } catch (JSONException e) {
            body = new JSONObject();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (listener != null) listener.onResponse(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) listener.onErrorResponse(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> all = new HashMap<>(super.getHeaders());
                if (headers != null) all.putAll(headers);
                return all;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getQueue().add(request);
    }

    /**
     * The same for the micro services.
     */
    public void postMSNetwork(String url, JSONObject params, NetworkResoponeInterface listener) {
        postNetwork(url, params, null, listener);
    }
}
