/*
 * Searches places by keyword, page and city through LocationSearchRepo and publishes results
 * through getSearchResultLiveData, with loading, error and completion states. The city starts as a
 * fixed default. If no cached location city exists when the view model is built, a GPS fix that
 * reports a city replaces it.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.baidu.location.BDLocation
import com.core.lib_common.bean.AmapSearchResp
import com.core.lib_common.location.DataLocation
import com.core.lib_common.location.LocationManager
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.repo.LocationSearchRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class LocationSearchViewModel : BaseRepoViewModel<LocationSearchRepo>() {

    /**
     * Kept private and exposed through getSearchResultLiveData; locationSearch posts each result
     * here.
     */
    private val searchResult = MutableLiveData<AmapSearchResp>()

    fun getSearchResultLiveData() = searchResult


    override fun getRepo(): LocationSearchRepo {
        return LocationSearchRepo()
    }

    /**
     * page and city are the values locationSearch uses when callers omit them; city may be
     * overwritten later by the location callback.
     */
    var page = 0
    var city = "石家庄市"

    init {
        val aMapLocation = LocationManager.getInstance().aMapLocation
        // A location request starts only when the manager has no location or its city is null or
        // empty. Otherwise city keeps its default, because the cached city is not copied into it.
        if (aMapLocation == null || aMapLocation.city.isNullOrEmpty()) {
            //定位失败
            LocationManager.getInstance()
                .setLocationCallback(object : LocationManager.LocationCallback {

                    override fun gps_locationSucess(bdLocation: BDLocation?) {
                        // Only a GPS result with a non-empty city changes city; IP results and
                        // failures leave the default in place.
                        if (bdLocation != null && !bdLocation.city.isNullOrEmpty()) {
                            city = bdLocation.city
                        }
                    }

                    override fun ip_locationSucess(dataLocation: DataLocation?) {

                    }

                    override fun locationFail(fail_reason: String?) {

                    }
                })
            LocationManager.getInstance().startLocation()
        }
    }


    /**
     * Default arguments are read at call time, so a search made before the GPS callback arrives
     * uses the default city. For example, locationSearch("park") sends page 0 and the current
     * city.
     */
    fun locationSearch(keywords: String?, page: Int = this.page, city: String = this.city) {
        viewModelScope.launch {
            this@LocationSearchViewModel.getStateViewLD().postValue(StateLayoutEnum.LOADING)
            mRepo.search(
                keywords,
                page,
                city
            ).catch {
                this@LocationSearchViewModel.getStateViewLD().postValue(StateLayoutEnum.ERROR)
            }
                .collect {
                    this@LocationSearchViewModel.getStateViewLD().postValue(StateLayoutEnum.COMPLETE)
                    this@LocationSearchViewModel.getSearchResultLiveData().postValue(it)
                }
        }
    }
}
