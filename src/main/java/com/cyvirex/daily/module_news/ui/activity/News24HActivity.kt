/*
 * Shows News24HFragment under a title bar on a transparent status bar. The title background starts
 * at whatever alpha callers pass to updateTitleAlpha. That method also swaps the back and share
 * icons between white and dark at the 0.5 threshold. The share button does nothing until something
 * outside this class sets shareUrl.
 */
package com.cyvirex.daily.module_news.ui.activity

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.core.lib_common.bean.bizcore.UmengShareBean
import com.core.lib_common.utils.StatusBarUtil
import com.core.lib_common.utils.UmengShareUtils
import com.cyvirex.daily.module_news.R
import com.cyvirex.daily.module_news.databinding.ActivityNews24Binding
import com.cyvirex.daily.module_news.ui.fragment.News24HFragment
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIActivity
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.EmptyViewModel

class News24HActivity : BaseUIActivity<ActivityNews24Binding, EmptyViewModel>() {

    val titleBg: View by lazy { mBinding.ivBg }
    var shareUrl: String? = null

    /**
     * This is one lazily begun transaction, used only in initView. A FragmentTransaction can be
     * committed only once, so it must not be reused to add more fragments later.
     */
    val transaction: FragmentTransaction by lazy {
        supportFragmentManager.beginTransaction()
    }
    private val fragment: News24HFragment by lazy { News24HFragment() }


    /**
     * True while the back and share icons show their dark variants.
     */
    var iconsDark = false

    override fun ActivityNews24Binding.initView() {
        StatusBarUtil.makeStatusBarTransparent(this@News24HActivity)
        run {
            ivBack.setOnClickListener { finish() }
            ivShare.setOnClickListener {
                // A null or empty shareUrl makes the tap do nothing, so the !! below runs only
                // after this check.
                if (!TextUtils.isEmpty(shareUrl)) {
                    UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance()
                            .setSingle(false)
                            .setTitle("24小时最热")
                            .setTextContent("来自示例资讯客户端")
                            .setTargetUrl(shareUrl!!))
                }
            }
        }
        transaction.run {
            add(fragmentContainer.id, fragment)
            commit()
            show(fragment)
        }
    }

    fun updateTitleAlpha(alpha: Float) {
        with(mBinding) {
            ivBg.alpha = alpha
            // At alpha 0.6 with white icons, the dark icons are set and the flag flips. A later
            // 0.7 changes nothing. At exactly 0.5 the alpha is not above the threshold, so the
            // white icons come back.
            if (alpha > .5f) {
                // The flag skips setImageResource on repeated calls that land on the same side of
                // the threshold.
                if (!iconsDark) {
                    ivBack.setImageResource(R.mipmap.ic_back)
                    ivShare.setImageResource(R.mipmap.ic_share_b)
                    iconsDark = true
                }
            } else if (iconsDark) {
                ivBack.setImageResource(R.mipmap.ic_back_w)
                ivShare.setImageResource(R.mipmap.ic_share_w)
                iconsDark = false
            }
        }
    }

    override fun initRequestData() {
    }
}
