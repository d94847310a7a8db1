/*
 * Builds one ViewPager2 page per navigation entry in a CityBean list held by an AsyncListDiffer,
 * choosing the fragment from nav_type and passing it either nav_parameter or the whole bean.
 * setData submits new lists, and the differ posts the diffed list back to this adapter. Item ids
 * are hashed from each entry's id, and containsItem and findChildFragment reuse that value to
 * match FragmentStateAdapter's "f" plus id fragment tags. isPendingRefresh takes effect only for
 * video pages created after it is set.
 */
package com.cyvirex.daily.module_home.ui.adapter

import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.lib_common.db.bean.CityBean
import com.core.lib_common.ui.fragment.BrowserFragment
import com.cyvirex.daily.module_home.ui.fragment.hebei.HebeiDetailFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsPaperFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsVideoFragment

class LocalDistrictPagerAdapter(val hostFragment: Fragment) : FragmentStateAdapter(hostFragment) {
    private val mDiffer: AsyncListDiffer<CityBean> = AsyncListDiffer(this, CITY_DIFF_CALLBACK)

    override fun createFragment(position: Int): Fragment {
        // Only a null entry skips this block and reaches the fallback at the end.
        mDiffer.currentList[position]?.let { cityBean: CityBean ->
            when (cityBean.nav_type.toString()) {
                "paper" -> {
                    return NewsPaperFragment.fragment(cityBean.nav_parameter)
                }

                "video" -> {
                    // With isPendingRefresh false and two children, this gives a
                    // NewsVideoFragment, while with no children or a pending refresh the entry
                    // gets a plain news list.
                    return if (!isPendingRefresh && (cityBean.children?.size ?: 0) >= 1) {
                        //多地市的情况
                        NewsVideoFragment.fragment()
                    } else {//单地市
                        NewsFragment.fragment(cityBean)
                    }
                }

                "channel" -> {
                    return NewsFragment.fragment(cityBean)
                }
                "column_detail_scheme", "redboat_detail_scheme" -> {
                    val parameter = cityBean.nav_parameter
                    //兼容 scheme 格式
                    var articleId: String? = null
                    if (!TextUtils.isEmpty(parameter)) {
                        val parse = Uri.parse(parameter)
                        articleId = parse.getQueryParameter("id")
                    }
                    return HebeiDetailFragment.newInstance(if (TextUtils.isEmpty(articleId)) cityBean.nav_parameter else articleId, false)
                }

                "link", "duiba_activity_scheme" -> {
                    // Both types hand nav_parameter straight to BrowserFragment.
                    return BrowserFragment.fragment(cityBean.nav_parameter)
                }

                else -> {
                    NewsFragment.fragment(cityBean)
                    // Any other nav_type, including null, shows a news list for the entry.
                    return NewsFragment.fragment(cityBean)
                }
            }

        }
        // Reached only when the entry at this position is null.
        return NewsFragment.fragment(null)
    }

    var isPendingRefresh: Boolean = false

    override fun getItemCount() = mDiffer.currentList.size

    override fun getItemId(position: Int): Long {
        // A null entry or null id hashes to 0 through Kotlin's nullable hashCode.
        return mDiffer.currentList[position]?.id.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mDiffer.currentList.any { it?.id.hashCode().toLong() == itemId }
    }

    fun getItem(i: Int): CityBean {
        return mDiffer.currentList[i]
    }

    fun findChildFragment(position: Int): Fragment? {
        // getItemId is derived from the item's id and matches FragmentStateAdapter's "f" + id tag.
        val tag = "f" + getItemId(position)
        return hostFragment.childFragmentManager.findFragmentByTag(tag)
    }

    fun isItemEnabled(position: Int): Boolean {
        // Reads the flag from the current snapshot, so it follows the last completed setData.
        return mDiffer.currentList[position].isEnabled
    }

    fun getData(): List<CityBean> {
        // This is the differ's read-only snapshot, which setData replaces rather than changes.
        return mDiffer.currentList
    }

    fun setData(data: List<CityBean>) {
        mDiffer.submitList(data)
    }

    companion object {
        val CITY_DIFF_CALLBACK = object : DiffUtil.ItemCallback<CityBean>() {
            override fun areItemsTheSame(oldItem: CityBean, newItem: CityBean) = oldItem.id == newItem.id
            // Only ids are compared, so field changes in an entry with the same id do not recreate
            // its page.
            override fun areContentsTheSame(oldItem: CityBean, newItem: CityBean) = oldItem.id == newItem.id
        }
    }
}
