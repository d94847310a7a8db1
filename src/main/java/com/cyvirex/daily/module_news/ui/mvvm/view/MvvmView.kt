package com.cyvirex.daily.module_news.ui.mvvm.view

import androidx.viewbinding.ViewBinding

/**
 * desc   : 表示现在view的最基础功能
 */
interface MvvmView<T : ViewBinding> {

    /**
     * 在这里注册状态改变监听
     */
    fun initObserve()

    /**
     * 进行数据的加载
     */
    fun initRequestData()

    /**
     * 使用viewBinding初始化视图
     */
    fun T.initView()
}
