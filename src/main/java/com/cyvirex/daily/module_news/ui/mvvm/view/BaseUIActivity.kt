/*
 * Gives an activity its view binding and view model, both built by reflection on the concrete
 * subclass through BindingReflex and created lazily on first use. onCreate hands off to
 * proceedCreate unless onInterceptCreate returns true. proceedCreate then sets the content view,
 * applies the status bar, initialises views, network listening and observers, and requests data,
 * in that order. Receivers added through registerExternalReceiver are stored in receiverList and
 * unregistered in onDestroy.
 */
package com.cyvirex.daily.module_news.ui.mvvm.view

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.core.utils.BindingReflex
import com.core.utils.StateLayoutEnum
import com.core.utils.network.AutoRegisterNetListener
import com.core.utils.network.NetworkStateChangeListener
import com.core.utils.network.NetworkTypeEnum
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseViewModel
import com.selrovel.core.utils.Logger

abstract class BaseUIActivity<VB : ViewBinding, VM : BaseViewModel> : BaseFrameStatusActivity(),
    MvvmView<VB>, NetworkStateChangeListener {

    /**
     * Created on first access without synchronisation, which is normally the setContentView call
     * in proceedCreate on the main thread.
     */
    protected val mBinding by lazy(LazyThreadSafetyMode.NONE) { BindingReflex.reflexViewBinding(javaClass, layoutInflater) as VB }

    /**
     * First touched in initObserve, so the view model is only resolved if proceedCreate runs.
     */
    protected val mViewModel by lazy(LazyThreadSafetyMode.NONE) { BindingReflex.reflexViewModel(javaClass, this) as VM }

    /**
     * Stays null until the first registerExternalReceiver call, then holds every receiver
     * registered so far.
     */
    protected var receiverList: MutableList<BroadcastReceiver>? = null

    override fun initObserve() {
        // 状态显示
        mViewModel.getStateViewLD().observe(this, Observer { state ->

            state?.apply {
                // Null states are skipped. Non-null ones reach setDataState, which does nothing
                // unless a subclass overrides it.
                setDataState(state)
            }
        })

    }

    open fun setStatusBar() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On true, nothing in proceedCreate runs, so no binding, view model, observers or network
        // listener are created.
        if (onInterceptCreate()) {
            return
        }
        proceedCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterExternalReceiver()
    }

    protected open fun onInterceptCreate(): Boolean {
        // 返回true时跳过proceedCreate
        return false
    }

    open fun proceedCreate() {
        // The root must be attached before initView so that subclasses work on views already in
        // the window.
        setContentView(mBinding.root)
        setStatusBar()

        mBinding.initView()
        initNetworkListener()
        initObserve()
        initRequestData()
    }

    open fun setDataState(state: StateLayoutEnum) {

    }

    /**
     * All actions share one filter, so passing "A" and "B" registers one receiver that matches
     * either action, delivered only through the in-process LocalBroadcastManager.
     */
    open fun registerExternalReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        val intentFilter = IntentFilter()
        for (action in actions) {
            intentFilter.addAction(action)
        }
        if (receiverList == null) {
            receiverList = ArrayList()
        }
        receiverList?.add(receiver)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter)
    }

    /**
     * Receivers are unregistered but left in receiverList.
     */
    open fun unregisterExternalReceiver() {
        if (receiverList != null) {
            for (receiver in receiverList!!) {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
            }
        }
    }

    private fun initNetworkListener() {
        // The lifecycle-bound listener reports back through networkConnectChange and
        // networkTypeChange on this activity.
        lifecycle.addObserver(AutoRegisterNetListener(this))
    }

    override fun networkConnectChange(isConnected: Boolean) {
        Logger.i("core", if (isConnected) "网络已连接" else "网络已断开")
    }

    override fun networkTypeChange(type: NetworkTypeEnum) {

    }
}
