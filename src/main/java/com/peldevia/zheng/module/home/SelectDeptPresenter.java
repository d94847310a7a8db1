/*
 * Runs the module's department and city requests through apiServer and routes each reply to the
 * matching view callback. Each method wraps its call in a BaseObserver and registers it with
 * addDisposable. On success it passes the response's data list to one setter: DeptBean lists go to
 * setArticleData, ToDeptBean lists to setToDetpData, cities to setCityData and categories to
 * setTypeData. Every failure goes to showArticleError. The calls that take a request body pass
 * true to BaseObserver, and the two calls without a body pass false.
 */
package com.peldevia.zheng.module.home;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.peldevia.zheng.bean.DeptBean;
import com.peldevia.zheng.bean.ToDeptBean;
import com.peldevia.zheng.bean.TypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import okhttp3.RequestBody;

public class SelectDeptPresenter extends BasePresenter<ISelectDeptView> {

    /**
     * The view is handed to the base class, and every callback below reaches it through baseView.
     */
    public SelectDeptPresenter(ISelectDeptView articleView) {
        super(articleView);
    }

    public void getDepartmentList(RequestBody requestBody) {
        // Sends the body built by SelectDeptAcitvity.initData, which is either {} or a keyWord
        // filter.
        addDisposable(apiServer.getDepartmentList(requestBody), new BaseObserver<BaseListBean<DeptBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                // Concatenating with "" turns a null errorMsg into the text "null", so
                // showArticleError always receives a non-null string.
                baseView.showArticleError(errorMsg + "");
            }

            @Override
            public void onSuccess(BaseListBean<DeptBean> articleBeanBaseBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // Only the data field of the wrapper is passed on; any other fields the response
                // carries are not read here.
                baseView.setArticleData(articleBeanBaseBean.data);
            }
        });
    }


    /**
     * 获取所有的市数据
     */
    public void getAllCityList() {
        // Takes no request body, so the full city list is always requested.
        addDisposable(apiServer.getAllCityList(), new BaseObserver<BaseListBean<SunCityBean>>(baseView, false) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError(errorMsg + "");
            }

            @Override
            public void onSuccess(BaseListBean<SunCityBean> articleBeanBaseBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // SelectDeptAcitvity implements setCityData as a no-op, so this result has an
                // effect only in views that fill it in.
                baseView.setCityData(articleBeanBaseBean.data);
            }
        });

    }


    /**
     * 获取部门类别
     */
    public void getDepartmentCategory() {
        // Like getAllCityList, this sends no body and passes false to BaseObserver.
        addDisposable(apiServer.getDepartmentCategory(), new BaseObserver<BaseListBean<TypeBean>>(baseView, false) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError(errorMsg + "");
            }

            @Override
            public void onSuccess(BaseListBean<TypeBean> articleBeanBaseBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setTypeData(articleBeanBaseBean.data);
            }
        });
    }

    /**
     * 获取转入部门数据
     */
    public void getDepartmentDepId(RequestBody requestBody) {
        // The body is sent as given; the department it selects is determined entirely by the
        // caller.
        addDisposable(apiServer.getDepartmentDepId(requestBody), new BaseObserver<BaseListBean<ToDeptBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError(errorMsg + "");
            }

            @Override
            public void onSuccess(BaseListBean<ToDeptBean> articleBeanBaseBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                // Shares this callback with getAdminDepartmentDepId, so a view cannot tell which
                // of the two requests produced the list.
                baseView.setToDetpData(articleBeanBaseBean.data);
            }
        });
    }


    /**
     * 获取部门管理员的转入部门数据
     */
    public void getAdminDepartmentDepId(RequestBody requestBody) {
        // Differs from getDepartmentDepId only in the apiServer endpoint it calls.
        addDisposable(apiServer.getAdminDepartmentDepId(requestBody), new BaseObserver<BaseListBean<ToDeptBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>");
                baseView.showArticleError(errorMsg + "");
            }

            @Override
            public void onSuccess(BaseListBean<ToDeptBean> articleBeanBaseBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setToDetpData(articleBeanBaseBean.data);
            }
        });
    }

    /**
     * 获取部门管理员的根据KeyWord获取转入部门列表数据
     */
    public void getAdminDepartmentDepIdForKeyWord(RequestBody requestBody) {
        // Its results reach setArticleData, the same path getDepartmentList uses, so a view shows
        // them in the same department list and with the same paging rule.
        addDisposable(apiServer.getAdminDepartmentDepIdForKeyWord(requestBody), new BaseObserver<BaseListBean<DeptBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                // Unlike the earlier error handlers, this one also prints the error text.
                System.out.println(">>>>> on error >>>>>>" + errorMsg);
                baseView.showArticleError(errorMsg + "");
            }

            @Override
            public void onSuccess(BaseListBean<DeptBean> articleBeanBaseBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setArticleData(articleBeanBaseBean.data);

            }
        });
    }

    /**
     * 根据Key获取部门列表数据
     */
    public void getDepartmentListForKey(RequestBody requestBody) {
        // Follows the same flow as getAdminDepartmentDepIdForKeyWord but calls the
        // getDepartmentListForKey endpoint.
        addDisposable(apiServer.getDepartmentListForKey(requestBody), new BaseObserver<BaseListBean<DeptBean>>(baseView, true) {
            @Override
            public void onError(String errorMsg) {
                System.out.println(">>>>> on error >>>>>>" + errorMsg);
                baseView.showArticleError(errorMsg + "");
            }

            @Override
            public void onSuccess(BaseListBean<DeptBean> articleBeanBaseBean) {
                System.out.println(">>>>>onSuccess>>>>>>");
                baseView.setArticleData(articleBeanBaseBean.data);

            }
        });
    }
}
