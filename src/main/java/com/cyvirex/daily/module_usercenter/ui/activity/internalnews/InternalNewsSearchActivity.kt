/*
 * Runs a keyword search over internal news and pages through the results. search() clears the list
 * and requests the first page with a zero cursor. Scrolling near the end calls loadNextPage(),
 * which passes the sort_number of the last loaded item as the cursor. Results come back through
 * the view model's search LiveData, observed in initRequestData(); handleArticleResult() either
 * fills an empty list or appends to it, then updates hasMore. The requesting and hasMore flags
 * keep the scroll listener from firing another page request while one is pending or after the last
 * page.
 */
package com.cyvirex.daily.module_usercenter.ui.activity.internalnews

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.articlelist.NeiCanArticleList
import com.core.lib_common.ui.widget.Watermark
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_usercenter.databinding.ActivityInternalNewsSearchBinding
import com.cyvirex.daily.module_usercenter.ui.adapter.InternalNewsListArticleAdapter
import com.cyvirex.daily.module_usercenter.ui.mvp.internalnews.InternalNewsViewModel

/**
 * 内参新闻搜索页 Activity
 *
 * @description 用户输入关键词后调用内参搜索 API 展示结果，复用 InternalNewsListArticleAdapter 展示
 */
class InternalNewsSearchActivity : BaseUIActivity<ActivityInternalNewsSearchBinding, InternalNewsViewModel>() {

    companion object {
        private const val TAG = "InternalNewsSearch"
    }

    private val adapter by lazy { InternalNewsListArticleAdapter() }
    /**
     * Trimmed term of the current search; it stays empty until a search runs, and while empty
     * loadNextPage does nothing.
     */
    private var keyword: String = ""
    /**
     * True from sending a request until the LiveData delivers a result.
     */
    private var requesting = false
    /**
     * Copied from each result's isHas_more flag.
     */
    private var hasMore: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun ActivityInternalNewsSearchBinding.initView() {
        ivBack.setOnClickListener { finish() }

        rvSearchResult.layoutManager = LinearLayoutManager(this@InternalNewsSearchActivity)
        rvSearchResult.adapter = adapter

        // 初始状态：显示提示
        tvEmptyHint.visibility = View.VISIBLE
        rvSearchResult.visibility = View.GONE

        btnSearch.setOnClickListener { search() }
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }

        // 列表加载更多
        rvSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Fires once the last visible position is within the final two items; for example,
                // with 20 items loaded it fires when position 18 is visible. The flags stop
                // repeated calls on every scroll event.
                if (!requesting && hasMore && lastVisibleItem >= totalItemCount - 2) {
                    loadNextPage()
                }
            }
        })

        // Focuses the input and asks for the soft keyboard so the user can type at once.
        etSearch.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT)

        // 添加水印
        showWatermark()
    }

    override fun initRequestData() {
        keyword = ""
        requesting = false
        hasMore = true
        adapter.data = mutableListOf()
        adapter.notifyDataSetChanged()
        mBinding.tvEmptyHint.visibility = View.VISIBLE
        mBinding.tvEmptyHint.text = "请输入关键词搜索内参新闻"
        mBinding.rvSearchResult.visibility = View.GONE

        // The observer is tied to this activity's lifecycle. It clears requesting before handling
        // the result so the next scroll can request again.
        mViewModel.getSearchResultLiveData().observe(this) { resultList: NeiCanArticleList ->
            requesting = false
            handleArticleResult(resultList)
        }
    }

    private fun search() {
        val text = mBinding.etSearch.text.toString().trim()
        // Blank or whitespace-only input is ignored and leaves the current results in place.
        if (text.isEmpty()) return
        hideKeyboard()
        keyword = text
        hasMore = true
        requesting = true
        // Clearing the list before the request makes handleArticleResult treat the response as a
        // first page and replace it rather than append.
        adapter.data = mutableListOf()
        adapter.notifyDataSetChanged()
        mBinding.tvEmptyHint.visibility = View.GONE
        mBinding.rvSearchResult.visibility = View.VISIBLE
        // Cursor 0 marks the first page, and each page asks for 20 items.
        mViewModel.searchInternalNews(text, 0, 20)
    }

    private fun loadNextPage() {
        if (keyword.isEmpty()) return
        requesting = true
        val lastSortNumber = getLastSortNumber()
        mViewModel.searchInternalNews(keyword, lastSortNumber, 20)
    }

    /**
     * Walks backwards from the last item to the nearest non-null sort_number. It returns 0 when
     * the list is empty or no item has one, which is the same cursor a first page uses.
     */
    private fun getLastSortNumber(): Long {
        var result = 0L
        val size = adapter.getDataSize()
        if (size > 0) {
            for (i in size - 1 downTo 0) {
                val currentData = adapter.getData(i)
                if (currentData?.sort_number != null) {
                    result = currentData.sort_number
                    break
                }
            }
        }
        return result
    }

    private fun handleArticleResult(resultList: NeiCanArticleList) {
        // A null article list changes nothing, including hasMore.
        if (resultList.article_list == null) return
        // An empty adapter means this is the first page of the current search. An empty first page
        // switches to the "no results" hint.
        if (adapter.data == null || adapter.data.isEmpty()) {
            adapter.data = resultList.article_list
            adapter.notifyDataSetChanged()
            if (adapter.data.isEmpty()) {
                mBinding.tvEmptyHint.visibility = View.VISIBLE
                mBinding.tvEmptyHint.text = "未找到相关结果"
                mBinding.rvSearchResult.visibility = View.GONE
            } else {
                mBinding.tvEmptyHint.visibility = View.GONE
                mBinding.rvSearchResult.visibility = View.VISIBLE
            }
        } else if (resultList.article_list.isNotEmpty()) {
            // Later pages are appended. An empty later page adds nothing but still updates hasMore
            // below.
            adapter.addData(ArrayList(resultList.article_list), true)
        }
        hasMore = resultList.isHas_more
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    /**
     * 显示水印
     * 从用户账号信息中获取手机号，取前三位和后四位组成水印文字，中间用****连接
     */
    private fun showWatermark() {
        // A missing account or a number shorter than 7 characters shows no watermark.
        val phone = UserBiz.get().getAccount()?.phone_number ?: ""
        if (phone.length >= 7) {
            val prefix = phone.substring(0, 3)
            val suffix = phone.substring(phone.length - 4)
            val watermarkText = "$prefix****$suffix"
            Watermark.getInstance().showNeiCan(this, watermarkText)
        }
    }
}
