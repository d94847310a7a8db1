/*
 * Feeds splash ad pages to a ViewPager2. setData hands the list to an AsyncListDiffer, which
 * compares it with the current list off the main thread and then notifies this adapter.
 * createFragment and getItemCount read only differ.currentList, so a new list shows only after
 * that diff completes.
 */
package com.cyvirex.daily.module_launcher.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.lib_common.bean.init.AdSplashBean
import com.cyvirex.daily.module_launcher.ui.fragment.SplashAdFragment

class SplashPagerAdapter(hostActivity: FragmentActivity) : FragmentStateAdapter(hostActivity) {

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<AdSplashBean> = object : DiffUtil.ItemCallback<AdSplashBean>() {
            override fun areContentsTheSame(oldItem: AdSplashBean, newItem: AdSplashBean): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: AdSplashBean, newItem: AdSplashBean): Boolean {
                // Items match by id, while their contents are compared with the bean's equals. A
                // bean that keeps its id but changes its fields counts as the same item with new
                // content.
                return oldItem.id == newItem.id
            }
        }
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    override fun createFragment(position: Int): Fragment {
        // Each page gets a new SplashAdFragment that carries its bean through the constructor.
        return SplashAdFragment(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun setData(data: List<AdSplashBean>) {
        differ.submitList(data)
    }

    fun getData(): List<AdSplashBean> {
        return differ.currentList
    }
}
