/*
 * Loads one topic, named by the id in its arguments, through HebeiSpecialViewModel and shows it as
 * a list. The list holds an optional DetailHeaderHolder header, a pull-to-refresh header and the
 * topic's articles in a NewsBaseAdapter. initView builds the list and initRequestData asks for the
 * topic. The observer set in initObserve then fills the header and the articles from each
 * response. Pull refresh and retry both repeat that request, and onStateChanged shows a full-page
 * loader only until the first COMPLETE.
 */
package com.cyvirex.daily.module_home.ui.fragment.hebei

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.load.OnRefreshListener
import com.core.lib_common.load.RefreshHeader
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_player.short_video.vertical.LocalVerticalFullScreenActivity
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityHebeispecialBinding
import com.cyvirex.daily.module_home.viewmodel.HebeiSpecialViewModel
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.cyvirex.daily.module_news.utils.NewsJumpUtils
import com.cyvirex.module_detail.ui.holder.DetailHeaderHolder
import com.cyvirex.module_detail.utils.DetailAnalytics
import com.selrovel.core.ui.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickUtils

/**
 * 河北专题 in a page (a local tab whose nav_parameter names a topic): the topic's header and its
 * articles, as HebeiSpecialActivity shows them.
 */
class HebeiDetailFragment : BaseUIFragment<ActivityHebeispecialBinding, HebeiSpecialViewModel>(),
    OnRefreshListener, LoadViewHolder.OnRetryListener {
    private lateinit var refreshHeader: RefreshHeader
    private var adapter: NewsBaseAdapter? = null
    private var headerView: DetailHeaderHolder? = null
    private var loadViewHolder: LoadViewHolder? = null
    /**
     * Set to false by the first COMPLETE state. From then on onStateChanged ignores every state,
     * so later refreshes show only the pull header.
     */
    private var initialLoad = true

    companion object {
        private const val ARGS_ID = "args_id"
        private const val ARGS_SHOW_HEADER = "show_header"

        /** The topic with this id; showHeader puts the topic's header above its articles. */
        @JvmStatic
        fun newInstance(id: String?, showHeader: Boolean): Fragment {
            val fragment = HebeiDetailFragment()
            // The id and the header flag travel in the arguments bundle; initView and
            // initRequestData read them back from it.
            fragment.arguments = Bundle().apply {
                putString(ARGS_ID, id)
                putBoolean(ARGS_SHOW_HEADER, showHeader)
            }
            return fragment
        }
    }

    override fun ActivityHebeispecialBinding.initView() {
        rvList.layoutManager = LinearLayoutManager(context)
        refreshHeader = RefreshHeader(rvList, this@HebeiDetailFragment)
        rvList.addItemDecoration(ListSpaceDivider(1.0, ContextCompat.getColor(requireContext(), R.color._f0f0f0), false))
        // The adapter starts with no data, and the observer fills it.
        adapter = NewsBaseAdapter(null)
        rvList.adapter = adapter
        // The header is built only when the flag is true. Otherwise headerView stays null and the
        // observer skips its bind call.
        if (arguments?.getBoolean(ARGS_SHOW_HEADER) == true) {
            headerView = DetailHeaderHolder(rvList)
            adapter!!.addHeaderView(headerView!!.itemView)
        }
        adapter!!.setHeaderRefresh(refreshHeader.getItemView())
        adapter!!.setOnItemClickListener { _, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val entity: Any? = adapter!!.getData(position)
            if (entity is ArticleBean) {
                DetailAnalytics.getInstance().trackClick(entity)
                // Each handled tap is tracked first. Articles for the vertical player open it
                // together with the adapter's whole data list; all others go through
                // NewsJumpUtils.
                if (entity.shouldJumpToVerticalPage()) {
                    LocalVerticalFullScreenActivity.startActivity(requireContext(), entity, adapter!!.data as MutableList<Any?>?)
                } else {
                    NewsJumpUtils.jump(requireContext(), entity)
                }
            }
        }
    }

    override fun initObserve() {
        super.initObserve()
        viewModel.detailLiveData().observe(viewLifecycleOwner) { response ->
            refreshHeader.setRefreshing(false)
            if (response != null) {
                headerView?.bind(response)
                // A response without data sets the articles to null.
                adapter!!.setData(if (response.data != null) response.data!!.articles else null)
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun initRequestData() {
        viewModel.requestDetail(arguments?.getString(ARGS_ID))
    }

    override fun onStateChanged(state: StateLayoutEnum) {
        // The full-page loader serves the first load only.
        if (!initialLoad) return
        when (state) {
            StateLayoutEnum.LOADING -> {
                binding.loading.visibility = View.VISIBLE
                // A new loader is created for each LOADING state during the first load. ERROR uses
                // the loader already made, so an ERROR before any LOADING only makes the loading
                // area visible.
                loadViewHolder = LoadViewHolder(binding.loading, binding.clRoot)
                loadViewHolder?.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
                loadViewHolder?.setOnRetryListener(this)
                loadViewHolder?.showLoading()
            }

            StateLayoutEnum.ERROR -> {
                binding.loading.visibility = View.VISIBLE
                loadViewHolder?.showFailed(500)
            }

            StateLayoutEnum.COMPLETE -> {
                binding.loading.visibility = View.GONE
                loadViewHolder?.finishLoad()
                initialLoad = false
            }

            else -> {}
        }
    }

    override fun onRefresh() {
        // A pull refresh sends the same request again, with the same id from the arguments.
        initRequestData()
    }

    override fun onRetry() {
        initRequestData()
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding.rvList
    }
}
