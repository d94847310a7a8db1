package com.peldevia.zheng.http;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A JSON request body that keeps its text, so that the interceptor can read it back. */
public class PostJsonBody extends RequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String content;

    public PostJsonBody(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        sink.write(content.getBytes(StandardCharsets.UTF_8));
    }
}
