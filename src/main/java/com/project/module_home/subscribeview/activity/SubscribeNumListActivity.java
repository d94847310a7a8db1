/*
 * Shows the user's subscribed channels as swipeable pages under a tab strip. The channel list is
 * first read from a cached JSON string in shared preferences and then refreshed from the server.
 * initView checks login first. initUI wires the views and the LoadingControl, then
 * requestSubscribeChannelList feeds handlerData, which rebuilds arrayList and one SubscribesView
 * per channel, and initMagicIndicator binds the adapter and tabs. A page loads its content through
 * initData only when it is selected, or right after binding for page 0. The right button opens
 * SubscribeChannelActivity, and its result and the login result come back through
 * onActivityResult.
 */
package com.project.module_home.subscribeview.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.subscribeview.adapter.SubscribeContentPagerAdapter;
import com.project.module_home.subscribeview.channelview.SubscribesView;
import com.project.module_home.subscribeview.obj.SubscribeListObject;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.ScaleTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeNumListActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

	/**
	 * Request code for SubscribeChannelActivity; onActivityResult compares it with the result
	 * code, so the channel screen has to return this value as its result code for the jump to
	 * happen.
	 */
	public static final int CHANNELCHANGE=0x11;
	MagicIndicator magicIndicator;
	ViewPager viewPager;
	/**
	 * Current channel list, reassigned as a whole by handlerData; kept index-aligned with
	 * subscribesViews, and the tab adapter reads this field on every call.
	 */
	ArrayList<SubscribeListObject> arrayList=new ArrayList<>();
	SubscribeContentPagerAdapter adapter;
	/**
	 * One page view per channel, at the same index as its channel in arrayList.
	 */
	ArrayList<SubscribesView> subscribesViews=new ArrayList<>();
	LoadingControl loadingControl;
	FrameLayout container;
	/**
	 * Position of the page currently shown, set by onPageSelected and by a channel jump; used to
	 * route result code 3 to the right page.
	 */
	int index=0;



	@Override
	public void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setBack();
		setTitle("纵览号");
		setRight(R.mipmap.add_channel);
		// When not logged in only the login dialog is shown; initUI waits until onActivityResult
		// sees request code 1 with a logged-in user.
		if(!CommonAppUtil.isLogin()){
			CommonAppUtil.showLoginDialog(this);
		} else{
			initUI();
		}
	}

	@Override
	protected void doRightButtonEvent() {
		super.doRightButtonEvent();
		Intent intent=new Intent(this, SubscribeChannelActivity.class);
		// Hands over the current list so the channel screen can show it; the chosen channel comes
		// back in the "subscribename" extra.
		intent.putParcelableArrayListExtra("list",arrayList);
		startActivityForResult(intent,CHANNELCHANGE);
	}

	/**
	 * Cache then network: a non-empty cached string under "subscribe_channel_list" is shown at
	 * once and the server request still runs. With no cache and no network the loading view fails
	 * and no request is sent. Example: cache present and offline, so the cached pages stay and the
	 * request error is ignored.
	 */
	public void requestSubscribeChannelList(){
		String subscribechannellist = SharePrefUtil.getString(getApplicationContext(), "subscribe_channel_list", "");
		if (!CommonAppUtil.isEmpty(subscribechannellist)) {
			try {
				// A malformed cached string is only logged; the network request below still runs
				// and can replace it.
				handlerData(new JSONObject(subscribechannellist));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			if (!CommonAppUtil.isNetworkConnected(this)) {
				loadingControl.fail();
				return;
			}
		}
		JSONObject param = new JSONObject();
		try {
			param.put("token", MyApplication.getUserToken());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new HttpManagerUtil.Builder(this)
				.setOnNextListener(new HttpOnNextListener() {
					@Override
					public void onNext(JSONObject o, String desc) {
						// Rebuilding only when the response text differs from the cache keeps the
						// pager just built from the same data; an equal response leaves both pages
						// and cache untouched.
						if (!o.toString().equals(subscribechannellist)) {
							handlerData(o);
							SharePrefUtil.saveString(getApplicationContext(), "subscribe_channel_list", o.toString());
						}
					}

					@Override
					public void onError(Exception e, String code) {
					}
				})
				.setOnErrorListener(new HttpOnErrorListener() {
					@Override
					public void onError(Exception e, String code) {
						// With a cache the user already sees content, so a failed refresh stays
						// silent; only an empty cache shows the fail view with its reload action.
						if (CommonAppUtil.isEmpty(subscribechannellist)) {
							loadingControl.fail();
						}
					}
				})
				.create()
				.excute(HttpManagerUtil.createMSService(News2Service.class).getSubscribeListByType(HttpUtil.getRequestBody(param)));
	}


	/**
	 * Hides the loading view, parses the channels, creates a fresh SubscribesView for each and
	 * rebinds pager and tabs; earlier views are dropped, so their page state is lost on every
	 * rebuild.
	 */
	public void handlerData(JSONObject o){
		loadingControl.success();
		arrayList=SubscribeListObject.parseList(o);
		subscribesViews.clear();
		for(int i=0;i<arrayList.size();i++){
			SubscribesView subscribesView=new SubscribesView(this);
			subscribesViews.add(subscribesView);
		}
		initMagicIndicator();
	}

	public void initMagicIndicator(){
		// A new adapter each time, so the pager holds the new views and the new list together.
		adapter=new SubscribeContentPagerAdapter(subscribesViews,arrayList);
		viewPager.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		magicIndicator.setBackgroundColor(Color.WHITE);
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setScrollPivotX(0.65f);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return arrayList == null ? 0 : arrayList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
				scaleTransitionPagerTitleView.setText(arrayList.get(index).getChannelname());
				scaleTransitionPagerTitleView.setTextSize(18);
				scaleTransitionPagerTitleView.setNormalColor(Color.parseColor("#98a1ab"));
				scaleTransitionPagerTitleView.setSelectedColor(Color.parseColor("#464c56"));
				scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						viewPager.setCurrentItem(index);
					}
				});
				return scaleTransitionPagerTitleView;
			}

			@Override
			public float getTitleWeight(Context context, int index) {
				if(index == 0){
					return 2f;
				}else if (index == 1){
					return 1.2f;
				}else{
					return 1.0f;
				}
			}
			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(2);
				indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
				indicator.setLineWidth(CommonAppUtil.dip2px(context, 7));
				indicator.setRoundRadius(CommonAppUtil.dip2px(context, 0));
				indicator.setStartInterpolator(new AccelerateInterpolator());
				indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
				indicator.setYOffset(CommonAppUtil.dip2px(context, 8));
				indicator.setColors(
						Color.parseColor("#ff5f5d"),Color.parseColor("#ff9321"),
						Color.parseColor("#3de7ff"),Color.parseColor("#2f88fe"),
						Color.parseColor("#ffc837"),Color.parseColor("#ff8008"),
						Color.parseColor("#00cdac"),Color.parseColor("#02aab0"));
				return indicator;

			}
		});
		magicIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(magicIndicator, viewPager);
		viewPager.addOnPageChangeListener(SubscribeNumListActivity.this);
		// ViewPager does not report the initial page through onPageSelected, so page 0 is loaded
		// here; an empty list skips it because there is no element 0.
		if(!arrayList.isEmpty()){
			subscribesViews.get(0).initData(arrayList.get(0));
		}
	}

	/**
	 * Has to run before requestSubscribeChannelList, because handlerData and the error paths use
	 * loadingControl, viewPager and magicIndicator.
	 */
	public void initUI(){
		magicIndicator=findViewById(R.id.magic_indicator);
		viewPager=(ViewPager)findViewById(R.id.viewpager);
		container = findViewById(R.id.container);
		viewPager.addOnPageChangeListener(this);
		// Reload from the fail view repeats the whole cache-then-network sequence.
		loadingControl = new LoadingControl(container, new LoadingReloadListener() {
			@Override
			public void onReload() {
				requestSubscribeChannelList();
			}
		});
		loadingControl.show();
		requestSubscribeChannelList();
	}

	@Override
	public int setContentView() {
		return R.layout.activity_subscribenum_list;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		this.index=position;
		// Loads the selected page on demand; position indexes both lists, which handlerData builds
		// with the same length.
		if(subscribesViews!=null)subscribesViews.get(position).initData(arrayList.get(position));
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent){
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 1 is handled as the login result: a logged-in user gets the UI built,
		// otherwise the screen closes because it needs a login.
		if (requestCode == 1) {//登录
			if (CommonAppUtil.isLogin()) {
				initUI();
			}else{
				finish();
			}
		}
		//调用当前子视图中的onActivityResult方法
		switch (resultCode) {
			// Result code 3 is passed on to the currently shown page's own onActivityResult.
			case 3:
				if(subscribesViews!=null){
					subscribesViews.get(index).onActivityResult(requestCode, resultCode, intent);
				}
				break;
			// Jumps to the page whose channel id matches the returned channel. Example: the id
			// equals arrayList.get(2)'s id, so setCurrentItem(2) and index becomes 2. When no id
			// matches, the pager stays where it is.
			case CHANNELCHANGE:
				SubscribeListObject subscribeListObject = (SubscribeListObject) intent.getExtras().get("subscribename");
				for(int i=0;i<arrayList.size();i++){
					if(arrayList.get(i).getChannelid().equals(subscribeListObject.getChannelid())){
						viewPager.setCurrentItem(i);
						index=i;
						return;
					}
				}
				break;
		}
	}





}
