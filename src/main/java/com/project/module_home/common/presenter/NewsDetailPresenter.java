/*
 * Presenter that sends two JSON requests for a news detail screen and passes the results to
 * INewsDetailView: toggling an article's collected state, and fetching related info for an
 * article. Each method builds a JSON body, creates a response listener and runs the request
 * through HttpManagerUtil with the application context. Both onError handlers are empty, so on a
 * failed request the view gets no callback at all.
 */
package com.project.module_home.common.presenter;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.GsonTools;
import com.project.module_home.common.presenter.iview.INewsDetailView;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

public class NewsDetailPresenter {
    private static String TAG = NewsDetailPresenter.class.getSimpleName();
    private INewsDetailView iView;

    public NewsDetailPresenter(INewsDetailView iView) {
        this.iView = iView;
    }

    /**
     * 收藏/取消收藏文章
     */
    public void addOrDelCollect(String newsId, boolean isCollect) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("newsids", newsId);
            // The operation code is 2 when isCollect is true and 1 otherwise.
            jsonObject.put("operateid", isCollect ? 2 : 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String method) {
                try {
                    int rc = object.getInt("rc");
                    // Success means rc equals 0. A response without rc throws here, is logged, and
                    // the view is not called.
                    iView.doCollectBack(rc == 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String method) {
            }
        };
        HttpManagerUtil build =
            new HttpManagerUtil.Builder(LitePalApplication.getContext()).setOnNextListener
                (httpOnNextListener).create();
        // Goes through createService, while getNewsRightInfo uses createMSService.
        build.excute(HttpManagerUtil.createService(MineService.class).doNewsCollect(HttpUtil.getRequestBody(jsonObject)));

    }

    /**
     * 获取文章相关信息
     * @param newsId
     */
    public void getNewsRightInfo(String newsId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("newsid", newsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String method) {
                try {

                    // Only code "200" reaches the view; any other code is dropped without a
                    // callback.
                    if ( "200".equals(object.getString("code"))) {
                        // The string GsonTools derives from the response is passed to the view
                        // unparsed.
                        String text = GsonTools.removeBeanInfo(object);
                        iView.getNewsRightInfoBack(text);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String method) {
            }
        };
        HttpManagerUtil build = new HttpManagerUtil.Builder(LitePalApplication.getContext()).setOnNextListener
                (httpOnNextListener).create();
        build.excute(HttpManagerUtil.createMSService(News2Service.class).getNewsRightInfo
                (HttpUtil.getRequestBody(jsonObject)));
    }

}
