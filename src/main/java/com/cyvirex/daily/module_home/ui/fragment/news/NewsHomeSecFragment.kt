/*
 * Hosts the child channels of one NavData as ViewPager2 pages under a tab strip. create stores the
 * NavData in the arguments, and initRequestData reads it back and binds its children through
 * NewsPagerAdapter. refreshCurrentChild and setCanRefresh pass their call on to the page on
 * screen, but only when that page is a NewsFragment. Both do nothing until bindChannels has
 * created the adapter.
 */
package com.cyvirex.daily.module_home.ui.fragment.news

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.db.bean.NavData
import com.core.utils.Viewpager2Utils
import com.cyvirex.daily.module_home.databinding.ModuleNewsFragmentTabSecBinding
import com.cyvirex.daily.module_home.ui.adapter.NewsPagerAdapter
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.EmptyViewModel
import kotlin.jvm.JvmStatic

class NewsHomeSecFragment : BaseUIFragment<ModuleNewsFragmentTabSecBinding, EmptyViewModel>(){

    private var pagerAdapter: NewsPagerAdapter? = null
    /**
     * Assigned only in initRequestData, and only when the argument is a NavData, so reading it
     * before then or otherwise throws.
     */
    protected lateinit var channel: NavData
    private var downX = 0f
    private var downY = 0f
    companion object{
        const val KEY_CHANNEL_CHILDREN = "key_channel_children"

        /**
         * Same as create, and kept as a second factory name for callers.
         */
        @JvmStatic
        fun newInstance(data: NavData): NewsHomeSecFragment {
          return create(data)
        }
        @JvmStatic
        fun create(channel: NavData): NewsHomeSecFragment {
            val fragment = NewsHomeSecFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_CHANNEL_CHILDREN, channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun ModuleNewsFragmentTabSecBinding.initView() {
        Viewpager2Utils.resetViewPager2TouchSlop(viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    /**
     * An empty or null list leaves the pager without an adapter. Exceptions are printed and
     * swallowed rather than passed up.
     */
    private fun bindChannels(channels: List<NavData>?) {
        try {
            channels?.let {
                if (it.isNotEmpty()) {
                    pagerAdapter = NewsPagerAdapter(this)
                    pagerAdapter?.setData(channels)
                    binding.viewPager.adapter = pagerAdapter
                    binding.tabLayout.bindViewPager(binding.viewPager, channels)
                    // Posted so the jump to page 0 runs after the adapter and tabs have been
                    // attached in this same pass.
                    binding.viewPager.post {
                        resetPagerPosition()
                    }
                }
            }

        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    /**
     * 重新设置ViewPager位置
     */
    private fun resetPagerPosition() {
        binding.viewPager.setCurrentItem(0, false)

    }

    /**
     * 刷新当前子Fragment
     */
    fun refreshCurrentChild() {
        // Returns early while no children have been bound, so this is a no-op before
        // initRequestData finds a non-empty list.
        val adapter = pagerAdapter ?: return
        val position = binding.viewPager.currentItem
        // Any page that is not a NewsFragment, including a null result, is ignored.
        val fragment = adapter.getFragment(position)
        if (fragment is NewsFragment) {
            fragment.refreshData();
        }
    }

    override fun initRequestData() {
         arguments?.let {
             // When the stored value is not a NavData, nothing is bound and channel stays unset.
             val serializable = it.getSerializable(KEY_CHANNEL_CHILDREN)
             if (serializable is NavData) {
                 channel = serializable
                 val children = channel.children
                 children?.let {
                     bindChannels(children)
                 }

             }
        }


    }

    fun setCanRefresh(canRefresh: Boolean){
        // Like refreshCurrentChild, this reaches only the page on screen, so pages bound later do
        // not get the flag from this call.
        val adapter = pagerAdapter ?: return
        val position = binding.viewPager.currentItem
        val fragment = adapter.getFragment(position)
        if (fragment is NewsFragment) {
            fragment.setCanRefresh(canRefresh);
        }
    }
    override fun getRecyclerView(): RecyclerView? {
      return null
    }
}
