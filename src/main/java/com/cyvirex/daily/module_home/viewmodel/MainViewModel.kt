/*
 * Fetches the header's hot icon through MainRepo and posts it to hotIconLiveData for the main
 * screen to observe.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.init.HeaderRightHotIcon
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.repo.MainRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The main screens' requests: the header's hot links.
 */
class MainViewModel : BaseRepoViewModel<MainRepo>() {

    private val hotIconLiveData = MutableLiveData<HeaderRightHotIcon>()

    override fun getRepo(): MainRepo = MainRepo()

    fun getHotIconData(): MutableLiveData<HeaderRightHotIcon> = hotIconLiveData

    /**
     * Unlike the other loads here, no LOADING or COMPLETE is posted. stateViewLD changes only when
     * the request fails, and hotIconLiveData then keeps its last value.
     */
    fun requestHotIcon() {
        viewModelScope.launch {
            mRepo.getHotIcon().catch {
                stateViewLD.postValue(StateLayoutEnum.ERROR)
            }.collect {
                hotIconLiveData.postValue(it)
            }
        }
    }
}
