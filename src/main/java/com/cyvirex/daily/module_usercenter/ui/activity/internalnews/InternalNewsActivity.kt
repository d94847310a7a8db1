/*
 * Hosts the internal-news screen. On creation it blocks screenshots, makes the status bar
 * transparent and inflates the layout. On first creation only, it places one InternalNewsFragment
 * into the fragment container; when the activity is recreated with saved state, the branch is
 * skipped and no second fragment is added.
 */
package com.cyvirex.daily.module_usercenter.ui.activity.internalnews

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentTransaction
import com.cyvirex.daily.module_usercenter.R
import com.cyvirex.daily.module_usercenter.ui.fragment.internalnews.InternalNewsFragment
import com.peldevia.zheng.util.StatusBarUtils
import com.selrovel.core.base.BaseActivity

/**
 * 我的内参新闻主界面Activity
 * 
 * @description 我的内参新闻功能主界面，承载 InternalNewsFragment
 */
class InternalNewsActivity : BaseActivity() {
    
    /**
     * Begun lazily, so the transaction is only started when onCreate reaches the fragment-adding
     * branch.
     */
    val fragmentTransaction: FragmentTransaction by lazy {
        supportFragmentManager.beginTransaction()
    }
    
    /**
     * Created once per activity instance and used as the single fragment added to the container.
     */
    private val internalNewsFragment: InternalNewsFragment by lazy {
        InternalNewsFragment()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 防止截屏功能
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        
        // 设置透明状态栏
        StatusBarUtils.setTransparent(this)
        
        // 设置布局
        setContentView(R.layout.activity_internal_news)
        
        // 添加Fragment
        if (savedInstanceState == null) {
            fragmentTransaction.apply {
                add(R.id.fragment_container, internalNewsFragment)
                commit()
                show(internalNewsFragment)
            }
        }
    }
}
