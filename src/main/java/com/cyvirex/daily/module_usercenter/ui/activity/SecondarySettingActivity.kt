package com.cyvirex.daily.module_usercenter.ui.activity

import android.os.Bundle
import com.cyvirex.daily.module_usercenter.R
import com.cyvirex.daily.module_usercenter.ui.fragment.SecondarySettingFragment
import com.selrovel.core.base.BaseActivity

/**
 * 设置界面Activity, opened by the 我的 page's row as zonglan://app/user/center/setting; 承载 SecondarySettingFragment
 */
class SecondarySettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the same plain fragment_container as the internal news
        setContentView(R.layout.activity_internal_news)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, SecondarySettingFragment()).commit()
        }
    }
}
