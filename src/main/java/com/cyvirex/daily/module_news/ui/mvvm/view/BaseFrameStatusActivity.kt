package com.cyvirex.daily.module_news.ui.mvvm.view

import android.os.Bundle
import com.core.lib_common.ui.activity.DailyActivity
import com.core.utils.status.ViewStatusHelper

/**
 * The activity side of [BaseFrameStatusFragment]: a page that keeps its views' state through a
 * [ViewStatusHelper] of its own making, and lays load/retry views over its parts (from [DailyActivity]).
 */
open class BaseFrameStatusActivity : DailyActivity() {

    private var statusHelper: ViewStatusHelper? = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        statusHelper = createStatusHelper()
        statusHelper?.onRestoreInstanceStatus(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        statusHelper?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * 若要使用,务必需要重写该方法
     */
    protected open fun createStatusHelper(): ViewStatusHelper? {
        return null
    }
}
