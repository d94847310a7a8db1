/*
 * Drives a pull-to-refresh header for a news list: it inflates one view with a status text, a wave
 * animation, a background image, a search bar, a location label and a horizontal district strip,
 * plus a separate view holding a progress bar. The base refresh framework obtains both views
 * through getRefreshHeaderView and getHeaderProgressBarView, then calls handleScale while the user
 * pulls and the changeTo… callbacks as the pull moves through pull-down, release, refreshing and
 * idle, ending with onEndRefreshing. Most of these callbacks use views that are assigned only
 * during inflation, so both view getters must run before any state callback. Callers push a result
 * text and a show flag through setResultInfo and setEndFreshVisibility, and these are applied when
 * a refresh ends.
 */
package com.project.module_home.view.BAG;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.MyApplication;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ToastTool;
import com.project.lib_bgarrefresh.BAG.BGARefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.view.DynamicWave2;
import com.project.module_home.R;
import com.project.module_home.adapter.DistrictClassifyAdapter;
import com.project.module_home.bean.DistrictObj;
import com.project.module_home.newsview.activity.CityGuideActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BGAListRefreshViewHolder extends BGARefreshViewHolder {
    private TextView mHeaderStatusTv;
    private String mPullDownRefreshText;
    private String mReleaseRefreshText;
    private String mRefreshingText;

    private RotateAnimation mUpAnim;
    private RotateAnimation mDownAnim;

    private AnimationDrawable mHeaderChrysanthemumAd;
    private  ImageView mHeaderChrysanthemumIv;
    private RelativeLayout rl_search;
    private RelativeLayout rl_location;
    private RecyclerView rv_district_classify;
    private ImageView iv_city_guide;
    private ProgressBar progressBar;
    private DistrictClassifyAdapter districtClassifyAdapter;
    private DistrictClassifyAdapter.OnItemClickListener onItemClickListener;
    private AlphaAnimation alphaAnim;
    private boolean isShowResult; //是否显示结果信息
    /**
     * Set by actionDownSearchPotion; when true, handleScale passes the full pull distance to the
     * progress bar instead of first subtracting the search bar height.
     */
    private boolean isSearchShowing;
    /**
     * Text supplied by setResultInfo; onEndRefreshing puts it in the status view only when it
     * contains the "recommended for you" or "no more news" phrase.
     */
    private String resultInfo;
    private DynamicWave2 wave;
    private ImageView bgImageView;

    private TextView searchText;
    private ImageButton bt_search;
    /**
     * This list object is handed to the district adapter at inflation and is afterwards only
     * cleared and refilled, never replaced, so notifyDataSetChanged is all the adapter needs to
     * pick up new items.
     */
    private List<DistrictObj> districtList = new ArrayList<>();
    private Context context;
    private Activity activity;
    private TextView tv_location1;
    private static WeakReference<TextView> sLocationRef;
    RelativeLayout mResultLay;

    /**
     * The default status texts set here can be overridden by the three setters; a setter called
     * after inflation shows only at the next state change, because the changeTo… callbacks are
     * what write the text.
     */
    public BGAListRefreshViewHolder(Context context,boolean isLoadingMore) {
        super(context, isLoadingMore);
        mPullDownRefreshText = "下拉刷新";
        mReleaseRefreshText = "释放更新内容";
        mRefreshingText = "努力更新中...";
        this.context = context;
        initAnimation();
    }

    /**
     * mUpAnim turns the view 180 degrees counterclockwise about its centre in 150 ms and mDownAnim
     * turns it back; mDownAnim gets its duration only in onEndRefreshing.
     */
    private void initAnimation() {
        // 旋转动画
        mUpAnim = new RotateAnimation(0, -180,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mUpAnim.setDuration(150);
        mUpAnim.setFillAfter(true); // 保持旋转后的状态

        mDownAnim = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        mDownAnim.setFillAfter(true); // 保持旋转后状态
    }

    /**
     * 设置下拉刷新时的显示文本
     */
    public void setPullDownRefreshText(String pullDownRefreshText) {
        mPullDownRefreshText = pullDownRefreshText;
    }

    /**
     * 设置释放刷新的显示文本
     */
    public void setReleaseRefreshText(String releaseRefreshText) {
        mReleaseRefreshText = releaseRefreshText;
    }

    /**
     * 设置正在刷新时的显示文本
     */
    public void setRefreshingText(String refreshingText) {
        mRefreshingText = refreshingText;
    }


    @Override
    public View getRefreshHeaderView() {
        // Inflation runs once per holder; later calls return the cached view, so the listeners and
        // the adapter below are wired a single time.
        if (mRefreshHeaderView == null) {
            mRefreshHeaderView = View.inflate(mContext, R.layout.view_refresh_header_normal_new_newslist, null);
            // The background is first cleared to transparent, then a colour resource and finally a
            // drawable resource are applied when they are not -1, so the drawable wins when both
            // are set.
            mRefreshHeaderView.setBackgroundColor(0);
            if (mRefreshViewBackgroundColorRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundColorRes);
            }

            if (mRefreshViewBackgroundDrawableRes != -1) {
                mRefreshHeaderView.setBackgroundResource(mRefreshViewBackgroundDrawableRes);
            }

            mHeaderStatusTv = (TextView) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_status);
            mHeaderChrysanthemumIv = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
            mHeaderStatusTv.setText(mPullDownRefreshText);
            // The layout must give this image an AnimationDrawable, otherwise the cast throws.
            mHeaderChrysanthemumAd = (AnimationDrawable) mHeaderChrysanthemumIv.getDrawable();
            mResultLay = (RelativeLayout) mRefreshHeaderView.findViewById(R.id.tv_normal_refresh_header_ly);
            mResultLay.setVisibility(View.GONE);

            wave = (DynamicWave2) mRefreshHeaderView.findViewById(R.id.wave);
            wave.setVisibility(View.VISIBLE);

            bgImageView = (ImageView) mRefreshHeaderView.findViewById(R.id.iv_background);
            bgImageView.setVisibility(View.VISIBLE);

            searchText = (TextView) mRefreshHeaderView.findViewById(R.id.tv_search);

            rl_search = (RelativeLayout) mRefreshHeaderView.findViewById(R.id.rl_search);
            rl_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouter.getInstance().build("/module_home/SearchNewsActivity").navigation();
                }
            });
            districtClassifyAdapter =new DistrictClassifyAdapter(context,districtList);
            rv_district_classify =(RecyclerView )mRefreshHeaderView.findViewById(R.id.rv_district_classify);
            LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_district_classify.setLayoutManager(linearLayoutManager);
            rv_district_classify.setAdapter(districtClassifyAdapter);
            districtClassifyAdapter.setOnItemClickListener(new DistrictClassifyAdapter.OnItemClickListener() {
                @Override
                public void onClick(DistrictObj districtInfo, int position) {
                    // Clearing every item's flag before marking the tapped one keeps at most one
                    // district selected; the outside listener hears of the tap only after the
                    // strip has been told to redraw.
                    resetDistrict();
                    districtInfo.setSelect(true);
                    districtClassifyAdapter.notifyDataSetChanged();
                    if (onItemClickListener != null){
                        onItemClickListener.onClick(districtInfo,position);
                    }
                }
            });
            districtClassifyAdapter.notifyDataSetChanged();
            //设置城市引导跳转
            iv_city_guide =(ImageView )mRefreshHeaderView.findViewById(R.id.iv_city_guide);
            iv_city_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the network utility returns 0 a toast is shown and nothing opens;
                    // otherwise the city guide starts with request code 6, so its result goes to
                    // the activity given through setActivity, which must be set before this tap.
                    if (CommonAppUtil.isNetworkAvailable(context) == 0){
                        ToastTool.showToast(context.getString(R.string.network_fail_info));
                        return;
                    }
                    Intent intent = new Intent(context, CityGuideActivity.class);
                    intent.putExtra("type", true);
                    activity.startActivityForResult(intent, 6);
                    activity.overridePendingTransition(R.anim.activity_bottom_in,
                            R.anim.bottom_silent);

                }
            });
            //初始化位置
            rl_location=(RelativeLayout)mRefreshHeaderView.findViewById(R.id.rl_location);
            // A weak static reference lets replaceOldCity reach it; it points at the most recently
            // inflated header.
            tv_location1=(TextView)mRefreshHeaderView.findViewById(R.id.tv_location1);
            // The label starts as the name of the application's current city channel;
            // replaceOldCity may overwrite it later.
            sLocationRef = new WeakReference<>(tv_location1);

            String city = MyApplication.getInstance().getCurrentCityChannel().channelname;
            tv_location1.setText(city);
        }
        return mRefreshHeaderView;
    }

    /**
     * Marks every district unselected; a null list leaves nothing to do.
     */
    private void resetDistrict() {
        if (districtList != null){
            for (int i =0;i<districtList.size();i++){
                districtList.get(i).setSelect(false);
            }
        }
    }

    public void setOnItemClickListener(DistrictClassifyAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getHeaderProgressBarView(){
        // The progress bar starts hidden; changeToPullDown and changeToReleaseRefresh show it,
        // while changeToRefreshing and changeToIdle hide it again.
        if (mHeaderProgressBarView == null) {
            mHeaderProgressBarView = View.inflate(mContext, R.layout.view_refresh_header_normal_new_item,null);
            progressBar=(ProgressBar)mHeaderProgressBarView.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);
        }
        return mHeaderProgressBarView;
    }


    @Override
    public void handleScale(float scale, int moveYDistance) {
        // Example: with an 80 px search bar not showing, a pull of 120 sets progress 40 and a pull
        // of 50 is clamped to 0; with the search bar showing, a pull of 120 sets progress 120.
        if (isSearchShowing) {
            progressBar.setProgress(moveYDistance);
        } else {
            progressBar.setProgress(moveYDistance - rl_search.getHeight() >= 0 ? moveYDistance - rl_search.getHeight() : 0);
        }
    }

    @Override
    public void changeToIdle() {
        progressBar.setVisibility(View.GONE);
        wave.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.VISIBLE);
    }

    public void setResultInfo(String info) {
        resultInfo = info;
    }

    public String getResultInfo(){
        return resultInfo;
    }

    public boolean getShowResult() {
        return isShowResult;
    }
    public List<DistrictObj> getDistrictList(){
        return districtList;
    }
    /**
     * The items are copied into the existing list rather than storing the argument, so later
     * changes to the caller's list do not reach the strip; before the header exists the adapter is
     * null and only the list is updated.
     */
    public void setDistrictList(List<DistrictObj> districtList){
        this.districtList.clear();
        this.districtList.addAll(districtList);
        if (districtClassifyAdapter != null){
            districtClassifyAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void changeToPullDown() {
        mResultLay.setVisibility(View.GONE);

        if (CommonAppUtil.isEmpty(resultInfo)) {
            mHeaderStatusTv.setText(mPullDownRefreshText);
        } else {
            mHeaderStatusTv.setText(mPullDownRefreshText);
        }
        // Brings back the spinner image, which onEndRefreshing hides when it shows a result.
        mHeaderChrysanthemumIv.setVisibility(View.VISIBLE);
        wave.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToReleaseRefresh() {
        mResultLay.setVisibility(View.GONE);

        //撒手以后
        mHeaderChrysanthemumAd = (AnimationDrawable)mHeaderChrysanthemumIv.getDrawable();

        mHeaderStatusTv.setText(mReleaseRefreshText);
        wave.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeToRefreshing() {
        mResultLay.setVisibility(View.GONE);

        mHeaderStatusTv.setText(mRefreshingText);

        //放开手指刷新时
        mHeaderChrysanthemumAd = (AnimationDrawable)mHeaderChrysanthemumIv.getDrawable();

        wave.setVisibility(View.VISIBLE);
        bgImageView.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.GONE);
        // The wave keeps running until handler2 stops it, which onEndRefreshing schedules half a
        // second after loading ends.
        wave.startWave();

    }


    /**
     * Handles messages with the default Handler behaviour only; it receives the zero-delay message
     * posted in onEndRefreshing.
     */
    Handler handler = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Handler() binds to the looper of the thread that creates this holder, so wave.stopWave() runs
     * there.
     */
    Handler handler2 = new Handler(){
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            wave.stopWave();
        }
    };



    @Override
    public void onEndRefreshing() {

        // The result layout appears only if setEndFreshVisibility was last called with VISIBLE and
        // a result text is set.
        if (isShowResult && !CommonAppUtil.isEmpty(resultInfo)) {
            // The result layout replaces the spinner image here; changeToPullDown restores the
            // image on the next pull.
            mResultLay.setVisibility(View.VISIBLE);

            mHeaderChrysanthemumIv.setVisibility(View.GONE);
        }
        String resultstr;
        // Example: with no result text the pull-down text is used, and the default "下拉刷新" contains
        // neither phrase, so the status view ends up empty; a result text containing one of the
        // phrases is shown unchanged.
        if (CommonAppUtil.isEmpty(resultInfo)) {
            resultstr = mPullDownRefreshText;
        } else {
            resultstr = resultInfo;
        }
        if (resultstr.contains("为您推荐") || resultstr.contains("没有更多新闻")) {
        } else {
            resultstr = "";
        }
        mHeaderStatusTv.setText(resultstr);

        mHeaderChrysanthemumAd = (AnimationDrawable)mHeaderChrysanthemumIv.getDrawable();

        handler.sendMessageDelayed(handler.obtainMessage(), 0);
        mDownAnim.setDuration(10);

        // sendMessageDelayed sets the message's target to the handler it is called on, so the
        // message obtained from handler is delivered to handler2, whose handleMessage stops the
        // wave after 500 ms.
        handler2.sendMessageDelayed(handler.obtainMessage(), 500);

    }

    public void setEndFreshVisibility(int visibility) {
        // Only View.VISIBLE turns the result display on; GONE and INVISIBLE both turn it off.
        isShowResult = visibility == View.VISIBLE;
    }

    @Override
    public void hideResult() {
        hiddenRefreshHeaderView();
        // Hides the result layout that onEndRefreshing may have shown.
        mResultLay.setVisibility(View.GONE);
    }

    @Override
    public void actionDownSearchPotion(boolean isShowing) {
        // Stored for handleScale, which reads it on each later move.
        isSearchShowing = isShowing;
    }

    public void showSearch() {
        // showSearch and showLocation need the header to be inflated, since rl_search and
        // rl_location are assigned only in getRefreshHeaderView; hideSearchAndLocation checks for
        // null instead.
        rl_search.setVisibility(View.VISIBLE);
        rl_location.setVisibility(View.GONE);
    }

    public void showLocation() {
        rl_location.setVisibility(View.VISIBLE);
        rl_search.setVisibility(View.GONE);
    }

    public void hideSearchAndLocation() {
        if (rl_location != null && rl_search != null) {
            rl_location.setVisibility(View.GONE);
            rl_search.setVisibility(View.GONE);
        }
    }

    private void hiddenRefreshHeaderView() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static void replaceOldCity(String oldCity) {
        // Needs no instance; if the label has been garbage collected the weak reference returns
        // null and nothing changes.
        TextView locationView = sLocationRef.get();
        if (locationView != null) {
            locationView.setText(oldCity);
        }
    }
}
