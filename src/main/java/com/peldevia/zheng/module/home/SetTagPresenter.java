/*
 * Connects SetTagActivity to the API for two calls: loading the tag groups and saving a message's
 * tags. Each method wraps its request body in a BaseObserver built with the view and true, then
 * hands the API call and observer to addDisposable. Results go back to the view through setTags,
 * showSuccess or showError.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.TagDataBean;

import okhttp3.RequestBody;

public class SetTagPresenter extends BasePresenter<ISetTagView> {


    public SetTagPresenter(ISetTagView baseView) {
        super(baseView);
    }

    /**
     * Expects the JSON body built by the activity's right button, holding msgId and the
     * comma-joined tagList.
     */
    public void addMessageTag(RequestBody bodysrc) {

        //回调后的处理，可以保护baseview
        BaseObserver tempObserver = new BaseObserver<BaseListBean<TagDataBean>>(baseView,true) {
            //返回实体
            @Override
            public void onSuccess(BaseListBean<TagDataBean> o) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // The response body is not read; any success just tells the view to finish.
                SetTagPresenter.this.baseView.showSuccess("");
            }

            //返回异常
            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                // The "" + prefix turns a null message into the text "null" rather than passing
                // null to the view.
                SetTagPresenter.this.baseView.showError("" + msg);
            }
        };
        addDisposable(apiServer.addMessageTag(bodysrc), tempObserver);
    }

    /**
     * On success the data list of the response goes straight into setTags, which replaces the
     * adapter's groups.
     */
    public void getTagList(RequestBody bodysrc) {

        //回调后的处理，可以保护baseview
        BaseObserver tempObserver = new BaseObserver<BaseListBean<TagDataBean>>(baseView,true) {
            //返回实体
            @Override
            public void onSuccess(BaseListBean<TagDataBean> o) {
                System.out.println(">>>>>onSuccess>>>>>>");
                //继续操作返回数据
                SetTagPresenter.this.baseView.setTags(o.data);
            }

            //返回异常
            @Override
            public void onError(String msg) {
                System.out.println(">>>>> on error >>>>>>");
                SetTagPresenter.this.baseView.showError("" + msg);
            }
        };
        addDisposable(apiServer.getTagList(bodysrc), tempObserver);
    }
}
