/*
 * Shows a tabbed screen of people. On creation it posts {"showType":"2"} to the big-shot tab
 * endpoint and fills mTabList from the reply. It then builds one ActiveBigShotFragment per tab
 * into a ViewPager and binds a MagicIndicator title strip to that pager. A LoadingControl covers
 * the root layout until the reply arrives, and its reload option repeats the request when the
 * network is up. Five fixed layout items, the indicator titles and pager swipes all choose pages
 * by index, and a search icon opens SearchBigShotActivity with type 1.
 */
package com.project.module_intelligence.infomaster.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.module_intelligence.infomaster.adapter.ActiveBigShotAdapter;
import com.project.module_intelligence.infomaster.fragment.ActiveBigShotFragment;
import com.project.module_intelligence.infomaster.obj.BigShotTabObj;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 智库人物
 */
public class MasterListActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout master_list_top_lay;
    private ImageView master_back_btn;
    private MagicIndicator activeMagicIndicator;
    private ViewPager activeJournalistViewpager;

    private ImageView iv_search_flag;
    /**
     * Tab definitions from the latest non-empty successful reply. initTab reads it to make one
     * fragment per entry, and the navigator adapter reads titles from it by the same index, so the
     * two stay aligned.
     */
    private List<BigShotTabObj> mTabList = new ArrayList<>();
    private ActiveBigShotAdapter mPageAdapter;
    private LoadingControl loadingControl;
    private RelativeLayout rootRl;
    private LinearLayout ll1, ll2, ll3, ll4, ll5; // 点击item

    /**
     * Rebuilt on every initTab call and cleared first, so a reload replaces the fragments instead
     * of appending a second set.
     */
    private ArrayList<ActiveBigShotFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHideAndTranceScreen();
        setContentView(R.layout.activity_master_list);
        // initUI must run before initData because the reply callbacks use loadingControl and the
        // pager views that initUI binds.
        initUI();
        initData();
    }

    private void initUI(){
        master_list_top_lay = (LinearLayout) findViewById(R.id.master_list_top_lay);
        master_back_btn = (ImageView) findViewById(R.id.master_back_btn);
        activeMagicIndicator = (MagicIndicator) findViewById(R.id.active_magic_indicator);
        activeJournalistViewpager = (ViewPager) findViewById(R.id.active_journalist_viewpager);
        iv_search_flag = (ImageView) findViewById(R.id.iv_search_flag);
        rootRl = (RelativeLayout) findViewById(R.id.rootRl);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        ll3 = (LinearLayout) findViewById(R.id.ll3);
        ll4 = (LinearLayout) findViewById(R.id.ll4);
        ll5 = (LinearLayout) findViewById(R.id.ll5);

        master_back_btn.setOnClickListener(this);
        iv_search_flag.setOnClickListener(this);
        ll1.setOnClickListener(this);
        ll2.setOnClickListener(this);
        ll3.setOnClickListener(this);
        ll4.setOnClickListener(this);
        ll5.setOnClickListener(this);

        // On reload, being offline fails at once without sending anything; otherwise the whole tab
        // request runs again.
        loadingControl = new LoadingControl(rootRl, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(MasterListActivity.this)) {
                    loadingControl.fail();
                } else {
                    initData();
                }
            }
        }, false);
        // Shown straight away, so the screen stays covered until the first reply calls success()
        // or fail().
        loadingControl.show();
    }

    @Override
    public void onClick(View v) {
        // ll1 to ll5 map in order to pages 0 to 4, independent of how many tabs the server
        // returned.
        int id = v.getId();
        if (id == R.id.ll1) {
            activeJournalistViewpager.setCurrentItem(0);
        } else if (id == R.id.ll2) {
            activeJournalistViewpager.setCurrentItem(1);
        } else if (id == R.id.ll3) {
            activeJournalistViewpager.setCurrentItem(2);
        } else if (id == R.id.ll4) {
            activeJournalistViewpager.setCurrentItem(3);
        } else if (id == R.id.ll5) {
            activeJournalistViewpager.setCurrentItem(4);
        } else if (id == R.id.master_back_btn) { // 返回键
            finish();
        } else if (id == R.id.iv_search_flag) { //搜索
            // Type 1 makes the search screen query with showType "2" and open a detail page when
            // an item is tapped.
            Intent intent = new Intent(this, SearchBigShotActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    /**
     * Builds the request body, sends it through HttpManagerUtil, and handles the reply in the
     * callbacks below, which run after this method returns.
     */
    private void initData(){
        JSONObject json = new JSONObject();
        try {
            json.put("showType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject result, String url) {
                        String code = null;
                        try {
                            code = result.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // A missing "code" leaves code null, so TextUtils.equals returns false and
                        // the reply is treated as a failure.
                        if (TextUtils.equals(code, "200")) {
                            // The overlay is dismissed before parsing, so an empty tab list still
                            // clears the loading state.
                            loadingControl.success();
                            String data = GsonTools.removeBeanInfo(result);
                            // An empty or "[]" payload leaves mTabList untouched. A reload keeps
                            // the earlier tabs, while a first load ends with zero tabs and an
                            // empty pager.
                            if (CommonAppUtil.isEmpty(data) || data.equals("[]")) {
                            } else {
                                List<BigShotTabObj> list = GsonTools.changeGsonToList(data, BigShotTabObj.class);
                                mTabList.clear();
                                if (list != null) {
                                    mTabList.addAll(list);
                                }
                            }
                            // Runs on every successful reply, rebuilding the fragments, the
                            // adapter and the indicator from mTabList.
                            initTab();

                        } else {
                            loadingControl.fail();
                        }
                    }

                    // Both failure paths call fail(), so the LoadingControl offers its reload
                    // action.
                    @Override
                    public void onError(Exception e, String reason) {
                        loadingControl.fail();
                    }
                }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String reason) {
                loadingControl.fail();
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getBigShotTab(HttpUtil.getRequestBody(json)));
    }

    /**
     * Index i of fragments always corresponds to index i of mTabList, which the title click
     * handler relies on when it calls setCurrentItem(index).
     */
    private void initTab(){
        fragments.clear();
        for (int i = 0; i < mTabList.size(); i++) {
            BigShotTabObj obj = mTabList.get(i);
            ActiveBigShotFragment fragment;
            fragment = ActiveBigShotFragment.newInstance(obj, 1, "");
            fragments.add(fragment);
        }
        mPageAdapter = new ActiveBigShotAdapter(getSupportFragmentManager(), fragments);
        activeJournalistViewpager.setAdapter(mPageAdapter);
        // Keeps five pages alive on each side of the current one. With up to eleven tabs (5 + 1 +
        // 5), no fragment is destroyed while switching.
        activeJournalistViewpager.setOffscreenPageLimit(5);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        activeMagicIndicator.setBackgroundColor(Color.parseColor("#EDEDED"));
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.15f);
        // Adjust mode spreads the titles evenly across the indicator width instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read live from mTabList, so it matches whatever initTab just used.
                return mTabList == null ? 0 : mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList.get(index).getTitle());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#80333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff333333"));
                // Top and bottom padding are raw pixel values, and the larger bottom padding
                // leaves room for the triangle indicator.
                simplePagerTitleView.setPadding(simplePagerTitleView.getPaddingLeft(), 10, simplePagerTitleView.getPaddingRight(), 50);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activeJournalistViewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                // A white triangle on the #EDEDED strip marks the selected tab.
                indicator.setLineColor(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        activeMagicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator, so swipes and title
        // taps stay in step.
        ViewPagerHelper.bind(activeMagicIndicator, activeJournalistViewpager);
    }

}
