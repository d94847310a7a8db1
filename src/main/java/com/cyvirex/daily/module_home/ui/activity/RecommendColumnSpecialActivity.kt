/*
 * Shows a paged list of recommended columns, loaded with ColumnSpecialTask and filtered for
 * duplicates before display. requestColumnData loads the first page and passes it to fillData.
 * onLoadMore asks for the next page after the last item's sort_number, and onLoadMoreSuccess runs
 * handleData before appending the page. handleData drops columns without articles and filters out
 * those already in columnQueue, which is shared across pages and emptied on a clearing reload.
 */
package com.cyvirex.daily.module_home.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.common.util.ClickTrackerUtils
import com.core.lib_common.bean.articlelist.ColumnContentResponse
import com.core.lib_common.bean.bizcore.ColumnBean
import com.core.lib_common.bean.bizcore.UmengShareBean
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA
import com.core.lib_common.task.ColumnSpecialTask
import com.core.lib_common.ui.widget.LimitQueueBase
import com.core.lib_common.utils.UmengShareUtils
import com.core.network.callback.ApiCallback
import com.selrovel.core.load.LoadCallback
import com.selrovel.core.recycleView.LoadMoreListener

/**
 * 栏目精选
 *
 */
class RecommendColumnSpecialActivity : JContentRecommendColumnActivity() {
    //已加载栏目的去重队列
    private var columnQueue: LimitQueueBase<ColumnBean>? = null
    /**
     * Changes the response in place: columns with an empty articles list are removed, then
     * column_choice_list is replaced by the filtered list. A null or empty list returns early,
     * before the queue is created.
     */
    override fun handleData(data: ColumnContentResponse?) {
        if (data == null || data.column_choice_list == null || data.column_choice_list.isEmpty()) {
            return
        }
        // Removal goes through the iterator, since removing from the list while looping over it
        // would throw ConcurrentModificationException.
        val itr: MutableIterator<ColumnBean> = data.column_choice_list.iterator()
        while (itr.hasNext()) {
            if (itr.next().articles.isEmpty()) {
                itr.remove()
            }
        }
        //对已加过的数据做去重处理
        if (columnQueue == null) {
            // The queue is created before filterData runs, because filterData dereferences
            // columnQueue with !!.
            columnQueue = ColumnDedupQueue()
        }
        data.column_choice_list = filterData(data.column_choice_list)
    }

    /**
     * Paging cursor: after columns with sort numbers 30, 20 and 10, the next page is requested
     * with 10. It is 0 when the adapter is empty or its last item is not a ColumnBean.
     */
    protected fun getLastSortNumber(): Long {
        val adapter = mAdapter
        if (adapter != null && adapter.getDataSize() > 0) {
            val last: Any? = mAdapter.getData(mAdapter.getDataSize() - 1)
            if (last is ColumnBean) {
                return last.sort_number
            }
        }
        return 0
    }

    /**
     * 根据id做去重处理
     */
    fun filterData(list: List<ColumnBean>?): List<ColumnBean>? {
        // Two passes: only beans the queue lacks are kept, and then all kept beans are offered to
        // it. Two equal beans in one page are therefore both kept. Null or empty input gives a new
        // empty list, never null.
        val temp: MutableList<ColumnBean> = ArrayList()
        if (list == null || list.size == 0) {
            return temp
        }
        for (bean in list) {
            if (!columnQueue!!.hasElement(bean)) {
                //去重优先
                temp.add(bean)
            }
        }
        var i = 0
        val size: Int = temp.size
        while (i < size) {
            //对允许存入的数据加入缓存队列
            columnQueue!!.offer(temp[i])
            i++
        }
        return temp
    }

    override fun shareColumn() {
        // Ignores a repeated quick tap.
        if (ClickTrackerUtils.isDoubleClick()) {
            return
        }
        // The share image is read from the first adapter item. Sharing is skipped when there is
        // none, and the item must be a ColumnBean or the cast throws.
        if (mAdapter == null || mShareInfo == null || mAdapter.data.isNullOrEmpty()) {
            return
        }
        UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance()
                .setSingle(false)
                .setImgUri(
                    if (TextUtils.isEmpty((mAdapter.data[0] as ColumnBean).pic_url)) ""
                    else (mAdapter.data[0] as ColumnBean).pic_url
                )
                .setCardPageType("卡片详情页")
                .setTitle("晨光资讯精选栏目")
                .setTargetUrl(mShareInfo.url)
        ) { view: View?, share_media: CUSTOM_SHARE_MEDIA? ->
            if (share_media == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                // Only the copy-link choice is handled in this callback.
                UmengShareUtils.copyLink(mShareInfo.url)
            }
        }
    }

    override fun updateTitle(data: ColumnContentResponse?) {
        // The title is fixed, and the response is not read.
        tvTitle.setText("栏目精选")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onLoadMore(callback: LoadCallback<ColumnContentResponse?>?) {
        // The next page starts after the last loaded sort_number.
        ColumnSpecialTask(callback).exe(getLastSortNumber())
    }

    override fun requestColumnData(loadHolder: Boolean, clearData: Boolean) {
        // On success the refresh spinner stops. With clearData, the adapter data and the queue are
        // both emptied, so reloaded columns are not dropped as duplicates. Cancel and error stop
        // the spinner only when loadHolder is false. With loadHolder, a load view replaces the
        // recycler and the shortest time is 0; otherwise it is 1000.
        ColumnSpecialTask(object : ApiCallback<ColumnContentResponse?>() {
            override fun onSuccess(response: ColumnContentResponse?) {
                if (mRefreshHeader != null) {
                    mRefreshHeader!!.setRefreshing(false)
                }
                if (clearData && mAdapter.data != null) {
                    mAdapter.data.clear()
                }
                if (clearData) {
                    columnQueue?.clear()
                }
                fillData(response, true)
            }

            override fun onCancel() {
                if (!loadHolder) {
                    if (mRefreshHeader != null) {
                        mRefreshHeader!!.setRefreshing(false)
                    }
                }
            }

            override fun onError(errMsg: String?, errCode: Int) {
                if (!loadHolder) {
                    if (mRefreshHeader != null) {
                        mRefreshHeader!!.setRefreshing(false)
                    }
                }
            }
        })
                .setTag(this)
                .setShortestTime(if (loadHolder) 0L else 1000L)
                .bindLoadViewHolder(if (loadHolder) replaceLoad(recycler) else null)
                .exe()
    }

    /**
     * A null response or list is ignored; otherwise the page is filtered by handleData and then
     * appended.
     */
    override fun onLoadMoreSuccess(response: ColumnContentResponse?, callback: LoadMoreListener?) {
        if (response == null || response.column_choice_list == null) {
            return
        }
        handleData(response)
        mAdapter.addData(response.column_choice_list, true)
    }

    /**
     * The intent is not read.
     */
    override fun handleIntent(intent: Intent?) {}
}
