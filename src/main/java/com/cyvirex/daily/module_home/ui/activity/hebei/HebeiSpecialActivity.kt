/*
 * Shows one special (topic) detail as a header followed by its article list, loaded by id through
 * HebeiSpecialViewModel. initView reads the id, sets up the RecyclerView with a header, a
 * pull-refresh view and click routing. initObserve pushes each LiveData result into that header
 * and the adapter. initRequestData starts the request and is called again on pull refresh and on
 * retry. setDataState drives the full-screen loading view only until the first COMPLETE state;
 * after that, state changes no longer affect the screen.
 */
package com.cyvirex.daily.module_home.ui.activity.hebei

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.core.lib_common.bean.articlelist.HebeiSpecialDetailResponse
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_common.load.OnRefreshListener
import com.core.lib_common.load.RefreshHeader
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.toolsbar.holder.CommonTopBarHolder
import com.core.lib_player.short_video.vertical.LocalVerticalFullScreenActivity
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityHebeispecialBinding
import com.cyvirex.daily.module_home.viewmodel.HebeiSpecialViewModel
import com.cyvirex.daily.module_news.ui.adapter.NewsBaseAdapter
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.utils.NewsJumpUtils
import com.cyvirex.module_detail.ui.holder.DetailHeaderHolder
import com.cyvirex.module_detail.utils.DetailAnalytics
import com.selrovel.core.load.LoadCallback
import com.selrovel.core.load.PagedLoader
import com.selrovel.core.recycleView.LoadMoreListener
import com.selrovel.core.ui.divider.ListSpaceDivider
import com.selrovel.core.utils.click.ClickUtils
import com.selrovel.passport.util.PassportUtils

/**
 * Acts as OnRefreshListener for the pull-refresh header and as OnRetryListener for the loading
 * view; both re-request the same special.
 */
class HebeiSpecialActivity : BaseUIActivity<ActivityHebeispecialBinding, HebeiSpecialViewModel>(), PagedLoader<HebeiSpecialDetailResponse?>, OnRefreshListener, LoadViewHolder.OnRetryListener {
    lateinit var mDetailTopBarHolder: CommonTopBarHolder
    private lateinit var refreshHeader: RefreshHeader
    var adapter: NewsBaseAdapter? = null
    private lateinit var headerView: DetailHeaderHolder
    private var loadViewHolder: LoadViewHolder? = null

    /**
     * Keeps its default when the intent has no ARGS_ID extra.
     */
    private var specialId: String = ""

    override fun ActivityHebeispecialBinding.initView() {
        if (intent?.getStringExtra(ARGS_ID) != null) {
            specialId = intent?.getStringExtra(ARGS_ID)!!
        }
        rvList.setLayoutManager(LinearLayoutManager(this@HebeiSpecialActivity))
        // Passing this as the listener makes a pull gesture call onRefresh.
        refreshHeader = RefreshHeader(rvList, this@HebeiSpecialActivity)
        rvList.addItemDecoration(ListSpaceDivider(1.0, ContextCompat.getColor(this@HebeiSpecialActivity, R.color._f0f0f0), false))
        //详情头部
        adapter = NewsBaseAdapter(null)
        // The adapter starts with no data; items arrive later through setData in initObserve.
        mBinding.rvList.setAdapter(adapter)
        headerView = DetailHeaderHolder(mBinding.rvList)
        // The detail header is added as an adapter header, and the refresh view is installed
        // separately through setHeaderRefresh.
        adapter!!.addHeaderView(headerView.itemView)
        adapter!!.setHeaderRefresh(refreshHeader.getItemView())
        adapter!!.setOnItemClickListener({ parent: View?, position: Int ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val entity: Any? = adapter!!.getData(position)
            if (entity is ArticleBean) {
                // The click is recorded before navigating, whichever target page is chosen.
                DetailAnalytics.getInstance().trackClick(entity)
                if (entity.shouldJumpToVerticalPage()) {
                    // Items flagged for vertical playback open the full-screen player, which
                    // receives the whole adapter list; all other articles go through
                    // NewsJumpUtils.
                    LocalVerticalFullScreenActivity.startActivity(this@HebeiSpecialActivity, entity, adapter!!.data as MutableList<Any?>?)
                } else {
                    NewsJumpUtils.jump(this@HebeiSpecialActivity, entity)
                }
            }
        })
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.detailLiveData().observe(this
        ) {response->
            refreshHeader.setRefreshing(false)
            if (response != null) {
                //文章列表和header合并
                headerView.bind(response)
                adapter!!.setData(if (response.data != null) response.data!!.articles else null)
                adapter!!.notifyDataSetChanged()
            }
            // Runs on every result; it is given null when the response or its data is missing.
            PassportUtils.preloadImage(if (response != null && response.data != null) response.data!!.pic_url else null)
        }
    }

    override fun onCreateTopBar(container: ViewGroup?): View? {
        mDetailTopBarHolder = CommonTopBarHolder(container, this)
        return mDetailTopBarHolder.getView()
    }

    override fun initRequestData() {
        mViewModel.requestDetail(specialId)
    }

    override fun setDataState(state: StateLayoutEnum) {
        // Once COMPLETE has cleared initialLoad, later states (for example a failed refresh) are
        // ignored and do not bring back the loading view.
        if (initialLoad) {
            when (state) {
                StateLayoutEnum.LOADING -> {
                    mBinding.loading.visibility = View.VISIBLE
                    // A new holder is created on each LOADING state. ERROR and EMPTY act only if a
                    // holder already exists, so they do nothing if LOADING never came first.
                    loadViewHolder = LoadViewHolder(mBinding.loading, mBinding.clRoot)
                    loadViewHolder!!.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
                    if (loadViewHolder != null) {
                        loadViewHolder!!.setOnRetryListener(this)
                    }
                    if (loadViewHolder != null) {
                        loadViewHolder!!.showLoading()
                    }
                }

                StateLayoutEnum.ERROR -> {
                    mBinding.loading.visibility = View.VISIBLE
                    if (loadViewHolder != null) {
                        // ERROR and EMPTY both keep the loading area visible but pass different
                        // codes to showFailed.
                        loadViewHolder!!.showFailed(500)
                    }
                }

                StateLayoutEnum.EMPTY -> {
                    mBinding.loading.visibility = View.VISIBLE
                    if (loadViewHolder != null) {
                        loadViewHolder!!.showFailed(10010)
                    }
                }

                StateLayoutEnum.COMPLETE -> {
                    mBinding.loading.visibility = View.GONE
                    if (loadViewHolder != null) {
                        loadViewHolder!!.finishLoad()
                    }
                    // Clearing the flag here ends all further loading-view handling for this
                    // screen.
                    initialLoad = false
                }

                else -> {}
            }
        }
    }

    // 返回的文章列表存在且为空
    private fun isArticlesEmpty(data: HebeiSpecialDetailResponse?): Boolean {
        // Returns true only for a list that exists and is empty; a missing response, missing data
        // or null list gives false.
        val articles = data?.data?.articles
        return articles != null && articles.size == 0
    }

    /**
     * Stays true from creation until the first COMPLETE state.
     */
    private var initialLoad = true

    override fun onRefresh() {
        // A refresh repeats the same detail request with the same specialId.
        initRequestData()
    }

    override fun onLoadMore(callback: LoadCallback<HebeiSpecialDetailResponse?>?) {
    }

    override fun onLoadMoreSuccess(response: HebeiSpecialDetailResponse?, listener: LoadMoreListener?) {}
    override fun onRetry() {
        initRequestData()
    }

    companion object {
        /**
         * The intent extra key that initView reads the special id from.
         */
        const val ARGS_ID: String = "args_id" //专题id
    }
}
