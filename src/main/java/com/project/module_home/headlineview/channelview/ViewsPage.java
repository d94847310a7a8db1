/*
 * Builds and runs the News tab. initView sets up the bar, the pager and the indicator and fills
 * them from the saved channel list; initData then loads the page on show and asks the server for
 * the channels and the unread count. Every change to the channel list goes through setChannels,
 * which keeps channelList and pageList index-aligned and reuses pages whose channel id and name
 * are unchanged; the pager adapter and the navigator read both lists directly. currentPosition,
 * set in onPageSelected, decides which page is loaded, resumed, paused or scrolled.
 */
package com.project.module_home.headlineview.channelview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.config.RoutePathConfig;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.CommonService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.Channel;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.PhoneUtils;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.SharePrefUtil;
import com.project.module_home.R;
import com.project.module_home.bean.MyChannelCache;
import com.project.module_home.headlineview.bean.ChannelCache;
import com.project.module_home.headlineview.bean.MyChannel;
import com.project.module_home.lifecicleview.channelview.LifeCircleView;
import com.project.module_home.newsview.channelview.NewsView;
import com.project.module_home.subscribeview.channelview.SubscribeChannelNewsViewNew;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.IPagerIndicator;
import net.lucode.hackware.magicindicator.LinePagerIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.commonnavigator.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.IPagerTitleView;
import net.lucode.hackware.magicindicator.commonnavigator.titleview.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The News tab: a top bar (search box showing the headline channel's titles, unread messages), the
 * channel bar with its channel-management button, and one page per subscribed channel.
 * <p>
 * Channel "1" is the headline channel (HeadLineViewNew), "3" ("纵览号") the subscription-accounts channel,
 * "生活圈" the life circle, channel "2" the user's city; every other channel is a NewsView. The list
 * comes from the server (user_channel.do), is kept under "channel_cache" (a ChannelCache, the same
 * key Main writes after the channel editor) and, before the first answer, from that cache.
 */
public class ViewsPage extends BasePage implements ViewPager.OnPageChangeListener,
        BasePage.MoveScrollListener, HeadLineViewNew.IOnBGAPullDownListener {

    /** The bottom bar is hidden while a page's header is pulled into its second state. */
    public interface OnSecondStateListener {
        /**
         * visible is true when the bar should show; secondState passes on the negation of the
         * page's second-state flag.
         */
        void onSecondState(boolean visible);
    }

    /** Which way the list of the current page is being scrolled. */
    public interface SlideDirectionCallback {
        /**
         * isSlideUp is true for a positive scroll delta, as onMoveScrollListener maps it.
         */
        void onDirection(boolean isSlideUp);
    }

    public static final String HEADLINE_CHANNEL_ID = "1";
    /**
     * refreshCityChannel finds the city page by this id, whatever city name it currently shows.
     */
    public static final String CITY_CHANNEL_ID = "2";
    /** the subscription-accounts channel (Main shows it by this id after an application) */
    public static final String SUBSCRIBE_CHANNEL_ID = "3";
    /**
     * This name and the life-circle name are matched by channel name, not by id, in createPage and
     * handleMainJumpChannel, so a renamed channel no longer gets its special page.
     */
    public static final String SUBSCRIBE_CHANNEL_NAME = "纵览号";
    public static final String LIFE_CIRCLE_CHANNEL_NAME = "生活圈";
    private static final String CHANNEL_CACHE_KEY = "channel_cache";
    /**
     * Milliseconds between two hints in the search box.
     */
    private static final int HINT_INTERVAL = 4000;
    /** default list until the server or the cache gives one */
    private static final String DEFAULT_CHANNELS = "[{\"channelid\":\"1\",\"channelname\":\"头条\"}]";

    // Assigned in initView, which BasePage runs inside the constructor: no field initializers
    // here, they would run afterwards and undo what initView set.
    private ArrayList<Channel> channelList;
    /**
     * Always the same length and order as channelList, so page i belongs to channel i; setChannels
     * and refreshCityChannel replace entries of both lists together.
     */
    private ArrayList<BasePage> pageList;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private CommonNavigator navigator;
    private NewsPagerAdapter pagerAdapter;
    private TextView tvSearchHint;
    private TextView tvMessageCount;
    private HeadLineViewNew hdChannelView;
    /**
     * Index of the page on show, set only in onPageSelected; it is 0 until the first selection.
     */
    private int currentPosition;
    private OnSecondStateListener secondStateListener;
    private SlideDirectionCallback slideDirectionCallback;
    private List<String> hintTitles;
    /**
     * Counts the hints shown so far; hintRunnable takes it modulo the number of titles to choose
     * the next one.
     */
    private int hintIndex;
    /**
     * Created on the thread that builds the page, so hintRunnable runs on that thread and can
     * update tvSearchHint.
     */
    private Handler hintHandler;

    public ViewsPage(Context ctx) {
        super(ctx);
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_page_news, null);
        View root = rootView.findViewById(R.id.news_root_view);
        // the bar starts below the status bar (Main draws behind it)
        android.widget.RelativeLayout.LayoutParams margin = (android.widget.RelativeLayout.LayoutParams) root.getLayoutParams();
        margin.setMargins(0, ScreenUtils.getStatusBarHeight(act), 0, 0);
        root.setLayoutParams(margin);

        tvSearchHint = rootView.findViewById(R.id.tv_news_search_hint);
        tvMessageCount = rootView.findViewById(R.id.tv_news_message_count);
        magicIndicator = rootView.findViewById(R.id.news_magic_indicator);
        viewPager = rootView.findViewById(R.id.news_view_pager);
        rootView.findViewById(R.id.ll_news_search).setOnClickListener(this);
        rootView.findViewById(R.id.fl_news_message).setOnClickListener(this);
        rootView.findViewById(R.id.iv_news_add_channel).setOnClickListener(this);

        channelList = new ArrayList<>();
        pageList = new ArrayList<>();
        hintTitles = new ArrayList<>();
        hintHandler = new Handler();
        pagerAdapter = new NewsPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // The navigator must exist before setChannels, because setChannels calls
        // navigator.notifyDataSetChanged.
        initMagicIndicator();

        // Fills the bar from the last saved list or, without one, from DEFAULT_CHANNELS; no page
        // loads yet because initData has not set isLoadSuccess.
        setChannels(readCachedChannels(), null);
        appConfig(root, AppConfigTypeConst.SUB_BLACK_1);
        return rootView;
    }

    /**
     * First load (Main calls it shortly after start): the user's channels from the server, and the
     * page on show.
     */
    @Override
    public void initData() {
        // The guard makes any later call do nothing. The flag is set before loadCurrentPage
        // because that method only loads a page while the flag is true.
        if (isLoadSuccess) {
            return;
        }
        isLoadSuccess = true;
        loadCurrentPage();
        loadChannelByToken(MyApplication.getUserToken(), PhoneUtils.getImei(ctx), MyApplication.getInstance().getCityId());
        requestMessage();
    }

    /**
     * Asks the server for the user's channels (by token when logged in, else by device) for a
     * city; an empty city means the located one, and without one, Shijiazhuang ("3").
     */
    public void loadChannelByToken(final String token, String imei, String city) {
        JSONObject param = new JSONObject();
        try {
            param.put("token", token);
            param.put("imei", CommonAppUtil.isEmpty(imei) ? PhoneUtils.getImei(ctx) : imei);
            String cityId = CommonAppUtil.isEmpty(city) ? MyApplication.getInstance().getCityId() : city;
            param.put("city", CommonAppUtil.isEmpty(cityId) ? "3" : cityId);
            param.put("version", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject json, String tag) {
                        // Any rc other than "0" only logs rc and des; the bar keeps the channels
                        // it already has.
                        if (!"0".equals(json.optString("rc"))) {
                            Logger.i("user channels: rc=" + json.optString("rc") + " des=" + json.optString("des"));
                            return;
                        }
                        JSONObject data = json.optJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        MyChannel channel = GsonTools.changeGsonToBean(data.toString(), MyChannel.class);
                        if (channel == null) {
                            return;
                        }
                        ArrayList<Channel> has = channel.getHaschannellist();
                        MyChannelCache cache = MyChannelCache.getInstance();
                        // MyChannelCache gets its own copy of the subscribed list, so changing one
                        // list does not change the other; the unsubscribed list is stored as
                        // received.
                        cache.setHaschannellist(new ArrayList<>(has));
                        cache.setNochannellist(channel.getNochannellist());
                        // The new list is saved under the cache key, together with the token,
                        // before the bar is rebuilt, so the next start begins from it.
                        saveChannelCache(token, has);
                        // The channel on show stays selected if it is still in the new list;
                        // otherwise setChannels falls back to the first channel.
                        setChannels(has, getSelectedChannelId());
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        // A failure only logs, so the saved or default channels stay in the bar.
                        Logger.e("user channels failed: " + tag);
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getUserChannels(HttpUtil.getRequestBody(param)));
    }

    /**
     * Rebuilds the bar from the list the channel editor left under "channel_cache" and shows the
     * channel clickedId (or the one on show when it is gone).
     */
    public void reloadChannelCache(String clickedId) {
        // An empty clickedId asks for the channel on show. An id that is not in the cached list
        // makes setChannels show index 0, the first channel.
        setChannels(readCachedChannels(), CommonAppUtil.isEmpty(clickedId) ? getSelectedChannelId() : clickedId);
    }

    /**
     * Shows the channel, building its page anew (its data is loaded again).
     */
    public void selectedChannel(String channelId) {
        int index = indexOfChannel(channelId);
        if (index < 0) {
            return;
        }
        // The old page is destroyed before its replacement is stored. notifyDataSetChanged then
        // makes the pager ask getItemPosition again, which drops the old view.
        BasePage old = pageList.get(index);
        old.onDestroy();
        pageList.set(index, createPage(channelList.get(index)));
        pagerAdapter.notifyDataSetChanged();
        // If the index is already current, showPosition calls onPageSelected itself, which loads
        // the fresh page because its data has not been loaded yet.
        showPosition(index);
    }

    /**
     * Shows the channel with the page it already has.
     */
    public void setSelectedChannelWithNoCreate(String channelId) {
        int index = indexOfChannel(channelId);
        if (index >= 0) {
            showPosition(index);
        }
    }

    /**
     * Main's jumps to a channel by its name: 12 纵览号, 13 公益, 14 相亲, 15 音频, 16 智库, 17 生活圈.
     */
    public void handleMainJumpChannel(int type) {
        String name;
        switch (type) {
            case 12:
                name = SUBSCRIBE_CHANNEL_NAME;
                break;
            case 13:
                name = "公益";
                break;
            case 14:
                name = "相亲";
                break;
            case 15:
                name = "音频";
                break;
            case 16:
                name = "智库";
                break;
            case 17:
                name = LIFE_CIRCLE_CHANNEL_NAME;
                break;
            default:
                return;
        }
        // The first channel whose name matches is shown; if the user has no such channel in the
        // bar, nothing changes.
        for (int i = 0; i < channelList.size(); i++) {
            if (name.equals(channelList.get(i).channelname)) {
                showPosition(i);
                return;
            }
        }
    }

    public String getSelectedChannelId() {
        Channel channel = getCurrentChannel();
        return channel == null ? null : channel.channelid;
    }

    public String getSelectedChannel() {
        return getSelectedChannelId();
    }

    public String getSelectedChannelName() {
        Channel channel = getCurrentChannel();
        return channel == null ? null : channel.channelname;
    }

    public HeadLineViewNew getHdChannelView() {
        return hdChannelView;
    }

    public void addOnSecondState(OnSecondStateListener listener) {
        this.secondStateListener = listener;
    }

    public void setSlideDirectionCallback(SlideDirectionCallback callback) {
        this.slideDirectionCallback = callback;
    }

    /**
     * A tap on the News tab while it is shown: the page goes to its top (and with REFRESHNEWSLIST
     * refreshes).
     */
    public void smoothScrollToTop(Object... obj) {
        // Only the page on show receives obj, passed on unchanged; the title tap calls this with
        // no arguments, so setAdapterState gets an empty array.
        BasePage page = getCurrentPage();
        if (page != null) {
            page.setAdapterState(obj);
        }
    }

    /** The account-channel's open status changed (an application was sent). */
    public void updateSubscribeView() {
        for (BasePage page : pageList) {
            if (page instanceof SubscribeChannelNewsViewNew) {
                ((SubscribeChannelNewsViewNew) page).checkOpenStatus();
            }
        }
    }

    /** A post was published: the life circle lists it from its first page. */
    public void refreshLifeCircle() {
        for (BasePage page : pageList) {
            if (page instanceof LifeCircleView) {
                LifeCircleView circle = (LifeCircleView) page;
                // Paging goes back to page 1 and is marked as having more before requestShareData,
                // so the request starts from the first page.
                circle.setPAGE_NO(1);
                circle.setHasMore(true);
                circle.requestShareData();
            }
        }
    }

    /** An article finished, perhaps after reading aloud: the feeds show the player's state. */
    public void changeAudioState() {
        // The player's state is read once and the same value is given to every NewsView.
        boolean playing = AudioMediaPlayer.getInstance(ctx).isPlay();
        for (BasePage page : pageList) {
            if (page instanceof NewsView) {
                ((NewsView) page).onPlayIng(playing);
            }
        }
    }

    /**
     * The headline channel's titles become the search box's hints, one after another.
     */
    public void setTitleNewsData(ArrayList<News> newsList) {
        // Null news and empty titles are dropped, so hintTitles holds only text that can be shown.
        hintTitles.clear();
        if (newsList != null) {
            for (News news : newsList) {
                if (news != null && !TextUtils.isEmpty(news.getConenttitle())) {
                    hintTitles.add(news.getConenttitle());
                }
            }
        }
        hintIndex = 0;
        // The running cycle is cancelled first; otherwise two copies would each repost themselves
        // and the hint would change twice per interval.
        hintHandler.removeCallbacks(hintRunnable);
        if (!hintTitles.isEmpty()) {
            // The first call shows the first title at once and then reposts itself every
            // HINT_INTERVAL; with no titles the old hint text stays.
            hintRunnable.run();
        }
    }

    private final Runnable hintRunnable = new Runnable() {
        @Override
        public void run() {
            // An emptied list ends the cycle, because nothing is reposted.
            if (hintTitles.isEmpty()) {
                return;
            }
            // The modulo cycles through the titles: with 3 titles, hintIndex values 0, 1, 2, 3
            // show titles 0, 1, 2, 0.
            tvSearchHint.setText(hintTitles.get(hintIndex % hintTitles.size()));
            hintIndex++;
            hintHandler.postDelayed(this, HINT_INTERVAL);
        }
    };

    /**
     * The unread-message count beside the message button (logged-in users only).
     */
    public void requestMessage() {
        // When logged out, the badge is hidden and no request is sent.
        if (!CommonAppUtil.isLogin()) {
            tvMessageCount.setVisibility(View.GONE);
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("token", MyApplication.getUserToken());
            object.put("ifIntel", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(act)
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject object, String tag) {
                        if (!"0".equals(object.optString("rc"))) {
                            return;
                        }
                        String count = GsonTools.removeServerInfo(object, "msgCount");
                        if (CommonAppUtil.isEmpty(count) || "0".equals(count)) {
                            tvMessageCount.setVisibility(View.GONE);
                        } else {
                            // Counts of three or more digits show as 99+: "150" shows 99+, while
                            // "42" shows 42.
                            tvMessageCount.setText(count.length() > 2 ? "99+" : count);
                            tvMessageCount.setVisibility(View.VISIBLE);
                        }
                    }

                    // A failed request leaves the badge as it was.
                    @Override
                    public void onError(Exception e, String tag) {
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(CommonService.class).getUnreadMsgCount(HttpUtil.getRequestBody(object)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The city channel is rebuilt first, so the page resumed next is the one for any city
        // chosen in the meantime.
        refreshCityChannel();
        // Only the page on show is resumed; a page the user leaves is paused in onPageSelected.
        BasePage page = getCurrentPage();
        if (page != null) {
            page.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BasePage page = getCurrentPage();
        if (page != null) {
            page.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the hint cycle, which would otherwise keep reposting itself after the tab is gone.
        hintHandler.removeCallbacks(hintRunnable);
        // Every page is destroyed, whether or not it was ever loaded.
        for (BasePage page : pageList) {
            page.onDestroy();
        }
    }

    @Override
    protected void disposeClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_news_search) {
            ARouter.getInstance().build(RoutePathConfig.SEARCH_PLUS_ACTIVITY).navigation(act);
        } else if (id == R.id.fl_news_message) {
            if (!CommonAppUtil.isLogin()) {
                CommonAppUtil.showLoginDialog(ctx);
                return;
            }
            ARouter.getInstance().build(RoutePathConfig.MESSAGE_ACTIVITY).navigation(act);
        } else if (id == R.id.iv_news_add_channel) {
            // The channel editor is given the id of the channel on show.
            ARouter.getInstance().build("/module_home/PullDownActivity")
                    .withString("channelId", getSelectedChannelId())
                    .navigation(act);
        }
    }

    // ---------------------------------------------------------------- pages

    /**
     * Puts the channels in the bar. Pages of channels that stay are kept; new ones are built; the
     * others are destroyed. Then selectId (or the first channel) is shown.
     */
    private void setChannels(List<Channel> channels, String selectId) {
        // The method works on a filtered copy, so the caller's list is only read.
        ArrayList<Channel> newChannels = new ArrayList<>();
        if (channels != null) {
            for (Channel channel : channels) {
                // "-1" is the editor's placeholder for an empty list
                if (channel != null && !CommonAppUtil.isEmpty(channel.channelid) && !"-1".equals(channel.channelid)) {
                    newChannels.add(channel);
                }
            }
        }
        if (newChannels.isEmpty()) {
            // When nothing valid is left, the single default headline channel is used, so the bar
            // still has a channel.
            newChannels.addAll(GsonTools.changeGsonToList(DEFAULT_CHANNELS, Channel.class));
        }
        ArrayList<BasePage> newPages = new ArrayList<>();
        for (Channel channel : newChannels) {
            // indexOfChannel still searches the old channelList here, because channelList is
            // replaced only after this loop.
            int old = indexOfChannel(channel.channelid);
            // A page is reused only when both the id and the name match; a city channel renamed to
            // another city gets a new page.
            if (old >= 0 && sameName(channelList.get(old), channel)) {
                newPages.add(pageList.get(old));
            } else {
                newPages.add(createPage(channel));
            }
        }
        // Old pages that were not carried over are destroyed only after the new list is complete,
        // so no page kept in the new list is destroyed.
        for (BasePage page : pageList) {
            if (!newPages.contains(page)) {
                page.onDestroy();
            }
        }
        channelList = newChannels;
        pageList = newPages;
        // The field is reset and found again, so it is null when the list has no headline page; if
        // there are several, the last one found is kept.
        hdChannelView = null;
        for (BasePage page : pageList) {
            if (page instanceof HeadLineViewNew) {
                hdChannelView = (HeadLineViewNew) page;
            }
        }
        // The pager and the navigator read channelList and pageList directly, so they are notified
        // only after both fields are replaced.
        pagerAdapter.notifyDataSetChanged();
        navigator.notifyDataSetChanged();
        int index = indexOfChannel(selectId);
        // A null selectId or an id missing from the list shows the first channel: for example,
        // selectId "7" absent from the list gives index 0.
        showPosition(index < 0 ? 0 : index);
    }

    private boolean sameName(Channel a, Channel b) {
        return TextUtils.equals(a.channelname, b.channelname);
    }

    private BasePage createPage(Channel channel) {
        BasePage page;
        // The tests run in this order, so the headline id wins over any name match, and every
        // channel that matches none of them becomes a plain NewsView.
        if (HEADLINE_CHANNEL_ID.equals(channel.channelid)) {
            HeadLineViewNew headLine = new HeadLineViewNew(ctx, channel.channelid, this);
            headLine.setOnBGAPullDownListener(this);
            page = headLine;
        } else if (SUBSCRIBE_CHANNEL_ID.equals(channel.channelid) || SUBSCRIBE_CHANNEL_NAME.equals(channel.channelname)) {
            page = new SubscribeChannelNewsViewNew(ctx, channel.channelid);
        } else if (LIFE_CIRCLE_CHANNEL_NAME.equals(channel.channelname)) {
            page = new LifeCircleView(ctx, true);
        } else {
            page = new NewsView(ctx, channel.channelid, channel.channelname);
        }
        // Every page reports its scrolling back here, which feeds onMoveScrollListener.
        page.setMoveScrollListener(this);
        return page;
    }

    /**
     * The city channel follows the city the user picked (CityGuideActivity stores it in the
     * application): when it differs from the one shown, the page is built for the new city.
     */
    private void refreshCityChannel() {
        int index = indexOfChannel(CITY_CHANNEL_ID);
        Channel city = MyApplication.getInstance().getCurrentCityChannel();
        // Nothing changes when the bar has no city channel, when no city or city name is set, or
        // when the shown name already matches.
        if (index < 0 || city == null || CommonAppUtil.isEmpty(city.channelname)
                || city.channelname.equals(channelList.get(index).channelname)) {
            return;
        }
        // The new Channel keeps the city channel's id but takes the chosen city's name.
        Channel renamed = new Channel(CITY_CHANNEL_ID, city.channelname);
        channelList.set(index, renamed);
        pageList.get(index).onDestroy();
        pageList.set(index, createPage(renamed));
        pagerAdapter.notifyDataSetChanged();
        navigator.notifyDataSetChanged();
        // The city page is loaded now only if it is on show; otherwise onPageSelected loads it
        // when the user reaches it.
        if (index == currentPosition) {
            loadCurrentPage();
        }
    }

    private void showPosition(int index) {
        if (index < 0 || index >= pageList.size()) {
            return;
        }
        // Setting the current item to the index already on show fires no page change, so the else
        // branch calls onPageSelected directly to stop videos and load the page.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        } else {
            onPageSelected(index);
        }
    }

    /**
     * Loads the page on show, once the tab itself has started (initData): pages built while the
     * tab is created wait for it.
     */
    private void loadCurrentPage() {
        BasePage page = getCurrentPage();
        // A page that has already loaded is skipped, so returning to a channel keeps its data; a
        // page rebuilt by selectedChannel has its flag unset and loads again.
        if (isLoadSuccess && page != null && !page.isLoadSuccess) {
            page.initData();
        }
    }

    private int indexOfChannel(String channelId) {
        // A null channelList or channelId gives -1, which callers treat as not found.
        if (channelId == null || channelList == null) {
            return -1;
        }
        for (int i = 0; i < channelList.size(); i++) {
            if (channelId.equals(channelList.get(i).channelid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null when the bar is empty or currentPosition is out of range.
     */
    private Channel getCurrentChannel() {
        return currentPosition >= 0 && currentPosition < channelList.size() ? channelList.get(currentPosition) : null;
    }

    private BasePage getCurrentPage() {
        return currentPosition >= 0 && currentPosition < pageList.size() ? pageList.get(currentPosition) : null;
    }

    private List<Channel> readCachedChannels() {
        String json = SharePrefUtil.getString(ctx, CHANNEL_CACHE_KEY, "");
        if (!CommonAppUtil.isEmpty(json)) {
            try {
                ChannelCache cache = GsonTools.changeGsonToBean(json, ChannelCache.class);
                if (cache != null && cache.cacheChannelList != null) {
                    return cache.cacheChannelList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private void saveChannelCache(String token, List<Channel> channels) {
        ChannelCache cache = new ChannelCache();
        cache.userToken = token;
        cache.cacheChannelList = channels;
        SharePrefUtil.saveString(ctx, CHANNEL_CACHE_KEY, GsonTools.createGsonString(cache));
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        navigator = new CommonNavigator(act);
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count and the titles come straight from channelList, so the navigator must
                // be notified whenever that list is replaced.
                return channelList == null ? 0 : channelList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(channelList.get(index).channelname);
                titleView.setTextSize(16);
                titleView.setNormalColor(ctx.getResources().getColor(R.color.news_gray_tv2));
                titleView.setSelectedColor(ctx.getResources().getColor(R.color.lgt_black2));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the title of the page on show scrolls that page to the top
                        // instead of switching.
                        if (viewPager.getCurrentItem() == index) {
                            smoothScrollToTop();
                        } else {
                            // Other titles switch with the pager's default animation, while
                            // showPosition jumps without one.
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with a 14 dp width draws a fixed-length line under the title, 2 dp
                // high with rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(CommonAppUtil.dip2px(context, 2));
                indicator.setLineWidth(CommonAppUtil.dip2px(context, 14));
                indicator.setRoundRadius(CommonAppUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator(4));
                indicator.setEndInterpolator(new DecelerateInterpolator(4));
                indicator.setColors(Color.parseColor("#ec191a"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Binding makes the indicator follow swipes of the pager as well as taps on the titles.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    // ---------------------------------------------------------------- callbacks

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        BasePage previous = getCurrentPage();
        currentPosition = position;
        // Any playing video stops on every page change, including the direct call made from
        // showPosition.
        JCVideoPlayer.releaseAllVideos();
        // previous is read before currentPosition changes, and that page is paused only if it
        // differs from the new one.
        if (previous != null && previous != getCurrentPage()) {
            previous.onPause();
        }
        loadCurrentPage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onMoveScrollListener(int dy) {
        if (slideDirectionCallback != null && dy != 0) {
            // A positive dy counts as sliding up; zero is ignored, so no direction is reported
            // when the list did not move.
            slideDirectionCallback.onDirection(dy > 0);
        }
    }

    /** Every pull of the headline channel also refreshes the unread count. */
    @Override
    public void onPull() {
        requestMessage();
    }

    @Override
    public void secondState(boolean isSecond) {
        if (secondStateListener != null) {
            secondStateListener.onSecondState(!isSecond);
        }
    }

    @Override
    public void smoothOfferSet(int offset, RefreshState state) {
    }

    private class NewsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageList == null ? 0 : pageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page owns one content view, which is first detached from any earlier parent,
            // because a view can have only one parent.
            View view = pageList.get(position).getContentView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view leaves the pager; the page object stays in pageList, and
            // instantiateItem adds the view back later.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /** Pages are replaced when the channel list changes: the pager looks them up again. */
        @Override
        public int getItemPosition(Object object) {
            // A view still in pageList keeps its place or moves to its new index; the view of a
            // replaced page is no longer found and gets POSITION_NONE, so the pager removes it.
            for (int i = 0; i < getCount(); i++) {
                if (pageList.get(i).getContentView() == object) {
                    return i;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from channelList, which uses the same indices as pageList.
            return channelList.get(position).channelname;
        }
    }
}
