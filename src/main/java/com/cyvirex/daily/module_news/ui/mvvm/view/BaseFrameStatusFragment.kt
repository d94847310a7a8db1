/*
 * Adds an optional view-status helper and load-retry holders to a base fragment. A subclass
 * supplies the helper by overriding createStatusHelper. onViewCreated builds the helper and hands
 * it the saved bundle, and onSaveInstanceState writes its state before the superclass saves. The
 * replaceLoad overloads wrap a chosen view, by default the fragment's root view, in a
 * LoadViewHolder together with container, and return null when there is no view.
 */
package com.cyvirex.daily.module_news.ui.mvvm.view

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.utils.status.ViewStatusHelper
import com.selrovel.core.base.BaseFragment

open class BaseFrameStatusFragment : BaseFragment() {

    private var statusHelper: ViewStatusHelper? = null

    override fun onSaveInstanceState(outState: Bundle) {
        statusHelper?.apply {
            onSaveInstanceState(outState)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is rebuilt on every view creation, so it stays null until onViewCreated has
        // run. Before that, onSaveInstanceState skips it.
        statusHelper = createStatusHelper()
        statusHelper?.onRestoreInstanceStatus(savedInstanceState)
    }

    /**
     * 若要使用,务必需要重写该方法
     */
    protected open fun createStatusHelper(): ViewStatusHelper? {
        // With the default null, both saving and restoring of status do nothing.
        return null
    }

    /**
     * 整个页面加载重试
     */
    fun replaceLoad(): LoadViewHolder? {
        return replaceLoad(view)
    }

    /**
     * 加载重试,替换指定页面
     */
    fun replaceLoad(pageView: View?): LoadViewHolder? {
        return if (pageView != null) LoadViewHolder(pageView,container) else null
    }

    /**
     * 加载重试,并设置加载类型
     */
    fun replaceLoad(pageView: View?, type: LoadViewHolder.LOADING_TYPE?): LoadViewHolder? {
        val holder = if (pageView != null) LoadViewHolder(pageView,container) else null
        holder?.setLoadingType(type)
        return holder
    }

    /**
     * 加载重试,自定义id,替换页面
     */
    fun replaceLoad(@IdRes id: Int): LoadViewHolder? {
        // A null lookup result passes through to a null holder rather than an exception.
        val pageView: View? = findViewById(id)
        return replaceLoad(pageView)
    }

    open fun notifyRefresh() {

    }
}
