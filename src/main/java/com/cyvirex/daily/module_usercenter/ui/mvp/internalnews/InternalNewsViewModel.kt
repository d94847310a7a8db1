/*
 * Runs three repository calls in viewModelScope. Each call returns a flow whose upstream errors
 * set stateViewLD to ERROR and whose values go to a matching collector class. The collectors set
 * COMPLETE and, for the list and search calls, write results into lazily created LiveData that
 * screens reach through the getters.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.internalnews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.core.lib_common.bean.articlelist.NeiCanArticleList
import com.core.lib_common.network.repo.InternalNewsRepo
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class InternalNewsViewModel : BaseRepoViewModel<InternalNewsRepo>() {

    /**
     * Created on the first getter call, so observers and collectors share the same instance.
     */
    private val newsListLiveData: Lazy<MutableLiveData<NeiCanArticleList>> = lazy { MutableLiveData() }

    private val searchResultLiveData: Lazy<MutableLiveData<NeiCanArticleList>> = lazy { MutableLiveData() }

    /**
     * Builds a new InternalNewsRepo; the base class asks once and keeps it in mRepo.
     */
    override fun getRepo(): InternalNewsRepo = InternalNewsRepo()

    /**
     * 上报阅读记录
     */
    fun financialReadLog(articleId: Long, channelId: String){
        // viewModelScope runs on the main dispatcher, which lets the catch block and the
        // collectors assign LiveData values directly.
        viewModelScope.launch {
            mRepo.financialReadLog(articleId, channelId)
                .catch { stateViewLD.value = StateLayoutEnum.ERROR }
                .collect(FinancialReadLogCollector(this@InternalNewsViewModel))
        }
    }

    /**
     * 加载内部参阅新闻列表
     */
    fun loadInternalNewsList(category: Int) {
        viewModelScope.launch {
            mRepo.getInternalNewsList(category)
                .catch { stateViewLD.value = StateLayoutEnum.ERROR }
                .collect(GetInternalNewsListCollector(this@InternalNewsViewModel))
        }
    }

    fun getNewsListLiveData(): MutableLiveData<NeiCanArticleList> = newsListLiveData.value

    /**
     * 搜索内部参阅
     */
    fun searchInternalNews(keyword: String, from: Long, size: Int) {
        viewModelScope.launch {
            mRepo.searchInternalNews(keyword, from, size)
                .catch { stateViewLD.value = StateLayoutEnum.ERROR }
                .collect(SearchInternalNewsCollector(this@InternalNewsViewModel))
        }
    }

    /**
     * Returns the same lazy instance on every call, so a screen can observe it before any search
     * runs.
     */
    fun getSearchResultLiveData(): MutableLiveData<NeiCanArticleList> = searchResultLiveData.value
}
