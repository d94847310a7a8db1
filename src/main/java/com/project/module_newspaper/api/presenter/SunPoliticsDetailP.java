/*
 * Loads one message's detail, lists the score tags a user can pick, and submits a chosen score,
 * passing each parsed result to the attached view. loadData picks one of two detail endpoints by
 * the duty flag; both send the same mhId and msgId body and report through the same setData.
 * setData gets null when the request fails, so the view must accept a null bean. The tag list and
 * the score submission are independent calls whose failures reach the view with no callback.
 */
package com.project.module_newspaper.api.presenter;

import android.content.Context;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.YglzService;
import com.project.common.http.util.HttpUtil;
import com.project.common.mvp.presenter.BasePresenter;
import com.project.common.utils.GsonTools;
import com.project.module_newspaper.api.contract.SunPoliticsDetailContract;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;
import com.core.lib_common.bean.yglz.YglzReplyStarBean;

import java.util.List;

import org.json.JSONObject;

public class SunPoliticsDetailP extends BasePresenter<SunPoliticsDetailContract.View> implements SunPoliticsDetailContract.Presenter {
	private Context context;


	public SunPoliticsDetailP(Context context, SunPoliticsDetailContract.View view){
		this.context = context;
		attachView(view);
	}

	/**
	 * Detail request for the duty 1 case, sent to the getMessageDetail endpoint; otherwise
	 * identical to getMyMessageDetail.
	 */
	public void getMessageList(String mhId,String msgId){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mhId",mhId);
			jsonObject.put("msgId",msgId);
		} catch (Exception e) {
		}
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						String responseJson = GsonTools.removeBeanInfo(response);
						YglzNewestBean bean = GsonTools.changeGsonToBean(responseJson,YglzNewestBean.class);
						mView.setData(bean);
					}

					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
						// A null bean is the failure signal to the view.
						mView.setData(null);
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).getMessageDetail(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}


	/**
	 * Same body and callbacks as getMessageList, but sent to the getMyMessageDetail endpoint; used
	 * for every duty other than 1.
	 */
	public void getMyMessageDetail(String mhId,String msgId){
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("mhId",mhId);
			jsonObject.put("msgId",msgId);
		} catch (Exception e) {
		}
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						String responseJson = GsonTools.removeBeanInfo(response);
						YglzNewestBean bean = GsonTools.changeGsonToBean(responseJson,YglzNewestBean.class);
						mView.setData(bean);
					}

					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
						mView.setData(null);
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).getMyMessageDetail(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}

	/**
	 * Only the exact value 1 selects getMessageList; 0, 2 or any other value goes to
	 * getMyMessageDetail.
	 */
	@Override
	public void loadData(String mhId,String msgId,int duty) {
		//1:最新进展；其他：我的阳光政治
		if (duty == 1){
			getMessageList(mhId,msgId);
		} else {
			getMyMessageDetail(mhId,msgId);
		}
	}

	@Override
	public void getAllUserScoreNameList() {
		// The tag list takes no parameters, so an empty JSON object is sent as the body.
		JSONObject jsonObject = new JSONObject();
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						String responseJson = GsonTools.removeBeanInfo(response);
						List<YglzReplyStarBean> list = GsonTools.changeGsonToList(responseJson,YglzReplyStarBean.class);
						// The parsed list of score tags goes to the view as is; on error nothing
						// reaches the view.
						mView.setScoreTag(list);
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
				.excute(HttpManagerUtil.createZLService(YglzService.class).getAllUserScoreNameList(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}


	@Override
	public void doScoreSubmit(String mhId,int stId) {
		JSONObject jsonObject = new JSONObject();
		try {
			// The score endpoint receives the lowercase keys mhid and stid, unlike the mhId key in
			// the detail request bodies.
			jsonObject.put("mhid",mhId);
			jsonObject.put("stid",stId);
		} catch (Exception e) {
		}
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						try {
							// Status and message are read from the raw response, not the stripped
							// bean; if either key is missing, getInt or getString throws, the
							// catch swallows it, and submitFinish is not called.
							int statusCode = response.getInt("statusCode");
							String message = response.getString("message");
							mView.submitFinish(statusCode,message);
						} catch (Exception e) {
						}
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
				.excute(HttpManagerUtil.createZLService(YglzService.class).addUserScore(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}
}
