/*
 * Searches letters by keyword, lists the matches with paging, and opens a letter's detail screen
 * when a row is tapped. The keyboard's search action stores the trimmed keyword, resets pageIndex
 * to 1, clears the adapter and requests page 1. Pull-to-refresh repeats page 1 with the stored
 * keyword, and the adapter's load-more callback requests the next page. Results reach showMsgList
 * through msgListLiveData, where pageIndex decides between replacing and appending. On ERROR,
 * setDataState rolls pageIndex back. Every request asks for 10 items.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.utils.nav.Nav
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.ActivityYglzMsgSearchBinding
import com.cyvirex.daily.module_home.ui.adapter.YglzListAdapter
import com.cyvirex.daily.module_home.viewmodel.YGLZViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.widget.divider.NewsSpaceDivider
import com.selrovel.core.load.LoadCallback
import com.selrovel.core.load.LoadMoreCallback
import com.selrovel.core.recycleView.EmptyPageHolder
import com.selrovel.core.recycleView.LoadMoreHolder
import com.selrovel.core.utils.AppContextUtils

/**
 * 信件搜索
 */
class YglzMsgSearchActivity : BaseUIActivity<ActivityYglzMsgSearchBinding, YGLZViewModel>(),
    TextView.OnEditorActionListener {
    /**
     * This holds the last submitted keyword, and refresh and load-more reuse it instead of the
     * field's current text.
     */
    var keyword: String = ""
    /**
     * Pages start at 1: a value of 1 means the list is replaced, and higher values mean later
     * pages.
     */
    var pageIndex: Int = 1
    private lateinit var listAdapter: YglzListAdapter
    override fun ActivityYglzMsgSearchBinding.initView() {
        rvResult.addItemDecoration(NewsSpaceDivider(14f, 14f))
        val adapter = YglzListAdapter(
            rvResult, false, object : LoadMoreCallback<List<YGLZMsgData>>() {
                override fun onLoadMore(callback: LoadCallback<List<YGLZMsgData>>?) {
                    // The counter is incremented before the request so showMsgList sees a value
                    // above 1. On error, setDataState undoes the increment.
                    pageIndex++
                    mViewModel.getAllMessage(pageIndex, 10, null, keyword)
                }

                override fun onLoadMoreSuccess(data: List<YGLZMsgData>?, loadHolder: LoadMoreHolder?) {}
            })
        rvResult.adapter = adapter
        adapter.setOnItemClickListener { holder, position ->
            val bundle = Bundle().apply {
                // Both ids of the tapped row are passed under these keys to the detail route.
                putString("intent_mhid", adapter.datas[position].mhId)
                putString("intent_msgid", adapter.datas[position].msgId)
            }
            Nav.with(this@YglzMsgSearchActivity)
                .setExtras(bundle).toPath("/yglz/message/detail")
        }
        adapter.emptyView = EmptyPageHolder(rvResult,
            EmptyPageHolder.Builder.create()
                .resId(R.mipmap.zjnews_news_empty_icon)
                .content("暂无内容")).itemView
        listAdapter = adapter

        refreshLayout.setOnRefreshListener { onRefresh() }
        etInput.setOnEditorActionListener(this@YglzMsgSearchActivity)
        tvCancel.setOnClickListener {
            AppContextUtils.hideKeyboard(etInput)
            finish()
        }
    }

    override fun initRequestData() {
        mViewModel.msgListLiveData.observe(this) {
            if (it != null) {
                showMsgList(it)
            }
        }
    }


    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action coming from etInput starts a search; any other action falls
        // through to return false.
        if (v == mBinding.etInput && actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = mBinding.etInput.text.toString().trim()

            // An empty or whitespace-only keyword consumes the action without searching.
            if (TextUtils.isEmpty(keyword)) return true
            AppContextUtils.hideKeyboard(mBinding.etInput)
            pageIndex = 1

            //加载动画
            mBinding.loading.visibility = View.VISIBLE
            mBinding.animationLoading.start()
            mViewModel.msgJob?.cancel()
            listAdapter.getLoadMoreHolder().state = 0
            listAdapter.datas = ArrayList()
            listAdapter.setKeyword(keyword)
            mViewModel.getAllMessage(pageIndex, 10, null, keyword)
        }
        // When a search runs, the action is left unconsumed, unlike the empty-keyword case above.
        return false
    }

    fun onRefresh() {
        // Refresh restarts from page 1 with the stored keyword, not with whatever is currently
        // typed.
        pageIndex = 1
        mViewModel.getAllMessage(pageIndex, 10, null, keyword)
    }

    override fun setDataState(state: StateLayoutEnum) {
        super.setDataState(state)
        // The pull-to-refresh indicator is ended for every state, not only for errors.
        mBinding.refreshLayout.finishRefresh()
        if (state == StateLayoutEnum.ERROR) {
            // The rollback lets a retry ask for the same page, and page 1 is never decremented.
            // For example, a failure while loading page 3 leaves pageIndex at 2.
            if (pageIndex > 1) pageIndex--
            listAdapter.showLoadMoreFailed()
            // If nothing has been loaded yet, the list is set to an empty one and redrawn.
            if (listAdapter.datas == null || listAdapter.datas.isNullOrEmpty()) {
                listAdapter.datas = ArrayList()
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showMsgList(list: List<YGLZMsgData>?) {
        // This hides the loading overlay started in onEditorAction.
        mBinding.loading.visibility = View.GONE
        mBinding.animationLoading.stop()
        if (list != null) {
            // Page 1 replaces the adapter data and redraws it. Later pages are handed to the
            // adapter's onLoadMoreSuccess instead.
            if (pageIndex == 1) {
                listAdapter.datas = list
                listAdapter.notifyDataSetChanged()
            } else {
                listAdapter.onLoadMoreSuccess(list, null)
            }
        }
    }
}
