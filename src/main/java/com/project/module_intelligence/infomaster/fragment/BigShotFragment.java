/*
 * Shows a paged list of journalists and experts for one tab, with a horizontal row of unit tags
 * above it that filters the list. onCreateView binds the views, builds the adapters and the
 * loading and refresh controls, works out the city id, fills the tags and requests page 1, in that
 * order. Unit, city, page and hasMore are fields shared by the request builder, the tag click,
 * pull-to-refresh and load-more. A list click either opens a profile, sends an answer invitation,
 * or hands the chosen person back as the activity result, depending on isFromType.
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
 * 大咖说
 */
public class BigShotFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Tab whose innerId and units drive the request; it must be set through newInstance before
     * onCreateView runs, because initData reads its units.
     */
    private BigShotTabObj bigShotTabObj;
    private RecyclerView tagRv;
    private BGARefreshLayout bgaRecyclerRefresh;
    private RecyclerView bigShotRv;
    private BigShotTagAdapter bigShotTagAdapter;
    private BigShotItemAdapter bigShotItemAdapter;
    /**
     * Result payload for the @ selection; it is cleared before each add, so it carries exactly one
     * person.
     */
    private ArrayList<JournalistObj> selectDataList = new ArrayList<>();
    /**
     * Backing list of bigShotTagAdapter; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private ArrayList<BigShotTabObj.UnitsBean> tabsList = new ArrayList<>();
    /**
     * Backing list of bigShotItemAdapter: page 1 replaces its contents, later pages append to it.
     */
    private ArrayList<JournalistObj> list = new ArrayList<>();
    /**
     * One-based page number sent as pageNo; reset to 1 by a tag click and by pull-to-refresh.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Sentinel meaning no unit filter: while it holds this value, bigshotList leaves unitId out of
     * the request.
     */
    private String unitId = "noUnitId";
    /**
     * True after a page returned at least one item; load-more only advances the page while it is
     * true.
     */
    private boolean hasMore;
    /**
     * Set by initCity; it stays null when the saved channel name has no entry in cityMap.
     */
    private String cityId;
    private Map<String, String> cityMap;
    private int isFromType = 0;	// 0: 编辑页面资讯 @ 大咖,  1: 大咖页面,  2: 资讯详情邀请作答
    private String intelligenceId = "";
    private RelativeLayout rlContentLayout;
    private LoadingControl loadingControl;
    private ImageView ivEmpty;

    public static BigShotFragment newInstance(BigShotTabObj bigShotTabObj) {
        BigShotFragment fragment = new BigShotFragment();
        fragment.setBigShotTabObj(bigShotTabObj);
        return fragment;
    }

    public static BigShotFragment newInstance(BigShotTabObj bigShotTabObj, int isFromType, String intelligenceId) {
        BigShotFragment fragment = new BigShotFragment();
        fragment.setBigShotTabObj(bigShotTabObj);
        fragment.setIsFromType(isFromType);
        fragment.setIntelligenceId(intelligenceId);
        return fragment;
    }
    /**
     * Also preselects the first unit, matching the tag that initData marks as selected; with no
     * units, unitId keeps its previous value.
     */
    public void setBigShotTabObj(BigShotTabObj bigShotTabObj) {
        this.bigShotTabObj = bigShotTabObj;
        //tab改变,重置unitId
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
        // The init calls are order-dependent: initView must bind the views before initUI uses
        // them, initUI creates the adapters and loadingControl that initListener and initData rely
        // on, and initCity must set cityId before initData fires the first request.
        View view = inflater.inflate(R.layout.fragment_bigshot_detail, container, false);
        initView(view);
        initUI();
        initCity();
        initData();
        initListener();

        return view;
    }

    /**
     * Derives cityId from the saved "city_channel" JSON by looking up its "channelname" in
     * cityMap.
     */
    private void initCity() {
        setCityData();
        //获取频道名，得到cityid
        String value = SharePrefUtil.getString(getContext(), "city_channel", "");
        if (!CommonAppUtil.isEmpty(value)) {
            try {
                JSONObject jsonObject = new JSONObject(value);
                String huanbeiName = jsonObject.getString("channelname");
                // An unknown name yields null, and org.json's put with a null value drops the key,
                // so the request then carries no cityId at all.
                cityId = cityMap.get(huanbeiName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With nothing saved, it falls back to the same id the map gives 石家庄.
            cityId = "3";
        }
    }

    /**
     * 得到城市
     */
    private void setCityData() {
        // Fourteen entries; the capacity of 17 keeps them below the default 0.75 load factor, so
        // the map never resizes.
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
        bigShotItemAdapter.setOnItemClickListener(new BigShotItemAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(JournalistObj journalistObj) {
                if (journalistObj == null) return;
                // Type 1 opens a profile: user type "32" goes to the expert page keyed by
                // reporterId, and anyone else goes to the journalist centre, but only when a
                // clientUserId exists.
                if (isFromType == 1) {
                    // A reporterDisFlag of "3" marks a volunteer; the null check keeps a missing
                    // flag from counting as one.
                    boolean isVolunteer = journalistObj.getReporterDisFlag() != null && journalistObj.getReporterDisFlag().equals("3");
                    if ("32".equals(journalistObj.getUserType())) {
                        //用户类型等于专家
                        ARouter.getInstance().build("/module_home/ExpertDetailActivity")
                                .withString("expert_id", journalistObj.getReporterId())
                                .navigation(getContext());
                    } else {
                        if(!TextUtils.isEmpty(journalistObj.getClientUserId())){
                            ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                                    .withString("clientUserId", journalistObj.getClientUserId())
                                    .withBoolean("isVolunteer", isVolunteer)
                                    .withString("userType", journalistObj.getUserType())
                                    .navigation(getContext());
                        }
                    }
                } else if(isFromType == 2){
                    //邀请作答
                    inviteAnswer(intelligenceId, journalistObj.getClientUserId());
                    // The activity is finished right after the invite request is sent, not after
                    // its response arrives.
                    getActivity().finish();
                } else {
                    // Any other type is the @ picker: selecting your own account shows a toast and
                    // returns before any result is set.
                    if(TextUtils.equals(journalistObj.getClientUserId(), MyApplication.getInstance().getUserInfo().getUserid())){
                        ToastTool.showToast("不可以@自己");
                        return;
                    }

                    selectDataList.clear();
                    selectDataList.add(journalistObj);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("journalist", selectDataList);
                    intent.putExtras(bundle);
                    // The caller reads RESULT_OK together with the "journalist" list.
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });

        bigShotTagAdapter.setOnItemClickListener(new BigShotTagAdapter.OnItemClickListener() {
            @Override
            public void onClick(BigShotTabObj.UnitsBean item) {
                // Switching units restarts paging at page 1; releaseLoadMore re-enables loading
                // more after an earlier empty page called forbidLoadMore.
                unitId = item.getUnitId();
                currentPage = 1;
                bgaRecyclerRefresh.releaseLoadMore();
                resetRequest();
            }
        });
    }

    private void initData() {
        if (bigShotTabObj != null) {
            List<BigShotTabObj.UnitsBean> tabList = bigShotTabObj.getUnits();
            if (tabList != null && tabList.size() > 0) {
                tagRv.setVisibility(View.VISIBLE);
                tabsList.clear();
                // The first unit is flagged as selected so the tag row agrees with the unitId
                // chosen in setBigShotTabObj.
                tabList.get(0).setSelect(true);
                tabsList.addAll(tabList);
                bigShotTagAdapter.notifyDataSetChanged();
            }else{
                tagRv.setVisibility(View.GONE);
            }
        }else{
            tagRv.setVisibility(View.GONE);
        }

        // When offline, no request is made; loadingControl shows its failure state, and its reload
        // callback repeats this same check.
        if(!CommonAppUtil.isNetworkConnected(getContext())){
            loadingControl.fail();
        }else{
            resetRequest();
        }
    }

    private void initUI() {
        loadingControl = new LoadingControl(rlContentLayout, new LoadingReloadListener() {
            @Override
            public void onReload() {
                if(!CommonAppUtil.isNetworkConnected(getContext())){
                    loadingControl.fail();
                }else{
                    resetRequest();
                }
            }
        },false);
        // The loading overlay shows first and stays until a response calls success or fail.
        loadingControl.show();

        //顶部下拉刷新
        BGARefreshViewHolder refreshViewHolder = new BGACustomRefreshViewHolder(getContext(), true);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.translucent);
        bgaRecyclerRefresh.setRefreshViewHolder(refreshViewHolder);
        // This fragment acts as the refresh delegate, so pull-down and load-more arrive in the two
        // onBGARefreshLayout callbacks below.
        bgaRecyclerRefresh.setDelegate(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The tag row scrolls horizontally with a spacing of 10 between chips, while the
        // journalist list below stays vertical.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tagRv.setLayoutManager(linearLayoutManager);
        tagRv.addItemDecoration(new HorizontalItemDecoration(10, getContext()));
        bigShotTagAdapter = new BigShotTagAdapter(getContext(), tabsList);
        tagRv.setAdapter(bigShotTagAdapter);

        bigShotRv.setLayoutManager(new LinearLayoutManager(getContext()));
        bigShotItemAdapter = new BigShotItemAdapter(getContext(), list);
        bigShotRv.setAdapter(bigShotItemAdapter);

    }

    //请求大咖列表
    private void bigshotList() {
        JSONObject params = new JSONObject();
        try {
            // innerId is sent as an empty string when no tab object is present.
            params.put("innerId", bigShotTabObj == null ? "" : bigShotTabObj.getInnnerId());
            if(!"noUnitId".equals(unitId)){
                params.put("unitId", unitId);
            }
            params.put("cityId", cityId);
            params.put("pageSize", pageSize);
            // pageNo is the current page, and pageSize is fixed at 20.
            params.put("pageNo", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(getActivity())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String tag) {
                        // A response that arrives after the activity has gone away is dropped, so
                        // the views are not touched.
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        String resultCode = null;
                        try {
                            //获取错误码(200是成功)
                            resultCode = response.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Success is the "200" code read as a string; a missing code leaves
                        // resultCode null, which falls through to the failure toast.
                        if(TextUtils.equals(resultCode, "200")){
                            if(loadingControl!=null){
                                loadingControl.success();
                            }
                            String json = GsonTools.removeBeanInfo(response);
                            if(!CommonAppUtil.isEmpty(json) && !json.equals("[]")){
                                List<JournalistObj> tempList = GsonTools.changeGsonToList(json, JournalistObj.class);
                                if (tempList != null && tempList.size() > 0) {
                                    // Page 1 replaces the list and shows it again; later pages
                                    // only append. Example: after page 2 the list holds items 1–40
                                    // when both pages are full.
                                    if (currentPage == 1) {
                                        list.clear();
                                        list.addAll(tempList);
                                        showEmpty(false);
                                    }else{
                                        list.addAll(tempList);
                                    }
                                    // Any non-empty page sets hasMore, even a short one, so the
                                    // end is only found by a later empty page.
                                    hasMore = true;
                                } else {
                                    // An empty page follows showEmpty: on page 1 the empty image
                                    // replaces the list, while on page 3 load-more is forbidden
                                    // and the items from pages 1–2 stay on screen.
                                    showEmpty(true);
                                    hasMore = false;
                                }
                            } else {
                                showEmpty(true);
                                hasMore = false;
                            }

                            bigShotItemAdapter.notifyDataSetChanged();
                        } else {
                            if(loadingControl!=null){
                                loadingControl.fail();
                            }
                            ToastTool.showToast("加载失败");
                        }
                        // Called on every branch so both refresh indicators are stopped whatever
                        // the outcome.
                        onLoaded();
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        if(loadingControl!=null){
                            loadingControl.fail();
                        }
                        ToastTool.showLongToast(getActivity().getString(R.string.network_fail_info));
                        onLoaded();
                    }
                })
                .setOnErrorListener(new HttpOnErrorListener() {
                    @Override
                    public void onError(Exception e, String tag) {
                        if (getActivity() == null || getActivity().isFinishing()) return;
                        if(loadingControl!=null){
                            loadingControl.fail();
                        }
                        ToastTool.showLongToast(getActivity().getString(R.string.network_fail_info));
                        onLoaded();
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(News2Service.class)
                        .getBigShotList(HttpUtil.getRequestBody(params)));

    }

    private void onLoaded(){
        if(getContext()!=null){
            // After a 100 ms delay both endRefreshing and endLoadingMore run, because this method
            // is not told which gesture started the request.
            HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    bgaRecyclerRefresh.endRefreshing();
                    bgaRecyclerRefresh.endLoadingMore();
                }
            }, 100);
        }
    }

    private void showEmpty(boolean show) {
        if (show) {
            if (currentPage == 1) {
                ivEmpty.setVisibility(View.VISIBLE);
                bigShotRv.setVisibility(View.GONE);
                // On an empty first page, load-more is stopped so an empty list cannot page
                // forward.
                bgaRecyclerRefresh.setStopLoadMore(true);
            }else{
                bgaRecyclerRefresh.forbidLoadMore();
            }
        }else{
            // Data on page 1 undoes both empty-state effects so load-more works again.
            bgaRecyclerRefresh.setStopLoadMore(false);
            ivEmpty.setVisibility(View.GONE);
            bigShotRv.setVisibility(View.VISIBLE);
        }
    }

    private void resetRequest() {
        bigshotList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-down always returns to page 1, and the response then replaces the list.
        currentPage = 1;
        resetRequest();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // A trigger that arrives while a load is already running is ignored.
        if (!bgaRecyclerRefresh.ismIsLoadingMore()) {
            if(hasMore){
                // hasMore is cleared as the page advances, so a second trigger before the reply
                // resends the same page instead of skipping one; if hasMore is already false, the
                // current page is simply requested again.
                currentPage++;
                hasMore = false;
            }
            resetRequest();
        }
        // Returning true tells the layout to keep its load-more state until onLoaded ends it.
        return true;
    }

    private void initView(final View view) {
        rlContentLayout = view.findViewById(R.id.rl_content_layout);
        tagRv = view.findViewById(R.id.tagRv);
        bgaRecyclerRefresh = view.findViewById(R.id.bga_recycler_refresh);
        bigShotRv = view.findViewById(R.id.bigShotRv);
        ivEmpty = view.findViewById(R.id.iv_empty);
    }

    /**
     * Sends the question id and the invited user's clientUserId to the invite service.
     */
    private void inviteAnswer(String intelligenceId, String inviteUserId){
        JSONObject params = new JSONObject();
        try {
            params.put("intelligenceId", intelligenceId);
            params.put("inviteUserId", inviteUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i("inviteAnswer", "intelligenceId: " + intelligenceId + ", inviteUserId: " + inviteUserId);

        new HttpManagerUtil.Builder(getActivity())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject response, String tag) {
                        Log.i("inviteAnswer", "response: " + response);
                        try {
                            // Only an integer code of 200 counts as success, and then the server's
                            // message is shown; a missing code or message throws, which also
                            // produces the failure toast.
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            if(code == 200){
                                ToastTool.showToast(message);
                                if (getActivity() != null) getActivity().finish();
                            }else{
                                ToastTool.showToast("邀请失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastTool.showToast("邀请失败");
                        }
                    }

                    @Override
                    public void onError(Exception e, String tag) {
                        ToastTool.showToast("邀请失败");
                    }
                })
                .create()
                .excute(HttpManagerUtil.createMSService(Infomation2Service.class)
                        .inviteQuestionAnswer(HttpUtil.getRequestBody(params)));
    }
}
