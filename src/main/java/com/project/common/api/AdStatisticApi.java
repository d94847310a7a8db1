/*
 * Reports ad events by sending one request per URL through the ad service's adShowApi call and
 * ignoring every result, since all callbacks are empty. skipApp opens a link with an ACTION_VIEW
 * intent and sends the reports only after the activity starts. The RxAppCompatActivity and Context
 * versions differ only in what they pass to HttpManagerUtil.Builder. A shared instance is created
 * on the first getInstance call, but the public constructor also allows separate instances.
 */
package com.project.common.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import org.json.JSONObject;

public class AdStatisticApi {
    private static AdStatisticApi instance;

    public AdStatisticApi() {

    }

    public static AdStatisticApi getInstance() {
        if (instance == null)
            instance = new AdStatisticApi();
        return instance;
    }

    /**
     * Java picks this overload when the argument's declared type is RxAppCompatActivity, because
     * it is more specific than Context.
     */
    public void showApi(RxAppCompatActivity activity, List<String> api) {
        // A null or empty list sends no requests.
        if (api != null && api.size() > 0) {
            for (String url : api) {
                requestUrl(activity, url);
            }
        }
    }

    public void showApi(Context context, List<String> api) {
        if (api != null && api.size() > 0) {
            for (String url : api) {
                requestUrl(context, url);
            }
        }
    }

    /**
     * @param context
     * @param url       跳转的链接
     * @param api       api请求
     */
    public boolean skipApp(Context context, String url, List<String> api) {
        try {
            if (!TextUtils.isEmpty(url)) {
                // Opens the link with an ACTION_VIEW intent. FLAG_ACTIVITY_NEW_TASK lets
                // startActivity work from a non-activity context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Reports go out only after startActivity returns. If it throws, for example when
                // no app handles the URI, the method returns false and nothing is reported.
                showApi(context, api);
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        // Reached when the URL is null or empty; nothing is opened or reported.
        return false;
    }


    /**
     * Each URL gets its own HttpManagerUtil, so one failed report does not affect the others.
     */
    private void requestUrl(Context context, String api) {
        HttpOnNextListener listener = new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject jsonObject, String msg) {

            }

            @Override
            public void onError(Exception e, String error) {

            }
        };
        HttpOnErrorListener errorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String error) {

            }
        };

        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(context)
                .setOnNextListener(listener)
                .setOnErrorListener(errorListener)
                .create();
        // The URL from the list is passed as the argument of the ad service's adShowApi call.
        httpManagerUtil.excute(HttpManagerUtil.createServiceByAd(News2Service.class).adShowApi(api));
    }

    private void requestUrl(RxAppCompatActivity activity, String api) {
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {

            }

            @Override
            public void onError(Exception e, String error) {

            }
        };
        HttpOnErrorListener errorListener = new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String error) {

            }
        };
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(activity)
                .setOnNextListener(listener)
                .setOnErrorListener(errorListener)
                .create();
        httpManagerUtil.excute(HttpManagerUtil.createServiceByAd(News2Service.class).adShowApi(api));
    }
}
