/*
 * Builds a dedicated OkHttp client and Retrofit instance for the YGLZ_BASE host and exposes one
 * suspend wrapper per YGLZApi endpoint. Most wrappers copy their arguments into an org.json
 * JSONObject, send it as an application/json body, and hand a lambda that performs the call to the
 * inherited dealDataFlow, which returns a Flow. The two upload wrappers send a multipart file part
 * instead. The init block must finish before any wrapper runs, since each one obtains a fresh
 * service proxy from the shared retrofit field through create.
 */
package com.core.lib_common.network.repo

import android.text.TextUtils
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
import com.core.lib_common.network.YGLZApi
import com.core.lib_common.network.retrofit.BaseDataRepository
import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.lib_common.network.retrofit.interceptor.RequestOfflineInterceptor
import com.core.lib_common.network.retrofit.interceptor.ResponseInterceptor
import com.core.lib_common.network.retrofit.interceptor.YGLZRequestInterceptor
import com.core.lib_common.network.retrofit.interceptor.provideCache
import com.core.lib_common.network.retrofit.json.FastJsonConverterFactory

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * YGLZ 接口仓库，使用独立配置的 OkHttpClient 与 Retrofit
 */
class YGLZRepo : BaseDataRepository() {
    /**
     * Base URL handed to Retrofit.Builder in init; the endpoint paths declared in YGLZApi resolve
     * against it.
     */
    companion object {
        const val YGLZ_BASE = "https://api.portal.example"
    }

    /**
     * Assigned once in init; configured with okHttpClient, an RxJava2 call adapter and a FastJson
     * converter.
     */
    var retrofit: Retrofit

    var okHttpClient: OkHttpClient

    init {
        val okHttpClientBuilder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they are added. Each one sees the
        // request as left by those added before it, and the response after those added later have
        // handled it.
        okHttpClientBuilder.apply {
            //拦截器
            addInterceptor(RetrofitManager.logger)
            addInterceptor(YGLZRequestInterceptor())
            addInterceptor(ResponseInterceptor())
            addInterceptor(RequestOfflineInterceptor(RetrofitManager.networkConnectivity))
            cache(provideCache())
            // 10 * 60 * 1000 = 600,000 ms, so connect, read and write each allow ten minutes.
            connectTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
            readTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
            writeTimeout(10 * 60 * 1000L, TimeUnit.MILLISECONDS)
            // With retryOnConnectionFailure(false), a failed connection surfaces to the caller
            // instead of being retried silently by OkHttp.
            retryOnConnectionFailure(false)
        }
        okHttpClient = okHttpClientBuilder.build()
        retrofit = Retrofit.Builder()
            .baseUrl(YGLZ_BASE)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(FastJsonConverterFactory.create())
            .build()
    }

    /**
     * Reified overload so callers can write create<YGLZApi>(); it forwards the Class object to the
     * overload below.
     */
    inline fun <reified T> create(): T = create(T::class.java)

    /**
     * Called anew by every wrapper rather than storing a single YGLZApi instance.
     */
    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    suspend fun doLogin(accountId: String?, sessionId: String?): Flow<YGLZLoginData> {
        // With Android's org.json, put with a null value removes the key, so a null accountId or
        // sessionId is left out of the body rather than sent as null.
        val params = JSONObject()
        params.put("accountId", accountId)
        params.put("sessionId", sessionId)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        // The body is built eagerly here; the lambda given to dealDataFlow only performs the
        // network call.
        return dealDataFlow { create<YGLZApi>().Login(body) }
    }

    suspend fun getAllCity(): Flow<List<YGLZCityData>> = dealDataFlow {
        create<YGLZApi>().getAllCity()
    }

    suspend fun getAllDistricts(cityCode: String): Flow<List<YGLZCityData>> {
        val params = JSONObject()
        params.put("cityCode", cityCode)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getAllDistricts(body) }
    }

    suspend fun getAllMessageCollect(cityCode: String): Flow<SunCityBean> {
        val params = JSONObject()
        params.put("cityCode", cityCode)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getAllMessageCollect(body) }
    }

    suspend fun getAllUserScoreNameList(): Flow<List<YglzReplyStarBean>> {
        val params = JSONObject()
        // An empty JSONObject serialises to {}, so this request still carries a JSON body.
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getAllUserScoreNameList(body) }
    }

    suspend fun getAllMessageList(
        pageNum: Int = 1,
        pageSize: Int = 10,
        msgType: Int? = null,
        keywords: String?,
        cityCode: String?,
        countyCode: String?
    ): Flow<List<YGLZMsgData>> {
        val params = JSONObject()
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        // msgType is added only when non-null. keywords, cityCode and countyCode are added only
        // when non-null and non-empty, so "" counts as absent. For example, keywords = "" and
        // cityCode = "3301" give a body with pageNum 1, pageSize 10 and cityCode only.
        msgType?.let {
            params.put("msgType", msgType)
        }
        if (!keywords.isNullOrEmpty()) {
            params.put("keywords", keywords)
        }
        cityCode?.let {
            if (cityCode.isNotEmpty()) {
                params.put("cityCode", cityCode)
            }
        }
        countyCode?.let {
            if (countyCode.isNotEmpty()) {
                params.put("countyCode", countyCode)
            }
        }
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getAllMessageList(body) }
    }

    suspend fun getDataCollect(): Flow<CollectionData> = dealDataFlow {
        create<YGLZApi>().getDataCollect()
    }

    suspend fun getHotTopicStatistics(): Flow<List<YglzData>> = dealDataFlow {
        create<YGLZApi>().getHotTopicStatistics()
    }

    suspend fun getNewestMsgList(
        pageNum: Int = 1,
        pageSize: Int = 10
    ): Flow<List<YGLZMsgData>> {
        val params = JSONObject()
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getNewestMsgList(body) }
    }

    suspend fun getRegionalActiveStatistics(): Flow<List<YglzData>> = dealDataFlow {
        create<YGLZApi>().getRegionalActiveStatistics()
    }

    suspend fun getTopNavStatistics(): Flow<List<YglzData>> = dealDataFlow {
        create<YGLZApi>().getTopNavStatistics()
    }

    suspend fun publishComment(mhId: String, msgId: String, comment: String): Flow<Any> {
        val params = JSONObject()
        params.put("mhId", mhId)
        params.put("msgId", msgId)
        params.put("comment", comment)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().publishComment(body) }
    }

    suspend fun getAllComment(
        pageNum: Int,
        pageSize: Int = 5,
        msgId: String
    ): Flow<List<Comment>> {
        // pageSize defaults to 5 but sits before the required msgId, so a caller relying on the
        // default must pass msgId by name.
        val params = JSONObject()
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        params.put("msgId", msgId)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getAllComment(body) }
    }

    suspend fun addUserScore(mhid: String?, stid: Int): Flow<Any> {
        val params = JSONObject()
        // A null mhid drops the key from the body; stid is always sent as a number.
        params.put("mhid", mhid)
        params.put("stid", stid)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().addUserScore(body) }
    }

    suspend fun uploadImage(path: String): Flow<YGLZUploadImgResp> {
        val file = File(path)
        // The File is not opened here; OkHttp reads it when the body is written, so a bad path
        // fails during the request. toMediaTypeOrNull yields null if the string cannot be parsed.
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The form field name is "image", while uploadVideo uses "Video"; each name is sent
        // exactly as written.
        val body = MultipartBody.Part.createFormData("image", file.name, requestBody)
        return dealDataFlow { create<YGLZApi>().uploadImg(body) }
    }

    suspend fun uploadVideo(path: String): Flow<YGLZUploadVideoResp> {
        val file = File(path)
        val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        val body = MultipartBody.Part.createFormData("Video", file.name, requestBody)
        return dealDataFlow { create<YGLZApi>().uploadVideo(body) }
    }

    suspend fun leaveMsg(
        msgType: Int,
        msgTitle: String,
        msgContent: String,
        isOpen: Boolean,
        phoneIsOpen: Boolean,
        cityCode: String,
        countyCode: String,
        place: String,
        fileIdStr: String?
    ): Flow<Any> {
        val params = JSONObject()
        params.put("msgType", msgType)
        params.put("msgTitle", msgTitle)
        params.put("msgContent", msgContent)
        // isOpen and phoneIsOpen go out as JSON true/false.
        params.put("isOpen", isOpen)
        params.put("phoneIsOpen", phoneIsOpen)
        params.put("cityCode", cityCode)
        params.put("countyCode", countyCode)
        params.put("place", place)
        // fileIdStr is the only optional field here: it is added when non-null and non-empty, and
        // every other field is always sent.
        if (fileIdStr?.isNotEmpty() == true) params.put("fileIdStr", fileIdStr)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().leaveMsg(body) }
    }

    suspend fun getToken(): Flow<YGLZTokenData> = dealDataFlow {
        create<YGLZApi>().getToken()
    }

    /**
     * Defaults to a page size of 5, unlike getNewestMsgList and getAllMessageList, which default
     * to 10.
     */
    suspend fun getMyMsgList(pageNum: Int = 1, pageSize: Int = 5): Flow<List<YGLZMsgData>> {
        val params = JSONObject()
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getMyMsgList(body) }
    }

    suspend fun getMyMsgDetail(mhIds: String?, msgId: String?): Flow<YGLZMsgDetailData> {
        val params = JSONObject()
        // TextUtils.isEmpty is true for null or "", so either id may be omitted. With both
        // missing, the body is {}.
        if (!TextUtils.isEmpty(mhIds)) {
            params.put("mhIds", mhIds)
        }
        if (!TextUtils.isEmpty(msgId)) {
            params.put("msgId", msgId)
        }
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getMyMessageDetail(body) }
    }

    suspend fun getMessageType(): Flow<List<YGLZMsgTypeData>> = dealDataFlow {
        create<YGLZApi>().getMessageType()
    }

    suspend fun getMessageList(
        pageNum: Int,
        pageSize: Int,
        keywords: String
    ): Flow<List<YGLZMsgData>> {
        val params = JSONObject()
        params.put("keywords", keywords)
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        // Every request through this wrapper sends the fixed type value 4 to getVideoMessageList;
        // callers cannot change it.
        params.put("type", 4)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getVideoMessageList(body) }
    }

    suspend fun getMessageDetail(mhIds: String, msgId: String): Flow<YGLZMsgDetailData> {
        // Unlike getMyMsgDetail, both ids are non-null parameters and are always put, even when
        // empty.
        val params = JSONObject()
        params.put("mhIds", mhIds)
        params.put("msgId", msgId)
        val body =
            params.toString().toRequestBody("application/json".toMediaType())
        return dealDataFlow { create<YGLZApi>().getMessageDetail(body) }
    }
}
