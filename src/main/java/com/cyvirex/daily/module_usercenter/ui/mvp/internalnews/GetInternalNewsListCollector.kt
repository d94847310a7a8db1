/*
 * Handles the article-list flow: each emission sets the state view to COMPLETE and publishes a
 * non-null list to the news list LiveData.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.internalnews

import com.core.lib_common.bean.articlelist.NeiCanArticleList
import com.core.utils.StateLayoutEnum

import kotlinx.coroutines.flow.FlowCollector

class GetInternalNewsListCollector(private val model: InternalNewsViewModel) : FlowCollector<NeiCanArticleList?> {
    override suspend fun emit(value: NeiCanArticleList?) {
        model.stateViewLD.value = StateLayoutEnum.COMPLETE
        // A null emission still ends loading but leaves the previous list in place.
        value?.let { model.getNewsListLiveData().value = it }
    }

}
