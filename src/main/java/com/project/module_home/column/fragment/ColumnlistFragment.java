/*
 * Shows a paged news list for one column and opens the matching detail screen when an item is
 * tapped. initView wires the list and requests page 1. requestNewsList posts columnId, channelId,
 * the page number and a page size of 20 to the column news service. Its callback either replaces
 * the list (refresh) or appends to it (load more). currentPage, isLoading and isCanload are shared
 * by the load-more callback, loadMoreNews and the request callbacks: a load-more bumps currentPage
 * before the request, and an offline or failed load-more steps it back.
 */
package com.project.module_home.column.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BaseFragment;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.column.adapter.ColumnDetailAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 栏目新闻列表页面
 */

public class ColumnlistFragment  extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;

    private ColumnDetailAdapter adapter;
    /**
     * Holds every item loaded since the last successful refresh; the adapter shows it unless it is
     * empty.
     */
    private ArrayList<News> arrayList = new ArrayList<>();

    private LoadingControl loadingControl;
    private String columnId = "";
    private String channelId = "";
    /**
     * Sent as pageSize with each request; a page of exactly this many items is taken to mean
     * another page may exist.
     */
    public static final int PAGESIZE = 20;
    /**
     * One-based number of the page to request; set to 1 before each refresh and raised by one
     * before each load-more.
     */
    private int currentPage = 1;
    /**
     * Keeps loadMoreNews from starting a second load while one is running; it is cleared on
     * success, on error and when offline.
     */
    private boolean isLoading = false;
    /**
     * Set only from the size of the last non-null page received; while false, load-more requests
     * are refused.
     */
    private boolean isCanload = true;

    /**
     * The second argument is stored under the channelId key, and onCreate reads both values back.
     */
    public static ColumnlistFragment newInstance(String columnId, String log) {
        ColumnlistFragment fragment = new ColumnlistFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columnId", columnId);
        bundle.putString("channelId", log);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay empty strings; a key missing from the bundle gives null
        // instead.
        if (getArguments() != null) {
            columnId = getArguments().getString("columnId");
            channelId = getArguments().getString("channelId");
        }
    }

    @Override
    protected void initView() {
        // Hands the inflated root view to the private overload that does the actual setup.
        initView(mRootView);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_select_post_journalist;
    }

    private void initView(View view) {
        currentPage = 1;
        recyclerView = (RecyclerView) getView(R.id.recyclerView);
        bgaRefreshLayout = (BGARefreshLayout) getView(R.id.bgaRefreshLayout);

        adapter = new ColumnDetailAdapter(getActivity());

        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Lets the recycled view pool keep up to 100 views of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 100);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RecyclerOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A null item from the adapter makes the tap do nothing.
                News dataBean = adapter.getItem(position);
                if (dataBean == null) {
                    return;
                }
                // The content type string is parsed as an int, so a non-numeric value throws
                // NumberFormatException here.
                int newstype = Integer.parseInt(dataBean.getConenttype());
                String newsid =  dataBean.getConentid();
                String detailUrl = "";
                if (!CommonAppUtil.isEmpty(dataBean.getDetailurl())) {
                    detailUrl = dataBean.getDetailurl();
                }
                // Each handled type builds a route. Types with no case leave postcard null, so the
                // tap opens nothing. Types 6 and 22 open through reqActivityDetail and also leave
                // it null.
                Postcard postcard = null;
                switch (newstype) {
                    case 1://grid_item_normal_news 普通新闻
                        postcard = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity").withString("newsid", newsid).withInt("type", newstype).withString("detailUrl", detailUrl);
                        break;
                    case 2://grid_item_pic_news 组图新闻
                        postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", newsid);
                        break;
                    case 3://grid_item_viedo_news 普通视频
                        postcard = ARouter.getInstance().build("/module_video/VideoDetailActivity").withString("newsid", newsid).withInt("newstype", newstype).withString("detailUrl", detailUrl);
                        break;
                    case 4://grid_item_topic_news 专题
                        postcard = ARouter.getInstance().build("/module_home/SubjectActivity").withString("newsid", newsid);
                        break;
                    case 6://grid_item_active_news 活动
                    case 22://语音活动
                        // Only activity items check the network first; when offline they show a
                        // toast and stop.
                        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
                            ToastTool.showToast(getResources().getString(R.string.network_fail_info));
                            return;
                        }
                        CommonAppUtil.reqActivityDetail(getActivity(), newsid);
                        break;
                    case 7://grid_item_topic_news 话题
                        postcard = ARouter.getInstance().build("/module_intelligence/TopicDetailActivity").withString("topicId", newsid);
                        break;
                    case 9://grid_item_gallery_news 图集
                        postcard = ARouter.getInstance().build("/module_home/NewsImageDetailActivity").withString("newsid", newsid);
                        break;
                    case 10://grid_item_live_news  直播
                        postcard = ARouter.getInstance().build("/module_video/LivePlayActivity").withString("liveId", newsid);
                        break;
                    case 20://语音新闻
                    case 21://语音新闻
                        // Voice news opens with a one-item list copied from this item, so
                        // voice_position 0 points at it.
                        List<AudioListBean> audioData = new ArrayList<>();
                        AudioListBean audioListBean = new AudioListBean();
                        audioListBean.setNewsId(dataBean.getConentid());
                        audioListBean.setConentid(dataBean.getConentid());
                        audioListBean.setChannel_id(dataBean.getChannel_id());
                        audioListBean.setColumnId(dataBean.getColumnId());
                        audioListBean.setVoiceUrl(dataBean.getVoiceUrl());
                        audioListBean.setConenttitle(dataBean.getConenttitle());
                        audioListBean.setConentimg1(dataBean.getConentimg1());
                        audioListBean.setTime(dataBean.getTime());
                        audioListBean.setPraisecount(dataBean.getPraisecount());
                        audioListBean.setCommentcount(dataBean.getCommentcount());
                        audioListBean.setShare_url(dataBean.getShare_url());
                        audioListBean.setTxtFlag(dataBean.getTxtFlag());
                        audioListBean.setColumnImg(dataBean.getColumnImg());
                        audioData.add(audioListBean);
                        postcard = ARouter.getInstance()
                                .build("/module_home/VoiceNewsDetailActivity")
                                .withString("newsId", newsid)
                                .withString("channelId", dataBean.getChannel_id())
                                .withString("columnId", dataBean.getColumnId())
                                .withString("voiceUrl", dataBean.getVoiceUrl())
                                .withInt("voice_position", 0)
                                .withSerializable("voice_data_list", (Serializable) audioData);
                        break;
                }

                if (postcard != null) {
                    postcard.navigation();
                }
            }
        });


        RelativeLayout mViewParent = (RelativeLayout) getView(R.id.select_journal_root_view);
        // The loading view covers the root layout, and its reload callback repeats the first-page
        // request.
        loadingControl = new LoadingControl(mViewParent, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // A reload is a refresh: it requests the first page again and replaces the list.
                currentPage = 1;
                requestNewsList(true);
            }
        }, true);
        loadingControl.show();
        // The first page loads as soon as the views are set up; a load-more can only follow once
        // this has run.
        requestNewsList(true);
    }

    /**
     * 栏目新闻列表加载
     */
    private void requestNewsList(final boolean isRefresh) {
        // Only a refresh shows the full loading view; a load-more relies on the refresh layout's
        // own footer.
        if(isRefresh){
            loadingControl.show();
        }
        // When offline, no request is sent, and a load-more moves currentPage back.
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            loadingControl.fail();
            isLoading = false;
            // Example: a load-more that had raised currentPage from 2 to 3 goes back to 2, so the
            // next attempt asks for page 3 again.
            if (!isRefresh && currentPage > 1) {
                currentPage -= 1;
            }
            bgaRefreshLayout.endLoadingMore();
            return;
        }
        // A JSONException from put is only printed, and the request is still sent with whatever
        // fields were set.
        JSONObject paramMap = new JSONObject();
        try {
            paramMap.put("columnId", columnId);
            paramMap.put("pageNo", currentPage);
            paramMap.put("pageSize", PAGESIZE);
            paramMap.put("channelId", channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(getActivity()).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String message) {
                loadingControl.success();
                // The list is cleared only after a refresh succeeds, so a failed refresh keeps the
                // items already shown.
                if (isRefresh) {
                    arrayList.clear();
                }
                isLoading = false;
                List<News> list = GsonTools.changeGsonToList(GsonTools.removeBeanInfo(response), News.class);
                // A null page appends nothing and leaves isCanload as it was.
                if (list != null) {
                    arrayList.addAll(list);
                    int size = list.size();
                    // Example: with PAGESIZE 20, a page of 20 items allows another load-more,
                    // while a page of 13 stops further ones.
                    if (size == PAGESIZE) {
                        isCanload = true;
                    } else {
                        isCanload = false;
                    }
                }

                // With no items, the adapter gets a single placeholder from emptyData instead of
                // an empty list.
                if (arrayList.size() == 0) {
                    adapter.setItems(emptyData());
                } else {
                    adapter.setItems(arrayList);
                }

                bgaRefreshLayout.endLoadingMore();
            }

            @Override
            public void onError(Exception e, String message) {
                loadingControl.fail();
                isLoading = false;
                // A failed load-more steps currentPage back so the same page is asked for again. A
                // failed refresh leaves it at 1.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                bgaRefreshLayout.endLoadingMore();
                ToastTool.showToast(getString(R.string.network_fail_info));
            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getColumnNews(HttpUtil.getRequestBody(paramMap)));
    }

    /**
     * Builds a list with one News whose content type is -100 and whose other fields are left
     * unset.
     */
    private ArrayList<News> emptyData() {
        ArrayList<News> emptyData = new ArrayList<>();
        News dataBean0 = new News();
        dataBean0.setConenttype("-100");
        emptyData.add(dataBean0);
        return emptyData;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When more pages may exist, a page request starts. Otherwise load-more is forbidden, and
        // a Handler message ends the loading-more state 300 ms later. Returning true in both cases
        // keeps the layout in its loading-more state until endLoadingMore is called.
        if (isCanload) {
            loadMoreNews();
        } else {
            bgaRefreshLayout.forbidLoadMore();
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgaRefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0,300);
        }
        return true;
    }

    /**
     * Pull-to-refresh sends no request here; page 1 is requested only from initView and the
     * loading view's reload.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * 加载更多
     */
    private void loadMoreNews() {
        // The page number is raised before the request, and requestNewsList lowers it again if the
        // load fails or the device is offline.
        if (!isLoading) {
            isLoading = true;
            currentPage += 1;
            requestNewsList(false);
        }
    }

}
