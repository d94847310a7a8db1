/*
 * Loads the user's own comments page by page from a service and hands each page to the view.
 * loadData restarts at page 1 and loadMore advances the shared counter; loadDataByNet captures
 * that page, sends page and size as call arguments, and routes the reply to deliver. Success needs
 * code "200" and reads the "list" array; anything else delivers an empty list. Stale replies are
 * dropped in onNext before parsing and again in deliver, which also picks a first-page or
 * load-more callback.
 */
package com.project.module_mine.mine.presenter;

import android.content.Context;
import android.util.Log;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.utils.GsonTools;
import com.project.module_mine.mine.bean.MyCommentBean;
import com.project.module_mine.mine.presenter.iView.IMyCommentList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.LitePalApplication;

public class MyCommentPresenter {

    private static String TAG = "MyCommentPresenter";

    IMyCommentList iView;
    /**
     * One-based page counter; every reply is checked against it so only the latest request is
     * shown.
     */
    int page = 1;
    int pageSize = 10;

    public MyCommentPresenter(IMyCommentList iView, Context context) {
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
        // Fixes which page this request stands for, even if loadData or loadMore runs before the
        // reply.
        final int requestPage = page;
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String unstr) {
                // A stale reply is dropped before it is parsed or logged.
                if (requestPage != page) {
                    return;
                }
                try {
                    String rc = "";
                    if (json.has("code"))
                        rc = json.getString("code");
                    ArrayList<MyCommentBean> list = new ArrayList<>();
                    if ("200".equals(rc)) {
                        Log.e(TAG, json.toString());
                        // Maps each entry of the "list" array to MyCommentBean.
                        list = (ArrayList<MyCommentBean>) GsonTools.parseDataListInfo(json.toString(), "list", MyCommentBean.class);
                    }
                    deliver(requestPage, list);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure is routed through onError, so the view receives an empty
                    // list instead of no callback.
                    onError(e, unstr);
                }
            }

            @Override
            public void onError(Exception e, String unstr) {
                // This path has no stale check of its own and relies on the one in deliver.
                deliver(requestPage, new ArrayList<MyCommentBean>());
            }
        };
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(LitePalApplication.getContext()).setOnNextListener(listener).setOnErrorListener(listener::onError);
        HttpManagerUtil httpManager = builder.create();

        News2Service apiService = HttpManagerUtil.createMSService(News2Service.class);
        // At this point page still equals requestPage, since the call is built in the same step.
        httpManager.excute(apiService.getMyCommentList(page, pageSize));
    }

    private void deliver(int requestPage, ArrayList<MyCommentBean> list) {
        // A reply overtaken by a later loadData or loadMore is dropped.
        if (requestPage != page) {
            return;
        }
        if (requestPage > 1) {
            // Same rule as the favourites list: exactly pageSize items means another page may
            // exist, so an empty list means the end.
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
