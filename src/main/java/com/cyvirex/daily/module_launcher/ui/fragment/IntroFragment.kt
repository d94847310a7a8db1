/*
 * Runs the first-launch intro. initView builds the page list from up to five guide drawables,
 * shows them through IntroPagerAdapter, and watches page changes. Once the last page has been
 * selected, a click on any page records the intro as shown in SettingManager and asks the host
 * SplashActivity to go to the main screen. Clicks before that do nothing.
 */
package com.cyvirex.daily.module_launcher.ui.fragment

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.core.SettingManager
import com.cyvirex.daily.module_launcher.R
import com.cyvirex.daily.module_launcher.databinding.FragmentIntroBinding
import com.cyvirex.daily.module_launcher.ui.activity.SplashActivity
import com.cyvirex.daily.module_launcher.ui.adapter.IntroPagerAdapter
import com.cyvirex.daily.module_launcher.viewmodel.SplashViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment

/**
 * @Title: 启动页
 */
class IntroFragment : BaseUIFragment<FragmentIntroBinding, SplashViewModel>() {
    var adapter: IntroPagerAdapter? = null
    /**
     * The flag is set to true and never reset. After the last page has been seen, a click still
     * leaves even if the user swipes back to an earlier page.
     */
    var lastPageReached = false

    override fun FragmentIntroBinding.initView() {
        // Keeps up to three pages built on each side of the current one. With five pages, being on
        // the middle page keeps all of them built.
        binding.vpIntro.offscreenPageLimit = 3
        val list = ArrayList<Drawable>().apply {
            // A drawable that comes back null is skipped. The list can then be shorter than five,
            // and the last-page check below uses its real size.
            ContextCompat.getDrawable(requireContext(), R.mipmap.guide1)?.let(::add)
            ContextCompat.getDrawable(requireContext(), R.mipmap.guide2)?.let(::add)
            ContextCompat.getDrawable(requireContext(), R.mipmap.guide3)?.let(::add)
            ContextCompat.getDrawable(requireContext(), R.mipmap.guide4)?.let(::add)
            ContextCompat.getDrawable(requireContext(), R.mipmap.guide5)?.let(::add)
        }
        adapter = IntroPagerAdapter(list)
        binding.vpIntro.adapter = adapter

        binding.vpIntro.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // For an empty list, size - 1 is -1, which no position matches, so the flag never
                // gets set.
                if (position == list.size - 1) {
                    lastPageReached = true
                }
            }
        })

        // A click only leaves the intro once the last page has been shown
        adapter!!.setOnItemClickListener { itemView, position ->
            if (lastPageReached) {
                SettingManager.get().setShowIntro()
                (requireActivity() as SplashActivity).gotoMain()
            }
        }
    }

    override fun initRequestData() {

    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }
}
