/*
 * Lets the user pick a place and returns it to the caller as a "province-city-name" string in the
 * "location" result extra. After location permission is granted, a GPS fix sets point, city and
 * province and triggers a reverse geocode, whose nearby POIs fill the list. Typing a keyword
 * starts a paged city POI search from page 0, and load-more requests fetch further pages into the
 * same list. poiList must mirror the adapter's rows, because item clicks index into it. The three
 * search clients are created in onCreate, wired in initView and destroyed in onDestroy.
 */
package com.core.lib_common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.core.lib_common.R;
import com.core.lib_common.location.DataLocation;
import com.core.lib_common.location.LocationManager;
import com.core.lib_common.ui.widget.dialog.PermissionsDialogTip;
import com.core.permission.PermissionX;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.lib_bgarrefresh.BAG.NoRefreshHeader;
import com.project.module_mine.user.searchpoi.adapter.SearchPoiAdapter;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;
import com.selrovel.core.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchPoiActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    BGARefreshLayout bgaRefreshLayout;
    RecyclerView recyclerView;
    SearchPoiAdapter adapter;
    List<PoiInfo> poiList = new ArrayList<>();
    EditText etKeyWord;
    String key = "";
    /**
     * Defaults used for keyword searches and the returned address until a GPS fix replaces them;
     * an IP fix or a location failure leaves them unchanged.
     */
    String city = "石家庄市";
    String province = "河北省";
    LatLng point;
    /**
     * Zero-based page being requested; totalNum is the page count reported by the last POI result.
     */
    private int pageNum = 0;
    private int totalNum = 0;
    GeoCoder mGeoSearch;
    PoiSearch mPoiSearch;
    SuggestionSearch mSuggestionSearch;

    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Ends any loading indicator and records the page count. It then replaces the list on page 0
     * or appends on later pages, updating poiList and the adapter together so that click positions
     * match.
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            onLoaded();
            totalNum = result.getTotalPageNum();
            List<PoiInfo> pageList = result.getAllPoi();
            if (pageList == null) {
                bgaRefreshLayout.endLoadingMore();
            } else {
                if (pageNum == 0) {
                    // A copy is taken so later appends do not change the list object returned by
                    // the search result.
                    poiList = new ArrayList<>(pageList);
                    adapter.clear();
                    adapter.setList(pageList);
                } else {
                    poiList.addAll(pageList);
                    adapter.addList(pageList);
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };
    OnGetGeoCoderResultListener geoListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
        }

        // On an error, a null result or a missing POI list, the current list is kept; otherwise
        // the nearby POIs replace both poiList and the adapter rows.
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getPoiList() == null) {
                return;
            }
            poiList = result.getPoiList();
            adapter.clear();
            adapter.setList(poiList);
        }
    };
    OnGetSuggestionResultListener sugListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult res) {
            if (res != null && res.getAllSuggestions() != null) {
                List<SuggestionResult.SuggestionInfo> resutlList = res.getAllSuggestions();
                for (int i = 0; i < resutlList.size(); i++) {
                }
            }
        }

    };


    /**
     * The search clients are created before super.onCreate and initView, because initView
     * registers listeners on them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mPoiSearch = PoiSearch.newInstance();
        mGeoSearch = GeoCoder.newInstance();
        mSuggestionSearch = SuggestionSearch.newInstance();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_poi);
        initView();
    }


    /**
     * Releases the three search clients after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSuggestionSearch.destroy();
        mGeoSearch.destroy();
        mPoiSearch.destroy();
    }

    public void initView() {
        setTitle(getIntent().getStringExtra("title"));
        etKeyWord = findViewById(R.id.et_keyword);
        etKeyWord.setHint(getIntent().getStringExtra("hint"));

        bgaRefreshLayout = (BGARefreshLayout) findViewById(R.id.bga_recycler_refresh);
        bgaRefreshLayout.setRefreshViewHolder(new NoRefreshHeader(this, true));
        bgaRefreshLayout.setDelegate(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Lets the pool keep up to 10 recycled rows of view type 0.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchPoiAdapter(this);
        adapter.setList(poiList);
        recyclerView.setAdapter(adapter);


        //设置监听
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mGeoSearch.setOnGetGeoCodeResultListener(geoListener);
        mSuggestionSearch.setOnGetSuggestionResultListener(sugListener);


        etKeyWord = findViewById(R.id.et_keyword);
        etKeyWord.addTextChangedListener(new TextWatcher() {
            // Holds the number of characters just inserted, taken from the last argument of
            // onTextChanged.
            private int count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                count = arg3;

            }

            // Searches only when the last edit inserted characters and the trimmed text is not
            // empty, so deleting text or typing only spaces starts no search. For example, typing
            // one letter gives a count of 1 and searches, while a backspace gives 0 and does not.
            // pageNum is reset so the result replaces the list.
            @Override
            public void afterTextChanged(Editable arg0) {
                if (count > 0) {
                    key = etKeyWord.getText().toString().trim();
                    if (!TextUtils.isEmpty(key)) {
                        pageNum = 0;
                        doCityPoi();
                    }
                }
            }
        });
        adapter.setOnIntemClickListener(new SearchPoiAdapter.IntemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Builds the address from the current province, city and the row's name. An
                // exception, such as an out-of-range position, is printed and the screen stays
                // open.
                String Address = "";
                try {
                    Address = province + "-" + city + "-" + poiList.get(pos).name;
                    setResult(RESULT_OK, new Intent().putExtra("location", Address));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Without fine location permission, a tip dialog requests it; if it is denied, the list
        // stays empty until a keyword is typed.
        if (!PermissionX.isGranted(this, permissions[0])) {
            requestPermissions(permissions);//申请权限
        } else {
            autoLocation();
        }
    }

    private void requestPermissions(final String... permissions) {
        new PermissionsDialogTip().showPermissionsLocationTip(this, new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                autoLocation();
            }

            @Override
            public void onPermissionDenied(Permission[] deniePermissions) {

            }
        }, permissions);
    }

    /**
     * 启动定位
     */
    private void autoLocation() {
        // Sets the callback on the shared LocationManager instance. Only a GPS success has an
        // effect: it stores the coordinates, city and province and then runs the reverse geocode.
        LocationManager instance = LocationManager.getInstance();
        instance.setLocationCallback(new LocationManager.LocationCallback() {
            @Override
            public void gps_locationSucess(BDLocation bdLocation) {
                point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                city = bdLocation.getCity();
                province = bdLocation.getProvince();
                doGeo();
            }

            @Override
            public void ip_locationSucess(DataLocation dataLocati) {

            }

            @Override
            public void locationFail(String s) {

            }
        });
        instance.startLocation();
    }

    //关键字搜索定位
    private void doCityPoi() {
        // Searches the current city for key at pageNum; an IllegalArgumentException from the call
        // is printed and swallowed.
        try {
            mPoiSearch.searchInCity(new PoiCitySearchOption()
                    .city(city)
                    .keyword(key)
                    .pageNum(pageNum));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /***
     * 获取地图信息
     */
    private void doGeo() {
        // point is already set when this runs, since its only caller is the GPS success callback.
        mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point).newVersion(1));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * Requests the next page while one remains. For example, with totalNum 3, pages 0 to 2 load;
     * at pageNum 2 the check 2 < 2 fails, so the no-more-data footer shows.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (pageNum < totalNum - 1) {
            pageNum++;
            doCityPoi();
        } else {
            bgaRefreshLayout.showNoMoreData();
        }
        return true;
    }


    /**
     * Called at the start of every POI result so both refresh indicators stop.
     */
    public void onLoaded() {
        bgaRefreshLayout.endLoadingMore();
        bgaRefreshLayout.endRefreshing();
    }
}
