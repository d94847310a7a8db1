/*
 * Shows the message list page. A pull-to-refresh layout wraps a `RecyclerView` whose adapter has a
 * header to switch list type, add a message or open one's own list. `SunPoliticsP` loads the data
 * and calls back `setNewestData` or `setAllReplyData`. Each callback fills the adapter and calls
 * `loadFinish`, which ends the refresh animations and stops load-more when a page has fewer than
 * 10 items. `clickType` remembers the last add or my-list tap so a login change can repeat it, and
 * pull refreshes are limited to one per five seconds.
 */
package com.project.module_newspaper.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.base.BasePage;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfigTypeConst;
import com.project.common.config.RouteNavigation;
import com.project.common.http.control.LoginListenManager;
import com.project.common.listener.LoadingReloadListener;
import com.project.common.obj.UserInfo;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.loading.LoadingControl;
import com.project.lib_bgarrefresh.BAG.BGACustomRefreshViewHolder;
import com.project.lib_bgarrefresh.BAG.BGARefreshLayout;
import com.project.module_newspaper.R;
import com.project.module_newspaper.adapter.SunListAdapter;
import com.project.module_newspaper.adapter.viewholder.SunHeaderViewHolder;
import com.project.module_newspaper.api.contract.SunPoliticsContract;
import com.project.module_newspaper.api.presenter.SunPoliticsP;
import com.project.module_newspaper.data.YglzCollectBean;
import com.cyvirex.module_sunny_manager.zlbb.bean.YglzNewestBean;

import java.util.ArrayList;
import java.util.List;

//  阳光留言
public class SunPoliticsPageNew extends BasePage implements
    BGARefreshLayout.BGARefreshLayoutDelegate,
    BGARefreshLayout.BGALayoutChangeToPullDown, LoginListenManager.OnLoginChangeListener,
    SunPoliticsContract.View {

  private static final String TAG = "SunPoliticsPageNew";
  ImageView sun_float_add_btn;
  RelativeLayout title_group, sun_politics_lay;
  /**
   * Created in `initView` and handed to the adapter, which calls it from the list header.
   */
  SunHeaderViewHolder.SunTypeChangeListener headerChangeListener = null;
  RecyclerView sun_rv_new; //列表

  /**
   * Bound to the looper of the thread that builds the page. It runs the delayed first load and the
   * delayed end of refresh animations.
   */
  private Handler mHandler = new Handler();

  public BGARefreshLayout bgarefreshLayout;
  private BGACustomRefreshViewHolder bgHolder;
  SunListAdapter adapter;
  LoadingControl loadingControl;
  SunPoliticsP mPresenter;
  /**
   * Passed to `adapter.setItems` on each first-page load; it changes only when the header switches
   * type.
   */
  int mType = 1; // 当前列表类型
  /**
   * 1 means add and 2 means my list. It stays set after the login dialog so `onUserLoginChanged`
   * can continue the same action.
   */
  int clickType = 0; // 哪个按钮点击的

  public SunPoliticsPageNew(Context context) {
    super(context);
  }

  @Override
  protected View initView(LayoutInflater inflater) {

    View view = inflater.inflate(R.layout.layout_page_sun_politics_new, null);
    LoginListenManager.registerItemState(this);

    bgHolder = new BGACustomRefreshViewHolder(ctx, true);
    bgHolder.setRefreshViewBackgroundColorRes(R.color.refresh_bg_color);

    bgarefreshLayout = view.findViewById(R.id.bga_recycler_refresh);
    bgarefreshLayout.setRefreshViewHolder(bgHolder);
    bgarefreshLayout.setDelegate(this);
    bgarefreshLayout.setPullDown(this);

    sun_float_add_btn = view.findViewById(R.id.sun_float_add_btn);
    title_group = view.findViewById(R.id.title_group);
    sun_rv_new = view.findViewById(R.id.sun_rv_new);
    sun_politics_lay = view.findViewById(R.id.sun_politics_lay);

    LinearLayoutManager manager = new LinearLayoutManager(ctx);
    manager.setOrientation(RecyclerView.VERTICAL);
    sun_rv_new.setLayoutManager(manager);

    headerChangeListener = new SunHeaderViewHolder.SunTypeChangeListener() {
      @Override
      public void changeType(int type) {
        // Shows the overlay and reloads for the chosen type; the presenter's callback replaces the
        // list.
        loadingControl.show();
        mPresenter.changeTypeData(type);
        mType = type;
      }

      @Override
      public void toAdd() {
        toAddYglz();
      }

      @Override
      public void toMyList() {
        toMyYglz();
      }
    };
    adapter = new SunListAdapter(ctx, headerChangeListener);
    sun_rv_new.setAdapter(adapter);

    sun_rv_new.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position 0 gets no bottom gap; every later item gets a `line_space` gap below
        // it.
        if (parent.getChildAdapterPosition(view) == 0) {
          outRect.bottom = 0;
        } else {
          outRect.bottom = (int) ctx.getResources().getDimension(R.dimen.line_space);
        }
      }
    });
    //动态设置 topLay
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) title_group.getLayoutParams();
    // Pushes the title group down by the status bar height.
    params.topMargin = ScreenUtils.getStatusBarHeight(act);

    sun_float_add_btn.setOnClickListener(this);

    loadingControl = new LoadingControl(sun_politics_lay, new LoadingReloadListener() {
      @Override
      public void onReload() {

      }
    }, 0, R.color.bg_alp_50, false, false);

    appConfig(sun_politics_lay, AppConfigTypeConst.SUB_BLACK_3);
    // The presenter is made with the view, so a refresh, a load-more or a type change before the
    // delayed first load has one.
    mPresenter = new SunPoliticsP(ctx);
    mPresenter.attachView(this);
    return view;
  }


  @Override
  public void initData() {
    // Returning to a page that already holds more than 5 items keeps them; for example, 6 items
    // skip the reload.
    if (adapter != null && adapter.getItemCount() > 5) {
      return;
    }
    loadSunData();
  }

  public void delayInitData() {
    // The first load runs 1000 ms after this call.
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        loadSunData();
      }
    }, 1000);
  }

  private void loadSunData() {
    loadingControl.show();
    mPresenter.loadData();
  }

  @Override
  public void onDestroy() {
    mPresenter.detachView();
  }

  @Override
  protected void disposeClick(View v) {
    if (v.getId() == R.id.sun_float_add_btn) {
      toAddYglz();
    }
  }


  @Override
  public void onUserLoginChanged() {
    // After login, resumes whichever action sent the user to the login dialog; with `clickType` 0
    // nothing happens.
    if( clickType == 1){
      toAddYglz();
    }else if( clickType == 2 ){
      toMyYglz();
    }
  }

  public void onBindPhoneResult(Intent data){
    toAddYglz();
  }

  public void toAddYglz(){
    clickType = 1; //点击的几个按钮
    // Not logged in: the login dialog opens and `clickType` is kept for `onUserLoginChanged`.
    if( !CommonAppUtil.isLogin() ){
      CommonAppUtil.showLoginDialog(ctx);
      return;
    }
    UserInfo userInfo = MyApplication.getInstance().getUserInfo();
    // Missing user info or an empty mobile number opens phone binding with request code 9.
    // Otherwise the create screen opens.
    if( userInfo == null || CommonAppUtil.isEmpty(userInfo.getMobile()) ){
      ARouter.getInstance().build("/module_mine/BindPhoneActivity")
          .navigation(act, 9);
    }else{
      RouteNavigation.toCreateYglz();
    }
  }

  public void toMyYglz(){
    clickType = 2;
    if( !CommonAppUtil.isLogin() ){
      CommonAppUtil.showLoginDialog(ctx);
      return;
    }
    ARouter.getInstance().build("/module_sun/MySunListActivity").navigation();
  }

  @Override
  public void onUserLoinChanged(String userId) {

  }

  @Override
  public void setNewestData(YglzCollectBean collectBean, List<YglzNewestBean> datas) {

    // A null header becomes an empty bean. A null list becomes empty, so `loadFinish(0)` also
    // stops load-more.
    adapter.setHeader(collectBean == null ? new YglzCollectBean() : collectBean);
    if (datas == null) {
      datas = new ArrayList<>();
    }
    Log.e("SunHeaderViewHolder", "---------->datas size " + datas.size());
    adapter.setRefreshHeader(true);
    adapter.setItems(datas, mType);
    loadFinish(datas.size());
  }

  @Override
  public void setNewestData(List<YglzNewestBean> infos, int page) {
    // Pages after the first are appended; page 1 replaces the items and turns the refresh header
    // off.
    if (page > 1) {
      adapter.addAll(infos);
    } else {
      adapter.setRefreshHeader(false);
      adapter.setItems(infos, mType);
    }
    loadFinish(infos.size());
  }


  @Override
  public void setAllReplyData(List<YglzNewestBean> infos, int page) {
    if (page > 1) {
      adapter.addAll(infos);
    } else {
      adapter.setRefreshHeader(false);
      adapter.setItems(infos, mType);
    }
    loadFinish(infos.size());
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // Within five seconds of the last refresh, no request is made. After 300 ms, `loadFinish(10)`
    // ends the animation without stopping load-more, since 10 is not below 10.
    if( !canRefresh() ){
      mHandler.postDelayed(new Runnable() {
        @Override
        public void run() {
          loadFinish(10);
        }
      }, 300);
      return;
    }

    if (CommonAppUtil.isNetworkConnected(ctx)) {
      // The time is stamped only when a request is actually sent, so an offline pull does not
      // start the five-second wait.
      refreshTime = System.currentTimeMillis();
      mPresenter.loadData();
    } else {
      loadFinish(10);
      ToastTool.showToast(ctx.getString(R.string.network_fail_info));
    }
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    loadMore();
    // Asks the presenter for the next page; its callback ends the animation through `loadFinish`.
    return true;
  }

  @Override
  public void onBGARefreshLayoutChangeToPullDown() {
  }

  /**
   * Hides the overlay at once and ends both animations after 500 ms. A count below 10 forbids
   * further load-more; for example, 7 forbids it and 10 does not.
   */
  private void loadFinish(final int size) {
    loadingControl.success(false);
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        bgarefreshLayout.endRefreshing();
        bgarefreshLayout.endLoadingMore();
        if (size < 10) {
          bgarefreshLayout.forbidLoadMore();
        }
      }
    }, 500);
  }

  public void loadMore() {
    mPresenter.loadMore();
  }

  /**
   * Starts at 0, so the first pull refresh always passes `canRefresh`.
   */
  public long refreshTime = 0;

  public boolean canRefresh() {
    // True once at least 5000 ms have passed. For example, 4999 ms after the last refresh gives
    // false and 5000 ms gives true.
    if (System.currentTimeMillis() - refreshTime >= 5 * 1000) {
      return true;
    }
    return false;
  }

}
