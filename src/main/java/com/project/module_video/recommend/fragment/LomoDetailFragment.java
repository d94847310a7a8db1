/*
 * Shows an album's photos in a two-column staggered grid, fetched page by page from the album
 * hot-list service, with pull-to-refresh and load-more handled by BGARefreshLayout. onCreateView
 * binds the views, reads the type and album id arguments, builds the grid and the loading overlay,
 * then requests the first page if the network is connected. Every request goes through
 * listlomofragment, which reads the shared currentPage and pageSize; refresh sets currentPage to 1
 * and load-more advances it before calling. A response replaces the list on page 1 or appends to
 * it otherwise, and failures step currentPage back through correctPage. Each path ends in
 * onLoaded, which stops both refresh indicators after a short delay.
 */
package com.project.module_video.recommend.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_video.R;
import com.project.module_video.recommend.adapter.LomoDetaiListAdapter;
import com.project.module_video.recommend.bean.AlbumHotBean;
import com.project.module_video.recommend.itemDecoration.StaggeredDividerItemDecoration;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相册照片列表
 */
public class LomoDetailFragment extends RxFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Passed to the adapter when it is built; this class changes it in place and then sends range
     * notifications, so the notified positions must match the list's contents.
     */
    private ArrayList<AlbumHotBean> list = new ArrayList<>();
    //当前页
    private int currentPage = 1;
    //每页条数
    private int pageSize = 20;
    //是否还有更多
    private boolean hasMore = true;

    private RelativeLayout rl_content_layout;
    private BGARefreshLayout bgaRecyclerRefresh;
    private RecyclerView lomo_news;
    private LomoDetaiListAdapter lomoDetaiListAdapter;
    private LinearLayoutManager manager;

    private LoadingControl loadingControl;
    private ImageView iv_empty;

    /**
     * Sent as sortType in every request.
     */
    private String type;
    /**
     * Sent with every request and also handed to the adapter.
     */
    private String albumId;

    /**
     * Stores both values as arguments, which getExtra reads back; getExtra calls getArguments
     * without a null check, so create the fragment through this factory.
     */
    public static LomoDetailFragment newInstance(String type, String albumId) {
        LomoDetailFragment fragment = new LomoDetailFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("albumId", albumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lomo_detail, container, false);
        initView(view);
        // Must run before initUI, which gives albumId to the adapter, and before initData, whose
        // request sends type and albumId.
        getExtra();
        initUI();
        initData();
        return view;
    }
    private  void getExtra(){
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        albumId = bundle.getString("albumId");
    }

    private void initUI() {
        // Reload keeps the failed state while offline; otherwise it re-requests the current page
        // without resetting currentPage.
        loadingControl = new LoadingControl(rl_content_layout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(getContext())) {
                    loadingControl.fail();
                    return;
                } else {
                    resetRequest();
                }
            }
        }, false);

        loadingControl.show();
        bgaRecyclerRefresh.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgaRecyclerRefresh.setDelegate(this);
        bgaRecyclerRefresh.setStopRefresh(true);

        // GAP_HANDLING_NONE turns off automatic gap fixing, which is why the scroll listener below
        // calls invalidateSpanAssignments itself.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        lomo_news.setHasFixedSize(true);
        // With no item animator, the range removals and inserts below show at once.
        lomo_news.setItemAnimator(null);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        lomoDetaiListAdapter = new LomoDetaiListAdapter(getContext(),list,albumId);
        lomo_news.addItemDecoration(new StaggeredDividerItemDecoration(getContext(),10.0f,2));
        lomo_news.setLayoutManager(layoutManager);
        lomo_news.setAdapter(lomoDetaiListAdapter);

        lomo_news.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int[] positions=new int[2];
                // Fills one first fully visible position per column; when scrolling stops and
                // either column's first fully visible item is position 1, span assignments are
                // recomputed so the columns can be laid out again near the top.
                layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                //停止滚动且回到顶部附近时重新分配瀑布流各列
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && (positions[0] == 1
                        || positions[1] == 1))
                    layoutManager.invalidateSpanAssignments();
            }
        });
    }

    private void resetRequest() {
        listlomofragment();
    }


    private void listlomofragment() {
        // pageno takes currentPage at the moment of the call, so callers set the page before
        // calling this method.
        JSONObject jsonObj = new JSONObject();

        try {
            String userId = MyApplication.getUserId_2();
            jsonObj.put("sortType", type);
            jsonObj.put("createId", userId);
            jsonObj.put("albumId", albumId);
            jsonObj.put("pageno", currentPage);
            jsonObj.put("pagesize", pageSize);

        } catch (JSONException e1) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were already put.
            e1.printStackTrace();
        }
        new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject information, String ts) {
                        //数据解析
                        String state = null;
                        try {
                            // If code is missing, state stays null, TextUtils.equals returns
                            // false, and the failure branch runs.
                            state = information.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(state, "200")) {
                            loadingControl.success();
                            String json = GsonTools.removeBeanInfo(information);
                            // An empty payload or the literal [] counts as no records.
                            if (CommonAppUtil.isEmpty(json) || json.equals("[]")) {
                                showEmpty(true);
                                hasMore = false;
                            } else {
                                List<AlbumHotBean> records = GsonTools.changeGsonToList(json, AlbumHotBean.class);
                                if (records != null && records.size() > 0) {
                                    int insertPos = 0;
                                    // On page 1, oldSize is read before clear so the removal
                                    // covers every old row, and insertPos stays 0; for example, 20
                                    // old rows and 15 new ones give a removal of 0 to 19, then an
                                    // insert of 0 to 14.
                                    if (currentPage == 1) {
                                        int oldSize = list.size();
                                        list.clear();
                                        lomoDetaiListAdapter.notifyItemRangeRemoved(0, oldSize);
                                        list.addAll(records);
                                        showEmpty(false);
                                    } else {
                                        // Later pages append at the old size; with 40 rows and 20
                                        // new records the insert covers positions 40 to 59.
                                        insertPos = list.size();
                                        list.addAll(records);
                                    }

                                    // A short page marks the end: 12 records with pageSize 20 set
                                    // hasMore to false and stop load-more. A full page of exactly
                                    // 20 keeps load-more on, so the next page can come back empty
                                    // and reach showEmpty.
                                    if (records.size() < pageSize) {
                                        hasMore = false;
                                        bgaRecyclerRefresh.setStopLoadMore(true);
                                    } else {
                                        hasMore = true;
                                        bgaRecyclerRefresh.setStopLoadMore(false);
                                    }
                                    lomoDetaiListAdapter.notifyItemRangeInserted(insertPos, records.size());
                                } else {
                                    showEmpty(true);
                                    hasMore = false;
                                }
                            }
                        } else {
                            // Undoes the page advance made by load-more, so a retry asks for the
                            // same page again.
                            correctPage();
                            loadingControl.fail();
                            ToastTool.showToast("加载失败");
                        }

                        // Runs after success, empty and failure alike, so the refresh indicators
                        // always stop.
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String ts) {
                        // Same handling as a non-200 code, minus the toast text.
                        correctPage();
                        loadingControl.fail();
                        ToastTool.showLongToast(getString(R.string.network_fail_info));
                        onLoaded();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String responseBody) {
                        // Matches the onError above: step back the page, fail the overlay, stop
                        // the indicators.
                        correctPage();
                        loadingControl.fail();
                        ToastTool.showLongToast(getString(R.string.network_fail_info));
                        onLoaded();
                    }
                })
                .createByFragment()
                .excuteByFragment(HttpManagerUtil.createMSService(News2Service.class).albumHotList(HttpUtil.getRequestBody(jsonObj)));
    }

    /**
     * currentPage never drops below 1; a failure on page 1 leaves it at 1.
     */
    private void correctPage() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    private void onLoaded() {
        // After 100 ms, ends both refreshing and loading-more, whichever of the two started the
        // request.
        HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRecyclerRefresh.endRefreshing();
                bgaRecyclerRefresh.endLoadingMore();
            }
        }, 100);
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            //没有数据
            if (currentPage == 1) {
                iv_empty.setVisibility(View.VISIBLE);
                list.clear();
                lomoDetaiListAdapter.notifyDataSetChanged();
            } else {
                //没有更多数据
                bgaRecyclerRefresh.forbidLoadMore();
            }
        } else {
            iv_empty.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //判断网络状态
        if (!CommonAppUtil.isNetworkConnected(getContext())) {
            loadingControl.fail();
        } else {
            resetRequest();
        }
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    private void initView(View view) {
        rl_content_layout = (RelativeLayout) view.findViewById(R.id.rl_content_layout);
        bgaRecyclerRefresh = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        lomo_news = (RecyclerView) view.findViewById(R.id.lomo_news);
        iv_empty =(ImageView) view.findViewById(R.id.iv_empty);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts from page 1, so the response replaces the list.
        refreshData();
    }

    /**
     * Public, so callers outside the fragment can force a first-page reload.
     */
    public void refreshData() {
        currentPage = 1;
        resetRequest();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ignored while a load-more is already running. The page advances only when hasMore is
        // true; otherwise the same page is requested again. Returning true is given back to the
        // refresh layout.
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            if (hasMore) {
                currentPage++;
            }
            resetRequest();
        }
        return true;
    }
}
