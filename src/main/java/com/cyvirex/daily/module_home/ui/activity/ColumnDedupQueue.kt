/*
 * Keeps at most 60 ColumnBean items and treats two items as the same when their ids match; on a
 * miss, hasElement also appends the item to the queue.
 */
package com.cyvirex.daily.module_home.ui.activity

import com.core.lib_common.bean.bizcore.ColumnBean
import com.core.lib_common.ui.widget.LimitQueueBase

/**
 * 按栏目id去重的限长队列（容量60）
 *
 */
class ColumnDedupQueue : LimitQueueBase<ColumnBean>(60) {
    // 查询是否有此元素，没有则加入队列
    override fun hasElement(t: ColumnBean): Boolean {
        var i = 0
        val size: Int = queue.size
        while (i < size) {
            if ((queue[i] as ColumnBean).id == t.id) {
                return true
            }
            i++
        }
        queue.add(t)
        return false
    }
}
