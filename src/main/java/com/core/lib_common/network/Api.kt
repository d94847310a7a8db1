/*
 * Declares a Retrofit service whose suspend functions each map one relative path under "api/" to
 * an HTTP call; the paths resolve against the base URL of the Retrofit instance that builds the
 * implementation. Most calls return a BaseResponse envelope around a typed bean. Posts send form
 * fields through @FormUrlEncoded and @Field, and reads pass query parameters through @Query. Some
 * signatures mark the envelope or its type argument as nullable, so callers have to check both
 * levels. Every function is suspend, so each call must run inside a coroutine.
 */
package com.core.lib_common.network

import com.core.base.bean.AccountBean
import com.core.base.bean.SessionBean
import com.core.lib_common.bean.AppH5Response
import com.core.lib_common.bean.AreaNavListResponse
import com.core.lib_common.bean.ConfigItemResponse
import com.core.lib_common.bean.ContinuousLoginResponse
import com.core.lib_common.bean.IPLocation
import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.bean.UploadFileResponse
import com.core.lib_common.bean.UrlCheckResponse
import com.core.lib_common.bean.ai.AppNlsTokenResponse
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.bean.articlelist.HebeiMatrixResponse
import com.core.lib_common.bean.articlelist.HebeiSpecialDetailResponse
import com.core.lib_common.bean.articlelist.HebeiSpecialListResponse
import com.core.lib_common.bean.articlelist.NeiCanArticleList
import com.core.lib_common.bean.articlelist.SelectionResponse
import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.AppStartList
import com.core.lib_common.bean.init.HeaderRightHotIcon
import com.core.lib_common.network.retrofit.dto.BaseResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit creates the implementation at runtime from these annotations, so a method's path, HTTP
 * verb and parameter annotations together define the request it sends.
 */
interface Api {

    @FormUrlEncoded
    @POST("api/account/continuous_login")
    suspend fun continuousLogin(
        @Field("idfa") idfa: String?,
        @Field("imei") imei: String?
    ): BaseResponse<ContinuousLoginResponse>?


    /**
     * 上传文件
     */
    @Multipart
    @POST("api/file/upload")
    suspend fun uploadFile(
        @Part id: MultipartBody.Part,
        @Part file: MultipartBody.Part
    ): BaseResponse<UploadFileResponse>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String?): ResponseBody

    /**
     * 渠道
     *
     * @return
     */
    @GET("api/app_nav/list_channel")
    suspend fun getChannelNavList(): BaseResponse<NavListResponse>

    /**
     * 查询导航列表
     * @return
     */
    @GET("api/app_nav/list")
    suspend fun getNavList(): BaseResponse<NavListResponse>

    /**
     * 省市区
     * @return
     */
    @GET("api/area/list")
    suspend fun getAreaNavList(): BaseResponse<AreaNavListResponse>?

    /**
     * 保存导航列表
     * @return
     */
    @FormUrlEncoded
    @POST("api/app_nav/update_by_user")
    suspend fun saveNavList(
        @Field("selected_ids") selected_ids: String?,
        @Field("unselected_ids") unselected_ids: String?
    ): BaseResponse<*>


    /**
     * 获取tab的id和name及分享联卡加粗是否展示
     * @return
     */
    @GET("api/resource")
    suspend fun init(): BaseResponse<ResourceBiz>


    /**
     * 浏览历史存储 收藏
     */
    @FormUrlEncoded
    @POST("api/favorite/collect")
    suspend fun collection(
        @Field("id") id: String,
        @Field("action") action: Boolean,
        @Field("url_scheme") url_scheme: String?
    ): BaseResponse<*>


    /**
     * 浏览历史存储 点赞
     */
    @FormUrlEncoded
    @POST("api/favorite/like")
    suspend fun like(
        @Field("id") id: String,
        @Field("action") action: Boolean,
        @Field("url_scheme") url_scheme: String?
    ): BaseResponse<*>


    /**
     * All three fields are non-null, so the caller must supply identifier, timestamp and token
     * before it can get a SessionBean.
     */
    @FormUrlEncoded
    @POST("api/account/init")
    suspend fun getUserSession(
        @Field("identifier") identifier: String,
        @Field("timestamp") timestamp: String,
        @Field("token") token: String,
    ): BaseResponse<SessionBean>


    /**
     * Each of the four login fields is required and is sent as a string, including the auth type.
     */
    @FormUrlEncoded
    @POST("api/account/auth_login")
    suspend fun login(
        @Field("union_id") union_id: String,
        @Field("auth_uid") auth_uid: String,
        @Field("auth_type") auth_type: String,
        @Field("code") code: String,
    ): BaseResponse<SessionBean>


    /**
     * With no fields, this POST carries no form annotation and sends an empty request.
     */
    @POST("api/account/log_out")
    suspend fun logOut(): BaseResponse<SessionBean>


    /**
     * Returns the same SessionBean envelope as logOut, so response handling can be shared between
     * the two.
     */
    @POST("api/account/log_off_forever")
    suspend fun logoutAccount(): BaseResponse<SessionBean>


    /**
     * 查询用户信息
     */
    @GET("api/account/account_detail")
    suspend fun getAccountDetail(): BaseResponse<AccountBean>

    /**
     * The star-projected type argument means the payload can only be read as Any?, so callers
     * usually check just the envelope's status.
     */
    @FormUrlEncoded
    @POST("api/account/is_logoff")
    suspend fun isUserLogout(
        @Field("phone_number") phone_number: String
    ): BaseResponse<*>


    /**
     * This group of calls shares AppH5Response, so a single screen can show any of these agreement
     * or policy pages by switching the endpoint.
     */
    @GET("api/hcontent/user_agreement")
    suspend fun getUserAgreement(): BaseResponse<AppH5Response>


    @GET("api/hcontent/privacy_policy")
    suspend fun getPrivacyPolicy(): BaseResponse<AppH5Response>

    @GET("api/about/detail")
    suspend fun getAboutDetail(): BaseResponse<AppH5Response>

    @GET("api/copyright_notice/copyright_notice")
    suspend fun getCopyNotice(): BaseResponse<AppH5Response>

    @GET("api/hcontent/logoff_rule")
    suspend fun getLoginOffRule(): BaseResponse<AppH5Response>


    /**
     * A null ip drops the query parameter from the URL.
     */
    @GET("api/area/location")
    suspend fun getLocationIP(@Query("ip") ip: String?):BaseResponse<IPLocation>

    /**
     * 保存地址
     * */
    @FormUrlEncoded
    @POST("api/area/address_save")
    suspend fun uploadLocation(
        @Field("country") country: String?,
        @Field("province") province: String?,
        @Field("city") city: String?
    ): BaseResponse<*>?


    /**
     * 根据渠道获取列表分类-三级联动首页
     */
    @GET("api/article/channel_list")
    suspend fun getChannelList(
        @Query("channel_id") channel_id: String?,
        @Query("start") start: String?,
        @Query("list_count") list_count: String?,
    ): BaseResponse<DataArticleList>



    /**
     * 获取通知栏配置项
     */
    @GET("api/account/config_item")
    suspend fun getConfigItem(@Query("push_timestamp") channel_id: Long?): BaseResponse<ConfigItemResponse>



    /**
     * 根据渠道获取列表分类
     */
    @GET("api/channel/list_by_category")
    suspend fun getInternalNewsList(@Query("category_id") categoryId: Int): BaseResponse<NeiCanArticleList>



    /**
     * 拉取金融帖文列表
     */
    @GET("api/article/search_financial")
    suspend fun searchFinancial(@Query("keyword") keyword: String, @Query("from") from: Long, @Query("size") size: Int): BaseResponse<NeiCanArticleList>


    /**
     * 上报财经编号实时阅读
     */
    @GET("api/channel/financial_read_log")
    suspend fun financialReadLog(@Query("article_id") articleId: Long, @Query("channel_id") channelId: String): BaseResponse<String>


    /**
     * The type argument is nullable, so a successful envelope can still carry null data and
     * callers must handle that case.
     */
    @GET("api/public_number/subject/detail")
    suspend fun getHebeiSpecialDetail(
        @Query("id") id: String?,
    ): BaseResponse<HebeiSpecialDetailResponse?>


    /**
     * Fetches an AppNlsTokenResponse without any parameters; the request identifies the client
     * only through whatever the shared client adds to it.
     */
    @GET("api/nls/token")
    suspend fun getToken(): BaseResponse<AppNlsTokenResponse>


    /**
     * Both the envelope and its payload type are nullable in this call and in the special-list
     * call after it.
     */
    @GET("api/subscription/public_number_list")
    suspend fun getHebeiMatrix(): BaseResponse<HebeiMatrixResponse>?

    @GET("api/public_number/subject/list")
    suspend fun getHebeiSpecialList(): BaseResponse<HebeiSpecialListResponse?>?


    /**
     * 河北云精选
     *
     * @return
     */
    @GET("api/public_number/article_list")
    suspend fun getHebeiRecommendList(@Query("start") start: Long?,@Query("size") size: Int =10): BaseResponse<SelectionResponse?>?



    /**
     * app公告 开机页获取配置项
     */
    @GET("api/app_start_page/list")
    suspend fun getAppStartList(): BaseResponse<AppStartList>?

    /**
     * 首页分类banner
     */
    @GET("api/hot_recommend/detail")
    suspend fun initHotRecommend(): BaseResponse<HeaderRightHotIcon?>


    /**
     * @Description: 传入URL进行检测是否处于白名单
     */
    @GET("api/white_list/url_check")
    suspend fun urlCheck(@Query("url") url:String?): BaseResponse<UrlCheckResponse?>
}
