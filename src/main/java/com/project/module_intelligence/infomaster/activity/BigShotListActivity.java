/*
 * Shows a paged set of tab categories fetched from a server, each page hosted by a
 * BigShotFragment, and lets the user search for journalists and hand the chosen ones back to the
 * caller. onCreate binds the views and click handlers, puts up a loading overlay, and sends the
 * tab request only when the network is connected. The success callback fills mTabList; initTab
 * then builds one fragment per tab, and initMagicIndicator builds a matching title strip bound to
 * the ViewPager. The back button closes the screen. The search area opens SearchBigShotActivity
 * for a result, and the journalists it returns are passed back unchanged as this activity's own
 * result.
 */
package com.project.module_intelligence.infomaster.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ScreenUtils;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.module_intelligence.infomaster.adapter.BigShotAdapter;
import com.project.module_intelligence.infomaster.fragment.BigShotFragment;
import com.project.module_intelligence.infomaster.obj.BigShotTabObj;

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
 * The router can start this activity by this path string instead of by class.
 */
@Route(path = "/module_intelligence/BigShotListActivity")
public class BigShotListActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ibBack;
    private RelativeLayout searchRl;
    private RelativeLayout rootRl;
    private MagicIndicator activeMagicIndicator;
    private ViewPager activeJournalistViewpager;
    private BigShotAdapter mPageAdapter;
    /**
     * Holds one fragment per entry in mTabList, in the same order, so pager position i and title
     * index i refer to the same tab; initTab clears and rebuilds it.
     */
    private ArrayList<BigShotFragment> fragments;
    private LoadingControl loadingControl;

    /**
     * Tabs accepted from the server response; the navigator adapter reads it for both its count
     * and its title texts.
     */
    private List<BigShotTabObj> mTabList = new ArrayList<>();
    /**
     * Journalists returned from the search screen, copied here before being sent back to the
     * caller.
     */
    private ArrayList<JournalistObj> selectDataList = new ArrayList<>();


    {
        fragments = new ArrayList<>();
    }

    /**
     * The order matters: views must be found before listeners and the loading overlay attach to
     * them, and loadingControl must exist before initData, which calls fail() or starts the
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_shot_list);
        setHideAndTranceScreen();
        initFindView();
        initListener();
        initUI();
        initData();
    }

    private void initUI() {

        // The reload callback repeats initData's network check, so a retry while offline shows the
        // failure state again without sending a request.
        loadingControl = new LoadingControl(rootRl, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(BigShotListActivity.this)) {
                    loadingControl.fail();
                } else {
                    resetRequest();
                }
            }
        }, false);
        loadingControl.show();
    }

    /**
     * When offline at start, no request is sent; the user can retry through the overlay's reload
     * action.
     */
    private void initData() {
        if (!CommonAppUtil.isNetworkConnected(this)) {
            loadingControl.fail();
        } else {
            resetRequest();
        }
    }

    /**
     * Posts a JSON body whose only field is showType "1" to getBigShotTab, and handles the
     * response in the listeners built below.
     */
    private void resetRequest() {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("showType", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil httpManagerUtil = new HttpManagerUtil.Builder(BigShotListActivity.this)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject resut, String message) {
                        // code stays null if the response lacks a "code" string; TextUtils.equals
                        // then treats it as not "200", and the failure state shows.
                        String code = null;
                        try {
                            code = resut.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            loadingControl.success();
                            String detail = GsonTools.removeBeanInfo(resut);
                            // The detail string is parsed only when it is non-empty and not the
                            // literal empty array "[]". Tabs with a null title, or whose title
                            // equals the one excluded literal, are dropped; if three tabs come
                            // back and one carries that title, two pages result.
                            if (!CommonAppUtil.isEmpty(detail) && !detail.equals("[]")) {
                                List<BigShotTabObj> dataList = GsonTools.changeGsonToList(detail, BigShotTabObj.class);
                                if (dataList != null) {
                                    for (BigShotTabObj obj : dataList) {
                                        String title = obj.getTitle();
                                        if (title != null && !title.equals("记者")) {
                                            mTabList.add(obj);
                                        }
                                    }
                                }
                            }
                        } else {
                            loadingControl.fail();
                        }
                        // Runs on both branches, so a non-200 response still installs an adapter
                        // built from whatever mTabList already holds, which is empty on the first
                        // load.
                        initTab();
                    }

                    @Override
                    public void onError(Exception e, String errorCode) {

                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    // Transport-level errors switch the overlay to its failure state so the user
                    // can reload; no tab layout is built on this path.
                    @Override
                    public void onError(Exception e, String errorMsg) {
                        loadingControl.fail();
                    }
                }).create();
        httpManagerUtil.excute(HttpManagerUtil.createMSService(News2Service.class).getBigShotTab(HttpUtil.getRequestBody(jsonParam)));
    }

    /**
     * Rebuilds fragments from mTabList, then creates a fresh adapter and navigator, so the pager
     * and the title strip always reflect the same list.
     */
    private void initTab() {
        fragments.clear();
        for (int i = 0; i < mTabList.size(); i++) {
            BigShotTabObj tabObj = mTabList.get(i);
            fragments.add(BigShotFragment.newInstance(tabObj));

        }

        mPageAdapter = new BigShotAdapter(getSupportFragmentManager(), fragments);
        activeJournalistViewpager.setAdapter(mPageAdapter);
        initMagicIndicator();
    }

    /**
     * The title strip's count follows the size of mTabList. ViewPagerHelper.bind forwards pager
     * scrolls and page changes to the indicator, and those drive the colour fades and text-size
     * changes set on each title view below.
     */
    private void initMagicIndicator() {
        activeMagicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSetIndicatorPadding(true);
        commonNavigator.setIndicatorPadding(ScreenUtils.dip2px(15));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabList == null ? 0 : mTabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Declared final so the listener closures below restyle this exact view.
                final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTabList.get(index).getTitle());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setPadding(CommonAppUtil.dip2px(context, 15), 0, 0, 0);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.news_gray_tv2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.lgt_black2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to the same index, which works because
                        // titles and fragments share their order.
                        activeJournalistViewpager.setCurrentItem(index);
                        mPageAdapter.notifyDataSetChanged();
                    }
                });
                simplePagerTitleView.setOnPagerTitleChangeListener(new SimplePagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title grows to 18 and deselected titles shrink to 16, so
                        // only the current tab stands out in size.
                        simplePagerTitleView.setTextSize(18);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        simplePagerTitleView.setTextSize(16);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // As a page scrolls away, leavePercent runs from 0 to 1, and the colour
                        // blends from selected to normal; at 0.5 it sits halfway between the two.
                        // onEnter applies the reverse blend to the incoming title.
                        int r = ArgbEvaluatorHolder.eval(leavePercent, simplePagerTitleView.getSelectedColor(), simplePagerTitleView.getNormalColor());
                        simplePagerTitleView.setTextColor(r);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        int r = ArgbEvaluatorHolder.eval(enterPercent, simplePagerTitleView.getNormalColor(), simplePagerTitleView.getSelectedColor());
                        simplePagerTitleView.setTextColor(r);
                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 14dp width set below rather than across
                // the full title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                indicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
                // The accelerating start and decelerating end make the line's two ends move at
                // different rates during a swipe, so it stretches and then shrinks.
                indicator.setStartInterpolator(new AccelerateInterpolator(4));
                indicator.setEndInterpolator(new DecelerateInterpolator(4));
                indicator.setYOffset(CommonAppUtil.dip2px(context, 5));
                indicator.setColors(Color.parseColor("#EC191A"));
                return indicator;
            }
        });

        activeMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(activeMagicIndicator, activeJournalistViewpager);
    }

    private void initListener() {
        ibBack.setOnClickListener(this);
        searchRl.setOnClickListener(this);
    }

    private void initFindView() {
        ibBack = findViewById(R.id.ib_back);
        searchRl = findViewById(R.id.searchRl);
        rootRl = findViewById(R.id.rootRl);
        activeMagicIndicator = findViewById(R.id.active_magic_indicator);
        activeJournalistViewpager = findViewById(R.id.active_journalist_viewpager);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.searchRl) {
            Intent intent = new Intent(BigShotListActivity.this, SearchBigShotActivity.class);
            // The extra "type" is set to 3 for the search screen, and request code 2 is the value
            // onActivityResult matches on return.
            intent.putExtra("type",3);
            startActivityForResult(intent, 2);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful result for request 2 is handled. The "clickitem" list is copied into
        // selectDataList and returned under the key "journalist", and this activity then closes,
        // so its caller receives the selection directly.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                ArrayList<JournalistObj> journalistObjs = data.getParcelableArrayListExtra("clickitem");
                selectDataList.clear();
                selectDataList.addAll(journalistObjs);
                Intent intent = new Intent();
                Bundle b=new Bundle();
                b.putParcelableArrayList("journalist", selectDataList);
                intent.putExtras(b);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
