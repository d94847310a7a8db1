/*
 * Fetches the video tag columns for one channel and hands them to an IVideoTagView. loadVideoTag
 * builds a JSON body holding the channel id and sends it through HttpManagerUtil to the
 * column-list service. The response arrives in the listener's onNext, which parses it into
 * ColumnListBean objects, pre-selects the entry whose inner id is "0" and passes the list to the
 * view.
 */
package com.project.module_video.recommend.presenter;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.ColumnListBean;
import com.project.common.utils.GsonTools;
import com.project.module_video.recommend.presenter.iview.IVideoTagView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

public class VideoTagPresenter {

    /**
     * Receives the parsed list; loadTagBack is its only use in this class.
     */
    IVideoTagView tagView;

    public VideoTagPresenter(IVideoTagView tagView){
        this.tagView = tagView;
    }

    public void loadVideoTag(final String channelId){
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the exception is only printed and the request still goes out with
            // whatever the object holds.
            jsonObject.put("channelId",channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject json, String method) {
                try {
                    String jsonCode=json.getString("code");
                    // Any other code, or a missing "code" key (which throws into the catch below),
                    // means the view is never called back.
                    if (jsonCode.equals("200")){
                        List<ColumnListBean> tagR = GsonTools.changeGsonToList(GsonTools.removeBeanInfo(json), ColumnListBean.class);
                        for (ColumnListBean tagRes:tagR){
                           // The constant goes first so a null inner id is skipped instead of
                           // throwing; with inner ids "0" and "5", only the first bean comes back
                           // selected.
                           if ("0".equals(tagRes.getInnerId())){
                               tagRes.setSelected(true);
                           }
                        }
                        tagView.loadTagBack(tagR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, String nameMethod) {

            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(LitePalApplication.getContext());
        HttpManagerUtil manager = builder.setOnNextListener(listener)
                .create();
        // The request is built from jsonObject and the result arrives in the listener above.
        manager.excute(HttpManagerUtil.createMSService(News2Service.class).getColumnList(HttpUtil.getRequestBody(jsonObject)));
    }

}
