package com.cyvirex.daily.module_home.ui.adapter.sunny

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.lib_common.db.bean.NavData
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment

/**
 * The two pages of the board's news (阳光帮办, 记者调查): the article lists of the first two tabs of
 * the sunny page.
 */
class SunnyTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var data: List<NavData> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<NavData>?) {
        data = list?.take(PAGE_COUNT) ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment = NewsFragment.newInstance(data[position])

    companion object {
        private const val PAGE_COUNT = 2
    }
}
