/*
 * Shows a paged list of balance detail records in a pull-to-refresh list, filtered by a type
 * passed in through the fragment arguments. onCreate reads the type, initView builds the views and
 * requests page 1, and every later request goes through requestCreditsNotes. That method posts the
 * token, page size, page number and optional scope, and one shared callback replaces or appends
 * rows. On a failed page, the callback rolls currentPage back. Refresh and reload restart at page
 * 1, while load-more advances the page only while the previous page returned rows.
 */
package com.project.module_mine.mine.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.BaseFragment;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.GsonTools;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceDetailFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    RecyclerView recyclerView;
    LinearLayout containerLayout;
    BGARefreshLayout bgaRefreshLayout;

    BalanceDetailAdapter adapter;
    List<BalanceDetailObj> list = new ArrayList<>();
    LoadingControl loadingControl;

    /**
     * One-based page number sent as pageNo; load-more raises it before requesting, and the
     * callbacks lower it again on failure so a retry asks for the same page.
     */
    int currentPage = 1;
    int pageSize = 10;
    /**
     * Cleared only when a page comes back with zero rows, which makes further load-more calls
     * return false without a request.
     */
    boolean isHasMore = true;
    /**
     * Zero means no scope filter; any other value is sent as searchScope.
     */
    int type = 0;

    @Override
    protected void initView() {
        containerLayout = (LinearLayout) getViewById(R.id.container_layout);
        bgaRefreshLayout = (BGARefreshLayout) getViewById(R.id.bgaRefreshLayout);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getActivity(), true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);
        recyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        // Lets the pool keep up to 10 spare views of view type 0 for reuse while scrolling.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BalanceDetailAdapter(list);
        recyclerView.setAdapter(adapter);
        // After a failed first load, reload starts again from page 1 so the list is rebuilt from
        // scratch.
        loadingControl = new LoadingControl(containerLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                currentPage = 1;
                requestCreditsNotes();
            }
        }, false);

        // Runs after onCreate, so type already holds the argument value for this first request.
        requestCreditsNotes();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_credits_note;
    }

    public void requestCreditsNotes() {
        JSONObject param = new JSONObject();
        try {
            param.put("token", MyApplication.getUserToken());
            param.put("pageSize", pageSize);
            param.put("pageNo", currentPage);
            // JSONObject.put with a null value removes the key, so type 0 sends no searchScope
            // field at all.
            param.put("searchScope", type == 0 ? null : type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jo, String a) {
                // The loading state is cleared for any reply that arrives, including replies whose
                // rc is not "0".
                loadingControl.success();
                bgaRefreshLayout.endLoadingMore();
                String rc = null;
                try {
                    // If rc is missing, it stays null, the equals check fails and the else branch
                    // runs.
                    rc = jo.getString("rc");
                } catch (JSONException  e) {
                    e.printStackTrace();
                }

                if (TextUtils.equals(rc, "0")) {
                    String data = null;
                    try {
                        data = jo.getString("data");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    List<BalanceDetailObj> tempList = GsonTools.changeGsonToList(data, BalanceDetailObj.class);
                    // Page 1 replaces the rows and later pages append; page 2 with 10 rows after
                    // page 1's 10 gives 20.
                    if (currentPage == 1) {
                        list.clear();
                    }
                    list.addAll(tempList);
                    adapter.setList(list);

                    // Only an empty page ends paging; a short page of, say, 4 rows still allows
                    // another load-more.
                    if (tempList.size() == 0) {
                        isHasMore = false;
                    } else {
                        isHasMore = true;
                    }
                    recyclerView.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                    getViewById(R.id.empty_view).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // Undoes the increment made by load-more so the next attempt requests the same
                    // page again.
                    if (currentPage > 1) {
                        currentPage = currentPage - 1;
                    }
                    try {
                        ToastTool.showToast(jo.getString("des"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e, String a) {

                bgaRefreshLayout.endLoadingMore();
                // A first-page failure shows the fail state with its reload action; a later page
                // just undoes its increment.
                if (currentPage == 1) {
                    loadingControl.fail();
                } else {
                    currentPage = currentPage - 1;
                }
            }
        };
        // The error listener forwards to the same callback's onError, so both outcomes share the
        // page bookkeeping.
        new HttpManagerUtil.Builder(this).setUrl("gateway/user/v1/scoreDetail").setOnNextListener(onNextListener).setOnErrorListener(onNextListener::onError).create().excuteByFragment(HttpManagerUtil.createService(MineService.class).getUserAccountHis(HttpUtil.getRequestBody(param)));
    }

    /**
     * Storing the type in the arguments lets onCreate read it whenever the fragment is created.
     */
    public static BalanceDetailFragment newInstance(int type){
        BalanceDetailFragment fragment = new BalanceDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, and the success branch then clears the old rows.
        currentPage = 1;
        requestCreditsNotes();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The returned flag tells the layout whether a load-more was started.
        if (isHasMore) {
            currentPage = currentPage + 1;
            requestCreditsNotes();
        }
        return isHasMore;
    }
}
