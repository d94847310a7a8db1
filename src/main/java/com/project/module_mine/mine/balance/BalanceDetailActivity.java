/*
 * Shows a balance-detail screen with three pages of the same list fragment, built with type 0, 1
 * and 2, in a ViewPager under a collapsing app bar. A MagicIndicator tab strip, labelled from
 * CHANNELS, is bound to the pager. Clicking a tab moves the pager, and paging moves the tab
 * highlight and scale. Tab i and page i line up only because CHANNELS and the fragments list are
 * built in the same order. An offset listener on the app bar shows the title once the bar has
 * scrolled far enough and clears it otherwise.
 */
package com.project.module_mine.mine.balance;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.project.common.base.BaseActivity;
import com.project.common.utils.CommonAppUtil;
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

public class BalanceDetailActivity extends BaseActivity {

    AppBarLayout appBarLayout;
    ViewPager viewPager;
    Toolbar mToolbar;
    CollapsingToolbarLayoutState state;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideSupportActionBar();
        setBack();
        initUI();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_balance_detail;
    }

    public void initUI() {
        appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Page i is fragment i and carries tab title i from mDataList, so the type passed here
        // must stay in step with the order of CHANNELS.
        fragments.add(BalanceDetailFragment.newInstance(0));
        fragments.add(BalanceDetailFragment.newInstance(1));
        fragments.add(BalanceDetailFragment.newInstance(2));
        viewPager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown, so
        // switching tabs does not destroy a fragment and lose its loaded list or page number.
        viewPager.setOffscreenPageLimit(2);
        BalanceDetailActivity.CreditsNoteFragmentAdapter adapter = new BalanceDetailActivity.CreditsNoteFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        initMagicIndicator();

        // Pixel threshold for the collapse test below, from 79 dp via dip2px; it is set before the
        // listener is attached, so the first offset report already sees it.
        height = CommonAppUtil.dip2px(this, 79);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Example: with height 237 px, an offset of -240 gives 240 >= 237 and the title
            // appears, while -100 gives 100 and the title is cleared. The title toggles each time
            // the bar crosses the threshold.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //verticalOffset是负值
                if (Math.abs(verticalOffset) >= height) {
                    setTitle("明细");
                } else {
                    setTitle("");
                }
            }
        });
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED,//展开
        COLLAPSED,//折叠
        INTERNEDIATE//中间状态
    }

    /**
     * Serves the prebuilt fragments by position. The list is the activity's own list, not a copy.
     * The one-argument constructor leaves it null, which getCount reports as zero pages.
     */
    class CreditsNoteFragmentAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragmentArrayList;

        public CreditsNoteFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public CreditsNoteFragmentAdapter(FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
            super(fragmentManager);
            this.fragmentArrayList = fragments;
        }

        /**
         * Returns the fragment already built in initUI rather than creating one;
         * FragmentPagerAdapter asks only for positions it holds no fragment for yet.
         */
        @Override
        public Fragment getItem(int position) {
            //得到每一页（根据position的值来分）
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            //总共有多少页
            if (fragmentArrayList != null && fragmentArrayList.size() > 0) {
                return fragmentArrayList.size();
            } else {
                return 0;
            }
        }
    }

    String[] CHANNELS = new String[]{"全部", "收入", "支出"};
    List<String> mDataList = Arrays.asList(CHANNELS);
    int height;
    /**
     * Filled by initUI; because it has an initializer, it exists before initView runs even though
     * it is declared after the methods.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.indicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setNormalColor(Color.parseColor("#464c56"));
                clipPagerTitleView.setSelectedColor(Color.parseColor("#fe6d34"));
                clipPagerTitleView.setTextSize(22);
                // Unselected titles shrink to 80% of the 22 size and grow back as their page
                // becomes selected, while the colour blends between the normal and selected
                // colours.
                clipPagerTitleView.setMinScale(0.8f);
                clipPagerTitleView.setPadding(CommonAppUtil.dip2px(BalanceDetailActivity.this, 16), 0, CommonAppUtil.dip2px(BalanceDetailActivity.this, 16), 0);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own position; the
                        // pager then moves, and the binding below moves the indicator in step.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 4));
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 12));
                indicator.setColors(Color.parseColor("#fe6d34"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        titleContainer.setDividerPadding(CommonAppUtil.dip2px(this, 8));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.line_vertical));
        // Binding forwards the pager's scroll and selection events to the indicator, which drives
        // the title scale and line position.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
