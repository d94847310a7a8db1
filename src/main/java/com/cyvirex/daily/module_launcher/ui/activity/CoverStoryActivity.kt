/*
 * Runs a cover-story screen where a view model loads a start-page list and observed LiveData feeds
 * it into a non-swipeable ViewPager2 with a circular progress ring. mViewModel is lateinit, so
 * initView must run before initObserve or initRequestData touch it. The ring listener is
 * registered on this activity, and the activity finishes either when onNext passes the last page
 * or when the ring is clicked.
 */
package com.cyvirex.daily.module_launcher.ui.activity

import android.view.View
import com.core.lib_common.bean.init.AppStartList
import com.core.lib_common.ui.widget.CircleProgress
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_launcher.databinding.ActivitySplashBinding
import com.cyvirex.daily.module_launcher.ui.adapter.SplashPagerAdapter
import com.cyvirex.daily.module_launcher.viewmodel.SplashViewModel

class CoverStoryActivity :

    SplashBaseActivity<ActivitySplashBinding>(),
    CircleProgress.OnCircleProgressListener {
    lateinit var mViewModel :SplashViewModel
    /**
     * Stays null until setupViewPager runs, so a list that arrives earlier is silently dropped by
     * the safe call in applyStartList.
     */
    var adapter: SplashPagerAdapter? = null

    override fun initView(binding: ActivitySplashBinding) {
        mViewModel = SplashViewModel()
        mBinding!!.splashCircleProgress.visibility = View.VISIBLE
    }

    override fun initObserve() {
        mViewModel.stateViewLD.observe(this) {
            if (it != null) setDataState(it)
        }
        mViewModel.appStartList.observe(this) {
            if (it != null) applyStartList(it)
        }
    }

    override fun proceedCreate() {
        super.proceedCreate()
        setupViewPager()
    }

    private fun setupViewPager() {
        // Swiping is disabled, so the page changes only through setCurrentItem in onNext.
        mBinding!!.splashVp.setUserInputEnabled(false)
        // Keeps up to three pages on each side of the current one built off screen.
        mBinding!!.splashVp.offscreenPageLimit = 3
        adapter = SplashPagerAdapter(this)
        mBinding!!.splashVp.adapter = adapter
        mBinding!!.splashCircleProgress.setOnCircleProgressListener(this)
    }

    override fun setDataState(state: StateLayoutEnum) {
        // Any state other than ERROR or EMPTY is ignored here.
        if (state == StateLayoutEnum.ERROR || state == StateLayoutEnum.EMPTY) {
            this.showProgress();
            this.onProgressFinish()
        }
    }

    /**
     * On the last page the activity exits when there is at least one page. With 3 pages,
     * item 2 exits and item 1 moves to 2. With 0 pages nothing happens.
     */
    override fun onNext() {
        val currentItem = mBinding!!.splashVp.currentItem
        if (currentItem >= mBinding!!.splashVp.adapter!!.itemCount - 1) {
            if (mBinding!!.splashVp.adapter!!.itemCount > 0) {
                this.exit()
            }
        } else {
            //滑动到下一页
            mBinding!!.splashVp.post { mBinding!!.splashVp.setCurrentItem(currentItem + 1) }
        }
    }

    private fun applyStartList(startList: AppStartList?) {
        // A null or empty list leaves the adapter unchanged and only calls onProgressFinish.
        if (startList?.app_start_page_list == null || startList.app_start_page_list!!.isEmpty()) {
            this.onProgressFinish()
            return
        }
        adapter?.setData(startList.app_start_page_list!!)
    }

    override fun initRequestData() {
        mViewModel.loadAppStartList()
    }

    /**
     * Clicking the ring finishes the activity at once, whichever page is showing.
     */
    override fun onProgressClick(view: View?) {
        exit()

    }


    override fun onProgressFinish() {
    }

    override fun showProgress() {
        mBinding!!.splashCircleProgress.visibility = View.VISIBLE
    }

    override fun startProgress(duration: Long) {

    }

    fun cancelProgress() {
        mBinding!!.splashCircleProgress.cancel()
    }

    fun exit() {
        finish()
    }

}
