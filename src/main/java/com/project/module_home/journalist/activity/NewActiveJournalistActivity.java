/*
 * Shows the units returned by the server as swipeable tabs, each page an ActiveJournalistFragment
 * for one unit id and the screen's type. initView reads the intent extras, lays out the header,
 * shows the loading state and calls initData. initData posts the type; on a reply with rc "0" it
 * refills mTabList, may pick a starting tab, sets pageCount and calls initTab. initTab builds a
 * new adapter with that count, then the title navigator, and both read mTabList. A reload from the
 * loading view repeats the request and rebuilds the tabs.
 */
package com.project.module_home.journalist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.journalist.bean.ReportUnitObj;

import java.util.ArrayList;
import java.util.List;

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

/*
 * @描述：特约记者
 */
@Route(path = "/module_home/NewActiveJournalistActivity")
public class NewActiveJournalistActivity extends BaseActivity {

    private MagicIndicator magicIndicator;
    private List<ReportUnitObj> mTabList;
    private ViewPager mViewPager;
    private JournalistPagerAdapter mPageAdapter;
    private Context mContext;
    private ImageButton ibBack;
    private EditText etKeyWord;
    /**
     * Defaults to 1 when the intent has no "neck_type"; it is sent to the server and handed to
     * every page fragment.
     */
    private int type = 1;
    /**
     * Page total fixed into the adapter when it is built; set from mTabList's size after each
     * response.
     */
    private int pageCount = 0;
    private FrameLayout journalist_top_search_lay;
    private boolean isFromQuickService = false;//标识是否由快速入驻进来
    /**
     * Compared with each unit id to choose the first tab shown; only read when isFromQuickService
     * is true.
     */
    private String questionType;
    /**
     * Index of the tab to open; stays 0 when no unit id matches.
     */
    private int position;
    private LoadingControl loadingControl;
    private RelativeLayout root_view;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_active_journalist);
        StatusBarUtil.StatusBarLightMode(this);
        hideTitleBar();
        // With a translucent status bar the layout draws beneath it, so the top bar gets a top
        // margin of the status bar height, e.g. 72 px gives a 72 px margin.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        hideSupportActionBar();
        mContext = this;
        mTabList = new ArrayList<>();
        type = getIntent().getIntExtra("neck_type", 1);
        isFromQuickService = getIntent().getBooleanExtra("isFromQuickService", false);//标识是否由快速入驻进来
        questionType = getIntent().getStringExtra("questionType");
        journalist_top_search_lay = (FrameLayout) findViewById(R.id.journalist_top_search_lay);
        int statusArrH = ScreenUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams top_lay_params = (LinearLayout.LayoutParams) journalist_top_search_lay.getLayoutParams();
        top_lay_params.setMargins(0, statusArrH, 0, 0);
        journalist_top_search_lay.setLayoutParams(top_lay_params);
        mViewPager = (ViewPager) findViewById(R.id.active_journalist_viewpager);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on every swipe.
        mViewPager.setOffscreenPageLimit(3);
        magicIndicator = (MagicIndicator) findViewById(R.id.active_magic_indicator);
        ibBack = (ImageButton) findViewById(R.id.ib_back);
        etKeyWord = (EditText) findViewById(R.id.et_keyword);
        root_view = (RelativeLayout) findViewById(R.id.root_view);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The keyword field works as a button that opens the search screen; nothing typed here is
        // used.
        etKeyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewActiveJournalistActivity.this, SearchActiveJournalistActivity.class);
                startActivity(intent);
            }
        });
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // When offline the reload goes straight to the failed state without sending a
                // request.
                if (!CommonAppUtil.isNetworkConnected(NewActiveJournalistActivity.this)) {
                    loadingControl.fail();
                } else {
                    initData();
                }
            }
        }, false, true);
        loadingControl.show();
        initData();
    }

    private void initData() {
        JSONObject json = new JSONObject();
        try {
            // The type goes out as a string, e.g. 1 becomes "1".
            json.put("type", "" + type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String method) {
                // If the reply has no "rc" this stays null, and TextUtils.equals(null, "0") is
                // false, so the screen shows failure.
                String rc = null;
                try {
                    rc = jsonObject.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("getReportUnit", "" + jsonObject);
                if(TextUtils.equals(rc, "0")){
                    loadingControl.success();
                    String unitList = GsonTools.removeServerInfo(jsonObject, "unitList");
                    // An empty list or the literal "[]" leaves the tabs from any earlier load in
                    // place.
                    if (!CommonAppUtil.isEmpty(unitList) && !unitList.equals("[]")) {
                        List<ReportUnitObj> obj = GsonTools.changeGsonToList(unitList, ReportUnitObj.class);
                        if (obj != null) {
                            // Cleared before adding so a reload replaces the tabs instead of
                            // appending duplicates.
                            mTabList.clear();
                            mTabList.addAll(obj);
                        }
                    }
                }else{
                    loadingControl.fail();
                }

                // This runs whatever rc was, over the tabs currently held; the first unit whose id
                // equals questionType wins.
                if (isFromQuickService) {
                    for (int i = 0; i < mTabList.size(); i++) {
                        String unitId = mTabList.get(i).getUnitId();
                        if (questionType.equals(unitId)) {
                            position = i;
                            break;
                        }
                    }
                }
                // initTab runs on failure too, so the pager is rebuilt with whatever tabs are
                // held, possibly none.
                pageCount = mTabList.size();
                initTab();
            }

            @Override
            public void onError(Exception e, String method) {

            }
        };
        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this).setOnNextListener(listener)
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        loadingControl.fail();
                    }
                });
        HttpManagerUtil httpUtil = builder.create();
        NewsService mProtocol = HttpManagerUtil.createService(NewsService.class);
        httpUtil.excute(mProtocol.getRelatedRepoterType(HttpUtil.getRequestBody(json)));
    }

    private void initTab() {
        // A fresh adapter every time; its page count comes from pageCount at this moment, not from
        // later changes to mTabList.
        mPageAdapter = new JournalistPagerAdapter(getSupportFragmentManager(), pageCount);
        mViewPager.setAdapter(mPageAdapter);
        initMagicIndicator();
        if (isFromQuickService) {
            // Done after setAdapter, since the pager only has pages to select once an adapter is
            // set.
            mViewPager.setCurrentItem(position);
        }
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Places the selected title at 65% of the bar's width when the navigator scrolls to it.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Read on every navigator refresh, so the number of titles follows mTabList
                // directly.
                return mTabList == null ? 0 : mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTabList.get(index).getUnit());
                simplePagerTitleView.setTextSize(18.0f);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.news_gray_tv));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.lgt_black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                        // Because getItemPosition returns POSITION_NONE, this makes the pager
                        // treat its current pages as gone and add them again.
                        mPageAdapter.notifyDataSetChanged();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置高度
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                //设置宽度
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                //设置圆角
                indicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
                //设置速度
                indicator.setStartInterpolator(new AccelerateInterpolator(4));
                // Factor 4 on both ends: the line's start accelerates sharply and its end settles
                // slowly as it slides between tabs.
                indicator.setEndInterpolator(new DecelerateInterpolator(4));
                //设置位置 距离底部
                indicator.setYOffset(CommonAppUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#EC191A"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator so the highlighted
        // title follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    class JournalistPagerAdapter extends FragmentPagerAdapter {
        /**
         * Filled with plain Fragment placeholders, one per page; getItem puts the real page
         * fragment into the same slot.
         */
        private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
        private int mFragmentCount;

        public JournalistPagerAdapter(FragmentManager fm, int fragmentCount) {
            super(fm);
            // The count stays fixed for the life of this adapter even if mTabList later shrinks or
            // grows.
            mFragmentCount = fragmentCount;
            for (int i = 0; i < fragmentCount; i++) {
                Fragment actFragment = new Fragment();
                mFragments.add(actFragment);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String type;
            // Returns the unit name at that index, or "" when the index lies beyond mTabList.
            for (int i = 0; i < mTabList.size(); i++) {
                if (i == position) {
                    type = mTabList.get(i).getUnit();
                    return type;
                }
            }
            return "";
        }

        @Override
        public int getCount() {
            return mFragmentCount;
        }

        @Override
        public Fragment getItem(int pos) {
            // Builds the page from the unit id at pos and the activity's type; pos must be less
            // than mTabList's size.
            ActiveJournalistFragment fragment = ActiveJournalistFragment.newInstance(mTabList.get(pos).getUnitId(), NewActiveJournalistActivity.this.type);
            mFragments.set(pos, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            // No page keeps its position across notifyDataSetChanged, so each notify rebuilds all
            // pages currently shown.
            return PagerAdapter.POSITION_NONE;
        }
    }
}
