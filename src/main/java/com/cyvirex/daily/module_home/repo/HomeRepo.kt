package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import kotlinx.coroutines.flow.Flow

/**
 * The home's channels (the navigation list of the app's API).
 */
class HomeRepo : BaseDataRepository() {

    suspend fun getNavList(): Flow<NavListResponse> = dealDataFlow {
        retrofitManager.create<Api>().getNavList()
    }
}
