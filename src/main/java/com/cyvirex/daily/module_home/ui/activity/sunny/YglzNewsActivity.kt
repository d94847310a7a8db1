/*
 * Shows a screen with two swipeable tabs whose pages come from the view model's data. initView
 * sets up the pager, tab titles, back button and touch handling. initRequestData shows the loading
 * view once and asks the view model for data. When data arrives, initObserve fills the adapter and
 * jumps to the tab index passed in the intent. While a finger moves more vertically than
 * horizontally, pager swiping is turned off and comes back on when the finger lifts.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.view.MotionEvent
import android.view.View
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.utils.StatusBarUtil
import com.core.lib_common.utils.WidgetUtils
import com.core.utils.StateLayoutEnum
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvirex.daily.module_home.databinding.ActivityYglzNewsBinding
import com.cyvirex.daily.module_home.ui.adapter.sunny.SunnyTabAdapter
import com.cyvirex.daily.module_home.viewmodel.SunnyViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import kotlin.math.abs

class YglzNewsActivity: BaseUIActivity<ActivityYglzNewsBinding, SunnyViewModel>(), LoadViewHolder.OnRetryListener {
    var selectTab = 0
    lateinit var mPagerAdapter: SunnyTabAdapter
    var touchDownX = 0F
    var touchDownY = 0F
    var loadViewHolder: LoadViewHolder? = null
    var firstLoad = true

    public override fun isShowTopBar(): Boolean {
        return false
    }

    override fun onRetry() {
        initRequestData()
    }

    override fun ActivityYglzNewsBinding.initView() {
        StatusBarUtil.makeStatusBarTransparent(this@YglzNewsActivity)
        intent.extras?.run {
            // getInt returns 0 when the key is absent, so the first tab is the default; the index
            // is applied only later, once data arrives in initObserve.
            selectTab = getInt(SELECT_TAB_KEY)
        }
        mPagerAdapter = SunnyTabAdapter(this@YglzNewsActivity)
        vpList.adapter = mPagerAdapter
        val tabName = mutableListOf("阳光帮办", "记者调查")
        // Each tab's title is taken from tabName by its pager position.
        TabLayoutMediator(tab, vpList) { tab, position ->
            tab.text = tabName[position]
        }.attach()
        WidgetUtils.clearTabLayoutLongPress(tab)
        ivTopBarBack.setOnClickListener {
            finish()
        }
        mBinding.dispatchView.setDispatchTouchInterface {
            when(it.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownY = it.y
                    touchDownX = it.x
                }

                MotionEvent.ACTION_MOVE -> {
                    val mDeltaX = it.x - touchDownX
                    val mDeltaY = it.y - touchDownY
                    // Example: down at (100,100) and move to (110,140) gives |dx| 10 < |dy| 40, so
                    // pager swiping is disabled and the vertical gesture stays with the page
                    // content; it stays off until up or cancel.
                    if (abs(mDeltaX) < abs(mDeltaY)) {
                        mBinding.vpList.isUserInputEnabled = false
                    }
                }

                // Clearing the origin and re-enabling input here means the next gesture starts
                // with swiping allowed.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    touchDownX = 0F
                    touchDownY = 0F
                    mBinding.vpList.isUserInputEnabled = true
                }
            }
        }
    }

    override fun initRequestData() {
        // firstLoad makes sure the loading holder is built and wired only once, so retries through
        // onRetry reuse it.
        if (firstLoad) {
            loadViewHolder = LoadViewHolder(mBinding.view, mBinding.root)
            loadViewHolder?.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
            loadViewHolder?.setOnRetryListener(this)
            loadViewHolder?.showLoading()
            firstLoad = false
        }
        loadViewHolder?.finishLoad()
        mViewModel.requestData()
    }

    override fun setDataState(state: StateLayoutEnum) {
        super.setDataState(state)
    }

    override fun initObserve() {
        mViewModel.getSunnyData().observe(this) {
            mBinding.vpList.visibility = View.VISIBLE
            mPagerAdapter.setData(it.nav_list)
            // Runs on every emission, so each data update resets the pager to selectTab without
            // animation.
            mBinding.vpList.setCurrentItem(selectTab, false)
        }
    }

    companion object{
        const val SELECT_TAB_KEY = "select_tab"
    }
}
