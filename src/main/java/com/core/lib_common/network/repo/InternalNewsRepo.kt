/*
 * Provides three internal-news requests (list by category, detail read logging, keyword search),
 * each building an Api call from retrofitManager and handing it to dealDataFlow from
 * BaseDataRepository, which returns a Flow of a nullable result.
 */
package com.core.lib_common.network.repo

import com.core.lib_common.bean.articlelist.NeiCanArticleList
import com.core.lib_common.network.Api
import com.core.lib_common.network.retrofit.BaseDataRepository
import kotlinx.coroutines.flow.Flow

class InternalNewsRepo : BaseDataRepository() {

    /**
     * 获取内参新闻列表
     * @param category 内参类别
     */
    suspend fun getInternalNewsList(category: Int): Flow<NeiCanArticleList?> {
        return dealDataFlow {
            // The Api service is requested from retrofitManager inside the block given to
            // dealDataFlow rather than kept in a field.
            retrofitManager.create<Api>().getInternalNewsList(category)
        }
    }

    /**
     * 内参详情阅读数
     */
    suspend fun financialReadLog(articleId: Long, channelId: String): Flow<String?> {
        return dealDataFlow {
            retrofitManager.create<Api>().financialReadLog(articleId, channelId)
        }
    }

    /**
     * 搜索内参新闻
     */
    suspend fun searchInternalNews(keyword: String, from: Long, size: Int): Flow<NeiCanArticleList?> {
        return dealDataFlow {
            // The search endpoint returns the same NeiCanArticleList type as getInternalNewsList,
            // and keyword, from and size are passed through unchanged.
            retrofitManager.create<Api>().searchFinancial(keyword, from, size)
        }
    }
}
