/*
 * Loads the signed-in user's favourited news over HTTP one page at a time and hands each page to
 * the view. loadData resets to the first page and loadMore moves to the next; both go through
 * loadDataByNet, which posts the user token, page number and page size as a JSON body. A success,
 * a parse failure and a network error all end in deliver, so the view gets one callback per
 * request unless the reply has gone stale. Failures reach the view as an empty list.
 */
package com.project.module_mine.mine.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.News;
import com.project.common.utils.GsonTools;
import com.project.module_mine.mine.presenter.iView.IMyCollect;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

public class MyCollectPresenter {

    private static String TAG = "MyCollectPresenter";

    IMyCollect iView;
    Handler handler = new Handler();
    /**
     * One-based page counter shared by every request; deliver compares each reply's captured page
     * against it, so only the newest request's reply reaches the view.
     */
    int page = 1;
    /**
     * Also the threshold for the "more pages" flag passed to the view.
     */
    int pageSize = 10;

    public MyCollectPresenter(IMyCollect iView, Context context) {
        this.iView = iView;
    }

    public void loadData() {
        page = 1;
        loadDataByNet();
    }

    public void loadMore() {
        page++;
        loadDataByNet();
    }

    private void loadDataByNet() {
        JSONObject json = new JSONObject();
        // A JSONException from put is only printed and the request is still sent with the keys
        // added so far.
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("pageno", page);
            json.put("pagesize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: page 1 is shown, loadMore sends page 2, then loadData resets to 1 before that
        // reply arrives; the page-2 reply then carries 2, no longer matches, and is dropped.
        final int requestPage = page;
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String unstr) {
                try {
                    String rc = "";
                    // Without an "rc" key, rc stays empty, so the success branch is skipped and an
                    // empty list is delivered.
                    if (json.has("rc"))
                        rc = json.getString("rc");
                    ArrayList<News> list = new ArrayList<News>();
                    if ("0".equals(rc)) {
                        Log.e(TAG,json.toString());
                        // Takes the array under "newslist" and maps each entry to News.
                        list = (ArrayList<News>) GsonTools.parseDataListInfo(json.toString(), "newslist", News.class);
                    }
                    // The page captured when the request was sent decides where the reply goes.
                    deliver(requestPage, list);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure still delivers an empty list, so the view is always
                    // answered.
                    deliver(requestPage, new ArrayList<News>());
                }
            }

            @Override
            public void onError(Exception e, String unstr) {
                deliver(requestPage, new ArrayList<News>());
            }
        };
        // One listener serves both outcomes; the error path is wired through a method reference to
        // the same onError.
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(LitePalApplication.getContext()).setOnNextListener(listener).setOnErrorListener(listener::onError);
        HttpManagerUtil httpManager = builder.create();

        MineService apiService = HttpManagerUtil.createService(MineService.class);
        httpManager.excute(apiService.getMyNewsFavor(HttpUtil.getRequestBody(json)));
    }

    private void deliver(int requestPage, ArrayList<News> list) {
        // A reply overtaken by a later loadData or loadMore is dropped.
        if (requestPage != page) {
            return;
        }
        // Page 1 replaces the list and later pages append; with pageSize 10, a page of 10 items
        // reports more available and a page of 7 reports the end.
        if (requestPage > 1) {
            iView.loadMoreBack(list, list.size() >= pageSize);
        } else {
            iView.loadDataBack(list, list.size() >= pageSize);
        }
    }

    /**
     * Reloads from the first page through loadData; any exception is logged.
     */
    public void delByIds(List<Integer> list) {
        try {
                loadData();
        }
        catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Reloads from the first page; any exception is ignored.
     */
    public void delAll() {
        try {
            loadData();
        }catch (Exception e){

        }
    }

}
