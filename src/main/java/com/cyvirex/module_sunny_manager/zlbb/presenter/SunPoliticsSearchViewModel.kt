package com.cyvirex.module_sunny_manager.zlbb.presenter

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.core.lib_common.network.repo.YGLZRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunPoliticsSearchView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SunPoliticsSearchViewModel(val mView: ISunPoliticsSearchView) :
    BaseRepoViewModel<YGLZRepo>() {
    var pageNum = 1
    var pageSize = 10
    fun loadData(keyWord: String) {
        // A new search always restarts from the first page.
        pageNum = 1
        // An empty keyword loads the unfiltered list instead of searching for nothing.
        if (!TextUtils.isEmpty(keyWord)) {
            getMessageList(keyWord)
        } else {
            getAllMessageList()
        }
    }

    fun loadMore(keyWords: String) {
        // Incremented before the fetch, so the request asks for the next page; only loadData sets
        // it back to 1.
        pageNum++
        if (!TextUtils.isEmpty(keyWords)) {
            getMessageList(keyWords)
        } else {
            getAllMessageList()
        }
    }

    /**
     * Called once, by the base class when the view model is made.
     */
    override fun getRepo(): YGLZRepo = YGLZRepo()

    fun getAllMessageList() {
        val page = pageNum
        viewModelScope.launch {
            mRepo.getAllMessageList(page, pageSize, null, null, null, null)
                    // on error the page counter steps back so the next load asks for the same page
                    .catch { if (pageNum > 1) pageNum-- }.collect { list ->
                        mView.setData(
                            list,
                            page
                        )
                    }
        }
    }

    fun getMessageList(keywords: String) {
        val page = pageNum
        viewModelScope.launch {
            mRepo.getMessageList(page, pageSize, keywords)
                    // on error the page counter steps back so the next load asks for the same page
                    .catch { if (pageNum > 1) pageNum-- }.collect { list ->
                        mView.setData(
                            list,
                            page
                        )
                    }
        }
    }
}
