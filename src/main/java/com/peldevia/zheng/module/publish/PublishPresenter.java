/*
 * Sends the publish form and its media to the server and loads the city, county and town lists for
 * the form's region pickers. Each request is registered with addDisposable together with a
 * BaseObserver. Both success and failure end in the matching IPublishView callback, so the view
 * gets exactly one response per request. Failures become status 500 for publishing and uploads, or
 * empty lists for regions.
 */
package com.peldevia.zheng.module.publish;

import com.cyvirex.module_sunny_manager.zlbb.bean.SunNetImgBackBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCreateBean;
import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.base.BaseListBean;
import com.peldevia.zheng.base.BaseObserver;
import com.peldevia.zheng.base.BasePresenter;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 我要发布
 */
public class PublishPresenter extends BasePresenter<IPublishView> {

    //发布消息主体
    public void createMsg(YglzCreateBean createBean) {
        // The JSON body is built from the bean; any exception from put is swallowed and the body
        // is still sent with the keys added so far. Android's org.json put removes a name whose
        // value is null, so null getters leave their keys out.
        JSONObject mJsonObj = new JSONObject();
        try {
            mJsonObj.put("msgType", createBean.getMsgType());
            mJsonObj.put("msgTitle", createBean.getMsgTitle());
            mJsonObj.put("msgContent", createBean.getMsgContent());
            mJsonObj.put("isOpen", createBean.getIsOpen());
            mJsonObj.put("phoneIsOpen", createBean.getPhoneIsOpen());
            mJsonObj.put("cityCode", createBean.getCityCode());
            mJsonObj.put("countyCode", createBean.getCountyCode());
            mJsonObj.put("townCode", createBean.getTownCode());
            mJsonObj.put("place", createBean.getPlace());
            mJsonObj.put("fileIdStr", createBean.getFileIdStr());
        } catch (Exception e) {
        }
        // Sends the JSON text as application/json; OkHttp encodes it as UTF-8 when the media type
        // names no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), mJsonObj.toString());

        addDisposable(apiServer.wechatPublishMessage(requestBody), new BaseObserver<BaseBean<SunNetImgBackBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<SunNetImgBackBean> bean) {
                // On success the server's own statusCode and message go back unchanged; the view
                // decides what counts as success.
                baseView.createBack(bean.statusCode, bean.message);
            }

            @Override
            public void onError(String msg) {
                // Any failure is reported as code 500 with a fixed "服务器连接失败" message, and the
                // error text is dropped.
                baseView.createBack(500, "服务器连接失败");
            }
        });

    }


    //上传imag
    public void uploadImg(String imaPath) {

        // The file is read from imaPath when the request body is written; the path must not be
        // null, or new File throws before any request starts.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(imaPath));
        // Builds a one-part form with the part name "image" and a fixed file name "img.jpg";
        // parts() then extracts the parts for the API method.
        MultipartBody multipartBody = new MultipartBody.Builder().addFormDataPart("image", "img.jpg", requestBody).setType(MultipartBody.FORM).build();
        List<MultipartBody.Part> parts = multipartBody.parts();

        addDisposable(apiServer.publishPicture(parts), new BaseObserver<BaseBean<SunNetImgBackBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<SunNetImgBackBean> bean) {
                baseView.uploadImgBack(bean);
            }

            @Override
            public void onError(String msg) {
                // On failure the view still gets a bean, with status 500 and the observer's error
                // text as the message.
                baseView.uploadImgBack(new BaseBean<SunNetImgBackBean>(500, msg));
            }
        });

    }

    //上传视频
    public void uploadVideo(String imaPath) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(imaPath));
        // Same form shape as uploadImg, but the part is named "Video" with the fixed file name
        // "Video.mp4".
        MultipartBody multipartBody = new MultipartBody.Builder().addFormDataPart("Video", "Video.mp4", requestBody).setType(MultipartBody.FORM).build();
        List<MultipartBody.Part> parts = multipartBody.parts();

        addDisposable(apiServer.publishVideo(parts), new BaseObserver<BaseBean<SunNetImgBackBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseBean<SunNetImgBackBean> bean) {
                baseView.uploadVideoBack(bean);
            }

            @Override
            public void onError(String msg) {
                // The video failure bean carries 500 with a null message, unlike the image path,
                // which keeps the error text.
                baseView.uploadVideoBack(new BaseBean<SunNetImgBackBean>(500,null));
            }
        });

    }


    public PublishPresenter(IPublishView view) {
        // Passes the view to BasePresenter, which exposes it as baseView for the callbacks below.
        super(view);
    }

    public void getAllCityList() {
        addDisposable(apiServer.getAllCityList(), new BaseObserver<BaseListBean<SunCityBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<SunCityBean> bean) {

                baseView.setCityData(bean.data);
            }

            @Override
            public void onError(String msg) {

                // An empty list on error lets the view reset its city picker instead of waiting
                // for data.
                baseView.setCityData(new ArrayList<SunCityBean>());
            }
        });
    }


    public void getCountyListByCity(String cityCode) {
        addDisposable(apiServer.getCountyListByCity(cityCode), new BaseObserver<BaseListBean<SunCityBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<SunCityBean> bean) {

                baseView.setCountyData(bean.data);
            }

            @Override
            public void onError(String msg) {

                // Failure yields an empty county list, just as the city and town lookups return
                // empty lists on error.
                baseView.setCountyData(new ArrayList<SunCityBean>());
            }
        });
    }


    public void getTownListByCountry(String townCode) {
        addDisposable(apiServer.getTownListByCountry(townCode), new BaseObserver<BaseListBean<SunCityBean>>(baseView, false) {
            @Override
            public void onSuccess(BaseListBean<SunCityBean> bean) {

                baseView.setTownData(bean.data);
            }

            @Override
            public void onError(String msg) {

                // Town lookup errors also return an empty list, so every region request ends with
                // a setter call.
                baseView.setTownData(new ArrayList<SunCityBean>());
            }
        });
    }


}
