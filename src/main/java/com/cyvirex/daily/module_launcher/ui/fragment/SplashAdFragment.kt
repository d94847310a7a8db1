/*
 * Shows one splash advertisement, either a still image or a muted video, and tells the hosting
 * splash activity when to move on. initView picks the mode from view_type, loads the picture or
 * prepares the player, and sets up a tap that opens the ad link. For images, onResume starts a
 * 3000 ms timer that calls onNext, and onPause disposes it. For video, the player callback starts
 * the activity's progress with the clip duration and calls onNext when playback ends. onDestroy
 * detaches and releases the player and drops any pending timer.
 */
package com.cyvirex.daily.module_launcher.ui.fragment

import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.core.lib_common.bean.init.AdSplashBean
import com.core.lib_common.utils.nav.Nav
import com.core.lib_player.ext.buildMediaSource
import com.core.lib_player.player.ZBPlayer
import com.core.lib_player.player.ZBPlayerCallback
import com.cyvirex.daily.module_launcher.databinding.ActivitySplashBinding
import com.cyvirex.daily.module_launcher.databinding.FragmentSplashAdBinding
import com.cyvirex.daily.module_launcher.ui.activity.SplashBaseActivity
import com.cyvirex.daily.module_launcher.viewmodel.SplashViewModel
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.selrovel.core.common.glide.GlideApp
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SplashAdFragment(private val adData: AdSplashBean) : BaseUIFragment<FragmentSplashAdBinding, SplashViewModel>() {

    var splashActivity: SplashBaseActivity<ActivitySplashBinding>? = null
    var player: ZBPlayer? = null
    /**
     * onPrepared reads duration from the player field, not from the zbPlayer argument, so progress
     * is only started if that field is already set.
     */
    private val playerCallback = object : ZBPlayerCallback {
        override fun onPrepared(zbPlayer: ZBPlayer) {
            player?.run {
                splashActivity?.startProgress(duration)
                splashActivity?.showProgress()
            }
        }

        override fun onBufferingStarted(zbPlayer: ZBPlayer) {
        }

        override fun onBufferingUpdate(zbPlayer: ZBPlayer, bufferingPercentage: Int) {
        }

        override fun onBufferingEnded(zbPlayer: ZBPlayer, bufferingPercentage: Int) {
        }

        override fun onPlayWhenReadyChanged(zbPlayer: ZBPlayer, playWhenReady: Boolean) {
            // Keeps the mute checkbox drawn above the player view whenever play-when-ready
            // changes.
            binding.cbVolumn.bringToFront()
        }

        override fun onPlaybackStateChanged(zbPlayer: ZBPlayer, playbackState: Int) {
        }

        override fun onPlaybackEnded(zbPlayer: ZBPlayer) {
            splashActivity?.onNext()
        }

        override fun onPlayerError(zbPlayer: ZBPlayer, error: Int) {
            // On error the progress bar is shown, but this callback does not call startProgress.
            splashActivity?.showProgress()
        }

        override fun onSeekCompleted(zbPlayer: ZBPlayer) {
        }

        override fun onVolumeChanged(zbPlayer: ZBPlayer, volume: Float) {
        }
    }
    /**
     * Holds the image-mode timer created in onResume; it is disposed on pause, on destroy or when
     * the ad is tapped.
     */
    var disposable: Disposable? = null

    override fun FragmentSplashAdBinding.initView() {
        splashActivity = requireActivity() as SplashBaseActivity<ActivitySplashBinding>?
        when (adData.view_type) {
            0 -> {
                cbVolumn.visibility = View.GONE
                ivSplash.visibility = View.VISIBLE
                pvSplash.visibility = View.GONE

                // A screen whose size bits equal SCREENLAYOUT_SIZE_LARGE gets fitCenter, showing
                // the whole picture; any other size, XLARGE included, gets centerCrop to fill the
                // view.
                if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    GlideApp.with(this@SplashAdFragment).load(adData.pic_url).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(ivSplash)
                } else {
                    GlideApp.with(this@SplashAdFragment).load(adData.pic_url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(ivSplash)
                }

                // The fixed 3000 ms progress matches the timer that onResume starts for image ads.
                splashActivity?.startProgress(3000)
                splashActivity?.showProgress()
            }
            else -> {
                cbVolumn.visibility = View.VISIBLE
                ivSplash.visibility = View.GONE
                pvSplash.visibility = View.VISIBLE

                // Checked means muted: volume is 0f when checked and 1f otherwise, and playback
                // starts at 0f.
                cbVolumn.setOnCheckedChangeListener { _, isChecked ->
                    cbVolumn.isChecked = isChecked
                    player?.run {
                        setVolume(if (cbVolumn.isChecked) 0f else 1f)
                    }
                }

                // The listener is attached and the view bound to the underlying player before
                // prepare; pic_url is used as the video source.
                player = ZBPlayer(requireContext()).apply {
                    setVolume(0f)
                    addZbListener(playerCallback)
                    pvSplash.player = this.getPlayer()
                    prepare(adData.pic_url.buildMediaSource(requireContext()))
                }
            }
        }

        root.setOnClickListener {
            // An empty url makes the tap do nothing; otherwise the timer is cancelled so onNext
            // cannot fire, progress is finished, then Nav opens the link.
            if (adData.url.isNotEmpty()) {
                disposable?.dispose()
                splashActivity?.onProgressFinish()

                Nav.with(this@SplashAdFragment).to(adData.url)
            }
        }
    }

    override fun initObserve() {

    }

    override fun initRequestData() {

    }

    override fun getRecyclerView(): RecyclerView? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before stop and release, so later player events no longer reach
        // splashActivity.
        player?.removeZbListener(playerCallback)
        player?.stop()
        player?.release()
        disposable?.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Because the timer is disposed here, an image ad's countdown restarts from the full 3000
        // ms on resume.
        disposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        when (adData.view_type) {
            0 -> {
                disposable = Observable.timer(3000, TimeUnit.MILLISECONDS).subscribe {
                    splashActivity?.onNext()
                }
            }
            else -> {
                // Video resumes through the view's player; onPause does not pause it.
                binding.pvSplash.player?.play()
            }
        }
    }
}
