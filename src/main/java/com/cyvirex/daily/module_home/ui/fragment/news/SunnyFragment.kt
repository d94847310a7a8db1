/*
 * Shows a paginated news feed with a banner header, pull-to-refresh, load-more and a full-screen
 * loading view. initRequestData asks the view model for data, and each result comes back through
 * the observed live data into applySunnyData. When needReset is set, applySunnyData rebuilds the
 * adapter and banner; otherwise it appends to the current list. Pull-to-refresh sets needReset,
 * while onLoadMore clears it and asks for the page after the last known sort number.
 * onStateChanged closes the refresh spinner and reports errors or completion to the footer and the
 * load view.
 */
package com.cyvirex.daily.module_home.ui.fragment.news

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.bean.sunny.SunnyNewsData
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_player.audio.AudioPlayer
import com.core.lib_player.short_video.vertical.SingleVerticalFullScreenActivity
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.FragmentSunnyBinding
import com.cyvirex.daily.module_home.ui.adapter.holder.SunnyHeadBannerHolder
import com.cyvirex.daily.module_home.ui.adapter.sunny.SunnyListAdapter
import com.cyvirex.daily.module_home.viewmodel.SunnyViewModel
import com.cyvirex.daily.module_news.ui.fragment.BaseAudioUIFragment
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder
import com.cyvirex.daily.module_news.ui.widget.divider.NewsSpaceDivider
import com.cyvirex.daily.module_news.utils.NewsJumpUtils
import com.selrovel.core.load.LoadCallback
import com.selrovel.core.load.LoadListener
import com.selrovel.core.recycleView.EmptyPageHolder
import com.selrovel.core.recycleView.FooterLoadMore
import com.selrovel.core.recycleView.LoadMoreState
import com.selrovel.core.utils.click.ClickUtils
import kotlinx.coroutines.launch
import com.selrovel.core.recycleView.listener.ItemClickListener
import prefs.SharedPrefs

class SunnyFragment : BaseAudioUIFragment<FragmentSunnyBinding, SunnyViewModel>(),
    LoadListener<SunnyNewsData>, ItemClickListener, LoadViewHolder.OnRetryListener, SharedPrefs {
    /**
     * Only the first initRequestData call builds and shows the loading view; later calls, retries
     * included, just request again.
     */
    var firstLoad = true
    /**
     * When true, the next delivered result clears the list and rebuilds the recycler and header.
     * It starts true so the first result builds them.
     */
    var needReset = true
    var loadViewHolder: LoadViewHolder? = null

    private var footerLoadMore: FooterLoadMore<SunnyNewsData>? = null
    /**
     * Copied from the latest result's has_more, with null treated as false; onLoadMore requests
     * more only while it is true.
     */
    var hasMore = false

    private lateinit var listAdapter: SunnyListAdapter
    private var headBannerHolder: SunnyHeadBannerHolder? = null

    /**
     * Set in the constructor, so every instance, including those from newInstance, carries these
     * arguments.
     */
    init {
        val args = Bundle()
        args.putString("channel_type", "sunny_scheme")
        args.putBoolean("show_audio", true)
        arguments = args
    }

    override fun FragmentSunnyBinding.initView() {
        // 下拉刷新
        refreshLayout.setOnRefreshListener { onRefreshRequested() }

        initRecycler()
        recycler.addItemDecoration(NewsSpaceDivider(14f, 14f))
    }

    override fun onStateChanged(state: StateLayoutEnum) {
        super.onStateChanged(state)
        // Closed on every state change so the spinner cannot stay open after an error or a
        // completed load.
        mBinding.refreshLayout.finishRefresh()
        if (state == StateLayoutEnum.ERROR) {
            footerLoadMore?.state = 3
            loadViewHolder?.showFailed(300404)
        } else if (state == StateLayoutEnum.COMPLETE) {
            // loadViewHolder stays null until initRequestData has run, so a COMPLETE state before
            // that is ignored.
            if (null == loadViewHolder) return
            loadViewHolder!!.finishLoad()
        }
    }

    var refreshing: Boolean = false
    /**
     * Sets needReset so the data from this refresh replaces the list instead of being appended.
     */
    private fun onRefreshRequested() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestData()
            needReset = true
        }
    }

    override fun initObserve() {
        super.initObserve()

        viewModel.getSunnyLiveData().observe(viewLifecycleOwner, ::applySunnyData)
    }

    private fun applySunnyData(sunnyData: SunnyNewsData) {
        mBinding.refreshLayout.finishRefresh()

        // A new adapter replaces the old one, which drops the old header. The banner is added only
        // when focus_list or recommend_four_list has entries.
        if (needReset) {
            listAdapter.data.clear()
            initRecycler()
            needReset = false
            if (!sunnyData.focus_list.isNullOrEmpty() || !sunnyData.recommend_four_list.isNullOrEmpty()) {
                headBannerHolder =
                    SunnyHeadBannerHolder(mBinding.recycler).apply { bindData(sunnyData) }

                listAdapter.addHeaderView(headBannerHolder?.itemView)
            }
        }

        hasMore = sunnyData.has_more ?: false

        // A null has_more takes the else branch, the same as false.
        if (sunnyData.has_more == true) footerLoadMore?.state = 0
        else footerLoadMore?.state = 2

        listAdapter.appendSunnyData(sunnyData)
    }

    /**
     * Each call builds a fresh adapter and footer and rebinds this fragment as both load and click
     * listener. The empty view sits in the refresh layout.
     */
    fun initRecycler() {
        listAdapter = SunnyListAdapter(null)
        listAdapter.setEmptyView(
            EmptyPageHolder(
                mBinding.refreshLayout,
                EmptyPageHolder.Builder.create().content("暂无内容").resId(R.mipmap.module_detail_live_empty)
            ).itemView
        )
        mBinding.recycler.adapter = listAdapter
        mBinding.recycler.layoutManager = LinearLayoutManager(requireContext())

        footerLoadMore = FooterLoadMore(mBinding.recycler, this)
        listAdapter.setFooterLoadMore(footerLoadMore!!.itemView)
        listAdapter.setOnItemClickListener(this)
    }

    override fun initRequestData() {
        if (firstLoad) {
            loadViewHolder =
                LoadViewHolder(mBinding.view, mBinding.root)
            loadViewHolder!!.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
            loadViewHolder!!.setOnRetryListener(this)
            loadViewHolder!!.showLoading()
            firstLoad = false
        }

        viewModel.requestData()
    }

    override fun onVideoClick(
        itemView: View?,
        position: Int,
        playVideoHolder: PlayVideoHolder?,
        isClickSpread: Boolean
    ) {
        // Positions include header rows, so they are shifted to data indexes. For example, with
        // one banner header, tapped position 3 becomes index 2, which onItemClick passes to
        // getData.
        val childPosition: Int = position - listAdapter.headerCount
        if (videoClickAsItemClick) {
            onItemClick(itemView!!, childPosition)
            return
        }
        playVideoHolder!!.mData.run {
            // Vertical or spread clicks go to SingleVerticalFullScreenActivity when the view is
            // tagged "tag_recommend_video", and to jumpToVideoPage otherwise. Other clicks play
            // inline when the holder allows it and otherwise open the detail page.
            if (shouldJumpToVerticalPage() || isClickSpread) {
                // 推荐字样的视频跳转竖屏播放
                if (itemView!!.tag is String && TextUtils.equals(
                        "tag_recommend_video",
                        itemView.tag.toString()
                    )
                ) {
                    SingleVerticalFullScreenActivity.startActivity(itemView.context, this)
                } else {
                    jumpToVideoPage(this)
                }
            } else {
                if (playVideoHolder.canPlayInList()) {
                    playVideoHolder.playInList(true)
                } else {
                    NewsJumpUtils.jumpToDetail(this@SunnyFragment, this)
                }
            }
        }
    }

    override fun provideRecyclerView(): RecyclerView {
        return mBinding.recycler
    }

    /**
     * Scrolls back to the first row and starts the refresh layout's automatic refresh.
     */
    override fun notifyRefresh() {
        super.notifyRefresh()
        mBinding.recycler.scrollToPosition(0)
        mBinding.refreshLayout.autoRefresh()
    }

    override fun onItemClick(itemView: View, position: Int) {
        // Rapid repeat taps are dropped. Audio articles from the whole list go to AudioPlayer only
        // when there are any, before the detail page opens.
        if (ClickUtils.isFastClick()) {
            return
        }
        val audioArticles = filterAudioList(listAdapter.data)
        if (audioArticles != null && audioArticles.isNotEmpty()) {
            AudioPlayer.passAudioArticles(audioArticles)
        }
        NewsJumpUtils.jumpToDetail(this@SunnyFragment, listAdapter.getData(position))
    }


    override fun onLoadMore(callback: LoadCallback<SunnyNewsData>?) {
        // Cleared so the loaded page is appended. The request uses the sort_number of the last
        // channel_list entry in the current data, or -1 when there is none.
        needReset = false
        if (hasMore) {
            viewModel.loadMore(
                viewModel.getCurrentData()?.channel_list?.lastOrNull()?.sort_number ?: -1L
            )
        } else {
            footerLoadMore?.state = 2
        }
    }

    override fun onLoadMoreSuccess(data: SunnyNewsData?, loadMore: LoadMoreState) {}

    /**
     * Because firstLoad is already false, this only requests the data again and does not rebuild
     * the load view.
     */
    override fun onRetry() {
        initRequestData()
    }

    companion object {
        @JvmStatic
        fun newInstance() = SunnyFragment()
    }
}
