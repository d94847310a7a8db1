/*
 * Shows a paged list of journalists from a search request, filtered by a unit and by a city read
 * from saved preferences, and lets the user pick one. onCreate reads the arguments, builds the
 * city tables and resolves cityId; initViews sets up the list, and onLazy creates the loading view
 * and asks for page 1. Load-more raises currentPage and asks for the next page, and each good
 * response adds to dataList, which the adapter shows. A tap checks one row, returns that
 * journalist to the host activity as its result and, in transmit mode, also sends a forwarding
 * request for innerId.
 */
package com.project.module_home.journalist.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.LazyFragment;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerview.ItemDivider;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.journalist.adapter.JournalistAdapter;
import com.yangchangfu.pickview_lib.Item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectPostJournalistFragment extends LazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, JournalistAdapter.JournalistCallback {


    private LoadingControl loadingControl;
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private ImageView iv_show_empty_info;
    private RelativeLayout rootView;

    private JournalistAdapter adapter;
    private String unitId;

    /**
     * Every loaded page, in order, and emptied on a refresh that returns items. onJournalistClick
     * reads it with adapter positions, so it must match what setItems was last given.
     */
    private List<JournalistObj> dataList = new ArrayList<>();
    /**
     * After a click it holds exactly the tapped journalist. It is an ArrayList because
     * Bundle.putParcelableArrayList needs one.
     */
    private ArrayList<JournalistObj> selectDataList = new ArrayList<>();
    private boolean isForTransmit = false;
    /**
     * Sent as intelligenceId by sendMessageToOther, and only used when isForTransmit is true.
     */
    private String innerId = "";

    private String keyword; //搜索关键字
    private boolean isHasMore = true;//是否有更多
    /**
     * Page number starting at 1. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int currentPage = 1;

    private List<Item> cityList;
    private Map<String, Integer> cityMap; //城市名称匹配 石家庄默认为3
    private Map<Integer, String> cityMapById; //城市名称匹配 石家庄默认为3
    private String cityName; //城市名称 石家庄默认为3
    /**
     * Stays 3 unless getCurrentLocation finds the saved city name in cityMap.
     */
    private int cityId = 3; //城市id

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    public static SelectPostJournalistFragment newInstance(String unitId, boolean isForTransmit,String innerId) {
        SelectPostJournalistFragment fragment = new SelectPostJournalistFragment();
        Bundle args = new Bundle();
        args.putString("unit_id", unitId);
        args.putBoolean("transmit", isForTransmit);
        args.putString("innerId", innerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unitId = getArguments().getString("unit_id");
            isForTransmit = getArguments().getBoolean("transmit");
            innerId = getArguments().getString("innerId");
        }
        // initCityList must run first: getCurrentLocation looks the saved city name up in cityMap,
        // which would still be null otherwise.
        initCityList();
        getCurrentLocation();
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_post_journalist, container, false);
        initView(view);
        return view;
    }

    @Override
    protected void onLazy() {
        // The response callbacks call loadingControl.success and fail, so requests can only start
        // once this has been created. Reload always fetches page 1 again.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                getPostJournalistData(true);
            }
        });
        loadingControl.show();
        getPostJournalistData(true);
    }

    private void initView(View view) {
        iv_show_empty_info = (ImageView) view.findViewById(R.id.iv_show_empty_info);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bgaRefreshLayout);

        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgaRefreshLayout.setDelegate(this);
        bgaRefreshLayout.setStopRefresh(true);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new ItemDivider(1, getResources().getColor(R.color.line_v7)));
        recyclerView.setHasFixedSize(true);
        // Lets the pool for view type 0 keep up to 100 spare row views.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 100);
        adapter = new JournalistAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setmCallback(this);

        // rootView hosts the LoadingControl built in onLazy, so initView has to run before onLazy.
        rootView = (RelativeLayout) view.findViewById(R.id.select_journal_root_view);
    }

    /**
     * Builds the search body and sends it. A refresh resets paging and sends pageno 1. A load-more
     * sends currentPage, which the caller has already raised: for example, after two pages it
     * sends 3.
     */
    private void getPostJournalistData(boolean isForRefresh) {
        JSONObject jsonObject = new JSONObject();
        String token = MyApplication.getUserToken();
        // the city filter is only sent when no keyword is given
        String cityParam = "";
        if (CommonAppUtil.isEmpty(keyword)) {
            // JSONObject.put with a null value removes the key, so setting the keyword to an empty
            // string keeps reporterName in the body.
            keyword = "";
            cityParam = "" + cityId;
        }
        try {
            jsonObject.put("token", token);
            jsonObject.put("cityId", cityParam);
            jsonObject.put("reporterName", keyword);
            jsonObject.put("orderByRpRatioToday", false);
            jsonObject.put("unitId", unitId);
            if (isForRefresh) {
                currentPage = 1;
                isHasMore = true;
                jsonObject.put("pageno", 1);
            } else {
                jsonObject.put("pageno", currentPage);
            }
            // This page size must match the 15 checked below to detect the last page.
            jsonObject.put("pageSize", 15);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(getContext())
                .setOnNextListener(new HttpOnNextListener() {
                    @Override
                    public void onNext(JSONObject jsonObject, String s) {
                        // The load-more footer is closed first, so it closes on both good and bad
                        // rc values.
                        bgaRefreshLayout.endLoadingMore();
                        String rc = null;
                        try {
                            // If rc is missing it stays null, TextUtils.equals returns false, and
                            // the failure branch runs.
                            rc = jsonObject.getString("rc");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (TextUtils.equals(rc, "0")) {
                            loadingControl.success();
                            //刷新成功
                            String result = GsonTools.removeBeanInfo(jsonObject);
                            // An empty or "[]" result means there are no more pages. The empty
                            // image shows only when this was page 1; on later pages the rows
                            // already loaded stay visible.
                            if (CommonAppUtil.isEmpty(result) || result.equals("[]")) {
                                isHasMore = false;
                                if (currentPage == 1) {
                                    iv_show_empty_info.setVisibility(View.VISIBLE);
                                } else {
                                    iv_show_empty_info.setVisibility(View.GONE);
                                }
                            } else {
                                if (iv_show_empty_info.getVisibility() == View.VISIBLE) {
                                    iv_show_empty_info.setVisibility(View.GONE);
                                }
                                // The old rows are cleared only on a refresh and only once new
                                // rows have arrived, just before they are added.
                                if (isForRefresh) {
                                    dataList.clear();
                                }
                                List<JournalistObj> receiverInforList = GsonTools.changeGsonToList(result, JournalistObj.class);
                                dataList.addAll(receiverInforList);
                                adapter.setItems(dataList);
                                // A short page is the last one. For example, 9 rows stop paging;
                                // exactly 15 keep it open, and the next page may then come back as
                                // "[]".
                                if (receiverInforList.size() < 15) {
                                    isHasMore = false;
                                }
                            }
                        } else {
                            ToastTool.showToast("请求数据失败");
                            if (iv_show_empty_info.getVisibility() == View.GONE) {
                                iv_show_empty_info.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e, String s) {
                        bgaRefreshLayout.endLoadingMore();
                        if (isForRefresh) {
                            loadingControl.fail();
                        } else {
                            currentPage--;
                            ToastTool.showToast("请求数据失败");
                        }
                    }
                })
                .create()
                .excute(HttpManagerUtil.createService(NewsService.class).searchJournalistByParams(HttpUtil.getRequestBody(jsonObject)));
    }


    /**
     * The return value tells the layout whether loading more started. When isHasMore is false, no
     * request is sent and the page stays the same.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (isHasMore) {
            currentPage++;
            getPostJournalistData(false);
        }
        return isHasMore;
    }


    /**
     * Reads the JSON saved under "city_channel" and maps its channelname to an id. A name not in
     * cityMap, or a parse error, leaves cityId at its current value. An empty preference sets the
     * default name and id 3.
     */
    private void getCurrentLocation() {
        String locationSharedObjectResult = SharePrefUtil.getString(getContext(), "city_channel", "");
        if (!CommonAppUtil.isEmpty(locationSharedObjectResult)) {
            try {
                JSONObject jsonObject = new JSONObject(locationSharedObjectResult);
                cityName = jsonObject.getString("channelname");
                Integer mappedId = cityMap.get(cityName);
                if (mappedId != null) {
                    cityId = mappedId;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            cityName = "石家庄";
            cityId = 3;
        }
    }

    /**
     * Builds lookups both ways, name to id and id to name, for the same 14 cities. The initial
     * capacity of 14 is only a sizing hint.
     */
    private void initCityList() {
        cityList = new ArrayList<>(14);
        cityMap = new HashMap<>(14);
        cityMap.put("石家庄", 3);
        cityMap.put("唐山", 4);
        cityMap.put("秦皇岛", 5);
        cityMap.put("邯郸", 6);
        cityMap.put("邢台", 7);
        cityMap.put("保定", 8);
        cityMap.put("张家口", 9);
        cityMap.put("承德", 10);
        cityMap.put("沧州", 11);
        cityMap.put("廊坊", 12);
        cityMap.put("衡水", 13);
        cityMap.put("雄安新区", 345);
        cityMap.put("辛集", 346);//县级市
        cityMap.put("定州", 347);//县级市

        cityMapById = new HashMap<>(14);
        cityMapById.put(3, "石家庄");
        cityMapById.put(4, "唐山");
        cityMapById.put(5, "秦皇岛");
        cityMapById.put(6, "邯郸");
        cityMapById.put(7, "邢台");
        cityMapById.put(8, "保定");
        cityMapById.put(9, "张家口");
        cityMapById.put(10, "承德");
        cityMapById.put(11, "沧州");
        cityMapById.put(12, "廊坊");
        cityMapById.put(13, "衡水");
        cityMapById.put(345, "雄安新区");
        cityMapById.put(346, "辛集");
        cityMapById.put(347, "定州");
        // cityList gets names only, in HashMap order, which need not match the order of the puts
        // above.
        for (Map.Entry<String, Integer> entry : cityMap.entrySet()) {
            Item item = new Item();
            item.name = entry.getKey();
            cityList.add(item);
        }
    }


    /**
     * Single choice: every row is unchecked, the tapped row is checked and the list is redrawn.
     * The selection is then replaced, and after 200 ms the activity gets the result and closes,
     * which gives the checked row time to be drawn.
     */
    @Override
    public void onJournalistClick(final int position) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.getItem(i).setCheck(false);
        }
        adapter.getItem(position).setCheck(true);
        adapter.notifyDataSetChanged();

        selectDataList.clear();
        selectDataList.add(dataList.get(position));

        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment can be detached during the delay, so getActivity may then be null.
                if (getActivity()!= null){
                    if (selectDataList.size() == 0) {
                        return;
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("journalist", selectDataList);
                    intent.putExtras(bundle);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    // The forwarding request is sent before finish. Its response only shows a
                    // toast.
                    if (isForTransmit){
                        sendMessageToOther();
                    }
                    getActivity().finish();
                }
            }
        }, 200);

    }

    /**
     * Sends the selected journalist's client user id, innerId and the token to the forwarding
     * endpoint. Codes 331, 332, 330 and 0 each show their own toast, and any other code shows
     * nothing.
     */
    private void sendMessageToOther() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reporterId", selectDataList.get(0).getClientUserId());
            jsonObject.put("intelligenceId", innerId);
            jsonObject.put("token", MyApplication.getUserToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpManagerUtil.Builder(getContext()).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String s) {
                try {
                    String rc = jsonObject.getString("rc");
                    if ("331".equals(rc)) {
                        ToastTool.showToast("无权限转发");
                    } else if ("332".equals(rc)) {
                        ToastTool.showToast("无法转给已@的记者");
                    } else if ("330".equals(rc)) {
                        ToastTool.showToast("情报已删除");
                    } else if ("0".equals(rc)) {
                        ToastTool.showToast("转交成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        ToastTool.showToast(jsonObject.getString("des"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Exception e, String s) {
                ToastTool.showToast("转交失败");
            }
        }).create().excute(HttpManagerUtil.createService(InfomationService.class).transmitInformation(HttpUtil.getRequestBody(jsonObject)));
    }

    /**
     * Pull-to-refresh does nothing here; only load-more is handled.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }
}
