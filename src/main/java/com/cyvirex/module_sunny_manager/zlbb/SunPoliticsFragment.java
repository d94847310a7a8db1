/*
 * Shows a pull-to-refresh list of messages with a banner header, loads its pages through a
 * presenter, and tints the top background from the current banner's color. onCreate calls
 * initData, which creates the presenter and starts loading before any view exists. The presenter
 * answers through setNewestData or setAllReplyData, which fill the adapter and call loadFinish to
 * end the refresh indicators. Scroll callbacks update the totalDy, isWhiteColor and isMove fields,
 * which updateTopBg, move and reset read to pick the background and slide the floating buttons.
 * Each initView registers with EventBus for share events, and onDestroyView unregisters.
 */
package com.cyvirex.module_sunny_manager.zlbb;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.util.ClickTrackerUtils;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.FocusBean;
import com.core.lib_common.bean.bizcore.UmengShareBean;
import com.core.lib_common.bean.yglz.YGLZMsgData;
import com.core.lib_common.share.CUSTOM_SHARE_MEDIA;
import com.core.lib_common.share.OnCustomShareMediaListener;
import com.core.lib_common.ui.widget.RollViewPager;
import com.core.lib_common.utils.GradientDrawableUtils;
import com.core.lib_common.utils.UmengShareUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.utils.autosize.utils.ScreenUtils;
import com.cyvirex.module_sunny_manager.R;
import com.cyvirex.module_sunny_manager.zlbb.adapter.SunListV2Adapter;
import com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder.SunHeaderV2ViewHolder;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzCollectBean;
import com.cyvirex.module_sunny_manager.zlbb.event.YglzShareEvent;
import com.cyvirex.module_sunny_manager.zlbb.presenter.SunPoliticsViewModel;
import com.cyvirex.module_sunny_manager.zlbb.presenter.view.SunPoliticsView;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.NormalHeader;
import com.project.lib_bgarrefresh.BAG.BaseRefreshView;
import com.peldevia.zheng.base.BaseBean;
import com.peldevia.zheng.module.mine.MyMessageListActivity;
import com.peldevia.zheng.module.publish.PublishActivity;
import com.selrovel.core.base.BaseFragment;
import com.selrovel.core.common.glide.GlideApp;
import com.selrovel.core.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 阳光理政首页
 */
public class SunPoliticsFragment extends BaseFragment implements
        BGARefreshLayout.Delegate, BGARefreshLayout.PullDownListener, SunPoliticsView, View.OnClickListener {

    /**
     * Pulling down calls onBGARefreshLayoutBeginRefreshing and pulling up calls
     * onBGARefreshLayoutBeginLoadingMore; loadFinish ends both states.
     */
    public BGARefreshLayout bgarefreshLayout;
    /**
     * Built in initView and handed to the adapter, so the header's tabs and buttons call back into
     * this fragment.
     */
    SunHeaderV2ViewHolder.SunTypeChangeListener headerChangeListener = null;

    View sun_bg;
    ImageView sun_float_add_btn, sun_float_mine_btn;

    View sun_float_lay;
    TextView sun_top_search_tv;
    private Handler mHandler = new Handler();


    RecyclerView sunRvNew;
    /**
     * The current list type, starting at 1; changeType updates it and every adapter.setItems call
     * passes it on.
     */
    int mType = 1;
    /**
     * Set to 1 (add), 2 (my messages) or 3 (find reporter) before the login check, so it records
     * the tap even when the user is sent to login instead.
     */
    int clickType = 0;
    RelativeLayout sun_top_search_lay, sun_politics_lay;
    SunPoliticsViewModel mPresenter;
    SunListV2Adapter adapter;

    String[] colors = {"#f2c8c8", "#fbf1da", "#d5ebf8", "#e4f1f4", "#f9f0e7"};

    /**
     * Tracks whether sun_bg is already white, so repeated scroll callbacks past the limit do not
     * reset the background each time.
     */
    boolean isWhiteColor = false;

    /**
     * Each call makes a new presenter bound to this view, replacing any earlier one, then requests
     * the first page.
     */
    private void loadSunData() {
        mPresenter = new SunPoliticsViewModel(this);
        mPresenter.loadData();
    }

    ImageView yglz_ai;

    /**
     * Keeps move and reset alternating: move only runs when the layout is not shifted and reset
     * only when it is, so a drag shifts it once and an idle state restores it once.
     */
    boolean isMove;

    /**
     * After 300 ms, slides the floating layout 100 px to the right over 500 ms while the list is
     * being dragged.
     */
    private void move() {
        if (isMove) {
            return;
        }
        isMove = true;
        sun_float_lay.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(sun_float_lay,
                        "translationX", 0f, 100f);
                animator.setDuration(500);
                animator.start();
            }
        }, 300);

    }

    /**
     * After 500 ms, slides the floating layout from 100 px back to 0 over 500 ms.
     */
    private void reset() {
        if (!isMove) {
            return;
        }
        isMove = false;
        sun_float_lay.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(sun_float_lay,
                        "translationX", 100f, 0f);
                animator.setDuration(500);
                animator.start();
            }
        }, 500);
    }

    /**
     * The parsed banner color; 0 means no banner has reported a color yet, so updateTopBg leaves
     * the background unchanged in the non-white branch.
     */
    int vibrantColor;

    /**
     * Skipped while paused; onResume calls it again. Posting to sun_bg runs the change on the
     * view's thread after pending work.
     */
    private void updateTopBg() {
        if (isPause) {
            return;
        }
        sun_bg.post(new Runnable() {
            @Override
            public void run() {
                // totalDy grows more negative as the list scrolls down, so a 6 px scroll gives -6
                // < -5 and turns the bar white; back within 5 px of the start, the banner gradient
                // returns.
                int limit = -5;
                if (totalDy < limit) {
                    if (!isWhiteColor) {
                        sun_bg.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                        isWhiteColor = true;
                    }
                } else {
                    if (vibrantColor != 0) {
                        sun_bg.setBackground(GradientDrawableUtils.create(vibrantColor));
                        isWhiteColor = false;
                    }
                }
            }
        });
    }

    /**
     * The negated running sum of vertical scroll deltas: 0 at the start, negative once the content
     * has moved up.
     */
    int totalDy;
    boolean isPause;

    //5秒间隔刷新
    public long refreshTime = 0;

    /**
     * Returns true once 5000 ms have passed since refreshTime. Because refreshTime starts at 0,
     * the first pull is always allowed; a pull 3000 ms after a refresh returns false.
     */
    public boolean canRefresh() {
        if (System.currentTimeMillis() - refreshTime >= 5000) {
            return true;
        }
        return false;
    }

    /**
     * Color.parseColor throws IllegalArgumentException on unparseable text; onPagerChange
     * substitutes a fallback only for empty or default values.
     */
    public void generateImageColor(String color) {
        vibrantColor = Color.parseColor(color);
        updateTopBg();
    }

    /**
     * 阳光理政我的消息
     */
    public void toMyYglz() {
        // A guest gets a login URI built from the data_scheme and data_host resources and returns
        // early; a logged-in user is routed to the my-message path.
        clickType = 2;
        if (!UserBiz.get().isLoginUser()) {
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.with(this).to(builder.build().toString());
            return;
        }
        Nav.with(getContext()).toPath("/zlbb/mymessage");
    }

    /**
     * 寻找报料人
     */
    public void toFindReporterAct() {
        // Uses the same login gate, then starts MyMessageListActivity only while the fragment is
        // attached to an activity.
        clickType = 3;
        if (!UserBiz.get().isLoginUser()) {
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.with(this).to(builder.build().toString());
            return;
        }
        if (getActivity() != null) {
            getActivity().startActivity(new Intent(getContext(), MyMessageListActivity.class));
        }
    }


    /**
     * When the adapter already holds more than five items, the presenter and data are kept and
     * nothing reloads; on the first onCreate the adapter is still null, so loading always starts.
     */
    public void initData() {
        if (adapter != null && adapter.getItemCount() > 5) {
            return;
        }
        loadSunData();
        statistics();
    }

    private void statistics() {
    }


    /**
     * 编辑跳转
     */
    public void toAddYglz() {
        // Uses the same login gate as toMyYglz, then opens PublishActivity.
        clickType = 1;
        if (!UserBiz.get().isLoginUser()) {
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host))
                    .scheme(getString(R.string.data_scheme))
                    .path("/login/LoginActivity");
            Nav.with(this).to(builder.build().toString());
            return;
        }
        getActivity().startActivity(new Intent(getContext(), PublishActivity.class));

    }

    protected View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.layout_page_sun_politics_v2, null);
        //下拉刷新条
        BaseRefreshView baseRefreshView = new NormalHeader(getContext(), true);
        baseRefreshView.setHeaderBackground(R.color.white);
        bgarefreshLayout =  rootView.findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(baseRefreshView);
        bgarefreshLayout.setStopRefresh(true);
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.setPullDown(this);

        rootView.findViewById(R.id.sun_top_search_tv).setOnClickListener(this);
        rootView.findViewById(R.id.sun_top_my).setOnClickListener(this);

        sun_bg = rootView.findViewById(R.id.sun_bg);
        sun_float_lay = rootView.findViewById(R.id.sun_float_lay);
        sun_float_add_btn = rootView.findViewById(R.id.sun_float_add_btn);
        sun_float_mine_btn = rootView.findViewById(R.id.sun_float_mine_btn);
        sun_top_search_lay = rootView.findViewById(R.id.sun_top_search_lay);

        sunRvNew = rootView.findViewById(R.id.sun_rv_main);
        sun_politics_lay = rootView.findViewById(R.id.sun_politics_lay);
        yglz_ai = rootView.findViewById(R.id.yglz_ai);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        sunRvNew.setLayoutManager(manager);
        // changeType needs mPresenter, which onCreate has already created; it records mType so
        // later setItems calls use the chosen type.
        headerChangeListener = new SunHeaderV2ViewHolder.SunTypeChangeListener() {
            @Override
            public void changeType(int type) {
                mPresenter.changeTypeData(type);
                mType = type;
            }

            @Override
            public void toFindReporter() {
                toFindReporterAct();
            }

            @Override
            public void toMyList() {
                toMyYglz();
            }
        };
        // Position is wrapped by the banner count for a looping pager; with 3 banners, position 7
        // maps to 1, whose color_code drives the top tint.
        onPagerChangeCallback = new RollViewPager.OnPagerChangeCallback() {
            @Override
            public void onPagerChange(int position, String url) {
                if (adapter.getHeader() != null && adapter.getHeader().getBanner() != null) {
                    FocusBean focusBean;
                    List<FocusBean> topBannerListBeans = adapter.getHeader().getBanner();
                    position = position % topBannerListBeans.size();
                    //轮播到第几张图就取对应的色号作为主色调
                    if (position < topBannerListBeans.size()) {
                        focusBean = topBannerListBeans.get(position);
                        //色号为空或为默认红色时使用背景色色号
                        String color = focusBean.color_code;
                        // An empty color or the default red #E51C23 becomes the light background
                        // #FCF2ED.
                        if (TextUtils.isEmpty(color) ||
                                "#E51C23".equals(color)
                        ) {
                            color = "#FCF2ED";
                        }
                        generateImageColor(color);
                    }
                }
            }
        };
        // Built after both callbacks exist because the adapter receives them in its constructor;
        // this runs on every initView, so a recreated view gets a fresh, empty adapter.
        adapter = new SunListV2Adapter(getContext(), headerChangeListener, onPagerChangeCallback);
        sunRvNew.setAdapter(adapter);
        sunRvNew.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE;
                // settling (2) changes nothing, so the buttons stay shifted until scrolling fully
                // stops.
                if (1 == newState) { // 拖……动

                    move();


                } else if (newState == 0) { // 停止
                    reset();

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Subtracting keeps totalDy at or below zero while content scrolls down, matching
                // the < -5 test in updateTopBg.
                totalDy -= dy;
                updateTopBg();
                //dx表示水平滑动的距离，dy表示垂直滑动的距离，为负值表示相反方向滑动，正值表示正方向滑动
            }
        });
        sunRvNew.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the header at adapter position 0 gets no bottom gap; every other row is
                // spaced by sun_item_space.
                int position = parent.getChildAdapterPosition(view);
                // 第一个 item 不需要偏移，其他的 item 都需要进行底部偏移。
                if (position == 0) {
                    outRect.bottom = 0;
                } else {
                    outRect.bottom = (int) getContext().getResources().getDimension(R.dimen.sun_item_space);
                }
            }
        });
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) sun_top_search_lay.getLayoutParams();
        // Pushes the search bar down by the status bar height so it sits below the status bar.
        params1.topMargin = ScreenUtils.getStatusBarHeight();
        sun_float_add_btn.setOnClickListener(this);
        sun_float_mine_btn.setOnClickListener(this);
        yglz_ai.setOnClickListener(this);
        GlideApp.with(yglz_ai).asGif().load(R.mipmap.ai_yglz).into(yglz_ai);
        //注册eventBus
        EventBus.getDefault().register(this);
        return rootView;
    }

    RollViewPager.OnPagerChangeCallback onPagerChangeCallback;


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Within the 5-second window, no request is made; after 300 ms, loadFinish(10) just closes
        // the indicator, and 10 is not below the threshold, so "no more data" is not shown.
        if (!canRefresh()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFinish(10);
                }
            }, 300);
            return;
        }
        // Stamped before the request, so the next 5 seconds of pulls are throttled even if this
        // load fails.
        refreshTime=System.currentTimeMillis();
        mPresenter.loadData();
    }

    //上拉加载更多
    public void loadMore() {
        mPresenter.loadMore();
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout
     * @return true 开始上拉加载
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //上拉
        loadMore();
        return true;
    }

    @Override
    public void onBGARefreshLayoutChangeToPullDown() {

    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated taps on any of the handled views.
        if (ClickTrackerUtils.isDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.sun_float_add_btn) {
            toAddYglz();
        } else if (v.getId() == R.id.sun_top_search_tv) {
            //搜索
            Nav.with(getContext()).toPath("/zlbb/search");
        } else if (v.getId() == R.id.sun_top_my || v.getId() == R.id.sun_float_mine_btn) {
            toMyYglz();
        } else if (v.getId() == R.id.yglz_ai) {
            if (ClickTrackerUtils.isDoubleClick()) {
                return;
            }
            // Opens the assistant's chat page through Nav with fixed query parameters.
            Nav.with(getContext()).to("https://chatbot.example/dzfront/web/vChat" +
                    "?token=YOUR_TOKEN" +
                    "&showChat=true" +
                    "&layout=true" +
                    "" +
                    "&LOCAL_TOKEN=YOUR_TOKEN");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before updateTopBg so that background changes skipped while paused are applied
        // now.
        isPause = false;
        updateTopBg();
        if (adapter != null) {
            adapter.updateNum();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShare(YglzShareEvent data) {
        if (data.getmBean() != null) {
            toShare(data.getmBean());
        }
    }

    public void toShare(YGLZMsgData data) {
        //未回复或关闭状态禁止分享
        if (data.getStatus() < 5 || !data.isOpen()) {
            ToastUtils2.show(getContext(), "该留言禁止分享");
            return;
        }

        try {
            // The link carries the message id plus share=1, and the same string is used for the
            // card target and for copy-link.
            String shareUrl = "https://share.example/bangban/#/message-details" + "?msgId=" + data.getMsgId() + "&share=1";
            String title = data.getMsgTitle();
            UmengShareUtils.getInstance().startShare(UmengShareBean.getInstance()
                            .setSingle(false)
                            .setNewsCard(true)
                            .setImgUri("http://media.example/1631931427815.jpg")
                            .setTextContent("")
                            .setTitle(title)
                            .setCustomShareMediaType(CUSTOM_SHARE_MEDIA.COPY_LINK)
                            .setTargetUrl(shareUrl)
                            .setShareType("阳光理政"),
                    new OnCustomShareMediaListener() {
                        @Override
                        public void onItemClick(View view, CUSTOM_SHARE_MEDIA customShareMedia) {
                            // Only the copy-link option gets custom handling here; it copies the
                            // same shareUrl.
                            if (customShareMedia == CUSTOM_SHARE_MEDIA.COPY_LINK) {
                                UmengShareUtils.copyLink(shareUrl);
                            }

                        }

                    });
        } catch (Exception e) {
            // Any exception while building or starting the share is only printed, and the user
            // sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached in onDestroy rather than onDestroyView because the presenter outlives view
        // recreation and is reused by onCreateView.
        mPresenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    //==============================mvp 方法mvp 目前所有刷新的数据===============================================
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void setAllReplyData(List<YGLZMsgData> mDatas, int mTypes) {
        //加载更多
        if (mTypes > 1) {
            adapter.addData(mDatas, true);
        } else {
            adapter.setRefreshHeader(false);
            adapter.setItems(mDatas, mType);
            adapter.notifyDataSetChanged();
        }
        loadFinish(mDatas.size());
    }

    @Override
    public void setNewestData(YglzCollectBean headerData, List<YGLZMsgData> mDatas) {
        // A null header becomes an empty YglzCollectBean and a null list an empty one, so
        // addHeader always gets an object and loadFinish(0) marks the end of data.
        adapter.setRefreshHeader(true);
        adapter.addHeader(sunRvNew, headerData == null ? new YglzCollectBean() : headerData);
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        adapter.setItems(mDatas, mType);
        loadFinish(mDatas.size());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setNewestData(List<YGLZMsgData> mDatas, int mTypes) {
        // Same split as setAllReplyData, but notifyDataSetChanged runs after both the append and
        // the replace.
        if (mTypes > 1) {
            adapter.addData(mDatas, true);
        } else {
            adapter.setRefreshHeader(false);
            adapter.setItems(mDatas, mType);
        }
        loadFinish(mDatas.size());
        adapter.notifyDataSetChanged();
    }

    private void loadFinish(int size) {
        // After 500 ms, ends both refresh and load-more; fewer than 10 items means a short page,
        // so 7 items shows "no more data" while 10 does not.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgarefreshLayout.endRefreshing();
                bgarefreshLayout.endLoadingMore();
                if (size < 10) { //<10说明无更多消息
                    bgarefreshLayout.showNoMoreData();
                }
            }
        }, 500);
    }

    @Override
    public void onErrorCode(BaseBean model) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A non-null adapter means an earlier view existed on this instance; onCreate is not
        // called again then, and initView replaces the adapter, so the existing presenter reloads
        // to fill it.
        boolean recreated = adapter != null;
        View rootView = initView(inflater);
        if (recreated) {
            mPresenter.loadData();
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the presenter exists before any header or refresh callback
        // can use it.
        initData();
    }

}
