package com.core.lib_common.network.compatible;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Makes the HTTP client of the API tasks when it is first needed. An app may install its own
 * loader ({@link #install(DailyLazyClientLoader)}) to change the client ({@link #newBuilder()}).
 */
public class DailyLazyClientLoader {

    private static DailyLazyClientLoader sLoader = new DailyLazyClientLoader();

    private volatile OkHttpClient client;

    public static DailyLazyClientLoader get() {
        return sLoader;
    }

    public static void install(DailyLazyClientLoader loader) {
        sLoader = loader;
    }

    @NonNull
    public OkHttpClient.Builder newBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
    }

    public OkHttpClient getClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) client = newBuilder().build();
            }
        }
        return client;
    }
}
