/*
 * Pages through the 阳光问政 columns and loads the list page's tabs, both through BaseDataRepository's
 * Retrofit manager in viewModelScope. requestData and loadMore share load, which replaces
 * sunnyLiveData with the page returned rather than adding to it, so each observed value is a
 * single page. A failure of either request sets the shared stateViewLD to ERROR.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.bean.sunny.SunnyNewsData
import com.core.lib_common.network.Api
import com.core.lib_common.network.SunnyApi
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 阳光问政: the columns' list (first page, then pages after the last sort_number) and the tabs of
 * the list page.
 */
class SunnyViewModel : BaseRepoViewModel<BaseDataRepository>() {

    private val sunnyLiveData = MutableLiveData<SunnyNewsData>()

    val tabLiveData = MutableLiveData<NavListResponse>()

    override fun getRepo(): BaseDataRepository = BaseDataRepository()

    fun getSunnyLiveData(): MutableLiveData<SunnyNewsData> = sunnyLiveData

    fun getSunnyData(): MutableLiveData<SunnyNewsData> = sunnyLiveData

    /** The page shown last. */
    fun getCurrentData(): SunnyNewsData? = sunnyLiveData.value

    /** The first page. */
    fun requestData() {
        load(HashMap())
    }

    /** The page after the article whose sort_number is given. */
    fun loadMore(sortNumber: Long) {
        // The cursor goes as a decimal string: sortNumber 1024 sends start=1024, while requestData
        // sends no start at all.
        load(hashMapOf("start" to sortNumber.toString()))
    }

    /**
     * No LOADING is posted here, so loading a page never puts the screen back into its loading
     * state.
     */
    private fun load(params: Map<String, String>) {
        viewModelScope.launch {
            mRepo.dealDataFlow { mRepo.retrofitManager.create<SunnyApi>().getSunnyGovernanceData(params) }
                .catch {
                    stateViewLD.postValue(StateLayoutEnum.ERROR)
                }.collect {
                    stateViewLD.postValue(StateLayoutEnum.COMPLETE)
                    sunnyLiveData.postValue(it)
                }
        }
    }

    /** The tabs of the list page. */
    fun requestTabData() {
        viewModelScope.launch {
            mRepo.dealDataFlow { mRepo.retrofitManager.create<Api>().getChannelNavList() }
                .catch {
                    stateViewLD.postValue(StateLayoutEnum.ERROR)
                }.collect {
                    stateViewLD.postValue(StateLayoutEnum.COMPLETE)
                    tabLiveData.postValue(it)
                }
        }
    }
}
