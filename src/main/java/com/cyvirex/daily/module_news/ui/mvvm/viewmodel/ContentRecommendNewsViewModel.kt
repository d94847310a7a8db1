/*
 * Loads one draft detail by id with DraftDetailTask. It publishes the page state through the
 * inherited stateViewLD and the wrapped article through articleData. id has to be set before
 * loadData is called. loadData marks LOADING, then COMPLETE or ERROR from the callback.
 */
package com.cyvirex.daily.module_news.ui.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.core.lib_common.bean.detail.DraftDetailBean
import com.core.lib_common.bean.player.ArticleWrapperBean
import com.core.lib_common.task.detail.DraftDetailTask
import com.core.utils.StateLayoutEnum
import com.selrovel.core.load.LoadCallback

/**
 * The article whose recommend widget the recommend-news page shows, loaded by [id]: [articleData]
 * gets it, or null when the load failed.
 */
class ContentRecommendNewsViewModel : BaseViewModel() {

    var id: String = ""

    val articleData = MutableLiveData<ArticleWrapperBean?>()

    fun loadData() {
        stateViewLD.value = StateLayoutEnum.LOADING
        DraftDetailTask(object : LoadCallback<DraftDetailBean> {
            override fun onSuccess(data: DraftDetailBean?) {
                stateViewLD.value = StateLayoutEnum.COMPLETE
                // A success with no detail or no article still marks COMPLETE but posts null, as
                // an error does, so articleData alone cannot tell the two apart.
                articleData.value = data?.article?.let { ArticleWrapperBean().apply { article = it } }
            }

            override fun onError(errMsg: String?, errCode: Int) {
                stateViewLD.value = StateLayoutEnum.ERROR
                articleData.value = null
            }

            override fun onCancel() {}
        }).setTag(this).exe(id)
    }
}
