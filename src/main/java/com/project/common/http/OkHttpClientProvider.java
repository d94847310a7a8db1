package com.project.common.http;

import com.project.common.base.MyApplication;
import com.project.common.config.Config;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The HTTP clients of the app's servers: the old API, the micro services, the news centre (ZL)
 * and the ad server. They share one connection pool and dispatcher.
 */
public class OkHttpClientProvider {

    private static volatile OkHttpClientProvider instance;

    private final OkHttpClient base;
    private final OkHttpClient msClient;
    private final OkHttpClient zlClient;
    private final OkHttpClient adClient;

    public static OkHttpClientProvider getInstance() {
        if (instance == null) {
            synchronized (OkHttpClientProvider.class) {
                if (instance == null) instance = new OkHttpClientProvider();
            }
        }
        return instance;
    }

    private OkHttpClientProvider() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        if (Config.isPrint) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        base = builder.build();
        // The microservice gateway knows the user by the login token in the Authorization header.
        msClient = base.newBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer " + MyApplication.getUserToken()).build())).build();
        // The news centre knows the user by the access token that ZLgetToken handed out.
        zlClient = base.newBuilder().addInterceptor(chain -> {
            MyApplication app = MyApplication.getInstance();
            String token = app == null ? null : app.getAccessToken();
            return chain.proceed(token == null || token.isEmpty() ? chain.request()
                    : chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
        }).build();
        adClient = base.newBuilder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
    }

    public OkHttpClient getOkHttpClient() {
        return base;
    }

    public OkHttpClient getMSOkHttpClient() {
        return msClient;
    }

    public OkHttpClient getZLOkHttpClient() {
        return zlClient;
    }

    /** Ads must not hold up a screen: short timeouts. */
    public OkHttpClient getAdOkHttpClient() {
        return adClient;
    }
}
