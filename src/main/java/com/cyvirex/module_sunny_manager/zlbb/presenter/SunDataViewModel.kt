/*
 * Loads four kinds of statistics from a YGLZRepo and passes each result to the matching
 * ISunDataView callback. Every method launches its own coroutine in viewModelScope, which ends
 * when the ViewModel is cleared.
 */
package com.cyvirex.module_sunny_manager.zlbb.presenter

import androidx.lifecycle.viewModelScope
import com.core.lib_common.network.repo.YGLZRepo
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseRepoViewModel
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunDataView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SunDataViewModel(view: ISunDataView) : BaseRepoViewModel<YGLZRepo>() {
    val mView: ISunDataView = view

    /**
     * Builds a new YGLZRepo on every call.
     */
    override fun getRepo(): YGLZRepo {
        return YGLZRepo()
    }
    /**
     * 获取汇总统计信息
     */
     fun getDataCollect() {
        viewModelScope.launch {
            // The empty catch absorbs an upstream error, so the coroutine ends quietly and the
            // view gets no callback.
            mRepo.getDataCollect().catch {
            }.collect {
                // Runs once per value the flow emits.
                mView.getDataCollectBack(it)
            }
        }
    }

    /**
     * 获取热点话题统计
     */
     fun getHotTopicStatistics() {
        viewModelScope.launch {
            mRepo.getHotTopicStatistics().catch {
            }.collect {
                // Same flow pattern as the summary request.
                mView.getHotTopicStatisticsBack(it)
            }
        }
    }

    /**
     * 获取地区活跃统计
     */
     fun getRegionalActiveStatistics() {
        viewModelScope.launch {
            mRepo.getRegionalActiveStatistics().catch {
            }.collect {
                mView.getRegionalActiveStatisticsBack(it)
            }
        }
    }

    /**
     * 获取顶部导航统计
     */
     fun getTopNavStatistics() {
        viewModelScope.launch {
            mRepo.getTopNavStatistics().catch {
            }.collect {
                // Same flow pattern again.
                mView.getTopNavStatisticsBack(it)
            }
        }
    }

}
