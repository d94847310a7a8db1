/*
 * Hosts the user's subscription pages in a ViewPager under a MagicIndicator tab strip. onCreate
 * reads the fromSubscribeChannel extra and then either shows the login dialog or builds the
 * screen, so the pager and the tab strip exist only for a logged-in user. The pager's pages come
 * from the fragments list and the tab titles come from mDataList; each list has one entry,
 * MineColumnFragment and its title. ViewPagerHelper binds the strip to the pager so swiping and
 * tab taps stay in step, and the back arrow finishes the activity.
 */
package com.project.module_mine.mine.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.common.base.BaseActivity;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.module_mine.R;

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
import net.lucode.hackware.magicindicator.commonnavigator.titleview.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.badge.BadgeRule;

/**
 * @exception 我的订阅——新版
 */
@Route(path = "/module_mine/MineSubscribeActivityNew")
public class MineSubscribeActivityNew extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private MineColumnFragment mineColumnFragment;
    private MineSubscribeFragment mineSubscribeFragment;

    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;

    private BadgePagerTitleView badgePagerTitleView;

    private String[] CHANNELS = new String[]{"栏目"};

    /**
     * The tab count comes from this list, and a tab tap selects the page with the same index, so
     * it must stay the same length as fragments. Arrays.asList gives a fixed-size view of
     * CHANNELS.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private int mTabPosition = 0;
    private boolean fromSubscribeChannel = false;//区分外部栏目调用与我的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_subscribe_new);
        fromSubscribeChannel = getIntent().getBooleanExtra("fromSubscribeChannel", false);
        // Without a login only the dialog appears; initView is skipped and every view field stays
        // null.
        if (!CommonAppUtil.isLogin()) {
            CommonAppUtil.showLoginDialog(this);
        } else {
            initView();
        }
    }

    private void initView() {

        mineColumnFragment = new MineColumnFragment();
        mineSubscribeFragment = new MineSubscribeFragment();
        fragments = new ArrayList<>();
        fragments.add(mineColumnFragment);

        viewPager = (ViewPager) findViewById(R.id.message_vp);
        // Keeps pages up to two positions away from the current one attached, so their views are
        // not torn down while swiping.
        viewPager.setOffscreenPageLimit(2);

        MineSubscribeFragmentAdapter adapter = new MineSubscribeFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // Must follow the assignment of viewPager, which the tab click handlers and
        // ViewPagerHelper.bind use.
        initMagicIndicator();


        viewPager.setCurrentItem(0);


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MineSubscribeActivityNew.this.finish();
            }
        });
    }


    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator.setScrollPivotX(0.65F);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe count; one title view is built per entry.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // The field is reassigned on each call. Once the strip is built it holds the last
                // title view created, and every tab's click handler clears the badge on that view.
                badgePagerTitleView = new BadgePagerTitleView(context);

                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Each tab is a fixed 90dp wide, converted to pixels.
                simplePagerTitleView.setWidth(ScreenUtils.dip2px(90));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                // ScaleTransitionPagerTitleView shifts its text between these two colours as
                // selection moves to or from its page.
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.news_gray_tv2));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.lgt_black2));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null); // cancel

                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                // Only the title at index 1 gets badge rules, which place the badge 2dp past the
                // right edge of its content and level with the content's top.
                if(index ==1) {
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, ScreenUtils.dip2px(2)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                }
                // With auto-cancel off, selecting a tab leaves its badge in place; only the click
                // handler removes it.
                badgePagerTitleView.setAutoCancelBadge(false);

                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                indicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
                // The line's start and end edges use different interpolators, so they travel at
                // different speeds during a page change.
                indicator.setStartInterpolator(new AccelerateInterpolator(4));
                indicator.setEndInterpolator(new DecelerateInterpolator(4));
                indicator.setYOffset(CommonAppUtil.dip2px(context, 5));
                // Eight colours; the indicator picks among them by page position.
                indicator.setColors(Color.parseColor("#ff5f5d"),Color.parseColor("#ff9321"),
                        Color.parseColor("#3de7ff"),Color.parseColor("#2f88fe"),
                        Color.parseColor("#ffc837"),Color.parseColor("#ff8008"),
                        Color.parseColor("#00cdac"),Color.parseColor("#02aab0")
                );
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the tab strip follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {


    }


    /**
     * Serves pages straight from the fragments list built in initView.
     */
    class MineSubscribeFragmentAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragmentArrayList;

        public MineSubscribeFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The list is held by reference, so changes made to fragments after construction need
         * notifyDataSetChanged before they show.
         */
        public MineSubscribeFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragmentArrayList) {
            super(fm);
            this.fragmentArrayList = fragmentArrayList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            // A null or empty list reports 0 pages, so getItem is not asked for a position; the
            // one-argument constructor leaves the list null.
            if (fragmentArrayList != null && fragmentArrayList.size() > 0) {
                return fragmentArrayList.size();
            } else {
                return 0;
            }
        }
    }


}
