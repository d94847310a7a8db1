/*
 * Shows a paged list of local journalists, one page per reporting unit returned by the server,
 * with city, type and sort pickers that apply only to the first page. initView wires the views and
 * footer animators, requests a favorable-reply count that can reveal a bottom footer, and calls
 * initData. initData builds the picker tables, resolves the city from shared preferences and
 * requests the unit list; that response sets pageCount and calls initTab, which builds a new
 * adapter and indicator. Fragments are tracked by position in mFragments so page selection and
 * picker callbacks can ask the matching fragment to reload. The footer's animators and flags are
 * static so the static moveFooterView can slide the footer out or back in from a vertical delta.
 */
package com.project.module_home.journalist.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.LoginListenManager;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.ApplyJournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.module_home.R;
import com.project.module_home.headlineview.bean.GoodNewsObj;
import com.project.module_home.journalist.bean.ReportUnitObj;
import com.project.module_home.journalist.fragment.NewLocalJournalistFragment;
import com.yangchangfu.pickview_lib.Item;
import com.yangchangfu.pickview_lib.PickView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

/**
 * Registered under this ARouter path so other modules can open the screen by route instead of by
 * class.
 */
@Route(path = "/module_home/NewLocalJournalistActivity")
public class NewLocalJournalistActivity extends BaseActivity implements View.OnClickListener ,LoginListenManager.OnLoginChangeListener,
PickView.OnSelectListener{

    private Context mContext;
    /**
     * Starting value only; the unit-list response overwrites it with the number of units before
     * any adapter is built.
     */
    private int pageCount=3;
    private int PAGE_NO = 1;
    private boolean IS_HAS_MORE = false;
    private RelativeLayout root_view;
    private LinearLayout ll_select_city;
    /**
     * Static because the static animators target this view; onDestroy clears it only while it
     * still belongs to the instance being destroyed.
     */
    private static LinearLayout ll_user_profile;
    private TextView tv_profile_count;
    private TextView tv_city_name;
    private LinearLayout ll_change_city;
    private LinearLayout ll_reporter_sort;
    private LinearLayout ll_reporter_type;
    private ImageButton local_journalist_left;
    private ImageButton right_enter_btn;
    private EditText et_keyword;
    private TextView right_modify_btn;
    private List<ReportUnitObj> mTabList;
    private ViewPager mViewPager;
    /**
     * One entry per page position: the adapter constructor fills it with placeholders, and
     * instantiateItem swaps in the fragment the pager actually attached at that position.
     */
    private ArrayList<NewLocalJournalistFragment> mFragments = new ArrayList<>();
    private JournalistPagerAdapter mPageAdapter;
    private MagicIndicator magicIndicator;
    /**
     * Page index last selected; only position 0 shows the city, type and sort filters and receives
     * picker changes.
     */
    private int mCurrentPos = 0;
    private PickView pickView;
    private PickView typePickView;
    private PickView sortPickView;
    private List<Item> cityList;
    /**
     * Display name to city id; the city picker hands back a name, and the id is looked up here.
     */
    private Map<String, String> cityMap;
    private String cityName;
    private String cityId;
    private String typeId;
    private String sortId;
    private String unitId;
    private List<Item> typeList;
    /**
     * LinkedHashMap keeps put order, so the type picker lists entries in the order initTypeList
     * adds them, with the empty-id entry first.
     */
    private LinkedHashMap<String, String> typeMap;
    private List<Item> sortList;
    private Map<String, String> sortMap;
    private ApplyJournalistObj mJournalObj;
    private List<ApplyJournalistObj.ReporterTypesBean> mJournalTypeList=new ArrayList<>();
    /**
     * Page size sent with the reply-count request.
     */
    private int PAGE_SIZE=15;
    private String typeName;
    private String sortName;
    private LoadingControl loadingControl;
    /**
     * True while the footer is slid out of view, so the next upward scroll (negative dy) may slide
     * it back in.
     */
    private static boolean isAnimationIn;
    /**
     * True while the footer is in place, so the next downward scroll (positive dy) may slide it
     * out; the two flags are always set as opposites.
     */
    private static boolean isAnimationOut=true;
    /**
     * Both animators move ll_user_profile's translationY between 0 and 300 px over 500 ms, one in
     * each direction.
     */
    private static ObjectAnimator animIn;
    private static ObjectAnimator animOut;
    private static Animation inAnimation;
    private static Animation outAinimation;
    @Override
    public int setContentView() {
        return R.layout.activity_new_local_journalist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mContext=this;
        mTabList=new ArrayList<>();
        hideTitleBar();
        local_journalist_left = (ImageButton) findViewById(R.id.local_journalist_left);
        right_enter_btn = (ImageButton) findViewById(R.id.right_enter_btn);
        right_modify_btn = (TextView) findViewById(R.id.right_modify_btn);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        ll_select_city = (LinearLayout) findViewById(R.id.ll_select_city);
        tv_city_name = (TextView) findViewById(R.id.tv_city_name);
        root_view = (RelativeLayout) findViewById(R.id.root_view);
        ll_change_city = (LinearLayout) findViewById(R.id.ll_change_city);
        ll_user_profile = (LinearLayout) findViewById(R.id.ll_user_profile);
        tv_profile_count = (TextView) findViewById(R.id.tv_profile_count);
        ll_reporter_sort = (LinearLayout) findViewById(R.id.ll_reporter_sort);
        ll_reporter_type = (LinearLayout) findViewById(R.id.ll_reporter_type);
        local_journalist_left.setOnClickListener(this);
        right_enter_btn.setOnClickListener(this);
        right_modify_btn.setOnClickListener(this);
        et_keyword.setOnClickListener(this);
        ll_select_city.setOnClickListener(this);
        ll_user_profile.setOnClickListener(this);
        ll_reporter_sort.setOnClickListener(this);
        ll_reporter_type.setOnClickListener(this);
        // 底部浮层的进出动画
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_bottom_in);
        outAinimation = AnimationUtils.loadAnimation(this, R.anim.translate_bottom_out);
        inAnimation.setInterpolator(new LinearInterpolator());
        // -1 is Animation.INFINITE, so this animation loops when started.
        inAnimation.setRepeatCount(-1);
        // fillAfter keeps the end position once the out animation finishes instead of snapping
        // back.
        outAinimation.setFillAfter(true);
        // Runs from 300 px below the laid-out position up to 0, so starting it slides the footer
        // into view; animOut is the reverse.
        animIn = ObjectAnimator.ofFloat(ll_user_profile, "translationY", 300f, 0f);
        animIn.setRepeatCount(0);
        animIn.setInterpolator(new LinearInterpolator());
        animIn.setDuration(500);
        animOut = ObjectAnimator.ofFloat(ll_user_profile, "translationY", 0f, 300f);
        animOut.setInterpolator(new LinearInterpolator());
        animOut.setRepeatCount(0);
        animOut.setDuration(500);
        mViewPager = (ViewPager) findViewById(R.id.active_journalist_viewpager);
        // Keeps up to three pages on each side of the current one alive, so with four units or
        // fewer every page stays attached.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                Logger.i("onPageSelected--------------" + i);
                mCurrentPos = i;
                // Filters are shown only on the first page, matching the picker callbacks, which
                // act only when position 0 is current.
                if (mCurrentPos!=0){
                    ll_change_city.setVisibility(View.GONE);
                    ll_reporter_sort.setVisibility(View.GONE);
                    ll_reporter_type.setVisibility(View.GONE);
                }
                else {
                    ll_change_city.setVisibility(View.VISIBLE);
                    ll_reporter_sort.setVisibility(View.VISIBLE);
                    ll_reporter_type.setVisibility(View.VISIBLE);
                }
                // Page 0 reloads from page 1 with the current cityId but empty type and sort, even
                // if a type or sort was picked earlier; other pages reload with every filter
                // empty.
                if (mCurrentPos==0) {
                    mFragments.get(0).setPAGE_NO(1);
                    mFragments.get(0).getLocalJournalistData(cityId,"","",true);
                }
                else {
                    // Indexes into mFragments, which instantiateItem fills per position. This relies
                    // on the adapter having already placed a fragment at i.
                    mFragments.get(i).setPAGE_NO(1);
                    mFragments.get(i).getLocalJournalistData("","","",true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 使用指示器
        magicIndicator = (MagicIndicator) findViewById(R.id.active_magic_indicator);
        // Runs independently of initData, so the footer can appear before or after the tabs are
        // built.
        getClueCount();
        // The reload action retries initData only when a network connection exists; otherwise it
        // marks the overlay failed again.
        loadingControl=new LoadingControl(root_view, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(NewLocalJournalistActivity.this)) {
                    loadingControl.fail();
                } else {
                    initData();

                }

            }
        }, false, true);
        loadingControl.show();
        initData();
        LoginListenManager.registerItemState(this);
    }

    @Override
    public void onUserLoginChanged() {

    }

    @Override
    public void onUserLoinChanged(String s) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set again on resume, since the flags are static and another instance may have left
        // them flipped. They follow where this screen's footer now is.
        isAnimationIn=ll_user_profile!=null&&ll_user_profile.getTranslationY()>0;
        isAnimationOut=!isAnimationIn;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the flags to the footer-shown state, which onResume corrects from the view's real
        // position.
        isAnimationIn=false;
        isAnimationOut=true;
    }

    @Override
    protected void onDestroy() {
        // Clears the statics only if they still point at this instance's footer. If a newer
        // instance has already replaced them in its initView, they are left alone so its footer
        // keeps working.
        if (ll_user_profile != null && ll_user_profile == findViewById(R.id.ll_user_profile)) {
            if (animIn != null) {
                animIn.cancel();
            }
            if (animOut != null) {
                animOut.cancel();
            }
            // With these null, moveFooterView returns early until another instance sets them
            // again.
            ll_user_profile = null;
            animIn = null;
            animOut = null;
            inAnimation = null;
            outAinimation = null;
        }
        super.onDestroy();
    }

    @Override
    public void OnSelectItemClick(View view, int[] select, String item) {

    }
    /**
     * 获取好评回复数量并显示底部浮层
     */
    private void getClueCount() {
        // Asks for the first page of PAGE_SIZE (15) records with the user's token; only the total
        // count from the answer is shown.
        JSONObject paramObject = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            paramObject.put("token", token);
            paramObject.put("currentPage", 1);
            paramObject.put("pageSize", PAGE_SIZE);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String message) {
                        String rc = null;
                        try {
                            rc = jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // rc stays null when the response has no "rc" field; TextUtils.equals
                        // treats null as unequal, so no branch runs and nothing is shown.
                        if (TextUtils.equals(rc, "0")){
                            String dataList=GsonTools.removeBeanInfo(jsonObject);
                            // An empty payload or an empty JSON array leaves the footer hidden.
                            if (!CommonAppUtil.isEmpty(dataList)&&!dataList.equals("[]")){
                                GoodNewsObj good=GsonTools.changeGsonToBean(dataList,GoodNewsObj.class);
                                // The footer appears only when the first page has at least one
                                // record. It shows totalCount, not the page size; for example, 15
                                // records with totalCount 42 display "42".
                                if (good.getRecords().size()>0){
                                    int icon=good.getTotalCount();
                                    if (icon>=0){
                                        ll_user_profile.setVisibility(View.VISIBLE);
                                        // animIn starts at 300 px, so the footer slides up into
                                        // place as it becomes visible.
                                        animIn.start();
                                        tv_profile_count.setText(icon+"");
                                    }
                                }
                            }


                        }else if (TextUtils.equals(rc, "301")){
                            ToastTool.showToast("字段验证错误");
                        }else if (TextUtils.equals(rc, "404")){
                            ToastTool.showToast("系统缺陷");
                        }

                    }

                    // Request errors are ignored, so the footer stays hidden.
                    @Override
                    public void onError(Exception ex, String errorMsg) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).listAllFavorableReply(HttpUtil.getRequestBody(paramObject)));
    }

    // 初始化数据
    private void initData() {
        // Rebuilds the maps, lists and all three pickers on every call, including overlay reloads,
        // replacing the earlier picker objects.
        initCityList();
        initPickView();
        initSortList();
        initSortPickView();
        initTypeList();
        initTypePickerView();
        // The stored value is a JSON object whose "channelname" is looked up in cityMap. cityId
        // becomes null when that name is not a key, and a parse failure leaves cityName and cityId
        // as they were.
        String cityStr = SharePrefUtil.getString(this, "city_channel", "");
        if (!CommonAppUtil.isEmpty(cityStr)){
            try {
                JSONObject jsonObject=new JSONObject(cityStr);
                cityName = jsonObject.getString("channelname");
                cityId = cityMap.get(cityName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else {
            cityName = "石家庄市";
            cityId = "3";
        }
        tv_city_name.setText(cityName);
        JSONObject paramObject = new JSONObject();
        try {
            // Request type "1" selects the unit list used for the tabs.
            paramObject.put("type", "1");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String message) {
                        String rc = null;
                        try {
                            rc = jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("getReportUnit",""+jsonObject);
                        if (TextUtils.equals(rc, "0")) {
                            loadingControl.success();
                            // Pulls the "unitList" array out of the response as a JSON string for
                            // Gson to parse.
                            String ReportUnitList=GsonTools.removeServerInfo(jsonObject,"unitList");
                            if (!CommonAppUtil.isEmpty(ReportUnitList)&&!ReportUnitList.equals("[]")){
                                List<ReportUnitObj> list=GsonTools.changeGsonToList(ReportUnitList,ReportUnitObj.class);
                                // Only a non-empty parsed list replaces mTabList; an empty or
                                // failed answer keeps the previous tabs.
                                if (list!=null){
                                    mTabList.clear();
                                    mTabList.addAll(list);
                                }
                            }
                        } else {
                            loadingControl.fail();
                        }
                        // Runs for every response, including rc failures, so the tabs are rebuilt
                        // from whatever mTabList holds; with an empty list pageCount is 0 and the
                        // pager has no pages.
                        pageCount=mTabList.size();
                        initTab();

                    }

                    @Override
                    public void onError(Exception ex, String errorMsg) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception ex, String message) {
                        // Transport errors only mark the overlay failed; initTab is not called, so
                        // any existing tabs stay as they are.
                        loadingControl.fail();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getRelatedRepoterType(HttpUtil.getRequestBody(paramObject)));

    }
    private void initCityList() {
       // HashMap iteration order is not put order, so the city picker lists names in hash order.
       cityMap= new HashMap<>(17);
        cityList=new ArrayList<>(17);
        cityMap.put("石家庄","3");
        cityMap.put("唐山","4");
        cityMap.put("秦皇岛","5");
        cityMap.put("邯郸","6");
        cityMap.put("邢台","7");
        cityMap.put("保定","8");
        cityMap.put("张家口","9");
        cityMap.put("承德","10");
        cityMap.put("沧州","11");
        cityMap.put("廊坊","12");
        cityMap.put("衡水","13");
        cityMap.put("雄安新区","345");
        cityMap.put("辛集","346");
        cityMap.put("定州","347");
        /* HashMap的键值对遍历：先获取HashMap的键值对，然后 get(key) 取值*/
        for (Map.Entry<String, String> entry : cityMap.entrySet()){
            Item item=new Item();
            item.name=entry.getKey();
            cityList.add(item);
        }


    }
    private void initTypeList() {
        typeMap= new LinkedHashMap<>(24);
        typeList=new ArrayList<>(24);
        // The first entry maps to an empty id, the same value passed to page reloads when no type
        // filter applies.
        typeMap.put("全部记者","");
        typeMap.put("要闻编辑","9");
        typeMap.put("社区记者","8");
        typeMap.put("热线记者","7");
        typeMap.put("体育记者","6");
        typeMap.put("科技记者","5");
        typeMap.put("文娱记者","4");
        typeMap.put("财经记者","3");
        typeMap.put("民生记者","2");
        typeMap.put("用户服务","17");
        typeMap.put("摄影记者","16");
        typeMap.put("评论员","15");
        typeMap.put("互动编辑","14");
        typeMap.put("公益记者","130");
        typeMap.put("纵览编辑","13");
        typeMap.put("编委","128");
        typeMap.put("副总编辑","127");
        typeMap.put("产品经理","126");
        typeMap.put("纵览情报站","125");
        typeMap.put("视觉编辑","12");
        typeMap.put("副刊编辑","11");
        typeMap.put("国际编辑","10");
        typeMap.put("时政记者","1");
        typeMap.put("教育记者","0");
        typeMap.put("总编辑","-1");
        /* HashMap的键值对遍历：先获取HashMap的键值对，然后 get(key) 取值*/
        for (Map.Entry<String, String> entry : typeMap.entrySet()) {
            Item item = new Item();
            item.name = entry.getKey();
            typeList.add(item);
        }
    }

    private void initSortList() {
        sortMap= new HashMap<>(2);
        sortList=new ArrayList<>(2);
        // A single sort option with id "1"; sortId stays null until it is picked.
        sortMap.put("按回复率排序","1");
        /* HashMap的键值对遍历：先获取HashMap的键值对，然后 get(key) 取值*/
        for (Map.Entry<String, String> entry : sortMap.entrySet()) {
            Item item = new Item();
            item.name = entry.getKey();
            sortList.add(item);
        }


    }

    private void initPickView() {
        pickView = new PickView(this);
        // 初始化数据 (指定数据及其样式)
        pickView.setPickerView(cityList, PickView.Style.SINGLE);
        pickView.setShowSelectedTextView(true);
        pickView.setOnSelectListener(new PickView.OnSelectListener() {
            @Override
            public void OnSelectItemClick(View view, int[] select, String cityName) {
                PAGE_NO=1;
                // The third argument is the chosen item's name, used as the cityMap key. The
                // fragment stores the new city, then reloads with the current type and sort.
                cityId=cityMap.get(cityName);
                tv_city_name.setText(cityName);
                // Example: before the unit list arrives, mFragments is empty, so 0 < 0 fails and
                // only the label changes.
                if (mCurrentPos<mFragments.size()&&mCurrentPos==0){
                    mFragments.get(mCurrentPos).setCityId(cityId);
                    mFragments.get(mCurrentPos).getLocalJournalistData(cityId,typeId, sortId,true);
                }
            }
        });

    }
    private void initSortPickView() {
        sortPickView = new PickView(this);
        // 初始化数据 (指定数据及其样式)
        sortPickView.setPickerView(sortList, PickView.Style.SINGLE);
        sortPickView.setShowSelectedTextView(true);
        sortPickView.setOnSelectListener(new PickView.OnSelectListener() {
            @Override
            public void OnSelectItemClick(View view, int[] select, String sortName) {
                PAGE_NO=1;
                // Same flow as the city picker: store the id on page 0's fragment, then reload it
                // with all three current filters.
                sortId = sortMap.get(sortName);
                if (mCurrentPos<mFragments.size()&&mCurrentPos==0){
                    mFragments.get(mCurrentPos).setSortId(sortId);
                    mFragments.get(mCurrentPos).getLocalJournalistData(cityId,typeId, sortId,true);
                }

            }
        });

    }
    private void initTypePickerView() {
        typePickView = new PickView(this);
        // 初始化数据 (指定数据及其样式)
        typePickView.setPickerView(typeList, PickView.Style.SINGLE);
        typePickView.setShowSelectedTextView(true);
        typePickView.setOnSelectListener(new PickView.OnSelectListener() {
            @Override
            public void OnSelectItemClick(View view, int[] select, String typeName) {
                PAGE_NO=1;
                // typeMap returns "" for the first entry, so the fragment reloads without a type
                // filter.
                typeId = typeMap.get(typeName);
                if (mCurrentPos<mFragments.size()&&mCurrentPos==0){
                    mFragments.get(mCurrentPos).setTypeId(typeId);
                    mFragments.get(mCurrentPos).getLocalJournalistData(cityId,typeId, sortId,true);
                }

            }
        });

    }
    // 初始化tab
    private void initTab() {
        // Builds a fresh adapter on every load. Its constructor refills mFragments with pageCount
        // entries.
        mPageAdapter = new JournalistPagerAdapter(getSupportFragmentManager(), pageCount);
        // FragmentPagerAdapter looks for an existing fragment tagged with the pager id and item
        // position, and calls getItem only when none exists, so a rebuild may reattach earlier
        // fragments.
        mViewPager.setAdapter(mPageAdapter);
        // The indicator is rebuilt each time so its tabs match the new mTabList.
        initMagicIndicator();
    }
    //初始化指示器
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Matches the adapter count, because pageCount was set from mTabList's size just
                // before initTab.
                return mTabList== null ? 0 : mTabList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mTabList.get(index).getUnit());
                titleView.setTextSize(18);
                titleView.setNormalColor(mContext.getResources().getColor(R.color.news_gray_tv));
                titleView.setSelectedColor(mContext.getResources().getColor(R.color.lgt_black));
                titleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        mViewPager.setCurrentItem(index);
                        // Because getItemPosition returns POSITION_NONE, this sends every page
                        // back through destroyItem and instantiateItem, which refreshes the
                        // entries in mFragments.
                        mPageAdapter.notifyDataSetChanged();
                    }
                });



                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 14 dp width set below rather than the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(CommonAppUtil.dip2px(context,2));
                indicator.setLineWidth(CommonAppUtil.dip2px(context,14));
                indicator.setRoundRadius(CommonAppUtil.dip2px(context,2));
                indicator.setStartInterpolator(new AccelerateInterpolator(4));
                indicator.setEndInterpolator(new DecelerateInterpolator(4));
                indicator.setYOffset(CommonAppUtil.dip2px(context,5));
                indicator.setColors(Color.parseColor("#EC191A"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and scroll offset in step with the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }

    @Override
    protected void doRightButtonEvent() {

    }
    public void onClick(View view) {
        int id = view.getId();
        // The two header buttons open the same screen and both require login first; without login,
        // only the login dialog is shown.
        if (id == R.id.local_journalist_left) {
            finish();
        } else if (id == R.id.right_modify_btn) {
            if (!CommonAppUtil.isLogin()){
                CommonAppUtil.showLoginDialog(this);
                return;
            }
            startActivity(new Intent(this,JournalistEnterActivity.class));
        } else if (id == R.id.right_enter_btn) {
            if (!CommonAppUtil.isLogin()){
                CommonAppUtil.showLoginDialog(this);
                return;
            }
            startActivity(new Intent(this,JournalistEnterActivity.class));
        } else if (id == R.id.et_keyword) {
            startActivity(new Intent(this,SearchLocalJournalistActivity.class));
        } else if (id == R.id.ll_select_city) {
            initCityPickView();
        } else if (id == R.id.ll_reporter_sort) {
            showSortPickView();
        } else if (id == R.id.ll_reporter_type) {
            showTypePickView();
        } else if (id == R.id.ll_user_profile) {
            // Tapping the footer opens the favorable-reply list by route.
            ARouter.getInstance().build("/module_home/GoodNewsActivity").navigation();
        }
    }

    private void initCityPickView() {
        // Any IllegalStateException from show is printed and the picker simply does not appear.
        try {
            if (pickView!=null){
                pickView.show();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void showTypePickView() {
        try {
            if (typePickView!=null){
                typePickView.show();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private void showSortPickView() {
        try {
            if (sortPickView!=null){
                sortPickView.show();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class: it reads the activity's mTabList and cityId and writes mFragments, so it must
     * be built after mTabList is filled.
     */
    class JournalistPagerAdapter extends FragmentPagerAdapter{
        private int mFragmentCount;
        public JournalistPagerAdapter(FragmentManager fm,int fragmentCount) {
            super(fm);
            mFragmentCount=fragmentCount;
            // Placeholders give mFragments a slot for each position, so instantiateItem can replace
            // them with set(position, ...).
            mFragments.clear();
            for (int i=0;i<mFragmentCount;i++){
                mFragments.add(new NewLocalJournalistFragment());
            }
        }

        @Override
        public Fragment getItem(int i) {
            // Each new fragment receives its unit id and the cityId current at creation time.
            return NewLocalJournalistFragment.newInstance(mTabList.get(i).getUnitId(),cityId);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // The cast requires every page to be a NewLocalJournalistFragment, which getItem
            // guarantees.
            mFragments.set(position, (NewLocalJournalistFragment) item);
            return item;
        }
        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so notifyDataSetChanged re-instantiates all of them.
            return POSITION_NONE;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the unit name for the position, or an empty title when the position is past
            // the end of mTabList.
            for (int i=0;i<mTabList.size();i++){
                if (i==position){
                    return mTabList.get(i).getUnit();
                }
            }
            return "";
        }
        @Override
        public int getCount(){
            // Fixed at construction, so a new adapter is needed whenever the unit count changes.
            return mFragmentCount;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

    }


    /**
     * Example: dy 25 with the footer shown starts animOut and flips the flags; a later dy of -30
     * starts animIn. A delta under 20 in size, or repeated movement in the same direction, does
     * nothing. Returns early when no live instance has set the animators.
     */
    public static void moveFooterView(int dy) {
        if (animIn == null || animOut == null) {
            return;
        }
        if(Math.abs(dy)>=20) {
            if (dy > 0 && isAnimationOut){
                isAnimationOut = false;
                isAnimationIn = true;
                animOut.start();
            }
            else if (dy < 0 && isAnimationIn){
                isAnimationIn = false;
                isAnimationOut = true;
                animIn.start();
            }
        }
    }

    /**
     * 获取记者类型列表
     */
    private void getReporterTypes() {
        // Sends the token with type "1". On rc "0", it replaces mJournalTypeList with the reporter
        // types from the response; a null object or null type list leaves the list as it was.
        JSONObject paramObject = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            paramObject.put("token", token);
            paramObject.put("type", "1");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String message) {
                        String rc = null;
                        try {
                            rc = jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(rc, "0")){
                            Log.i("getReportTypeList",""+jsonObject.toString());
                            // An empty payload skips parsing and keeps the current type list.
                            String tpyeList=GsonTools.removeBeanInfo(jsonObject);
                            if (!CommonAppUtil.isEmpty(tpyeList)){
                                mJournalObj=GsonTools.changeGsonToBean(tpyeList,ApplyJournalistObj.class);
                                if (mJournalObj!=null) {
                                    if (mJournalObj.getReporterTypes() != null) {
                                        mJournalTypeList.clear();
                                        mJournalTypeList.addAll(mJournalObj.getReporterTypes());
                                    }
                                }

                            }

                        }

                    }

                    @Override
                    public void onError(Exception ex, String errorMsg) {

                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).applyTojournalistInfo(HttpUtil.getRequestBody(paramObject)));
    }

}
