/*
 * Drives an Android screen with a rolling image banner and dots, a headline marquee capped at five
 * items, a three-column department grid, and two region lists. A city chosen on the left fills the
 * county list on the right with message counts, and two counters animate up to collection totals.
 * initData builds the adapters, passes the fragment to SunDeptViewModel as its SunDeptView and
 * starts five loads, and the overridden set and load methods render the results. The region path
 * runs from setCityData or a city click to getCountyListByCity, then from setCountyData to
 * getMessageCollect and setMessageCollect. toCreate reads the check flags that both region
 * adapters hold.
 */
package com.cyvirex.module_sunny_manager.zlbb.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.core.lib_common.bean.articlelist.DataArticleList;
import com.core.lib_common.bean.bizcore.ArticleBean;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.bean.yglz.CollectionData;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean;
import com.core.lib_common.bean.yglz.YGLZCityData;
import com.core.lib_common.cache.ChannelCache;
import com.core.lib_common.ui.widget.RollViewPager;
import com.core.lib_common.utils.PagerUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.click.ClickTracker;
import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.R2;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunDeptCityAdapter;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunDeptCountyAdapter;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunDeptNameAdapter;
import com.cyvirex.module_sunny_manager.zlbb.bean.SunDeptBean;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunDeptViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.SunDeptView;
import com.cyvirex.module_sunny_manager.zlbb.view.SunViewMF;
import com.peldevia.zheng.base.BaseFragment;
import com.peldevia.zheng.base.BasePresenter;
import com.selrovel.core.utils.AppContextUtils;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SunDeptFragment extends BaseFragment implements SunDeptView, RollViewPager.OnPagerClickCallback {
    /**
     * ButterKnife fills these fields from the inflated layout. The ids come from R2 because
     * annotation values need compile-time constants, and library-module R fields are not.
     */
    @BindView(R2.id.sun_dept_rv1)
    RecyclerView sun_dept_rv1;
    @BindView(R2.id.sun_dept_rv_left)
    RecyclerView sun_dept_rv_left;
    @BindView(R2.id.sun_dept_rv_right)
    RecyclerView sun_dept_rv_right;
    @BindView(R2.id.dept_year_tv)
    TextView dept_year_tv;
    @BindView(R2.id.dept_replay_tv)
    TextView dept_replay_tv;
    @BindView(R2.id.dots_ll)
    LinearLayout dotContainer;
    @BindView(R2.id.sun_news_viewpager)
    LinearLayout pagerContainer;
    @BindView(R2.id.sun_title_sw)
    MarqueeView<RelativeLayout, ArticleBean> textSwitcher;
    @BindView(R2.id.sun_dept_sv)
    NestedScrollView scrollView;
    /**
     * Assigned in initData after the adapter listeners are registered; every click handler and
     * callback that calls it relies on that assignment having run.
     */
    SunDeptViewModel deptP;
    RollViewPager viewPager;
    /**
     * setBannerView only ever appends banner items here, and onPagerClick reads them by pager
     * position.
     */
    List<FocusBean> topNewsList = new ArrayList<>();
    SunDeptNameAdapter sunDeptNameAdapter;
    SunDeptCityAdapter cityAdapter;
    SunDeptCountyAdapter countyAdapter;
    /**
     * The same list goes to PagerUtils.initDot and to the RollViewPager constructor, so both work
     * with one set of dot views.
     */
    ArrayList<View> dotList = new ArrayList<>();
    private OnItemClickListener<RelativeLayout, ArticleBean> onSimpleItemClickListener = new OnItemClickListener
            <RelativeLayout, ArticleBean>() {
        @Override
        public void onItemClickListener(RelativeLayout holder, ArticleBean data, int position) {
            if (data == null)
                return;
            Nav.with(getContext()).to(data.getUrl());
        }
    };

    private void setBannerView(DataArticleList dataArticleList) {
        List<FocusBean> focus_list = dataArticleList.getFocus_list();
        ViewGroup.LayoutParams para = pagerContainer.getLayoutParams();
        // Height keeps a 1.77 ratio to the width left after a 14 dp margin on each side. On a 1080
        // px screen where dp2px(14) is 42, (1080 - 84) / 1.77 is about 562.7, truncated to 562.
        para.width = AppContextUtils.getScreenWidth();
        para.height = (int) (((AppContextUtils.getScreenWidth() - AppContextUtils.dp2px(14.0F) * 2) / 1.77));
        pagerContainer.setLayoutParams(para);
        ArrayList<String> imgs = new ArrayList<>();
        if (focus_list != null && focus_list.size() > 0) {
            for (FocusBean news : focus_list) {
                topNewsList.add(news);
                imgs.add(news.getImage_url());
            }
        }
        // The pager is built at most once, on the first call that finds items, and only here does
        // it receive an image list. Later calls still append to topNewsList but skip this block.
        if (viewPager == null && topNewsList.size() > 0) {
            PagerUtils.initDot(getContext(), topNewsList.size(), dotList, dotContainer);
            viewPager = new RollViewPager(getContext(), dotList, R.drawable
                    .dot_white, R.drawable.dot_gray, this, "");
            viewPager.setLayoutParams(new LinearLayout
                    .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // Clears whatever the container held so that the pager becomes its only child.
            pagerContainer.removeAllViews();
            pagerContainer.addView(viewPager);
            viewPager.setUriList(imgs);
            viewPager.setUpData();
            PagerUtils.controlViewPagerSpeed(getContext(), viewPager, 800);
            viewPager.startRoll();
        }
        // Hides both the pager container and the dot row while no banner item has been collected,
        // and shows them otherwise.
        bannerIsExist(topNewsList.size() == 0);
    }

    private void bannerIsExist(boolean isGone) {
        pagerContainer.setVisibility(isGone ? View.GONE : View.VISIBLE);
        dotContainer.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    private int aniTime = 2000;

    /**
     * Listeners are registered before deptP is created. This order works because they call deptP
     * only when an item is clicked, not during setup.
     */
    @Override
    protected void initData() {
        sunDeptNameAdapter = new SunDeptNameAdapter(getContext());
        sun_dept_rv1.setAdapter(sunDeptNameAdapter);
        cityAdapter = new SunDeptCityAdapter(getContext());
        cityAdapter.setOnItemClickListener(new SunDeptCityAdapter.OnItemClickListener() {
            @Override
            public void itemClick(YGLZCityData data) {
                YGLZCityData cityData = data;
                // Loads the counties of the clicked city by its region code, the same request
                // setCityData makes for the first city.
                deptP.getCountyListByCity(cityData.getRegionCode());
            }
        });
        sun_dept_rv_left.setAdapter(cityAdapter);
        countyAdapter = new SunDeptCountyAdapter(getContext());
        sun_dept_rv_right.setAdapter(countyAdapter);
        countyAdapter.setOnItemClickListener(new SunDeptCountyAdapter.OnItemClickListener() {
            @Override
            public void itemClick(YGLZCityData data) {
                // A county click requests message counts for that county's region code, the same
                // call setCountyData makes with the checked city's code.
                deptP.getMessageCollect(data.getRegionCode());
            }

            @Override
            public void sendClick() {
                SunDeptFragment.this.toCreate();

            }
        });
        deptP = new SunDeptViewModel(this);
        deptP.loadDept();
        deptP.getAllCityList();
        deptP.getDataCollect();
        deptP.requestNewsTopListData();
        deptP.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dept_sun;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // GridLayoutManager extends LinearLayoutManager, so this three-column grid fits the
        // variable. GridLayoutManager.VERTICAL is the inherited LinearLayoutManager constant.
        LinearLayoutManager manager1 = new GridLayoutManager(getContext(), 3);
        manager1.setOrientation(GridLayoutManager.VERTICAL);
        sun_dept_rv1.setLayoutManager(manager1);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        manager2.setOrientation(GridLayoutManager.VERTICAL);
        sun_dept_rv_left.setLayoutManager(manager2);
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        manager3.setOrientation(GridLayoutManager.VERTICAL);
        sun_dept_rv_right.setLayoutManager(manager3);
        // Uses View's scroll listener, available from API level 23. Every scroll change is relayed
        // to onMoveScrollListener when one has been set; otherwise it is dropped.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (onMoveScrollListener != null) {
                    onMoveScrollListener.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                }
            }
        });
        textSwitcher.setOnItemClickListener(onSimpleItemClickListener);
    }

    @Override
    public void loadNewsBack(DataArticleList newsList) {
        List<ArticleBean> list1 = newsList.getArticle_list();
        // With a null or empty article list the marquee keeps whatever it already shows.
        if (list1 == null || list1.size() < 1)
            return;
        List<ArticleBean> list2 = new ArrayList<>();
        // Caps the marquee at five items: eight articles give indices 0 to 4. subList returns a
        // view backed by list1, not a copy.
        if (list1.size() > 5) {
            list2 = list1.subList(0, 5);
        } else {
            list2 = list1;
        }
        "loadNewsBack::".concat(String.valueOf(list2.size()));
        if (textSwitcher != null) {
            MarqueeFactory<RelativeLayout, ArticleBean> mF = new SunViewMF(getContext());
            mF.setData(list2);
            textSwitcher.setMarqueeFactory(mF);
            textSwitcher.startFlipping();
        }
    }

    @OnClick({R2.id.sun_dept_new_1, R2.id.sun_dept_result_1, R2.id.sun_find_logo})
    public void onClick(View v) {
        // isDoubleClick filters rapid repeat taps, and a null context means the fragment is
        // detached, so nothing navigates in either case.
        if (!ClickTracker.isDoubleClick() && getContext() != null) {
            if ((v.getId() == R.id.sun_dept_new_1)) {
                Nav.with(getContext()).toPath("/zlbb/publish");
            } else if ((v.getId() == R.id.sun_dept_result_1)) {
                Nav.with(getContext()).toPath("/zlbb/mymessage");
            } else if ((v.getId() == R.id.sun_find_logo)) {
                Bundle bundle = new Bundle();
                bundle.putString("channelId", ChannelCache.channel_zlbb_lzgz);
                bundle.putString("channelName", "理政关注");
                Nav.with(mContext)
                        .setExtras(bundle)
                        .toPath("/news/list");
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (textSwitcher != null)
            textSwitcher.stopFlipping();
    }

    @Override
    public void onPagerClick(int position) {
        // Repeat taps are dropped, and a position at or past the list size is ignored instead of
        // throwing IndexOutOfBoundsException.
        if (ClickTracker.isDoubleClick())
            return;
        if (position >= topNewsList.size())
            return;
        FocusBean news = topNewsList.get(position);
        Nav.with(getContext()).to(news.getUrl());
    }

    @Override
    public void setCityData(List<YGLZCityData> list) {
        // A null or empty list leaves both region lists as they were.
        if (list == null || list.size() < 1)
            return;
        cityAdapter.setList(list);
        // Marks the first city checked and loads its counties, so the screen starts on that city
        // as if it had been clicked.
        list.get(0).setCheck(Boolean.TRUE);
        deptP.getCountyListByCity(list.get(0).getRegionCode());
    }

    @Override
    public void setCollectionData(CollectionData collectBean) {
        // Runs 200 ms later through the text view's post queue. With this-year "356" and total
        // "120000", the first counter runs from 1 to 356 and the second from 100000 to 120000,
        // each over aniTime; a total under 100000 makes the second counter count down. A null bean
        // or field returns early. A non-numeric string throws NumberFormatException, which the
        // catch swallows, though if only the second parse fails the first animation has already
        // started.
        dept_year_tv.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (collectBean == null || collectBean.getThisYearProblem() == null ||
                            collectBean.getTotalProblem() == null)
                        return;
                    startAni(1, Integer.parseInt(collectBean.getThisYearProblem()), dept_year_tv);
                    startAni(100000, Integer.parseInt(collectBean.getTotalProblem
                            ()), dept_replay_tv);
                } catch (Exception e) {
                }
            }
        }, 200);
    }

    @Override
    public void setCountyData(List<YGLZCityData> list) {
        // Inserts a blank entry at index 0, built from two empty strings, two zeros and FALSE, so
        // county positions shift by one. The caller's list must be mutable, or add throws
        // UnsupportedOperationException.
        list.add(0, new YGLZCityData("", "", 0, 0, Boolean.FALSE));
        countyAdapter.setList(list);
        // Requests message counts for the first checked city only; with no city checked, no
        // request goes out.
        for (YGLZCityData data : cityAdapter.getList()) {
            if (Boolean.TRUE.equals(data.isCheck())) {
                deptP.getMessageCollect(data.getRegionCode());
                break;
            }
        }
    }

    @Override
    public void setDeptData(List<SunDeptBean> list) {
        sunDeptNameAdapter.setList(list);
    }

    @Override
    public void setMessageCollect(SunCityBean sunCityBean) {
        countyAdapter.updateMsg(sunCityBean);
    }
    /**
     * Takes the first checked city and county, leaving "" where none is checked, then opens the
     * publish screen with them as its region.
     */
    public void toCreate() {
        String city = "";
        String county = "";
        String cityCode = "";
        String countyCode = "";
        for (YGLZCityData data : cityAdapter.getList()) {
            if (Boolean.TRUE.equals(data.isCheck())) {
                city = data.getRegionName();
                cityCode = data.getRegionCode(); break;
            }
        }
        for (YGLZCityData data : countyAdapter.getmList()) {
            if (Boolean.TRUE.equals(data.isCheck())) {
                county = data.getRegionName();
                countyCode = data.getRegionCode(); break;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putString("cityCode", cityCode);
        bundle.putString("countyCode", countyCode);
        // City and county are joined with two spaces and then trimmed, so city X with an empty
        // county gives X, and two empty names give an empty string.
        bundle.putString("name", (city + "  " + county).trim());
        Nav.with(getContext()).setExtras(bundle).toPath("/zlbb/publish");
    }

    /**
     * Each call starts a new ValueAnimator that interpolates integers from from to to, in either
     * direction, and writes each frame's value into tv as text.
     */
    private void startAni(int from, int to, final TextView tv) {
        ValueAnimator yearAnimator = ValueAnimator.ofInt(from, to);
        yearAnimator.setDuration(aniTime);
        yearAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(animation.getAnimatedValue().toString());
            }
        });
        yearAnimator.start();
    }

    View.OnScrollChangeListener onMoveScrollListener;

    public View.OnScrollChangeListener getOnMoveScrollListener() {
        return onMoveScrollListener;
    }

    public void setOnMoveScrollListener(View.OnScrollChangeListener onMoveScrollListener) {
        this.onMoveScrollListener = onMoveScrollListener;
    }

    @Override
    public void setBannerData(DataArticleList dataArticleList) {
        setBannerView(dataArticleList);
    }
}
