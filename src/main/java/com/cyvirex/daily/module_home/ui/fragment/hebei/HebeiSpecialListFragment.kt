/*
 * Shows a paged list of special-topic items in a RecyclerView with pull-to-refresh and a load-more
 * footer, backed by HebeiSpecialViewModel. initRequestData starts the first load and observes the
 * view model's live data, and processData handles each emission. processData stores the last
 * item's sort_number in the view model and puts the new list into the adapter. Refresh and retry
 * reset that sort number to zero before reloading, while load-more reloads with the stored value.
 * A full-screen loading overlay follows onStateChanged until the first COMPLETE state, and later
 * state changes are ignored.
 */
package com.cyvirex.daily.module_home.ui.fragment.hebei

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.bean.articlelist.HebeiSpecialListResponse
import com.core.lib_common.load.OnRefreshListener
import com.core.lib_common.load.RefreshHeader
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.utils.nav.Nav
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.databinding.FragmentHebeiSpecialListBinding
import com.cyvirex.daily.module_home.ui.adapter.HebeiSpecialListAdapter
import com.cyvirex.daily.module_home.viewmodel.HebeiSpecialViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.selrovel.core.load.LoadCallback
import com.selrovel.core.load.LoadMoreListener
import com.selrovel.core.recycleView.FooterLoadMore
import com.selrovel.core.recycleView.LoadMore
import com.selrovel.core.ui.divider.ListSpaceDivider
import kotlinx.coroutines.launch

class HebeiSpecialListFragment : BaseUIFragment<FragmentHebeiSpecialListBinding, HebeiSpecialViewModel>(),
    LoadMoreListener<HebeiSpecialListResponse>, OnRefreshListener, LoadViewHolder.OnRetryListener {
    private lateinit var refreshHeader: RefreshHeader
    private lateinit var adapter: HebeiSpecialListAdapter
    private var footerLoadMore: FooterLoadMore<HebeiSpecialListResponse>? = null

    private var loadViewHolder: LoadViewHolder? = null
    /**
     * Cleared on the first COMPLETE state, so the overlay never reappears on later refreshes or
     * load-more requests.
     */
    private var stateActive = true


    /**
     * The refresh header is created before the adapter because the adapter receives it, and
     * footerLoadMore stays null until this runs.
     */
    override fun FragmentHebeiSpecialListBinding.initView() {
        binding.rvList.layoutManager = LinearLayoutManager(context)

        refreshHeader = RefreshHeader(binding.rvList, this@HebeiSpecialListFragment)
        footerLoadMore = FooterLoadMore(binding.rvList, this@HebeiSpecialListFragment)

        val header = refreshHeader
        binding.rvList.addItemDecoration(
            ListSpaceDivider(
                1.0,
                ContextCompat.getColor(requireContext(), com.cyvirex.daily.module_home.R.color._f0f0f0),
                false
            )
        )
        adapter = HebeiSpecialListAdapter(mutableListOf())
        adapter.setRefreshHeader(header)
        binding.rvList.adapter = adapter

        adapter.setOnItemClickListener { view, position -> openSubjectDetail(view, position) }

    }

    companion object {
        /**
         * Takes the id of the clicked row from the adapter's current data, so position must index
         * into that list. The id is passed under "args_id" to the detail route.
         */
        private fun HebeiSpecialListFragment.openSubjectDetail(
            view: View?,
            position: Int
        ) {
            val bundle = Bundle().apply {
                putString("args_id", adapter.data.get(position).id)
            }
            Nav.with(this@openSubjectDetail)
                .setExtras(bundle)
                .toPath("/hebei/subject/detail")
        }

    }
    /**
     * Only LOADING creates the LoadViewHolder. If ERROR or EMPTY arrives first, loadViewHolder is
     * still null and only the overlay becomes visible.
     */
    override fun onStateChanged(state: StateLayoutEnum) {
        if (stateActive) {
            when (state) {
                StateLayoutEnum.LOADING -> {
                    binding.loading.visibility = View.VISIBLE
                    loadViewHolder = LoadViewHolder(binding.loading,binding.clRoot)
                    loadViewHolder?.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
                    loadViewHolder?.setOnRetryListener(this)
                    loadViewHolder?.showLoading()
                }

                StateLayoutEnum.ERROR -> {
                    binding.loading.visibility = View.VISIBLE
                    loadViewHolder?.showFailed(500)
                }

                StateLayoutEnum.EMPTY -> {
                    binding.loading.visibility = View.VISIBLE
                    loadViewHolder?.showFailed(10010)
                }

                StateLayoutEnum.COMPLETE -> {
                    binding.loading.visibility = View.GONE
                    loadViewHolder?.finishLoad()
                    stateActive = false
                }
                else -> {}

            }
        }
    }

    /**
     * The last item's sort_number becomes the cursor for the next loadSpecialList call. For
     * example, a list ending with sort_number 37 stores 37 in the view model. An empty or null
     * list leaves the stored value unchanged, and a null sort_number on the last item throws at
     * the !!.
     */
    private fun processData(it: HebeiSpecialListResponse?) {
        val subjectData = it?.list?.lastOrNull()
        subjectData?.let {
            viewModel.updateSortNumber(subjectData.sort_number!!)
        }
        refreshHeader.setRefreshing(false)
        lifecycleScope.launch {
            it?.let {
                adapter.setData(it.list)
                adapter.notifyDataSetChanged()
            }
        }

    }

    override fun initRequestData() {

        viewModel.loadSpecialList()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // null emissions are skipped.
        viewModel.getSpecialListLiveData().observe(viewLifecycleOwner) {
            it?.let {
                processData(it)
            }
        }
    }

    /**
     * Zero replaces the stored sort number so the reload does not reuse the last page's value;
     * onRetry does the same.
     */
    override fun onRefresh() {
        viewModel.updateSortNumber(0)
        viewModel.loadSpecialList()
    }

    override fun onRetry() {
        viewModel.updateSortNumber(0)
        viewModel.loadSpecialList()
    }

    /**
     * Results come back through the live data observer set up in initRequestData, using the sort
     * number stored by the last processData call.
     */
    override fun onLoadMore(callback: LoadCallback<HebeiSpecialListResponse>?) {
        viewModel.loadSpecialList()
    }

    /**
     * An empty page sets the footer state to 2. Any non-null response is appended to the adapter,
     * even an empty one.
     */
    override fun onLoadMoreSuccess(data: HebeiSpecialListResponse?, loadMore: LoadMore?) {
        data?.list?.let {
            if(it.size == 0){
                footerLoadMore?.state = 2
            }
        }
        data?.let {
            adapter.addData(it.list,true)
        }

    }

    override fun getRecyclerView(): RecyclerView? {
        return binding.rvList
    }
}
