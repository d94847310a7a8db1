/*
 * Lets the user pick one journalist, either from tabs built per reporting unit or from a keyword
 * search list, and returns the choice to the caller as a result. initView reads the intent, sets
 * up the search list and then calls initData. initData fetches the unit list, and its callback
 * builds the ViewPager tabs and the MagicIndicator from mTabList. Each tab page is a
 * SelectPostJournalistFragment for one unit. Searching and paging share keyword, PAGENO, isHasMore
 * and dataList. When opened with "from" set to "transmit", choosing a journalist also sends a
 * transmit request for innerId before the activity finishes.
 */
package com.project.module_home.journalist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.journalist.adapter.JournalistAdapter;
import com.project.module_home.journalist.bean.ReportUnitObj;
import com.project.module_home.journalist.fragment.SelectPostJournalistFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/module_home/SelectPostJournalistActivity")
public class SelectPostJournalistActivity extends BaseActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, JournalistAdapter.JournalistCallback {

    /**
     * Tab pager. It gets its adapter only after the unit list arrives in initData's callback.
     */
    private ViewPager mViewPager;
    private JournalistPagerAdapter mPageAdapter;
    /**
     * Units returned by the server. Tab titles, page count and each page's unit id are all read
     * from this list by index.
     */
    private List<ReportUnitObj> mTabList;
    /**
     * Number of pager pages. initData's callback overwrites the initial 3 with mTabList.size()
     * before any adapter is built.
     */
    private int pageCount = 3;
    private Context mContext;
    private MagicIndicator magicIndicator;
    private RecyclerView recyclerView;
    /**
     * Accumulated search results across pages. Page 1 replaces it and later pages append to it.
     * onJournalistClick reads the chosen item back from it by position.
     */
    private List<JournalistObj> dataList = new ArrayList<>();
    private EditText et_keyword;
    private BGARefreshLayout bgaRefreshLayout;
    private JournalistAdapter adapter;
    /**
     * Set only when the intent's "from" extra is "transmit". It is passed to every page fragment
     * and makes selection also call sendMessageToOther.
     */
    private boolean isForTransmit = false;
    private String innerId = "";
    /**
     * Holds at most one journalist, because onJournalistClick clears it before adding. It is sent
     * back as the "journalist" parcelable list.
     */
    private ArrayList<JournalistObj> selectDataList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_select_post_journalist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        setTitle("找记者");
        mContext = this;
        // Calling equals on the literal keeps a missing "from" extra from throwing. In that case
        // isForTransmit stays false and innerId stays "".
        if ("transmit".equals(getIntent().getStringExtra("from"))) {
            isForTransmit = true;
            innerId = getIntent().getStringExtra("innerId");
        }
        mTabList = new ArrayList<>();
        initRecyclerView();
        mViewPager = (ViewPager) findViewById(R.id.active_journalist_viewpager);
        // Keeps up to three pages on each side of the current one alive, so nearby unit pages are
        // not torn down and refetched while swiping.
        mViewPager.setOffscreenPageLimit(3);
        magicIndicator = (MagicIndicator) findViewById(R.id.active_magic_indicator);
        initData();
    }


    /**
     * Builds the keyword-search list. Its refresh layout stays hidden until a search returns rows,
     * and it is hidden again when the query box is emptied.
     */
    private void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bgaRefreshLayout);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(this, true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Raises the recycled-view cap for view type 0 to 100, so long result lists can reuse more
        // rows.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 100);
        adapter = new JournalistAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setmCallback(this);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        et_keyword.clearFocus();
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty query does nothing. Returning false in every branch leaves the editor's
                // default action handling in place.
                if (TextUtils.isEmpty(et_keyword.getText().toString())) {
                    return false;
                } else if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    keyword = et_keyword.getText().toString();
                    // A new keyword always restarts at page 1, which makes dosearch replace
                    // dataList instead of appending to it.
                    PAGENO = 1;
                    dosearch();
                }
                return false;
            }
        });

        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box only hides the result list. keyword, PAGENO and dataList keep
                // their last values until the next search.
                if (TextUtils.isEmpty(et_keyword.getText().toString())) {
                    if (bgaRefreshLayout != null) {
                        bgaRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Requests the unit list with type "1". onError is empty, so if the request fails no tabs or
     * pages are ever created.
     */
    private void initData() {
        JSONObject data = new JSONObject();
        try {
            data.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onError(Exception e, String errorInfo) {
                    }

                    @Override
                    public void onNext(JSONObject object, String source) {
                        String rc = null;
                        try {
                            rc = object.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("getReportUnit", "" + object);
                        // Units are added only when rc is "0" and "unitList" is non-empty. On any
                        // other reply mTabList stays empty, pageCount becomes 0, and an empty
                        // pager is still built.
                        if (TextUtils.equals(rc, "0")) {
                            String res = GsonTools.removeServerInfo(object, "unitList");
                            if (CommonAppUtil.isEmpty(res) || res.equals("[]")) {
                            } else {
                                List<ReportUnitObj> addTab = GsonTools.changeGsonToList(res, ReportUnitObj.class);
                                if (addTab != null) {
                                    mTabList.addAll(addTab);
                                }
                            }
                        }
                        // Tying the page count to mTabList keeps getItem's mTabList.get(position)
                        // in range. With 4 units, pages 0 to 3 map to units 0 to 3.
                        pageCount = mTabList.size();
                        initTab();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getRelatedRepoterType(HttpUtil.getRequestBody(data)));
    }

    /**
     * Must run after mTabList is filled, because both the pager adapter and the navigator read
     * their counts and titles from it.
     */
    private void initTab() {
        mPageAdapter = new JournalistPagerAdapter(getSupportFragmentManager(), pageCount);
        mViewPager.setAdapter(mPageAdapter);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setSetIndicatorPadding(true);
        commonNavigator.setIndicatorPadding(ScreenUtils.dip2px(15));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The navigator and the pager both derive their counts from mTabList, which keeps
                // title index i matched to page i.
                return mTabList == null ? 0 : mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList.get(index).getUnit());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.news_gray_tv2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.lgt_black2));
                simplePagerTitleView.setPadding(CommonAppUtil.dip2px(context, 15), 0, 0, 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
                        // makes every page fragment be recreated after a tab is tapped.
                        mViewPager.setCurrentItem(index);
                        mPageAdapter.notifyDataSetChanged();
                    }
                });

                simplePagerTitleView.setOnPagerTitleChangeListener(new SimplePagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title is drawn at 18 and all others at 16. The size set
                        // just above covers titles before the first selection callback arrives.
                        simplePagerTitleView.setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        simplePagerTitleView.setTextSize(16);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 14 dp wide, 2 dp tall red line. The accelerate and
                // decelerate interpolators make its start and end edges move at different rates
                // while it slides between tabs.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                linePagerIndicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                linePagerIndicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator(4));
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(4));
                linePagerIndicator.setYOffset(CommonAppUtil.dip2px(context, 5));
                linePagerIndicator.setColors(Color.parseColor("#ec191a"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator lets pager scrolls drive the indicator, while title clicks
        // move the pager through their own listeners.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Creates one page per unit. The constructor fills mFragments with placeholder Fragments, and
     * getItem replaces each slot with the real page as the FragmentManager asks for it.
     */
    class JournalistPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments = new ArrayList<>();
        private int mFragmentCount;

        public JournalistPagerAdapter(FragmentManager fm, int fragmentCount) {
            super(fm);
            mFragmentCount = fragmentCount;
            for (int i = 0; i < mFragmentCount; i++) {
                Fragment fragment = new Fragment();
                mFragments.add(fragment);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The loop returns mTabList.get(position)'s unit name when position is within the
            // list. Any other position gets "".
            for (int i = 0; i < mTabList.size(); i++) {
                if (i == position) {
                    return mTabList.get(i).getUnit();
                }
            }
            return "";
        }


        @Override
        public int getCount() {
            return mFragmentCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its unit's id plus the transmit flag and innerId, so a selection made
            // inside a page fragment has the same transmit context.
            SelectPostJournalistFragment fragment = SelectPostJournalistFragment.newInstance(mTabList.get(position).getUnitId(), isForTransmit, innerId);
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        // Forces pages to be recreated on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void onClick(View v) {

    }

    private int PAGENO = 1;
    private int PAGESIZE = 10;
    boolean isHasMore = true;

    /**
     * Pull-to-refresh does nothing here. Only load-more drives paging.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Each load-more asks for the next page of the current keyword. Once a page comes back
        // empty or fails, isHasMore is false and further load-more requests are ignored until a
        // new search sets it again.
        if (isHasMore) {
            PAGENO++;
            dosearch();
        }
        return false;
    }

    /**
     * Single selection: every row is unchecked, the tapped row is checked, and selectDataList is
     * reset to that one journalist. The item is read from dataList by the same position the
     * adapter reported.
     */
    @Override
    public void onJournalistClick(int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            JournalistObj mObj = adapter.getItem(i);
            mObj.setCheck(false);
        }
        adapter.getItem(position).setCheck(true);
        adapter.notifyDataSetChanged();
        selectDataList.clear();
        selectDataList.add(dataList.get(position));
        // The result is delivered 200 ms later, after the checked state has been posted to the
        // list. isFinishing stops the work if the activity closed in the meantime.
        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                if (selectDataList.size() == 0) {
                    return;
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("journalist", selectDataList);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    // sendMessageToOther is called before finish, so its request is already
                    // started when the activity closes. Its toasts appear whenever the response
                    // arrives.
                    if (isForTransmit) {
                        sendMessageToOther();
                    }
                    finish();
                }
            }
        }, 200);
    }


    private String keyword = "";

    /**
     * Posts keyword, PAGENO and PAGESIZE with type "4". Example: after PAGENO is reset to 1, a
     * reply with 10 reporters replaces dataList. A load-more at PAGENO 2 then appends its rows,
     * giving 20.
     */
    private void dosearch() {
        JSONObject data = new JSONObject();
        try {
            data.put("keyword", keyword);
            data.put("pageno", PAGENO);
            data.put("pagesize", PAGESIZE);
            data.put("type", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onError(Exception e, String errorInfo) {
                        // A failed first page clears and hides the list. A failed later page keeps
                        // the rows already loaded and only stops further paging.
                        if (PAGENO == 1) {
                            dataList.clear();
                            bgaRefreshLayout.setVisibility(View.GONE);
                            ToastTool.showToast("未查到相关数据");
                        }
                        adapter.setItems(dataList);
                        isHasMore = false;
                    }

                    @Override
                    public void onNext(JSONObject object, String source) {
                        String rc = null;
                        try {
                            rc = object.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(rc, "0")) {
                            String res = GsonTools.removeBeanInfo(object);
                            // An empty bean body or an empty or null "reporterlist" is treated as
                            // the end of the results. Page 1 is cleared, while later pages keep
                            // what is already shown.
                            if (CommonAppUtil.isEmpty(res) || res.equals("[]")) {
                                if (PAGENO == 1) {
                                    dataList.clear();
                                }
                                adapter.setItems(dataList);
                                isHasMore = false;
                            } else {
                                String listJsonStr = GsonTools.removeServerInfo(object, "reporterlist");
                                if (CommonAppUtil.isEmpty(listJsonStr) || "null".equalsIgnoreCase(listJsonStr)) {
                                    if (PAGENO == 1) {
                                        dataList.clear();
                                    }
                                    adapter.setItems(dataList);
                                    isHasMore = false;
                                } else {
                                    List<JournalistObj> addNews = GsonTools.changeGsonToList(listJsonStr, JournalistObj.class);
                                    if (PAGENO == 1) {
                                        dataList.clear();
                                    }
                                    if (addNews != null) {
                                        dataList.addAll(addNews);
                                    }
                                    adapter.setItems(dataList);
                                    // Any non-empty page, even one shorter than PAGESIZE, leaves
                                    // paging on. The end is only detected when the following page
                                    // comes back empty.
                                    isHasMore = true;
                                }
                            }
                        } else {
                            if (PAGENO == 1) {
                                dataList.clear();
                            }
                            adapter.setItems(dataList);
                            isHasMore = false;
                        }
                        // Visibility follows the whole accumulated list, not just this page. So
                        // the "no data" toast appears only when nothing is loaded at all.
                        if (dataList != null && dataList.size() > 0) {
                            bgaRefreshLayout.setVisibility(View.VISIBLE);
                        } else {
                            bgaRefreshLayout.setVisibility(View.GONE);
                            ToastTool.showToast("未查到相关数据");
                        }
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).doSearchNews(HttpUtil.getRequestBody(data)));
    }


    /**
     * Transmits innerId to the chosen journalist, identified by the first selected item's client
     * user id, together with the current user token.
     */
    private void sendMessageToOther() {
        JSONObject data = new JSONObject();
        try {
            data.put("reporterId", selectDataList.get(0).getClientUserId());
            data.put("intelligenceId", innerId);
            data.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onError(Exception e, String errorInfo) {
                        ToastTool.showToast("转交失败");
                    }

                    @Override
                    public void onNext(JSONObject object, String source) {
                        try {
                            String rc = object.getString("rc");
                            // rc 331, 332, 330 and 0 each map to a specific toast. Any other rc
                            // value shows nothing.
                            if ("331".equals(rc)) {
                                ToastTool.showToast("无权限转发");
                            } else if ("332".equals(rc)) {
                                ToastTool.showToast("无法转给已@的记者");
                            } else if ("330".equals(rc)) {
                                ToastTool.showToast("情报已删除");
                            } else if ("0".equals(rc)) {
                                ToastTool.showToast("转交成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Reached only when the reply has no readable "rc". In that case the
                            // server's "des" text is shown instead, if present.
                            try {
                                String des = object.getString("des");
                                showToast(des);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        }

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(InfomationService.class).transmitInformation(HttpUtil.getRequestBody(data)));
    }
}
