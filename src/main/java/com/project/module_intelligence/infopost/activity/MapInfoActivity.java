/*
 * Shows a Baidu map of nearby items of one type (information posts, members or reporters) around a
 * query point, and opens the matching page when a marker is tapped. The query point starts from
 * the launching intent's latitude and longitude. It falls back to the device's first location fix
 * when both are 0, and afterwards follows the map centre each time a pan or zoom finishes. Each
 * tab switch, accepted location fix and finished map move calls getNearbyInfoData, whose reply
 * fills nearByFriendList and triggers initLocationMarkInfos to redraw the markers. Avatar icons
 * load asynchronously, so both methods share markerGeneration to drop image callbacks that arrive
 * after a newer draw began.
 */
package com.project.module_intelligence.infopost.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.BaseActivity;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.InfomationService;
import com.project.common.http.util.HttpUtil;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.view.CircleImageView;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.obj.NearByFriend;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息地图
 */
@Route(path = "/module_intelligence/MapInfoActivity")
public class MapInfoActivity extends BaseActivity implements SensorEventListener, View.OnClickListener {
    /**
     * Set in initUI together with mBaiduMap; onDestroy sets it to null, and the location runnable
     * checks for that.
     */
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private Context mContext;

    // UI相关
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Heading in whole degrees, truncated from the orientation sensor's X value and written into
     * each MyLocationData built here.
     */
    private int mCurrentDirection = 0;
    /**
     * Device position from the latest location fix; it stays 0.0 until the first fix arrives, so
     * the locate button targets 0,0 before then.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;
    /**
     * Query centre sent with every nearby request. It comes from the intent extras (default 0) and
     * is replaced by the device fix only when both values are exactly 0. After the first fix, the
     * map target overwrites it whenever a map move finishes.
     */
    private double infoLatitude;    //信息位置的纬度
    private double infoLongitude;   //信息位置的经度

    private SensorManager mSensorManager;

    private LocationClient mLocClient;
    /**
     * True until the first usable fix has centred the map; while it is true, finished map moves
     * are ignored so they cannot overwrite the query centre.
     */
    boolean isFirstLoc = true;
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationData locData;
    /**
     * Previous orientation reading, compared with the next one to decide whether the heading
     * changed enough to rebuild the location data.
     */
    private Double lastX = 0.0;

    private ImageView location_btn;  //定位按钮
    private ImageView map_back_btn;  //返回按钮

    private LinearLayout info_post_lay, info_person_lay, info_journal_lay; //信息，成员，记者
    private TextView info_post_text, info_person_text, info_journal_text;   //信息，成员，记者文字
    private ImageView info_post_bar, info_person_bar, info_journal_bar;

    private float zoomLevel = 15.0f;
    /**
     * Selected tab, one of "qingbao", "user" or "reporter". It is sent as the request type and
     * picks both the marker icons and the page opened on a marker tap.
     */
    private String mType = "qingbao";
    /**
     * Markers are drawn from this list; getNearbyInfoData clears it, and a successful parse
     * replaces the whole object.
     */
    private List<NearByFriend> nearByFriendList;
    /**
     * Counter bumped by each fetch and each redraw; an avatar callback compares it with the value
     * captured when its redraw began. Example: a redraw captures 4, then the user switches tab
     * (counter becomes 5, then 6 on the redraw), so the pending callback for 4 returns without
     * adding a marker.
     */
    private int markerGeneration = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_map_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mContext = this;
        hideTitleBar();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Both default to 0 when the extras are absent, which the location listener treats as no
        // point given and replaces with the device position.
        infoLatitude = getIntent().getDoubleExtra("latitude", 0);
        infoLongitude = getIntent().getDoubleExtra("longitude", 0);
        nearByFriendList = new ArrayList<>();

        isFirstLoc = true;
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //为系统的方向传感器注册监听器
        mMapView.onResume();
        // Registered on every resume and removed in onStop, so heading updates stop while the
        // activity is stopped and start again with it.
        mSensorManager.registerListener(this, mSensorManager
                        .getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        //取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The location client is detached and stopped before the map is destroyed. mMapView is
        // then set to null, which makes any location runnable still queued on the UI thread return
        // early.
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        super.onDestroy();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
    }

    private void initUI() {
        // 地图初始化
        mMapView = findViewById(R.id.my_map_view);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(false);
        mBaiduMap.getUiSettings().setCompassEnabled(false);

        mLocClient = new LocationClient(this);
        mLocClient = new LocationClient(this);     //声明LocationClient类
        mLocClient.registerLocationListener(myListener);    //注册监听函数

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(0);
        mLocClient.setLocOption(option);    //设置定位参数
        mLocClient.start();//调用Start()方法开始定位

        // Finished map moves become new queries through the status listener; the marker listener
        // reads the bundle each marker carries.
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener); //地图中心点发生变化
        mBaiduMap.setOnMarkerClickListener(onMarkerClickListener);   //覆盖物的点击事件

        location_btn = (ImageView) findViewById(R.id.location_btn);
        map_back_btn = (ImageView) findViewById(R.id.map_back_btn);

        info_post_lay = (LinearLayout)findViewById(R.id.info_post_lay);
        info_post_text = (TextView)findViewById(R.id.info_post_text);
        info_post_bar = (ImageView) findViewById(R.id.info_post_bar);

        info_person_lay = (LinearLayout)findViewById(R.id.info_person_lay);
        info_person_text = (TextView)findViewById(R.id.info_person_text);
        info_person_bar = (ImageView) findViewById(R.id.info_person_bar);

        info_journal_lay = (LinearLayout)findViewById(R.id.info_journal_lay);
        info_journal_text = (TextView)findViewById(R.id.info_journal_text);
        info_journal_bar = (ImageView) findViewById(R.id.info_journal_bar);

        location_btn.setOnClickListener(this);
        map_back_btn.setOnClickListener(this);
        info_post_lay.setOnClickListener(this);
        info_person_lay.setOnClickListener(this);
        info_journal_lay.setOnClickListener(this);
    }

    //根据类型获取信息
    private void getNearbyInfoData(String type) {
        // The list is emptied before the request. If the reply has rc other than "0", has no "rc"
        // (rc stays null), or is an empty array, initLocationMarkInfos clears the map and draws no
        // markers. onError also redraws from the empty list, so the map is cleared.
        nearByFriendList.clear();
        // Bumping the counter here already invalidates avatar callbacks from the previous draw
        // while this request is in flight.
        markerGeneration++;
        // Request body carries the type plus the current query centre.
        JSONObject ob = new JSONObject();
        try {
            ob.put("type", type);
            ob.put("latitude", infoLatitude);
            ob.put("longitude", infoLongitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpOnNextListener onNextListener = new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject jsonObject, String s) {
                Log.i("getNearbyInfoData", jsonObject + "");
                // rc stays null if the key is missing, and TextUtils.equals then yields false.
                String rc = null;
                try {
                    rc = jsonObject.getString("rc");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (TextUtils.equals(rc, "0")) {
                    String jsonStr = GsonTools.removeBeanInfo(jsonObject);
                    // An empty string or "[]" keeps the list that was cleared above instead of
                    // parsing.
                    if (!CommonAppUtil.isEmpty(jsonStr) && !jsonStr.equals("[]")) {
                        nearByFriendList = GsonTools.changeGsonToList(jsonStr, NearByFriend.class);
                    }
                }
                // Redraw runs on every reply, successful or not, so the map matches the list after
                // each response.
                initLocationMarkInfos();
            }

            @Override
            public void onError(Exception e, String s) {
                initLocationMarkInfos();
            }
        };

        HttpManagerUtil.Builder builder = new HttpManagerUtil.Builder(this)
                .setOnNextListener(onNextListener).setOnErrorListener(onNextListener::onError);
        InfomationService service = HttpManagerUtil.createService(InfomationService.class);
        builder.create().excute(service.getIntelligenceNearby(HttpUtil.getRequestBody(ob)));
    }


    @Override
    public void onClick(View view) {
        // Each tab branch acts only when the type actually changes: it darkens its own text, shows
        // its bar, greys the other two and refetches. Tapping the active tab does nothing.
        int id = view.getId();
        if (id == R.id.info_post_lay) {
            if (!mType.equals("qingbao")) {
                mType = "qingbao";
                info_post_text.setTextColor(getResources().getColor(R.color.light_black));
                info_person_text.setTextColor(getResources().getColor(R.color.news_gray_tv));
                info_journal_text.setTextColor(getResources().getColor(R.color.news_gray_tv));
                info_post_bar.setVisibility(View.VISIBLE);
                info_person_bar.setVisibility(View.INVISIBLE);
                info_journal_bar.setVisibility(View.INVISIBLE);
                getNearbyInfoData(mType); //类型改变，重新获取
            }
        } else if (id == R.id.info_person_lay) {
            if (!mType.equals("user")) {
                mType = "user";
                info_post_text.setTextColor(getResources().getColor(R.color.news_gray_tv));
                info_person_text.setTextColor(getResources().getColor(R.color.light_black));
                info_journal_text.setTextColor(getResources().getColor(R.color.news_gray_tv));
                info_post_bar.setVisibility(View.INVISIBLE);
                info_person_bar.setVisibility(View.VISIBLE);
                info_journal_bar.setVisibility(View.INVISIBLE);
                getNearbyInfoData(mType); //类型改变，重新获取
            }
        } else if (id == R.id.info_journal_lay) {
            if (!mType.equals("reporter")) {
                mType = "reporter";
                info_post_text.setTextColor(getResources().getColor(R.color.news_gray_tv));
                info_person_text.setTextColor(getResources().getColor(R.color.news_gray_tv));
                info_journal_text.setTextColor(getResources().getColor(R.color.light_black));
                info_post_bar.setVisibility(View.INVISIBLE);
                info_person_bar.setVisibility(View.INVISIBLE);
                info_journal_bar.setVisibility(View.VISIBLE);
                getNearbyInfoData(mType); //类型改变，重新获取
            }
        } else if (id == R.id.location_btn) {    //回到当前位置
            // Re-centres on the device fix at zoom 15; the finished animation is reported to
            // onMapStatusChangeFinish like any other move.
            LatLng ll = new LatLng(mCurrentLat, mCurrentLon);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(zoomLevel);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else if (id == R.id.map_back_btn) {     //返回
            finish();
        }
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            // All handling is posted to the UI thread, where the map and the shared fields are
            // touched.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // map view 销毁后不在处理新接收的位置
                    if (location == null || mMapView == null)
                        return;
                    // 无法获取有效定位依据时不处理
                    if (location.getLocType() == 62) {
                        return;
                    }
                    mCurrentLat = location.getLatitude();
                    mCurrentLon = location.getLongitude();
                    mCurrentAccracy = location.getRadius();
                    Log.i("mapInfoLocation", "pre lat: " + infoLatitude + ", lon: " + infoLongitude);
                    // Exact zero for both means no point came with the intent. Example: when
                    // launched without extras, the query centre becomes the device fix.
                    if (infoLatitude == 0 && infoLongitude == 0) {
                        infoLatitude = mCurrentLat;
                        infoLongitude = mCurrentLon;
                    }
                    Log.i("mapInfoLocation", "last lat: " + infoLatitude + ", lon: " + infoLongitude);
                    // This location data uses the query centre rather than the device fix, and
                    // carries the last sensor heading.
                    locData = new MyLocationData.Builder()
                            .direction(mCurrentDirection)
                            .latitude(infoLatitude)
                            .longitude(infoLongitude)
                            .build();
                    mBaiduMap.setMyLocationData(locData);

                    // Centring happens once, on the first usable fix; later fixes only update the
                    // data and refetch.
                    if (isFirstLoc) {
                        LatLng ll = new LatLng(infoLatitude,
                                infoLongitude);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ll).zoom(zoomLevel);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        isFirstLoc = false;

                    }
                    //获取所处位置信息信息
                    getNearbyInfoData(mType);
                }
            });

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // DATA_X of the orientation sensor is the azimuth in degrees.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // Rebuilds only when the reading moved more than one degree from the previous event.
        // Example: lastX is 10.0 and x is 10.8, so nothing is rebuilt but 10.8 is stored. The next
        // x of 11.9 differs by 1.1, so the heading becomes 11 after truncation.
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            // This rebuild uses the device fix and accuracy, not the query centre used by the
            // location listener.
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    //地图中心点发生变化
    BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // Moves before the first fix are ignored, so the query centre taken from the intent or
            // the fix is kept.
            if (isFirstLoc) {
                return;
            } else {
                // Example: the user drags the map and it settles on a new target; that target
                // becomes the query centre and the current type is fetched again.
                infoLatitude = mapStatus.target.latitude;
                infoLongitude = mapStatus.target.longitude;
                Log.i("onMapStatus", "finish mLat: " + infoLatitude + " ,, mLon: " + infoLongitude);
                getNearbyInfoData(mType);
            }
        }
    };

    //覆盖物的点击事件
    BaiduMap.OnMarkerClickListener onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Reads the item that putDataToMarkerOptions attached under the key "nearFriend".
            NearByFriend nearByFriend = (NearByFriend) marker.getExtraInfo().getSerializable("nearFriend");
            Log.i("MarkerOnClick", nearByFriend.getInnerId() + "");
            // Posts open through SkipToNewsDetailUtils by inner id; members and reporters both
            // open the same route, passing the inner id as clientUserId.
            if (mType.equals("qingbao")) {      //信息
                SkipToNewsDetailUtils skipToNewsDetailUtils = new SkipToNewsDetailUtils(mContext);
                skipToNewsDetailUtils.skipInfoByKind(nearByFriend.getInnerId());
            } else if (mType.equals("user")) {        //成员
                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                        .withString("clientUserId", nearByFriend.getInnerId())
                        .navigation();
            } else if (mType.equals("reporter")) {      //记者
                ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                        .withString("clientUserId", nearByFriend.getInnerId())
                        .navigation();
            }
            // Returning false leaves the event unconsumed, so the map's default marker handling
            // still runs.
            return false;
        }
    };

    private void addMarker() {
        // 定义Maker坐标点
        LatLng point = new LatLng(36.66789, 117.043931);
// 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.icon_gcoding);
// 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
// 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    //按当前类型在地图上重新添加标记
    private void initLocationMarkInfos() {
        // Removes every overlay before redrawing, so markers from the previous list or type
        // disappear.
        mBaiduMap.clear();
        // Captured for this draw and checked by each avatar callback against markerGeneration.
        final int generation = ++markerGeneration;
        for (int i = 0; i < nearByFriendList.size(); i++) {
            if (nearByFriendList.get(i) != null) {
                final NearByFriend nearByFriend = nearByFriendList.get(i);
                // One-element array so the anonymous callback can assign the descriptor.
                final BitmapDescriptor[] pic = {null};
                // Post markers use a fixed flag icon and are added at once. Member and reporter
                // markers show the head image, loaded asynchronously, or a default icon when the
                // URL is empty.
                if (mType.equals("qingbao")) { //信息类型
                    pic[0] = BitmapDescriptorFactory.fromResource(R.mipmap.icon_flag_default);
                    putDataToMarkerOptions(pic[0], nearByFriend);
                } else {
                    if (!TextUtils.isEmpty(nearByFriend.getHeadImg())) {
                        returnPictureView(nearByFriend, nearByFriend.getHeadImg(), new ResultListener() {
                            @Override
                            public void onReturnResult(View view) {
                                // A newer fetch or redraw has started since this draw, so this
                                // avatar belongs to a cleared map and is dropped.
                                if (generation != markerGeneration) {
                                    return;
                                }
                                pic[0] = BitmapDescriptorFactory.fromView(view);
                                putDataToMarkerOptions(pic[0], nearByFriend);
                            }
                        });
                    } else {
                        pic[0] = BitmapDescriptorFactory.fromResource(R.mipmap.user_mine_default);
                        putDataToMarkerOptions(pic[0], nearByFriend);
                    }
                }
            }
        }
    }

    /**
     * Callback that receives the filled avatar view once its image is ready.
     */
    private interface ResultListener {
        void onReturnResult(View view);
    }

    /**
     * Adds one marker at the item's coordinates above other overlays (z-index 15, then moved to
     * the top). The item is stored in the marker's extra info for the click listener.
     */
    private void putDataToMarkerOptions(BitmapDescriptor bitmapDescriptor, NearByFriend nearByFriend) {
        LatLng latLng = new LatLng(nearByFriend.getLatitude(), nearByFriend.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .zIndex(15)
                .draggable(true)
                .animateType(MarkerOptions.MarkerAnimateType.none);
        //在地图上添加Marker，并显示
        Marker marker = (Marker) mBaiduMap.addOverlay(markerOptions);
        Bundle bundle = new Bundle();
        bundle.putSerializable("nearFriend", nearByFriend);
        marker.setExtraInfo(bundle);
        marker.setToTop();
    }

    /**
     * Inflates a fresh avatar view for each item and fills its circle image when Glide delivers
     * the bitmap. It then hands the whole view to the listener, which turns it into a marker icon.
     */
    private void returnPictureView(NearByFriend nearByFriend, String headImg, final ResultListener resultListener) {
        final View markerView = LayoutInflater.from(this).inflate(R.layout.avatar_view, null);
        final CircleImageView map_info_avatar = (CircleImageView) markerView.findViewById(R.id.map_info_avatar);
        Glide.with(this)
                .asBitmap()
                .load(headImg)
                .error(R.mipmap.user_mine_default)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        map_info_avatar.setImageBitmap(resource);
                        resultListener.onReturnResult(markerView);
                    }
                });
    }

}
