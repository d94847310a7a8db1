/*
 * Loads the Hebei special topics over Retrofit: loadSpecialList fetches the list into
 * specialListLiveData, and requestDetail fetches one topic into detailLiveData. Both run in
 * viewModelScope, so a request still in flight is cancelled when the ViewModel is cleared. Both
 * drive the shared stateViewLD through LOADING, then COMPLETE or ERROR.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.articlelist.HebeiSpecialDetailResponse
import com.core.lib_common.bean.articlelist.HebeiSpecialListResponse
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 河北专题: the list of special topics and one topic with its articles.
 */
class HebeiSpecialViewModel : BaseRepoViewModel<BaseDataRepository>() {

    /**
     * A failed request posts nothing here, so observers keep the topic they already had.
     */
    private val detailLiveData = MutableLiveData<HebeiSpecialDetailResponse?>()

    private val specialListLiveData = MutableLiveData<HebeiSpecialListResponse?>()

    /** The sort_number of the last topic shown; 0 starts from the first page. */
    private var sortNumber: Long = 0

    override fun getRepo(): BaseDataRepository = BaseDataRepository()

    fun detailLiveData(): MutableLiveData<HebeiSpecialDetailResponse?> = detailLiveData

    fun getSpecialListLiveData(): MutableLiveData<HebeiSpecialListResponse?> = specialListLiveData

    fun updateSortNumber(sortNumber: Long) {
        this.sortNumber = sortNumber
    }

    /**
     * id is passed on unchecked, so a null id goes to the API call as it is.
     */
    fun requestDetail(id: String?) {
        viewModelScope.launch {
            stateViewLD.postValue(StateLayoutEnum.LOADING)
            // dealDataFlow turns the call into a Flow. catch only handles failures from that
            // upstream call, so an exception thrown while posting inside collect is not turned
            // into ERROR.
            mRepo.dealDataFlow { mRepo.retrofitManager.create<Api>().getHebeiSpecialDetail(id) }
                .catch {
                    stateViewLD.postValue(StateLayoutEnum.ERROR)
                }.collect {
                    stateViewLD.postValue(StateLayoutEnum.COMPLETE)
                    detailLiveData.postValue(it)
                }
        }
    }

    fun loadSpecialList() {
        viewModelScope.launch {
            stateViewLD.postValue(StateLayoutEnum.LOADING)
            mRepo.dealDataFlow { mRepo.retrofitManager.create<Api>().getHebeiSpecialList() }
                .catch {
                    stateViewLD.postValue(StateLayoutEnum.ERROR)
                }.collect {
                    stateViewLD.postValue(StateLayoutEnum.COMPLETE)
                    specialListLiveData.postValue(it)
                }
        }
    }
}
