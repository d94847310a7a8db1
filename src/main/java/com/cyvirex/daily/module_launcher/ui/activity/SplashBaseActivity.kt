/*
 * Gives splash screens a fullscreen, transparent status bar, a view binding built by reflection
 * and a fixed creation order. onCreate first lets the subclass intercept. If it does not,
 * proceedCreate sets the content view and then runs setStatusBar, initView, initObserve and
 * initRequestData in that order. Each instance is added to ActivityStackManager on create and
 * removed on destroy.
 */
package com.cyvirex.daily.module_launcher.ui.activity

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.aliya.compat.StatusBarCompat
import com.core.utils.BindingReflex
import com.core.utils.StateLayoutEnum
import com.core.utils.autosize.AutoSizeCompat
import com.selrovel.core.utils.ActivityStackManager

//建议使用NAVGATION ，这里遵循协议即可。
//如非必要，也可自行在各自的Activity中独立实现。
abstract class SplashBaseActivity<VB : ViewBinding> : FragmentActivity() {

    /**
     * Inflated lazily on first access without locking, so it must only be read on the main thread;
     * proceedCreate normally touches it first.
     */
    private val bindingLazy: Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
        BindingReflex.reflexViewBinding(javaClass, layoutInflater)
    }

    protected val mBinding: VB
        get() = bindingLazy.value

    override fun getResources(): Resources {
        // Density is converted only when called on the main thread, then the same resources are
        // returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //修复状态栏颜色
        StatusBarCompat.setStatusBarStyle(this, 1, false)
        // Layout flags are set before super.onCreate so content draws under the transparent status
        // bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        if (!onInterceptCreate()) {
            proceedCreate()
        }
        // The activity is registered even when the subclass finished itself during interception.
        ActivityStackManager.getInstance().addActivity(this)
    }

    override fun onDestroy() {
        ActivityStackManager.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /**
     * Subclasses return true when they call proceedCreate themselves, defer it or finish instead.
     */
    protected open fun onInterceptCreate(): Boolean {
        return false
    }


    open fun proceedCreate() {
        setContentView(mBinding.root)
        setStatusBar()
        initView(mBinding)
        initObserve()
        initRequestData()
    }



    abstract fun initObserve()

    abstract fun initView(binding: VB)

    open fun setStatusBar() {

    }


    abstract fun initRequestData()

    abstract fun onNext()

    abstract fun startProgress(duration: Long)

    abstract fun showProgress()

    abstract fun setDataState(stateEnum: StateLayoutEnum)

    abstract fun onProgressFinish()
}
