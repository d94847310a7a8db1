/*
 * Supplies the OkHttp builder for lazily created clients, returning DailyLazyClientLoader's
 * builder without changes.
 */
package com.cyvirex.daily.module_launcher;

import androidx.annotation.NonNull;

import com.core.lib_common.network.compatible.DailyLazyClientLoader;

import okhttp3.OkHttpClient;

/**
 * 懒加载方式创建 http client 的加载器
 */
public class LazyOkHttpClientLoader extends DailyLazyClientLoader {
    @Override
    @NonNull
    public OkHttpClient.Builder newBuilder() {
        return super.newBuilder();
    }
}
