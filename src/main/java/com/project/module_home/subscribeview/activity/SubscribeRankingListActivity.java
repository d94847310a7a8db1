/*
 * Shows subscription rankings in three tabs, each backed by a SubscribeRankingFragment created
 * with argument 1, 2 or 3. A full-screen popup chooses which category all three fragments show.
 * initView inflates the layout, builds the fragments in mViewPator, attaches
 * RankingFragmentAdapter, binds the MagicIndicator tabs and then prepares the popup. The order
 * matters because the adapter and the indicator both need the mViewPager found in mViewPator.
 * Tapping the title bar opens the popup, and each option sets the title, calls requestRankList
 * with its own code on every fragment, then dismisses.
 */
package com.project.module_home.subscribeview.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.module_home.R;
import com.project.module_home.subscribeview.fragment.SubscribeRankingFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.ScaleTransitionPagerTitleView;

@Route(path = "/module_home/SubscribeRankingListActivity")
public class SubscribeRankingListActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout ll_title_bar;
	private ImageButton ib_back;
	private ImageView iv_drop_down;
	private TextView tv_title;

	private PopupWindow popupWindow;

	private MagicIndicator magicIndicator;
	private ViewPager mViewPager;
	private ArrayList<SubscribeRankingFragment> fragments;
	/**
	 * Tab labels; mDataList wraps this array, so there are three tabs, matching the three
	 * fragments built in mViewPator.
	 */
	private String[] CHANNELS = new String[]{"日榜", "周榜", "月榜"};
	private List<String> mDataList = Arrays.asList(CHANNELS);

	@Override
	public void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_subscribe_ranking_list);
		hideSupportActionBar();
		StatusBarUtil.StatusBarLightMode(this);
		fragments = new ArrayList<>();

		ll_title_bar = findViewById(R.id.ll_title_bar);
		tv_title = findViewById(R.id.tv_title);
		ib_back = findViewById(R.id.ib_back);
		iv_drop_down = findViewById(R.id.iv_drop_down);
		magicIndicator = findViewById(R.id.indicator);
		mViewPator();
		ib_back.setOnClickListener(this);
		ll_title_bar.setOnClickListener(this);
		DateUtils.getRangeWeek();
		// The adapter shares this same fragments list and writes restored fragments back into it,
		// so the popup handlers reach the live instances.
		RankingFragmentAdapter vpAdapter = new SubscribeRankingListActivity.RankingFragmentAdapter(getSupportFragmentManager(), fragments);
		mViewPager.setAdapter(vpAdapter);

		initMagicIndicator();
		initPopupWindow();
	}

	/**
	 * Creates the three fragments and finds the pager; has to run before the adapter is built. An
	 * offscreen limit of size minus one, here 2, keeps all three pages alive, so every fragment
	 * exists when the popup updates them.
	 */
	private void mViewPator() {
		fragments.add(SubscribeRankingFragment.newInstance(1));
		fragments.add(SubscribeRankingFragment.newInstance(2));
		fragments.add(SubscribeRankingFragment.newInstance(3));
		mViewPager = findViewById(R.id.viewpager);
		mViewPager.setCurrentItem(0);
		mViewPager.setOffscreenPageLimit(fragments.size() - 1);
	}

	private void initMagicIndicator() {
		magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode spreads the three titles across the full width instead of making the strip
		// scroll.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setScrollPivotX(0.65f);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return mDataList == null ? 0 : mDataList.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
				scaleTransitionPagerTitleView.setText(mDataList.get(index));
				scaleTransitionPagerTitleView.setTextSize(16);
				scaleTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.news_gray_tv));
				scaleTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.lgt_black));
				scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						mViewPager.setCurrentItem(index);
					}
				});
				return scaleTransitionPagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerIndicator indicator = new LinePagerIndicator(context);
				indicator.setMode(2);
				indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
				indicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
				indicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
				indicator.setStartInterpolator(new AccelerateInterpolator(4f));
				indicator.setEndInterpolator(new DecelerateInterpolator(4f));
				indicator.setYOffset(CommonAppUtil.dip2px(context, 5));
				indicator.setColors(Color.parseColor("#ED2728"));
				return indicator;

			}
		});
		magicIndicator.setNavigator(commonNavigator);
		// bind forwards pager scrolling and selection to the indicator, so the tab highlight
		// follows swipes.
		ViewPagerHelper.bind(magicIndicator, mViewPager);
	}


	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.ib_back) {
			finish();
		} else if (id == R.id.ll_title_bar) {
			showPopWindow(this, popupWindow);
		}
	}

	private void showPopWindow(Context context, PopupWindow popupWindow) {
		// Clipping off, together with the reflection below, lets the popup extend under the status
		// bar.
		popupWindow.setClippingEnabled(false);
		fitPopupWindowOverStatusBar(popupWindow);
		View rootView = getWindow().getDecorView(); // 这里是位置显示方式,在屏幕的底部
		popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

	}

	/**
	 * 通过反射让PopupWindow在整个屏幕内布局，可覆盖状态栏
	 *
	 * @param popupWindow
	 */
	public static void fitPopupWindowOverStatusBar(PopupWindow popupWindow) {
		// mLayoutInScreen is a private PopupWindow field reached by reflection on Lollipop and
		// later; if it is missing or not writable, the exception is only logged and the popup lays
		// out as usual.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Field field = null;
			try {
				field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
				field.setAccessible(true);
				field.set(popupWindow, true);
			} catch (NoSuchFieldException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds the popup once, filling the screen in both directions; the background drawable lets
	 * outside touches close it on older platforms.
	 */
	private void initPopupWindow() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.ppw_subscribe_ranking, null, false);


		// 参数3、4：指定popWindow的宽和高
		int width = ViewGroup.LayoutParams.MATCH_PARENT;
		int height = ViewGroup.LayoutParams.MATCH_PARENT;
		// 1、创建PopupWindow对象，并把contentView设置给它
		popupWindow = new PopupWindow(contentView, width, height);
		// 2、设置PopupWindow的背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 3、设置外部可以点击关闭, 外部和内部都可以触摸
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		// Every option below follows one pattern: set the title, ask all three fragments to reload
		// with that option's code and true, then dismiss. The loop bound 3 relies on fragments
		// holding the three entries from mViewPator.
		contentView.findViewById(R.id.tv__subscribe_total_ranking).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_title.setText("纵览号总榜");
				for (int i = 0; i < 3; i++) {
					fragments.get(i).requestRankList("0", true);
				}

				popupWindow.dismiss();
			}
		});
		contentView.findViewById(R.id.tv_subscribe_personal_ranking).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_title.setText("个人号榜单");
				for (int i = 0; i < 3; i++) {
					fragments.get(i).requestRankList("5", true);
				}

				popupWindow.dismiss();
			}
		});
		contentView.findViewById(R.id.tv_subscribe_enterprise_ranking).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_title.setText("企业号榜单");
				for (int i = 0; i < 3; i++) {
					fragments.get(i).requestRankList("4", true);
				}

				popupWindow.dismiss();
			}
		});
		contentView.findViewById(R.id.tv_subscribe_government_ranking).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_title.setText("政务号榜单");
				for (int i = 0; i < 3; i++) {
					fragments.get(i).requestRankList("6", true);
				}

				popupWindow.dismiss();
			}
		});
		contentView.findViewById(R.id.tv_subscribe_party_ranking).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_title.setText("党建号榜单");
				for (int i = 0; i < 3; i++) {
					fragments.get(i).requestRankList("7", true);
				}


				popupWindow.dismiss();
			}
		});
		contentView.findViewById(R.id.tv_subscribe_health_ranking).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_title.setText("健康号榜单");
				for (int i = 0; i < 3; i++) {
					fragments.get(i).requestRankList("9", true);
				}

				popupWindow.dismiss();
			}
		});
		contentView.findViewById(R.id.tv_subscribe_education_ranking).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_title.setText("教育号榜单");
				for (int i = 0; i < 3; i++) {
					fragments.get(i).requestRankList("10", true);
				}

				popupWindow.dismiss();
			}
		});
		// Cancel and tv_dismiss only close the popup, leaving the title and the lists as they
		// were.
		contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				popupWindow.dismiss();
			}
		});
		contentView.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				popupWindow.dismiss();
			}
		});
	}

	/**
	 * Pager adapter over the shared fragment list; after the activity is recreated,
	 * FragmentPagerAdapter can return a fragment restored by the FragmentManager instead of the
	 * one getItem supplies.
	 */
	class RankingFragmentAdapter extends FragmentPagerAdapter {
		private ArrayList<SubscribeRankingFragment> fragmentArrayList;

		/**
		 * This constructor leaves the list null, so getCount reports 0 pages.
		 */
		public RankingFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		public RankingFragmentAdapter(FragmentManager fm, ArrayList<SubscribeRankingFragment> fragments) {
			super(fm);
			fragmentArrayList = fragments;
		}

		@Override
		public Fragment getItem(int i) {
			return fragmentArrayList.get(i);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A restored fragment is reused without a call to getItem, so it is written back into
			// the list to keep popup calls aimed at the fragment actually on screen.
			SubscribeRankingFragment fragment = (SubscribeRankingFragment) super.instantiateItem(container, position);
			fragmentArrayList.set(position, fragment);
			return fragment;
		}

		@Override
		public int getCount() {
			// A null or empty list gives 0 pages instead of throwing.
			return fragmentArrayList != null && fragmentArrayList.size() > 0 ? fragmentArrayList.size() : 0;
		}
	}
}
