/*
 * Declares the Retrofit endpoints the app calls as suspend functions, so each call must run in a
 * coroutine and either returns the decoded body or throws. Nearly all are POST calls that take a
 * caller-built RequestBody and return a BaseResponse envelope, often with a nullable payload, so
 * callers unwrap the envelope and handle missing data. Two multipart calls each upload a single
 * image or video part. The last method is a GET place search that returns its own response type
 * with no envelope. Relative paths resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
package com.core.lib_common.network

import com.core.base.bean.BaseData
import com.core.lib_common.bean.AmapSearchResp
import com.core.lib_common.bean.yglz.CollectionData
import com.core.lib_common.bean.yglz.Comment
import com.cyvirex.module_sunny_manager.zlbb.bean.SunCityBean
import com.core.lib_common.bean.yglz.YGLZCityData
import com.core.lib_common.bean.yglz.YGLZLoginData
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.core.lib_common.bean.yglz.YGLZMsgDetailData
import com.core.lib_common.bean.yglz.YGLZMsgTypeData
import com.core.lib_common.bean.yglz.YGLZTokenData
import com.core.lib_common.bean.yglz.YGLZUploadImgResp
import com.core.lib_common.bean.yglz.YGLZUploadVideoResp
import com.core.lib_common.bean.yglz.YglzData
import com.core.lib_common.bean.yglz.YglzReplyStarBean
import com.core.lib_common.network.retrofit.dto.BaseResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface YGLZApi {
    /**
     * Sends no body, so any credentials this call relies on must come from headers or interceptors
     * set up outside this interface.
     */
    @POST("api/system/homePage/ZLgetToken")
    suspend fun getToken(): BaseResponse<YGLZTokenData>

    @POST("api/system/homePage/getTopNavStatistics")
    suspend fun getTopNavStatistics(): BaseResponse<List<YglzData>?>

    @POST("api/system/homePage/getHotTopicStatistics")
    suspend fun getHotTopicStatistics(): BaseResponse<List<YglzData>?>

    @POST("api/system/homePage/getRegionalActiveStatistics")
    suspend fun getRegionalActiveStatistics(): BaseResponse<List<YglzData>?>

    /**
     * The JSON field names and content type are fixed wherever the caller builds the RequestBody,
     * not here.
     */
    @POST("api/system/sms/sendSMS")
    suspend fun sendSMS(@Body body: RequestBody): BaseResponse<BaseData?>

    @POST("api/system/homePage/ZlTokenByAccount")
    suspend fun Login(@Body body: RequestBody): BaseResponse<YGLZLoginData>

    @POST("api/system/region/getAllCityList")
    suspend fun getAllCity(): BaseResponse<List<YGLZCityData>?>

    @POST("api/system/acceptStatic/getAllMessageCollect")
    suspend fun getAllMessageCollect(@Body body: RequestBody): BaseResponse<SunCityBean?>

    @POST("api/system/acceptStatic/getDataCollect")
    suspend fun getDataCollect(): BaseResponse<CollectionData?>

    @POST("api/system/region/getCountyListByCity")
    suspend fun getAllDistricts(@Body body: RequestBody): BaseResponse<List<YGLZCityData>?>

    @POST("api/system/dictionary/getMessageTypeList")
    suspend fun getMessageType(): BaseResponse<List<YGLZMsgTypeData>?>

    @POST("api/system/cptMessage/getAllMessageList")
    suspend fun getAllMessageList(@Body body: RequestBody): BaseResponse<List<YGLZMsgData>?>

    @POST("api/system/cptMessage/getVideoMessageList")
    suspend fun getVideoMessageList(@Body body: RequestBody): BaseResponse<List<YGLZMsgData>?>

    @POST("api/system/cptMessage/getMyMessageList")
    suspend fun getMyMsgList(@Body body: RequestBody): BaseResponse<List<YGLZMsgData>?>

    @POST("api/system/cptMessage/getMessageDetail")
    suspend fun getMessageDetail(@Body body: RequestBody): BaseResponse<YGLZMsgDetailData?>

    @POST("api/system/cptMessage/getMyMessageDetail")
    suspend fun getMyMessageDetail(@Body body: RequestBody): BaseResponse<YGLZMsgDetailData?>

    @POST("api/system/homePage/getNewestMessageList")
    suspend fun getNewestMsgList(@Body body: RequestBody): BaseResponse<List<YGLZMsgData>?>

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root, so any path
     * segment in the base URL is dropped for this call alone.
     */
    @POST("/api/system/cptScoreTag/getAllUserScoreNameList")
    suspend fun getAllUserScoreNameList(@Body body: RequestBody): BaseResponse<List<YglzReplyStarBean>?>

    /**
     * The payload is typed Any, so callers can read only the envelope fields from the result.
     */
    @POST("api/system/cptMessage/publishMessageComment")
    suspend fun publishComment(@Body body: RequestBody): BaseResponse<Any>

    @POST("api/system/cptMessage/getAllCommentList")
    suspend fun getAllComment(@Body body: RequestBody): BaseResponse<List<Comment>?>

    @POST("api/system/cptScoreTag/addUserScore")
    suspend fun addUserScore(@Body body: RequestBody): BaseResponse<Any>

    @Multipart
    @POST("api/system/appWechat/publishPicture")
    suspend fun uploadImg(@Part img: MultipartBody.Part): BaseResponse<YGLZUploadImgResp>

    @Multipart
    @POST("api/system/appWechat/publishVideo")
    suspend fun uploadVideo(@Part video: MultipartBody.Part): BaseResponse<YGLZUploadVideoResp>

    @POST("api/system/appWechat/wechatPublishMessage")
    suspend fun leaveMsg(@Body body: RequestBody): BaseResponse<Any>

    /**
     * This call returns the raw search response instead of BaseResponse, so envelope checks used
     * elsewhere do not apply. Retrofit drops any query parameter whose value is null. Calling with
     * only keywords and page therefore sends no city or key, while page is an Int and is always
     * sent.
     */
    @GET("place/text")
    suspend fun locationSearch(
        @Query("keywords") keywords: String?,
        @Query("page") page: Int,
        @Query("city") city: String? = null,
        @Query("key") key: String? = null
    ): AmapSearchResp
}
