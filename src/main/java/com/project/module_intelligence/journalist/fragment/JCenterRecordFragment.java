/*
 * Lists records fetched through getVolunteerSignRecordList for a clientId and volType, in a
 * pull-to-refresh RecyclerView with a header object shown at the top. initData sends PAGENO as
 * currentPage with pageSize and volType. Items from the response's "records" array replace the
 * list on page 1 and are appended on later pages. Refresh resets PAGENO to 1 and load-more
 * increments it, and a failed request steps it back so the same page is asked for again.
 * setHeaderData may be called before or after the view exists; the header is stored, pushed to the
 * adapter if there is one, and re-applied after each non-empty page.
 */
package com.project.module_intelligence.journalist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.journalist.adapter.JCenterRecordAdapter;
import com.project.module_intelligence.journalist.obj.ActivityRecordObj;
import com.project.module_intelligence.journalist.obj.VolRecordHeaderData;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class JCenterRecordFragment extends Fragment implements AdapterView.OnItemClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    private RelativeLayout rootView,rl_empty;
    private LoadingControl loadingControl1;
    private RecyclerView rv;
    private BGARefreshLayout bgaRefreshLayout;
    public JCenterRecordAdapter adapter;

    /**
     * Every record loaded so far; the adapter is given this list after each non-empty page.
     */
    private List<ActivityRecordObj> list = new ArrayList<>();
    private MyApplication application;
    /**
     * Sent as currentPage, so paging is by page number rather than by cursor.
     */
    private int PAGENO = 1;
    private int PAGESIZE = 15;
    /**
     * Set true after any non-empty page, even a short one; a short page instead stops load-more
     * through setStopLoadMore.
     */
    private boolean isCanLoad = false;
    private String userId = "";
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int volType = 0;

    private OnItemClickListener onItemClickListener = new OnItemClickListener();
    /**
     * Starts as a non-null empty object, so the first page always passes a header to setTop even
     * if setHeaderData was never called.
     */
    private VolRecordHeaderData headerData = new VolRecordHeaderData();

    public JCenterRecordFragment() {
    }

    public JCenterRecordFragment(String userId, int volType) {
        this.userId = userId;
        this.volType = volType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_jcenter_record, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {

        rootView = (RelativeLayout)view.findViewById(R.id.root_view);
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        rl_empty = (RelativeLayout)view.findViewById(R.id.rl_empty);

        rv = (RecyclerView) view.findViewById(R.id.recycle_view);
        rv.getRecycledViewPool().setMaxRecycledViews(0, 15);
        rv.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        BGACustomRefreshViewHolder bgaViewHolder = new BGACustomRefreshViewHolder(getActivity(), true);
        bgaRefreshLayout.setRefreshViewHolder(bgaViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        // Requires the host application class to be MyApplication, or this cast throws.
        application = (MyApplication) getActivity().getApplication();
        adapter = new JCenterRecordAdapter(getActivity());

        rv.setAdapter(adapter);

        // The loading overlay covers the refresh layout rather than rootView; reload retries with
        // the current PAGENO.
        loadingControl1 = new LoadingControl(bgaRefreshLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        });
        loadingControl1.show();

    }

    private void initData() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clientId", userId);
            jsonObject.put("currentPage", PAGENO);
            jsonObject.put("pageSize", PAGESIZE);
            jsonObject.put("volType", volType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpOnNextListener listener = new HttpOnNextListener() {

            @Override
            public void onError(Exception ex, String message) {
                loadingControl1.fail();
                // Undoes the load-more increment so a retry asks for the same page. Example:
                // loading page 3 fails, PAGENO goes back to 2, and the next load-more asks for 3
                // again. Page 1 is never lowered.
                if (PAGENO > 1) {
                    PAGENO--;
                }
                if (getActivity() != null) {
                    ToastTool.showToast(getString(R.string.network_fail_info));
                }

                onLoaded();
            }

            @Override
            public void onNext(JSONObject jsonObject, String message) {

                Log.i("activity_record_list", jsonObject.toString());
                if (loadingControl1.isShow()) {
                    loadingControl1.success();
                }

                try {
                    int rc = jsonObject.getInt("rc");
                    if (rc == 0) { // 返回系统正常

                        // Pulls the "records" array out of the response as a JSON string.
                        String jsonArr = GsonTools.removeServerInfo(jsonObject, "records");
                        // This local list shadows the field, which is why the field is written as
                        // JCenterRecordFragment.this.list below.
                        List<ActivityRecordObj> list = GsonTools.changeGsonToList(jsonArr, ActivityRecordObj.class);
                        if (list != null && list.size() > 0) {

                            if (PAGENO == 1) {
                                JCenterRecordFragment.this.list.clear();
                            }

                            JCenterRecordFragment.this.list.addAll(list);
                            adapter.setItems(JCenterRecordFragment.this.list);

                            // Example: 15 records come back, so load-more stays open; 7 records,
                            // so load-more is stopped even though isCanLoad becomes true.
                            if (list.size() < PAGESIZE) {
                                bgaRefreshLayout.setStopLoadMore(true);
                            }

                            // The stored header is re-applied after each non-empty page.
                            if (headerData != null) {
                                adapter.setTop(headerData);
                            }
                            isCanLoad = true;
                            onLoaded();
                        } else {
                            // An empty page sets isCanLoad false, so the next load-more call
                            // forbids loading instead of asking again.
                            isCanLoad = false;
                            onLoaded();
                        }

                        // Decided on the accumulated field list, not the page just received;
                        // "empty" marks the no-records state and also stops load-more.
                        if (JCenterRecordFragment.this.list != null && JCenterRecordFragment.this.list.size() > 0) {
                            adapter.setHeader(null);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.setHeader("empty");
                            adapter.notifyDataSetChanged();
                            bgaRefreshLayout.setStopLoadMore(true);
                        }
                    } else if (rc == 301) {
                        loadingControl1.fail();
                        if (getActivity() != null) {
                            CommonAppUtil.showCustomToast(getActivity(), getActivity().getResources().getString(R.string.wrong_301));
                        }

                        onLoaded();
                    } else if (rc == 404) {
                        loadingControl1.fail();
                        if (getActivity() != null) {
                            CommonAppUtil.showCustomToast(getActivity(), getActivity().getResources().getString(R.string.wrong_404));
                        }

                        onLoaded();
                    } else {
                        loadingControl1.fail();
                        onLoaded();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        };
        // Requires the host Activity to be an RxAppCompatActivity, or this cast throws.
        HttpManagerUtil httpManager = new HttpManagerUtil.Builder((RxAppCompatActivity) getActivity())
                .setOnNextListener(listener)
                .create();
        NewsService protocolService = HttpManagerUtil.createService(NewsService.class);

        httpManager.excute(protocolService.getVolunteerSignRecordList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Does nothing once detached; otherwise both spinners are ended 100 ms later, whichever
     * gesture started the request.
     */
    private void onLoaded() {
        if(getContext() == null){
            return;
        }
        HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }, 100);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline, no request is made and PAGENO is unchanged; the spinners are ended after
        // 300 ms.
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);
            CommonAppUtil.makeText(getActivity(), getString(R.string.network_fail_check),
                    Toast.LENGTH_SHORT);
            return;
        }

        // Back to page 1 so the response replaces the list; releaseLoadMore undoes an earlier
        // forbidLoadMore or stop.
        PAGENO = 1;
        bgaRefreshLayout.releaseLoadMore();

        initData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Load-more is allowed only after the last page was non-empty; otherwise loading is
        // forbidden and the spinner is ended after 300 ms.
        if (isCanLoad) {
            bgaRefreshLayout.releaseLoadMore();
            PAGENO++;
            initData();
        } else {
            bgaRefreshLayout.forbidLoadMore();
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgaRefreshLayout.endLoadingMore();
                }
            }.sendEmptyMessageDelayed(0, 300);

        }
        return true;
    }

    /**
     * Can be called before the view exists: the header is stored and applied when the first page
     * loads. A null value is stored but not pushed, and later pages then skip setTop.
     */
    public void setHeaderData(VolRecordHeaderData headerData){
        this.headerData = headerData;

        if (this.headerData != null){
            // JCenterRecordAdapter is used through its HeaderRecyclerViewAdapter supertype; it is
            // null before initView runs.
            HeaderRecyclerViewAdapter headerAdapter = adapter;
            if (headerAdapter != null) {
                headerAdapter.setTop(this.headerData);
            }
        }
    }

    /**
     * Its onItemClick does nothing.
     */
    public class OnItemClickListener implements RecyclerOnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
        }
    }


}
