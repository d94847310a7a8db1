/*
 * Shows the sub-district channels of one city as ViewPager2 pages under a tab strip. The arguments
 * written by newInstance give the city's channel id, and initView looks that city up in CityCache
 * and binds its children to a LocalDistrictPagerAdapter. A touch hook on the nested-scroll host
 * turns off the pager's horizontal swiping while a gesture moves mostly vertically, and turns it
 * back on when the gesture ends. The fragment makes no data request of its own.
 */
package com.cyvirex.daily.module_home.ui.fragment.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.db.CityCache
import com.core.lib_common.db.bean.CityBean
import com.core.lib_common.ui.widget.NestedScrollableInterface
import com.cyvirex.daily.module_home.databinding.ModuleNewsFragmentTabSecBinding
import com.cyvirex.daily.module_home.ui.adapter.LocalDistrictPagerAdapter
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.EmptyViewModel
import kotlin.math.abs

class LocalDistrictFragment : BaseUIFragment<ModuleNewsFragmentTabSecBinding, EmptyViewModel>(){

    private var channelName: String? = null
    private var channelId: String? = null
    private var fromLocal: Boolean? = null
    private var cityEnabled: Boolean? = null
    private var channelType: String? =  null
    private var pagerAdapter: LocalDistrictPagerAdapter? = null
    /**
     * Holds the ACTION_DOWN point of the current gesture, and the moves that follow are measured
     * from it.
     */
    private var downX = 0f
    private var downY = 0f

    companion object {

        /** 创建 Fragment  */
        fun newInstance(city: CityBean): Fragment {
            val fragment = LocalDistrictFragment()
            val args = Bundle().apply {
                putString("channel_id", city.nav_parameter)
                putString("channel_name", city.name)
                putBoolean("from_local", true)
                putBoolean("city_enabled", city.enabled)
                putString("channel_type", city.nav_type)
                putBoolean("show_audio",true)

            }
            fragment.arguments = args
            return fragment
        }

    }

    override fun ModuleNewsFragmentTabSecBinding.initView() {
        val b = this

        // Missing flags default to false, and missing strings stay null.
        arguments?.let {
            channelName = it.getString("channel_name")
            channelId = it.getString("channel_id")
            fromLocal = it.getBoolean("from_local", false)
            cityEnabled = it.getBoolean("city_enabled", false)
            playDisable = it.getBoolean("play_disable")
            channelType = it.getString("channel_type")

        }

        // Scans every cached city and binds the children of the first one whose nav_parameter
        // equals channelId, and return@let ends the scan at that point. If the cache is null or no
        // city matches, no pager adapter is set.
        CityCache.get().allCities?.let {
            it.forEach {
                if(it.value.nav_parameter == channelId){
                    bindChannels(b, it.value.children)
                    return@let;
                }
            }
        }

        b.nestScrollHost.setNestedScrollableInterface(object : NestedScrollableInterface {
            override fun onInterceptTouchEvent(ev: MotionEvent) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // 记录 ViewPager2 的初始触摸坐标
                        downX = ev.x
                        downY = ev.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // For example, a press at (100,100) that moves to (110,140) gives dx 10
                        // and dy 40, so swiping is turned off. Once off, it stays off until UP or
                        // CANCEL, even if later moves turn horizontal.
                        val dx = abs(ev.x - downX)
                        val dy = abs(ev.y - downY)
                        // 如果垂直滑动距离大于水平滑动距离
                        if (dy > dx) {
                            // 禁止 ViewPager2 的用户滑动
                            b.viewPager.isUserInputEnabled  = false
                        }
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        // 重置触摸坐标
                        downX = 0f
                        downY = 0f
                        // 重新启用 ViewPager2 的用户滑动
                        b.viewPager.isUserInputEnabled  = true
                    }
                }
            }
        })
    }

    override fun initRequestData() {

    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }


    /**
     * Builds the adapter and tabs only for a non-empty list. Any exception is printed and
     * swallowed, which leaves the pager without an adapter instead of crashing the view.
     */
    private fun bindChannels(b : ModuleNewsFragmentTabSecBinding, channels: List<CityBean>?) {
        try {
            channels?.let {
                if (it.isNotEmpty()) {
                    pagerAdapter = LocalDistrictPagerAdapter(this)
                    pagerAdapter?.setData(channels)
                    b.viewPager.adapter = pagerAdapter
                    b.tabLayout.bindViewPager(b.viewPager, channels)
                    // Posting defers the jump to the first page until after the current initView
                    // pass has attached the adapter and tabs.
                    b.viewPager.post {
                        resetPagerPosition(b)
                    }
                }
            }

        }catch (e : Exception){
            e.printStackTrace()
        }

    }
    private fun resetPagerPosition(binding : ModuleNewsFragmentTabSecBinding) {
        binding.viewPager.setCurrentItem(0, false)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)

    }
}
