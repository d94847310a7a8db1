/*
 * Builds a row of page-indicator views inside a LinearLayout in four styles: round dots, flat
 * bars, progress-bar segments sized to the screen, and a wide-first variant. Each method empties
 * the layout, creates mDotNum child views and gives index 0 a different drawable or size to mark
 * the current page. Each also appends every view to mDotViewLists so the caller can restyle them
 * as the page changes. Only initDot also clears that list; the other methods append to whatever it
 * already holds.
 */
package com.project.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.project.common.R;
import com.project.common.view.ProductProgressBar;

import java.util.List;

public class PagerUtils {
    /**
     * 初始化dot
     */
    public static void initDot(Context context, int mDotNum, List<View> mDotViewLists, LinearLayout mDotLayout){
        // Both the layout and mDotViewLists are cleared, so the list holds exactly the new row.
        mDotLayout.removeAllViews();
        mDotViewLists.clear();
        for (int i = 0; i < mDotNum; i++) {
            // Default params are 4x4 dp; index 0 replaces them with a 6x6 dp square, so the first
            // dot differs by both size and colour.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonAppUtil.dip2px(context, 4), CommonAppUtil.dip2px(context, 4));
            View view = new View(context);
            if (i == 0) {
                params = new LinearLayout.LayoutParams(CommonAppUtil.dip2px(context, 6), CommonAppUtil.dip2px(context, 6));
                params.setMargins(0, 0, 0, 0);
                view.setBackgroundResource(R.drawable.dot_white);
            } else {
                // Each dot after the first gets a 4 dp left margin as the gap; the first has none,
                // so the row starts flush.
                params.setMargins(CommonAppUtil.dip2px(context, 4), 0, 0, 0);
                view.setBackgroundResource(R.drawable.dot_gray);
            }
            view.setLayoutParams(params);
            mDotLayout.addView(view);
            mDotViewLists.add(view);
        }
    }
    /**
     * 初始化dot
     */
    public static void initDot1(Context context, int mDotNum, List<View> mDotViewLists, LinearLayout mDotLayout){
        // Only the layout is emptied here, so a caller reusing mDotViewLists must clear it first
        // or the list will also hold views from earlier calls.
        mDotLayout.removeAllViews();
        for (int i = 0; i < mDotNum; i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params;
            if (i == 0) {
                // Every bar is 12x4 dp with no gap, so only the drawable tells the first bar apart
                // from the rest.
                params = new LinearLayout.LayoutParams(CommonAppUtil.dip2px(context, 12), CommonAppUtil.dip2px(context, 4));
                params.setMargins(0, 0, 0, 0);
                view.setBackgroundResource(R.drawable.dot_white1);
            } else {
                params = new LinearLayout.LayoutParams(CommonAppUtil.dip2px(context, 12), CommonAppUtil.dip2px(context, 4));
                params.setMargins(CommonAppUtil.dip2px(context, 0), 0, 0, 0);
                view.setBackgroundResource(R.drawable.dot_gray1);
            }
            view.setLayoutParams(params);
            mDotLayout.addView(view);
            mDotViewLists.add(view);
        }
    }
    /**
     * 初始化线条dot
     */
    public static void initLineDot(Context context, int mDotNum, List<View> mDotViewLists, LinearLayout mDotLayout){
        mDotLayout.removeAllViews();
        int width = ScreenUtils.getScreenWidth();//总屏幕宽度
        // The guard avoids dividing by zero when mDotNum is 0; the loop then adds nothing.
        if (mDotNum>=1)
            width = (ScreenUtils.getScreenWidth()-(mDotNum-1)*ScreenUtils.dipTopx(10)-ScreenUtils.dipTopx(30))/mDotNum;
        for (int i = 0; i < mDotNum; i++) {
            View view = View.inflate(context, R.layout.line_dot,null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, CommonAppUtil.dip2px(context, 20));
            if (i == 0) {
                // Only the first segment's ProductProgressBar is started; the others keep the
                // state inflated from line_dot.
                ProductProgressBar ppb = view.findViewById(R.id.product_progress_view);
                params.setMargins(0, 0, 0, CommonAppUtil.dip2px(context, 7));
                ppb.setProgress(100,4000);
            } else {
                params.setMargins(CommonAppUtil.dip2px(context, 4), 0, 0, CommonAppUtil.dip2px(context, 7));
            }
            view.setLayoutParams(params);
            mDotLayout.addView(view);
            mDotViewLists.add(view);
        }
    }
    /**
     * 初始化dot
     */
    public static void initThinkLinDot(Context context, int mDotNum, List<View> mDotViewLists, LinearLayout mDotLayout){
        mDotLayout.removeAllViews();
        for (int i = 0; i < mDotNum; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonAppUtil.dip2px(context, 4), CommonAppUtil.dip2px(context, 4));
            View view = new View(context);
            if (i == 0) {
                // The first item is a 12x4 dp bar while the rest stay 4x4 dp, so the first page
                // shows as a wider pill.
                params = new LinearLayout.LayoutParams(CommonAppUtil.dip2px(context, 12), CommonAppUtil.dip2px(context, 4));
                params.setMargins(0, 0, 0, 0);
                view.setBackgroundResource(R.drawable.think_view_ok);
            } else {
                params.setMargins(CommonAppUtil.dip2px(context, 4), 0, 0, 0);
                view.setBackgroundResource(R.drawable.think_view_no);
            }
            view.setLayoutParams(params);
            mDotLayout.addView(view);
            mDotViewLists.add(view);
        }
    }
}
