/*
 * Fetches one channel's article list from a repository flow and passes the outcome to a callback.
 * Collection runs in viewModelScope, so it is cancelled when the view model is cleared; any
 * upstream exception ends the flow with one onError call.
 */
package com.cyvirex.daily.module_home.viewmodel

import androidx.lifecycle.viewModelScope
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.network.compatible.APIExpandCallBack
import com.core.lib_common.network.repo.StaticJsonRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewsViewModel : BaseRepoViewModel<StaticJsonRepo>() {
    override fun getRepo(): StaticJsonRepo {
        return StaticJsonRepo()
    }

    /**
     * Returns at once; the callback fires later from the launched coroutine.
     */
    fun reqData(mChannelId: String, callback: APIExpandCallBack<DataArticleList>) {
        viewModelScope.launch {
            mRepo.dataList(mChannelId)
                .catch {
                    // Any failure is reported to the caller as a server error
                    callback.onError("", HttpURLConnection.HTTP_INTERNAL_ERROR)
                }.collect(object : FlowCollector<DataArticleList> {
                    // Runs once for each emitted list, so a flow emitting twice calls onSuccess
                    // twice.
                    override suspend fun emit(value: DataArticleList) {
                        callback.onSuccess(value)
                    }
                })
        }
    }

}
