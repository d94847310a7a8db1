/*
 * Supplies the custom pull-to-refresh header for a news list and changes its look through the
 * refresh-state callbacks of the BGARefreshViewHolder base: pull down, release, refreshing, end
 * and idle. getRefreshHeaderView inflates the header once and caches the child views that the
 * state methods then toggle. getHeaderProgressBarView does the same for the progress bar, so both
 * must run before any state callback or handleScale. The header also holds a search bar, a city
 * label with a city-guide button, and a horizontal district list whose single selection is passed
 * on to a listener set by the caller. After a refresh ends, an optional result message may be
 * shown, and the spinner is hidden by a delayed message to handler2 about 500 ms later.
 */
package com.project.module_home.view.BAG;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.obj.Channel;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.lib_bgarrefresh.BAG.BGARefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.view.DynamicWave2;
import com.project.module_home.R;
import com.project.module_home.adapter.DistrictClassifyAdapter;
import com.project.module_home.bean.DistrictObj;
import com.project.module_home.newsview.activity.CityGuideActivity;

import java.util.ArrayList;
import java.util.List;

public class BGAListRefreshViewHolderV9 extends BGARefreshViewHolder {


    private TextView mHeaderStatusTv;
    private RelativeLayout mHeaderChrysanthemumRL;
    private ImageView mHeaderChrysanthemumIv;
    private TextView refresh_text;
    private AnimationDrawable mHeaderChrysanthemumAd;
    /**
     * Default status texts; the setters below change them for later state changes, and the header
     * shows the pull-down text when it is first inflated.
     */
    private String mPullDownRefreshText = "下拉刷新";
    private String mReleaseRefreshText = "释放更新内容";
    private String mRefreshingText = "努力更新中...";
    private RelativeLayout rl_search;
    private RelativeLayout rl_location;
    private TextView tv_city;
    private RecyclerView rv_district_classify;
    /**
     * Live list behind the district adapter; setDistrictList refills this same instance rather
     * than replacing it, and getDistrictList hands it out directly.
     */
    private List<DistrictObj> districtList = new ArrayList<DistrictObj>();
    private DistrictClassifyAdapter districtClassifyAdapter;
    private ImageView iv_city_guide;

    private ProgressBar progressBar;
    private DynamicWave2 wave;
    private ImageView bgImageView;

    RelativeLayout mResultLay;

    /**
     * Created with the no-argument Handler constructor, so it binds to the looper of the thread
     * that builds this holder.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    // Hides the loading indicator once its delayed message arrives
    Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mHeaderChrysanthemumRL != null) {
                mHeaderChrysanthemumRL.setVisibility(View.GONE);
            }
            if (mHeaderChrysanthemumIv != null) {
                mHeaderChrysanthemumIv.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Context given to the constructor; used for the adapter, the layout manager, the network
     * check, the toast and the city-guide intent.
     */
    private Context context;

    public BGAListRefreshViewHolderV9(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
        this.context = context;
    }

    /**
     * 设置下拉刷新文本
     */
    public void setPullDownRefreshText(String pullDownRefreshText) {
        mPullDownRefreshText = pullDownRefreshText;
    }

    /**
     * 设置松开刷新文本
     */
    public void setReleaseRefreshText(String releaseRefreshText) {
        mReleaseRefreshText = releaseRefreshText;
    }

    /**
     * 设置正在刷新文本
     */
    public void setRefreshingText(String refreshingText) {
        mRefreshingText = refreshingText;
    }


    /**
     * Builds the header only on the first call and returns the cached view afterwards.
     */
    @Override
    public View getRefreshHeaderView() {
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_normal_new_newslist_v9, null);
            // Starts transparent; a colour resource, then a drawable resource, may override it,
            // with -1 meaning unset, so when both are set the drawable wins.
            mRefreshHeaderView.setBackgroundColor(0x00000000);

            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }

            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }

            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
            mHeaderChrysanthemumRL = (RelativeLayout) mRefreshHeaderView.findViewById(R.id.rl_refresh_header_chrysanthemum);
            mHeaderChrysanthemumIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            mHeaderChrysanthemumIv.setImageResource(R.drawable.refresh_pull_down_animation_new);

            refresh_text = (TextView) mRefreshHeaderView.findViewById(R.id.refresh_text);

            mHeaderStatusTv.setText(mPullDownRefreshText);
            // The cast works because the icon was just given the animation resource above; this
            // reference is what later state methods stop or start.
            mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
            mResultLay = (RelativeLayout) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_ly);
            // The result area, wave and background image all start hidden; the state methods
            // decide when each appears.
            mResultLay.setVisibility(View.GONE);
            wave = mRefreshHeaderView.findViewById(R.id.wave);
            wave.setVisibility(View.GONE);
            bgImageView = mRefreshHeaderView.findViewById(R.id.iv_background);
            bgImageView.setVisibility(View.GONE);
            rl_search = mRefreshHeaderView.findViewById(R.id.rl_search);

            rl_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/module_home/SearchNewsActivity").navigation();
                }
            });

            districtClassifyAdapter = new DistrictClassifyAdapter(context, districtList);
            rv_district_classify = mRefreshHeaderView.findViewById(R.id.rv_district_classify);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_district_classify.setLayoutManager(linearLayoutManager);
            rv_district_classify.setAdapter(districtClassifyAdapter);

            districtClassifyAdapter.setOnItemClickListener(new DistrictClassifyAdapter.OnItemClickListener() {
                @Override
                public void onClick(DistrictObj districtObj, int position) {
                    // Clearing every flag before setting the tapped one keeps at most one district
                    // selected, and the adapter is redrawn before the outside listener hears of
                    // the tap.
                    resetDistrict();
                    DistrictObj t = districtObj;
                    t.setSelect(true);
                    districtClassifyAdapter.notifyDataSetChanged();

                    if (null != onItemClickListener) {
                        onItemClickListener.onClick(districtObj, position);
                    }
                }
            });
            districtClassifyAdapter.notifyDataSetChanged();

            iv_city_guide = mRefreshHeaderView.findViewById(R.id.iv_city_guide);
            iv_city_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A result of 0 from the network check is treated as offline: a toast is shown
                    // and the guide is not opened.
                    if(CommonAppUtil.isNetworkAvailable(context) == 0){
                        ToastTool.showToast(context.getString(R.string.network_fail_info));
                        return;
                    }
                    Intent intent = new Intent(context, CityGuideActivity.class);
                    intent.putExtra("type",true);
                    // Needs setActivity to have been called first; the result returns to that
                    // activity's onActivityResult with request code 6.
                    activity.startActivityForResult(intent, 6);
                    activity.overridePendingTransition(R.anim.activity_bottom_in,
                            R.anim.bottom_silent);
                }
            });

            rl_location = mRefreshHeaderView.findViewById(R.id.rl_location);
            tv_city = mRefreshHeaderView.findViewById(R.id.tv_city);
            // The city label is filled once, from the app's current city channel at inflation
            // time; it stays as the layout left it when there is no channel, and this class does
            // not update it later.
            Channel city = MyApplication.getInstance().getCurrentCityChannel();
            if(city!=null) {
                String cityName = city.channelname;
                tv_city.setText(cityName);
            }
        }
        return mRefreshHeaderView;
    }

    /**
     * Clears the selected flag on every district; an empty list leaves nothing to do.
     */
    private void resetDistrict() {
        if (districtList != null) {
            for (int i = 0; i < districtList.size(); i++) {
                DistrictObj obj = districtList.get(i);
                obj.setSelect(false);
            }
        }
    }

    private String resultInfo;
    private boolean isShowResult;

    public void setResultInfo(String s) {
        resultInfo = s;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public boolean getShowResult() {
        return isShowResult;
    }

    public List<DistrictObj> getDistrictList() {
        return districtList;
    }

    /**
     * Refills the same list instance, so references obtained from getDistrictList stay valid;
     * before the header is built the adapter is null and only the data changes. A null argument
     * makes addAll throw.
     */
    public void setDistrictList(List<DistrictObj> list) {
        districtList.clear();
        districtList.addAll(list);
        if (districtClassifyAdapter != null) {
            districtClassifyAdapter.notifyDataSetChanged();
        }
    }

    private DistrictClassifyAdapter.OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(DistrictClassifyAdapter.OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * Inflates the progress-bar strip once and keeps the bar hidden until changeToPullDown or
     * changeToReleaseRefresh shows it.
     */
    @Override
    public View getHeaderProgressBarView() {
        if (mHeaderProgressBarView == null) {
            mHeaderProgressBarView = View.inflate(mContext, R.layout.view_refresh_header_normal_new_item, null);
            progressBar = mHeaderProgressBarView.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
        }
        return mHeaderProgressBarView;
    }

    /**
     * Maps drag distance to bar progress. With the search bar flagged as showing, the raw distance
     * is used; otherwise the bar's height is subtracted and the result clamped at 0. For example,
     * a 120 px drag with a 40 px bar gives 80, and a 30 px drag gives 0.
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {
        if(isSearchShowing){
            progressBar.setProgress(moveYDistance);
        }else {
            progressBar.setProgress((moveYDistance - rl_search.getHeight()) >= 0 ? (moveYDistance - rl_search.getHeight()) : 0);
        }
    }

    @Override
    public void changeToIdle() {
        progressBar.setVisibility(View.GONE);
        wave.setVisibility(View.GONE);
        bgImageView.setVisibility(View.GONE);
        // Sending through handler2 delivers the message to handler2 even though it was obtained
        // from handler, so the spinner disappears about 500 ms after going idle.
        handler2.sendMessageDelayed(handler.obtainMessage(), 500);
    }

    /**
     * Shows a static frame and stops mHeaderChrysanthemumAd, which still points at the drawable
     * read at inflation or in the last changeToRefreshing, not at the frame just set.
     */
    @Override
    public void changeToPullDown() {
        mResultLay.setVisibility(View.GONE);
        mHeaderChrysanthemumRL.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumIv.setImageResource(R.drawable.loading_r_02);
        mHeaderChrysanthemumAd.stop();
        refresh_text.setText("下拉刷新内容");
        mHeaderStatusTv.setText(mPullDownRefreshText);
        wave.setVisibility(View.GONE);
        bgImageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

    }

    /**
     * Same view changes as changeToPullDown, differing only in the two texts that tell the user to
     * let go.
     */
    @Override
    public void changeToReleaseRefresh() {
        mResultLay.setVisibility(View.GONE);
        mHeaderChrysanthemumRL.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumIv.setImageResource(R.drawable.loading_r_02);
        mHeaderChrysanthemumAd.stop();
        refresh_text.setText("松开立即刷新");
        mHeaderStatusTv.setText(mReleaseRefreshText);
        wave.setVisibility(View.GONE);
        bgImageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToRefreshing() {
        mResultLay.setVisibility(View.GONE);
        mHeaderChrysanthemumRL.setVisibility(View.VISIBLE);
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        // Setting a new image resource replaces the drawable, so it is read and cast again before
        // starting; the resource must be an animation list for the cast to work.
        mHeaderChrysanthemumIv.setImageResource(R.drawable.refresh_pull_down_animation_new);
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        mHeaderChrysanthemumAd.start();
        refresh_text.setText("更新中...");
        mHeaderStatusTv.setText(mRefreshingText);
        wave.setVisibility(View.GONE);
        bgImageView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        wave.startWave();
    }

    @Override
    public void onEndRefreshing() {
        // The result layout appears only when setEndFreshVisibility was last called with VISIBLE
        // and resultInfo is non-empty. Otherwise the spinner stays until handler2 hides it.
        if (isShowResult && !CommonAppUtil.isEmpty(resultInfo)) {
            mResultLay.setVisibility(View.VISIBLE);
            mHeaderChrysanthemumRL.setVisibility(View.GONE);
            mHeaderChrysanthemumIv.setVisibility(View.GONE);
        }
        String s;
        // Example: with resultInfo empty, s becomes the pull-down text; the default pull-down text
        // contains neither marker phrase, so the status line ends up blank.
        if (CommonAppUtil.isEmpty(resultInfo)) {
            s = mPullDownRefreshText;
        } else {
            s = resultInfo;
        }
        if (!s.contains("为您推荐") && !s.contains("没有更多新闻")) {
            s = "";
        }
        mHeaderStatusTv.setText(s);
        // Re-reads whatever drawable the icon currently holds so that stop applies to it.
        mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
        handler.sendMessageDelayed(handler.obtainMessage(), 0);
        mHeaderChrysanthemumAd.stop();
        // Queues the same 500 ms hide as changeToIdle; if the result layout was shown, the spinner
        // is already gone and this only repeats the hiding.
        handler2.sendMessageDelayed(handler.obtainMessage(), 500);
    }

    public void setEndFreshVisibility(int i) {
        // Only View.VISIBLE turns the flag on; INVISIBLE and GONE both turn it off.
        isShowResult = i == View.VISIBLE;
    }

    /**
     * Hides the result layout that onEndRefreshing may have shown.
     */
    @Override
    public void hideResult() {
        hiddenRefreshHeaderView();
        mResultLay.setVisibility(View.GONE);
    }

    private void hiddenRefreshHeaderView() {
    }

    public void hideWholeHeaderView(){
        // Reuses the delayed handler2 message to hide the spinner after about 500 ms.
        if(handler2!=null && handler!=null){
            handler2.sendMessageDelayed(handler.obtainMessage(), 500);
        }
    }


    /**
     * Set through actionDownSearchPotion and read by handleScale to decide whether the search bar
     * height is subtracted.
     */
    private boolean isSearchShowing;

    @Override
    public void actionDownSearchPotion(boolean isShowSearch) {
        isSearchShowing = isShowSearch;
    }

    /**
     * The search bar and the location bar are shown one at a time; this method and showLocation
     * need the header built, unlike hideSearchAndLocation, which checks for null.
     */
    public void showSearch(){
        rl_search.setVisibility(View.VISIBLE);
        rl_location.setVisibility(View.GONE);
    }

    public void showLocation(){
        rl_location.setVisibility(View.VISIBLE);
        rl_search.setVisibility(View.GONE);
    }

    public void hideSearchAndLocation(){
        if(rl_location!=null && rl_search!=null) {
            rl_location.setVisibility(View.GONE);
            rl_search.setVisibility(View.GONE);
        }
    }

    /**
     * Activity that launches the city guide; it must be set before the guide button is tapped.
     */
    private android.app.Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
