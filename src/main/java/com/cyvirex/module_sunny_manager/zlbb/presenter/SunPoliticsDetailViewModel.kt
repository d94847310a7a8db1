/*
 * Loads and submits data for a detail screen. Each public call launches a coroutine in
 * viewModelScope, collects a flow from mRepo and passes non-null results to mView callbacks.
 * loadData chooses which detail request runs, while score submission and score tag loading are
 * separate calls.
 */
package com.cyvirex.module_sunny_manager.zlbb.presenter

import androidx.lifecycle.viewModelScope
import com.core.lib_common.network.repo.YGLZRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunPoliticsDetailView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SunPoliticsDetailViewModel(val mView: ISunPoliticsDetailView) :
    BaseRepoViewModel<YGLZRepo>() {

    /**
     * A type of 1 loads through getMessageDetail, and any other value goes through getMyMsgDetail;
     * both end in mView.setData.
     */
    fun loadData(mhId: String, msgId: String, type: Int) {
        if (type == 1) {
            getMessageList(mhId, msgId)
        } else {
            getMyMessageDetail(mhId, msgId)
        }
    }

    override fun getRepo(): YGLZRepo {
        return YGLZRepo()
    }

    /**
     * submitFinish is called only for a non-null emission, so a null result leaves the view
     * unchanged.
     */
    fun doScoreSubmit(mhId: String, selectId: Int) {
        viewModelScope.launch {
            mRepo.addUserScore(mhId, selectId).collect { data ->
                if (data != null) {
                    mView.submitFinish()
                }
            }
        }
    }

    fun getAllUserScoreNameList() {
        viewModelScope.launch {
            mRepo.getAllUserScoreNameList().collect { data ->
                if (data != null) {
                    mView.setScoreTag(data)
                }
            }
        }
    }

    fun getMessageList(mhId: String, msgId: String) {
        viewModelScope.launch {
            mRepo.getMessageDetail(mhId, msgId)
                .catch {
                    val msg = it.localizedMessage
                }.collect { data ->
                    if (data != null) {
                        mView.setData(data)
                    }
                }
        }
    }

    fun getMyMessageDetail(mhId: String, msgId: String) {
        viewModelScope.launch {
            // No catch is attached here, so a flow error propagates out of this coroutine.
            mRepo.getMyMsgDetail(mhId, msgId).collect () {
                it?.let { data -> mView.setData(data) }
            }
        }
    }
}
