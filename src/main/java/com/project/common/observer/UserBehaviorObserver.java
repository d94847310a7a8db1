/*
 * Reports reading behaviour to the server: which news items were shown, how long one was viewed,
 * and how one was shared. Each public method builds a JSON body and hands it, with one of the
 * three URL constants, to pushNet. pushNet picks the matching service call by comparing that URL
 * and runs it through HttpManagerUtil with empty callbacks, so results and errors are ignored.
 * Only showNewsNum builds its body on a new thread; the other two build it on the caller's thread.
 * The singleton holds no state of its own.
 */
package com.project.common.observer;

import android.content.Context;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.http.util.URLUtil;
import com.project.common.obj.News;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class UserBehaviorObserver {

    private static UserBehaviorObserver instance;
    /**
     * These URLs are computed once, when the class is initialised, from the server base URL. They
     * also act as keys for the dispatch in pushNet, so they must stay distinct.
     */
    public static final String SHOW_NUM = URLUtil.getInstance().SERVER_URL + "news_showlist.do";// 新闻显示
    public static final String WAIT_TIME = URLUtil.getInstance().SERVER_URL + "news_waitime.do";// 停留时间
    public static final String SHARE_TIME = URLUtil.getInstance().SERVER_URL + "sharenews_times.do";// 分享次数

    public static UserBehaviorObserver getInstance() {
        if (instance == null) {
            instance = new UserBehaviorObserver();
        }
        return instance;
    }

    /**
     * Sends one entry per item in the half-open range start to end of newsList, each with
     * channalId, the content id as a string and the content type. For example, start 2 and end 5
     * send items 2, 3 and 4, and start equal to end sends an empty list.
     */
    public void showNewsNum(final String channalId, final List<News> newsList, final int start, final int end, final Context context) {
        // A new thread is created and started on each call, so this method returns before the body
        // is built or the request is sent.
        final Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                JSONObject rootJson = new JSONObject();
                JSONArray newslist = new JSONArray();
                if(newsList != null && newsList.size() > 0) {
                    // start must be a valid index into newsList and end no greater than its size. With a null or empty list,
                    // or bounds out of range, the request is still sent with an empty newslist.
                    if((start >= 0 && start < newsList.size()) && (end >= 0 && end <= newsList.size())) {
                        for (int i = start; i < end; i++) {
                            News news = newsList.get(i);
                            JSONObject newsjson = new JSONObject();
                            String channel_id = channalId;
                            String news_id = "" + news.getConentid();
                            String news_type = news.getConenttype();
                            try {
                                newsjson.put("channel_id", channel_id);
                                newsjson.put("news_id" , news_id);
                                newsjson.put("news_type", news_type);
                            } catch (JSONException e) {
                                // A failed put is only logged, and the partly filled object is
                                // still appended below.
                                e.printStackTrace();
                            }
                            newslist.put(newsjson);
                        }
                    }
                }
                try {
                    // The body always contains a newslist array, even when no item was added.
                    rootJson.put("newslist", newslist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pushNet(SHOW_NUM, rootJson, context);
            }
        };
        thread.start();
    }

    /**
     * The begin and end times are sent exactly as the strings are given, with no check of their
     * format or order.
     */
    public void waitNewsTime(String newsid, String newstype, String begintime, String endtime, Context context) {
        JSONObject rootJson = new JSONObject();
        try {
            rootJson.put("news_id", newsid);
            rootJson.put("news_type", newstype);
            rootJson.put("begintime", begintime);
            rootJson.put("endtime", endtime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pushNet(WAIT_TIME, rootJson, context);
    }

    public void shareNewsNum(String newsid, String newstype, String shareType, Context context) {
        JSONObject rootJson = new JSONObject();
        try {
            rootJson.put("news_id", newsid);
            rootJson.put("news_type", newstype);
            rootJson.put("share_type", shareType);
            // Only the share report carries the user token, which is read from the application
            // when this method is called.
            rootJson.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pushNet(SHARE_TIME, rootJson, context);
    }

    void pushNet(String urlString, JSONObject josonObject, Context context) {
        Observable<String> observable;
        // Dispatch is by string equality with the constants. Any URL that is neither WAIT_TIME nor
        // SHOW_NUM, not only SHARE_TIME, goes to the share endpoint, and urlString itself is never
        // requested directly.
        if(WAIT_TIME.equals(urlString)) {
            observable = HttpManagerUtil.createService(NewsService.class).getNewsWaitTime(HttpUtil.getRequestBody(josonObject));
        } else if(SHOW_NUM.equals(urlString)) {
            observable = HttpManagerUtil.createService(NewsService.class).getShowNewsList(HttpUtil.getRequestBody(josonObject));
        } else {
            observable = HttpManagerUtil.createService(NewsService.class).getShareTime(HttpUtil.getRequestBody(josonObject));
        }
        // Both callbacks are empty, so server responses and failures are dropped without any
        // effect on the caller.
        HttpManagerUtil manager = new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onError(Exception e, String s) {

            }

            @Override
            public void onNext(JSONObject resultSubJson, String code) {

            }
        }).create();
        manager.excute(observable);
    }
}
