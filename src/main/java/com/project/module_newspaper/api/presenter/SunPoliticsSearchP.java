/*
 * Presenter for a paged post search: a non-empty keyword sends a keyword search request with a
 * type field of 4, while an empty or null keyword falls back to the unfiltered all-posts list.
 * loadData restarts at page 1 and loadMore advances pageNum. Both branches send the current page,
 * deliver results through setData with the page captured at send time, and on failure step pageNum
 * back and call loadFail.
 */
package com.project.module_newspaper.api.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.YglzService;
import com.project.common.http.util.HttpUtil;
import com.project.common.mvp.presenter.BasePresenter;
import com.project.common.utils.GsonTools;
import com.project.module_newspaper.api.contract.SunPoliticsSearchContract;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

import org.json.JSONObject;

public class SunPoliticsSearchP extends BasePresenter<SunPoliticsSearchContract.View> implements SunPoliticsSearchContract.Presenter {
    private int pageNum = 1;
    private int pageSize = 10;

    private Context context;

    public SunPoliticsSearchP(Context context, SunPoliticsSearchContract.View view) {
        this.context = context;
        // The view is attached here, so requests can report to it as soon as the presenter is
        // built.
        attachView(view);
    }

    @Override
    public void getMessageList(String keyword){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            object.put("keywords",keyword);
            object.put("type", 4);
        } catch (Exception ignored) {

        }

        // Captured after the body is built, so both hold the same pageNum; the error callback
        // compares it with pageNum to decide whether to step back.
        final int requestPage = pageNum;
        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String tag) {
                String temp = GsonTools.removeBeanInfo(object);
                List<YglzNewestBean> datas  = GsonTools.changeGsonToList(temp, YglzNewestBean.class);
                // The page number is captured when the request is sent, so it matches this response.
                mView.setData(datas,requestPage);
            }

            @Override
            public void onError(Exception e, String tag) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String tag) {
                // Steps back only past page 1 and only if no later loadData or loadMore has moved
                // pageNum. Example: loadMore took pageNum from 1 to 2 and this request fails, so
                // pageNum returns to 1 and the next loadMore asks for page 2 again.
                if (requestPage > 1 && pageNum == requestPage) pageNum--;
                mView.loadFail();
            }
        })
                .create()
                .excute(HttpManagerUtil.createZLService(YglzService.class).getMessageList(HttpUtil.getRequestBody(object)));
    }


    /**
     * Unfiltered list used when the keyword is empty; it sends only the paging fields and reports
     * through the same setData and loadFail calls as getMessageList.
     */
    public void getAllMessageList(){
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
        } catch (Exception ignored) {

        }

        final int requestPage = pageNum;
        new HttpManagerUtil.Builder(context).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String tag) {
                String temp = GsonTools.removeBeanInfo(object);
                List<YglzNewestBean> datas  = GsonTools.changeGsonToList(temp, YglzNewestBean.class);
                mView.setData(datas,requestPage);
            }

            @Override
            public void onError(Exception e, String tag) {

            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String tag) {
                if (requestPage > 1 && pageNum == requestPage) pageNum--;
                mView.loadFail();
            }
        })
                .create()
                .excute(HttpManagerUtil.createZLService(YglzService.class).getAllMessageList(HttpUtil.getRequestBody(object)));
    }

    @Override
    public void loadData(String keyword) {
        // Reset before either branch so a new search starts from the first page.
        pageNum = 1;
        if(!TextUtils.isEmpty(keyword)){
            getMessageList(keyword);
        }else {
            getAllMessageList();
        }
    }

    @Override
    public void loadMore(String keyword) {
        // The branch is chosen again from the argument here, so the same keyword as in loadData
        // must be passed to keep paging the same list.
        pageNum ++;

        if(!TextUtils.isEmpty(keyword)){
            getMessageList(keyword);
        }else {
            getAllMessageList();
        }
    }
}
