/*
 * Shows the user's subscriptions in a pull-to-refresh list, using the same view setup, loading and
 * display flow as the column tab, but with an offline fallback. Each successful response is parsed
 * through dealDate and then saved as raw JSON under "person_subscribe" in shared preferences. When
 * a request fails, the saved response is parsed through dealDate instead, so the last known list
 * can still be shown. Tapping an item opens the subscription detail screen for a result. Both
 * general subscription changes and per-news-list subscription changes trigger a full reload.
 */
package com.project.module_mine.mine.subscribe;

import android.os.Bundle;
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
import com.project.common.utils.SharePrefUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.SubscribeObject;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订阅
 */
public class MineSubscribeFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener, OnSubscribeListChangeListener {

    private RecyclerView subscribeView;
    private NewSubscribeAdapter adapter;
    private BGARefreshLayout bgarefreshLayout;
    private LoadingControl loadingControl;
    private RelativeLayout no_subscribe_lay;
    /**
     * The list last handed to the adapter. showSubscribe replaces it, and the click handler
     * indexes it.
     */
    private ArrayList<SubscribeObject> arrayList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so subscription callbacks stop after the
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
        initView(view);
        // initView must run first, because initData relies on loadingControl.
        initData();
        return view;
    }

    private void initView(View view) {
        subscribeView = (RecyclerView) view.findViewById(R.id.id_person_subcible);
        no_subscribe_lay = (RelativeLayout) view.findViewById(R.id.no_subscribe_lay);

        bgarefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        bgarefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgarefreshLayout.setDelegate(this);
        bgarefreshLayout.isEnableLoadMore(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        subscribeView.setLayoutManager(linearLayoutManager);
        // Passes 1 where the column tab passes 0. The rows arrive later through setItems.
        adapter = new NewSubscribeAdapter(arrayList,getContext(),1);
        subscribeView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerOnItemClickListener(){

            @Override
            public void onItemClick(View view, int position) {
                if (arrayList.size() == 0){
                    return;
                }
                SubscribeObject mineSubscribe = arrayList.get(position);
                    // The screen is started for a result on the hosting activity with request code
                    // 3, so the result goes to that activity rather than to this fragment. The
                    // "source" extra marks the personal page as the caller.
                    ARouter.getInstance()
                            .build("/module_home/SubscribeDetailActivity")
                            .withString("subId", mineSubscribe.getSubId())
                            .withString("source","person")
                            .navigation(getActivity(), 3);
            }
        });
        // Reload retries only when online and otherwise stays failed.
        loadingControl = new LoadingControl(bgarefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (CommonAppUtil.isNetworkConnected(getContext())) {
                    requestSubscribeList();
                } else {
                    loadingControl.fail();
                }
            }
        }, false);
    }

    private void initData() {
        // The loading state is shown before the request. With no network it fails at once, so
        // Reload is offered.
        loadingControl.show();
        if (CommonAppUtil.isNetworkConnected(getContext())) {
            requestSubscribeList();
        } else {
            loadingControl.fail();
        }
    }

    private void requestSubscribeList() {

        JSONObject jsonObject = new JSONObject();
        try {
            String token = "";
            token = MyApplication.getUserToken();
            jsonObject.put("token",token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpManagerUtil mDownLoadManager = new HttpManagerUtil.Builder(getContext())
                .setUrl("getmyordersubchannel.do")
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject data, String tag) {
                        // Parsing happens before saving, and the raw response is cached even when
                        // dealDate finds no list. The activity check is needed because getActivity
                        // returns null once the fragment is detached.
                        dealDate(data);
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            SharePrefUtil.saveString(getActivity().getApplicationContext(), "person_subscribe", data.toString());
                        }

                    }

                    @Override
                    public void onError(Exception e, String code) {
                        // When the fragment is detached or its activity is finishing, the error is
                        // dropped without touching any views.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            // fall back to the last cached list
                            String data = SharePrefUtil.getString(getActivity().getApplicationContext(), "person_subscribe", "");
                            // For example, a cached string from an earlier success is parsed back
                            // into a JSONObject and shown through dealDate, which marks success.
                            // With an empty cache the control fails instead. A cached string that
                            // is not valid JSON is only logged.
                            if (!CommonAppUtil.isEmpty(data)) {
                                JSONObject jsonObject1 = null;
                                try {
                                    jsonObject1 = new JSONObject(data);
                                    dealDate(jsonObject1);
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }

                            } else {
                                loadingControl.fail();
                            }
                            // This stops the pull-refresh spinner whether or not the cache was
                            // used.
                            bgarefreshLayout.endRefreshing();
                        }
                    }
                }).create();
        MineService mainApiService = HttpManagerUtil.createService(MineService.class);
        mDownLoadManager.excute(mainApiService.getSubscribePerson(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Same display flow as the column tab, but the list comes from SubscribeObject.parseList on
     * the whole response. Loading is marked failed, so Reload is offered, when no list was parsed.
     */
    private void dealDate(JSONObject jsonObject) {
        // A null result means no list could be read, and it leads to the fail branch below.
        ArrayList<SubscribeObject> bigArrayList = SubscribeObject.parseList(jsonObject);
        StringBuilder idBuilder = new StringBuilder();
        if (CommonAppUtil.isLogin() && bigArrayList != null) {
            for (int i = 0; i < bigArrayList.size(); i++) {
                SubscribeObject mineSubscribe =  bigArrayList.get(i);
                idBuilder.append("/").append(mineSubscribe.getSubTitle());
            }
        }
        // For example, a parsed list of 3 items makes showView(3) hide the placeholder and show
        // the list, and loading is then marked success.
        if (bigArrayList != null) {
            showView(bigArrayList.size());
            showSubscribe(bigArrayList);
        }
        bgarefreshLayout.endRefreshing();
        if (bigArrayList != null) {
            loadingControl.success();
        } else {
            loadingControl.fail();
        }
    }

    private void showView(int size) {
        // Only one of the placeholder and the list is visible at a time.
        if (size == 0) {
            no_subscribe_lay.setVisibility(View.VISIBLE);
            bgarefreshLayout.setVisibility(View.GONE);
        } else {
            no_subscribe_lay.setVisibility(View.GONE);
            bgarefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showSubscribe(ArrayList<SubscribeObject> bigArrayList) {
        // The same reference goes to both the field and the adapter, so tapped positions match the
        // displayed rows.
        arrayList = bigArrayList;
        adapter.setItems(arrayList);
        adapter.setShowFooter(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
    }

    private void addSubscribe() {
        // Logged-in users go to the subscription ranking screen, and everyone else gets the login
        // dialog.
        if (CommonAppUtil.isLogin()){
            ARouter.getInstance()
                    .build("/module_home/SubscribeRankingListActivity")
                    .navigation();
        } else {
            CommonAppUtil.showLoginDialog(getActivity());
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        // A pull-down refresh reissues the request without the loading overlay. A failure here can
        // also fall back to the cache.
        requestSubscribeList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false; load-more is disabled in initView.
        return false;
    }

    @Override
    public void onUserSubscribeChanged() {
        initData();
    }

    @Override
    public void onNewsListUserSubscribeChanged(String subscribeId, boolean isSubscribe) {

            // The list reloads for every news-list subscription change, whatever the id and flag,
            // whereas the column tab ignores this callback.
            initData();

    }

    @Override
    public void onViewClear() {

    }
}
