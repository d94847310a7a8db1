package com.cyvirex.daily.module_home.repo

import com.core.lib_common.bean.ai.AppNlsTokenResponse
import com.core.lib_common.bean.init.HeaderRightHotIcon
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import kotlinx.coroutines.flow.Flow

/**
 * Requests of the main screens: the speech service's token and the header's hot links.
 */
class MainRepo : BaseDataRepository() {

    /** The token and app key of the speech recognition. */
    suspend fun getSearchAudioParam(): Flow<AppNlsTokenResponse> = dealDataFlow {
        retrofitManager.create<Api>().getToken()
    }

    /** The two hot links at the right of the header. */
    suspend fun getHotIcon(): Flow<HeaderRightHotIcon?> = dealDataFlow {
        retrofitManager.create<Api>().initHotRecommend()
    }
}
