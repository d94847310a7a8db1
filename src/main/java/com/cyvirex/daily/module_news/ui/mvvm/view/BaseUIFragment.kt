/*
 * Gives a fragment its view binding and view model, both built by reflection through
 * BindingReflex. onCreateView inflates the binding and keeps its root as container when the root
 * is a ViewGroup. onViewCreated initialises views and observers, then either requests data at once
 * or, when isLazyLoad is true, leaves the request to onResume. The isNeedLoad flag makes that
 * deferred request run once per created view.
 */
package com.cyvirex.daily.module_news.ui.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.core.utils.BindingReflex
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_news.ui.fragment.list.AbsAutoPlayVideoFragment
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseViewModel

abstract class BaseUIFragment<VB : ViewBinding, VM : BaseViewModel> : AbsAutoPlayVideoFragment(),MvvmView<VB> {
    /**
     * Assigned in onCreateView, so reading it or binding earlier throws.
     */
    open lateinit var mBinding: VB

    val binding: VB
        get() = mBinding

    @get:JvmName("getBindingContainer") @set:JvmName("setBindingContainer")
    protected var container:ViewGroup?= null

    open var isNeedLoad = false

    protected val viewModel by lazy(LazyThreadSafetyMode.NONE) { BindingReflex.reflexViewModel(javaClass, this) as VM }

    open val isLazyLoad: Boolean
        get() = false

    /**
     * Clearing the flag stops repeated resumes from reloading; the second onResume sees false and
     * skips.
     */
    private fun loadDataIfNeeded() {
        if (isNeedLoad) {
            initRequestData()
            isNeedLoad = false
        }
    }

    override fun initObserve() {
        // 状态显示
        viewModel.getStateViewLD().observe(viewLifecycleOwner, Observer<StateLayoutEnum> { state ->

            state?.let {
                onStateChanged(it)
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and ignores the container argument.
        mBinding = BindingReflex.reflexViewBinding(javaClass, layoutInflater) as VB
        if(mBinding.root is ViewGroup) {
            this.container = mBinding.root as ViewGroup
        }
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if(isLazyLoad){
            loadDataIfNeeded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set on every view creation but read only by loadDataIfNeeded, which onResume calls just
        // for lazy fragments.
        isNeedLoad = true

        mBinding.initView()
        initObserve()

        if (!isLazyLoad){
            initRequestData()
        }
    }

    open fun onStateChanged(state: StateLayoutEnum) {

    }
}
