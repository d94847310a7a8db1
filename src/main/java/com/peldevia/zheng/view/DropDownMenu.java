/*
 * The constructor lays out a 44dp tab strip above a FrameLayout container. setDropDownMenu then
 * fills the strip with equal-width tabs and stacks the content, a mask and a frame holding every
 * popup in the container, so it must run before any tab is tapped. currentTab is the only open or
 * closed state: -1 when closed, otherwise the index of the shown popup. The listener hears
 * onMenuClick each time a menu opens, and onMenuClose only from closeMenu.
 */
package com.peldevia.zheng.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevia.zheng.adapter.MenuLister;

import java.util.List;

/**
 * A row of filter tabs over a content view. Tapping a tab opens its menu (one of the popup views)
 * over the content and tells the MenuLister; tapping it again, tapping the dimmed content or
 * closeMenu closes it. setTabText shows the choice made on the open tab.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    private MenuLister lister;
    private List<View> popupViews;
    /**
     * -1 means no menu is open; switchMenu, setTabText, isShowing and closeMenu all read it.
     */
    private int currentTab = -1;
    private String citycode = "";

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        // For example, 44dp at a density of 2 gives 88 pixels; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Builds the tabs (one per text, each opening the popup view at the same index) over contentView. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView, MenuLister lister) {
        this.popupViews = popupViews;
        this.lister = lister;
        // Clearing both layouts lets setDropDownMenu be called again with new tabs and content.
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setTextColor(Color.parseColor("#333333"));
            tab.setText(tabTexts.get(i));
            // A copy is made on each pass because the lambda needs an effectively final index.
            int index = i;
            tab.setOnClickListener(v -> switchMenu(index, tab));
            // A width of 0 with weight 1 gives every tab the same share of the row, for example a
            // quarter each with four tabs.
            tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Index 0 puts the content under the mask and the popup frame, which are added after it.
        containerView.addView(contentView, 0);
        maskView = new View(getContext());
        maskView.setBackgroundColor(0x88888888);
        maskView.setVisibility(GONE);
        // Tapping the dimmed area outside the popup closes the open menu.
        maskView.setOnClickListener(v -> closeMenu());
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setBackgroundColor(Color.WHITE);
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int index, TextView tab) {
        if (currentTab == index) {
            closeMenu();
            return;
        }
        // Moving straight to another tab only swaps which popup is visible; onMenuClose is not
        // called for the menu that was left.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        currentTab = index;
        if (lister != null) {
            lister.onMenuClick(index, tab.getText().toString(), tab);
        }
    }

    /** The choice made on the open tab (or the last one opened) becomes its text. */
    public void setTabText(String text) {
        // After closeMenu, currentTab is -1, so the tab text changes only while a menu is open.
        if (currentTab >= 0) {
            ((TextView) tabMenuView.getChildAt(currentTab)).setText(text);
        }
    }

    /** Keeps the region chosen in the menu. */
    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public boolean isShowing() {
        return currentTab >= 0;
    }

    public void closeMenu() {
        // The guard makes a second close do nothing, so onMenuClose fires once for each opened
        // menu.
        if (currentTab < 0) {
            return;
        }
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        currentTab = -1;
        if (lister != null) {
            lister.onMenuClose();
        }
    }
}
