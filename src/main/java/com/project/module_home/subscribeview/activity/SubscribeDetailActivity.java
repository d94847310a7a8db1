/*
 * Shows one subscription account: its header card, a paged news list, a subscribe toggle, sharing
 * and a header that collapses as the list scrolls. initData reads the account id and source from
 * the intent and calls reqHeaderTop. Only a successful header response fills the adapter header
 * and title views and then starts the first list page through refreshData and requestNewsList.
 * Later pages are requested by the refresh layout's load-more callback, and each one is merged
 * into arrayList. Subscribe clicks go through subscribeRequest, which updates subObject and
 * headerData together. Leaving by either back path sends the current subscribe state to the caller
 * through setResultData.
 */
package com.project.module_home.subscribeview.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.project.common.base.BaseDetailActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.Credits;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.newsview.control.NewsPageManager;
import com.project.module_home.subscribeview.adapter.SubscribeDetailAdapter;
import com.project.module_home.subscribeview.holder.SubscribeHeadHolder;
import com.project.module_home.subscribeview.obj.SubscribeHeaderObject;
import com.project.module_home.subscribeview.obj.SubscribeObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through this router path; it is the refresh layout's delegate for load-more and a login
 * listener, so a login change re-requests the header with the new token.
 */
@Route(path = "/module_home/SubscribeDetailActivity")
public class SubscribeDetailActivity extends BaseDetailActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, LoginListenManager.OnLoginChangeListener {

	private TextView subscribeBtn;
	private TextView title;
	private TextView title1;
	private TextView intro;
	private ImageButton btnBack;
	private ImageView btnShare;
	private RelativeLayout rl_title;
	private LoadingControl loadingControl;
	private RelativeLayout rl_list;
	private FrameLayout rl_parent;
	private RecyclerView subRecycleView;
	private SubscribeDetailAdapter adapter;
	private View mHeader;
	private ImageView mHeaderLogo;
	BGARefreshLayout bgarefreshLayout;
	private ImageView iv_background;
	private RectF mRect1 = new RectF();
	private RectF mRect2 = new RectF();

	/**
	 * Negative header height in pixels, and the lowest translationY the header may reach; a 300px
	 * dimension gives -300, and the scroll ratio is measured against it.
	 */
	private int mMinHeaderTranslation;
	private int mMinHeaderTitleTranslation;
	private AccelerateDecelerateInterpolator mSmoothInterpolator = new AccelerateDecelerateInterpolator();
	private SubscribeHeaderObject headerData;
	private SubscribeObject subObject;
	/**
	 * Holds every page received so far; it is cleared only when a refresh response arrives, and is
	 * then handed to the adapter.
	 */
	private ArrayList<News> arrayList = new ArrayList<News>();
	private ImageView header_bg;
	/**
	 * Sent as ownerid for the header and subscribe requests, as channelid for the list request,
	 * and returned to the caller as subid.
	 */
	private String subId = "";    //订阅Id

	/**
	 * One-based page number; it is raised before a load-more request and lowered again if that
	 * request fails.
	 */
	private int currentPage =1;
	/**
	 * Stays true while the last page came back full; load-more checks it before asking for another
	 * page.
	 */
	private boolean isCanload = true;
	/**
	 * Tells the list callback whether to clear the old items and whether to skip the repeat
	 * filter.
	 */
	private boolean isRefresh = false;
	private boolean isLoading = false;    //正在加载
	/**
	 * Sent as pagesize; a page holding exactly this many items means another page may exist.
	 */
	public static final int PAGESIZE = 20;         //判定是否可以加载列表
	public String source="";

	/**
	 * Possible values of the source extra; only SUGGEST_SOURCE is compared here, and it changes
	 * the result code.
	 */
	public static final String PERSON_SOURCE = "person";
	public static final String CLASSIFY_SOURCE = "classify";
	public static final String SEARCH_SOURCE = "search";
	public static final String NEWS_DETAIL_SOURCE = "news_detail";
	public static final String VIEWS_SOURCE = "views";
	public static final String SUGGEST_SOURCE = "suggest";

	@Override
	protected void initData() {
		Intent intent = getIntent();
		subId = intent.getStringExtra("subId");
		source = intent.getStringExtra("source");
		// A missing extra becomes "", so source.equals in setResultData always has a value to call
		// on.
		if(source == null){
			source = "";
		}
		StatusBarUtil.StatusBarLightMode1(this);
		// The news list is not requested here; it starts only after the header response parses.
		reqHeaderTop();
		LoginListenManager.registerItemState(this);
	}

	/**
	 * Posts the token and ownerid. Success fills the header and starts the list, while a parse
	 * failure, a network error or a JSON error each end in the same failed loading state with the
	 * dark back icon.
	 */
	private void reqHeaderTop(){
		JSONObject object = new JSONObject();
		try {
			object.put("token",MyApplication.getUserToken() );
			object.put("ownerid",subId );
			new HttpManagerUtil.Builder(this)
					.setOnNextListener(new HttpOnNextListener() {
						@Override
						public void onNext(JSONObject object, String id) {
							// A null result from the parser takes the same path as a failed
							// request.
							subObject = SubscribeObject.parse(object);

							if(subObject != null){

								// White back icon, because the title bar is transparent over the
								// header image at this point.
								btnBack.setImageResource(R.mipmap.btn_back_w);

								headerData = new SubscribeHeaderObject(subObject.getPic(),subObject.getFollow(),subObject.getContent());
								headerData.setTitle(subObject.getSubTitle());
								headerData.setContent(subObject.getContent());
								headerData.setCollect(subObject.getIsCollect());
								headerData.setOwertType(subObject.getOwnerType());
								headerData.setOrderAmount(subObject.getOrderAmount());
								headerData.setShareUrl(subObject.getShareUrl());
								// The header is item 0 of the adapter, so only that position is
								// redrawn.
								adapter.setHeader(headerData);
								adapter.notifyItemChanged(0);
								Glide.with(ctx).load(headerData.getLogoUrl()).into(mHeaderLogo);

								title.setText(subObject.getSubTitle());
								// The compact title stays hidden until setTitleAlpha reaches its
								// 0.66 threshold.
								title1.setVisibility(View.GONE);
								title1.setText(subObject.getSubTitle());
								intro.setText(subObject.getContent());
								showSubscribeBtnType(subObject.getIsCollect());	//进入页设置订阅状态
								// The list is refreshed only after the header data exists, so the
								// share button and the subscribe toggle can use it.
								refreshData();
								loadingControl.success();

							} else {
								//数据返回错误时
								btnBack.setImageResource(R.mipmap.btn_back);
								loadingControl.fail();
							}
						}

						@Override
						public void onError(Exception e, String id) {
							btnBack.setImageResource(R.mipmap.btn_back);
							loadingControl.fail();

						}
					}).create()
					.excute(HttpManagerUtil.createService(NewsService.class).getSubDetailNewsList(HttpUtil.getRequestBody(object)));
		} catch (JSONException e) {
			// JSON building errors end in the same failed state as network errors.
			e.printStackTrace();
			btnBack.setImageResource(R.mipmap.btn_back);
			loadingControl.fail();
		}
	}

	@Override
	protected void initView() {
		setContentView(R.layout.layout_subscribe_detail);
		rl_parent = (FrameLayout) findViewById(R.id.rl_parent);
		rl_list = (RelativeLayout) findViewById(R.id.rl_list);
		rl_title = (RelativeLayout) findViewById(R.id.rl_title);
		// Starts fully transparent; mutate keeps the alpha change on this drawable instance and
		// off any copy that shares its state.
		rl_title.getBackground().mutate().setAlpha(0);
		mHeader = findViewById(R.id.header);
		// Negated so it can be compared directly with translationY values, which decrease as the
		// user scrolls up.
		mMinHeaderTranslation = -getResources().getDimensionPixelSize(R.dimen.ydh_header_height);
		mMinHeaderTitleTranslation =-getResources().getDimensionPixelSize(R.dimen.ydh_header_height_title);
		mHeaderLogo = (ImageView) findViewById(R.id.header_logo);
		iv_background = (ImageView) findViewById(R.id.iv_background);
		title = (TextView) findViewById(R.id.title);
		title1 = (TextView) findViewById(R.id.txt_title);
		btnBack = (ImageButton) findViewById(R.id.btn_back);
		intro = (TextView) findViewById(R.id.intro);
		header_bg = (ImageView)findViewById(R.id.header_bg);

		findViewById(R.id.btn_back).setOnClickListener(this);

		subscribeBtn = (TextView) findViewById(R.id.subscribe_checkbox);
		subscribeBtn.setOnClickListener(this);

		btnShare = (ImageView) findViewById(R.id.btn_share);
		btnShare.setOnClickListener(this);

		subRecycleView = (RecyclerView) findViewById(R.id.recycler_subscribe);
		bgarefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
		bgarefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(ctx, true));
		bgarefreshLayout.setDelegate(this);
		bgarefreshLayout.setStopRefresh(true);

		// Covers the list area; its reload callback repeats the whole header request.
		loadingControl = new LoadingControl(rl_list, new LoadingReloadListener() {
			@Override
			public void onReload() {
				initData();
			}
		},false);
		loadingControl.show();

		adapter = new SubscribeDetailAdapter((MyApplication)getApplicationContext());
		subRecycleView.setHasFixedSize(true);
		// Keeps up to 100 recycled views of view type 0 in the pool.
		subRecycleView.getRecycledViewPool().setMaxRecycledViews(0, 100);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		subRecycleView.setLayoutManager(manager);
		// For example, a scroll of 120 with a -300 limit moves the header by -120 and gives a
		// ratio of 0.4, which keeps the white style. A scroll of 400 is capped at -300, gives a
		// ratio of 1.0, and turns the title bar opaque.
		subRecycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int scrollY = getScrollY();
				mHeader.setTranslationY(Math.max(-scrollY, mMinHeaderTranslation));
				float ratio = clamp(mHeader.getTranslationY() / mMinHeaderTranslation, 0.0f, 1.0f);
				setTitleAlpha(ratio);
			}
		});
		subRecycleView.setAdapter(adapter);

		//列表点击跳转
		adapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				News mNews = adapter.getItem(position);
				if(mNews ==null) {
					return;
				}
				// The content type arrives as text and is parsed as an int; the empty-list
				// placeholder carries "-100", which also parses.
				int contentType = Integer.parseInt(mNews.getConenttype());
				String url = "";
				String newsId = "0";

				if (!CommonAppUtil.isEmpty(mNews.getDetailurl())) {
					url = mNews.getDetailurl();
				}
				newsId = mNews.getConentid();
				// Request code 4 is the one onActivityResult matches to read back the detail
				// screen's subscribe state.
				CommonAppUtil.jumpActivityDetail(contentType, String.valueOf(newsId), url, SubscribeDetailActivity.this,true, 4);

			}
		});

		// The header card's subscribe button follows the same rules as the subscribe_checkbox
		// click: op "2" when already subscribed, op "1" otherwise.
		adapter.setmCallback(new SubscribeHeadHolder.SubscribeCallback() {
			@Override
			public void onHeadClick() {
			}

			@Override
			public void onCheckboxClick() {
				// Without a login only the login dialog is shown, and no request is sent.
				if(!CommonAppUtil.isLogin()){
                    CommonAppUtil.showLoginDialog(SubscribeDetailActivity.this);
					return;
				}
				if(CommonAppUtil.isNetworkConnected(SubscribeDetailActivity.this)){
					if(subObject != null && subObject.getIsCollect()){
						subscribeRequest("2");
					} else {
						subscribeRequest("1");
					}
				} else {
					ToastTool.showToast(getString(R.string.network_fail_info));
				}

			}
		});

		rl_title.setOnClickListener(this);

		// The translucent status bar lets the header image draw under it.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}
	private int getTitleHeight() {
		return rl_title.getMeasuredHeight();
	}

	@Override
	protected void disposeClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_back) {
			// The result is set before finish so that the caller receives the latest subscribe
			// state.
			setResultData();
			finish();
		} else if (id == R.id.subscribe_checkbox) {
			if(!CommonAppUtil.isLogin()){
                CommonAppUtil.showLoginDialog(SubscribeDetailActivity.this);
				return;
			}
			if(CommonAppUtil.isNetworkConnected(SubscribeDetailActivity.this)){
				if(subObject != null && subObject.getIsCollect()){
					subscribeRequest("2");
				} else {
					subscribeRequest("1");
				}
			} else {
				ToastTool.showToast(getString(R.string.network_fail_info));
			}
		} else if (id == R.id.btn_share) {
			// Sharing waits for the header response, because the title, logo and share link all
			// come from headerData.
			if (headerData == null) {
				return;
			}
			// The share dialog hides most menu entries; the account title is both the share title
			// and the text, and the logo is the image.
			IAlertShareDialog dialog = new IAlertShareDialog.Builder(this)
					.setRelayType("3")
					.setNewsId(headerData.getNewsid())
					.setIsHideMenu(false)
					.setIsHideQzone(true).setIsHideFontSize(true).setIsHideReport(true).setIsHideSub(true).setIsHideCreateImg(true)
					.setIsHideQzone(true)
					.setShareImg(headerData.getLogoUrl())
					.setShare(headerData.getTitle()+"", headerData.getShareUrl(), headerData.getTitle()+"")
					.create();
			dialog.show();
		}
	}
	/**
	 * 订阅账号
	 */
	private void subscribeRequest(String op){
		JSONObject object = null;
		try {
			object = new JSONObject();
			object.put("token",MyApplication.getUserToken() );
			object.put("op",op );
			object.put("ownerid",subId );
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
			@Override
			public void onNext(JSONObject object, String id) {
				try {
					// Responses that arrive before the header has loaded are dropped, since both
					// objects are updated below.
					if (subObject == null || headerData == null) {
						return;
					}
					// 解析Json
					int rc = object.getInt("rc");
					String str = "";
					if (rc == 0) {
						if (subObject.getIsCollect()) {
							// 取消订阅
							str = ctx.getString(R.string.subscribe_cancle);
							subObject.setIscollect("2");
							CommonAppUtil.burialStatistics(SubscribeDetailActivity.this, subObject.getSubId(), "11", "", "7", "2");
						} else {
							// 订阅
							subObject.setIscollect("1");
							str = ctx.getString(R.string.subscribe_success);
							CommonAppUtil.burialStatistics(SubscribeDetailActivity.this, subObject.getSubId(), "11", "", "7", "1");
						}
					} else if (rc == 1) {
						subObject.setIscollect("1");
						str = ctx.getString(R.string.subscribe_success);
					}

					showSubscribeBtnType(subObject.getIsCollect());

					// 查看是否有积分返回
					Credits credits = GsonTools.changeGsonToBean(GsonTools.removeBeanInfo(object),Credits.class);
					if (credits != null) {
						if (credits.getCredits() == null) {
							showToast(str);
						} else {
							if (!TextUtils.isEmpty(credits.getCredits()) && !credits.getCredits().equals("0")) {
								// 有积分返回
								CommonAppUtil.creditShowInfoCenter(ctx, credits.getCredits(), str);
							} else {
								showToast(str);
							}
						}
					} else {
						showToast(str);
					}

					//  通知订阅状态改变
					UserSubscribeManager.changeSubscribeState();
					headerData.setCollect(subObject.getIsCollect());
					adapter.notifyDataSetChanged();

				} catch (JSONException e) {
					e.printStackTrace();
					ToastTool.showToast("连接超时，请重试！");
				}
			}

			@Override
			public void onError(Exception e, String id) {
			}
		}).setOnErrorListener(new HttpOnErrorListener() {
			@Override
			public void onError(Exception e, String id) {
				ToastTool.showToast(getString(R.string.network_fail_info));
			}
		}).create().excute(HttpManagerUtil.createService(NewsService.class).handleSubscribe(HttpUtil.getRequestBody(object)));
	}
	/**
	 * 加载更多List
	 */
	private void loadMoreNews() {
		// Skips the call while a request is in flight, so a page number is never skipped.
		if (!isLoading) {
			currentPage = currentPage +1;
			isRefresh = false;
			requestNewsList();
		}
	}

	/**
	 * 刷新数据
	 */
	private void refreshData() {
		// Back to page 1; the old items stay visible until the new response clears them.
		currentPage = 1;
		isRefresh = true;
		requestNewsList();
	}

	/**
	 * 请求内容列表
	 */
	private void requestNewsList(){
		// The flag is set here and cleared in both callbacks, so loadMoreNews's isLoading check
		// stops overlapping requests.
		isLoading = true;

		JSONObject object = new JSONObject();
		try {
			object.put("channelid",subId);
			object.put("pageno", currentPage);
			object.put("pagesize",PAGESIZE);
			// The version is sent as the string "4", not as a number.
			object.put("version",4+"");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		new HttpManagerUtil.Builder(this)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject object, String id) {
						// 是否清空列表
						if(isRefresh){
							// Clearing here, inside the callback, avoids an empty list showing
							// while the request is pending.
							arrayList.clear();
						}
						isLoading = false;
						// Extracts the contentlist array as a JSON string for Gson.
						String json = GsonTools.removeServerInfo(object,"contentlist");

						List<News> list = null;

						// Catches Error, not Exception; a failed parse leaves list null, so
						// arrayList and isCanload stay as they were.
						try {
							if(!CommonAppUtil.isEmpty(json)){
								list = GsonTools.changeGsonToList(json,News.class);
							}
						} catch (Error e) {

						}

						if(list!=null) {
							if(!isRefresh) {
								// On load-more, only the list that NewsPageManager.wipeOffRepeat
								// returns for the current items is appended.
								ArrayList<News> listTmp = NewsPageManager.wipeOffRepeat(arrayList, list);
								arrayList.addAll(listTmp);
							} else {
								arrayList.addAll(list);
							}

							// 判读是否还可以加载更多
							if(list.size()==PAGESIZE) {
								isCanload = true;
							} else {
								isCanload = false;
							}
						}

						// An empty result shows a single placeholder item instead of a blank list.
						if(arrayList.size() == 0){
							adapter.setItems(emptyData());
						} else {
							adapter.setItems(arrayList);
						}

						bgarefreshLayout.endLoadingMore();
						adapter.notifyDataSetChanged();
						// The header background is shown once the first list response arrives.
						header_bg.setVisibility(View.VISIBLE);
					}

					@Override
					public void onError(Exception e, String id) {
					}
				})
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception e, String id) {
						isLoading = false;
						// Rolls the page back so the next load-more asks for the same page again;
						// page 1 is never lowered.
						if (SubscribeDetailActivity.this.currentPage > 1) {
							SubscribeDetailActivity.this.currentPage--;
						}
						bgarefreshLayout.endLoadingMore();
						ToastTool.showToast(getString(R.string.network_fail_info));
					}
				}).create()
				.excute(HttpManagerUtil.createService(NewsService.class).getNewsList(HttpUtil.getRequestBody(object)));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The system back key returns the same result as the on-screen back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResultData();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 设置订阅按钮展示状态
	 *
	 */
	private void showSubscribeBtnType(boolean isSub) {
		// Subscribed shows the cancel image with no text, and not subscribed shows "+" on the
		// subscribe image.
		if (isSub) {
			subscribeBtn.setText("");
			subscribeBtn.setBackgroundResource(R.mipmap.top_cancel_subscribe_btn);
		}else{
			subscribeBtn.setText("+");
			subscribeBtn.setBackgroundResource(R.mipmap.top_take_subscribe_btn);
		}
	}

	/**
	 * Nothing is returned until the header has loaded. Both extras go back, with result code 21
	 * for the suggest source and 3 for every other source.
	 */
	private void setResultData() {
		if (subObject != null) {
			Intent intent = new Intent();
			intent.putExtra("subid", subId);
			intent.putExtra("issub", subObject.getIsCollect());

			if (source.equals(SUGGEST_SOURCE))
			{
				Logger.i("SubscribeDetail ---------- SUGGEST_SOURCE source="+source);
				setResult(21, intent);
			}
			else{
				Logger.i("SubscribeDetail ---------- ELSE source="+source);
				setResult(3, intent);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 4 comes from opening a list item; the detail screen reports isSub, which
		// updates subObject, the button and the header card.
		if (requestCode == 4 && data != null && subObject != null) {
			boolean isCollect = data.getBooleanExtra("isSub", false);
			if (isCollect) {
				subObject.setIscollect("1");
			} else {
				subObject.setIscollect("2");
			}
			showSubscribeBtnType(isCollect);
			headerData.setCollect(subObject.getIsCollect());
			adapter.setHeader(headerData);
			adapter.notifyItemChanged(0);
		}
	}

	/**
	 *
	 * 设置无内容时占位
	 */
	private ArrayList<News> emptyData() {
		// A new local list, separate from the field, holding one News with content type "-100" as
		// the placeholder.
		ArrayList<News> arrayList = new ArrayList<News>();
		News news = new News();
		news.setConenttype("-100");
		arrayList.add(news);

		return arrayList;
	}


	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in initData.
		LoginListenManager.unRegisterItemState(this);
	}

	/**
	 * Approximates the list's scroll offset by assuming each row is as tall as the first visible
	 * child; an empty list gives 0.
	 */
	private int getScrollY() {
		View c = subRecycleView.getChildAt(0);
		if (c == null) {
			return 0;
		}

		int firstVisiblePosition = ((LinearLayoutManager) subRecycleView.getLayoutManager()).findFirstVisibleItemPosition();
		int top = c.getTop();

		int headerHeight = 0;
		if (firstVisiblePosition >= 1) {
			headerHeight = mHeader.getHeight();
		}

		// For example, with first visible position 3, a top of -50, a row height of 200 and a
		// header height of 300, the result is 50 + 600 + 300 = 950. At position 0 the result is
		// just -top.
		return -top + firstVisiblePosition * c.getHeight() + headerHeight;
	}

	private float clamp(float value, float min, float max) {
		return Math.max(min, Math.min(value, max));
	}

	private void moveAndScale(View myTextView, float percentage) {
		getOnScreenRect(mRect1, myTextView);

		final float scaleX = 1 + (mRect2.width() / mRect1.width() - 0.5f) * percentage;
		final float scaleY = 1 + (mRect2.height() / mRect1.height() - 0.5f) * percentage;
		final float translationY = percentage * (mRect2.top + mRect2.bottom - mRect1.top - mRect1.bottom) * 0.5f;

		myTextView.setTranslationY(translationY - mHeader.getTranslationY());
		myTextView.setScaleX(scaleX);
		myTextView.setScaleY(scaleY);
	}

	private RectF getOnScreenRect(RectF rect, View view) {
		rect.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
		return rect;
	}

	/**
	 * 设置标题的颜色透明度
	 */
	private void setTitleAlpha(float alpha) {
		// The ratio runs from 0 to 1. Below 0.66 the white icons and the large title are shown,
		// from 0.66 up the dark icons and the compact title are shown, and the subscribe button is
		// hidden in both cases.
		iv_background.setAlpha(alpha);
		iv_background.setVisibility(View.VISIBLE);
		if (alpha >= 0.66f) {
			title1.setVisibility(View.VISIBLE);
			subscribeBtn.setVisibility(View.GONE);
			btnShare.setImageResource(R.mipmap.share_black);
			title.setVisibility(View.GONE);
			intro.setVisibility(View.GONE);
			title.setTextColor(Color.BLACK);
			btnBack.setImageResource(R.mipmap.btn_back);
		} else {
			title1.setVisibility(View.GONE);
			subscribeBtn.setVisibility(View.GONE);
			btnShare.setImageResource(R.mipmap.share_white);
			title.setTextColor(getResources().getColor(R.color.white));
			title.setVisibility(View.VISIBLE);
			intro.setVisibility(View.VISIBLE);
			title.setVisibility(View.VISIBLE);
			btnBack.setImageResource(R.mipmap.btn_back_w);
		}
		// The bar background is either fully clear or fully opaque with no fade in between; a
		// ratio of 0.98 gives 255, and 0.97 gives 0.
		if (alpha > 0.97f)
		{

			rl_title.getBackground().mutate().setAlpha(255);

		}
		else
		{
			rl_title.getBackground().mutate().setAlpha(0);
		}

	}

	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

		// When no more pages exist, load-more is turned off and the spinner is closed after 300 ms
		// through a Handler on the calling thread's looper.
		if (isCanload) {             //可加载更多，继续加载
			loadMoreNews();
		} else {                    //不可加载更多，不再获取数据
			bgarefreshLayout.forbidLoadMore();

			Handler handlerTimer = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					bgarefreshLayout.endLoadingMore();

				};
			};
			handlerTimer.sendEmptyMessageDelayed(0, 300);

		}
		return true;
	}

	@Override
	public void onUserLoinChanged(String id) {

	}

	@Override
	public void onUserLoginChanged() {
		// Re-requests the header so that the subscribe state and the token match the new login.
		reqHeaderTop();
	}
}
