/*
 * Loads one page of a channel's articles through ChannelListTask and reports it to an
 * ISunNewsView. Each report also says whether the request was a load-more and which channel it was
 * for.
 */
package com.cyvirex.module_sunny_manager.zlbb.presenter

import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.task.articlelist.ChannelListTask
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.ISunNewsView
import com.selrovel.core.load.LoadCallback

class SunNewsViewModel(view: ISunNewsView) {
    val mView = view
    fun loadDataPage(channelID: String, num: Long?, size: Int?) {
        val task = ChannelListTask(
            object : LoadCallback<DataArticleList> {
                override fun onSuccess(result: DataArticleList) {
                    // The load-more flag is true only when a page cursor num was given, which
                    // happens for loadMore calls; loadData passes null, so it reports false.
                    mView.loadNewsBack(result, num != null, channelID)
                }
                override fun onError(msg: String?, code: Int) {
                    // A failure reports false with an empty list, even for a load-more request.
                    mView.loadNewsBack(DataArticleList(), false, channelID)
                }
                override fun onCancel() {
                    mView.loadNewsBack(DataArticleList(), false, channelID)
                }
            })
        task.exe(channelID, num, size)
    }

    fun loadData(channelID: String) {
        // First page: a null cursor and size 0 are passed to the task as they are.
        loadDataPage(channelID, null, 0)
    }

    fun loadMore(channelId: String, num: Long, size: Int) {
        loadDataPage(channelId, num, size)
    }
}
