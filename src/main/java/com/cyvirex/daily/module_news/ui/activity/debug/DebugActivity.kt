/*
 * Debug screen that switches the app's server environment: a radio group picks the dev host, the
 * online host or a typed custom host, and a switch sets HTTPS. The listeners keep the pending
 * host, passport and HTTPS flag in fields. restartApp writes them to SettingManager, clears login,
 * cookies and caches, rebuilds passport and Retrofit setup, and relaunches the app in a fresh
 * task. A second button posts a sample notification.
 */
package com.cyvirex.daily.module_news.ui.activity.debug

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import com.core.SettingManager
import com.core.lib_common.UserBiz
import com.core.lib_common.network.retrofit.RetrofitManager
import com.core.lib_common.push.NotifyHelper
import com.core.lib_common.push.bean.PushBody
import com.core.lib_common.toolsbar.holder.ScanerResultTopBarHolder
import com.core.lib_common.utils.HomeRequestPreLoad
import com.core.lib_common.utils.OkHttpUtils
import com.cyvirex.daily.module_news.R
import com.cyvirex.daily.module_news.databinding.ActivityDebugBinding
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.EmptyViewModel
import com.selrovel.passport.ZbConfig
import com.selrovel.passport.ZbPassport

class DebugActivity : BaseUIActivity<ActivityDebugBinding, EmptyViewModel>(), RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Pending host, seeded from SettingManager in initView, replaced when dev or online is picked,
     * and read from the text field at restart for custom.
     */
    var host: String? = null
    var passport: String? = null
    lateinit var topBar: ScanerResultTopBarHolder
    /**
     * Pending HTTPS flag; the switch listener also writes it to SettingManager at once, and
     * restartApp writes it again.
     */
    var openHttps = true
    private fun initPassport(isDebug: Boolean) {
        // passport 配置格式为 "host#clientId"
        SettingManager.get().passport.split("#").toTypedArray().let {
            // The split must give at least two parts with a numeric second part, or indexing or
            // toInt() throws; for example "h#12" gives host "h" and client id 12.
            ZbPassport.init(this, ZbConfig.Builder()
                    .setEnvType(if (isDebug) 4 else 3)
                    .setDebug(isDebug)
                    .setHost(it[0])
                    .setAppVersion("1.0")
                    .setClientId(it[1].toInt())
                    .setAppUuid("uuid"))
        }
    }

    private fun restartApp() {
        // With custom selected, an empty field returns before anything is reset, so the current
        // environment stays as it was.
        if (mBinding.customEnv.isChecked) {
            host = mBinding.customHostView.text.toString()
            if (TextUtils.isEmpty(host)) {
                Toast.makeText(application, "请输入自定义的Host", Toast.LENGTH_SHORT).show()
                return
            }
        }
        //退出登录
        UserBiz.get().logout()
        //清除clientId
        UserBiz.get().clearClientId()
        ZbPassport.getZbConfig().setCookie("")
        //清除所有缓存
        OkHttpUtils.clearCache()
        //设置环境
        SettingManager.get().isOpenHttps = openHttps
        // initPassport below reads the passport value written here, so these writes must come
        // first.
        SettingManager.get().host = host
        SettingManager.get().passport = passport
        initPassport(true)
        //重新初始化配置
        RetrofitManager.init()
        //清除Preload所有缓存
        HomeRequestPreLoad.getInstance().clearAllCache()
        //重启APP
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // With no launch intent the settings are already changed, but the activity stays open and
        // nothing restarts.
        if (intent != null) {
            finish()
            // CLEAR_TASK drops the existing task so the app starts over under the new settings.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    override fun ActivityDebugBinding.initView() {
        // Set before the listeners are attached, so restoring the stored value does not fire the
        // switch listener and write it back.
        debugOpenHttps.isChecked = SettingManager.get().isOpenHttps
        debugSwitchEnv.setOnCheckedChangeListener(this@DebugActivity)
        debugOpenHttps.setOnCheckedChangeListener(this@DebugActivity)
        host = SettingManager.get().host
        // Checking a button here fires the group listener attached above, which fills passport and
        // openHttps for the stored host; a host matching neither string resource counts as custom.
        when (true) {
            (host == getString(R.string.env_host_dev)) -> {
                debugSwitchEnv.findViewById<RadioButton>(R.id.dev_env)!!.isChecked = true
            }
            (host == getString(R.string.env_host_online)) -> {
                debugSwitchEnv.findViewById<RadioButton>(R.id.online_env)!!.isChecked = true
            }
            else -> {
                debugSwitchEnv.findViewById<RadioButton>(R.id.custom_env)!!.isChecked = true
                customHostView.setText(host)
            }
        }
        debugRestart.setOnClickListener { restartApp() }
        debugPush.setOnClickListener { pushTestNotification() }
    }

    /**
     * 提醒推送测试
     */
    fun pushTestNotification() {
        val body = PushBody()
        body.id = 1
        body.type = 1
        body.title = "提醒标题"
        body.content = "提醒内容"
        NotifyHelper.showNotification(this, body)
    }

    override fun initRequestData() {}
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        mBinding.customHostView.visibility = View.INVISIBLE
        when (true) {
            (checkedId == R.id.dev_env) -> {
                // Changing the switch here also fires the switch listener, which persists
                // isOpenHttps right away, before any restart.
                mBinding.debugOpenHttps.isChecked = false
                openHttps = false
                host = getString(R.string.env_host_dev)
                passport = getString(R.string.passport_dev)
            }
            (checkedId == R.id.online_env) -> {
                mBinding.debugOpenHttps.isChecked = true
                openHttps = true
                host = getString(R.string.env_host_online)
                passport = getString(R.string.passport_online)
            }
            (checkedId == R.id.custom_env) -> {
                // The flag follows the switch as it is shown. The host itself comes from
                // the text field at restart.
                openHttps = mBinding.debugOpenHttps.isChecked
                mBinding.customHostView.visibility = View.VISIBLE
                passport = getString(R.string.passport_dev)
            }
            else -> {}
        }
    }

    override fun onCreateTopBar(view: ViewGroup?): View? {
        topBar = ScanerResultTopBarHolder(view, this, "切换环境")
        return topBar.view
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Persisted immediately, unlike host and passport, which wait for restartApp.
        openHttps = isChecked
        SettingManager.get().isOpenHttps = isChecked
    }
}
