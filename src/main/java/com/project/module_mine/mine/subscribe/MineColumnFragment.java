/*
 * Shows the user's collected columns in a pull-to-refresh list. When the view is created, initView
 * wires the refresh layout, adapter and loading control, and initData then shows the loading state
 * and calls requestColumnList if the network is up. requestColumnList posts the user token, and
 * the response goes through dealDate to showView and showSubscribe, which swap in the new list.
 * The arrayList field is shared by showSubscribe and the item click handler, so a tap reads
 * whichever list was shown last. Between onCreate and onDestroy the fragment is registered with
 * UserSubscribeManager, so subscription changes reload the list.
 */
package com.project.module_mine.mine.subscribe;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.control.OnSubscribeListChangeListener;
import com.project.common.http.control.UserSubscribeManager;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.MineService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.SubscribeObject;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @exception 我的订阅——收藏栏目
 */

public class MineColumnFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener, OnSubscribeListChangeListener {

    private RecyclerView subscribeView;
    private NewSubscribeAdapter adapter;
    private BGARefreshLayout bgarefreshLayout;
    private LoadingControl loadingControl;
    private RelativeLayout no_subscribe_lay;
    /**
     * The list last handed to the adapter. showSubscribe replaces it as a whole, and the click
     * handler indexes it by adapter position.
     */
    private List<SubscribeObject> arrayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the manager stops calling back once the
        // fragment is destroyed.
        UserSubscribeManager.registerSubscribeState(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserSubscribeManager.unRegisterSubscribeState(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_subscribe, null);
        // initView must run first, because initData uses the loadingControl that initView creates.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        subscribeView = (RecyclerView) view.findViewById(R.id.id_person_subcible);
        no_subscribe_lay = (RelativeLayout) view.findViewById(R.id.no_subscribe_lay);

        bgarefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgarefreshLayout.setDelegate(this);
        // Only pull-down refresh is used, since the request returns the whole list at once.
        bgarefreshLayout.isEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        subscribeView.setLayoutManager(linearLayoutManager);
        // The adapter starts with whatever arrayList holds and gets its rows later through
        // setItems. The third argument is 0 here and 1 in MineSubscribeFragment.
        adapter = new NewSubscribeAdapter(arrayList,getContext(),0);
        subscribeView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerOnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                if (arrayList.size() == 0){
                    return;
                }
                SubscribeObject mineSubscribe  =  arrayList.get(position);
                // Items whose channel id equals "5311" do nothing when tapped. Every other item
                // opens the column detail screen, keyed by its columnId.
                if("5311".equals(mineSubscribe.getChannelId())){
                }else {
                    ARouter.getInstance().build("/module_home/ColumnDetailActivity")
                            .withString("columnId",mineSubscribe.getColumnId())
                            .navigation();
                }
            }
        });
        // The reload retries the request only when online. Otherwise the control stays in its
        // failed state, so Reload can be tried again.
        loadingControl = new LoadingControl(bgarefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(getContext())) {
                    requestColumnList();
                } else {
                    loadingControl.fail();
                }
            }
        }, false);
    }

    private void initData() {
        // The loading state is shown first, and with no network it goes straight to fail, so the
        // user gets a Reload option instead of a blank screen.
        loadingControl.show();
        if (CommonAppUtil.isNetworkConnected(getContext())) {

            requestColumnList();
        } else {
            loadingControl.fail();
        }
    }

    private void requestColumnList() {
        JSONObject jsonObject = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            // The catch only satisfies the checked exception, because a string value under a
            // non-null key does not make put throw.
            jsonObject.put("token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpManagerUtil mDownLoadManager = new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String tag) {
                        Log.i("getMineColumData",""+data);
                        dealDate(data);
                    }

                    @Override
                    public void onError(Exception e, String code) {
                        // Both the loading overlay and any pull-refresh spinner are closed. The
                        // previously shown list stays in place.
                        loadingControl.fail();
                        bgarefreshLayout.endRefreshing();
                    }
                }).create();
        MineService mainApiService = HttpManagerUtil.createService(MineService.class);
        mDownLoadManager.excute(mainApiService.getUserSubColumnList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Parses the "data" field into the list. If the field is missing or cannot be parsed, the
     * exception is caught and the list stays null. The views are then left as they were, and
     * loading is marked failed so that Reload is offered.
     */
    private void dealDate(JSONObject jsonObject) {
        List<SubscribeObject> bigArrayList = null;
        String dataList = "";
        try {
            dataList = jsonObject.getString("data");
            bigArrayList = GsonTools.changeGsonToList(dataList,SubscribeObject.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder idBuilder = new StringBuilder();
        if (CommonAppUtil.isLogin() && bigArrayList != null) {
            for (int i = 0; i < bigArrayList.size(); i++) {
                SubscribeObject mineSubscribe =  bigArrayList.get(i);
                idBuilder.append("/").append(mineSubscribe.getSubTitle());
            }
        }
        // For example, "data" equal to "[]" parses to an empty list, so showView(0) shows the
        // empty placeholder and success is marked. A missing "data" field leaves the list null and
        // leads to fail.
        if (bigArrayList != null) {
            showView(bigArrayList.size());
            showSubscribe(bigArrayList);
        }
        // This runs in every outcome, so the spinner from a pull-down refresh always stops.
        bgarefreshLayout.endRefreshing();
        if (bigArrayList != null) {
            loadingControl.success();
        } else {
            loadingControl.fail();
        }
    }

    private void showView(int size) {
        // The empty placeholder and the list are shown exclusively: exactly one of them is
        // visible.
        if (size == 0) {
            no_subscribe_lay.setVisibility(View.VISIBLE);
            bgarefreshLayout.setVisibility(View.GONE);
        } else {
            no_subscribe_lay.setVisibility(View.GONE);
            bgarefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showSubscribe(List<SubscribeObject> bigArrayList) {
        // The same reference goes to the adapter and the field, so click positions line up with
        // the displayed rows.
        arrayList = bigArrayList;
        adapter.setItems(arrayList);
        // The footer is off because paging is disabled.
        adapter.setShowFooter(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }



    private void addColumn() {
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh sends the same request without showing the loading overlay.
        requestColumnList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false; load-more is disabled in initView.
        return false;
    }

    @Override
    public void onUserSubscribeChanged() {
        // Any subscription change triggers a full reload with the loading state.
        initData();
    }

    @Override
    public void onNewsListUserSubscribeChanged(String subscribeId, boolean isSubscribe) {

    }

    @Override
    public void onViewClear() {

    }
}
