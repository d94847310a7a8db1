/*
 * Keeps the splash screen's state. The two load methods each start a coroutine in viewModelScope,
 * so the work stops when the ViewModel is cleared. Each coroutine collects a flow from mRepo into
 * its own LiveData, and postValue lets observers be notified on the main thread. isSkipIntro is
 * worked out once, when the instance is created.
 */
package com.cyvirex.daily.module_launcher.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.SettingManager
import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.AppStartList
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_launcher.repo.SplashRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class SplashViewModel : BaseRepoViewModel<SplashRepo>() {

    /** 闪屏广告停留时间  */
    companion object {
        const val SPLASH_DURATION: Long = 3000
    }

    val appStartList: MutableLiveData<AppStartList>
    val resources: MutableLiveData<ResourceBiz>
    var isSkipIntro: Boolean


    fun loadAppStartList() {
        viewModelScope.launch {
            mRepo.fetchAppStartList()
                    .catch {
                        // Any failure in the app-start flow posts the ERROR layout state, and
                        // appStartList keeps its earlier value, or none if it was never set.
                        stateViewLD.postValue(StateLayoutEnum.ERROR)
                        it.printStackTrace()
                    }
                    .collect {
                        appStartList.postValue(it)
                    }
        }
    }

    override fun getRepo(): SplashRepo {
        return SplashRepo()
    }


    fun loadResources() {
        viewModelScope.launch {
            mRepo.fetchResources()
                    .catch {  }
                    .collect {
                        resources.postValue(it)
                    }
        }
    }

    init {
        appStartList = MutableLiveData()
        resources = MutableLiveData()
        // This is read only at construction, so a later change to the intro setting does not reach
        // an existing instance.
        isSkipIntro = !SettingManager.get().isShowIntro
    }
}
