/*
 * Shows a paged volunteer ranking list with pull-to-refresh and a horizontal selector of three
 * sort modes. initView wires the list, the selector and a loading overlay, then asks for page one.
 * requestRankList posts a JSON body built from the fragment's type argument, currentPage and the
 * chosen sortType; on result code "0" it either replaces or extends dataList. currentPage,
 * IS_HAS_MORE and isLoadingMore are shared between the refresh, load-more and response callbacks,
 * and the sortType picked in the selector is reused by reload and refresh.
 */
package com.project.module_home.volunteerview.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseFragment;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.volunteerview.adapter.VolunteerRankAdapter;
import com.project.module_home.volunteerview.adapter.VolunteerRankTypeAdapter;
import com.project.module_home.volunteerview.bean.VolunteerRankObj;
import com.project.module_home.volunteerview.bean.VolunteerRankTypeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VolunteerRankFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private LinearLayout containerLayout;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private VolunteerRankAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView, and responses clear and add to
     * it in place instead of assigning a new list.
     */
    private List<VolunteerRankObj> dataList = new ArrayList<>();
    /**
     * 1-based page index: reset to 1 on refresh, raised before a load-more request, and stepped
     * back when a load-more fails.
     */
    private int currentPage = 1;
    private LoadingControl loadingControl;
    /**
     * Set true whenever the last response carried at least one record and false when it was empty;
     * load-more only starts while it is true.
     */
    private boolean IS_HAS_MORE = false;
    private LinearLayout ll_rank_type;
    private RecyclerView rv_rank_type;
    private int type;
    /**
     * Holds the typeId of the selected selector entry; "0" matches the first entry, so the first
     * load uses it.
     */
    private String sortType = "0";
    private boolean isLoadingMore = false;//是否已经加载更多了
    private List<VolunteerRankTypeBean>typeList;

    /**
     * Stores type in the arguments Bundle, so onCreate can read it back after the framework
     * recreates the fragment.
     */
    public static VolunteerRankFragment newInstance(int type){

        VolunteerRankFragment rankFragment = new VolunteerRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        rankFragment.setArguments(bundle);

        return rankFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This value is sent as volType in every request and also picks which branch the response
        // handler takes.
        type = getArguments().getInt("type");
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_volunteer_rank;
    }

    @Override
    protected void initView() {

        containerLayout = getViewById(R.id.container_layout);
        bgaRefreshLayout = getViewById(R.id.bgaRefreshLayout);

        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getActivity(), true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.isEnableLoadMore(false);

        recyclerView = getViewById(R.id.recyclerView);
        ll_rank_type = getViewById(R.id.ll_rank_type);
        rv_rank_type = getViewById(R.id.rv_rank_type);
        // Allows 20 recycled rows of view type 0, the same count as the page size requested.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 20);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new VolunteerRankAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);

        bgaRefreshLayout.setStopRefresh(true);

        //排行类型：公益时长、在线人数、活跃度
        typeList = new ArrayList<>();
        VolunteerRankTypeBean timeBean = new VolunteerRankTypeBean();
        timeBean.setTypeId("0");
        timeBean.setTypeName("公益时长");
        VolunteerRankTypeBean memberBean = new VolunteerRankTypeBean();
        memberBean.setTypeId("1");
        memberBean.setTypeName("在线人数");
        VolunteerRankTypeBean heatBean = new VolunteerRankTypeBean();
        heatBean.setTypeId("2");
        heatBean.setTypeName("活跃度");
        typeList.add(timeBean);
        typeList.add(memberBean);
        typeList.add(heatBean);

        final VolunteerRankTypeAdapter rankTypeAdapter = new VolunteerRankTypeAdapter(getActivity(),typeList);
        LinearLayoutManager typeManager = new LinearLayoutManager(getActivity());
        typeManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_rank_type.setLayoutManager(typeManager);
        rv_rank_type.setAdapter(rankTypeAdapter);
        rankTypeAdapter.setOnItemClickListener(new VolunteerRankTypeAdapter.OnItemClickListener() {
            @Override
            public void onClick(int postion) {
                // Moves the highlight and redraws every entry, so the old selection is cleared
                // too.
                rankTypeAdapter.setSelectPos(postion);
                rankTypeAdapter.notifyDataSetChanged();
                //查询此type的数据
                if(CommonAppUtil.isNetworkConnected(getContext())) {
                    if (typeList != null && typeList.size() > 0) {
                        sortType = typeList.get(postion).getTypeId();
                        requestRankList(true,sortType);
                    }
                }
            }
        });

        // The overlay covers containerLayout; its reload asks again for page one with the current
        // sortType.
        loadingControl = new LoadingControl(containerLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                requestRankList(true,sortType);
            }
        },false);

        requestRankList(true,sortType);
    }

    /**
     * isRefresh true resets currentPage to 1 so the response replaces dataList; false uses the
     * page the caller already raised and appends the response.
     */
    public void requestRankList(final boolean isRefresh, String sortType) {

        JSONObject json = new JSONObject();

        try {
            json.put("volType",type);
            if (isRefresh) {
                currentPage = 1;
            }
            json.put("currentPage",currentPage);
            json.put("pageSize", 20);
            json.put("sortType",sortType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject response, String url) {
                Log.i("vol_rank_response", response.toString());

                // Clears the guard so another load-more can start once this response is handled.
                isLoadingMore = false;
                loadingControl.success();

                // Starts as an empty string, so a response without rc fails the "0" check and
                // leaves the list untouched.
                String rc = "";
                try {
                    rc = response.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if ("0".equals(rc)) {

                    // type is compared as text; volType 0 marks the adapter as personal, and other
                    // types hand the adapter the current sortType.
                    if("0".equals(String.valueOf(type))){  //公益时长排行

                        adapter.setPersonalFlag(true);

                        List<VolunteerRankObj> objList = GsonTools.changeGsonToList(
                                GsonTools.removeServerInfo(response, "records"), VolunteerRankObj.class);

                        // Example: a refresh returning 20 records clears the list, adds 20 and
                        // sets IS_HAS_MORE; a load-more for page 3 returning none clears nothing,
                        // keeps currentPage at 3 and stops further load-more.
                        if (objList != null && objList.size() > 0) {

                            if (isRefresh) {
                                dataList.clear();
                            }

                            dataList.addAll(objList);
                            adapter.notifyDataSetChanged();

                            IS_HAS_MORE = true;

                        } else {
                            // An empty refresh still clears, so rows from a previous sort mode do
                            // not stay on screen.
                            if (isRefresh) {
                                dataList.clear();
                            }
                            adapter.notifyDataSetChanged();

                            IS_HAS_MORE = false;
                        }
                    }else{  //社团排行
                        adapter.setPersonalFlag(false);
                        adapter.setSortType(sortType);

                        List<VolunteerRankObj> objList = GsonTools.changeGsonToList(
                                GsonTools.removeServerInfo(response, "records"), VolunteerRankObj.class);

                        // Same page handling as the personal branch: a refresh replaces the rows,
                        // a load-more appends them, and an empty page turns IS_HAS_MORE off.
                        if (objList != null && objList.size() > 0) {

                            if (isRefresh) {
                                dataList.clear();
                            }
                            dataList.addAll(objList);
                            adapter.notifyDataSetChanged();

                            IS_HAS_MORE = true;

                        } else {
                            if (isRefresh) {
                                dataList.clear();
                            }
                            adapter.notifyDataSetChanged();

                            IS_HAS_MORE = false;
                        }
                    }

                }
            }

            // Does nothing; failures are handled in the listener registered just below.
            @Override
            public void onError(Exception e, String msg) {
            }
        }).setOnErrorListener(new HttpOnErrorListener() {
            @Override
            public void onError(Exception e, String msg) {
                // Switches the overlay to its failure state, which offers the reload that calls
                // requestRankList again.
                loadingControl.fail();
                isLoadingMore = false;
                // A failed load-more steps the page back so the next attempt asks for it again.
                if (!isRefresh && currentPage > 1) {
                    currentPage--;
                }
            }
        }).create().excuteByFragment(HttpManagerUtil.createService(NewsService.class)
                .getVolunteerRankList(HttpUtil.getRequestBody(json)));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting here matches what requestRankList does itself when isRefresh is true.
        currentPage = 1;
        requestRankList(true,sortType);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Example: while page 2 is in flight, isLoadingMore is true, so a second trigger neither
        // raises currentPage nor sends a duplicate request.
        if (IS_HAS_MORE && !isLoadingMore) {
            currentPage++;
            requestRankList(false,sortType);
            // The response and error callbacks both clear this flag again.
            isLoadingMore = true;
        }

        return false;
    }

    /**
     * The argument is a flag, not a View constant: 0 hides the selector and any other value shows
     * it; before initView runs the view is null and the call does nothing.
     */
    public void setRankVisibility(int visibility) {
        if (visibility == 0) {
            if (ll_rank_type != null) {
                ll_rank_type.setVisibility(View.GONE);
            }
        } else {
            if (ll_rank_type != null) {
                ll_rank_type.setVisibility(View.VISIBLE);
            }
        }
    }
}
