/*
 * Shows one user's volunteer records as a paged list with pull-to-refresh and load-more.
 * onCreateView reads the user id from the arguments, and initView builds the RecyclerView, the
 * refresh layout and the loading overlay. initData then posts clientId, currentPage and pageSize
 * to the group volunteer list service. The response replaces or extends dataList, toggles the
 * empty view and sets isCanLoad, which decides whether the next load-more is allowed. Refresh
 * resets PAGENO to 1, load-more raises it before requesting, and some failure paths lower it
 * again; each response path ends in onLoaded, which stops both indicators.
 */
package com.project.module_intelligence.journalist.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_intelligence.journalist.adapter.JcenterVolunteerAdapter;
import com.project.module_intelligence.journalist.obj.VolunteerListObj;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class JCenterVolunteerFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RelativeLayout rootView;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView rv;
    private RelativeLayout rlEmpty;
    /**
     * The adapter is built with this same list, so it is only cleared and appended in place;
     * notifyDataSetChanged then shows the change.
     */
    private List<VolunteerListObj> dataList = new ArrayList<>();
    public JcenterVolunteerAdapter adapter;
    /**
     * One-based page number sent as currentPage. Refresh sets it to 1, load-more adds one, and a
     * non-zero rc or the separate error listener takes one off, but never below 1.
     */
    private int PAGENO = 1;
    private int PAGESIZE = 15;
    /**
     * Set true after a page that returned records and false after an empty one, so one empty page
     * makes the next load-more forbid loading until a refresh calls releaseLoadMore.
     */
    private boolean isCanLoad = false;
    private LoadingControl loadingControl;
    private String userId = "";

    public JCenterVolunteerFragment() {

    }

    /**
     * The id goes into both the field and the arguments, so a copy rebuilt through the no-arg
     * constructor still finds it in onCreateView.
     */
    public JCenterVolunteerFragment(String userId) {
        this.userId = userId;
        Bundle args = new Bundle();
        args.putString("userId", userId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_jcenter_volunteer, container, false);
        if (getArguments() != null) {
            // Without arguments (no-arg constructor only) userId keeps its initial empty string.
            userId = getArguments().getString("userId");
        }
        initView(root);
        initData();
        return root;
    }

    private void initView(View v) {
        rootView = (RelativeLayout) v.findViewById(R.id.root_view);
        bgaRefreshLayout = (BGARefreshLayout) v.findViewById(R.id.bga_recycler_refresh);
        rv = (RecyclerView) v.findViewById(R.id.recycle_view);
        rlEmpty = (RelativeLayout) v.findViewById(R.id.rl_empty);

        // Keeps up to 15 recycled holders of view type 0.
        rv.getRecycledViewPool().setMaxRecycledViews(0, 15);
        rv.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        BGACustomRefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(getActivity(), true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        adapter = new JcenterVolunteerAdapter(getActivity(), dataList);
        rv.setAdapter(adapter);

        // A reload calls initData again with whatever PAGENO holds at that moment.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                initData();
            }
        });
        loadingControl.show();
    }

    public void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request uses PAGENO as it stands when initData is called, so callers must set
            // the page first.
            jsonObject.put("clientId", userId);
            jsonObject.put("currentPage", PAGENO);
            jsonObject.put("pageSize", PAGESIZE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject body, String method) {
                        // The overlay is dismissed before rc is checked, so a non-zero rc also
                        // clears it.
                        if (loadingControl.isShow()) {
                            loadingControl.success();
                        }
                        // If the body has no rc, the empty string falls into the failure branch
                        // below.
                        String rc = "";
                        try {
                            rc = body.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The list and the empty view change only for rc "0". Any other rc leaves
                        // them as they were, steps a raised page number back and ends the indicators.
                        if ("0".equals(rc)) {
                            String json = GsonTools.removeServerInfo(body, "records");
                            List<VolunteerListObj> list = GsonTools.changeGsonToList(json, VolunteerListObj.class);
                            if (list != null && list.size() > 0) {
                                rlEmpty.setVisibility(View.GONE);
                                // Page 1 replaces the list and later pages append; for example, a
                                // refresh after three pages of 15 leaves 15 rows.
                                if (PAGENO == 1) {
                                    dataList.clear();
                                }
                                dataList.addAll(list);
                                adapter.notifyDataSetChanged();
                                isCanLoad = true;
                                onLoaded();
                            } else {
                                // An empty first page clears the list and shows the empty view; an
                                // empty later page keeps the rows and only stops further loading.
                                if (PAGENO == 1) {
                                    dataList.clear();
                                    rlEmpty.setVisibility(View.VISIBLE);
                                }
                                adapter.notifyDataSetChanged();
                                isCanLoad = false;
                                onLoaded();
                            }
                        } else {
                            // Stepping back makes the next load-more ask for the same page again:
                            // PAGENO 3 becomes 2, and load-more raises it back to 3.
                            if (PAGENO > 1) {
                                PAGENO--;
                            }
                            onLoaded();
                        }
                    }

                    @Override
                    public void onError(Exception e, String method) {
                        // This path does not lower PAGENO. getString needs an attached fragment,
                        // so the toast is skipped once getActivity is null.
                        loadingControl.fail();
                        if (getActivity() != null) {
                            ToastTool.showToast(getString(R.string.network_fail_info));
                        }
                        onLoaded();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String method) {
                        if (PAGENO > 1) {
                            PAGENO--;
                        }
                        onLoaded();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).getGroupVolunteerList(HttpUtil.getRequestBody(jsonObject)));

    }

    private void onLoaded() {
        // After detach there is no context for the shared handler, and the indicators are left as
        // they are.
        if (getContext() == null) {
            return;
        }
        // Both indicators are ended after 100 ms whichever one was running.
        HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRefreshLayout.endRefreshing();
                bgaRefreshLayout.endLoadingMore();
            }
        }, 100);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // When offline no request is sent and PAGENO is unchanged; the indicators are stopped
        // after 300 ms.
        if (!CommonAppUtil.isNetworkConnected(getActivity())) {
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }
            };
            handler.sendEmptyMessageDelayed(0, 300);
            CommonAppUtil.makeText(getActivity(), getString(R.string.network_fail_check), Toast.LENGTH_SHORT);
        } else {
            PAGENO = 1;
            // Re-enables load-more in case an earlier empty page forbade it.
            bgaRefreshLayout.releaseLoadMore();
            initData();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isCanLoad) {
            bgaRefreshLayout.releaseLoadMore();
            PAGENO++;
            initData();
        } else {
            // Forbids further load-more and ends the current load-more indicator after 300 ms;
            // PAGENO is not changed.
            bgaRefreshLayout.forbidLoadMore();
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    bgaRefreshLayout.endLoadingMore();
                }
            };
            handler.sendEmptyMessageDelayed(0, 300);
        }
        return true;
    }
}
