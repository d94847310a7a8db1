/*
 * Lazily loads a paged list of reporters for one unit and one list type, both passed in through
 * newInstance arguments. initViews builds the list and the refresh layout; onLazy then creates the
 * loading view and requests page 1, and load-more asks for later pages of 15. A successful reply
 * is parsed 50ms later on the UI thread and put into the adapter without a redraw. onLoad then
 * passes isHasMore to the adapter and refreshes it, and a failed later page undoes the page
 * increment.
 */
package com.project.module_home.journalist.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.LazyFragment;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.journalist.adapter.ActiveJournalistChannelAdapter;
import com.project.module_home.journalist.bean.ReporterObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveJournalistFragment extends LazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private RelativeLayout rlEmpty;
    private List<ReporterObj> mDataList;
    private BGARefreshLayout bgaRefreshLayout;
    private ActiveJournalistChannelAdapter adapter;
    private RecyclerView recyclerView;
    private boolean isHasMore = true;
    private int currentPage = 1;
    private LoadingControl loadingControl;
    private FrameLayout rootView;
    private String mUnitId;
    private int journalType = 1;

    public ActiveJournalistFragment() {

    }

    /**
     * unit_id and type are stored as arguments so onCreate can read them back, including when the
     * system recreates the fragment.
     */
    public static ActiveJournalistFragment newInstance(String unit_id, int type) {
        ActiveJournalistFragment fragment = new ActiveJournalistFragment();
        Bundle args = new Bundle();
        args.putString("unit_id", unit_id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUnitId = getArguments().getString("unit_id");
            // getInt gives 0 when the type key is missing, which replaces the field default of 1.
            journalType = getArguments().getInt("type");
        }
        mDataList = new ArrayList<>();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_active_journalist_fragment, container, false);
        // The views must exist before onLazy runs, because the request code uses the refresh
        // layout, the adapter and rootView.
        initView(view);
        return view;
    }

    private void initView(View view) {
        currentPage = 1;
        rlEmpty = (RelativeLayout) view.findViewById(R.id.rl_empty);
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(getContext(), true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_journalist);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearlayout = new LinearLayoutManager(getContext());
        linearlayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearlayout);
        adapter = new ActiveJournalistChannelAdapter(getContext(), "2");
        recyclerView.setAdapter(adapter);
        adapter.setFooter(null);
        rootView = (FrameLayout) view.findViewById(R.id.rl_content_layout);
    }

    @Override
    protected void onLazy() {
        // The loading view is created here. getActiveJournalistData depends on it, so no request
        // can start before onLazy.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                // A reload always starts again from page 1.
                currentPage = 1;
                getActiveJournalistData(true);
            }
        }, true);
        loadingControl.show();
        getActiveJournalistData(true);
    }

    private void getActiveJournalistData(final boolean isFirst) {
        // A first-page load lets load-more run again after it was stopped at the end of the list,
        // and it shows the loading view.
        if (isFirst) {
            bgaRefreshLayout.setStopLoadMore(false);
            loadingControl.show();
        }
        final boolean networkConnected = CommonAppUtil.isNetworkConnected(getActivity());
        // With no connection, the request is skipped and the error view is shown.
        if (!networkConnected) {
            loadingControl.fail();
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("pageno", currentPage);
            obj.put("pagesize", 15);
            obj.put("unitId", mUnitId);
            obj.put("type", journalType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(final JSONObject object, String apiName) {
                Log.i("getActiveJournalist", "url: " + apiName + ", response: " + object);
                String rc = null;
                try {
                    rc = object.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (TextUtils.equals(rc, "0")) {
                    loadingControl.success();
                    // Parsing and list updates run 50ms later on the UI thread, after
                    // loadingControl.success has already run.
                    GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String dataJson = GsonTools.removeServerInfo(object, "contentlist");
                            if (!CommonAppUtil.isEmpty(dataJson) && !dataJson.equals("[]")) {
                                rlEmpty.setVisibility(View.GONE);
                                List<ReporterObj> list = GsonTools.changeGsonToList(dataJson, ReporterObj.class);
                                if (isFirst) {
                                    mDataList.clear();
                                }
                                mDataList.addAll(list);
                                // Rows are set without a redraw; the onLoad call at the end of
                                // this runnable refreshes the adapter.
                                adapter.setItemsNoRefresh(mDataList);
                                if (list.size() < 15) {
                                    isHasMore = false;
                                }
                            } else {
                                isHasMore = false;
                                if (currentPage == 1) {
                                    rlEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    rlEmpty.setVisibility(View.GONE);
                                }
                            }
                            // The end-of-list footer is shown only for type 1 lists.
                            if (!isHasMore && journalType == 1) {
                                adapter.setFooter("show");
                            }
                            onLoad();
                        }
                    }, 50);
                } else {
                    if (currentPage == 1) {
                        loadingControl.fail();
                    }
                    // Only a load-more request raised the page, so only it lowers the page again;
                    // for example, if page 2 fails, currentPage returns to 1.
                    if (!isFirst) {
                        currentPage--;
                    }
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onError(Exception e, String errorType) {
                onLoad();
                if (currentPage == 1) {
                    loadingControl.fail();
                }
                if (!isFirst) {
                    currentPage--;
                }
            }
        };
        HttpManagerUtil httpRequest = new HttpManagerUtil.Builder(getActivity())
                .setOnNextListener(listener).create();
        httpRequest.excute(HttpManagerUtil.createService(NewsService.class)
                .getRelatedReporterList(HttpUtil.getRequestBody(obj)));
    }

    public void onLoad() {
        bgaRefreshLayout.endRefreshing();
        bgaRefreshLayout.endLoadingMore();
        // Hands the paging state to the adapter and redraws it, which also shows rows set by
        // setItemsNoRefresh.
        adapter.setHasMore(isHasMore);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        if (isHasMore) {
            currentPage++;
            getActiveJournalistData(false);
        } else {
            // At the end of the list, load-more is stopped until the next first-page load turns it
            // back on, and onLoad closes the indicators.
            bgaRefreshLayout.setStopLoadMore(true);
            onLoad();
        }
        return isHasMore;
    }
}
