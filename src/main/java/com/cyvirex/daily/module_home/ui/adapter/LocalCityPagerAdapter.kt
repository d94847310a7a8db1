/*
 * Supplies ViewPager2 pages for a list of cities held in an AsyncListDiffer, where setData submits
 * a new list and the differ diffs it in the background before posting updates to this adapter.
 * Each page is a district pager when the city has children, otherwise a news list. Item ids are
 * hashed from the city id so FragmentStateAdapter can keep, move or drop page fragments as the
 * list changes, and findChildFragment uses the same id to look up a live page fragment.
 */
package com.cyvirex.daily.module_home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.lib_common.db.bean.CityBean
import com.cyvirex.daily.module_home.ui.fragment.news.LocalDistrictFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment

/**
 * 本地城市子Fragment数据适配器
 */
class LocalCityPagerAdapter(val hostFragment: Fragment) : FragmentStateAdapter(hostFragment) {
    /**
     * The differ owns the list, and every read goes through currentList, which is swapped only
     * once a submitted diff finishes, so item count, ids and createFragment all read the same
     * snapshot.
     */
    private val mDiffer: AsyncListDiffer<CityBean> = AsyncListDiffer(this, CITY_DIFF_CALLBACK)

    override fun createFragment(position: Int): Fragment {
        val cityBean = mDiffer.currentList[position]
        // A null bean or an empty or null children list falls to the news page.
        if (cityBean?.children != null && cityBean.children.size > 0) {
            //拥有子分类为县级
            return LocalDistrictFragment.newInstance(cityBean)
        } else {
            //为市级 或 无子集
            return NewsFragment.fragment(cityBean)
        }
    }

    var isPendingRefresh: Boolean = false

    override fun getItemCount() = mDiffer.currentList.size

    fun getItem(i: Int): CityBean {
        return mDiffer.currentList[i]
    }

    override fun getItemId(position: Int): Long = itemIdOf(mDiffer.currentList[position])

    override fun containsItem(itemId: Long): Boolean = mDiffer.currentList.any { itemIdOf(it) == itemId }

    /**
     * The same mapping backs getItemId, containsItem and the tag lookup, so a city keeps its
     * fragment while its id is unchanged.
     */
    private fun itemIdOf(cityBean: CityBean): Long = cityBean.id.hashCode().toLong()

    fun findChildFragment(position: Int): Fragment? {
        // Each item id is derived from the city id. That matches the "f" +
        // id tag that FragmentStateAdapter gives its fragments.
        val cityBean = mDiffer.currentList.getOrNull(position) ?: return null
        val tag = "f" + itemIdOf(cityBean)
        return hostFragment.childFragmentManager.findFragmentByTag(tag)
    }

    fun setData(data: List<CityBean>) {
        mDiffer.submitList(data)
    }

    companion object {
        val CITY_DIFF_CALLBACK = object : DiffUtil.ItemCallback<CityBean>() {
            override fun areItemsTheSame(oldItem: CityBean, newItem: CityBean) = oldItem.id == newItem.id
            // Contents compare only the id, so a city whose other fields change is treated as
            // unchanged and its page is not recreated.
            override fun areContentsTheSame(oldItem: CityBean, newItem: CityBean) = oldItem.id == newItem.id
        }
    }
}
