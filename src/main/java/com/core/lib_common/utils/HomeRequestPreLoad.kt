/*
 * Preloads two home-screen requests, the navigation list and the article list for a fixed channel,
 * and caches their results for later screens. preload blocks the calling thread while both flows
 * run merged, up to two collected at once. Each flow runs on the IO dispatcher, except that
 * navigation comes from StaticJsonRepo when ResourceUtil.staticJson() is true. Navigation results
 * fill ChannelCache, SPHelper and the in-memory channels list, while article results set
 * proloadChannel, proloadTime and a JSON copy in SPHelper. getCurrentChannelsData reads that list
 * and falls back to the database, and clearAllCache resets the in-memory state.
 */
package com.core.lib_common.utils

import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.cache.ChannelCache
import com.core.lib_common.db.bean.NavData
import com.core.lib_common.db.dao.ChannelDaoHelper
import com.core.lib_common.network.Api
import com.core.lib_common.network.repo.StaticJsonRepo
import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.utils.SPHelper
import com.common.util.JsonUtils
import com.selrovel.core.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.CoroutineContext

/**
 * 导航及头条提前接口请求
 */
open class HomeRequestPreLoad private constructor() {
    private val retrofitManager: RetrofitManager = RetrofitManager
    protected val ioDispatcher: CoroutineContext = Dispatchers.IO
    var staticJsonRepo = StaticJsonRepo()

    /**
     * 包装重复逻辑：在IO线程执行请求并发射结果
     */
    private inline fun <reified T> dealDataFlow(crossinline block: suspend () -> T): Flow<T> {
        // flowOn runs block on ioDispatcher, while the emitted value is still handled in the
        // collector's context.
        return flow { emit(block()) }.flowOn(ioDispatcher)
    }

    /**
     * 请求头条接口数据
     */
    private suspend fun getHeadList(channelId: String): Flow<DataArticleList> {
        return dealDataFlow {
            val api = retrofitManager.create(Api::class.java)
            api.getChannelList(channelId, null, null).data
        }
    }

    /**
     * 请求导航接口数据
     */
    private suspend fun getNavList(): Flow<NavListResponse> {
        // In static-JSON mode the navigation list is read from the repo and no network request is
        // made.
        return if (ResourceUtil.staticJson()) staticNavList()
            else dealDataFlow {
            val api = retrofitManager.create(Api::class.java)
            api.getNavList().data
        }
    }

    /**
     * 清除所有缓存
     */
    open fun clearAllCache() {
        // After this reset, getCurrentChannelsData reads from the database until the next preload
        // delivers navigation data.
        proloadTime = 0
        channels = null
        proloadChannel = null
    }

    /**
     * 获取频道数据
     */
    private var channels: List<NavData>? = null
    open fun getCurrentChannelsData(): List<NavData>? {
        LogUtils.d("HomeRequestPreLoad", "getCurrentChannelsData___" + (channels == null))
        // channels stays null until preload gets a navigation result, so early callers get the
        // database copy.
        return channels ?: ChannelDaoHelper().loadAll()
    }

    /**
     * 获得静态json
     */
    private suspend fun staticNavList(): Flow<NavListResponse> {
        return staticJsonRepo.navList()
    }

    /**
     * 单例
     */
    companion object {
        /**
         * 懒加载，只会执行一次
         */
        private val sInstance: HomeRequestPreLoad by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeRequestPreLoad()
        }

        @JvmStatic
        fun getInstance() = sInstance

        /**
         * 头条栏目id
         */
        const val HEAD_CHANNEL_ID = "52e5f902cf81d754a434fb50"
    }

    /**
     * 预加载
     */
    open var proloadChannel: DataArticleList? = null
    var proloadTime: Long = 0
    open fun preload() {
        /**
         * 两个接口请求合并在一起请求
         */
        runBlocking {
            // Array order does not fix handling order: flattenMerge emits whichever request
            // finishes first.
            arrayOf(getNavList(), getHeadList(HEAD_CHANNEL_ID))
                .asFlow()
                .flattenMerge(concurrency = 2)
                .catch { }.collect {
                if (it is NavListResponse) {
                    ChannelCache.get().saveData(it)
                    ChannelCache.get().saveChannels(it.nav)
                    //保证频道列表不能为空
                    var channelNav = ChannelCache.get().tabChannels
                    // When the cache yields no tab channels, the raw nav list from the response is
                    // used instead.
                    if (channelNav == null || channelNav.isEmpty()) {
                        channelNav = it.nav
                    }
                    if (it.nav != null) {
                        //保存视界页面数据
                        for (nav in it.nav!!) {
                            // Only the first entry matching this fixed parameter is saved, and the
                            // break stops the search there.
                            if ("6696377572385b050b4c48e8" == nav.nav_parameter) {
                                SPHelper.put("sp_nav_vision", nav)
                                break
                            }
                        }
                        // channels is replaced only when the response carries a nav list,
                        // otherwise the previous value is kept.
                        channels = channelNav
                    }
                } else if (it is DataArticleList) {
                    // Time of the last successful article preload, in epoch milliseconds.
                    proloadTime = System.currentTimeMillis()
                    proloadChannel = it
                    // The cache key is the prefix followed by the channel id.
                    SPHelper.put("newsCache$HEAD_CHANNEL_ID", JsonUtils.toJsonString(it))
                }
            }
        }
    }
}
