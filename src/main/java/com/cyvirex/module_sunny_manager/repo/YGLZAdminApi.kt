package com.cyvirex.module_sunny_manager.repo

import c4.a
import c4.o_2

import com.core.lib_common.bean.yglz.YGLZTokenData
import com.core.lib_common.network.retrofit.dto.BaseResponse
import com.peldevia.zheng.bean.Token

import okhttp3.RequestBody

/**
 * Both calls suspend, so they run only inside coroutines. doLogin calls Login inside a flow.
 */
interface YGLZAdminApi {

    /**
     * 获取 token
     */
    @o_2("api/system/homePage/ZLgetToken")
    suspend fun getToken(): BaseResponse<YGLZTokenData>

    /**
     * 登录
     */
    @o_2("api/system/homePage/getManageTokenByAccount")
    suspend fun Login(@a jsonObject: RequestBody): BaseResponse<Token>
}
