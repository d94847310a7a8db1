/*
 * Base for list pages with audio rows and video rows. A touch listener catches single taps on a
 * SuperAudioHolder's audio icon, builds a playlist from the adapter's ArticleBeans that have an
 * audio_url, and tells the shared AudioPlayer to seek and play, or to pause. Player callbacks,
 * added in onViewCreated and removed in onDestroy, update the playing mark on the visible rows.
 * Video taps either play in the row or open the article, depending on a flag.
 */
package com.cyvirex.daily.module_news.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.core.lib_common.bean.bizcore.ArticleBean
import com.core.lib_player.audio.AudioPlayer
import com.core.lib_player.audio.IPlayer
import com.cyvirex.daily.module_news.R
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder
import com.cyvirex.daily.module_news.ui.holder.articlelist.base.SuperAudioHolder
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.cyvirex.daily.module_news.ui.mvvm.viewmodel.BaseViewModel
import com.cyvirex.daily.module_news.utils.NewsJumpUtils
import com.selrovel.core.recycleView.BaseRecyclerViewHolder
import com.selrovel.core.recycleView.adapter.BaseRecyclerAdapter

/**
 *
 * @package: com.cyvirex.daily.module_news.ui.fragment
 * @description: 含有音频播放器的Fragment基类
 */
abstract class BaseAudioUIFragment<VB : ViewBinding, VM : BaseViewModel> : BaseUIFragment<VB, VM>() {
    /**
     * 音频列表
     */
    protected var audioList: List<ArticleBean>? = null
    /**
     * Kept so onResume can remove the previous listener before adding a new one, leaving at most
     * one per list.
     */
    private var touchListener: AudioItemTouchListener? = null
    var mChannelName: String? = null
    /**
     * Passed to AudioPlayer.setUrls with each new playlist.
     */
    var mChannelId: String? = null

    /** A tap on a video row counts as a tap on the row (it opens the article) instead of playing it. */
    open var videoClickAsItemClick = false

    /** The page's list. */
    open fun provideRecyclerView(): RecyclerView? = null

    /**
     * Subclasses supply their list through provideRecyclerView; the default gives null.
     */
    override fun getRecyclerView(): RecyclerView? = provideRecyclerView()

    /**
     * isMyself is passed on as isClickSpread.
     */
    override fun onVideoItemClick(v: View?, position: Int, holder: PlayVideoHolder?, isMyself: Boolean) {
        onVideoClick(v, position, holder, isMyself)
    }

    /** A tap on a video row ([isClickSpread]: on the player itself): the row plays it. */
    open fun onVideoClick(itemView: View?, position: Int, playVideoHolder: PlayVideoHolder?, isClickSpread: Boolean) {
        // When the flag is on and the holder has data, the article opens and playback is skipped;
        // a null holder or null data falls through to playVideo.
        if (videoClickAsItemClick) {
            val article = playVideoHolder?.mData
            if (article != null) {
                jumpToVideoPage(article)
                return
            }
        }
        playVideoHolder?.playVideo(isClickSpread)
    }

    /** Opens the video's own page. */
    open fun jumpToVideoPage(article: ArticleBean) {
        NewsJumpUtils.jumpToDetail(this, article)
    }
    /**
     * 点击音频播放图标
     */
    private fun onAudioIconClick(view: View, helper: BaseRecyclerViewHolder<*>) {
        // Acts only for the iv_audio view and only when the list's adapter is a
        // BaseRecyclerAdapter.
        if (view.id == R.id.iv_audio && list != null && list!!.adapter != null && list!!.adapter is BaseRecyclerAdapter<*>) {
            val adapter = list!!.adapter as BaseRecyclerAdapter<*>
            if (adapter.data != null) {
                val datas = (list!!.adapter as BaseRecyclerAdapter<*>).data
                // The playlist is rebuilt from the whole adapter data on each tap, so its order
                // follows the adapter; the shown filterAudioList never returns null, so the check
                // matters only for overrides.
                audioList = filterAudioList(datas)
                if (audioList == null) return
                // The selected state is the toggle: unselected to selected plays from the tapped
                // row, selected to unselected pauses.
                view.isSelected = !view.isSelected
                if (view.isSelected) {
                    if (helper.data is ArticleBean) { //只有ArticleBean才能播放音频
                        val bean = helper.data as ArticleBean
                        AudioPlayer.get().setUrls(audioList, mChannelId)
                        // indexOfBean returns 0 when the row is not in the filtered list, so
                        // playback then starts at the first audio.
                        AudioPlayer.get().seekToIndex(indexOfBean(audioList!!, bean))
                        AudioPlayer.get().play()
                    }
                } else {
                    AudioPlayer.get().pause()
                }
                // Rows are redrawn from the player's state rather than from the toggled icon.
                refreshItemPlayState()
                val hasNewsBean = helper.data is ArticleBean
            }
        }
    }

    /**
     * 刷新音频播放条目图标
     */
    private fun refreshItemPlayState() {
        if (list != null && list!!.layoutManager != null) {
            val playBean = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().windowIndex)
            for (i in 0 until list!!.layoutManager!!.childCount) {
                val childView = list!!.layoutManager!!.getChildAt(i)
                val holder = list!!.getChildViewHolder(childView!!) as? SuperAudioHolder ?: continue
                // A row counts as playing only if it holds the very same object, with the same
                // channel_id, while the player plays; an equal copy in another row stays off.
                if (playBean != null && playBean === holder.data && TextUtils.equals(playBean.channel_id, holder.data.channel_id) && AudioPlayer.get().isPlay()) { //相同对象
                    holder.setPlaying(true)
                } else {
                    holder.setPlaying(false)
                }
            }
        }
    }

    /**
     * 更新播放状态
     *
     * @param isPlay true: 正在播放 false: 暂停播放
     */
    private fun updatePlayState(isPlay: Boolean) {
        if (list != null && list!!.layoutManager != null) {
            val playBean = AudioPlayer.get().getAudioDataByIndex(AudioPlayer.get().windowIndex)
            for (i in 0 until list!!.layoutManager!!.childCount) {
                val childView = list!!.layoutManager!!.getChildAt(i)
                val holder = list!!.getChildViewHolder(childView!!) as? SuperAudioHolder ?: continue
                // Unlike refreshItemPlayState, the callback's isPlay must also be true, so a pause
                // event clears every row even if isPlay() still reports true.
                if (playBean != null && playBean === holder.data && TextUtils.equals(playBean.channel_id, holder.data.channel_id) && AudioPlayer.get().isPlay() && isPlay) { //相同对象
                    holder.setPlaying(true)
                } else {
                    holder.setPlaying(false)
                }
            }
        }
    }

    /**
     * 更新正在播放的条目
     */
    private fun updatePlayingBean(playBean: ArticleBean?) {
        // Uses the bean from the index callback instead of reading windowIndex again.
        if (list != null && list!!.layoutManager != null) {
            for (i in 0 until list!!.layoutManager!!.childCount) {
                val childView = list!!.layoutManager!!.getChildAt(i)
                val holder = list!!.getChildViewHolder(childView!!) as? SuperAudioHolder ?: continue
                if (playBean != null && playBean === holder.data && TextUtils.equals(playBean.channel_id, holder.data.channel_id) && AudioPlayer.get().isPlay()) { //相同对象
                    holder.setPlaying(true)
                } else {
                    holder.setPlaying(false)
                }
            }
        }
    }

    /**
     * Matches by identity. For example, with [a, b, c] and b it returns 1; a bean not in the list
     * gives 0, not -1.
     */
    open fun indexOfBean(list: List<ArticleBean>, articleBean: ArticleBean): Int {
        var i = 0
        val size = list.size
        while (i < size) {
            if (list[i] === articleBean) {
                return i
            }
            i++
        }
        return 0
    }

    /**
     * Keeps ArticleBeans with a non-empty audio_url, in order; null input gives an empty list. For
     * example, [article with url, header object, article without url] gives one element.
     */
    open fun filterAudioList(datas: List<*>?): List<ArticleBean>? {
        val audioList: MutableList<ArticleBean> = ArrayList()
        if (datas == null) return audioList
        for (i in datas.indices) {
            if (datas[i] is ArticleBean) {
                val newsBean = datas[i] as ArticleBean
                if (!TextUtils.isEmpty(newsBean.audio_url)) { //是否有url
                    audioList.add(newsBean)
                }
            }
        }
        return audioList
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, so the player obtained from
        // AudioPlayer.get() no longer holds this fragment's callbacks.
        AudioPlayer.get().removePlayerCallbacks(playerCallbacks)
    }

    /**
     * 页面恢复时刷新音频条目图标，并重新注册条目触摸监听
     */
    override fun onResume() {
        super.onResume()
        if (list != null && list!!.adapter != null) {
            // Playback may have changed while the page was hidden, so the row marks are
            // recomputed.
            refreshItemPlayState()
        }
        if (list != null) {
            if (touchListener != null) {
                // Removing the old listener first keeps repeated resumes from stacking listeners
                // on the same list.
                list!!.removeOnItemTouchListener(touchListener!!)
                touchListener = null
            }
            touchListener = AudioItemTouchListener()
            list!!.addOnItemTouchListener(touchListener!!)
        }
    }

    /**
     * Recycler中点击事件的触发
     */
    inner class AudioItemTouchListener : RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetector
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val childView: View? = rv.findChildViewUnder(e.x, e.y)
            // getChildAdapterPosition gives -1 for a view with no adapter position; such rows are
            // ignored.
            val pos: Int = if (childView != null) rv.getChildAdapterPosition(childView) else -1
            if (childView != null && pos != -1) {
                // Every event goes to the detector; it returns true only at the tap-up of a single
                // tap.
                if (gestureDetector.onTouchEvent(e)) {
                    val viewHolder = rv.getChildViewHolder(childView)
                    if (viewHolder != null && viewHolder is SuperAudioHolder) {
                        val superAudioHolder: SuperAudioHolder? = viewHolder
                        if (superAudioHolder!!.isAudioIconHit(e)) {
                            // 音频点击触发
                            val view = superAudioHolder.audioImageView
                            onAudioIconClick(view, viewHolder as BaseRecyclerViewHolder<*>)
                            // Returning true claims the gesture for this listener, so the row does
                            // not also handle the tap.
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Nothing to do here, since the tap was already handled at interception.
         */
        override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {}
        override fun onRequestDisallowInterceptTouchEvent(b: Boolean) {}
        inner class SingleTapListener : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return true
            }
        }

        init {
            // Uses the fragment's context; the listener is only created in onResume, after the
            // fragment is attached.
            gestureDetector = GestureDetector(context, SingleTapListener())
        }
    }

    //////////////////////////////音频播放控制///////////////////////////////
    private val playerCallbacks: IPlayer.PlayerCallbacks = object : IPlayer.PlayerCallbacks {
        override fun onIndex(index: Int) {
            // The track changed, so the row holding the bean at the new index gets the playing
            // mark.
            updatePlayingBean(AudioPlayer.get().getAudioDataByIndex(index))
        }

        override fun onPlayState(play: Boolean) {
            updatePlayState(play)
        }

        // Progress and buffering do not affect the row marks.
        override fun onProgress(position: Long, duration: Long) {}
        override fun onBufferingChanged(buffering: Boolean) {}
        // The playlist changed, so rows are recomputed from the current window index.
        override fun onTimelineChanged() {
            refreshItemPlayState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerPlayerCallbacks()
    }

    /**
     * 注册播放器回调
     */
    protected open fun registerPlayerCallbacks() {
        // Open so subclasses can change registration; an override that skips it leaves the rows
        // without player updates, while onDestroy still removes the callbacks.
        AudioPlayer.get().addPlayerCallbacks(playerCallbacks)
    }
}
