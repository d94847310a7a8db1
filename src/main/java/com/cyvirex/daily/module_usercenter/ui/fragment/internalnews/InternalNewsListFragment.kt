/*
 * Shows a paged article list for one category, with a pull-to-refresh header, a load-more footer
 * and a masked-phone watermark. The first load and each refresh both go through requestArticles,
 * which fetches the first page with null cursor arguments. Load-more passes the last item's
 * sort_number and the loaded item count as the cursor instead. Both paths end in applyArticles,
 * which either replaces or appends items and sets the footer state from has_more. Every request is
 * tagged with this fragment, so the calls in requestArticles and onDestroyView can cancel all of
 * them together.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment.internalnews

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.load.OnRefreshListener
import com.core.lib_common.load.RefreshHeader
import com.core.lib_common.network.compatible.APICallManager
import com.core.lib_common.task.articlelist.ChannelListTask
import com.core.lib_common.ui.widget.Watermark
import com.core.network.callback.ApiCallback
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.EmptyViewModel
import com.cyvirex.daily.module_usercenter.databinding.FragmentInternalNewsListBinding
import com.cyvirex.daily.module_usercenter.ui.adapter.InternalNewsListArticleAdapter
import com.selrovel.core.load.LoadCallback
import com.selrovel.core.load.LoadMoreListener
import com.selrovel.core.recycleView.FooterLoadMoreV2
import com.selrovel.core.recycleView.LoadMore

class InternalNewsListFragment : BaseUIFragment<FragmentInternalNewsListBinding, EmptyViewModel>(),
    OnRefreshListener, LoadMoreListener<DataArticleList> {

    private val refreshHeader by lazy {
        RefreshHeader(
            mBinding.rvNewsList,
            this
        )
    }

    private val listAdapter by lazy {
        InternalNewsListArticleAdapter()
    }

    /**
     * This stays null until initView creates it, and it is bound to this fragment as the
     * LoadMoreListener.
     */
    private var footerLoadMore: FooterLoadMoreV2<DataArticleList>? = null

    private var categoryId: String = ""

    private var title: String = ""

    override fun FragmentInternalNewsListBinding.initView() {
        // A missing argument becomes an empty string. newInstance sets only CATEGORY_ID, so title
        // stays "" for fragments made that way.
        categoryId = arguments?.getString(CATEGORY_ID) ?: ""
        title = arguments?.getString(TITLE, "") ?: ""
        rvNewsList.layoutManager = LinearLayoutManager(context)
        listAdapter.setHeaderRefresh(refreshHeader.itemView)
        footerLoadMore = FooterLoadMoreV2(rvNewsList, this@InternalNewsListFragment)
        listAdapter.setFooterLoadMore(footerLoadMore!!.itemView)
        rvNewsList.adapter = listAdapter

        val phone = UserBiz.get().account?.phone_number ?: ""

        if (phone.length >= 7) {
            val head = phone.substring(0, 3)
            val tail = phone.substring(phone.length - 4)
            val encryptPhoneNumber: String = "$head****$tail"  // 脱敏后的手机号
            Watermark.getInstance().showNeiCan(activity, encryptPhoneNumber)
        }
    }

    override fun initRequestData() {
        requestArticles()
    }

    override fun onRefresh() {
        requestArticles()
    }

    private fun requestArticles() {
        // Cancels any request still running under this fragment's tag, including a pending
        // load-more, before page one is requested again.
        APICallManager.get().cancel(this)
        // Resets the footer to 0, the same state applyArticles sets when more pages exist.
        footerLoadMore?.setState(0)
        refreshHeader.setRefreshing(true)
        // onSuccess does not stop the spinner itself, because applyArticles does that for both the
        // refresh path and the load-more path.
        ChannelListTask(object : ApiCallback<DataArticleList>() {
            override fun onSuccess(data: DataArticleList) {
                applyArticles(data, true)
            }

            override fun onCancel() {
                refreshHeader.setRefreshing(false)
            }

            override fun onError(errMsg: String?, errCode: Int) {
                refreshHeader.setRefreshing(false)
            }
        }).setTag(this).exe(categoryId, null, null)
    }

    /**
     * The footer's callback receives the result. The cursor comes from getLastSortNumber, and the
     * offset is the adapter's current data size.
     */
    override fun onLoadMore(callback: LoadCallback<DataArticleList?>?) {
        ChannelListTask(
            callback
        ).setTag(this).exe(
            categoryId, getLastSortNumber(), listAdapter.dataSize
        )
    }

    override fun onLoadMoreSuccess(data: DataArticleList?, loadMore: LoadMore?) {
        applyArticles(data, false)
    }

    /**
     * A refresh always replaces the list, and null data clears it. Load-more appends only a
     * non-empty list. The footer gets state 0 only when has_more is true and state 2 otherwise,
     * which includes null data.
     */
    private fun applyArticles(data: DataArticleList?, isRefresh: Boolean) {
        refreshHeader.setRefreshing(false)
        val list = data?.getArticle_list()
        if (isRefresh) {
            listAdapter.data = list ?: ArrayList()
            listAdapter.notifyDataSetChanged()
        } else if (!list.isNullOrEmpty()) {
            listAdapter.addData(list, true)
        }
        if (data?.isHas_more == true) {
            footerLoadMore?.setState(0)
        } else {
            footerLoadMore?.setState(2)
        }
    }

    /**
     * Scans backward from the last item, skipping null entries. It returns null when no item is
     * found, for example on an empty list, which is the same null cursor that requestArticles
     * sends.
     */
    private fun getLastSortNumber(): Long? {
        var i = listAdapter.dataSize - 1
        while (i >= 0) {
            val articleBean = listAdapter.getData(i)
            if (articleBean != null) return articleBean.sort_number
            i--
        }
        return null
    }

    /**
     * Cancels tagged requests and removes the header's touch handling before super tears down the
     * view.
     */
    override fun onDestroyView() {
        APICallManager.get().cancel(this)
        refreshHeader.removeItemTouch()
        super.onDestroyView()
    }

    companion object {
        const val CATEGORY_ID = "category_id"
        const val TITLE = "title"

        /**
         * Only the category id is put into the arguments bundle.
         */
        fun newInstance(categoryId: String): InternalNewsListFragment {
            val fragment = InternalNewsListFragment()
            val args = Bundle()
            args.putString(CATEGORY_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.rvNewsList
    }

}
