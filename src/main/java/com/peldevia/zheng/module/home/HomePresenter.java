/*
 * Presenter behind the home screen that makes three independent requests: a paged project list,
 * list counts and a news list. Each one is wrapped by addDisposable and a BaseObserver, and its
 * result is handed to the IHomeView. The paged list is the only request built with true; the other
 * two pass false. Every failure goes to showArticleError, so the view cannot tell which request
 * failed.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.peldevia.zheng.bean.CountBean;
import com.peldevia.zheng.bean.News;

public class HomePresenter extends BasePresenter<IHomeView> {

    public HomePresenter(IHomeView iView) {
        super(iView);
    }

    /**
     * 获取文章列表
     */
    public void getArticleList(int type, int pageNum, int pageSize) {
        // type, pageNum and pageSize go unchanged into the myProjects request, and the whole list
        // wrapper, not only its data, is handed to the view.
        addDisposable(apiServer.myProjects(type, pageNum, pageSize), new BaseObserver<BaseListBean<YglzNewestBean>>(baseView, true) {
            @Override
            public void onSuccess(BaseListBean<YglzNewestBean> listBean) {
                baseView.setArticleData(listBean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError("" + msg);
            }
        });
    }

    //获取下数量
    public void getListQuantity() {
        // Passes false to BaseObserver, unlike getArticleList.
        addDisposable(apiServer.getListQuantity(), new BaseObserver<BaseBean<CountBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<CountBean> bean) {
                // Unwraps the single CountBean from the response before handing it on.
                baseView.setCount(bean.data);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError("" + msg);
            }
        });
    }

    public void getNewsList() {
        addDisposable(apiServer.getNewsList(), new BaseObserver<BaseListBean<News>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<News> bean) {
                baseView.setNewsData(bean);
            }

            @Override
            public void onError(String msg) {
                baseView.showArticleError("" + msg);
            }
        });
    }

}
