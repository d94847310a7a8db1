/*
 * Shows a scrolling internal-news list whose top bar fades in as the user scrolls down. initView
 * sets up the list, the back button and a scroll listener, and draws a watermark of the masked
 * phone number. initRequestData observes the view model's list data before requesting page type 3.
 * Each delivered response fills the adapter.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment.internalnews

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.articlelist.NeiCanArticleList
import com.core.lib_common.ui.widget.Watermark
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.cyvirex.daily.module_usercenter.databinding.FragmentInternalNewsBinding
import com.cyvirex.daily.module_usercenter.ui.activity.internalnews.InternalNewsActivity
import com.cyvirex.daily.module_usercenter.ui.adapter.InternalNewsAdapter
import com.cyvirex.daily.module_usercenter.ui.mvp.internalnews.InternalNewsViewModel

/** 内参 */
class InternalNewsFragment : BaseUIFragment<FragmentInternalNewsBinding, InternalNewsViewModel>() {
    private var hostActivity: InternalNewsActivity? = null
    val adapter by lazy { InternalNewsAdapter(context) }

    /** 滑动偏移量 */
    private var scrollOffset = 0
    private var pageType = 3

    override fun FragmentInternalNewsBinding.initView() {
        // The fragment must be hosted by InternalNewsActivity, or this cast throws.
        hostActivity = activity as InternalNewsActivity
        rvNews.layoutManager = LinearLayoutManager(context)
        rvNews.adapter = adapter
        ivBack.setOnClickListener { v: View -> onClick(v) }
        rvNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Adds up every dy, so scrollOffset is the total vertical scroll since the view
                // was created.
                scrollOffset += dy
                postUI(scrollOffset)
            }
        })


        val phone = UserBiz.get().account?.phone_number ?: ""

        // Numbers shorter than 7 characters get no watermark. For example, 12345678901 becomes
        // 123****8901.
        if (phone.length >= 7) {
            val head = phone.substring(0, 3)
            val tail = phone.substring(phone.length - 4)
            val encryptPhoneNumber: String = "$head****$tail"  // 脱敏后的手机号
            Watermark.getInstance().showNeiCan(activity, encryptPhoneNumber)
        }


        // The bar starts fully transparent, which matches a scroll offset of 0.
        mBinding.clTopbar.background.alpha = 0
    }

    override fun initRequestData() {
        // The observer is registered before the load, so the result reaches showArticles. Null
        // responses are ignored.
        viewModel.getNewsListLiveData().observe(viewLifecycleOwner){ newsListResp -> newsListResp?.let { showArticles(it) } }
        viewModel.loadInternalNewsList(pageType)
    }

    /**
     * 显示新闻内容
     */
    private fun showArticles(newsListResp: NeiCanArticleList?) {
        // A null or empty channel list leaves the adapter's current items unchanged.
        if (newsListResp?.channel_list == null || newsListResp.channel_list.isEmpty()) return
        adapter.header = "123"
        // Only the first channel's children are shown.
        adapter.setItems((newsListResp.channel_list?.get(0) as NeiCanArticleList.NeiCanChildren).children)
    }

    fun getHostActivity(): InternalNewsActivity? {
        return hostActivity
    }

    fun setHostActivity(hostActivity: InternalNewsActivity?) {
        this.hostActivity = hostActivity
    }

    private fun onClick(view: View) {
        hostActivity!!.finish()
    }

    private fun postUI(scroll: Int) {
        mBinding.rvNews.post { onPageScroll(scroll) }
    }

    private fun onPageScroll(verticalScroll: Int) {
        if (verticalScroll - 260 <= 0) {
            // At offset 130, alpha is 130*255/260 = 127, giving a bar alpha of 128. At offset 260
            // or more, the bar is opaque.
            val alpha = (260 - verticalScroll) * 255 / 260
            mBinding.clTopbar.background.alpha =
                255 - if (alpha > 255) 255 else alpha
        } else {
            mBinding.clTopbar.background.alpha = 255
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.rvNews
    }
}
