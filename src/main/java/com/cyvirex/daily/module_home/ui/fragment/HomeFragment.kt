/*
 * Hosts the home screen's channel pager, a ViewPager2 fed by NewsPagerAdapter and mirrored by a
 * TabLayout. Channel lists come either from HomeRequestPreLoad's preloaded data in initObserve or
 * from HomeViewModel's navListLiveData, which processData stores in ChannelCache before filling
 * the adapter. Selecting a page redirects full-screen channels, records selectedPosition, and
 * reads the current NewsFragment's banner slide so updateFocusStyle can recolor the app bar, tabs,
 * refresh header and recommend holder. The channel manager is opened with request code 1000, and
 * onActivityResult rebuilds the adapter and tabs from ChannelCache, then uploads the order and
 * bumps the nav version.
 */
package com.cyvirex.daily.module_home.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.core.base.widget.banner.util.BannerUtils
import com.core.lib_common.bean.NavListResponse
import com.core.lib_common.bean.articlelist.DataArticleList
import com.core.lib_common.cache.ChannelCache
import com.core.lib_common.db.bean.NavData
import com.core.lib_common.network.compatible.AbsCallback
import com.core.lib_common.network.compatible.LoadViewHolder
import com.core.lib_common.task.SaveChannelNavTask
import com.core.lib_common.utils.HomeRequestPreLoad
import com.core.lib_common.utils.RedPacketManager
import com.core.lib_common.utils.WidgetUtils
import com.core.lib_common.utils.nav.Nav
import com.core.utils.StateLayoutEnum
import com.core.utils.Viewpager2Utils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvirex.daily.module_home.R
import com.cyvirex.daily.module_home.databinding.MainFragmentHomeBinding
import com.cyvirex.daily.module_home.ui.adapter.NewsPagerAdapter
import com.cyvirex.daily.module_home.ui.fragment.news.NewsFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsHomeSecFragment
import com.cyvirex.daily.module_home.ui.fragment.news.NewsVideoFragment
import com.cyvirex.daily.module_home.ui.fragment.news.RecommendFragment
import com.cyvirex.daily.module_home.ui.widget.OverlayFloatWindow
import com.cyvirex.daily.module_home.viewmodel.HomeViewModel
import com.cyvirex.daily.module_news.ui.fragment.search.SubscriptionFragment
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseUIFragment
import com.orhanobut.logger.Logger
import com.selrovel.core.common.glide.GlideApp
import com.selrovel.core.utils.AppContextUtils
import com.selrovel.core.utils.click.ClickUtils
import kotlin.math.abs

/**
 * The fragment is its own LoadViewHolder retry listener, so tapping retry reruns initRequestData.
 */
open class HomeFragment : BaseUIFragment<MainFragmentHomeBinding, HomeViewModel>(), LoadViewHolder.OnRetryListener {

    /**
     * Set from the "jumpvideo" argument; processData calls selectVideoOrLiveTab while it is true,
     * and that method resets it to false.
     */
    private var jumpVideo: Boolean = false
    private var floatWindowChecked: Boolean = false
    private var floatWindow: OverlayFloatWindow? = null


    /**
     * Set from the "recommend" argument and consumed by jumpToRecommendTab, which clears it once
     * the tab is found so later channel updates do not move the pager again.
     */
    private var openRecommend: Boolean = false

    /**
     * Created in initView and replaced with a new instance in onActivityResult when channels
     * change, so a reference kept elsewhere can go stale; several methods check
     * ::mPagerAdapter.isInitialized first.
     */
    lateinit var mPagerAdapter: NewsPagerAdapter


    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * Created only on a first load that has no preloaded channels and otherwise stays null, so
     * every use goes through a safe call.
     */
    var loadViewHolder: LoadViewHolder? = null


    override val isLazyLoad: Boolean get() = true

    /**
     * Activity-scoped, so it is the same instance other fragments of this activity get from
     * activityViewModels, unlike this fragment's own viewModel; updateFocusStyle publishes the
     * current background color to its indexLiveData.
     */
    private val channelViewModel by activityViewModels<HomeViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; applyTabColors
     * compares this instance with the TabLayout's current indicator to decide whether restyling
     * can be skipped.
     */
    private val mTabIndicator by lazy { ContextCompat.getDrawable(requireContext(), com.core.lib_common.R.drawable.tab_underline) }
    private val mTabIndicatorWhite by lazy { ContextCompat.getDrawable(requireContext(), com.core.lib_common.R.drawable.tab_underline_white) }
    /**
     * Last font mode passed to applyTabColors. It starts as Color.WHITE (-1), which equals neither
     * 0 nor 1, so the first call always reaches the styling branches.
     */
    var fontColor = Color.WHITE

    /**
     * Only onSuccess is overridden: a successful upload raises the cached nav version by one, e.g.
     * 4 to 5, and any other outcome leaves the version as it was.
     */
    class ChannelSaveCallback(private val cache: ChannelCache) : AbsCallback<Void>() {
        override fun onSuccess(data: Void?) {
            cache.setNavVersion(cache.getNavVersion() + 1)
        }
    }

    /**
     * Missing keys read as false; a null bundle leaves both flags unchanged.
     */
    override fun setArguments(args: Bundle?) {
        args?.let {
            openRecommend = it.getBoolean("recommend")
            jumpVideo = it.getBoolean("jumpvideo", false)
        }
    }

    companion object {
        /**
         * Compared with each channel's name in jumpToRecommendTab to find the recommend tab.
         */
        const val TAB_RECOMMEND_NAME: String = "推荐"
        const val TAB_RECOMMEND_KEY = "recommend"

        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Maps base-state changes onto loadViewHolder: ERROR shows the failure view with code 300404
     * and COMPLETE hides the loader. Other states only reach super, and nothing happens while
     * loadViewHolder is null.
     */
    override fun onStateChanged(state: StateLayoutEnum) {
        super.onStateChanged(state)
        if (state == StateLayoutEnum.ERROR) {//错误态
            loadViewHolder?.showFailed(300404)
        } else if (state == StateLayoutEnum.COMPLETE) {//完成态
            loadViewHolder?.finishLoad()
        }
    }

    override fun MainFragmentHomeBinding.initView() {
        // The float window's callback refetches the channel list through the view model; the
        // adapter is created here before any other method reads mPagerAdapter.
        floatWindow = OverlayFloatWindow(stubOverlay, this@HomeFragment) { viewModel.getChannelList() }
        mPagerAdapter = NewsPagerAdapter(this@HomeFragment)
        viewPager.adapter = mPagerAdapter
        ivPlus.setOnClickListener {
            // isFastClick drops rapid repeat taps; request code 1000 is the one onActivityResult
            // checks for the channel manager's result.
            if (!ClickUtils.isFastClick()) {
                Nav.with(requireContext()).toPath("/news/ManageChannelActivity", 1000)
            }
        }

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.widgetView.setLocalFloat(false)
                mBinding.widgetView.checkFloatWindow()
                val channelInfo = mPagerAdapter.getData()[position]
                val type = channelInfo.nav_type.toString()
                val title = channelInfo.name
                // Full-screen channels are opened as a separate destination with a fullScreen
                // extra. Because selectedPosition has not been updated for this page yet, the
                // delayed setCurrentItem sends the pager back to the previously shown tab. If the
                // URL is empty or the fragment is detached, the page is treated like a normal one.
                if (channelInfo.full_screen == 1) {
                    val url = channelInfo.nav_parameter
                    if (!TextUtils.isEmpty(url) && activity != null) {
                        val targetBundle = Bundle()
                        targetBundle.putInt("fullScreen", channelInfo.full_screen)
                        Nav.with(context).setExtras(targetBundle).to(url)
                        // 全屏频道跳转后切回之前选中的页
                        Handler().postDelayed({
                            mBinding.viewPager.setCurrentItem(selectedPosition, false)
                        }, 100)
                        return
                    }
                }
                // Updated only for pages that actually stay visible, which is what lets the
                // full-screen branch above return to them.
                selectedPosition = position
                val fragment = mPagerAdapter.getFragment(position)
                if (fragment is NewsFragment) {
                    val newsFragment: NewsFragment = fragment
                    val banner = newsFragment.adapter?.banner
                    // A NewsFragment without a banner gets the defaults: updateFocusStyle(null,
                    // -1) yields a white background and font mode 1.
                    if (banner == null) {
                        updateFocusStyle(null, -1)
                        return
                    }
                    // getRealPosition maps the banner's pager item to an index into focus_list
                    // when the banner loops. A negative result means there is no usable slide, and
                    // the current style is left unchanged.
                    val mPosition = BannerUtils.getRealPosition(banner.isInfiniteLoop, banner.currentItem, banner.getRealCount())
                    if (mPosition < 0) return
                    updateFocusStyle(newsFragment.articleList, mPosition)
                } else updateFocusStyle(null, -1)
            }
        })
        // Captures mBinding, which is why onDestroyView clears this listener before the view goes
        // away.
        RedPacketManager.getInstance().setListener {
            mBinding.widgetView.checkFloatWindow()
            floatWindowChecked = true
        }
        Viewpager2Utils.resetViewPager2TouchSlop(mBinding.viewPager)
    }

    override fun initObserve() {
        super.initObserve()
        val channelsData = HomeRequestPreLoad.getInstance().getCurrentChannelsData()
        if (!channelsData.isNullOrEmpty()) {
            mBinding.appbar.isVisible = true
            // The mediator is attached before data is set and builds the tabs from the adapter's
            // data; tab views come from bindTabView.
            TabLayoutMediator(mBinding.tabs, mBinding.viewPager) { tab, position -> bindTabView(tab, mPagerAdapter.getData()[position]) }.attach()
            mBinding.tabs.requestLayout()
            WidgetUtils.clearTabLayoutLongPress(mBinding.tabs);
            mPagerAdapter.data = channelsData
            loadViewHolder?.finishLoad()
        } else if (firstLoad) {
            loadViewHolder = LoadViewHolder(mBinding.loadView, mBinding.root)
            loadViewHolder?.setLoadingType(LoadViewHolder.LOADING_TYPE.NEWS)
            loadViewHolder?.setOnRetryListener(this)
            loadViewHolder?.showLoading()
            firstLoad = false
        }
        // Null emissions are ignored; each non-null response goes to processData.
        viewModel.navListLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                processData(it)
           }

        })
    }

    /**
     * A channel gets an image tab when view_type is 1 and it has an image URL. The image width is
     * the name length times 18dp, so a two-character name gives 36dp. If the context is null, the
     * tab is left unset; every other channel gets a plain text tab.
     */
    private fun bindTabView(tab: TabLayout.Tab, navData: NavData) {
        if (navData.view_type == 1 && !TextUtils.isEmpty(navData.app_image_url)) {
            val context = context
            if (context != null) {
                val view = LayoutInflater.from(context).inflate(R.layout.view_tab_layout_img, null)
                val img = view.findViewById<ImageView>(R.id.tab_img)!!
                tab.customView = view
                img.layoutParams.width = navData.name.length * AppContextUtils.dp2px(18F)
                GlideApp.with(context).load(navData.app_image_url).into(img)
            }
        } else {
            tab.text = navData.name
        }
    }

    /**
     * Derives the text mode, the nav icon tint and the background from the banner slide at
     * mPosition, then passes them to the tabs, the current page, the shared view model and a
     * parent MainFragment if there is one. A null list or an index of -1 resets everything to the
     * defaults.
     */
    open fun updateFocusStyle(mDataArticleList: DataArticleList?, mPosition: Int) {
        val fontColor = getFocusFontColor(mDataArticleList, mPosition, true)
        val navFontColor = getNavFontColor(mDataArticleList, mPosition, true)
        val color = getFocusBgColor(mDataArticleList, mPosition)
        Logger.d("fontColor:$fontColor\nnavFontColor:$navFontColor\ncolor:$color")
        applyTabColors(fontColor, color)
        updateCurrentFragmentStyle(fontColor, color)
        channelViewModel.indexLiveData.value = color
        (parentFragment as? MainFragment)?.updateNavIconTint(navFontColor)
    }

    /**
     * The background is set on every call. Restyling is skipped only when the font mode is
     * unchanged and the dark indicator is already the selected one.
     */
    open fun applyTabColors(fontColor: Int, bgColor: Int) {
        mBinding.appbar.setBackgroundColor(bgColor)
        if (this.fontColor == fontColor && mTabIndicator == mBinding.tabs.tabSelectedIndicator) return
        // Font mode 1 applies grey tab text, the dark indicator and a dark plus icon; any other
        // value applies white text, the white indicator and a white icon.
        if (fontColor == 1) {
            mBinding.tabs.setTabTextColors(Color.parseColor("#7b7b7b"), requireContext().getColor(R.color._000000_7a7b7d))
            mBinding.tabs.setSelectedTabIndicator(mTabIndicator)
            mBinding.ivPlus.imageTintList = ColorStateList.valueOf(Color.parseColor("#353535"))
        } else {
            mBinding.tabs.setTabTextColors(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
            mBinding.tabs.setSelectedTabIndicator(mTabIndicatorWhite)
            mBinding.ivPlus.imageTintList = ColorStateList.valueOf(Color.parseColor("#ffffff"))
        }
        this.fontColor = fontColor
    }

    var firstLoad = true

    /**
     * Returns white unless the index is inside focus_list, the current page is a NewsFragment and
     * the slide has a non-empty color_code. A code that Color.parseColor rejects is logged and
     * also leaves white.
     */
    open fun getFocusBgColor(mDataArticleList: DataArticleList?, mPosition: Int): Int {
        var color = AppContextUtils.getContext().getColor(R.color.white)
        if (mDataArticleList?.focus_list != null && mPosition >= 0 && mPosition < mDataArticleList.focus_list.size
                && mPagerAdapter != null && mPagerAdapter.getFragment(mBinding.viewPager.getCurrentItem()) is NewsFragment) {
            val focusBean = mDataArticleList.focus_list[mPosition]
            if (!TextUtils.isEmpty(focusBean.color_code)) {
                try {
                    color = Color.parseColor(focusBean.color_code)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return color
    }

    /**
     * A nav_font_color of -1 on the slide means the slide's font_color is used instead. When the
     * index or page checks fail, 1 is returned, matching the default of getFocusFontColor;
     * sureAlpha is only passed along.
     */
    open fun getNavFontColor(mDataArticleList: DataArticleList?, mPosition: Int, sureAlpha: Boolean): Int {
        return if (mDataArticleList?.focus_list != null && mPosition >= 0 && mPosition < mDataArticleList.focus_list.size
                && mPagerAdapter != null && mPagerAdapter.getFragment(mBinding.viewPager.getCurrentItem()) is NewsFragment) {
            val focusBean = mDataArticleList.focus_list[mPosition]
            if (focusBean.nav_font_color == -1) getFocusFontColor(mDataArticleList, mPosition, sureAlpha) else focusBean.nav_font_color
        } else 1
    }

    /**
     * Returns the slide's font_color under the same index and current-page checks as the
     * background color, and falls back to 1, the dark-text mode used by applyTabColors.
     */
    open fun getFocusFontColor(mDataArticleList: DataArticleList?, mPosition: Int, sureAlpha: Boolean): Int {
        return if (mDataArticleList?.focus_list != null && mPosition >= 0 && mPosition < mDataArticleList.focus_list.size
                && mPagerAdapter != null && mPagerAdapter.getFragment(mBinding.viewPager.getCurrentItem()) is NewsFragment) {
            val focusBean = mDataArticleList.focus_list[mPosition]
             focusBean.font_color
        } else 1
    }

    /**
     * Stays -1 until the first page that is not full-screen is selected.
     */
    open var selectedPosition = -1
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated here and its root is stored as container for the base fragment
        // to use.
        mBinding = MainFragmentHomeBinding.inflate(inflater)
        this.container = mBinding.root//设置当前布局
        return mBinding.root
    }

    override fun onDestroyView() {
        RedPacketManager.getInstance().setListener(null)
        super.onDestroyView()
    }

    /**
     * Looks for the first channel named TAB_RECOMMEND_NAME. If its fragment is already added, a
     * local refresh_recommend_data broadcast is sent; the flag is then cleared and that tab
     * selected. If no channel matches, the flag stays set for the next call.
     */
    open fun jumpToRecommendTab() {
        if (openRecommend && ::mPagerAdapter.isInitialized) {
            val data = mPagerAdapter.data
            for (i in data.indices) {
                val navData = data.get(i)
                if (navData != null && TAB_RECOMMEND_NAME == navData.name) {
                    val fragment = mPagerAdapter.getFragment(i)
                    if (fragment != null) {
                        if (fragment.isAdded()) {
                            val intent = Intent("refresh_recommend_data")
                            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
                        }
                    }
                    openRecommend = false
                    mBinding.viewPager.setCurrentItem(i)
                    break
                }
            }
        }
    }

    /**
     * The scan stops at the first "video" channel, while livePos keeps the last "live" seen before
     * it. For types [a, live, b, live] it selects index 3, and for [live, video] index 1; with
     * neither type present, tab 0 is selected.
     */
    open fun selectVideoOrLiveTab() {
        val channelList = mPagerAdapter.data
        var videoPos = -1
        var livePos = -1
        for (i in 0 until channelList.size) {
            if (channelList[i].nav_type.equals("video")) {
                videoPos = i
                break
            }
            if (channelList[i].nav_type.equals("live")) {
                livePos = i
            }
        }
        if (videoPos != -1) {
            mBinding.viewPager.setCurrentItem(videoPos)
        } else if (livePos != -1) {
            mBinding.viewPager.setCurrentItem(livePos)
        } else {
            mBinding.viewPager.setCurrentItem(0)
        }
        jumpVideo = false

    }

    private fun processData(navListResponse: NavListResponse?) {
        // Work is deferred until the lifecycle is at least CREATED, and an empty or missing nav
        // list is ignored. The response and channel list are cached first, so the user's tab
        // channels from ChannelCache win, with the server list used only if none are cached.
        lifecycleScope.launchWhenCreated {
            //设置栏目数据
            if (navListResponse?.nav == null || navListResponse.nav.isEmpty()) {
                return@launchWhenCreated
            }
            mBinding.appbar.isVisible = true
            val channelCache = ChannelCache.get()
            channelCache.saveData(navListResponse)
            //保存频道
            channelCache.saveChannels(navListResponse.nav)
            var channels = channelCache.getTabChannels()
            if (channels.isNullOrEmpty()) {
                channels = navListResponse.nav
            }
            // The adapter is filled only while empty, so later emissions update the cache but do
            // not reset the pager or re-attach the mediator.
            if (mPagerAdapter.data == null || mPagerAdapter.data.isEmpty()) {
                mPagerAdapter.data = channels
                TabLayoutMediator(mBinding.tabs, mBinding.viewPager) { tab, position -> bindTabView(tab, mPagerAdapter.getData()[position]) }.attach()
                WidgetUtils.clearTabLayoutLongPress(mBinding.tabs);
            }
            jumpToRecommendTab()
            if (jumpVideo) selectVideoOrLiveTab()
        }
    }


    /**
     * Requires mPagerAdapter to be initialized; returns whatever the adapter holds for the current
     * page.
     */
    fun getCacheFragment(): Fragment? = mPagerAdapter.getFragment(mBinding.viewPager.currentItem)

    /**
     * Compares each channel id in string form with the given id and selects the first match; with
     * no match or no adapter, the pager stays where it is.
     */
    open fun selectChannelById(id: String) {
        if (::mPagerAdapter.isInitialized) {
            val data = mPagerAdapter.data
            for (i in data.indices) {
                if (data[i].id.toString() == id) {
                    mBinding.viewPager.setCurrentItem(i)
                    return
                }
            }
        }
    }

    /**
     * Font mode 0 turns the refresh header to light mode. The recommend holder always takes the
     * background color, but its container gets the special background and light text only when the
     * font mode is 0 and the holder sits at adapter position 1.
     */
    open fun updateCurrentFragmentStyle(fontColor: Int, bgColor: Int) {
        val currentFragment = getCacheFragment() ?: return
        if (currentFragment is NewsFragment) {
            currentFragment.refreshHeader?.let {
                it.setLightMode(fontColor == 0)
                it.setItemBg(bgColor)
            }
            val holder = currentFragment.adapter?.recommendHolder ?: return
            holder.itemView.setBackgroundColor(bgColor)
            val container = holder.itemView.findViewById<View>(R.id.container)!!
            if (fontColor == 0 && holder.adapterPosition == 1) {
                container.setBackgroundResource(R.drawable.module_list_recomment_news_text_list_holder_bg)
                holder.applyTextColors(true)
            } else {
                container.setBackgroundResource(R.color._00000000_ffffff)
                holder.applyTextColors(false)
            }

        }
    }

    /**
     * Requires an adapter, a visible fragment, a non-empty focus_list and background_fill on the
     * channel. focus_position 0 or 1 then qualifies outright, 2 qualifies only when the first
     * item's view type is 54, and any other position returns false.
     */
    open fun isFocusFillBackground(mDataArticleList: DataArticleList?, newsFragment: NewsFragment?): Boolean {
        if (newsFragment?.adapter == null) return false
        if (newsFragment.isFragmentVisible() && mDataArticleList?.focus_list != null && mDataArticleList.focus_list.size > 0
                && mDataArticleList.channel != null && mDataArticleList.channel.background_fill) {
            if (mDataArticleList.channel.focus_position != 0 && mDataArticleList.channel.focus_position != 1) {
                if (mDataArticleList.channel.focus_position != 2) return false
                if (newsFragment.adapter?.getAbsItemViewType(0) != 54) return false
            }
            return true
        }
        return false
    }

    /**
     * Same lookup as in onPageSelected, but a missing banner or a non-news page returns without
     * resetting the style.
     */
    fun refreshFocusStyle() {
        val fragment = mPagerAdapter.getFragment(mBinding.viewPager.currentItem) ?: return
        if (fragment is NewsFragment) {
            val banner = fragment.adapter?.banner ?: return
            val mPosition = BannerUtils.getRealPosition(banner.isInfiniteLoop, banner.currentItem, banner.getRealCount())
            if (mPosition < 0) return
            updateFocusStyle(fragment.articleList, mPosition)
        }
    }

    /**
     * Dispatches a refresh to whichever known fragment type is on the current page; other types
     * are ignored.
     */
    override fun notifyRefresh() {
        if (!::mPagerAdapter.isInitialized) return
        val currentItem = mBinding.viewPager.currentItem
        val fragment = mPagerAdapter.getFragment(currentItem)
        when (fragment) {
            is NewsFragment -> fragment.refresh()
            is RecommendFragment -> fragment.refresh()
            is NewsVideoFragment -> fragment.refresh()
            is NewsHomeSecFragment -> fragment.refreshCurrentChild()
            is SubscriptionFragment -> fragment.onRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The current adapter sees every result before the channel-manager case below may replace
        // it.
        if (::mPagerAdapter.isInitialized) mPagerAdapter.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            val isChannelChanged = data.getBooleanExtra("channel_changed", false)
            // Captured before the adapter is swapped, so the jump below can decide whether to
            // animate.
            val oldPosition = mBinding.viewPager.currentItem
            //频道重新排序后更新界面
            if (isChannelChanged) {
                val cache = ChannelCache.get()
                // On a reorder, the adapter, the mediator and the tabs are rebuilt from the cached
                // tab channels. The full channel list is then written to the database and the new
                // order uploaded.
                mPagerAdapter = NewsPagerAdapter(this)
                mBinding.viewPager.adapter = mPagerAdapter
                TabLayoutMediator(mBinding.tabs, mBinding.viewPager) { tab, position -> bindTabView(tab, mPagerAdapter.getData()[position]) }.attach()
                WidgetUtils.clearTabLayoutLongPress(mBinding.tabs)

                mPagerAdapter.setData(cache.getTabChannels())
                val fullChannelList = cache.getAllChannels()
                ChannelCache.save2db(fullChannelList)

                saveChannelNav(cache)
            }
            //如果用户从频道管理界面重新选中了一个tab，则定位到该tab位置
            val channelClickId = data.getLongExtra("channel_click_id", Long.MIN_VALUE)
            if (Long.MIN_VALUE != channelClickId && ::mPagerAdapter.isInitialized) {
                val index = findChannelIndex(channelClickId, ChannelCache.get().getTabChannels())
                // findChannelIndex returns -1 for an unknown id, which this range excludes. The
                // jump is posted with a 100 ms delay and animates only between adjacent tabs, e.g.
                // 3 to 4 scrolls while 3 to 6 jumps.
                if (index in 0..mPagerAdapter.data.size)
                    Handler().postDelayed({ mBinding.viewPager.setCurrentItem(index, abs(oldPosition - index) == 1) }, 100)
            }
        }
    }

    /**
     * Sends the tab ids, the more ids and the current nav version; on success ChannelSaveCallback
     * raises that version by one, and the task is tagged with this fragment.
     */
    private fun saveChannelNav(cache: ChannelCache) {
        SaveChannelNavTask(ChannelSaveCallback(cache)).setTag(this)
                .exe(cache.getTabIds(), cache.getMoreIds(), cache.getNavVersion())
    }

    /**
     * Returns the index of the first channel whose non-null id equals channelClickId, or -1 when
     * the list is null or has no match.
     */
    open fun findChannelIndex(channelClickId: Long, channelList: List<NavData>?): Int {
        if (channelList != null) for (i in channelList.indices) {
            val channelInfo: NavData = channelList[i]
            val better = channelInfo.id
            if (better != null && channelClickId == better) {
                return i
            }
        }
        return -1
    }

    /**
     * The result arrives later through navListLiveData, which initObserve routes to processData.
     */
    override fun initRequestData() {
        viewModel.getChannelList()
    }

    override fun onRetry() {
        initRequestData()
    }

    /**
     * Returns null because this fragment shows a pager of channels, not a list of its own.
     */
    override fun getRecyclerView(): RecyclerView? = null
}
