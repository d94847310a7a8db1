/*
 * Shows a paged list of people (JournalistObj) for one BigShotTabObj, with an optional horizontal
 * row of unit tags that filters it, and acts on a tapped entry in one of three ways chosen by
 * isFromType. onCreateView binds the views, builds the loading control and adapters, resolves the
 * city id from saved preferences, fills the tags and fires the first request, then wires the click
 * listeners. Every load goes through resetRequest to bigshotList, which posts unitId, cityId and
 * the page state, then replaces or appends to the list the item adapter shares. Pull-to-refresh
 * and tag taps reset currentPage, while load-more advances it only when hasMore is set.
 */
package com.project.module_intelligence.infomaster.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.Infomation2Service;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerviewflexibledivider.HorizontalItemDecoration;
import com.project.intelligence.R;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.BGARefreshViewHolder;
import com.project.module_intelligence.infomaster.adapter.BigShotItemAdapter;
import com.project.module_intelligence.infomaster.adapter.BigShotTagAdapter;
import com.project.module_intelligence.infomaster.obj.BigShotTabObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大咖列表
 */

public class ActiveBigShotFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private BGARefreshLayout bgaRecyclerRefresh;
    private RecyclerView tagRv;
    private RecyclerView bigShotRv;//大咖列表
    private RelativeLayout rlContentLayout;
    private ImageView ivEmpty;

    //城市
    private String cityId;
    /**
     * Maps city display names to the id strings sent as cityId; setCityData fills it before
     * initCity reads it.
     */
    private Map<String, String> cityMap;

    /**
     * Reused on each selection: it is cleared and given exactly one entry before being returned to
     * the calling activity under the key journalist.
     */
    private ArrayList<JournalistObj> selectDataList = new ArrayList<>();

    /**
     * The same list instance is handed to BigShotTagAdapter in initUI, so initData fills it in
     * place and only needs notifyDataSetChanged.
     */
    private ArrayList<BigShotTabObj.UnitsBean> tabsList = new ArrayList<>();
    private BigShotTagAdapter bigShotTagAdapter;
    private BigShotItemAdapter bigShotItemAdapter;
    /**
     * Backing list shared with BigShotItemAdapter; bigshotList clears it for page 1 and appends to
     * it for later pages.
     */
    private ArrayList<JournalistObj> list = new ArrayList<>();

    /**
     * One-based page number sent as pageNo; set back to 1 on pull-to-refresh and tag change, and
     * raised in onBGARefreshLayoutBeginLoadingMore.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Set after a page returned at least one item; load-more advances currentPage only while it is
     * set, otherwise it re-requests the current page.
     */
    private boolean hasMore;
    private BigShotTabObj bigShotTabObj;
    /**
     * Sentinel meaning no unit filter: while unitId equals noUnitId, bigshotList leaves the unitId
     * key out of the request.
     */
    private String unitId = "noUnitId";

    //0：选择@对象并返回结果  1：打开个人主页  2：邀请回答
    private int isFromType = 0;
    private String intelligenceId = "";    //问答id
    private LoadingControl loadingControl;

    /**
     * Leaves isFromType at 0, so a tapped entry is returned to the caller as a selection.
     */
    public static ActiveBigShotFragment newInstance(BigShotTabObj bigShotTabObj) {
        ActiveBigShotFragment fragment = new ActiveBigShotFragment();
        fragment.setBigShotTabObj(bigShotTabObj);
        return fragment;
    }

    /**
     * Lets the caller choose the tap behaviour; intelligenceId is only read when isFromType is 2.
     */
    public static ActiveBigShotFragment newInstance(BigShotTabObj bigShotTabObj, int isFromType, String intelligenceId) {
        ActiveBigShotFragment fragment = new ActiveBigShotFragment();
        fragment.setBigShotTabObj(bigShotTabObj);
        fragment.setIsFromType(isFromType);
        fragment.setIntelligenceId(intelligenceId);
        return fragment;
    }

    /**
     * Also preselects the first unit's id as the filter, matching initData, which marks that same
     * unit as selected; with no units unitId keeps its sentinel. It runs before onCreateView, so
     * the first request already carries this value.
     */
    public void setBigShotTabObj(BigShotTabObj bigShotTabObj) {
        this.bigShotTabObj = bigShotTabObj;
        List<BigShotTabObj.UnitsBean> units = bigShotTabObj.getUnits();
        if (units != null && units.size() > 0) {
            unitId = units.get(0).getUnitId();
        }
    }

    public void setIsFromType(int isFromType) {
        this.isFromType = isFromType;
    }

    public void setIntelligenceId(String intelligenceId) {
        this.intelligenceId = intelligenceId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bigshot_active_detail, container, false);
        // Order matters: initUI must run before initData, because initData notifies
        // bigShotTagAdapter and may call resetRequest, which uses loadingControl; initCity must
        // also precede initData so the first request carries cityId; initListener needs both
        // adapters to exist.
        initView(view);
        initUI();
        initCity();
        initData();
        initListener();
        return view;
    }

    /**
     * Reads the saved city channel JSON from preferences and looks up its channelname in cityMap.
     * With no saved value cityId defaults to 3; if the name is not in the map or parsing fails,
     * cityId stays null, and org.json's put with a null value then leaves the cityId key out of
     * the request.
     */
    private void initCity() {
        setCityData();
        String cityStr = SharePrefUtil.getString(getContext(), "city_channel", "");
        if (!CommonAppUtil.isEmpty(cityStr)) {
            try {
                JSONObject obj = new JSONObject(cityStr);
                String cityName = obj.getString("channelname");
                cityId = cityMap.get(cityName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            cityId = "3";
        }
    }

    private void setCityData() {
        // Fourteen fixed entries; keys must match the channelname stored under city_channel
        // exactly, or the lookup returns null.
        cityMap = new HashMap<>(17);
        cityMap.put("石家庄", "3");
        cityMap.put("唐山", "4");
        cityMap.put("秦皇岛", "5");
        cityMap.put("邯郸", "6");
        cityMap.put("邢台", "7");
        cityMap.put("保定", "8");
        cityMap.put("张家口", "9");
        cityMap.put("承德", "10");
        cityMap.put("沧州", "11");
        cityMap.put("廊坊", "12");
        cityMap.put("衡水", "13");
        cityMap.put("雄安新区", "345");
        cityMap.put("辛集", "346");
        cityMap.put("定州", "347");
    }

    private void initListener() {
        //item的点击事件
        bigShotItemAdapter.setOnItemClickListener(new BigShotItemAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(JournalistObj journalistObj) {
                if (journalistObj == null) {
                    return;
                }

                // isFromType 1 opens a profile: entries with userType 32 go to the expert page by
                // reporterId, all others go to the journalist centre by clientUserId, with
                // isVolunteer true only when reporterDisFlag is 3.
                if (isFromType == 1) {
                    boolean isVolunteer = false;
                    if (journalistObj.getReporterDisFlag() != null && journalistObj.getReporterDisFlag().equals("3"))
                        isVolunteer = true;
                    if ("32".equals(journalistObj.getUserType())) {
                        ARouter
                                .getInstance()
                                .build("/module_home/ExpertDetailActivity")
                                .withString("expert_id", journalistObj.getReporterId())
                                .navigation(getContext());
                    } else {
                        // Without a clientUserId the journalist page cannot be addressed, so the
                        // tap does nothing.
                        if (TextUtils.isEmpty(journalistObj.getClientUserId()))
                            return;
                        ARouter
                                .getInstance()
                                .build("/module_intelligence/JournalistCenterActivity")
                                .withString("clientUserId", journalistObj.getClientUserId())
                                .withBoolean("isVolunteer", isVolunteer)
                                .withString("userType",journalistObj.getUserType())
                                .navigation(getContext());
                    }

                } else if (isFromType == 2) {  // 2.邀请回答
                    // The activity finishes right after the invite request is sent, without
                    // waiting for the reply; the reply handler in inviteAnswer checks getActivity
                    // for null before calling finish.
                    inviteAnswer(intelligenceId, journalistObj.getClientUserId());
                    getActivity().finish();
                } else {
                    // Any isFromType other than 1 or 2 lands here and returns the tapped entry
                    // with RESULT_OK; picking the logged-in user's own id is refused with a toast
                    // and nothing is returned.
                    if (TextUtils.equals(journalistObj.getClientUserId(), MyApplication.getInstance().getUserInfo().getUserid())) {
                        ToastTool.showToast("不可以@自己");
                        return;
                    }
                    selectDataList.clear();
                    selectDataList.add(journalistObj);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("journalist", selectDataList);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }

            }
        });
        //tag点击事件
        bigShotTagAdapter.setOnItemClickListener(new BigShotTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(BigShotTabObj.UnitsBean obj) {
                // Switching tag restarts paging at page 1 and calls releaseLoadMore, so load-more,
                // which showEmpty may have stopped or forbidden for the previous tag, can fire
                // again.
                unitId = obj.getUnitId();
                currentPage = 1;
                bgaRecyclerRefresh.releaseLoadMore();
                resetRequest();
            }
        });
    }

    private void initData() {
        if (bigShotTabObj != null) {
            List<BigShotTabObj.UnitsBean> units = bigShotTabObj.getUnits();
            if (units != null && units.size() > 0) {
                tagRv.setVisibility(View.VISIBLE);
                tabsList.clear();
                // Only the first unit is marked selected, matching the unitId chosen in
                // setBigShotTabObj, so the highlighted tag and the first request agree.
                units.get(0).setSelect(true);
                tabsList.addAll(units);
                bigShotTagAdapter.notifyDataSetChanged();
            } else {
                tagRv.setVisibility(View.GONE);
            }
        } else {
            tagRv.setVisibility(View.GONE);
        }

        // An offline start skips the request and shows the failure state; its reload callback, set
        // in initUI, repeats this same network check before retrying.
        if (!CommonAppUtil.isNetworkConnected(getContext())) {
            loadingControl.fail();
        } else {
            resetRequest();
        }
    }

    private void initUI() {
        loadingControl = new LoadingControl(rlContentLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if (!CommonAppUtil.isNetworkConnected(getContext())) {
                    loadingControl.fail();
                } else {
                    resetRequest();
                }
            }
        }, false);
        // The refresh header gets a translucent background, and this fragment becomes the delegate
        // that receives pull-down and load-more events.
        BGARefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(getContext(), true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.translucent);
        bgaRecyclerRefresh.setRefreshViewHolder(refreshViewHolder);
        bgaRecyclerRefresh.setDelegate(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRv.setLayoutManager(linearLayoutManager);
        // Tags scroll horizontally, with a spacing value of 10 applied between items.
        tagRv.addItemDecoration(new HorizontalItemDecoration(10, getContext()));//item间距
        bigShotTagAdapter = new BigShotTagAdapter(getContext(), tabsList);
        tagRv.setAdapter(bigShotTagAdapter);

        bigShotRv.setLayoutManager(new LinearLayoutManager(getContext()));
        bigShotItemAdapter = new BigShotItemAdapter(getContext(), list);
        bigShotRv.setAdapter(bigShotItemAdapter);
        bigShotRv.setHasFixedSize(true);
        // Keeps up to 15 recycled holders for view type 0.
        bigShotRv.getRecycledViewPool().setMaxRecycledViews(0, 15);

    }

    /**
     * Single entry point for loading; callers set currentPage and unitId first, because
     * bigshotList reads both at call time.
     */
    private void resetRequest() {
        bigshotList();
    }

    /*获取大咖列表*/
    private void bigshotList() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (bigShotTabObj != null) {
                // innerId is sent only when a tab object was supplied.
                jsonObject.put("innerId", bigShotTabObj.getInnnerId());
            }
            if (!"noUnitId".equals(unitId)) {
                jsonObject.put("unitId", unitId);
            }
            jsonObject.put("cityId", cityId);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageNo", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(getActivity())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        // code starts as null, so a missing or unreadable code fails the 200
                        // comparison and takes the failure branch.
                        String code = null;
                        try {
                            code = response.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(code, "200")) {
                            loadingControl.success();
                            String jsonData = GsonTools.removeBeanInfo(response);
                            // An empty or [] payload means no rows for this page; showEmpty then
                            // uses currentPage to decide between showing the empty image and just
                            // blocking load-more.
                            if (CommonAppUtil.isEmpty(jsonData) || jsonData.equals("[]")) {
                                showEmpty(true);
                                hasMore = false;
                            } else {
                                List<JournalistObj> journalistObjs = GsonTools.changeGsonToList(jsonData, JournalistObj.class);
                                if (journalistObjs != null && journalistObjs.size() > 0) {
                                    // Page 1 replaces the list and leaves any empty state; later
                                    // pages append. hasMore becomes true whenever any rows arrive,
                                    // even fewer than pageSize, so the end is only found by a
                                    // request that returns none. For 25 rows in all: page 1 gives
                                    // 20, page 2 gives 5, and page 3 comes back empty, so
                                    // showEmpty forbids further load-more.
                                    if (currentPage == 1) {
                                        list.clear();
                                        list.addAll(journalistObjs);
                                        showEmpty(false);
                                    } else {
                                        list.addAll(journalistObjs);
                                    }
                                    hasMore = true;
                                } else {
                                    showEmpty(true);
                                    hasMore = false;
                                }
                            }
                            bigShotItemAdapter.notifyDataSetChanged();
                        } else {
                            loadingControl.fail();
                            ToastTool.showToast("加载失败");
                        }
                        // Runs after every response, success or not, so whichever indicator
                        // started the request is stopped.
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        loadingControl.fail();
                        ToastTool.showLongToast(getActivity().getString(R.string.network_fail_info));
                        onLoaded();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        // The try block catches failures here, such as getActivity returning null
                        // once the fragment is no longer attached.
                        try {
                            loadingControl.fail();
                            ToastTool.showLongToast(getActivity().getString(R.string.network_fail_info));
                            onLoaded();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class).getBigShotList(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Ends both the pull-down and the load-more indicators after a 100 ms delay, whichever one
     * actually started the request.
     */
    private void onLoaded() {
        HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bgaRecyclerRefresh.endRefreshing();
                bgaRecyclerRefresh.endLoadingMore();
            }
        }, 100);
    }

    /**
     * true on page 1 swaps the list for the empty image and stops load-more; true on a later page
     * keeps the loaded rows visible and forbids load-more instead; false undoes the page-1 case
     * and re-enables load-more.
     */
    private void showEmpty(boolean isShow) {
        if (isShow) {
            if (currentPage == 1) {
                ivEmpty.setVisibility(View.VISIBLE);
                bigShotRv.setVisibility(View.GONE);
                bgaRecyclerRefresh.setStopLoadMore(true);
            } else {
                bgaRecyclerRefresh.forbidLoadMore();
            }
        } else {
            bgaRecyclerRefresh.setStopLoadMore(false);
            ivEmpty.setVisibility(View.GONE);
            bigShotRv.setVisibility(View.VISIBLE);
        }

    }


    private void initView(View view) {
        rlContentLayout = view.findViewById(R.id.rl_content_layout);
        tagRv = view.findViewById(R.id.tagRv);
        bgaRecyclerRefresh = view.findViewById(R.id.bga_recycler_refresh);
        bigShotRv = view.findViewById(R.id.bigShotRv);
        ivEmpty = view.findViewById(R.id.iv_empty);
    }

    /**
     * 问答邀请回答
     */
    private void inviteAnswer(String intelligenceId, String inviteUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Posts the question id and the invited user's id to Infomation2Service.
            jsonObject.put("intelligenceId", intelligenceId);
            jsonObject.put("inviteUserId", inviteUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("inviteAnswer", "intelligenceId: " + intelligenceId + ", inviteUserId: " + inviteUserId);
        new HttpManagerUtil.Builder(getActivity())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String message) {
                        Log.i("inviteAnswer", "response: " + response);
                        try {
                            // code is read as an int here; only 200 shows the server's message and
                            // finishes the activity while still attached, and any other code, a
                            // missing field or a network error shows the same failure toast.
                            int resultCode = response.getInt("code");
                            String resultMessage = response.getString("message");
                            if (resultCode == 200) {
                                ToastTool.showToast(resultMessage);
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            } else {
                                ToastTool.showToast("邀请失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastTool.showToast("邀请失败");
                        }
                    }

                    @Override
                    public void onError(Exception e, String message) {
                        ToastTool.showToast("邀请失败");
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String message) {
                        ToastTool.showToast("邀请失败");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class).inviteQuestionAnswer(HttpUtil.getRequestBody(jsonObject)));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads from page 1 with the current tag and city.
        currentPage = 1;
        resetRequest();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Skipped while a load-more is already running. When hasMore is set the page advances and
        // hasMore is cleared, so if that request fails the next attempt re-sends the same page
        // rather than skipping ahead; a failed page 2 leaves currentPage at 2 and hasMore false.
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            if (hasMore) {
                currentPage++;
                hasMore = false;
            }
            resetRequest();
        }
        // Returns true whatever hasMore holds.
        return true;
    }
}
