/*
 * Loads example questions and speech-token data from repositories, and sends text questions to a
 * streaming endpoint. Both loaders collect a flow in viewModelScope, publish the result to a
 * LiveData, and set the shared stateViewLD to COMPLETE or ERROR. askQuestion builds a signed form
 * map and posts it through HttpUtils.postStream, so its replies reach the caller's listener rather
 * than LiveData. sunnyNews is plain state that callers set and read back.
 */
package com.cyvirex.daily.module_home.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.ai.AIQuestionBean
import com.core.lib_common.bean.ai.AppNlsTokenResponse
import com.core.lib_common.bean.sunny.SunnyNewsData
import com.core.lib_common.network.httpstream.EventBackListener
import com.core.lib_common.network.httpstream.HttpUtils
import com.core.lib_common.network.httpstream.URLUtil
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_home.repo.AIRepository
import com.cyvirex.daily.module_home.repo.MainRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import com.project.common.utils.StringUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.Date
import java.util.HashMap
import java.util.Locale

class AIViewModel : BaseRepoViewModel<AIRepository>(){
    private val mainRepo = MainRepo()
    private val tokenLiveData = MutableLiveData<AppNlsTokenResponse>()
    private val questionsLiveData = MutableLiveData<List<AIQuestionBean>>()
    private var sunnyNews: SunnyNewsData? = null

    fun getToken() : MutableLiveData<AppNlsTokenResponse>{
        return tokenLiveData
    }

    fun getQuestions() : MutableLiveData<List<AIQuestionBean>>{
        return questionsLiveData
    }

    fun loadExamples(param : List<String>){
        viewModelScope.launch {
            val repository = getMRepo()
            val search = repository.getExamples(param)
            // catch only handles failures from the upstream flow; an exception thrown inside the
            // collect block is not routed here.
            search.catch {
                stateViewLD.value = StateLayoutEnum.ERROR
            }.collect {
                stateViewLD.value = StateLayoutEnum.COMPLETE

                questionsLiveData.value = it
            }
        }
    }

    fun getMainRepo( ) : MainRepo {
        return mainRepo
    }

    /**
     * Creates a new AIRepository on every call instead of caching one.
     */
    override fun getRepo(): AIRepository {
        return AIRepository()
    }

    /**
     * Fetches the token response from MainRepo, not from the AIRepository used by loadExamples.
     */
    fun loadSearchAudioParam( ) {
        viewModelScope.launch {
            val mainRepo = getMainRepo()
            val search = mainRepo.getSearchAudioParam()
            search.catch {
                stateViewLD.value = StateLayoutEnum.ERROR
            }.collect {
                stateViewLD.value = StateLayoutEnum.COMPLETE
                tokenLiveData.value = it
            }
        }
    }

    fun getSunnyNews(): SunnyNewsData? {
        return sunnyNews
    }

    fun setSunnyNews(d : SunnyNewsData?){
        sunnyNews = d
    }


    fun askQuestion(question: String, lastId: String?, backListener: EventBackListener?) {
        val map: MutableMap<String, Any?> = HashMap()
        map["question"] = question
        // A null or empty lastId becomes an empty string, so talk_id is always sent as a string.
        val talkId  = if(TextUtils.isEmpty(lastId)) "" else lastId
        map["talk_id"] = talkId
        // Milliseconds are divided down to whole seconds, for example 1700000000123 becomes
        // 1700000000, and this value feeds the token.
        val dateline: Long = Date().getTime() / 1000
        //加密规则：token：md5(dateline + 签名密钥) 取小写
        val md5Root: String = StringUtils.toMD5(dateline.toString() + "SIGN_SECRET_KEY")
        val token: String = md5Root.lowercase(Locale.getDefault())
        map["dateline"] = dateline.toString() + ""
        map["token"] = token
        // userId is added only when an account is present, so guest requests omit that key.
        if (UserBiz.get().getAccount() != null) {
            val userId: String = UserBiz.get().getAccountID()
            map["userId"] = userId
        }
        HttpUtils.postStream(URLUtil.SERVER_ROBOT_HOST + "ask_by_text", map, backListener)
    }
}
