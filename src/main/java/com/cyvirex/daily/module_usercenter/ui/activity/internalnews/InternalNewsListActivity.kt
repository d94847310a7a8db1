/*
 * Shows a titled list of articles for one category. The title and category id arrive as intent
 * extras: the title goes to a default toolbar, and the id goes to an InternalNewsListFragment
 * added to the layout's container. Screenshots are blocked with FLAG_SECURE.
 */
package com.cyvirex.daily.module_usercenter.ui.activity.internalnews

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.EmptyViewModel
import com.cyvirex.daily.module_usercenter.databinding.ActivityInternalNewsListBinding
import com.cyvirex.daily.module_usercenter.ui.fragment.internalnews.InternalNewsListFragment
import com.selrovel.core.base.toolbar.ToolbarFactory
import com.selrovel.core.base.toolbar.TopBarHolder

/**
 * 内参新闻列表 Activity
 *
 * @description 展示内参新闻列表。
 *              参数：category_id（分类id）、title（标题文本）
 */
class InternalNewsListActivity : BaseUIActivity<ActivityInternalNewsListBinding, EmptyViewModel>() {

    companion object {
        const val EXTRA_CATEGORY_ID = "category_id"
        const val EXTRA_TITLE = "title"
    }

    /**
     * Assigned in onCreateTopBar and read by initView to set the title, so the top bar must be
     * built before initView runs.
     */
    lateinit var mDetailTopBarHolder: TopBarHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onCreateTopBar(view: ViewGroup?): View {
        mDetailTopBarHolder = ToolbarFactory.createDefault(view, this, "")
        return mDetailTopBarHolder.getView()
    }

    override fun ActivityInternalNewsListBinding.initView() {
        // Missing extras become empty strings, which gives a blank title and an empty category id
        // instead of a crash.
        val categoryId = intent?.getStringExtra(EXTRA_CATEGORY_ID) ?: ""
        val title = intent?.getStringExtra(EXTRA_TITLE) ?: ""
        mDetailTopBarHolder.setTopBarText(title)

        // The category id reaches the list fragment only through newInstance.
        val fragment = InternalNewsListFragment.newInstance(categoryId)
        supportFragmentManager.beginTransaction()
            .add(fragmentContainer.id, fragment)
            .commit()
    }

    /**
     * Empty: this screen starts no request of its own.
     */
    override fun initRequestData() {
    }
}
