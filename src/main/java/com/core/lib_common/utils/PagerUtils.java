/*
 * Builds the pager helpers for a carousel: one swaps a ViewPager's internal scroller by reflection
 * so page changes animate over a chosen duration, and three others fill a LinearLayout with
 * indicator dots. The dot builders share one flow: clear the container, create `count` plain
 * Views, style the first as the selected dot and the rest as unselected, then add each to both the
 * container and the caller's list. The caller later uses that list to restyle dots as pages
 * change.
 */
package com.core.lib_common.utils;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.core.lib_common.R;
import com.selrovel.core.utils.AppContextUtils;

import java.lang.reflect.Field;
import java.util.List;

public class PagerUtils {

    /**
     * 通过反射替换ViewPager的mScroller，控制滑动时长
     */
    public static void controlViewPagerSpeed(Context ctx, ViewPager viewpager, int duration){
        // Any failure is printed and swallowed, so the pager keeps its default scroller and the
        // call has no visible effect.
        try{
            // The field is looked up on the ViewPager class itself, so it must be declared there
            // rather than in a subclass.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(ctx);
            scroller.setmDuration(duration);
            // The replacement scroller is installed only on this pager instance; the duration was
            // set on it just before.
            mScroller.set(viewpager, scroller);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     *
     * @param ctx   上下文
     * @param count 几张图片，创建几个dot
     * @param dotViewList   将dot添加到集合中，便于滑动时更改其状态
     * @param linearLayout  dot所在的容器
     */
    public static void initDot(Context ctx, int count, List<View> dotViewList, LinearLayout linearLayout){
        // Clearing the container first makes the method safe to call again when the image count
        // changes. The list is not cleared, so the caller must empty it to keep it in step with
        // the container.
        linearLayout.removeAllViews();

        // For count 3 this makes a 6dp white dot followed by two 4dp gray dots, each gray dot with
        // a 4dp left gap. Zero or a negative count leaves the container empty.
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppContextUtils.dp2px(4.0F), AppContextUtils.dp2px(4.0F));
            View dotView = new View(ctx);

            // The first dot starts as the selected one. It gets new larger params and no left
            // margin, because nothing sits before it.
            if(i == 0){
                params = new LinearLayout.LayoutParams(AppContextUtils.dp2px(6.0F), AppContextUtils.dp2px(6.0F));
                params.setMargins(0, 0, 0, 0);
                dotView.setBackgroundResource(R.drawable.dot_white);
            }else {
                // The left margin on every later dot is what spaces the dots apart.
                params.setMargins(AppContextUtils.dp2px(4.0F), 0, 0, 0);
                dotView.setBackgroundResource(R.drawable.dot_gray);
            }
            dotView.setLayoutParams(params);
            linearLayout.addView(dotView);
            // List order matches the dots' order in the container, so index i in the list is page
            // i's dot.
            dotViewList.add(dotView);
        }
    }

    /**
     *
     * @param ctx   上下文
     * @param count 几张图片，创建几个dot
     * @param dotViewList   将dot添加到集合中，便于滑动时更改其状态
     * @param linearLayout  dot所在的容器
     */
    public static void initDot1(Context ctx, int count, List<View> dotViewList, LinearLayout linearLayout){
        // Same flow as initDot, but every dot is a 12dp by 4dp bar and only the drawable marks the
        // selected one.
        linearLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params;
            View dotView = new View(ctx);

            if(i == 0){
                params = new LinearLayout.LayoutParams(AppContextUtils.dp2px(12.0F), AppContextUtils.dp2px(4.0F));
                params.setMargins(0, 0, 0, 0);
                dotView.setBackgroundResource(R.drawable.dot_white1);
            }else {
                params = new LinearLayout.LayoutParams(AppContextUtils.dp2px(12.0F), AppContextUtils.dp2px(4.0F));
                // A zero margin puts the bars flush against each other.
                params.setMargins(AppContextUtils.dp2px(0.0F), 0, 0, 0);
                dotView.setBackgroundResource(R.drawable.dot_gray1);
            }
            dotView.setLayoutParams(params);
            linearLayout.addView(dotView);
            dotViewList.add(dotView);
        }
    }


    /**
     *
     * @param ctx   上下文
     * @param count 几张图片，创建几个dot
     * @param dotViewList   将dot添加到集合中，便于滑动时更改其状态
     * @param linearLayout  dot所在的容器
     */
    public static void initRedDot(Context ctx, int count, List<View> dotViewList, LinearLayout linearLayout){
        // Same flow as initDot, but the first dot is a 6dp red dot and the rest are 5dp gray dots
        // with a 4dp left gap.
        linearLayout.removeAllViews();

        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppContextUtils.dp2px(5.0F), AppContextUtils.dp2px(5.0F));
            View dotView = new View(ctx);

            // The 5dp params made above are discarded here in favour of the 6dp size.
            if(i == 0){
                params = new LinearLayout.LayoutParams(AppContextUtils.dp2px(6.0F), AppContextUtils.dp2px(6.0F));
                params.setMargins(0, 0, 0, 0);
                dotView.setBackgroundResource(R.drawable.dot_red);
            }else {
                params.setMargins(AppContextUtils.dp2px(4.0F), 0, 0, 0);
                dotView.setBackgroundResource(R.drawable.dot_gray3);
            }
            dotView.setLayoutParams(params);
            linearLayout.addView(dotView);
            dotViewList.add(dotView);
        }
    }



}
