/*
 * Supports creating a new message: it loads the city and message-type choices, loads counties for
 * a given city, uploads an image or a video file, and posts a message built from a YglzCreateBean.
 * Each request hands a JSON or multipart body to a HttpManagerUtil builder whose success callback
 * parses the reply and calls back into the view. The lookups ignore failures. createMsg and the
 * two uploads report a fixed 500 status and message from both error callbacks.
 */
package com.project.module_newspaper.api.presenter;

import android.content.Context;
import android.util.Log;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.YglzService;
import com.project.common.http.util.HttpUtil;
import com.project.common.mvp.presenter.BasePresenter;
import com.project.common.utils.GsonTools;
import com.project.module_newspaper.api.contract.SunPoliticsCreateContract;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunNetImgBackBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunTypeBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCreateBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class SunPoliticsCreateP extends BasePresenter<SunPoliticsCreateContract.View> implements SunPoliticsCreateContract.Presenter {
	private Context context;
	private int pageNum = 1;//	页码
	private int pageSize = 10;//	页容量默认10


	/**
	 * Keeps the context for every request builder and attaches the view before any request is
	 * made; the callbacks report through the inherited mView.
	 */
	public SunPoliticsCreateP(Context context, SunPoliticsCreateContract.View view){
		this.context = context;
		attachView(view);
	}

	public void getAllCityList(){
		// No parameters are sent, but an empty JSON object still becomes the request body.
		JSONObject jsonObject = new JSONObject();
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						String responseJson = GsonTools.removeBeanInfo(response);
						List<SunCityBean> list = GsonTools.changeGsonToList(responseJson,SunCityBean.class);
						mView.setCityData(list);
					}

					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).getAllCityList(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}


	public void getCountyListByCity(String cityCode){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("cityCode",cityCode);
		} catch (Exception e) {
		}
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						String responseJson = GsonTools.removeBeanInfo(response);
						// Counties arrive in the same SunCityBean shape as cities but go to
						// setCountyData, so the view receives city and county lists through
						// separate calls.
						List<SunCityBean> list = GsonTools.changeGsonToList(responseJson,SunCityBean.class);
						mView.setCountyData(list);
					}

					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).getCountyListByCity(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}


	public void getMessageTypeList(){
		JSONObject jsonObject = new JSONObject();
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						String responseJson = GsonTools.removeBeanInfo(response);
						List<SunTypeBean> list = GsonTools.changeGsonToList(responseJson,SunTypeBean.class);
						mView.setTypeData(list);
					}

					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).getMessageTypeList(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}



	@Override
	public void loadData() {
		// Both requests start at once, and their replies may arrive in either order. Counties are
		// not fetched here; they need a cityCode passed to a separate getCountyListByCity call.
		getAllCityList();
		getMessageTypeList();
	}

	@Override
	public void createMsg(YglzCreateBean bean) {
		JSONObject jsonObject = new JSONObject();
		// Each key mirrors one getter of the bean. If a put throws, the keys after it are skipped
		// and the message is still posted with the rest.
		try {
			jsonObject.put("msgType",bean.getMsgType());//	申请类型
			jsonObject.put("msgTitle",bean.getMsgTitle());//	申请标题
			jsonObject.put("msgContent",bean.getMsgContent());//	申请内容
			jsonObject.put("isOpen",bean.getIsOpen());//	是否公开
			jsonObject.put("phoneIsOpen",bean.getPhoneIsOpen());//	联系电话是否公开
			jsonObject.put("cityCode",bean.getCityCode());//	城市编号
			jsonObject.put("countyCode",bean.getCountyCode());//	县区编号
			jsonObject.put("place",bean.getPlace());//	地点
			jsonObject.put("fileIdStr",bean.getFileIdStr());//	文件ID
		} catch (Exception e) {
		}
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						Log.i("createMsg","response: "+response);
						// statusCode and message are read straight from the top-level reply rather
						// than through GsonTools. If either is missing, the exception is swallowed
						// and createBack is not called.
						try {
							int statusCode = response.getInt("statusCode");
							String message = response.getString("message");
							mView.createBack(statusCode,message);
						} catch (Exception e) {
						}
					}

					@Override
					public void onError(Exception error,String msg) {
						mView.createBack(500,"服务器连接失败，稍后重试");
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
						// Gives the same fixed 500 result as the next-listener's onError, so the
						// view sees one failure shape whichever error path the builder takes.
						mView.createBack(500,"服务器连接失败，稍后重试");
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).wechatPublishMessage(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}



	@Override
	public void uploadImg(String path) {
		// The whole file at path becomes one form part named image with the fixed file name
		// img.jpg, whatever its real name or format. body.parts() passes the list of parts, not
		// the built body.
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
		MultipartBody body = new MultipartBody.Builder().addFormDataPart("image","img.jpg",requestFile)
				.setType(MultipartBody.FORM).build();

		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						Log.i("publishPicture","response: "+response);
						try {
							int statusCode = response.getInt("statusCode");
							String message = response.getString("message");
							// The status and message come from the top-level reply, while the
							// uploaded image address and id come from the payload parsed into
							// SunNetImgBackBean. A parse failure means uploadImgBack is never
							// called.
							String resStr = GsonTools.removeBeanInfo(response);
							SunNetImgBackBean bean = GsonTools.changeGsonToBean(resStr,SunNetImgBackBean.class);
							mView.uploadImgBack(statusCode,message,bean.getImage(),bean.getImageId());
						} catch (Exception e) {
						}
					}

					@Override
					public void onError(Exception error,String msg) {
						// On failure, empty strings are passed for the image address and id.
						mView.uploadImgBack(500,"服务器连接失败，稍后重试","","");
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
						mView.uploadImgBack(500,"服务器连接失败，稍后重试","","");
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).publishPicture(body.parts()));//执行的网络请求


	}


	@Override
	public void uploadVideo(String path) {
		RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), new File(path));
		// Works the same as uploadImg, except the part is named Video with the file name
		// Video.mp4.
		MultipartBody body = new MultipartBody.Builder().addFormDataPart("Video","Video.mp4",requestFile)
				.setType(MultipartBody.FORM).build();

		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						Log.i("publishVideo","response: "+response);
						try {
							int statusCode = response.getInt("statusCode");
							String message = response.getString("message");
							String resStr = GsonTools.removeBeanInfo(response);
							// The video reply is parsed into SunNetImgBackBean as well, but
							// getVideo and getVideoId are read instead of the image fields.
							SunNetImgBackBean bean = GsonTools.changeGsonToBean(resStr,SunNetImgBackBean.class);
							mView.uploadVideoBack(statusCode,message,bean.getVideo(),bean.getVideoId());
						} catch (Exception e) {
						}
					}

					@Override
					public void onError(Exception error,String msg) {
						mView.uploadVideoBack(500,"服务器连接失败，稍后重试","","");
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
						mView.uploadVideoBack(500,"服务器连接失败，稍后重试","","");
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).publishVideo(body.parts()));//执行的网络请求
	}


}
