/*
 * Shows one column's detail screen. It reads a column id from the launching intent and requests
 * the column header. The header response fills the name, logo and background views and the
 * subscribe icon, and builds one pager page and one tab per column menu entry. Selecting a page
 * updates currentPos and columnId, and the subscribe button uses them to toggle the selected
 * entry's isSubColumn flag on the server. App bar scrolling sets the title bar's alpha. A separate
 * paged news request keeps its own list, page number and refresh flag.
 */
package com.project.module_home.column.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.CircleImageView;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.column.bean.ColumnItemObj;
import com.project.module_home.column.bean.ColumnObj;
import com.project.module_home.column.fragment.ColumnlistFragment;
import com.project.module_home.newsview.control.NewsPageManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 栏目详情页面
 */
@Route(path = "/module_home/ColumnDetailActivity")
public class ColumnDetailActivity extends BaseActivity implements LoginListenManager.OnLoginChangeListener,
        LoginListenManager.OnUnLoginListener {


    /**
     * News collected by requestNewsList: it is cleared before a refresh result is added, and a
     * load-more result is appended after passing through NewsPageManager.wipeOffRepeat.
     */
    private ArrayList<News> arrayList = new ArrayList<News>();
    /**
     * One-based page number sent as pageNo; loadMoreNews increments it, refreshData resets it to
     * 1, and a failed request steps it back while it is above 1.
     */
    private int currentPage = 1;
    public static final int PAGESIZE = 10;

    /**
     * Tells requestNewsList's callback whether to clear arrayList first and whether to skip the
     * wipeOffRepeat step.
     */
    private boolean isRefresh = false;
    /**
     * loadMoreNews only starts a request while this is false; both request callbacks set it back
     * to false.
     */
    private boolean isLoading = false;
    /**
     * Starts as the intent's column id and is then replaced by the selected tab's id on every page
     * change, so subscribeRequest and requestNewsList act on the visible tab.
     */
    public String columnId = "";
    /**
     * Taken from the header response and sent as channelId by requestNewsList.
     */
    public String channelId = "";
    private LoadingControl loadingControl;

    private CircleImageView head_img;

    private TextView tv_channel_name;
    private RelativeLayout root_view;


    /**
     * Column menu entries from the header response, in pager order; index i backs page i and tab
     * i, and each entry's isSubColumn flag ("1" or "0") decides which subscribe icon is shown.
     */
    private List<ColumnItemObj> mTabList;

    private MagicIndicator magicIndicator;
    private ViewPager mViewPager;
    private ColumnistPagerAdapter mPageAdapter;
    /**
     * Set to mTabList.size() after the header loads, so the adapter's page count matches the tab
     * count.
     */
    private int pageCount = 1;

    private RelativeLayout rlTitleBar;
    private ImageView btnBack;
    private RelativeLayout rlTitleImg;
    private TextView tvTitleName;
    private CircleImageView circleImageView;
    private ImageView iv_column_subscribe;
    /**
     * The most recent successfully parsed header response.
     */
    private ColumnObj columnObj;

    private AppBarLayout appBarLayout;
    /**
     * Index of the menu entry whose id equals the intent's column id; if no entry matches, it
     * keeps its earlier value (0 the first time).
     */
    private int position;

    /**
     * Views are looked up and mTabList is created before initData runs, because the header
     * callback writes into those views and appends to the list.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.StatusBarLightMode1(this);
        setContentView(R.layout.layout_column_detail);
        hideTitleBar();
        hideSupportActionBar();


        root_view = (RelativeLayout) findViewById(R.id.root_view);
        magicIndicator = (MagicIndicator) findViewById(R.id.indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so nearby fragments are
        // not rebuilt on each swipe.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping currentPos and columnId in step with the selection makes the subscribe
                // button and later requests target this tab.
                currentPos = position;

                String s = mTabList.get(position).getIsSubColumn();
                columnId = mTabList.get(position).getColumnId();
                // A flag of "1" shows the cancel icon; any other value, including null, shows the
                // subscribe icon.
                if ("1".equals(s)) {
                    iv_column_subscribe.setImageResource(R.mipmap.icon_cancel_subscribe);
                } else {
                    iv_column_subscribe.setImageResource(R.mipmap.icon_column_subscribe);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        tv_channel_name = (TextView) findViewById(R.id.tv_channel_name);
        head_img = (CircleImageView) findViewById(R.id.head_img);

        rlTitleBar = (RelativeLayout) findViewById(R.id.rl_title_bar);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        rlTitleImg = (RelativeLayout) findViewById(R.id.rl_title_img);
        tvTitleName = (TextView) findViewById(R.id.tv_title_name);
        circleImageView = (CircleImageView) findViewById(R.id.civ_headimg);
        iv_column_subscribe = (ImageView) findViewById(R.id.iv_column_subscribe);
        ivBgPic = (ImageView) findViewById(R.id.iv_bg_pic);
        mTabList = new ArrayList<>();


        // The reload action calls initData, which reads the intent again and repeats the header
        // request.
        loadingControl = new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        }, false);
        loadingControl.show();


        initData();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Maps scroll distance to alpha with integer math: an offset of -250 px gives
                // 250*255/500 = 127, and -500 px or more gives 255 or higher, which alphaTitleBar
                // then clamps.
                alphaTitleBar(Math.abs(verticalOffset) * 255 / 500);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_column_subscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in gets the login dialog and no request is sent.
                if (!CommonAppUtil.isLogin()) {
                    CommonAppUtil.showLoginDialog(ColumnDetailActivity.this);
                    return;
                }
                if (CommonAppUtil.isNetworkConnected(ColumnDetailActivity.this)) {
                    // The toggle depends on the selected entry's flag: "0" sends sub_type "1" and
                    // "1" sends sub_type "0". Any other flag value sends nothing.
                    if (currentPos < mTabList.size() && mTabList.get(currentPos) != null && currentPos != -1 && "0".equals(mTabList.get(currentPos).getIsSubColumn())) {
                        subscribeRequest("1");
                    } else    if (currentPos < mTabList.size() && mTabList.get(currentPos) != null && currentPos != -1 && "1".equals(mTabList.get(currentPos).getIsSubColumn())) {
                        subscribeRequest("0");
                    }
                } else {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }


            }
        });



    }

    /**
     * Index of the selected page, starting at 0; onPageSelected updates it.
     */
    int currentPos=0;


    /**
     * Posts token, sub_type and column_id. The reply is applied to mTabList.get(currentPos) as
     * read when it arrives, so it lands on whichever tab is selected at that moment.
     */
    private void subscribeRequest(final String subtype){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", MyApplication.getUserToken());
            jsonObject.put("sub_type", subtype);
            jsonObject.put("column_id", columnId);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String message) {

                try {
                    // Only rc 0 flips the entry's flag. A reply without an rc field throws
                    // JSONException, which shows the timeout toast and skips the icon update.
                    int rc = object.getInt("rc");
                    if (rc == 0) {
                        if ("1".equals(mTabList.get(currentPos).getIsSubColumn())) {
                            mTabList.get(currentPos).setIsSubColumn("0");
                        } else {
                            mTabList.get(currentPos).setIsSubColumn("1");
                        }
                    }
                    // Runs for any rc. The icon is then redrawn from the flag, so after a non-zero
                    // rc it keeps its previous state.
                    UserSubscribeManager.changeSubscribeState();
                    if ("0".equals(mTabList.get(currentPos).getIsSubColumn())) {
                        iv_column_subscribe.setImageResource(R.mipmap.icon_column_subscribe);
                    } else if ("1".equals(mTabList.get(currentPos).getIsSubColumn())) {
                        iv_column_subscribe.setImageResource(R.mipmap.icon_cancel_subscribe);
                    }
                    CommonAppUtil.burialStatistics(ColumnDetailActivity.this, columnId, "14", "", "10", subtype);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastTool.showToast("连接超时，请重试！");
                }

            }

            @Override
            public void onError(Exception e, String message) {
            }
        };

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(httpOnNextListener)
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class)
                        .subscribeColumn(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * First tries the "columnId" string extra, then looks in the extras bundle under the same key
     * when that value is empty.
     */
    private void initData() {
        Intent intent = getIntent();
        columnId = intent.getStringExtra("columnId");
        if (TextUtils.isEmpty(columnId)) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                if (extras.containsKey("columnId")) {
                    columnId = extras.getString("columnId");
                }
            }
        }
        reqHeaderTop();
    }


    private void reqHeaderTop() {
        JSONObject json = new JSONObject();
        try {
            json.put("token", MyApplication.getUserToken());
            json.put("columnId", columnId);

            new HttpManagerUtil.Builder(this)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject response, String httpResultBean) {
                            // A null parse result counts as failure and shows the loading
                            // control's fail state instead of building tabs.
                            columnObj = ColumnObj.parse(response);
                            if (columnObj != null) {
                                tv_channel_name.setText(columnObj.getChannelName());
                                channelId = columnObj.getChannelID();

                                // The same logo is loaded twice: into the expanded header image
                                // and into the avatar in the collapsed title bar. Both use the
                                // same placeholder and error image.
                                Glide.with(ColumnDetailActivity.this)
                                        .load(columnObj.getChannelLogo()).placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                                                head_img.setImageDrawable(resource);
                                            }
                                        });
                                Glide.with(ColumnDetailActivity.this)
                                        .load(columnObj.getChannelLogo()).placeholder(R.mipmap.user_mine_default).error(R.mipmap.user_mine_default)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                circleImageView.setImageDrawable(resource);
                                            }
                                        });
                                Glide.with(ColumnDetailActivity.this)
                                        .load(columnObj.getBgImg()).placeholder(R.mipmap.bg_default_v8).error(R.mipmap.bg_default_v8)
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                ivBgPic.setImageDrawable(resource);
                                            }
                                        });
                                tvTitleName.setText(columnObj.getChannelName());
                                // The header's own flag sets the first icon; onPageSelected later
                                // sets it from the selected tab's entry.
                                if ("0".equals(columnObj.getIsSubColumn())) {
                                    iv_column_subscribe.setImageResource(R.mipmap.icon_column_subscribe);
                                } else if ("1".equals(columnObj.getIsSubColumn())) {
                                    iv_column_subscribe.setImageResource(R.mipmap.icon_cancel_subscribe);
                                }
                                // Finds the first menu entry whose id equals columnId, so the
                                // pager can open on that tab.
                                List<ColumnItemObj> columnMenuList = columnObj.getColumnMenuList();
                                for (int i = 0; i < columnMenuList.size(); i++) {
                                    String columnID = columnMenuList.get(i).getColumnId();
                                    if (columnId.equals(columnID)) {
                                        position = i;
                                        break;
                                    }

                                }
                                // Entries are appended to mTabList, and pageCount follows its size
                                // so the pager and the indicator report the same count.
                                mTabList.addAll(columnMenuList);
                                pageCount = mTabList.size();

                                // Tabs are built before the loading control reports success, so
                                // the content is ready when it appears.
                                initTab();

                                loadingControl.success();
                            } else {
                                loadingControl.fail();
                            }
                        }

                        @Override
                        public void onError(Exception e, String httpResultBean) {
                            loadingControl.fail();
                        }

                    })
                    .create()
                    .excute(HttpManagerUtil.createMSService(News2Service.class).getColumnTop(HttpUtil.getRequestBody(json)));
        } catch (JSONException e) {
            e.printStackTrace();
            loadingControl.fail();
        }
    }

    /**
     * Holds one fragment per page: the adapter constructor fills it with placeholders, and getItem
     * replaces slot i with the real fragment.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private void initTab() {
        // The adapter is set before the indicator is bound so that ViewPagerHelper follows a pager
        // that already has pages. The item is selected last; if it differs from the current item,
        // onPageSelected syncs currentPos, columnId and the icon.
        mPageAdapter = new ColumnistPagerAdapter(getSupportFragmentManager(), pageCount);
        mViewPager.setAdapter(mPageAdapter);
        initMagicIndicator();

        mViewPager.setCurrentItem(position);
    }


    /**
     * Pager adapter that creates one ColumnlistFragment per mTabList entry and reports a fixed
     * page count given at construction.
     */
    class ColumnistPagerAdapter extends FragmentPagerAdapter {

        private int mFragmentCount = 1;

        /**
         * Adds one placeholder per page to mFragments so that getItem's set(position) always has
         * an existing index.
         */
        public ColumnistPagerAdapter(final FragmentManager fm, int size) {
            super(fm);
            mFragmentCount = size;
            for (int i = 0; i < mFragmentCount; i++) {
                mFragments.add(new Fragment());
            }

        }

        /**
         * Returns the entry's column name, or "" when position is outside mTabList.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            for (int i = 0; i < mTabList.size(); i++) {
                if (i == position) {
                    return mTabList.get(i).getColumnName();
                }
            }

            return "";
        }

        @Override
        public int getCount() {
            return mFragmentCount;
        }

        /**
         * Each page's fragment is built from its entry's column id and channel id and recorded in
         * mFragments.
         */
        @Override
        public Fragment getItem(final int position) {
            ColumnlistFragment fragment = ColumnlistFragment.newInstance(mTabList.get(position).getColumnId(), mTabList.get(position).getChannelID());
            mFragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * With POSITION_NONE, every notifyDataSetChanged call (as the tab click triggers) makes
         * the pager treat all current pages as moved, so it removes and re-adds them.
         */
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }


    }

    /**
     * Builds the tab strip from mTabList and binds it to mViewPager, so tab clicks and swipes stay
     * in step.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setSetIndicatorPaddingExceptFirst(true);
        // Every tab except the first gets 30 dp of indicator padding.
        commonNavigator.setIndicatorPadding(ScreenUtils.dip2px(30));

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList == null ? 0 : mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList.get(index).getColumnName());
                simplePagerTitleView.setTextSize(18);
                // The first tab gets 15 raw pixels of left padding; the others get 30 dp converted
                // for the device density.
                if (index == 0) {
                    simplePagerTitleView.setPadding(15, 0, 0, 0);

                } else {
                    simplePagerTitleView.setPadding(CommonAppUtil.dip2px(context, 30), 0, 0, 0);
                }
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.news_gray_tv2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.lgt_black2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selecting the page first and then notifying the adapter refreshes the
                        // pages around the clicked tab.
                        mViewPager.setCurrentItem(index);
                        mPageAdapter.notifyDataSetChanged();
                    }
                });

                simplePagerTitleView.setOnPagerTitleChangeListener(new SimplePagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        simplePagerTitleView.setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        simplePagerTitleView.setTextSize(16);

                    }

                    // At leavePercent 0 the blend gives the selected color and at 1 the normal
                    // color; onEnter runs the same blend in the other direction.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean b) {
                        // 滑动时的字体颜色渐变效果
                        int c = ArgbEvaluatorHolder.eval(leavePercent, simplePagerTitleView.getSelectedColor(), simplePagerTitleView.getNormalColor());
                        simplePagerTitleView.setTextColor(c);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float leavePercent, boolean b) {
                        // 滑动时的字体颜色渐变效果
                        int c = ArgbEvaluatorHolder.eval(leavePercent, simplePagerTitleView.getNormalColor(), simplePagerTitleView.getSelectedColor());
                        simplePagerTitleView.setTextColor(c);
                    }
                });
                return simplePagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width 14 dp line, 2 dp tall with rounded ends and 5 dp above the bottom.
                // The accelerating start and decelerating end make it stretch and then shrink as
                // it moves between tabs.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                indicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator(4));
                indicator.setEndInterpolator(new DecelerateInterpolator(4));
                indicator.setYOffset(CommonAppUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#ED2728"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection events into the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);


    }

    /**
     * 加载更多数据
     */
    private void loadMoreNews() {
        // When a request is in flight, the call is ignored and currentPage does not move.
        if (!isLoading) {
            currentPage++;
            isRefresh = false;
            requestNewsList();
        }
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Goes back to page 1 and sets the flag that makes the callback replace the list instead
        // of appending to it.
        currentPage = 1;
        isRefresh = true;
        requestNewsList();

    }


    /**
     * Sends columnId, channelId, page number and PAGESIZE, then merges the returned page into
     * arrayList depending on isRefresh.
     */
    private void requestNewsList() {
        isLoading = false;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("columnId", columnId);
            jsonObject.put("pageNo", currentPage);
            jsonObject.put("pageSize", PAGESIZE);
            jsonObject.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener httpOnNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject object, String message) {
                // On a refresh the old items are cleared before the new page is parsed, so an
                // empty or unparseable reply leaves the list empty.
                if (isRefresh) {
                    arrayList.clear();
                }
                isLoading = false;
                List<News> tempList = null;
                // The reply is turned into a JSON string, and a non-empty string is parsed into
                // News objects. An Error thrown during parsing is caught, which leaves tempList
                // null so nothing is appended.
                String json = GsonTools.removeBeanInfo(object);

                try {
                    if (!CommonAppUtil.isEmpty(json)) {
                        tempList = GsonTools.changeGsonToList(json, News.class);
                    }
                } catch (Error error) {
                }


                if (tempList != null) {
                    if (!isRefresh) {
                        ArrayList<News> lastList = NewsPageManager.wipeOffRepeat(arrayList, tempList);
                        arrayList.addAll(lastList);
                    } else {
                        arrayList.addAll(tempList);
                    }
                    int size = tempList.size();
                }
                int size = arrayList.size();
            }

            @Override
            public void onError(Exception e, String message) {
                isLoading = false;
                // Steps back so the next load-more asks for the same page again; page 1 never
                // drops below 1.
                if (currentPage > 1) {
                    currentPage--;
                }
                ToastTool.showToast(getString(R.string.network_fail_info));//网络异常
            }
        };

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(httpOnNextListener)
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class)
                        .getColumnNews(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * Returns a new list holding one News whose content type is "-100".
     */
    private ArrayList<News> emptyData() {
        ArrayList<News> arrayList = new ArrayList<>();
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
    }

    @Override
    public void onUserLoinChanged(String userId) {

    }

    @Override
    public void onUserUnLogin() {
    }

    /**
     * Clamps alpha: 200 or more becomes 255 and 5 or less becomes 0, so 127 stays 127. Below 200
     * the white back icon is used and the avatar and title stay hidden; from 200 up the dark icon
     * is used and both are shown.
     */
    public void alphaTitleBar(int alpha) {
        if (alpha >= 200) {
            alpha = 255;
        } else if (alpha <= 5) {
            alpha = 0;
        }
        // mutate() gives this view its own drawable state, so changing its alpha does not change
        // other views that share the same background drawable.
        rlTitleBar.getBackground().mutate().setAlpha(alpha);
        if (alpha < 200) {
            btnBack.setImageResource(R.mipmap.btn_back_w);
            rlTitleImg.setVisibility(View.GONE);
            tvTitleName.setVisibility(View.GONE);
        } else {
            btnBack.setImageResource(R.mipmap.btn_back);
            rlTitleImg.setVisibility(View.VISIBLE);
            tvTitleName.setVisibility(View.VISIBLE);
        }
    }

    public static void dealSubBtn() {
    }


    @Override
    public void onUserLoginChanged() {

    }

    /**
     * Target for the column's background image loaded in reqHeaderTop.
     */
    private ImageView ivBgPic;
}
