/*
 * Loads the home navigation list into navListLiveData, either from the static JSON source when
 * ResourceUtil.staticJson() is set or from HomeRepo. Only the HomeRepo path reports loading, error
 * and completion through getStateViewLD().
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.network.repo.StaticJsonRepo
import com.core.lib_common.utils.ResourceUtil
import com.common.util.JsonUtils
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.repo.HomeRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class HomeViewModel :BaseRepoViewModel<HomeRepo>() {

    val navListLiveData = MutableLiveData<NavListResponse>()

    val indexLiveData = MutableLiveData<Int>()

    fun getChannelList(){
        // When the static JSON switch is on, the network request and its state updates are
        // skipped; the return keeps both paths from running.
        if (ResourceUtil.staticJson()){
            staticNavList()
            return
        }
        viewModelScope.launch {
            this@HomeViewModel.getStateViewLD().postValue(StateLayoutEnum.LOADING)
           // A failing flow posts ERROR instead of COMPLETE, so the state goes LOADING then ERROR.
           // A successful emission posts COMPLETE before the list itself.
           mRepo.getNavList().catch {
               this@HomeViewModel.getStateViewLD().postValue(StateLayoutEnum.ERROR)
           }.collect {
               this@HomeViewModel.getStateViewLD().postValue(StateLayoutEnum.COMPLETE)
               navListLiveData.postValue(it)
           }
        }
    }

    override fun getRepo(): HomeRepo {
        return HomeRepo()
    }

    val staticJsonRepo = StaticJsonRepo()

    /**
     * No LOADING, ERROR or COMPLETE states are posted here, and a failing flow leaves
     * navListLiveData unchanged.
     */
    fun staticNavList(){
        viewModelScope.launch {
            staticJsonRepo.navList().catch {
            }.collect{
                JsonUtils.toJsonString(it)
                navListLiveData.postValue(it)
            }
        }
    }


}
