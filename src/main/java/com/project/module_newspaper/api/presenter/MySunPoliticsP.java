/*
 * Fetches the user's own message list one page at a time and hands each parsed page to the
 * attached view. loadData restarts at page 1 and loadMore advances the shared page counter before
 * each request. The error path rolls that counter back so a failed page is asked for again.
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
import com.project.module_newspaper.api.contract.MySunPoliticsContract;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.List;

import org.json.JSONObject;

public class MySunPoliticsP extends BasePresenter<MySunPoliticsContract.View> implements MySunPoliticsContract.Presenter {
	private Context context;
	private int pageNum = 1;//	页码
	private int pageSize = 10;//	页容量默认10



	public MySunPoliticsP(Context context, MySunPoliticsContract.View view){
		this.context = context;
		attachView(view);
	}

	public void getMessageList(){
		JSONObject jsonObject = new JSONObject();
		// Snapshot of the page this request asks for; pageNum may change before the asynchronous
		// reply arrives, so the callbacks compare against this copy.
		final int requestPage = pageNum;
		try {
			jsonObject.put("pageNum",pageNum);
			jsonObject.put("pageSize",pageSize);
		} catch (Exception e) {
		}
		new HttpManagerUtil.Builder(context)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject response,String msg) {
						String responseJson = GsonTools.removeBeanInfo(response);
						List list = GsonTools.changeGsonToList(responseJson,YglzNewestBean.class);
						// The page index reported is the one the request was sent with.
						mView.setData(list,requestPage);
					}

					@Override
					public void onError(Exception error,String msg) {
					}
				})//执行的onext 请求
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception error,String msg) {
						// Undo the loadMore increment so the next loadMore retries this page: from
						// page 2, loadMore sets 3, and a failure returns it to 2. Skipped for page
						// 1, and when a later loadData or loadMore has already moved pageNum.
						if (requestPage > 1 && pageNum == requestPage) pageNum--;
					}
				})//执行的onError 错误请求
				.create()//构造回调
				.excute(HttpManagerUtil.createZLService(YglzService.class).getMyMessageList(HttpUtil.getRequestBody(jsonObject)));//执行的网络请求
	}


	@Override
	public void loadData() {
		pageNum = 1;
		getMessageList();
	}

	@Override
	public void loadMore() {
		pageNum++;
		getMessageList();
	}
}
