/*
 * Shows one subject (topic) detail screen. requestNewsData fetches the subject for the "newsid"
 * extra and flattens its label groups into the shared mDataList, placing groups with an empty
 * label first. It then gives that list and a header built from the same response to
 * HeadSubjectRecyclerAdapter. Scrolling the list switches the title bar background and a
 * horizontal tag bar, and tapping a tag or header label jumps to that label's first item. A row's
 * "more" callback fetches further items for one label and splices them in after that row, while
 * item taps open a detail route chosen by content type. Pulling the refresh header zooms the
 * background image from the size captured once in onGlobalLayout.
 */
package com.project.module_home.common;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.base.BaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.datacache.DbFunction;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.News;
import com.project.common.obj.NewsTextObject;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.MyClassicsFooter;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.loading.LoadingDialog;
import com.project.common.view.newsCard.NewsImageDialogNew;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.adapter.HeadSubjectRecyclerAdapter;
import com.project.module_home.adapter.SubjectTagListAdapter;
import com.project.module_home.bean.SubjectNewsObject;
import com.project.module_home.bean.SubjectNewsV8Item;
import com.project.module_home.bean.SubjectNewsV8Obj;
import com.project.module_home.subscribeview.obj.SubjectHeaderData;
import com.project.module_home.view.NewsLongImgDialog;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.bean.Permissions;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 功能描述:新专题数据详情页面
 */
@Route(path = "/module_home/SubjectActivity")
public class SubjectActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener,ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Screen state for the subject page; every field below is set up in initView or filled by a
     * response callback, so none is valid before initView runs.
     */
    SmartRefreshLayout bgarefreshLayout;
    RecyclerView recyclerView;
    private String newsId;
    private String flag;
    private String token;//用户当前登录标识
    /**
     * Starts from the optional "isSubscribe" extra and is overwritten after a successful load
     * whenever the response carries a non-empty ownertype; it is pushed to the adapter and into
     * the long-image export.
     */
    private boolean isSubscribe = false;//是否已经订阅此专题
    MyApplication application;
    HeadSubjectRecyclerAdapter adapter;
    private LinearLayoutManager manager;
    private Context mContext;
    String[] newsAttris={"新闻标题","新闻来源"};

    /**
     * Flattened item list shared by reference with the adapter through setSubject and setItems, so
     * in-place edits here followed by a notify call are what the list shows; label search, item
     * clicks and requestMoreData all index into it.
     */
    private List<News> mDataList;
    SubjectHeaderData headerData;

    /**
     * Baseline size of the background image, recorded once in onGlobalLayout; setZoom scales from
     * these values, so they stay 0 until the first layout pass completes.
     */
    private int zoomWidth;
    private int zoomHeight;

    /**
     * 200 ms alpha fades built in initAnimation; mShowAction is played when the tag bar appears
     * during a scroll.
     */
    private AlphaAnimation mShowAction;
    private AlphaAnimation mHiddenAction;
    private LoadingControl loadingControl;
    private LinearLayout subject_top_lay, subject_tag_lay;
    private RelativeLayout subject_rootview;
    private LoadingDialog loadingDialog;
    /**
     * Status bar height in pixels; it offsets the top bar, sizes the bar background strip and
     * lowers the scroll threshold in onScrolled.
     */
    private int barHeight;
    private ImageView subject_bg_image, subject_bar_bg;
    private TextView subject_title_text;
    private RecyclerView subject_tag_recycler;

    /**
     * Same list instance that tagListAdapter holds, so it is refilled with clear and addAll rather
     * than replaced; whether it is empty decides if showHideTagBar may reveal the tag bar.
     */
    private List<String> mLabels;
    private SubjectTagListAdapter tagListAdapter;
    private MyClassicsFooter subject_footer;
    /**
     * Parsed subject response; null until the first successful load, and item clicks and the share
     * button do nothing useful until it is set.
     */
    private SubjectNewsV8Obj subjectV8;

    /**
     * Builds and wires every view, starts the first network request, and installs the listeners;
     * the click and scroll callbacks read mDataList, manager and adapter, which are all assigned
     * here before any of them can fire.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_subject);
        hideSupportActionBar();
        mContext = this;
        mDataList = new ArrayList<>();
        mLabels = new ArrayList<>();
        application = (MyApplication) getApplicationContext();
        Intent intent = getIntent();
        // "newsid" is the subject id sent by both requests and used as the key in saveDataToDb.
        newsId = intent.getStringExtra("newsid");
        flag = intent.getStringExtra("flag");
        token = MyApplication.getUserToken();
        if (intent.hasExtra("isSubscribe")) {
            // Only read when the extra exists, so the default false holds otherwise until a
            // response sets ownertype.
            isSubscribe = intent.getExtras().getBoolean("isSubscribe");
        }
        loadingDialog = new LoadingDialog(this);
        initAnimation();
        StatusBarUtil.StatusBarLightMode1(this);
        barHeight = ScreenUtils.getStatusBarHeight(this);
        subject_top_lay = findViewById(R.id.subject_top_lay);
        // The top bar is pushed down by the status bar height so its buttons sit below the status
        // bar rather than under it.
        RelativeLayout.LayoutParams topParam = (RelativeLayout.LayoutParams) subject_top_lay.getLayoutParams();
        topParam.setMargins(0, barHeight, 0, 0);
        subject_top_lay.setLayoutParams(topParam);

        subject_bar_bg = findViewById(R.id.subject_bar_bg);
        // The strip behind the status bar is sized to exactly barHeight; onScrolled toggles its
        // visibility together with the title text.
        RelativeLayout.LayoutParams barParam = (RelativeLayout.LayoutParams) subject_bar_bg.getLayoutParams();
        barParam.height = barHeight;
        subject_bar_bg.setLayoutParams(barParam);

        subject_title_text = findViewById(R.id.subject_title_text);
        subject_bg_image = findViewById(R.id.subject_bg_image);
        subject_rootview = findViewById(R.id.subject_rootview);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) subject_bg_image.getLayoutParams();
        // The background image spans the screen width with height = width * 60 / 75, computed in
        // integer math left to right; for a 1080 px wide screen that is 1080 * 60 = 64800, / 75 =
        // 864 px.
        params.width = ScreenUtils.getScreenWidth();
        params.height = ScreenUtils.getScreenWidth() * 60 / 75;
        subject_bg_image.setLayoutParams(params);
        // Registered so onGlobalLayout can record the laid-out size for setZoom; the listener
        // removes itself after the first call.
        subject_bg_image.getViewTreeObserver().addOnGlobalLayoutListener(this);

        bgarefreshLayout = findViewById(R.id.bga_recycler_refresh);
        // Load-more is switched off, and the listener below only closes the load-more state after
        // 1000 ms without requesting anything.
        bgarefreshLayout.setEnableLoadMore(false);
        bgarefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                bgarefreshLayout.finishLoadMore(1000);
            }
        });
        bgarefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.i("bgaRefreshLayout", "onRefresh");
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Half the header's pull offset widens the image; an offset of 200 px passes 100
                // to setZoom, and offset 0 restores the baseline size.
                setZoom(subject_bg_image, offset / 2);
            }
        });
        subject_footer = findViewById(R.id.subject_footer);
        // Footer title text size is set to 12 here.
        subject_footer.setTextSizeTitle(12);

        subject_tag_lay = findViewById(R.id.subject_tag_lay);
        // Horizontal tag strip backed by mLabels; it starts empty and is filled in place after the
        // first successful load.
        subject_tag_recycler = findViewById(R.id.subject_tag_recycler);
        LinearLayoutManager tagManager = new LinearLayoutManager(this);
        tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subject_tag_recycler.setLayoutManager(tagManager);
        tagListAdapter = new SubjectTagListAdapter(mContext, mLabels);
        subject_tag_recycler.setAdapter(tagListAdapter);
        tagListAdapter.setOnItemClickLister(new SubjectTagListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String label, int position) {
                // Finds the first item whose label equals the tapped tag; if none matches,
                // itemPosition stays 0 and the list jumps to the first item.
                int itemPosition = 0;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (label.equals(mDataList.get(i).getLabel())) {
                        itemPosition = i;
                        break;
                    }
                }
                // A negative offset of 50 dp places the target item's top 50 dp above the list's
                // top edge; showHideTagBar is then called with isScroll false, so the bar updates
                // without the fade.
                manager.scrollToPositionWithOffset(itemPosition, -ScreenUtils.dip2px(50));
                showHideTagBar(itemPosition, false);
            }
        });

        //加载状态控制
        loadingControl = new LoadingControl(subject_rootview, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // Retry from the loading view repeats the full subject request with the current
                // token.
                requestNewsData(newsId, token);
            }
        }, false, false);
        // The loading state stays over the root view until requestNewsData calls success or fail.
        loadingControl.show();
        recyclerView = findViewById(R.id.recycler_subject);
        adapter = new HeadSubjectRecyclerAdapter(this, application);
        recyclerView.setHasFixedSize(true);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The subscribe state from the intent is passed on before any data arrives; a successful
        // load may replace it.
        adapter.setSubscribe(isSubscribe);
        adapter.setmCallback(new HeadSubjectRecyclerAdapter.SubjectHeaderCallback() {
            @Override
            public void onSubjectItemClick(String label) {
                // Same first-match label search as the tag bar, used when a label in the list
                // header is tapped; no match falls back to position 0.
                int itemPosition = 0;
                for (int i = 0; i < mDataList.size(); i++) {
                    if (label.equals(mDataList.get(i).getLabel())) {
                        itemPosition = i;
                        break;
                    }
                }
                manager.scrollToPositionWithOffset(itemPosition, -ScreenUtils.dip2px(50));
                showHideTagBar(itemPosition, false);
            }
        });
        //请求数据
        requestNewsData(newsId, token);
        // The back, info and share buttons all route to onClick, which tells them apart by view
        // id.
        findViewById(R.id.iv_subject_back).setOnClickListener(this);
        findViewById(R.id.iv_subject_info).setOnClickListener(this);
        findViewById(R.id.iv_subject_share).setOnClickListener(this);
        adapter.setOnClickMoreListener(new HeadSubjectRecyclerAdapter.OnClickMoreListener() {
            @Override
            public void onClickMore(News news, int pos) {
                // The dialog is shown before requestMoreData; both response listeners dismiss it
                // 500 ms after the reply arrives.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                requestMoreData(news, pos);
            }
        });
        adapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Items can only be opened once a subject has loaded; otherwise a toast is shown.
                if (subjectV8 != null) {
                    // The adapter position pos is read as mDataList index pos - 1, so adapter
                    // position 1 opens mDataList.get(0).
                    News news = mDataList.get(pos-1);
                    Logger.i("SubjectActivity --------------OnItemClick news = " + news.getConenttitle());
                    // The content type string must be numeric, since Integer.parseInt throws
                    // NumberFormatException on anything else.
                    int conentType =Integer.parseInt(news.getConenttype());
                    Postcard postcard = null;
                    if (adapter != null) {
                        // Marks the item as clicked and refreshes only that row, so the adapter
                        // can redraw it in its clicked style.
                        news.setIsClick(true);
                        adapter.notifyItemChanged(pos);
                    }
                    // Most cases build a Postcard that is navigated after the switch; case 10 with
                    // status 1, 4 or 2, and cases 6 and 22, call CommonAppUtil helpers instead and
                    // leave postcard null. Any type not listed also leaves it null, so nothing
                    // opens.
                    switch (conentType) {
                        case 20:
                        case 21:
                            //语音
                            List<AudioListBean> listVoice = new ArrayList<>();
                            // Audio items open the voice detail screen with a one-entry playlist
                            // built from this item, starting at index 0.
                            AudioListBean audioListBean = new AudioListBean();
                            audioListBean.setNewsId(news.getConentid());
                            audioListBean.setConentid(news.getConentid());
                            audioListBean.setChannel_id(news.getChannel_id());
                            audioListBean.setColumnId(news.getColumnId());
                            audioListBean.setVoiceUrl(news.getVoiceUrl());
                            audioListBean.setConenttitle(news.getConenttitle());
                            audioListBean.setConentimg1(news.getConentimg1());
                            audioListBean.setColumnImg(news.getColumnImg());
                            audioListBean.setColumnName(news.getColumnName());
                            audioListBean.setTime(news.getTimeStamp());
                            audioListBean.setPraisecount(news.getPraisecount());
                            audioListBean.setCommentcount(news.getCommentcount());
                            audioListBean.setShare_url(news.getShare_url());
                            audioListBean.setTxtFlag(news.getTxtFlag());
                            audioListBean.setColumnImg(news.getColumnImg());
                            listVoice.add(audioListBean);
                            postcard = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                                    .withString("newsId", String.valueOf(news.getConentid()))
                                    .withString("channelId", String.valueOf(news.getChannel_id()))
                                    .withString("columnId", String.valueOf(news.getColumnId()))
                                    .withString("voiceUrl", String.valueOf(news.getVoiceUrl()))
                                    .withSerializable("voice_data_list", (Serializable) listVoice)
                                    .withInt("voice_position", 0);
                            break;

                        // Cases 1, 2, 3, 4 and 6/22 each record a statistics call with the content
                        // type as a string before opening their target.
                        case 1:
                            //普通新闻
                            CommonAppUtil.burialStatistics(mContext, news.getConentid(), "1", news.getChannel_id(), "9", "");
                            postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                    .withString("newsid", String.valueOf(news.getConentid()))
                                    .withInt("newstype", conentType)
                                    .withString("detailUrl",news.getDetailurl());
                            break;
                        case 2:
                            CommonAppUtil.burialStatistics(mContext, news.getConentid(), "2", news.getChannel_id(), "9", "");
                            postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                    .withString("newsid", String.valueOf(news.getConentid()));

                            break;
                        case 3:
                            CommonAppUtil.burialStatistics(mContext, news.getConentid(), "3", news.getChannel_id(), "9", "");

                            postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                    .withString("newsid", String.valueOf(news.getConentid()))
                                    .withInt("newstype", conentType)
                                    .withString("detailUrl",news.getDetailurl());

                            break;
                        case 4:
                            //跳转专题
                            //调新专题页面
                            CommonAppUtil.burialStatistics(mContext, news.getConentid(), "4", news.getChannel_id(), "9", "");
                            // A subject item opens another instance of this same route, with that
                            // item's id as the new "newsid".
                            postcard = ARouter.getInstance().build("/module_home/SubjectActivity")
                                    .withString("newsid", String.valueOf(news.getConentid()));
                            break;
                        case 10:

                            // For statuses 1, 4 and 2 the live state is confirmed through
                            // CommonAppUtil when the network is up, and otherwise a toast is
                            // shown; any other status opens the live play screen directly.
                            if (news.getStatus().equals("1") || news.getStatus().equals("4") || news.getStatus().equals("2")) {
                                if (CommonAppUtil.isNetworkConnected(SubjectActivity.this)) {
                                    CommonAppUtil.confirmLiveStatus(SubjectActivity.this,String.valueOf(news.getConentid()),news.getContactid());
                                } else {
                                    ToastTool.showToast("网络连接不可用");
                                }

                            } else {
                                postcard = ARouter.getInstance().build("/module_video/LivePlayActivity")
                                        .withString("liveId", news.getConentid())
                                        .withString("channalId", news.getChannel_id());
                            }
                            break;

                        case 6:
                        case 22:
                            // Activity items are only requested when the network is connected;
                            // otherwise a toast is shown and nothing opens.
                            if (CommonAppUtil.isNetworkConnected(mContext)) {
                                CommonAppUtil.burialStatistics(mContext, news.getConentid(), "6", news.getChannel_id(), "9", "");
                                CommonAppUtil.reqActivityDetail(SubjectActivity.this,
                                        String.valueOf(news.getConentid()));
                            }else {
                                ToastTool.showToast("网络连接不可用");
                            }

                            break;
                    }

                    if (postcard != null) {
                        postcard.navigation();
                    }

                } else {
                    CommonAppUtil.showCustomToast(getApplicationContext(),"Subject is null!");
                }
            }
        });
        // Stores an empty JSON object under this subject id with type 4 in the local database.
        saveDataToDb();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滚动时标题背景和标签处理
                int first = manager.findFirstVisibleItemPosition();
                // findViewByPosition returns null when the first visible position has no laid-out
                // view, for example an empty list reporting -1, so the scroll update is skipped.
                View holder = manager.findViewByPosition(first);
                if (holder == null) {
                    return;
                }
                // Estimates the scrolled distance by assuming every row above matches the first
                // visible row's height: height * first - top. With density 3 and a 72 px status
                // bar, first = 0 and top = -300 gives 300 px, which is at least 315 - 72 = 243, so
                // the bar turns white and the title appears.
                int iResult = holder.getHeight() * first - holder.getTop();
                if (iResult >= ScreenUtils.dip2px(105) - barHeight) {
                    subject_top_lay.setBackgroundColor(Color.WHITE);
                    subject_bar_bg.setVisibility(View.VISIBLE);
                    subject_title_text.setVisibility(View.VISIBLE);
                } else {
                    subject_top_lay.setBackgroundColor(getResources().getColor(R.color.transparent));
                    subject_bar_bg.setVisibility(View.GONE);
                    subject_title_text.setVisibility(View.INVISIBLE);
                }
                Log.i("SubjectScrolled", "iResult: " + ScreenUtils.px2dip(iResult) +", isHeaderPosition: "+adapter.isHeaderPosition(first));
                // isScroll true lets the tag bar fade in when scrolling moves past the header.
                showHideTagBar(first, true);
            }
        });
    }

    /**
     * Fetches the next page of one label group, up to 20 items after the tapped row's news id, and
     * inserts the results into mDataList directly after index pos.
     */
    private void requestMoreData(News news, int pos) {
        // With no network only a toast is shown and no request is sent.
        if (CommonAppUtil.isNetworkConnected(getApplication())) {
            JSONObject obj = new JSONObject();

            try {
                obj.put("newsId", newsId);
                obj.put("labelName", news.getLabel());
                obj.put("lastSubnewsId", news.getNewsId());
                obj.put("pageSize", "20");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            new HttpManagerUtil.Builder(this)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject resultObject, String resultDesc) {
                            Logger.i("SubjectNewsContent" + resultObject.toString());
                            int iResultCode;
                            try {
                                // A missing or non-integer "code" becomes -1, which falls through
                                // to the failure toast.
                                iResultCode = resultObject.getInt("code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                iResultCode = -1;
                            }
                            // The loading dialog is dismissed 500 ms after any reply, whether or
                            // not the code is 200.
                            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }
                            }, 500);

                            if (iResultCode == 200) {
                                String content = GsonTools.removeBeanInfo(resultObject);
                                // The tapped row loses its "more" flags before any insertion, so a
                                // successful reply with no items simply ends that group.
                                mDataList.get(pos).setLastInlabel(false);
                                mDataList.get(pos).setNextHasData(false);
                                if (!TextUtils.isEmpty(content)) {
                                    SubjectNewsV8Item item = GsonTools.changeGsonToBean(content, SubjectNewsV8Item.class);
                                    List<News> subjectList = item.getSubjectNewsList();
                                    // New items go right after the tapped row; with pos = 4 and
                                    // three results they take indices 5 to 7 and the old items
                                    // from index 5 on shift down by three.
                                    if (subjectList.size() > 0) {
                                        boolean hasNext = item.isIfHasNext();
                                        // Only the last inserted item gets the label set here, and
                                        // it is flagged again when the server reports more data,
                                        // so the next "more" tap continues from it.
                                        News tempNews = subjectList.get(subjectList.size() - 1);
                                        tempNews.setLabel(item.getLabel());
                                        if (hasNext) {
                                            tempNews.setLastInlabel(true);
                                            tempNews.setNextHasData(true);
                                        }
                                        mDataList.addAll(pos+1, subjectList);
                                    }
                                }
                                // The whole list is refreshed after a 200 reply, even when nothing
                                // was inserted.
                                adapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(SubjectActivity.this, "加载失败", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Exception e, String resultMsg) {
                        }
                    })
                    .setOnErrorListener(new HttpOnErrorListener() {
                        @Override
                        public void onError(Exception e, String resultDesc) {
                            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null) {
                                        if (loadingDialog.isShowing()) {
                                            loadingDialog.dismiss();
                                        }
                                    }
                                }
                            }, 500);
                            // Failure path of the request: the same delayed dismiss and toast as a
                            // non-200 reply.
                            Toast.makeText(SubjectActivity.this, "加载失败", Toast.LENGTH_LONG).show();
                        }
                    })
                    .create()
                    .excute(HttpManagerUtil.createMSService(News2Service.class)
                            .getSubjectNewsMore(HttpUtil.getRequestBody(obj)));
        } else {
            Toast.makeText(this, "网络异常", Toast.LENGTH_LONG).show();
        }
    }

    private void initAnimation() {
        // The show fade runs from alpha 0 to 1 and the hide fade from 1 to 0, each over 200 ms.
        mShowAction = new AlphaAnimation(0.0f, 1.0f);
        mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mShowAction.setDuration(200);
        mHiddenAction.setDuration(200);
    }

    private void saveDataToDb() {
        // Writes an empty JSON object for newsId with type 4 through DbFunction on the
        // application's database utilities.
        DbFunction dbFuction = new DbFunction(application.getDbUtils());
        JSONObject obj = new JSONObject();
        dbFuction.saveNewsData(obj, newsId, 4);
    }

    /**
     * Loads the whole subject, rebuilds mDataList, mLabels and headerData from the reply, and
     * attaches the adapter; it is called from initView, the reload listener, onActivityResult and
     * the refresh delegate.
     */
    private void requestNewsData(String newsid, String token) {

        if (CommonAppUtil.isNetworkConnected(getApplication())) {
            int versionCode = CommonAppUtil.getVersionCode(this);
            JSONObject obj = new JSONObject();
            // 访问网络
            try {
                obj.put("token", token);
                obj.put("newsid", newsid);
                // Each label group is requested with up to 5 items; "version" is added only when
                // the app's version code equals exactly 470.
                obj.put("labelPageSize", "5");//获取数据列表个数
                if (versionCode == 470) {
                    obj.put("version", "7");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            new HttpManagerUtil.Builder(this)
                    .setOnNextListener(new HttpOnNextListener() {
                        @Override
                        public void onNext(JSONObject resultObject, String resultDesc) {
                            Logger.i("SubjectNewsContent" + resultObject.toString());

                            int iResultCode;
                            try {
                                iResultCode = resultObject.getInt("code");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                iResultCode = -1;
                            }
                            if (iResultCode == 200) {
                                String content = GsonTools.removeBeanInfo(resultObject);
                                // Parsed with Gson from the reply after GsonTools.removeBeanInfo;
                                // the fields read below assume the reply contains a subject
                                // object.
                                subjectV8 = GsonTools.changeGsonToBean(content, SubjectNewsV8Obj.class);
                                Logger.i("Subject object ----- "+subjectV8.content);
                                // mLabels is refilled in place because tagListAdapter holds this
                                // same list instance.
                                if (mLabels != null) {
                                    mLabels.clear();
                                    mLabels.addAll(subjectV8.labelList);
                                    tagListAdapter.notifyDataSetChanged();
                                }
                                headerData = new SubjectHeaderData(subjectV8.headimg, subjectV8.content, subjectV8.labelList, subjectV8.view_count);
                                List<SubjectNewsV8Item> listData = subjectV8.getSubjectItemNewsList();
                                // Clearing first makes a reload replace the list instead of
                                // appending a second copy.
                                mDataList.clear();
                                // Two passes over the groups put every group whose label
                                // CommonAppUtil.isEmpty reports empty ahead of all labelled
                                // groups, keeping server order within each pass; groups [A, "", B]
                                // end up as "", A, B.
                                for (SubjectNewsV8Item item : listData) {
                                    String label = item.getLabel();
                                    boolean isNext = item.isIfHasNext();
                                    if (CommonAppUtil.isEmpty(label)) {
                                        List<News> subjectList = item.getSubjectNewsList();
                                        for (int i = 0; i < subjectList.size(); i++) {
                                            News tempNews = subjectList.get(i);
                                            tempNews.setLabel(label);
                                            // Only the last item of a group whose ifHasNext is
                                            // true is flagged with lastInlabel and nextHasData;
                                            // requestMoreData later clears these flags and, if
                                            // needed, moves them to the new last item.
                                            if (subjectList.size() - 1 == i && isNext) {
                                                tempNews.setLastInlabel(true);
                                                tempNews.setNextHasData(true);
                                            }
                                            mDataList.add(tempNews);
                                        }
                                    }
                                }
                                // Second pass: labelled groups are appended after the unlabelled
                                // ones, with the same last-item flagging.
                                for (SubjectNewsV8Item item : listData) {
                                    String label = item.getLabel();
                                    boolean isNext = item.isIfHasNext();
                                    if (!CommonAppUtil.isEmpty(label)) {
                                        List<News> subjectList = item.getSubjectNewsList();
                                        for (int i = 0; i < subjectList.size(); i++) {
                                            News tempNews = subjectList.get(i);
                                            tempNews.setLabel(label);
                                            if (subjectList.size() - 1 == i && isNext) {
                                                tempNews.setLastInlabel(true);
                                                tempNews.setNextHasData(true);
                                            }
                                            mDataList.add(tempNews);
                                        }
                                    }
                                }
                                adapter.setSubject(mDataList);
                                adapter.setHeader(headerData);

                                if (!TextUtils.isEmpty(subjectV8.ownertype)) {
                                    // Subscription is taken from ownertype only when it is
                                    // non-empty, and counts as subscribed only for the value "3".
                                    isSubscribe = subjectV8.ownertype.equals("3");
                                    adapter.setSubscribe(isSubscribe);
                                }
                                adapter.setFooter(null);
                                adapter.setItems(mDataList);
                                // The adapter is attached to the RecyclerView only here, after a
                                // successful load, and attached again on each reload.
                                recyclerView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // Hides the loading state; the title text and header image are
                                // filled in after this.
                                loadingControl.success();

                                //显示积分信息
                                CommonAppUtil.creditShowInfo(getApplicationContext(),subjectV8.getCredits(),null);

                                subject_title_text.setText( subjectV8.getTitle());
                                if (headerData != null) {
                                    // Glide shows the default background until the header image
                                    // loads.
                                    Glide.with(mContext).load(headerData.getImgUrl())
                                            .placeholder(R.mipmap.bg_default_v8)
                                            .into(subject_bg_image);
                                }
                            } else if (iResultCode == 417) {
                                // Every non-200 code, 417 included, is passed to the loading view
                                // with that code.
                                loadingControl.fail(iResultCode, 0);
                            } else {
                                loadingControl.fail(iResultCode, 0);
                            }

                        }

                        @Override
                        public void onError(Exception e, String resultMsg) {
                            Logger.e("Subject Activity -------- response error----" + e.toString());
                            // Transport errors and a missing network both show the loading view's
                            // plain failure state.
                            loadingControl.fail();
                        }
                    })
                    .create()
                    .excute(HttpManagerUtil.createMSService(News2Service.class)
                            .getSubjectNewsContentV8(HttpUtil.getRequestBody(obj)));
        } else {
            Logger.e("Subject Activity -------- fail---");
            loadingControl.fail();
        }
    }

    @Override
    protected void onResume() {
        // The floating view is hidden once per application instance, and only when no audio is
        // playing; setting the flag makes later resumes skip this.
        super.onResume();
        boolean isInitFloatview = MyApplication.getInstance().isInitFloatView();
        boolean isVideoPlay = AudioMediaPlayer.getInstance(getApplicationContext()).isCurIsPlay();
        if (!isInitFloatview && !isVideoPlay) {
            floatingView.setVisiable(false);
            MyApplication.getInstance().setInitFloatView(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0, Activity.RESULT_CANCELED, re-reads the stored token and reloads the
        // subject; any other result goes to UMShareAPI for share callbacks.
        if (resultCode == 0) {// 取消授权
            token = MyApplication.getUserToken();
            requestNewsData(newsId, token);
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh requests reload only with a network connection; otherwise a network-failure
        // toast is shown.
        if (CommonAppUtil.isNetworkConnected(getApplication())) {
            requestNewsData(newsId, token);
        } else {
            ToastTool.showToast(getString(R.string.network_fail_check));
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, matching the disabled load-more on the
        // SmartRefreshLayout.
        return false;
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by view id; info and share do nothing until a load has set
        // headerData or subjectV8.
        int id = view.getId();
        if (id == R.id.iv_subject_back) {
            // backEvent from the base class runs before the activity finishes.
            super.backEvent();
            finish();
        } else if (id == R.id.iv_subject_info) {
            if (headerData != null) {
                // The info screen receives only the header's text content.
                startActivity(new Intent(this, SubjectInfoActivity.class).putExtra("content",headerData.getContent()));
            }
        } else if (id == R.id.iv_subject_share) {
            if (subjectV8 != null) {
                // The share dialog uses relay type "3", hides the Qzone, font-size, report and
                // subscribe entries, and keeps the image and long-image creators; the subject
                // title is used as both share title and text.
                IAlertShareDialog shareDialog = new IAlertShareDialog.Builder(this)
                        .setRelayType("3")
                        .setNewsId(newsId)
                        .setIsHideMenu(false)
                        .setIsHideQzone(true)
                        .setIsHideCreateImg(false)
                        .setIsHideCreateLongImg(false)
                        .setIsHideFontSize(true)
                        .setIsHideReport(true)
                        .setIsHideSub(true)
                        .setShareImgUrl(subjectV8.getShareImg())
                        .setShare(subjectV8.title+"", subjectV8.share_url, subjectV8.title + "")
                        .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                            @Override
                            public void createImage() {
                                Log.i("createImageListener", "click");
                                // The share image is built from the subject's title, text, share
                                // URL and head image; the image is set only when non-empty.
                                NewsTextObject newsObj = new NewsTextObject();
                                newsObj.setTitle(subjectV8.title);
                                newsObj.setTxtcontent(subjectV8.content);
                                if (!CommonAppUtil.isEmpty(subjectV8.getHeadimg())) {
                                    newsObj.setListimg(subjectV8.getHeadimg());
                                }
                                newsObj.setShare_url(subjectV8.share_url);
                                NewsImageDialogNew nidn = new NewsImageDialogNew(SubjectActivity.this);
                                nidn.setNewsObject(newsObj);
                                nidn.show();
                            }
                        })
                        .setCreateLongImgListener(new IAlertShareDialog.CreateLongImgListener() {
                            @Override
                            public void createLongImg() {
                                // The long image needs WRITE_EXTERNAL_STORAGE; if it is refused,
                                // the missing-permission dialog is shown instead.
                                SoulPermission.getInstance().checkAndRequestPermissions(
                                        Permissions.build(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                        new CheckRequestPermissionsListener() {
                                            @Override
                                            public void onAllPermissionOk(Permission[] allPermissions) {
                                                SubjectNewsObject newsObject = new SubjectNewsObject();
                                                newsObject.setTitle(subjectV8.getTitle());
                                                newsObject.setTxtcontent(subjectV8.content);
                                                if (!CommonAppUtil.isEmpty(subjectV8.getHeadimg())) {
                                                    newsObject.setListimg(subjectV8.getHeadimg());
                                                }
                                                newsObject.setShare_url(subjectV8.share_url);
                                                // The long image uses the grouped list from the
                                                // first load, not mDataList, so items added later
                                                // through "more" are not included.
                                                newsObject.setSubjectNewsList(subjectV8.getSubjectItemNewsList());
                                                newsObject.setSubscribe(isSubscribe);
                                                // View count and tags fall back to "" and null when
                                                // no header has been built.
                                                newsObject.setViewCount(headerData != null ? headerData.getView_count() : "");
                                                newsObject.setTagsList(headerData != null? headerData.getmLabels() : null);
                                                NewsLongImgDialog ldn = new NewsLongImgDialog(SubjectActivity.this,newsObject);
                                                ldn.show();
                                            }

                                            @Override
                                            public void onPermissionDenied(Permission[] refusedPermissions) {
                                                CommonAppUtil.showMissingPermissionDialog(SubjectActivity.this);
                                            }
                                        });
                            }
                        })
                        .create();
                shareDialog.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Runs backEvent before the default back handling, as the back button does.
        super.backEvent();
        super.onBackPressed();
    }

    private void setZoom(ImageView image, float offset) {
        // Scales the image from the recorded baseline: width grows by offset and height by the
        // same ratio. With baseline 1080 x 864 and offset 100, width 1180, height 864 * 1180 /
        // 1080 = 944, and a left margin of -50 keeps it centered.
        RelativeLayout.LayoutParams imgParam = (RelativeLayout.LayoutParams) image.getLayoutParams();
        imgParam.width = (int) (zoomWidth + offset);
        imgParam.height = (int) (zoomHeight * ((zoomWidth + offset) / zoomWidth));
        imgParam.setMargins(-(imgParam.width - zoomWidth) / 2, 0, 0, 0);
        image.setLayoutParams(imgParam);
    }

    @Override
    public void onGlobalLayout() {
        // Records the first laid-out size as the zoom baseline; removing the listener right away
        // stops later setZoom layouts from overwriting it.
        zoomWidth = subject_bg_image.getWidth();
        zoomHeight = subject_bg_image.getHeight();
        subject_bg_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * 滚动头部和标签栏切换
     *
     * @param position
     * @param isScroll
     */
    private void showHideTagBar(int position, boolean isScroll) {
        // Hides the tag bar while the given position is a header row; otherwise shows it only if
        // it is currently gone and mLabels has entries. With isScroll true it also plays the
        // fade-in.
        if (adapter != null) {
            if (!adapter.isHeaderPosition(position)) {
                // Visibility is only changed on a real transition, so repeated scroll callbacks
                // don't restart the fade animation.
                if (subject_tag_lay.getVisibility() == View.GONE) {
                    if (mLabels != null && mLabels.size() > 0) {
                        subject_tag_lay.setVisibility(View.VISIBLE);
                        if (isScroll) {
                            subject_tag_lay.startAnimation(mShowAction);
                        }
                    } else {
                        subject_tag_lay.setVisibility(View.GONE);
                    }
                }
            } else {
                if (subject_tag_lay.getVisibility() == View.VISIBLE) {
                    subject_tag_lay.setVisibility(View.GONE);
                }
            }
        }
    }

    private int getItemHeight(int position) {
        // Returns the height of the row laid out at position; findViewByPosition returns null for
        // rows without a laid-out view, and then getHeight throws.
        View view = manager.findViewByPosition(position);
        int height = view.getHeight();
        Log.i("recyclerOnScroll", "itemHeight: "+height);
        return height;
    }
}
