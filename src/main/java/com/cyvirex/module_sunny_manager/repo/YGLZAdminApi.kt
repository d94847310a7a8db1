/*
 * Retrofit service for the admin portal endpoints. Both calls are suspend POSTs that return a
 * BaseResponse wrapper, and YGLZAdminRepo.doLogin builds the JSON body passed to Login.
 */
package com.cyvirex.module_sunny_manager.repo

import retrofit2.http.Body
import retrofit2.http.POST

import com.core.lib_common.bean.yglz.YGLZTokenData
import com.core.lib_common.network.retrofit.dto.BaseResponse
import com.peldevia.zheng.bean.Token

import okhttp3.RequestBody

interface YGLZAdminApi {

    /**
     * 获取 token
     */
    @POST("api/system/homePage/ZLgetToken")
    suspend fun getToken(): BaseResponse<YGLZTokenData>

    /**
     * 登录
     */
    @POST("api/system/homePage/getManageTokenByAccount")
    suspend fun Login(@Body jsonObject: RequestBody): BaseResponse<Token>
}
