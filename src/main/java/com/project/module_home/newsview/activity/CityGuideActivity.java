/*
 * A city picker screen. onCreate reads two boolean extras, shows a location loading dialog with a
 * timeout, and initData fills the list from a fixed JSON city list stored in preferences before
 * starting location. A successful location writes the city name into cityText. Tapping that text,
 * tapping a list row, pressing "next step", or pressing back when isMain is set all end in
 * skipNextActivity. That method compares the chosen channel with the one saved under
 * "city_channel_4_select", may update the application's current city, sets result code 6 when
 * isMainJump is false, and finishes. cityChannelList, adapter and locationManager are shared by
 * these paths.
 */
package com.project.module_home.newsview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.project.common.base.BottomAnimBaseActivity;
import com.project.common.base.MyApplication;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.NewsService;
import com.project.common.http.util.HttpUtil;
import com.project.common.obj.Channel;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.GsonTools;
import com.project.common.utils.LocationManager;
import com.project.common.utils.Logger;
import com.project.common.utils.SharePrefUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.ObservableScrollView;
import com.project.common.view.loading.LoadingDialog;
import com.project.module_home.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONObject;

public class CityGuideActivity extends BottomAnimBaseActivity implements View.OnClickListener {
    private TextView cityText;
    private ListView cityList;
    private ObservableScrollView scrollView;
    private ChannelAdapter adapter;
    private MyApplication app;
    /**
     * Comes from the "type" extra. When true, the next-step button is hidden and the back key
     * picks a city; when false, the back key is swallowed.
     */
    private boolean isMain = false;
    /**
     * Comes from the "IS_MAIN" extra. When true, skipNextActivity finishes without setting any
     * result.
     */
    private boolean isMainJump = false;
    private String channelStr;
    private ArrayList<Channel> cityChannelList;
    private LocationManager locationManager;
    //定位加载框
    private LoadingDialog loadingDialog;
    private View mHeader;
    private int mMinHeaderTranslation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_guide);
        Intent intent = getIntent();
        isMain = intent.getBooleanExtra("type", false);
        isMainJump = intent.getBooleanExtra("IS_MAIN", false);
        app=(MyApplication)getApplication();
        cityText = (TextView) findViewById(R.id.city_location);
        cityText.setOnClickListener(this);
        findViewById(R.id.ib_close).setOnClickListener(this);
        cityList = (ListView) findViewById(R.id.city_list);
        mHeader = findViewById(R.id.bg_header);
        mMinHeaderTranslation = -getResources().getDimensionPixelSize(R.dimen.ydh_news_detail_padding);
        scrollView = (ObservableScrollView) findViewById(R.id.scroll_view);
        TextView nextStep = (TextView) findViewById(R.id.next_step);
        if (isMain) {
            nextStep.setVisibility(View.GONE);
        } else {
            nextStep.setVisibility(View.VISIBLE);
            nextStep.setOnClickListener(this);
        }
        findViewById(R.id.fresh_location).setOnClickListener(this);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check keeps a tap from reading past cityChannelList. skipNextActivity
                // runs before the save, so its comparison still sees the previous selection;
                // saving afterwards makes this pick the baseline for the next visit.
                if (cityChannelList != null && position < cityChannelList.size()) {
                    Channel channel = cityChannelList.get(position);
                    skipNextActivity(channel);
                    String cityStr = GsonTools.createGsonString(channel);
                    SharePrefUtil.saveString(CityGuideActivity.this, "city_channel_4_select", cityStr);
                }
            }
        });
        loadingDialog = new LoadingDialog(this);
        // The dialog gets a 5000 ms timeout. Its dismiss callback shows a toast telling the user
        // to pick from the list.
        loadingDialog.setTimeOut(5000);
        loadingDialog.setOnLoadingDismiss(new LoadingDialog.LoadingDialogDismiss() {
            @Override
            public void onDismiss() {
                ToastTool.showToast("定位超时，请从列表中选择！");
            }
        });
        loadingDialog.show();
        adapter = new ChannelAdapter(this, R.layout.city_list_item);
        cityList.setAdapter(adapter);
        initData();
    }

    private void initData(){
        // The fixed 14-city list is written over "city_channel_list" on every create. Any stored
        // value, including one saved by getCityChannelList, is replaced, so the default in the
        // next read is never used.
        SharePrefUtil.saveString(this, "city_channel_list", "[{\"channelid\":\"34\",\"channelname\":\"石家庄\"},{\"channelid\":\"35\",\"channelname\":\"唐山\"},{\"channelid\":\"56\",\"channelname\":\"秦皇岛\"},{\"channelid\":\"57\",\"channelname\":\"邯郸\"},{\"channelid\":\"58\",\"channelname\":\"邢台\"},{\"channelid\":\"59\",\"channelname\":\"保定\"},{\"channelid\":\"60\",\"channelname\":\"张家口\"},{\"channelid\":\"61\",\"channelname\":\"承德\"},{\"channelid\":\"62\",\"channelname\":\"沧州\"},{\"channelid\":\"63\",\"channelname\":\"廊坊\"},{\"channelid\":\"64\",\"channelname\":\"衡水\"},{\"channelid\":\"65\",\"channelname\":\"雄安新区\"},{\"channelid\":\"67\",\"channelname\":\"辛集\"},{\"channelid\":\"68\",\"channelname\":\"定州\"}]");
        // The cast requires GsonTools.changeGsonToList to return an ArrayList.
        cityChannelList = (ArrayList<Channel>) GsonTools.changeGsonToList(SharePrefUtil.getString(CityGuideActivity.this, "city_channel_list", "[{\"channelid\":\"34\",\"channelname\":\"石家庄\"},{\"channelid\":\"35\",\"channelname\":\"唐山\"},{\"channelid\":\"56\",\"channelname\":\"秦皇岛\"},{\"channelid\":\"57\",\"channelname\":\"邯郸\"},{\"channelid\":\"58\",\"channelname\":\"邢台\"},{\"channelid\":\"59\",\"channelname\":\"保定\"},{\"channelid\":\"60\",\"channelname\":\"张家口\"},{\"channelid\":\"61\",\"channelname\":\"承德\"},{\"channelid\":\"62\",\"channelname\":\"沧州\"},{\"channelid\":\"63\",\"channelname\":\"廊坊\"},{\"channelid\":\"64\",\"channelname\":\"衡水\"},{\"channelid\":\"65\",\"channelname\":\"雄安新区\"},{\"channelid\":\"67\",\"channelname\":\"辛集\"},{\"channelid\":\"68\",\"channelname\":\"定州\"}]"), Channel.class);
        // No clear() is needed here because the adapter was created empty in onCreate just before
        // this call.
        adapter.addAll(cityChannelList);
        adapter.notifyDataSetChanged();
        scrollView.smoothScrollTo(0, 0);
        locationManager = new LocationManager(getApplicationContext());
        // Location starts only after the list is loaded, because the located city name is later
        // matched against cityChannelList in getChannelByName.
        locationManager.startLocation(iLocationLister);
    }

    private void getCityChannelList(){
        new HttpManagerUtil.Builder(this).setOnNextListener(new HttpOnNextListener() {
            @Override
            public void onNext(JSONObject objects, String method) {
                String result = GsonTools.removeServerInfo(objects, "channellist");

                String topicListStr = SharePrefUtil.getString(CityGuideActivity.this, "city_channel_list", "[{\"channelid\":\"34\",\"channelname\":\"石家庄\"},{\"channelid\":\"35\",\"channelname\":\"唐山\"},{\"channelid\":\"56\",\"channelname\":\"秦皇岛\"},{\"channelid\":\"57\",\"channelname\":\"邯郸\"},{\"channelid\":\"58\",\"channelname\":\"邢台\"},{\"channelid\":\"59\",\"channelname\":\"保定\"},{\"channelid\":\"60\",\"channelname\":\"张家口\"},{\"channelid\":\"61\",\"channelname\":\"承德\"},{\"channelid\":\"62\",\"channelname\":\"沧州\"},{\"channelid\":\"63\",\"channelname\":\"廊坊\"},{\"channelid\":\"64\",\"channelname\":\"衡水\"},{\"channelid\":\"65\",\"channelname\":\"雄安新区\"},{\"channelid\":\"67\",\"channelname\":\"辛集\"},{\"channelid\":\"68\",\"channelname\":\"定州\"}]");
                // The "channellist" payload is stored only when it is non-empty and differs from
                // the cached string, which avoids rewriting an identical value.
                if (!CommonAppUtil.isEmpty(result) && !result.equals(topicListStr)){
                    SharePrefUtil.saveString(CityGuideActivity.this, "city_channel_list", result);
                }
                // Success and error both end in setData, so location is restarted whatever the
                // request outcome.
                setData(true);
            }

            @Override
            public void onError(Exception e, String method) {
                setData(false);
            }
        }).create()
                .excute(HttpManagerUtil.createService(NewsService.class)
                .getCityList(HttpUtil.getRequestBody(new JSONObject())));
    }

    /**
     * The list is replaced only on success with a non-empty channelStr. clear() comes before
     * addAll so the rows are replaced, not appended. A new LocationManager is then created and
     * started in every case.
     */
    private void setData(boolean isSuccess){
        if (isSuccess) {
            if (!CommonAppUtil.isEmpty(channelStr)) {
                cityChannelList = (ArrayList<Channel>) GsonTools.changeGsonToList(channelStr, Channel.class);

                adapter.clear();
                adapter.addAll(cityChannelList);
                adapter.notifyDataSetChanged();
                scrollView.smoothScrollTo(0, 0);
            }
        }
        locationManager = new LocationManager(getApplicationContext());
        locationManager.startLocation(iLocationLister);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.city_location) {
            // Tapping the located city picks the channel whose name matches cityText and saves it
            // as the new selection after skipNextActivity has compared it with the old one.
            Channel channel = getChannelByName(cityText.getText().toString());
            skipNextActivity(channel);
            SharePrefUtil.saveString(this, "city_channel_4_select", GsonTools.createGsonString(channel));
        } else if (id == R.id.next_step) {
            // Unlike a tap on city_location, next step does not save the pick under
            // "city_channel_4_select".
            skipNextActivity(getChannelByName(cityText.getText().toString()));
        } else if (id == R.id.fresh_location) {
            // A restart is possible only once initData has created locationManager. The loading
            // dialog is shown again for the new attempt.
            if (locationManager != null) {
                //重新定位
                locationManager.reStartLocation();
                loadingDialog.show();
            }
        } else if (id == R.id.ib_close) {
            finish();
            // Closing sets no result, so a caller sees the default result.
            overridePendingTransition(R.anim.bottom_silent,
                    R.anim.activity_bottom_out);
        }
    }

    private void skipNextActivity(Channel channel){
        // Worked case: the saved selection has id "34" and the user picks id "35". The ids differ,
        // so the application's current channel and city name (name plus "市") are updated, and the
        // result carries isChange=true and oldChannelId "34". The same id sends only
        // isChange=false.
        if (!isMainJump) {//非主页进入时返回所选城市
            Intent intent = new Intent();
            //读取上次选择的城市
            String index = SharePrefUtil.getString(this, "city_channel_4_select", "{\"channelid\":\"34\",\"channelname\":\"石家庄\"}");
            Channel oldChannel = GsonTools.changeGsonToBean(index, Channel.class);
            if(oldChannel!=null&&oldChannel.channelid.equals(channel.channelid)){
                intent.putExtra("isChange", false);
            }else{
                app.setCurrentCityChannel(channel);
                if (channel != null&&!TextUtils.isEmpty(channel.channelname)) {
                    app.setChannelCity(channel.channelname + "市");
                } else {
                    app.setChannelCity("石家庄市");
                }
                intent.putExtra("isChange", true);
                intent.putExtra("oldChannelId",oldChannel!=null?oldChannel.channelid:"");
            }
            // Result code 6 carries the isChange flag and, on a change, oldChannelId.
            setResult(6, intent);
        }
        if (locationManager != null) {
            // The listener is removed before finishing, so no location callback reaches this
            // activity afterwards.
            locationManager.removeListener();
        }
        // Every exit through this method writes FirstOpen=false to preferences.
        SharePrefUtil.saveBoolean(this, "FirstOpen", false);
        finish();
        overridePendingTransition(R.anim.bottom_silent,
                R.anim.activity_bottom_out);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMain) {
                // With isMain set, the first back press closes a visible loading dialog. A later
                // press picks the channel saved under "city_channel" (default id 34) and then
                // still falls through to super.onKeyDown.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                } else {
                    skipNextActivity(GsonTools.changeGsonToBean(SharePrefUtil.getString(this, "city_channel", "{\"channelid\":\"34\",\"channelname\":\"石家庄\"}"), Channel.class));
                }
            } else  {
                // Without isMain, back is consumed, so the screen can only be left by choosing a
                // city or by the close button.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    LocationManager.ILocationLister iLocationLister = new LocationManager.ILocationLister() {
        @Override
        public void onLocationSuccess(BDLocation bdLocation, String city) {
            loadingDialog.dismiss();
            // An empty city leaves cityText unchanged and shows a failure toast. Either way the
            // dialog has already been dismissed.
            if (!CommonAppUtil.isEmpty(city)) {
                cityText.setText(city);
                ToastTool.showToast(String.format(getString(R.string.alert_location1), city));
            } else {
                ToastTool.showToast("定位失败，请确保网络连接顺畅！");
            }
        }

        @Override
        public void onLocationError(String city) {
            ToastTool.showToast(getResources().getString(R.string.location_error));
            loadingDialog.dismiss();
        }
    };

    private Channel getChannelByName(String name) {
        Logger.i(name);
        // Matching is done by CommonAppUtil against the current cityChannelList, so the result
        // depends on which list was loaded last.
        return CommonAppUtil.getCityChannelByCityName(cityChannelList,name);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume so the Umeng analytics page session for this screen is
        // closed on pause.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }
    
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each row inflates R.layout.city_list_item and shows only the channel's name in
     * R.id.city_text.
     */
    class ChannelAdapter extends ArrayAdapter<Channel> {
        private int mResourceId;

        public ChannelAdapter(Context context, int resourceId) {
            super(context, resourceId);
            mResourceId = resourceId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Channel channel = getItem(position);
            View view = getLayoutInflater().inflate(mResourceId, null);
            TextView textView = (TextView) view.findViewById(R.id.city_text);
            textView.setText(channel.channelname);
            return view;
        }
    }
}
