package com.cyvirex.daily.module_news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.core.lib_common.db.bean.CityBean;
import com.core.lib_common.db.bean.NavData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs for the pages of a {@link ViewPager}: one tab a page, named by the adapter's page title;
 * the shown page's tab is selected, a tap on a tab shows its page. Bound to a {@link ViewPager2}
 * instead ({@link #bindViewPager}), the tabs are named by the pages' channels (NavData or CityBean).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelected(position);
            }
        });
        notifyDataSetChanged();
    }

    /** Makes the tabs again from the pager's adapter (titles or page count changed). */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) return;
        List<CharSequence> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i));
        }
        addTabs(titles, viewPager::setCurrentItem);
        updateSelected(viewPager.getCurrentItem());
    }

    /** Tabs for the pages of a ViewPager2, one a channel (NavData or CityBean), named by the channel. */
    public void bindViewPager(ViewPager2 viewPager2, List<?> channels) {
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateSelected(position);
            }
        });
        List<CharSequence> titles = new ArrayList<>();
        for (Object channel : channels) {
            titles.add(channel instanceof NavData ? ((NavData) channel).getName()
                    : channel instanceof CityBean ? ((CityBean) channel).getName() : String.valueOf(channel));
        }
        addTabs(titles, viewPager2::setCurrentItem);
        updateSelected(viewPager2.getCurrentItem());
    }

    private void addTabs(List<CharSequence> titles, TabClick click) {
        tabsContainer.removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> click.onTab(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private interface TabClick {
        void onTab(int position);
    }

    private void updateSelected(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }
}
