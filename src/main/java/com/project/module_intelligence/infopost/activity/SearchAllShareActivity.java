/*
 * Shows paged search results for posts matching a keyword passed in the launching Intent, in a
 * RecyclerView with a load-more footer. The first page is requested right after the views are
 * built, and each load-more increments PAGENO before calling the same request. The isLoadingMore_
 * and hasMore flags stop overlapping or pointless requests. The adapter posts Messages to the
 * shared Handler, which turns them into draft updates, local draft deletion or a confirmed
 * server-side delete, and each of these then prunes dataList.
 */
package com.project.module_intelligence.infopost.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.intelligence.InfoPostDraft;
import com.project.common.intelligence.manager.PostPageManager;
import com.project.common.listener.IAlertDialogListener;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.IntellObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infopost.adapter.SharePostAdapterV9;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 情报搜索结果页面
 */
public class SearchAllShareActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
	private Context ctx;
	private LoadingControl loadingControl;
	private RelativeLayout search_root_view;
	private ImageView iv_empty;
	private BGARefreshLayout bgaRefreshLayout;
	private RecyclerView recyclerView;

	private List<IntellObj> dataList; //正常list
	private SharePostAdapterV9 infoAdapter;
	/**
	 * Page number sent to the server, starting at 1; failed loads step it back so the same page is
	 * asked for again.
	 */
	private int PAGENO = 1;
	private int PAGESIZE = 10;
	/**
	 * True while a list request is in flight; load-more does nothing while it is set.
	 */
	private boolean isLoadingMore_ = false;

	Handler handler = null;
	/**
	 * Cleared once a page comes back empty, which stops further load-more requests.
	 */
	boolean hasMore = true;

	private String intelKind = "3";

	private String searchContent="";

	@Override
	public void initView(@Nullable Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("搜索结果");
		setBack();
		StatusBarUtil.StatusBarLightMode(this);
		ctx = this;
		dataList = new ArrayList<>();
		// Both extras may be null if the launching Intent did not supply them.
		intelKind = getIntent().getStringExtra("intelKind");
		searchContent = getIntent().getStringExtra("keyword");

		// Must be built before initUI, because the adapter is constructed with this handler;
		// msg.obj is always cast to the item the message is about.
		handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				final IntellObj info = (IntellObj) msg.obj;

				switch (msg.what) {
					// Marks the item's local draft with state 2 through InfoPostDraft, without a
					// dialog or a list change.
					case 1:
						InfoPostDraft.updateInfoDraft(ctx, info.getFlagId(), 2);
						break;
					// After confirmation, deletes the local draft and then drops every list entry
					// with the same flagId.
					case 2:
						CommonAppUtil.showAlertDialog(SearchAllShareActivity.this, "确定要删除？", new IAlertDialogListener() {
							@Override
							public void onSubmit() {
								InfoPostDraft.delInfoPost(ctx, info.getFlagId());
								updateList(info);
							}

							@Override
							public void onCancel() {
							}

						});
						break;
					// After confirmation, asks the server to delete the item; the list changes
					// only if the server answers rc "0".
					case 3:
						CommonAppUtil.showSystemInfoDialog(ctx, "确定要删除?", "", "确定", "取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								delInfo(info);
							}
						}, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						});
						break;
				}
				// Returning true tells Handler that the message was consumed here.
				return true;
			}
		});

		initUI();

		// Runs after initUI so that loadingControl, iv_empty and infoAdapter exist when the
		// response arrives.
		requestQuestionData();

	}

	@Override
	public int setContentView() {
		return R.layout.activity_search_all_post;
	}


	private void initUI() {
		search_root_view = findViewById(R.id.search_root_view);

		bgaRefreshLayout = findViewById(R.id.bga_recycler_refresh);
		// 设置下拉刷新和加载更控件
		bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
		// 设置代理
		bgaRefreshLayout.setDelegate(this);
		// 设置是否可以下拉刷新
		bgaRefreshLayout.setStopRefresh(true);
		recyclerView = findViewById(R.id.search_info_post_lv);
		LinearLayoutManager mLayoutManagerWX = new LinearLayoutManager(this);
		mLayoutManagerWX.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(mLayoutManagerWX);
		// Lets the recycled pool keep up to 10 views of view type 0.
		recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
		iv_empty = findViewById(R.id.iv_empty);

		infoAdapter = new SharePostAdapterV9(ctx, handler, dataList, true);
		recyclerView.setAdapter(infoAdapter);

		// Covers the root view with a loading state until the first response or error calls
		// success().
		loadingControl = new LoadingControl(search_root_view, new LoadingReloadListener() {
			@Override
			public void onReload() {
			}
		}, false, false);
		loadingControl.show();
	}


	/**
	 * 情报列表网络请求
	 */
	public void requestQuestionData() {
		// Set before the request is sent so that a load-more fired in the meantime is ignored.
		isLoadingMore_ = true;
		JSONObject postParams = new JSONObject();
		try {
			postParams.put("intelKind", 1);
			postParams.put("labelId", "");
			postParams.put("pageSize", PAGESIZE);
			postParams.put("pageNo", PAGENO);
			postParams.put("content", searchContent);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Log.i("getExposeListData", "json: " + postParams.toString());
		new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
			@Override
			public void onNext(JSONObject data, String flag) {
				Log.i("getExposeListData", "data: " + data.toString());
				isLoadingMore_ = false;
				loadingControl.success();
				try {
					int rc = data.getInt("code");
					String mess = data.getString("message");
					Logger.d("情报站列表-----：" + data.toString());
					if (rc == 200) {
						String respones = GsonTools.removeBeanInfo(data);
						// A missing or "[]" body counts as an empty page, handled like an empty
						// parsed list.
						if (respones != null && !respones.equals("[]")) {
							List<IntellObj> list = GsonTools.changeGsonToList(respones, IntellObj.class);
							if (list.size() > 0) {
								iv_empty.setVisibility(View.GONE);
								// Page 1 replaces the list and caches the raw JSON in shared
								// preferences; later pages are appended.
								if (PAGENO == 1) {
									dataList.clear();
									dataList.addAll(list);
									SharePrefUtil.saveString(ctx, "infomationpost_list_v7", respones);
								} else {
									// Later pages go through PostPageManager first, and only the
									// items it returns are appended, so entries already in
									// dataList are not added twice.
									ArrayList<IntellObj> tempDataList = PostPageManager.wipeOffRepeatInfomation(dataList, list);
									dataList.addAll(tempDataList);
								}
								infoAdapter.setItems(dataList);
								hasMore = true;
								onLoaded();
							} else {
								loadDataEmpty();
								onLoaded();
								// An empty page ends paging; on page 1 loadDataEmpty also shows
								// the empty image.
								hasMore = false;
							}
						} else {
							loadDataEmpty();
							onLoaded();
							hasMore = false;
						}
					} else if (rc == 301) {
						loadDataEmpty();
						CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_301), Toast.LENGTH_SHORT);
						onLoaded();
						// Rolls back the increment from load-more, e.g. a failed page 3 sets
						// PAGENO to 2, and the next load-more asks for page 3 again; page 1 is
						// never lowered.
						if (PAGENO > 1) PAGENO--;
					} else if (rc == 404) {
						loadDataEmpty();
						CommonAppUtil.makeText(ctx, ctx.getString(R.string.wrong_404), Toast.LENGTH_SHORT);
						onLoaded();
						if (PAGENO > 1) PAGENO--;
					} else {
						loadDataEmpty();
						CommonAppUtil.makeText(ctx, mess, Toast.LENGTH_SHORT);
						onLoaded();
						if (PAGENO > 1) PAGENO--;
					}
				} catch (Exception e) {
					e.printStackTrace();
					loadDataEmpty();
					onLoaded();
					if (PAGENO > 1) PAGENO--;
				}

			}

			@Override
			public void onError(Exception e, String flag) {
				loadingControl.success();
				isLoadingMore_ = false;
				loadDataEmpty();
				try {
					CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
					onLoaded();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// Same rollback as the non-200 branches, so a network failure on page 2 leaves
				// PAGENO at 1.
				if (PAGENO > 1) {
					PAGENO--;
				}
			}
		}).setOnErrorListener(new HttpOnErrorListener() {
			// Repeats the onError handling above, so either error callback clears the loading
			// state and the in-flight flag.
			@Override
			public void onError(Exception e, String flag) {
				loadingControl.success();
				loadDataEmpty();
				isLoadingMore_ = false;
				try {
					CommonAppUtil.makeText(ctx, ctx.getString(R.string.volley_error), Toast.LENGTH_SHORT);
					onLoaded();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				if (PAGENO > 1) {
					PAGENO--;
				}
			}
		}).create().excute(HttpManagerUtil.createMSService(Infomation2Service.class).getIntellgenceList(HttpUtil.getRequestBody(postParams)));

	}


	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// Increments the page only when paging is allowed and no request is pending; otherwise the
		// callback just returns false.
		if (hasMore && !isLoadingMore_) {
			PAGENO++;
			requestQuestionData();
		}
		return false;
	}


	/**
	 * 暂无数据页面
	 */
	private void loadDataEmpty() {
		// On page 1 a failure or empty result clears the old rows; on later pages the rows already
		// shown stay.
		if (PAGENO == 1) {
			dataList.clear();
			infoAdapter.notifyDataSetChanged();
		}


		// The empty image appears only on the first page when nothing is listed.
		if (PAGENO <= 1 && dataList.size() == 0) {
			iv_empty.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Every response path calls this so the load-more footer stops spinning.
	 */
	private void onLoaded() {
		// 加载完了
		bgaRefreshLayout.endLoadingMore(); //结束加载更多

	}


	/**
	 * 	删除自己爆料的情报
	 */
	public void delInfo(final IntellObj info) {
		// The server identifies the item by its innerId, sent as detailid together with the user
		// token.
		JSONObject postParams = new JSONObject();
		try {
			postParams.put("token", MyApplication.getUserToken());
			postParams.put("detailid", info.getInnerId());

		} catch (JSONException e) {
			e.printStackTrace();
		}
		new HttpManagerUtil.Builder(ctx).setOnNextListener(new HttpOnNextListener() {
			@Override
			public void onNext(JSONObject result, String flag) {
				String rc = null;
				String des = null;
				try {
					rc = result.getString("rc");
					des = result.getString("des");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Only rc "0" counts as success; a missing rc or des leaves the values null, so no
				// toast or removal happens for that part.
				if (!TextUtils.isEmpty(rc) && "0".equals(rc)) {
					showToast("删除成功!");
					removeItem(info);
				} else {
					if(des != null){
						showToast(des);
					}
				}
			}

			@Override
			public void onError(Exception e, String flag) {
				ToastTool.showToast(getResources().getString(R.string.network_fail_info));
			}
		}).create().excute(HttpManagerUtil.createService(InfomationService.class).getDelMyBaoLiao(HttpUtil.getRequestBody(postParams)));
	}


	/**
	 * 删除数据同步ui
	 *
	 * @param info
	 */
	public void removeItem(IntellObj info) {
		// Guards against a call before initView has created the list and the adapter.
		if (dataList == null) {
			return;
		}

		if (infoAdapter == null) {
			return;
		}
		Iterator<IntellObj> it = dataList.iterator();
		while (it.hasNext()) {
			IntellObj in = it.next();// 获取Iterator当前遍历的对象
			// Removes every entry with a matching innerId, not just the first, then rebinds the
			// adapter.
			if (in.getInnerId() == info.getInnerId()) {// 判断id是否相同
				it.remove();// 可以删除
			}
		}
		infoAdapter.setItems(dataList);

	}


	public void updateList(IntellObj info) {

		// Uses the iterator's remove so entries can be dropped while iterating; matching is by
		// flagId, unlike removeItem, which matches by innerId.
		Iterator<IntellObj> it = dataList.iterator();
		while (it.hasNext()) {
			IntellObj in = it.next();// 获取Iterator当前遍历的对象
			if (in.getFlagId().equals(info.getFlagId())) {// 判断flagId是否相同
				it.remove();// 可以删除
			}
		}
		infoAdapter.setItems(dataList);
	}

}
