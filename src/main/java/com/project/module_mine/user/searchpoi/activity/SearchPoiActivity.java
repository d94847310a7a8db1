/*
 * Lets the user pick a place name and hands it back to the calling screen. On start it checks for
 * the fine-location permission and, once that is granted, finds the device, records its
 * coordinates and city, and reverse-geocodes them to fill the list with nearby places. Typing a
 * keyword runs a paged in-city place search, and scrolling for more fetches the next page. The
 * fields poiList, pageNum, totalNum, key, city and point hold the state that these callbacks read
 * and write. Tapping a row returns its name as the "location" extra with RESULT_OK and closes the
 * screen.
 */
package com.project.module_mine.user.searchpoi.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.project.common.base.BaseActivity;
import com.project.common.permission.PermissionsChecker;
import com.project.common.permission.PermissionsDialogTip;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.LocationManager;
import com.project.common.utils.Logger;
import com.project.lib_bgarrefresh.BAG.BGANoRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_mine.R;
import com.project.module_mine.user.searchpoi.adapter.SearchPoiAdapter;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Routing path other modules use to open this screen; the callers pass "title" and "hint" extras.
 */
@Route(path = "/module_mine/SearchPoiActivity")
public class SearchPoiActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * The three search clients are created with the activity, wired to the listeners in initView,
     * and destroyed in onDestroy.
     */
    PoiSearch mPoiSearch = PoiSearch.newInstance();
    GeoCoder mGeoSearch = GeoCoder.newInstance();
    SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();
    RecyclerView recyclerView;
    /**
     * Backs the rows the adapter shows, so item clicks read their names from here. Each search
     * result replaces or extends it.
     */
    List<PoiInfo> poiList = new ArrayList<>();
    SearchPoiAdapter adapter;
    BGARefreshLayout bgaRefreshLayout;
    /**
     * Trimmed keyword from the text box, shared by the city, nearby and suggestion searches.
     */
    String key = "";
    EditText etKeyWord;
    /**
     * Null until a location fix arrives, so geocoding only runs after autoLocation succeeds.
     */
    LatLng point;
    /**
     * Default city for keyword searches until a location fix replaces it.
     */
    String city = "石家庄市";
    /**
     * Zero-based: page 0 is the first page, and a new keyword resets to it.
     */
    private int pageNum = 0;//当前页
    private int totalNum = 0;//总页数
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public int setContentView() {
        return R.layout.activity_search_poi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        setTitle(getIntent().getStringExtra("title"));
        etKeyWord = findViewById(R.id.et_keyword);
        etKeyWord.setHint(getIntent().getStringExtra("hint"));
        bgaRefreshLayout = findViewById(R.id.bga_recycler_refresh);
        // Sets up the layout for load-more paging only; the pull-to-refresh callback below does
        // nothing.
        BGANoRefreshViewHolder refreshViewHolder = new BGANoRefreshViewHolder(this, true);
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        bgaRefreshLayout.setDelegate(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        recyclerView.setHasFixedSize(true);//禁止recyclerview高度被具体内容撑开
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchPoiAdapter(this);
        adapter.setList(poiList);
        recyclerView.setAdapter(adapter);
        // Listeners must be attached before any search starts, or the results would have nowhere
        // to go.
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
        mGeoSearch.setOnGetGeoCodeResultListener(geoListener);
        mSuggestionSearch.setOnGetSuggestionResultListener(sugListener);
        etKeyWord = findViewById(R.id.et_keyword);
        etKeyWord.addTextChangedListener(new TextWatcher() {
            // Holds the inserted-character count from the latest onTextChanged, for
            // afterTextChanged to read.
            private int count = 0;
        
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.count = count;
            }
        
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            
            }
        
            @Override
            public void afterTextChanged(Editable s) {
                // Searches only when characters were inserted. Typing "a" gives count 1 and starts
                // a search; a backspace gives count 0, so deleting text keeps the current list.
                if (count > 0) {
                    key = etKeyWord.getText().toString().trim();
                    if (!CommonAppUtil.isEmpty(key)) {
                        // A new keyword starts from the first page, so the result handler replaces
                        // the list instead of appending to it.
                        pageNum = 0;
                        doCityPoi();
                    }
                }
            }
        });
        adapter.setOnIntemClickListener(new SearchPoiAdapter.IntemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Any exception from the lookup is printed and the screen stays open without a
                    // result.
                    String location = poiList.get(position).name;
                    setResult(Activity.RESULT_OK, new Intent().putExtra("location", location));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Asks for the permission first if it is missing; locating starts only once the permission
        // is held or granted.
        if (new PermissionsChecker(this).lacksPermissions(permissions)) {
            requestPermissions(permissions);
        } else {
            autoLocation();
        }
    }
    
    private void autoLocation() {
        final LocationManager locationManager = new LocationManager(getApplicationContext());
        locationManager.startLocation(new LocationManager.ILocationLister() {
            @Override
            public void onLocationSuccess(BDLocation location, String city) {
                // Stores the coordinates and city before reverse geocoding, since doGeo reads
                // point and later keyword searches read city.
                point = new LatLng(location.getLatitude(), location.getLongitude());
                SearchPoiActivity.this.city = city;
                doGeo();
            }
        
            @Override
            public void onLocationError(String error) {
            }
        });
    }
    
    /**
     * Shows the location permission tip. Granting starts locating, and refusing shows the
     * missing-permission dialog.
     */
    private void requestPermissions(String... permissions) {
        new PermissionsDialogTip().showPermissionsLocationTip(this, new CheckRequestPermissionsListener() {
            @Override
            public void onAllPermissionOk(Permission[] allPermissions) {
                autoLocation();
            }
            
            @Override
            public void onPermissionDenied(Permission[] refusedPermissions) {
                CommonAppUtil.showMissingPermissionDialog(SearchPoiActivity.this);
            }
        }, permissions);
    }
    
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Ends the load-more state before the result is checked, so it runs even when the page
            // is null.
            SearchPoiActivity.this.onLoaded();
            // Saved for onBGARefreshLayoutBeginLoadingMore, which uses it to decide whether
            // another page exists.
            totalNum = poiResult.getTotalPageNum();
            List<PoiInfo> page = poiResult.getAllPoi();
            // A result with no places leaves the current list unchanged.
            if (page == null) {
                bgaRefreshLayout.endLoadingMore();
                return;
            }
            // Page 0 replaces poiList with a copy and resets the adapter. Later pages are appended
            // to both, so row positions keep matching poiList.
            if (pageNum == 0) {
                poiList = new ArrayList<>(page);
                adapter.clear();
                adapter.setList(page);
            } else {
                poiList.addAll(page);
                adapter.addList(page);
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
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            // Forward-geocoding results are checked but not acted on.
            if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            
            }
        }
        
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A failed or missing result leaves the list as it was.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            // Replaces the list with the places near the located point, keeping poiList and the
            // adapter the same for item clicks.
            poiList = reverseGeoCodeResult.getPoiList();
            adapter.clear();
            adapter.setList(poiList);
            
        }
    };
    OnGetSuggestionResultListener sugListener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // Suggestions are only written to the log; the list is not changed.
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> list = suggestionResult.getAllSuggestions();
            for (int i = 0; i < list.size(); i++) {
                Logger.e("--sug--" + list.get(i).city + "--//--" + list.get(i).address + "--//--" + list.get(i).district + "--//--" + list.get(i).key);
            }
        }
    };
    
    private void doGeo() {
        // Uses the coordinates stored by the location callback, its only caller.
        mGeoSearch.reverseGeoCode(new ReverseGeoCodeOption().location(point).newVersion(1));
    }
    
    private void doSug() {
        Logger.e("--sug--" + city);
        // citylimit TRUE restricts suggestions to the current city.
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(key).city(city).citylimit(Boolean.TRUE));
    }
    
    private void doNearbyPoi() {
        // Searches within 1000 metres of point, nearest first, with 10 places per page, using the
        // current keyword and page.
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword(key).sortType(PoiSortType.distance_from_near_to_far).location(point)
                .radius(1000).pageNum(pageNum).pageCapacity(10));
    }
    
    private void doCityPoi() {
        try {
            // An IllegalArgumentException is printed and no search is sent, so the list stays as
            // it was.
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(key).pageNum(pageNum));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    
    }
    
    //加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Pages are zero-based, so with totalNum 3 the calls load pages 1 and 2. When pageNum
        // reaches 2, 2 < 2 is false and load-more is switched off.
        if (pageNum < (totalNum - 1)) {
            pageNum++;
            doCityPoi();
        } else {
            bgaRefreshLayout.forbidLoadMore();
        }
        return true;
    }
    
    //页面加载结束
    public void onLoaded() {
        // Called at the start of every place-search result to end the loading indicator and
        // release the load-more state.
        bgaRefreshLayout.endLoadingMore();
        bgaRefreshLayout.releaseLoadMore();
    }
    
    @Override
    protected void onDestroy() {
        // Releases the three search clients created at field initialisation, so no callbacks reach
        // this activity once it is gone.
        super.onDestroy();
        mSuggestionSearch.destroy();
        mGeoSearch.destroy();
        mPoiSearch.destroy();
    }
}
