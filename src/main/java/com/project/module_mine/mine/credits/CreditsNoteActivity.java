/*
 * Shows a points history screen with three swipeable pages, each a CreditsNoteFragment built with
 * a different filter string, under a scrolling tab bar. initUI builds the fragments, hands them to
 * a pager adapter, then wires the tab bar through initMagicIndicator. The tab titles in mDataList
 * are matched to pages only by position, so both lists must keep the same length and order. An app
 * bar offset listener shows the screen title only once the header has scrolled far enough.
 */
package com.project.module_mine.mine.credits;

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
import com.project.module_mine.mine.credits.fragments.CreditsNoteFragment;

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

/**
 * 积分明细
 */
public class CreditsNoteActivity extends BaseActivity {

    Toolbar mToolbar;
    AppBarLayout appBarLayout;
    ViewPager viewPager;

    int height;
    CollapsingToolbarLayoutState state;
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Same order as the fragments added in initUI: index 0 pairs with the "" filter, 1 with "1", 2
     * with "2".
     */
    String[] CHANNELS = new String[] {"全部", "获得", "使用"};
    List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        initUI();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_me_creditsnote;
    }

    public void initUI() {

        appBarLayout = findViewById(R.id.appbar);
        viewPager = findViewById(R.id.viewpager);

        fragments.add(CreditsNoteFragment.newInstance(""));
        fragments.add(CreditsNoteFragment.newInstance("1"));
        fragments.add(CreditsNoteFragment.newInstance("2"));

        viewPager.setCurrentItem(0);
        // With three pages and a limit of 2, all pages stay loaded from any position: from page 0,
        // pages 1 and 2 are both within two steps.
        viewPager.setOffscreenPageLimit(2);
        CreditsNoteFragmentAdapter adapter = new CreditsNoteFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        initMagicIndicator();

        // 79dp converted to pixels for this screen's density, for example about 237px where 1dp is
        // 3px; this is the scroll distance after which the title appears.
        height = CommonAppUtil.dip2px(this, 79f);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 when fully expanded and grows negative as the bar collapses, so
                // its absolute value is the distance scrolled: at -240 with height 237 the title
                // shows, at -100 it is cleared.
                if (Math.abs(i) >= height) {
                    setTitle("积分明细");
                } else {
                    setTitle("");
                }
            }
        });
    }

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
                // Each title scales between 80% and full size as pages are swiped and switches
                // from the normal to the selected color when its page is current.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#464c56"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fe6d34"));
                simplePagerTitleView.setTextSize(22f);
                simplePagerTitleView.setMinScale(0.8f);
                simplePagerTitleView.setPadding(CommonAppUtil.dip2px(CreditsNoteActivity.this, 16f), 0, CommonAppUtil.dip2px(CreditsNoteActivity.this, 16f), 0);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each listener captures its own tab position; the click
                        // moves the pager, and the bound indicator follows the page change.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 12dp width set below instead of
                // spanning the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 4f));
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 12f));
                indicator.setColors(Color.parseColor("#fe6d34"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // With SHOW_DIVIDER_NONE, the padding and drawable set on the next lines are not drawn
        // unless the show-dividers mode changes.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        titleContainer.setDividerPadding(CommonAppUtil.dip2px(this, 8f));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.line_vertical));
        // Makes the indicator line and title scaling track the pager while a page is dragged.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private enum CollapsingToolbarLayoutState {
        EXPANDED, COLLAPSED, INTERNEDIATE;
    }

    //适配
    class CreditsNoteFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Holds the list instance built in initUI, so pages come straight from it by position;
         * getCount reports 0 when the list is null or empty.
         */
        private ArrayList<Fragment> fragmentArrayList;

        public CreditsNoteFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public CreditsNoteFragmentAdapter(FragmentManager fm, ArrayList<Fragment> listFragmet) {
            super(fm);
            fragmentArrayList = listFragmet;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            if (fragmentArrayList != null && fragmentArrayList.size() > 0) {
                return fragmentArrayList.size();
            }

            return 0;
        }
    }
}
