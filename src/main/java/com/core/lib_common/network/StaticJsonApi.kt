/*
 * Retrofit service that reads prebuilt JSON files by fixed paths and decodes them into the same
 * BaseResponse wrappers.
 */
package com.core.lib_common.network

import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.network.retrofit.dto.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * @Description: 静态的json格式
 */
interface StaticJsonApi {

    /**
     * 查询导航列表
     * @return
     */
    @GET("newdata/app_nav/list/list.json")
    suspend fun navList(): BaseResponse<NavListResponse>

    /**
     * Retrofit substitutes {channelId} with the URL-encoded argument, so channel id 12 fetches
     * newdata/article/channel_list/12/list_1.json. Only that first list file is requested.
     */
    @GET("newdata/article/channel_list/{channelId}/list_1.json")
    suspend fun dataList(@Path("channelId") channelId:String): BaseResponse<DataArticleList>

}
