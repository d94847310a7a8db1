/*
 * Shows a tabbed pager whose tabs come from the view model, opening on the tab whose id was passed
 * in the launching intent. initView wires the pager, the tab titles and the back button.
 * initRequestData shows a loading view and asks the view model for tabs. initObserve fills the
 * adapter and moves to the target tab once data arrives. setDataState turns the loading view into
 * a failed or finished state, and a retry runs the request again.
 */
package com.cyvirex.daily.module_home.ui.activity.sunny

import android.view.View
import com.core.lib_common.db.bean.NavData
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.utils.WidgetUtils
import com.core.utils.StateLayoutEnum
import com.core.utils.Viewpager2Utils
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvirex.daily.module_home.databinding.ActivitySunnyMoreBinding
import com.cyvirex.daily.module_home.ui.adapter.NewsPagerAdapter
import com.cyvirex.daily.module_home.viewmodel.SunnyViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity

/**
 * description ： 阳光问政列表页
 */
class SunnyMoreActivity : BaseUIActivity<ActivitySunnyMoreBinding, SunnyViewModel>(),
    LoadViewHolder.OnRetryListener {

    companion object {
        const val ARGS_ID = "args_id"
    }

    lateinit var mPagerAdapter: NewsPagerAdapter
    var downX = 0f
    var downY = 0f
    var needLoad = true
    var loadViewHolder: LoadViewHolder? = null
    private var selectedIndex = 0
    /**
     * Stays -1 only when the intent has no extras; with extras but no ARGS_ID, Bundle.getLong
     * gives 0.
     */
    private var targetNavId: Long = -1


    override fun ActivitySunnyMoreBinding.initView() {
        intent.extras?.getLong(ARGS_ID)?.let {
            targetNavId = it
        }
        mPagerAdapter = NewsPagerAdapter(this@SunnyMoreActivity)
        vpList.adapter = mPagerAdapter
        // Titles are read from the adapter's data, so every item in it must be a NavData.
        TabLayoutMediator(tab, vpList) { tab, pos ->
            tab.text = (mPagerAdapter.data[pos] as NavData).name
        }.attach()
        ivTopBarBack.setOnClickListener {
            finish()
        }
        WidgetUtils.clearTabLayoutLongPress(tab)
        Viewpager2Utils.resetViewPager2TouchSlop(vpList)
    }

    override fun initObserve() {
        super.initObserve()
        mViewModel.tabLiveData.observe(this) { dataBean ->
            mBinding.vpList.visibility = View.VISIBLE
            mPagerAdapter.setData(dataBean.nav)
            // Linear scan for the target id: ids [5, 9, 12] with target 9 give selectedIndex 1;
            // with no match, selectedIndex keeps its previous value, 0 at first.
            var i = 0
            val size = dataBean.nav.size
            while (i < size) {
                val any = dataBean.nav[i] as NavData
                if ((any.id == targetNavId)) {
                    selectedIndex = i
                    break
                }
                i++
            }
            // Posted, so the page switch runs after this callback returns and the adapter change
            // has been applied.
            mBinding.vpList.post {
                mBinding.vpList.currentItem = selectedIndex
            }
        }
    }

    override fun initRequestData() {
        // needLoad makes the loading holder get built only on the first call; retries reuse it and
        // only request again.
        if (needLoad) {
            loadViewHolder = LoadViewHolder(mBinding.view, mBinding.root)
            loadViewHolder?.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
            loadViewHolder?.setOnRetryListener(this)
            loadViewHolder?.showLoading()
            needLoad = false
        }
        mViewModel.requestTabData()
    }

    override fun isShowTopBar(): Boolean = false

    override fun setDataState(state: StateLayoutEnum) {
        super.setDataState(state)
        when (state) {
            StateLayoutEnum.ERROR -> {
                loadViewHolder?.showFailed(300404)
            }
            StateLayoutEnum.COMPLETE -> {
                loadViewHolder?.finishLoad()
            }
            else -> {}
        }
    }

    override fun onRetry() {
        initRequestData()
    }
}
