/*
 * Shows a paged list of PoliticsObj entries with pull-to-refresh and load-more, loaded in pages of
 * 20. requestPoliticsData sends pageNum and pageSize, then its callback replaces dataList on page
 * 1 or appends on later pages. onLoaded ends the refresh widget's spinners after each response.
 * currentPage and hasMore tie the first load, refresh and load-more paths together. userId only
 * decides whether loading starts and is not sent in the request.
 */
package com.project.module_intelligence.journalist.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.UserService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.PoliticsObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.infopost.adapter.PoliticsListAdapter;
import com.trello.rxlifecycle.components.support.RxFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SunPoliticsFragment extends RxFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelativeLayout rootView;
    private BGARefreshLayout bgaRecyclerRefresh;
    private RecyclerView recycleView;
    private ImageView emptyIv;

    private PoliticsListAdapter infoAdapter;

    /**
     * Given to the adapter in initView, so callbacks change this list and then call
     * notifyDataSetChanged.
     */
    private List<PoliticsObj> dataList = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Rows per page; hasMore does not compare a page's size against this value.
     */
    private int pageSize = 20;

    private LoadingControl loadingControl;
    private boolean hasMore;

    private String userId;

    public SunPoliticsFragment() {

    }

    /**
     * userId also goes into the arguments Bundle so onCreateView can restore it when Android
     * recreates the fragment through the no-arg constructor.
     */
    public SunPoliticsFragment(String userId) {
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View oneView = inflater.inflate(R.layout.fragment_share, container, false);
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        initView(oneView);
        // A missing userId shows the empty image, and no LoadingControl or request is created.
        if (!TextUtils.isEmpty(userId)) {
            initUI();
            initData();
        } else {
            showEmpty(true);
            hasMore = false;
        }
        return oneView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Offline at start, the loading view is failed and no request is sent.
     */
    private void initData() {
        if (!CommonAppUtil.isNetworkConnected(getContext())) {
            loadingControl.fail();
            return;
        }
        currentPage = 1;
        requestPoliticsData();
    }

    private void initUI() {
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // Reload checks the network again and requests the current page without resetting
                // it.
                if (!CommonAppUtil.isNetworkConnected(getContext())) {
                    loadingControl.fail();
                    return;
                }
                requestPoliticsData();
            }
        }, false);
        loadingControl.show();
    }

    private void initView(View oneView) {
        rootView = (RelativeLayout) oneView.findViewById(R.id.root_view);
        bgaRecyclerRefresh = (BGARefreshLayout) oneView.findViewById(R.id.bga_recycler_refresh);
        recycleView = (RecyclerView) oneView.findViewById(R.id.recycle_view);
        emptyIv = (ImageView) oneView.findViewById(R.id.emptyIv);

        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        bgaRecyclerRefresh.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgaRecyclerRefresh.setDelegate(this);
        bgaRecyclerRefresh.setStopRefresh(true);

        infoAdapter = new PoliticsListAdapter(getContext(), dataList);
        recycleView.setAdapter(infoAdapter);
    }

    /**
     * 获取时政列表
     */
    private void requestPoliticsData() {
        JSONObject param = new JSONObject();
        try {
            // The page is sent as pageNum; the question list sends pageNo instead.
            param.put("pageNum", currentPage);
            param.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {

            @Override
            public void onNext(JSONObject result, String method) {
                Log.i("getPoliticsData", "" + result);
                try {
                    int code = result.getInt("statusCode");
                    // statusCode is read as an int, and a missing or non-numeric value throws into
                    // the catch below.
                    if (code == 200) {
                        loadingControl.success();
                        String chatData = GsonTools.removeBeanInfo(result);
                        if (CommonAppUtil.isEmpty(chatData) || chatData.equals("[]")) {
                            showEmpty(true);
                            hasMore = false;
                        } else {
                            List<PoliticsObj> objList = GsonTools.changeGsonToList(chatData, PoliticsObj.class);
                            if (objList != null && objList.size() > 0) {
                                // Page 1 replaces the list and hides the empty image; later pages
                                // append. For example, pages of 20 and then 5 rows give 25 rows.
                                if (currentPage == 1) {
                                    dataList.clear();
                                    dataList.addAll(objList);
                                    showEmpty(false);
                                } else {
                                    dataList.addAll(objList);
                                }

                                // Set after any non-empty page, even a short one, so load-more
                                // asks for the next page until an empty one arrives.
                                hasMore = true;
                                infoAdapter.notifyDataSetChanged();
                            } else {
                                showEmpty(true);
                                hasMore = false;
                            }
                        }
                    } else {
                        loadingControl.fail();
                        hasMore = false;
                        ToastTool.showToast("加载失败");
                    }
                } catch (JSONException e) {
                    // A malformed response fails the loading view, but onLoaded below still runs
                    // so the spinners stop.
                    e.printStackTrace();
                    loadingControl.fail();
                }
                onLoaded();
            }

            @Override
            public void onError(Exception ex, String method) {
                // This error path logs and fails the view but leaves hasMore unchanged, unlike the
                // HttpOnErrorListener.
                Log.i("getPoliticsData", "" + ex.getMessage());
                loadingControl.fail();
                onLoaded();
            }
        }).setOnErrorListener(new HttpOnErrorListener() {

            @Override
            public void onError(Exception ex, String method) {
                Log.i("getPoliticsData", "" + ex.getMessage());
                loadingControl.fail();
                hasMore = false;
                onLoaded();
            }
        }).create().excute(HttpManagerUtil.createZLService(UserService.class).getSunPoliticsList(HttpUtil.getRequestBody(param)));
    }


    /**
     * Returns early when detached, because HandlerUtil needs a Context.
     */
    private void onLoaded() {
        if (getContext() == null)
            return;
        Handler handler = HandlerUtil.getInstance(getContext());

        // After 100 ms, both the refresh and load-more states are ended, whichever one was active.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRecyclerRefresh.endRefreshing();
                bgaRecyclerRefresh.endLoadingMore();
            }
        }, 100);
    }

    /**
     * An empty result clears the list and shows the image only on page 1; on later pages it keeps
     * the rows and disables load-more.
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            if (currentPage == 1) {
                emptyIv.setVisibility(View.VISIBLE);
                dataList.clear();
                infoAdapter.notifyDataSetChanged();
            } else
                bgaRecyclerRefresh.forbidLoadMore();
        } else {
            emptyIv.setVisibility(View.GONE);
        }
    }

    /**
     * A pull-down restarts at page 1, so the response replaces the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        currentPage = 1;
        requestPoliticsData();
    }

    /**
     * A pull-up while a load is already running is ignored; when hasMore is false, the same page
     * is requested again.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            if (hasMore)
                currentPage++;
            requestPoliticsData();
        }
        return true;
    }

    /**
     * Gives the EventBus registration a subscriber method for PoliticsObj events; received events
     * cause no change.
     */
    public void onEventMainThread(PoliticsObj obj) {

    }

}
