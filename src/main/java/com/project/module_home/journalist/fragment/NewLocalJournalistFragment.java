/*
 * Shows a paged list of reporters for one city inside a lazily loaded fragment. Unit and city ids
 * come from the arguments, a saved city choice in shared preferences overrides the city, and a
 * single-column picker lets the user switch city. getLocalJournalistData posts a JSON request for
 * the current page, and its callback merges the returned reporters into one shared list and sets
 * IS_HAS_MORE from the page length before handing the list to the adapter. onLoaded then closes
 * the refresh and load-more indicators. Load-more raises PAGE_NO before requesting, while picking
 * a city or calling a setter resets it to 1.
 */
package com.project.module_home.journalist.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.LazyFragment;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.GsonTools;
import com.project.common.utils.HandlerUtil;
import com.project.common.utils.SharePrefUtil;
import com.project.common.view.loading.LoadingControl;
import com.project.common.view.recyclerview.ItemDivider;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_home.R;
import com.project.module_home.journalist.activity.NewLocalJournalistActivity;
import com.project.module_home.journalist.adapter.JournalistChannelAdapter;
import com.project.module_home.journalist.bean.ReporterChannelObj;
import com.project.module_home.journalist.bean.ReporterObj;
import com.yangchangfu.pickview_lib.Item;
import com.yangchangfu.pickview_lib.PickView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own refresh delegate and picker listener, so the paging fields below are
 * shared by the scroll, load-more and picker callbacks.
 */
public class NewLocalJournalistFragment extends LazyFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, PickView.OnSelectListener {

    private RecyclerView recyclerView;
    private JournalistChannelAdapter adapter;

    /**
     * Accumulates reporters across pages and is cleared only when a response to a refresh request
     * arrives.
     */
    private List<ReporterObj> list = new ArrayList<>();
    private List<ReporterChannelObj> channelObjList = new ArrayList<>();
    private String unitId;
    private String cityName;
    private RelativeLayout rootView;
    /**
     * 1-based page number sent as "pageno". Load-more raises it before the request and the error
     * path lowers it again.
     */
    private int PAGE_NO = 1;
    /**
     * Set to true only when a page brings back at least 15 reporters.
     */
    private boolean IS_HAS_MORE = false;
    private int PAGE_SIZE = 15;
    private String cityId;

    private PickView pickView;
    private List<Item> cityList;
    private Map<String, String> cityMap;
    BGARefreshLayout bgaRefreshLayout;
    TextView tv_city_name;
    RelativeLayout change_city;
    /**
     * Becomes true on the first user drag and is not reset anywhere here, so scrolls before any
     * drag do not move the activity footer.
     */
    private boolean isCanScroll = false;

    private boolean isLoadingMore = false;

    /**
     * Name of the city whose reporters were shown last. It starts empty, so the first response
     * always takes the branch that records a new city.
     */
    private String oldCity = "";
    private String typeId, sortId;


    /**
     * The ids are stored under "unit_id" and "city_id", the keys initViews reads back.
     */
    public static NewLocalJournalistFragment newInstance(String unitId, String cityId) {
        NewLocalJournalistFragment fragment = new NewLocalJournalistFragment();
        Bundle args = new Bundle();
        args.putString("unit_id", unitId);
        args.putString("city_id", cityId);

        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_new_local_journalist, container, false);
        // Argument values act as defaults; the saved preference read below can replace cityId.
        if (getArguments() != null) {
            unitId = getArguments().getString("unit_id");
            cityId = getArguments().getString("city_id");

        }
        //初始化城市选择框
        initCityList();
        // The preference holds JSON with a "channelname" field, and the city id is looked up in
        // cityMap by that name. If parsing fails, cityName stays null and cityId keeps the
        // argument value.
        String info = SharePrefUtil.getString(getContext(), "city_channel", "");
        if (!CommonAppUtil.isEmpty(info)) {

            try {
                JSONObject mInfo = new JSONObject(info);
                cityName = mInfo.getString("channelname");
                cityId = cityMap.get(cityName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no saved choice, a fixed default name and id "3" are used.
            cityName = "石家庄市";
            cityId = "3";
        }

        initView(view);

        return view;
    }

    private LoadingControl loadingControl;

    @Override
    protected void onLazy() {
        // LoadingControl covers rootView, which initView has already assigned. Reload starts again
        // from page 1 with empty type and sort.
        loadingControl = new LoadingControl(rootView, new LoadingReloadListener() {
            @Override
            public void onReload() {
                PAGE_NO = 1;
                getLocalJournalistData(cityId, "", "", true);
            }
        }, false);
        loadingControl.show();
        // The first request is only sent once the lazy fragment calls onLazy.
        getLocalJournalistData(cityId, "", "", true);

    }

    private void initView(View view) {

        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.bga_recycler_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new BGACustomRefreshViewHolder(getContext(), true));
        bgaRefreshLayout.setDelegate(this);
        change_city = (RelativeLayout) view.findViewById(R.id.change_city);
        change_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initCityPickView();
            }
        });


        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_journalist);
        recyclerView.addItemDecoration(new ItemDivider(1, getResources().getColor(R.color.line_v7)));
        // Keeps up to 10 recycled views of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new JournalistChannelAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setFooter(null);

        tv_city_name.setText(cityName);
        rootView = (RelativeLayout) view.findViewById(R.id.root_view);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a user drag arms the footer movement below.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isCanScroll = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (isCanScroll) {
                    // Each scroll delta is passed to the activity's static moveFooterView.
                    NewLocalJournalistActivity.moveFooterView(dy);
                }
            }
        });


        //初始化picker
        initPickView();
    }

    private void initCityList() {
        // Holds 14 entries. The picker shows them in HashMap iteration order, not in the order
        // they are put here.
        cityMap = new HashMap<>(17);
        cityList = new ArrayList<>(17);
        cityMap.put("石家庄", "3");
        cityMap.put("唐山", "4");
        cityMap.put("秦皇岛", "5");
        cityMap.put("邯郸", "6");
        cityMap.put("邢台", "7");
        cityMap.put("保定", "8");
        cityMap.put("张家口", "9");
        cityMap.put("承德 ", "10");
        cityMap.put("沧州", "11");
        cityMap.put("廊坊", "12");
        cityMap.put("衡水", "13");
        cityMap.put("雄安新区", "345");
        cityMap.put("辛集", "346");
        cityMap.put("定州", "347");
        // Picker item names are the map keys, so OnSelectItemClick can turn the selected text back
        // into a city id.
        for (Map.Entry<String, String> entry : cityMap.entrySet()) {
            Item item = new Item();
            item.name = entry.getKey();
            cityList.add(item);
        }
    }

    /**
     * 初始化PickView
     */
    private void initPickView() {
        // Built once from initView; initCityPickView only shows it and does nothing while pickView
        // is still null.
        pickView = new PickView(getContext());
        pickView.setPickerView(cityList, PickView.Style.SINGLE);

        pickView.setShowSelectedTextView(true);
        pickView.setOnSelectListener(this);


    }

    private void initCityPickView() {
        if (pickView != null) {
            pickView.show();
        }
    }

    public void getLocalJournalistData(String cityId, String type, String order, final boolean isRefresh) {
        // A refresh re-enables load-more after an earlier list ran out and stopped it.
        if (isRefresh && bgaRefreshLayout != null) {
            bgaRefreshLayout.setStopLoadMore(false);
        }
        JSONObject json = new JSONObject();
        String token = MyApplication.getUserToken();
        try {
            json.put("token", token);
            json.put("cityId", cityId);
            // Uses PAGE_NO as it stands, so callers set or raise it before calling.
            json.put("pageno", PAGE_NO);
            json.put("pagesize", PAGE_SIZE);
            json.put("unitId", unitId);
            json.put("reporter_type", type);
            json.put("order_type", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(getContext()).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject result, String msg) {
                isLoadingMore = false;
                Log.i("getLocalJournalist", "" + result);
                String rc = null;
                try {
                    // A missing "rc" leaves rc null, which fails the "0" check and falls through
                    // to the fail branch.
                    rc = result.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {
                    loadingControl.success();
                    // If the content left after removeBeanInfo is empty or "[]", it counts as no
                    // data and the fail view is shown.
                    String content = GsonTools.removeBeanInfo(result);
                    if (CommonAppUtil.isEmpty(content) || content.equals("[]")) {
                        IS_HAS_MORE = false;
                        loadingControl.fail();

                    } else {//success
                        channelObjList = GsonTools.changeGsonToList(content, ReporterChannelObj.class);

                        // Channel objects are handled in order. With several of them, each appends
                        // to list and the last one sets the city label and IS_HAS_MORE.
                        for (int i = 0; i < channelObjList.size(); i++) {
                            if (channelObjList.get(i).getReporterList() != null && channelObjList.get(i).getReporterList().size() > 0) {
                                if (oldCity.equals(channelObjList.get(i).getCityName())) {
                                    if (isRefresh) {
                                        list.clear();
                                    }
                                    list.addAll(channelObjList.get(i).getReporterList());
                                    tv_city_name.setText(channelObjList.get(i).getCityName());
                                    // The threshold matches PAGE_SIZE: a page of 15 reporters sets
                                    // true, a page of 9 sets false.
                                    IS_HAS_MORE = channelObjList.get(i).getReporterList().size() >= 15;//是否还有更多
                                } else {
                                    oldCity = channelObjList.get(i).getCityName();
                                    if (isRefresh)
                                        list.clear();
                                    list.addAll(channelObjList.get(i).getReporterList());
                                    tv_city_name.setText(channelObjList.get(i).getCityName());
                                    IS_HAS_MORE = channelObjList.get(i).getReporterList().size() >= 15;
                                }

                                adapter.setItemsNoRefresh(list);
                            } else {//该市没有记者
                                // This channel has no reporters.
                                if (isRefresh) {
                                    list.clear();
                                }
                                IS_HAS_MORE = false;
                                // When earlier rows remain, for example on an empty load-more
                                // page, they are kept, the indicators are closed, and the
                                // remaining channels are skipped by the early return.
                                if (list.size() > 0) {
                                    onLoaded();
                                    return;
                                } else {
                                    // Placeholder row of type "3" that marks a city without
                                    // reporters. It is only added when list is empty.
                                    ReporterObj sp = new ReporterObj();
                                    sp.setType("3");
                                    list.add(sp);//占位项，表示该市没有记者
                                    tv_city_name.setText(channelObjList.get(i).getCityName());
                                    adapter.setItemsNoRefresh(list);
                                }
                            }
                        }
                    }


                } else {//fail
                    IS_HAS_MORE = false;
                    loadingControl.fail();
                }
                onLoaded();
            }

            @Override
            public void onError(Exception e, String msg) {
                isLoadingMore = false;
                // Undoes the load-more increment so the next attempt asks for the same page, e.g.
                // page 3 fails, PAGE_NO returns to 2, and the next load-more requests 3 again.
                if (!isRefresh && PAGE_NO > 1) {
                    PAGE_NO--;
                }
                loadingControl.fail();
                onLoaded();
            }
        }).create()
                .excute(HttpManagerUtil.createService(NewsService.class)
                        .getJournalistInCityId(HttpUtil.getRequestBody(json)));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Pull-to-refresh sends no request. It only re-enables load-more and closes the header
        // after 500 ms.
        if (NewLocalJournalistFragment.this.bgaRefreshLayout != null) {
            NewLocalJournalistFragment.this.bgaRefreshLayout.setStopLoadMore(false);
        }
        GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (NewLocalJournalistFragment.this.bgaRefreshLayout != null)
                    NewLocalJournalistFragment.this.bgaRefreshLayout.endRefreshing();

            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {//加载更多
        if (IS_HAS_MORE) {//加载更多
            // Nothing is requested while the layout reports a load-more already running, so a page
            // is not asked for twice.
            if (NewLocalJournalistFragment.this.bgaRefreshLayout != null
                    && !NewLocalJournalistFragment.this.bgaRefreshLayout.ismIsLoadingMore()) {
                PAGE_NO++;
                getLocalJournalistData(cityId, typeId, sortId, false);
            }
        } else {
            if (NewLocalJournalistFragment.this.bgaRefreshLayout != null)
                NewLocalJournalistFragment.this.bgaRefreshLayout.setStopLoadMore(true);
            onLoaded();
        }
        // Tells the layout whether more pages were expected when the gesture began.
        return IS_HAS_MORE;
    }

    private void onLoaded() {
        // Without a context the handler cannot be obtained, so nothing is scheduled.
        if (getContext() == null) {
            return;
        }
        // After 100 ms both indicators are closed and the adapter gets the has-more flag and a
        // full redraw.
        HandlerUtil.getInstance(getContext()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (bgaRefreshLayout != null) {
                    bgaRefreshLayout.endRefreshing();
                    bgaRefreshLayout.endLoadingMore();
                }

                if (adapter != null) {
                    adapter.setHasMore(IS_HAS_MORE);
                    adapter.notifyDataSetChanged();
                }
            }
        }, 100);
    }

    @Override
    public void OnSelectItemClick(View v, int[] selected, String selectField) {
        // A picked city always restarts at page 1 with empty type and sort, not typeId and sortId.
        PAGE_NO = 1;
        // The selected text is looked up in cityMap to get the city id.
        cityId = cityMap.get(selectField);
        getLocalJournalistData(cityId, "", "", true);


    }

    /**
     * The setters only store the value and reset paging; no request is sent, so the caller must
     * fetch.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
        PAGE_NO = 1;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
        PAGE_NO = 1;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
        PAGE_NO = 1;
    }

    /**
     * Sets the page directly without resetting anything or fetching.
     */
    public void setPAGE_NO(int PAGE_NO) {
        this.PAGE_NO = PAGE_NO;
    }
}
