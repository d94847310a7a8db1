/*
 * Runs the launch screen. It decides whether this launch may continue, asks for privacy consent on
 * a first start, and then shows either the intro destination or a pager of start pages with a
 * countdown ring. onInterceptCreate parses the launch intent into extras, creates the view model
 * and, once allowed, calls proceedCreate, which picks the intro or pager path and reports login
 * info. The view model's LiveData feed the header theme, the start-page list and a load state. A
 * failed or empty load, the end of the countdown, a tap on the ring or the last pager page all
 * lead to gotoMain, which forwards the saved extras.
 */
package com.cyvirex.daily.module_launcher.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import cn.torvavel.news.analytics.Analytics
import com.core.SettingManager
import com.core.base.BaseApplication
import com.core.lib_common.UserBiz
import com.core.lib_common.bean.bizcore.ResourceBiz
import com.core.lib_common.bean.init.AppStartList
import com.core.lib_common.bean.init.HeadResourceInstance
import com.core.lib_common.bean.init.HeaderResource
import com.core.lib_common.ui.widget.CircleProgress
import com.core.lib_common.ui.widget.dialog.PrivacyDialog
import com.core.lib_common.utils.HomeRequestPreLoad
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.utils.AnalyticUtil
import com.core.utils.StateLayoutEnum
import com.cyvirex.daily.module_launcher.AppInitializer
import com.cyvirex.daily.module_launcher.R
import com.cyvirex.daily.module_launcher.databinding.ActivitySplashBinding
import com.cyvirex.daily.module_launcher.ui.adapter.SplashPagerAdapter
import com.cyvirex.daily.module_launcher.viewmodel.SplashViewModel
import com.selrovel.core.utils.ActivityStackManager
import com.selrovel.core.utils.AppContextUtils
import com.selrovel.core.utils.AppUtils
import com.selrovel.passport.ZbConfig
import com.selrovel.passport.ZbPassport
import java.net.URLDecoder
import org.json.JSONObject

/**
 * activity中如果使用FragmentContainerView，
 * 需要继承自FragmentActivity 或其子类。
 */
class SplashActivity : SplashBaseActivity<ActivitySplashBinding>(), CircleProgress.OnCircleProgressListener {
    /**
     * proceedCreate reads isSkipIntro from it, so onInterceptCreate assigns it before proceed
     * runs.
     */
    lateinit var viewModel: SplashViewModel
    /**
     * Stays an empty bundle until onInterceptCreate replaces it with the parsed launch data;
     * gotoMain forwards whatever it holds.
     */
    private var extras = Bundle()
    /**
     * Only initPager sets it, so it stays null on the skip-intro path and showStartAds then
     * returns early.
     */
    var adapter: SplashPagerAdapter? = null
    /**
     * Starts the ring only when the pager holds at most one page; with several pages, onNext
     * drives the flow instead. A call with the duration already set is ignored, so two calls with
     * 3000 ms do not restart the countdown.
     */
    override fun startProgress(duration: Long) {
        val itemCount = adapter?.itemCount
        if (itemCount!! > 1) return
        if (mBinding.splashCircleProgress.getDuration() == duration) {
            return
        }
        mBinding.splashCircleProgress.visibility = View.VISIBLE
        mBinding.splashCircleProgress.setDuration(duration)
        mBinding.splashCircleProgress.start()
    }

    override fun showProgress() {
        mBinding.splashCircleProgress.visibility = View.VISIBLE
    }

    /**
     * The countdown ending and a tap on the ring both leave the splash the same way.
     */
    override fun onProgressFinish() {
        gotoMain()
    }

    override fun onProgressClick(view: View?) {
        gotoMain()
    }

    /**
     * 后台拼接参数
     */
    private fun appendQueryParams(appLink: String?, uri: Uri): String {
        if (TextUtils.isEmpty(appLink)) {
            return ""
        }
        val keys = try {
            uri.queryParameterNames
        } catch (ignored: Exception) {
            null
        } ?: return ""
        val appLinkBuilder = Uri.parse(appLink).buildUpon()
        for (key in keys) {
            if (TextUtils.equals(key, URL_KEY)) continue
            appLinkBuilder.appendQueryParameter(key, uri.getQueryParameter(key))
        }
        return appLinkBuilder.build().toString()
    }

    private fun lacksPhoneStatePermission(): Boolean {
        val permissions = arrayOf(Manifest.permission.READ_PHONE_STATE)
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * Order matters here. The launch intent is parsed before any path that can call gotoMain, and
     * viewModel exists before proceed reads it. On a first start nothing proceeds until the
     * privacy dialog is agreed to. Agreeing records the first start, proceeds, and only then
     * initializes the SDKs.
     */
    override fun onInterceptCreate(): Boolean {
        if (finishIfNotRootLauncher()) return true
        viewModel = SplashViewModel()
        //保存intentData
        extras = parseLaunchBundle()
        if (SettingManager.get().isFirstStart) {
            val dlg = PrivacyDialog()
            dlg.setCallback(object : PrivacyDialog.Callback {
                override fun onAgree() {
                    SettingManager.get().setFirstStartState()
                    proceed()
                    initSdks()
                }

                override fun onDisAgree() {
                    // Refusals accumulate in disagreeCount, and the third one closes all
                    // activities tracked by ActivityStackManager.
                    disagreeCount++
                    if (disagreeCount >= 3) {
                        ActivityStackManager.getInstance().finishAllActivity()
                    }
                }
            }).showDialog(supportFragmentManager)
            return true
        } else if (AppUtils.isCurrentPackage("cn.pelvovan.zonglan")) {
            if (ActivityStackManager.getInstance().hasActivity(MainActivity::class.java)) {
                ActivityStackManager.getInstance().finishActivity(MainActivity::class.java)
                gotoMain()
                finish()
                return true
            }
        }
        return proceed()
    }

    /**
     * A launcher MAIN intent that lands on top of an existing task finishes the splash. Tapping
     * the icon then returns to the running task instead of stacking a new launch screen.
     */
    private fun finishIfNotRootLauncher(): Boolean {
        return if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                true
            } else {
                false
            }
        } else false
    }

    private fun proceed(): Boolean {
        proceedCreate()
        return true
    }

    override fun proceedCreate() {
        super.proceedCreate()
        // When isSkipIntro is true, the ring is hidden and the nav host navigates to the intro
        // destination; otherwise the start-page pager is built. Login info is reported in both
        // cases.
        if (viewModel.isSkipIntro) {
            mBinding.splashCircleProgress.visibility = View.INVISIBLE
            mBinding.navHostFragment.visibility = View.VISIBLE
            val navHostFragment = supportFragmentManager.findFragmentById(mBinding.navHostFragment.id) as NavHostFragment
            navHostFragment.navController.navigate(R.id.intro)
        } else {
            initPager()
        }
        uploadLoginInfo()
    }

    private fun initPassport(isDebug: Boolean) {
        // The passport setting must hold a host and a client id separated by "#", and the second
        // part must parse as an Int. For example, "h#12" gives host "h" and client id 12;
        // otherwise the indexing or toInt throws.
        val passport = SettingManager.get().passport.split("#")
        val host = passport[0]
        val clientId = passport[1]
        ZbPassport.init(
            this, ZbConfig.Builder()
                .setEnvType(if (isDebug) 4 else 3)
                .setDebug(isDebug)
                .setHost(host)
                .setAppVersion("1.0")
                .setClientId(clientId.toInt()) // app申请的clientId
                .setAppUuid("uuid")
        )
    }

    /**
     * Called from the privacy dialog's agree callback, after proceed has run.
     */
    fun initSdks() {
        initPassport(AppContextUtils.isDebug())
        AppInitializer.initThirdPartySdks(BaseApplication.application)
    }


    override fun initView(binding: ActivitySplashBinding) {}

    /**
     * 处理app冷启动 不同场景下的首次启动标记
     */
    private fun uploadLoginInfo() {
        // Skipped on a first start. After that it runs at most once, because setUploadLoginInfo is
        // stored before the event is sent.
        if (SettingManager.get().isFirstStart) {
            return
        }
        if (!SettingManager.get().isUploadLoginInfo && UserBiz.get().isLoginUser() && UserBiz.get().getAccount() != null) {
            var userID: String?
            var mobilePhone: String?
            try {
                val jsonObject = JSONObject()
                // Null or empty account fields are sent as empty strings.
                jsonObject.put("userID", if (UserBiz.get().getAccountID().also { userID = it }.isNullOrEmpty()) "" else userID)
                jsonObject.put("mobilePhone", if (UserBiz.get().getAccount().mobile.also { mobilePhone = it }.isNullOrEmpty()) "" else mobilePhone)
                SettingManager.get().setUploadLoginInfo()
                Analytics.AnalyticsBuilder(this, null, null, false).setExtraInfo(jsonObject.toString()).build().sendEvent()
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
    }

    private var disagreeCount = 0
    private fun initPager() {
        // Swiping is disabled, so pages change only through onNext; the activity listens to the
        // ring for finish and click.
        mBinding.splashVp.isUserInputEnabled = false
        mBinding.splashVp.offscreenPageLimit = 3
        adapter = SplashPagerAdapter(this)
        mBinding.splashVp.adapter = adapter
        mBinding.splashCircleProgress.setOnCircleProgressListener(this)
    }

    /**
     * On the last page, several pages lead to the main screen, while a single page returns and
     * leaves the exit to the ring. With 3 pages, item 2 calls gotoMain and item 0 moves to 1; the
     * move is posted so it runs after the current view work.
     */
    override fun onNext() {
        val currentItem = mBinding.splashVp.currentItem
        if (currentItem >= mBinding.splashVp.adapter!!.itemCount - 1) {
            if (mBinding.splashVp.adapter!!.itemCount > 1) {
                gotoMain()
            }
            return
        }
        mBinding.splashVp.post { mBinding.splashVp.currentItem = currentItem + 1 }
    }

    fun gotoMain() {
        // The countdown is stopped when the splash is left by any route.
        cancelProgress()
        Nav.with(this).setExtras(extras).toPath("/launcher/main")
        finish()
    }



    override fun setDataState(state: StateLayoutEnum) {
        // An error or empty load skips the start pages: the ring is shown and the finish path runs
        // at once, opening the main screen.
        if (state == StateLayoutEnum.ERROR || state == StateLayoutEnum.EMPTY) {
            showProgress()
            onProgressFinish()
        }
    }

    override fun initObserve() {
        viewModel.stateViewLD.observe(this, { value: StateLayoutEnum? -> value?.let { setDataState(it) } })
        /**
         * 主题资源
         */
       viewModel.resources.observe(this,{biz: ResourceBiz?  ->
           biz?.let { applyHeaderResource(it) }})
        viewModel.appStartList.observe(this,{appStartList: AppStartList? ->
            appStartList?.let { showStartAds(it) }})
    }

    override fun initRequestData() {
        // Resources always load. The start-page list is requested only on the pager path, since
        // showStartAds ignores it when isSkipIntro is set.
        viewModel.loadResources()
        //没有引导页时才加载开屏
        if (!viewModel.isSkipIntro) {
            viewModel.loadAppStartList()
        }
    }



    fun cancelProgress() {
        mBinding.splashCircleProgress.cancel()
    }

    /**
     * Returns an empty bundle when the intent has no data. Otherwise the bundle gets URL_KEY,
     * which is empty when no link is found, and FULL_URI_KEY with the whole data string.
     */
    private fun parseLaunchBundle(): Bundle {
        val bundle = Bundle()
        //跳转意图 url
        val intent = intent
        if (intent == null || null == intent.data) {
            return bundle
        }
        val data = intent.data ?: return bundle
        /**
         * 如果url地址中携带了同参数的appLink参数，则使用这个参数跳转
         */
        var url = if (data.toString().contains("url=")) {
            try {
                data.toString().substring(data.toString().indexOf("url=") + 4, data.toString().length)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
                ""
            }
        } else {
            ""
        }
        //这里尝试获取url参数
        //如果有url 则跳转到app link 的 url上
        var appLink: String? = data.getQueryParameter(URL_KEY)
        if (url.isNotEmpty()) {
            // The raw tail overrides the parsed query parameter and is decoded once as UTF-8 when
            // well formed; otherwise the raw tail is used as is.
            appLink = try {
                URLDecoder.decode(url, "UTF-8")
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                url
            }
        }
        // Launches through the app's own scheme report style "2" unless this is a first start. A
        // launch without a link reports "0", so one launch can report both.
        if (TextUtils.equals(getString(R.string.mw_scheme), data.scheme)) {
            if (!SettingManager.get().isFirstStart) {
                AnalyticUtil.appStartStyle(this, "2")
            }
        }
        if (TextUtils.isEmpty(appLink) && !SettingManager.get().isFirstStart) {
            //无跳转信息
            AnalyticUtil.appStartStyle(this, "0")
        }
        bundle.putString(URL_KEY, if (TextUtils.isEmpty(appLink)) "" else appLink)
        bundle.putString(FULL_URI_KEY, data.toString())
        return bundle
    }private fun showStartAds(appStartList: AppStartList?) {
        //新闻列表预加载
        HomeRequestPreLoad.getInstance().preload()
        // The preload runs before the skip check, so the news list is preloaded on both paths.
        if (viewModel.isSkipIntro) return
        val startPageList = appStartList?.app_start_page_list
        // A null or empty list goes straight through onProgressFinish to the main screen.
        if (startPageList == null || startPageList.isEmpty()) {
            onProgressFinish()
            return
        }
        adapter ?: return
        adapter?.setData(startPageList)
    }

    /**
     * 加载主题资源背景
     */
    private fun applyHeaderResource(biz: ResourceBiz?) {
        // Returns without publishing when there is no feature list. Both style flags are written
        // to one shared HeaderResource, which is published after each matching feature. When both
        // names appear, the published object carries both flags plus the same background, font
        // color and font URL.
        if (biz == null || biz.feature_list == null || biz.feature_list.size <= 0) return
        var headResource: HeaderResource = HeaderResource()
        for (bean: ResourceBiz.FeatureListBean in biz.feature_list) {
            if (TextUtils.equals("black_white_style", bean.name)) {
                headResource.headerBackgroundUrl = biz.background_url
                headResource.nav_font_color = biz.nav_font_color
                headResource.zhe_font_url = biz.zhe_font_url
                headResource.isWhiteBlackStyle = bean.enabled
                HeadResourceInstance.headerResource = headResource
            }
            if (TextUtils.equals("list_black_white_style", bean.name)) {
                headResource.headerBackgroundUrl = biz.background_url
                headResource.nav_font_color = biz.nav_font_color
                headResource.zhe_font_url = biz.zhe_font_url
                headResource.isBlackWhiteListStyle = bean.enabled
                HeadResourceInstance.headerResource = headResource
            }
        }
    }

    companion object {
        /**
         * Bundle keys under which parseLaunchBundle stores the link and the full URI for the main
         * route.
         */
        const val URL_KEY = "url"
        const val FULL_URI_KEY = "full_uri"
    }


}
