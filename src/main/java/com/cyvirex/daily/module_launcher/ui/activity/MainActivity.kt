/*
 * Hosts the main screen and routes incoming requests to it. Deep-link intents select a tab of the
 * MainFragment, a "url" extra is opened through Nav, and a "push_data" JSON extra is parsed and
 * dispatched through Push. On creation it records start times, registers push handling, and logs
 * the SunPolitics view model in when a user is signed in. Local broadcasts later repeat that login
 * or clear the stored token, and can ask for a jump back to the first tab on the next resume.
 * Lifecycle hooks send a stay-time analytics event and record app open and exit, and activity
 * results are forwarded down the whole fragment tree.
 */
package com.cyvirex.daily.module_launcher.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.torvavel.news.analytics.Analytics
import com.core.SettingManager
import com.core.lib_common.UserBiz
import com.core.lib_common.db.dao.AppOpenHelper
import com.core.lib_common.push.Push
import com.core.lib_common.push.bean.PushBody
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.utils.AnalyticUtil
import com.core.utils.SPHelper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.cyvirex.daily.module_home.ui.fragment.HomeFragment
import com.cyvirex.daily.module_home.ui.fragment.MainFragment
import com.cyvirex.daily.module_launcher.AppInitializer
import com.cyvirex.daily.module_launcher.R
import com.cyvirex.daily.module_launcher.databinding.ActivityMainBinding
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.EmptyViewModel
import com.cyvirex.module_detail.utils.DetailAnalytics
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunPoliticsViewModel
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.SunPoliticsView
import com.core.lib_common.bean.yglz.YGLZMsgData
import com.igexin.sdk.PushManager
import com.peldevia.zheng.base.BaseBean
import com.tencent.bugly.crashreport.CrashReport
import com.selrovel.core.utils.StringUtils
import com.selrovel.core.utils.ToastUtils2
import io.reactivex.Observable
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class MainActivity : BaseUIActivity<ActivityMainBinding, EmptyViewModel>
    () {
    /**
     * On a login broadcast, a signed-in user is logged into the SunPolitics view model, and the
     * call is skipped while that model is still null. Otherwise the stored yglz token is cleared,
     * but only written when it is not already empty.
     */
    var loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (UserBiz.get().isLoginUser()) {
                sunPoliticsViewModel?.doLogin(
                    UserBiz.get().getAccountID(),
                    UserBiz.get().getSessionId()
                )
            } else {
                if (!TextUtils.isEmpty(SPHelper.getString("key_yglz_token", ""))) {
                    SPHelper.put("key_yglz_token", "")
                }
            }
        }
    }

    /**
     * Set by resetHomeReceiver and consumed in onResume, which selects page 0 once and then clears
     * the flag.
     */
    private var needsReset = false
    /**
     * Counts back presses inside the one-second exit window; only 0 or 1 is ever stored.
     */
    private var exitPressCount = 0
    val tag = "MainActivity"
    private var analytics: Analytics? = null
    private var analyticsBuilder: Analytics.AnalyticsBuilder? = null

    override fun initRequestData() {}

    private fun registerPushActivity() {
        try {
            // Looks up the declared registerPushActivity(Context, Class) method by reflection and
            // invokes it on the PushManager instance with KeepLiveActivity. Any Throwable is
            // printed, and the Push setup below still runs.
            val method: Method = PushManager::class.java
                .getDeclaredMethod("registerPushActivity", Context::class.java, Class::class.java)
            method.isAccessible = true
            method.invoke(PushManager.getInstance(), applicationContext, KeepLiveActivity::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        Push.init(applicationContext)
        Push.parsePushData(this)
    }

    private val resetHomeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            needsReset = true
        }
    }

    private fun recordStartTime() {
        // Moves the previous start time into the last-start slot before storing the current time.
        // With a stored T1 and a launch at T2, last start becomes T1 and start becomes T2.
        val startAppTime = SettingManager.get().getStartAppTime()
        SettingManager.get().setLastStartAppTime(startAppTime)
        SettingManager.get().setStartAppTime(System.currentTimeMillis())
    }

    private fun dispatchActivityResult(
        parent: Fragment?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Delivers the result to the parent first, then recurses depth-first through its child
        // fragments. For A containing B containing C, the order is A, B, C.
        parent?.onActivityResult(requestCode, resultCode, data)
        if (parent == null || parent.childFragmentManager == null) return
        val fragments = parent.childFragmentManager.fragments
        for (child in fragments) {
            if (child != null) {
                dispatchActivityResult(child, requestCode, resultCode, data)
            }
        }
    }

    override fun ActivityMainBinding.initView() {
        //记录启动时间
        recordStartTime()
        //注册个推推送时用到的 Activity
        registerPushActivity()
        AppInitializer.requestInstalledAppsPermission(this@MainActivity)

        // The view model reports to PoliticsCallback, whose methods are all empty, so only the
        // login side effect matters here.
        sunPoliticsViewModel = SunPoliticsViewModel(PoliticsCallback())
        if (UserBiz.get().isLoginUser()) {
            sunPoliticsViewModel!!.doLogin(
                UserBiz.get().getAccountID(),
                UserBiz.get().getSessionId()
            )
        }
    }

    override fun initObserve() {
        super.initObserve()
        // Both receivers registered here are unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(resetHomeReceiver, IntentFilter(RESET_HOMEPAGE_ACTION))
        LocalBroadcastManager.getInstance(this).registerReceiver(
            loginReceiver, IntentFilter(
                getString(
                    R.string.intent_action_login_receiver
                )
            )
        )
    }

    /**
     * 将 onActivityResult 传递给各个 Fragment 及其子 Fragment
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fm: FragmentManager = supportFragmentManager
        val fragments = fm.fragments
        for (i in fragments.indices) {
            val fragment = fragments[i]
            // Results with null data are not forwarded to any fragment.
            if (data != null) {
                dispatchActivityResult(fragment, requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resetHomeReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver)
    }

    var sunPoliticsViewModel: SunPoliticsViewModel? =null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press is consumed and shows a toast. A timer resets the count after
            // one second, so a second press within that second falls through to the default back
            // handling.
            if (exitPressCount == 0) {
                exitPressCount++
                ToastUtils2.show(this, R.string.exit_application_tip)
                Observable.timer(1, TimeUnit.SECONDS)

                    .subscribe {  //间隔一秒后
                        //重置
                        exitPressCount = 0
                    }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /* 根据新 intent 中的链接切换首页选项卡
    * */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.setIntent(intent)
        handleNavUrl(intent)
        val kv = intent.data
        val mainFragment = supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment?
        if (kv != null && mainFragment != null) {
            val type = kv.getQueryParameter("item")
            if ("recommend" == type) {
                val homeFragment = mainFragment.getPageFragment(0) as HomeFragment
                val param = Bundle()
                param.putBoolean("recommend", true)
                homeFragment.arguments = param
            } else if ("video" == type) {
                val fragment = mainFragment.getPageFragment(0)
                if (fragment != null) (fragment as HomeFragment).selectVideoOrLiveTab()
            }
            val path = kv.path
            // The path checks run in this order and the first match wins, so a path containing
            // both sunny and local selects page 1.
            if (path!!.contains("sunny")) {
                mainFragment.selectPage(1)
            } else if (path.contains("local")) {
                //判断跳转到本地
                mainFragment.selectPage(2)
            } else if (path.contains("user/center")) {
                //判断跳转到用户中心
                mainFragment.selectPage(4)
            } else if (path.contains("hebei")) {
                //判断跳转到冀云
                mainFragment.selectPage(3)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Extras are removed after they are handled, so a later resume does not repeat the
        // navigation, the push dispatch or the start-style report.
        handleNavUrl(intent)
        handlePushData()
        val bundle = intent.extras
        if (bundle != null) {
            if (bundle.containsKey("style")) {
                AnalyticUtil.appStartStyle(this, "1")
                intent.removeExtra("style")
            }
        }
        if (needsReset) {
            val mainFragment =
                supportFragmentManager.findFragmentById(R.id.main_fragment) as MainFragment?
            if (mainFragment != null) mainFragment.selectPage(0)
            needsReset = false
        }
    }

    /**
     * 处理跳转连接
     *
     * @param intent
     */
    private fun handleNavUrl(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            val url = bundle.getString("url")
            if (!TextUtils.isEmpty(url)) {
                Nav.with(this).to(url)
                intent.removeExtra("url")
            }
        }
    }

    /**
     * 处理推送数据
     */
    private fun handlePushData() {
        val intent = intent
        val data = intent.getStringExtra("push_data")
        if (StringUtils.isEmpty(data)) {
            return
        }
        var body: PushBody? = null
        try {
            body = Gson().fromJson(data, PushBody::class.java)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is reported with the raw payload as the message, and nothing is
            // dispatched. The extra is removed either way.
            CrashReport.postCatchedException(JsonSyntaxException(data, e))
        }
        if (body != null) {
            Push.dispatchIntent(this, body)
        }
        intent.removeExtra("push_data")
    }

    override fun onStart() {
        super.onStart()
        try {
            // The analytics object is built once on the first start and reused, and onStop sends
            // its event each time. Exceptions in either hook are swallowed.
            if (analytics == null) {
                analyticsBuilder = DetailAnalytics.get().mainPageStayTime(this)
                analytics = analyticsBuilder!!.build()
            }
            /*记录进入app*/
            AppOpenHelper().save(1, "")
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        try {
            if (analytics != null) {
                analytics!!.sendEvent()
            }
            /*记录退出app*/
            AppOpenHelper().save(2, "")
        } catch (e: Exception) {
        }
    }

    /**
     * Receives SunPolitics results and loading callbacks and ignores all of them.
     */
    internal class PoliticsCallback() : SunPoliticsView {
        override fun setAllReplyData(datas: MutableList<YGLZMsgData>?, pageNo: Int) {

        }

        override fun setNewestData(datas: MutableList<YGLZMsgData>?, pageNo: Int) {

        }

        override fun setNewestData(mCollectBean: YglzCollectBean?, datas: MutableList<YGLZMsgData>?) {

        }

        override fun showLoading() {

        }

        override fun hideLoading() {

        }

        override fun onErrorCode(bean: BaseBean<*>?) {

        }
    }

    companion object {
        private const val RESET_HOMEPAGE_ACTION = "reset_homepage"
    }
}
