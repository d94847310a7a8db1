/*
 * Issues five score-related requests through the inherited apiServer and routes each outcome to
 * the IShenView held as baseView. Every call is registered with addDisposable, which ties its
 * subscription to BasePresenter's handling. On success, the response's data, or nothing, goes to a
 * view callback; every failure goes to showArticleError.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.ScoreBean;
import com.peldevia.zheng.bean.ScoreDeptBean;

import okhttp3.RequestBody;

public class ShenDoPresenter extends BasePresenter<IShenView>{

    public ShenDoPresenter(IShenView shendoView) {
        super(shendoView);
    }

    public void getAdminScoreTag(RequestBody requestBody) {
        // This admin tag request delivers its result to setAdmin. It and getDepScoreTag pass false
        // as the observer's second argument, while the other three requests pass true.
        addDisposable(apiServer.getAdminScoreTag(requestBody),new BaseObserver<BaseBean<ScoreDeptBean>>(baseView,false){
            @Override
            public void onSuccess(BaseBean<ScoreDeptBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setAdmin(bean.data);
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                // Concatenating with "" turns a null msg into the text "null", so the view never
                // receives a null string.
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void getDepScoreTag(RequestBody requestBody) {
        addDisposable(apiServer.getDepScoreTag(requestBody),new BaseObserver<BaseBean<ScoreDeptBean>>(baseView,false){
            @Override
            public void onSuccess(BaseBean<ScoreDeptBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // Same request shape as getAdminScoreTag, but the result is delivered through
                // getData instead of setAdmin, so the view can tell the two apart.
                baseView.getData(bean.data);
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError(""+msg);
            }
        });
    }

    /**
     * Needs no request body; the type list arrives through setArticleData.
     */
    public void getScoreTypeList() {
        addDisposable(apiServer.getScoreTypeList(),new BaseObserver<BaseBean<ScoreBean>>(baseView,true){
            @Override
            public void onSuccess(BaseBean<ScoreBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setArticleData(bean.data);
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void setConcludeMessageAdmin(RequestBody requestBody) {
        addDisposable(apiServer.setConcludeMessageAdmin(requestBody),new BaseObserver<BaseBean<ScoreBean>>(baseView,true){
            @Override
            public void onSuccess(BaseBean<ScoreBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // The response data is discarded; the view only learns that the call succeeded,
                // and gets an empty message.
                baseView.showSuccess("");
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError(""+msg);
            }
        });
    }

    public void setMessageClose(RequestBody requestBody) {
        addDisposable(apiServer.setMessageClose(requestBody),new BaseObserver<BaseBean<ScoreBean>>(baseView,true){
            @Override
            public void onSuccess(BaseBean<ScoreBean> bean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // As in setConcludeMessageAdmin, success passes no data to the view.
                baseView.showSuccess("");;
            }

            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError(""+msg);
            }
        });
    }

}
