/*
 * Fetches region lists for the city picker and hands each result back to the view: getAllCityList
 * loads cities, and getCountyListByCity loads the counties of one city code. Both requests are
 * registered with addDisposable and deliver to the same setCityData callback, so the view treats
 * either response as the new list; errors go to showArticleError.
 */
package com.peldevia.zheng.module.publish;

import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

public class SelCityPresenter extends BasePresenter<ICitySelView> {

    public SelCityPresenter(ICitySelView baseView) {
        super(baseView);
    }

    public void getAllCityList() {
        addDisposable(apiServer.getAllCityList(), new BaseObserver<BaseListBean<SunCityBean>>(baseView, false) {

            @Override
            public void onSuccess(BaseListBean<SunCityBean> data) {
                baseView.setCityData(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Appending an empty string turns a null message into the text "null" instead of
                // passing null on.
                baseView.showArticleError(errorMsg+"");
            }
        });

    }

    public void getCountyListByCity(String cityCode){
        addDisposable(apiServer.getCountyListByCity(cityCode), new BaseObserver<BaseListBean<SunCityBean>>(baseView, false) {

            @Override
            public void onSuccess(BaseListBean<SunCityBean> data) {
                baseView.setCityData(data);
            }

            @Override
            public void onError(String errorMsg) {
                baseView.showArticleError(errorMsg+"");
            }
        });
    }

}
