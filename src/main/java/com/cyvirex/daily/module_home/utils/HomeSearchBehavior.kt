/*
 * Moves and shrinks a HomeSearchBar in step with an AppBarLayout's scroll. CoordinatorLayout uses
 * layoutDependsOn to pair the bar with the app bar and then calls onDependentViewChanged on every
 * app bar move. That callback captures start and target geometry once, turns the app bar's offset
 * into a progress fraction, and interpolates the bar's position and its root view's width from it.
 */
package com.cyvirex.daily.module_home.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.ui.widget.HomeSearchBar
import com.selrovel.core.utils.AppContextUtils

class HomeSearchBehavior : CoordinatorLayout.Behavior<HomeSearchBar> {
    private var startX = 0
    private var startY = 0
    private var childHeight = 0
    private var childWidth = 0
    private var minWidth = 0
    private var iconSize = 0

    //目标坐标
    private var endX = 0
    private var endY = 0

    //滑动距离
    private var scrollDistance = 0
    private var initialized = false
    /**
     * CoordinatorLayout creates behaviors named in XML through this (Context, AttributeSet)
     * constructor, so it must stay even though it ignores both arguments.
     */
    constructor(context: Context, attrs: AttributeSet?) : super() {}

    //区分dependency  类型
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: HomeSearchBar,
        dependency: View
    ): Boolean {
        return dependency is AppBarLayout
    }

    //在dependency变化的时候回调
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: HomeSearchBar,
        dependency: View
    ): Boolean {
        initValues(child = child, dependency = dependency)

        //scroll 是滑动部分   height 是总控件（包括不动的tabs）
        var progress = (scrollDistance - (scrollDistance + dependency.y)) / scrollDistance.toFloat()
            //x y
        var curX = startX + (endX - startX) * progress
        var curY = startY + (endY - startY) * progress
        child.x = curX
        child.y = curY
        var params = child.getRoot()?.layoutParams
        //更改 HomeSearchBar 中的内容的信息
        var newWidth = childWidth - (progress * (childWidth - minWidth))

        // The width shrinks linearly, so childWidth 1000, minWidth 120 and progress 0.5 give 560;
        // reassigning layoutParams makes the root view lay out again.
        if (params != null) {
            params.width = newWidth.toInt()
            child.getRoot()?.layoutParams = params
        }


        // Returning true tells CoordinatorLayout the child's position or size changed.
        return true
    }

    private fun initValues(child: HomeSearchBar, dependency: View) {
        // 一次性赋值
        // 执行一次就不需要执行第二次了，因为childWidth获得的一样的
        if (!initialized) {
            // The app bar must contain a TabLayout with id tabs, or the !! throws; values read
            // here stay fixed for later callbacks.
            var tabs = dependency.findViewById<TabLayout>(R.id.tabs)!!
            //child的初始xy
            childWidth = child.width
            childHeight = child.height

            startX = child.x.toInt()
            startY = child.y.toInt()
            scrollDistance = dependency.height -tabs.height
            minWidth = AppContextUtils.toAppPx(40f)
            iconSize = AppContextUtils.toAppPx(40f)
            // The target is minWidth left of the tabs' right edge and 10 units below their top,
            // both measured in the tabs' parent.
            endX = tabs.getRight() - minWidth
            endY = tabs.getTop() + AppContextUtils.toAppPx(10f)
            initialized = true
        }


    }
}
