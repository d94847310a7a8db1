package com.cyvirex.daily.module_launcher.repo

import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.AppStartList
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import kotlinx.coroutines.flow.Flow

/**
 * The splash's loads: the start pages (ads) to show and the app's resources (theme, features).
 */
class SplashRepo : BaseDataRepository() {

    /** 开机页列表 */
    fun fetchAppStartList(): Flow<AppStartList> {
        return dealDataFlow { retrofitManager.create<Api>().getAppStartList() }
    }

    /** 主题资源 */
    fun fetchResources(): Flow<ResourceBiz> {
        return dealDataFlow { retrofitManager.create<Api>().init() }
    }
}
