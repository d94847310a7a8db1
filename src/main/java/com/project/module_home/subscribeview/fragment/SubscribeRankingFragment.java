/*
 * Shows a subscription ranking list for day, week or month, chosen by the "type" argument, with
 * pull-to-refresh. newInstance stores the type, onCreate reads it back, and initView builds the
 * refresh layout, list and loading control before sending the first request with flag "0" unless
 * offline. requestRankList posts flag, type, page number and a page size of 20. When the server
 * answers code 200, it picks the JSON field and header text by type and then replaces or appends
 * entries in dataList, which is shared with the adapter. The refresh and load-more callbacks reuse
 * the last flag and keep the paging state in currentPage, IS_HAS_MORE and isLoadingMore.
 */
package com.project.module_home.subscribeview.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseFragment;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.SubscribeRankingObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.DateUtils;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.subscribeview.adapter.SubscribeRankingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscribeRankingFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private LinearLayout containerLayout;
    private TextView tv_update_date;
    private ImageView empty_view;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private SubscribeRankingAdapter adapter;

    /**
     * The adapter holds this same list instance, so changes here are shown by
     * notifyDataSetChanged.
     */
    private List<SubscribeRankingObj> dataList = new ArrayList();
    /**
     * Only 1, 2 and 3 have a result branch. Another value still sends a request and clears
     * loading, but it leaves the list and header untouched.
     */
    private int type;
    private int currentPage = 1;
    private boolean IS_HAS_MORE = false;
    private boolean isLoadingMore = false;

    private LoadingControl loadingControl;
    /**
     * Last flag requested, which refresh and load-more send again.
     */
    private String rankType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built through newInstance, because getArguments is dereferenced
        // without a null check.
        type = getArguments().getInt("type");
    }

    public static SubscribeRankingFragment newInstance(int type) {
        SubscribeRankingFragment mFragment = new SubscribeRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_subscribe_ranking;
    }

    @Override
    protected void initView() {
        containerLayout = (LinearLayout) getViewById(R.id.container_layout);
        tv_update_date = (TextView) getViewById(R.id.tv_update_date);
        empty_view = (ImageView) getViewById(R.id.empty_view);
        bgaRefreshLayout = (BGARefreshLayout) getViewById(R.id.bgaRefreshLayout);
        /*设置下拉刷新监听器，回调方法*/
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getActivity(), true));
        bgaRefreshLayout.setDelegate(this);
        // Load-more is switched off here, so only pull-to-refresh is active in this layout.
        bgaRefreshLayout.isEnableLoadMore(false);//不开启加载更多

        recyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        // Keeps up to 20 recycled holders for view type 0, the same as one page of 20.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 20);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SubscribeRankingAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);

        bgaRefreshLayout.setStopRefresh(true);

        /***初始化加载状态***/
        loadingControl = new LoadingControl(containerLayout,
                new LoadingReloadListener() {
                    @Override
                    public void onReload() {
                        // Reload fails again while offline; otherwise it requests the first page
                        // with flag "0".
                        if (!CommonAppUtil.isNetworkConnected(getActivity()) && null != loadingControl) {
                            loadingControl.fail();
                        } else {
                            requestRankList("0", true);
                        }
                    }
                }, false);
        // Offline at creation shows the failure state and skips the initial request.
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            if (null != loadingControl) {
                loadingControl.fail();
                return;
            }
        }
        requestRankList("0", true);
    }

    /**
     * 获取订阅号排行榜列表
     *
     * @param isRefresh
     */
    public void requestRankList(String flag, final boolean isRefresh) {
        // The flag is stored before the request so that later refreshes use it.
        this.rankType = flag;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flag", flag);
            jsonObject.put("type", type);// 1：日，2：周，3：月
            // A refresh restarts at page 1; otherwise the caller must already have advanced
            // currentPage.
            if (isRefresh) {
                currentPage = 1;
            }
            jsonObject.put("pageNo", currentPage);
            jsonObject.put("pageSize", 20);
            Log.e("requestRankList", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The network check runs after the body is built. Offline returns without a request and
        // leaves isLoadingMore as it was.
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            if (null != loadingControl) {
                loadingControl.fail();
            }
            return;
        } else if (loadingControl != null) {
            loadingControl.show();
        }

        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String msg) {
                // Cleared on both success and error so a later load-more can run.
                isLoadingMore = false;
                Log.i("--ranklist--", jsonObject.toString());
                if (null != loadingControl) {
                    loadingControl.success();
                }
                // A missing "code" stays -1 and falls to the branch that shows the server's
                // "message" as a toast.
                int code = -1;
                try {
                    code = jsonObject.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 200) {
                    // type is compared as a string. The three branches differ only in header text
                    // and JSON field name.
                    if ("1".equals(String.valueOf(type))) {
                        tv_update_date.setText("数据更新于" + DateUtils.getBeforeDay());
                        // The day list is read from the "dayRankList" field.
                        String redData = GsonTools.removeServerInfoForMS(jsonObject, "dayRankList");
                        List list = GsonTools.changeGsonToList(redData, SubscribeRankingObj.class);
                        // With items, a refresh replaces the list and paging appends to it. For
                        // example, refresh returns 20, so dataList has 20, and the next page of 20
                        // makes 40.
                        if (null != list && list.size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            bgaRefreshLayout.setVisibility(View.VISIBLE);
                            if (isRefresh) {
                                dataList.clear();
                            }
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                            IS_HAS_MORE = true;
                        } else {
                            // With no items, a refresh clears the list and shows the empty image.
                            // A later page keeps what is shown and stops paging.
                            if (isRefresh) {
                                dataList.clear();
                                empty_view.setVisibility(View.VISIBLE);
                                bgaRefreshLayout.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            IS_HAS_MORE = false;
                        }

                    } else if ("2".equals(String.valueOf(type))) {

                        // The header shows the current year, the week number from getBeforeWeek,
                        // and the start and end dates from getRangeWeek.
                        String week = "" + DateUtils.getBeforeWeek();
                        List<String> rangeWeek = DateUtils.getRangeWeek();//开始日期和结束日期
                        String startTime = rangeWeek.get(0);
                        String endTime = rangeWeek.get(1);
                        tv_update_date.setText(DateUtils.getCurrentYear() + "年第" + week + "周榜单(" + startTime + " - " + endTime + ")");

                        // The week list is read from the "weekRankLis" field, and the field name
                        // must match the server exactly.
                        String redData = GsonTools.removeServerInfoForMS(jsonObject, "weekRankLis");
                        List list = GsonTools.changeGsonToList(redData, SubscribeRankingObj.class);
                        if (null != list && list.size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            bgaRefreshLayout.setVisibility(View.VISIBLE);
                            if (isRefresh) {
                                dataList.clear();
                            }
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                            IS_HAS_MORE = true;
                        } else {
                            if (isRefresh) {
                                dataList.clear();
                                empty_view.setVisibility(View.VISIBLE);
                                bgaRefreshLayout.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            IS_HAS_MORE = false;
                        }

                    } else if ("3".equals(String.valueOf(type))) {
                        // The month list is read from "monthRankLis", under a header built from
                        // the previous month.
                        tv_update_date.setText(DateUtils.getLastMonth() + "榜单");
                        String redData = GsonTools.removeServerInfoForMS(jsonObject, "monthRankLis");
                        List list = GsonTools.changeGsonToList(redData, SubscribeRankingObj.class);
                        if (null != list && list.size() > 0) {
                            empty_view.setVisibility(View.GONE);
                            bgaRefreshLayout.setVisibility(View.VISIBLE);
                            if (isRefresh) {
                                dataList.clear();
                            }
                            dataList.addAll(list);
                            adapter.notifyDataSetChanged();
                            IS_HAS_MORE = true;
                        } else {
                            if (isRefresh) {
                                dataList.clear();
                                empty_view.setVisibility(View.VISIBLE);
                                bgaRefreshLayout.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                            IS_HAS_MORE = false;
                        }
                    }

                } else {
                    try {
                        ToastTool.showToast(jsonObject.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


            }

            @Override
            public void onError(Exception e, String content) {
                // On error the list is left as it was and only the failure state shows.
                if (null != loadingControl) {
                    loadingControl.fail();
                }
                isLoadingMore = false;
            }
        }).create().excuteByFragment(HttpManagerUtil.createMSService(News2Service.class).getSubscribeRankingList(HttpUtil.getRequestBody(jsonObject)));
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // requestRankList also resets the page when isRefresh is true.
        currentPage = 1;
        requestRankList(rankType, true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads the next page only when the last page returned items and no page load is pending.
        // The page is advanced before the request, isLoadingMore is cleared by the callbacks, and
        // the method always returns false.
        if (IS_HAS_MORE && !isLoadingMore) {
            currentPage++;
            requestRankList(rankType, false);
            isLoadingMore = true;
        }
        return false;
    }


}
