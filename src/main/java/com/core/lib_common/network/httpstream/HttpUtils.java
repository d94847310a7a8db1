/*
 * Posts a form and parses its answer as a server-sent event stream on OkHttp's background thread,
 * posting every listener call through a main-looper Handler. One shared client serves all streams.
 * Lines are buffered into an event until a blank line or the end of the body. Cancelling the
 * returned Call surfaces as an IOException, and so as onFailure.
 */
package com.core.lib_common.network.httpstream;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Streamed answers: {@link #postStream} posts a form and reads the answer as server-sent events
 * ("id:", "event:", "data:" lines, an empty line ends an event), telling the listener on the main
 * thread.
 */
public class HttpUtils {

    /**
     * A read timeout of zero turns the timeout off, so a stream that stays quiet for long is kept
     * open rather than failed.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.SECONDS)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Call postStream(String url, Map<String, ?> params, EventBackListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        // Null values are skipped rather than sent as the text "null".
        for (Map.Entry<String, ?> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        Request request = new Request.Builder().url(url).header("Accept", "text/event-stream").post(form.build()).build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                MAIN.post(() -> listener.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call c, Response response) {
                // try-with-resources closes the body on every path, including the early failure
                // return and a read error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        int code = response.code();
                        MAIN.post(() -> listener.onFailure("HTTP " + code));
                        return;
                    }
                    // The Handler runs posts in order, so listeners see onOpen, then the events,
                    // then onClosed.
                    MAIN.post(listener::onOpen);
                    BufferedReader reader = new BufferedReader(body.charStream());
                    String id = null, event = null;
                    StringBuilder data = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.isEmpty()) {
                            if (data.length() > 0) {
                                // Copies into locals because the lambda runs later on the main
                                // thread, after these variables are reset for the next event.
                                String i = id, ev = event == null ? "message" : event, d = data.toString();
                                MAIN.post(() -> listener.onEvent(i, ev, d));
                            }
                            id = null;
                            event = null;
                            data.setLength(0);
                        } else if (line.startsWith("data:")) {
                            // Several data lines of one event are joined with newlines, e.g.
                            // "data: a" then "data: b" give "a" and "b" on two lines.
                            if (data.length() > 0) data.append('\n');
                            data.append(line.substring(5).trim());
                        } else if (line.startsWith("event:")) {
                            event = line.substring(6).trim();
                        } else if (line.startsWith("id:")) {
                            id = line.substring(3).trim();
                        }
                    }
                    // A last event that no blank line closed is still delivered when the body
                    // ends.
                    if (data.length() > 0) {
                        String i = id, ev = event == null ? "message" : event, d = data.toString();
                        MAIN.post(() -> listener.onEvent(i, ev, d));
                    }
                    MAIN.post(listener::onClosed);
                } catch (IOException e) {
                    MAIN.post(() -> listener.onFailure(e.getMessage()));
                }
            }
        });
        return call;
    }
}
