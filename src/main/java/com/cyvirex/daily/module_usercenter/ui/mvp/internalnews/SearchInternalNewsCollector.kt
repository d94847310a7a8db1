/*
 * Handles the search flow: each emission sets the state view to COMPLETE and posts a non-null
 * result to the search result LiveData. A null result keeps the previous one.
 */
package com.cyvirex.daily.module_usercenter.ui.mvp.internalnews

import com.core.lib_common.bean.articlelist.NeiCanArticleList
import com.core.utils.StateLayoutEnum

import kotlinx.coroutines.flow.FlowCollector

class SearchInternalNewsCollector(private val model: InternalNewsViewModel) : FlowCollector<NeiCanArticleList?> {
    override suspend fun emit(value: NeiCanArticleList?) {
        model.stateViewLD.value = StateLayoutEnum.COMPLETE
        value?.let { model.getSearchResultLiveData().value = it }
    }

}
