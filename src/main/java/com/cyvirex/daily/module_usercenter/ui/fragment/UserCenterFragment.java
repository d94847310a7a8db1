/*
 * Runs the user-center home screen. It inflates a layout that declares three child fragments (user
 * info, settings and home recommendation) and builds a HomePresenter2 around itself. Presenter
 * results arrive through updateUserCenter and updateAppFeature. These store the latest data bean,
 * copy the account into UserBiz, broadcast UPDATE_ACCOUNT_INFO, and show the recommendation
 * fragment only when the feature flag is on and the list is non-empty. A local broadcast receiver
 * turns login, session-change and mobile-binding events into outgoing account broadcasts and fresh
 * message subscriptions. It is registered in onCreateView and unregistered, along with the
 * presenter unsubscribe, in onDestroyView.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torvavel.news.analytics.Analytics;

import com.core.SettingManager;
import com.core.base.constant.Constants;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.usercenter.UserCenterConfig;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.utils.nav.Nav;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.base.BaseUserCenterFragment;
import com.cyvirex.daily.module_usercenter.ui.mvp.home.HomeContract;
import com.cyvirex.daily.module_usercenter.ui.mvp.home.HomeModel;
import com.cyvirex.daily.module_usercenter.ui.mvp.home.HomePresenter2;

/**
 * 我的，首页类
 *
 */
public class UserCenterFragment extends BaseUserCenterFragment implements HomeContract.View2 {
  public static final int REQUEST_CODE = 1776;

  @BindView(R2.id.scroll) ScrollView mScroll;

  private UserInfoFragment userInfoFragment;
  private SettingFragment settingFragment;
  private HomeRecommendFragment homeRecommendFragment;

  private HomeContract.Presenter presenter;
  private BroadcastReceiver loginReceiver;
  /**
   * Latest data bean from the presenter or the base-class callbacks. It stays null until one of
   * them delivers, and updateAppFeature patches and rebroadcasts it.
   */
  private UserCenterResponse.DataBean userCenterData;

  private Analytics analytics;

  @OnClick(R2.id.center_neican)
  public void centerNeican(View view){
    if (UserBiz.get().isLoginUser()) {
      // A logged-in user whose privilege_names string contains this substring goes to the
      // internal-news route built from the data_host and data_scheme resources. Other logged-in
      // users go to the fixed topic page, and guests go to login.
      if (UserBiz.get().getAccount()!=null && !TextUtils.isEmpty(UserBiz.get().getAccount().getPrivilege_names()) && UserBiz.get().getAccount().getPrivilege_names().contains("金融内参查看")) {
        // 金融内参
        Uri.Builder builder = new Uri.Builder();
        builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme))
                .path("/user/center/internalnews");
        Nav.with(this).to(builder.build().toString());

      } else {
        Nav.with(this).to("https://topics.example/node_367883.htm?app_control=1001");
      }
    } else {
      Nav.with(this).toPath("/login/LoginActivity");
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The presenter field is filled only through setPresenter, so subscribeToMessages does nothing
    // until that has happened.
    new HomePresenter2(this, new HomeModel());
    subscribeToMessages();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.module_user_fragment_user_center, container, false);
    ButterKnife.bind(this, root);

    settingFragment  = (SettingFragment) getChildFragmentManager().findFragmentById(R.id.setting_fragment);
    userInfoFragment =
        (UserInfoFragment) getChildFragmentManager().findFragmentById(R.id.user_info_fragment);
    homeRecommendFragment = (HomeRecommendFragment) getChildFragmentManager().findFragmentById(R.id.user_home_recommend_fragment);
    // The recommendation area starts hidden and is shown later only when the user data qualifies
    // for it.
    getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commit();

    loginReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // A login broadcast that arrives while UserBiz still reports no logged-in user only
        // refreshes the settings fragment's login state.
        if (TextUtils.equals(action, "login_successful")
            && !UserBiz.get().isLoginUser()
            && settingFragment!=null) {

          settingFragment.refreshLoginState();
        }

        if (TextUtils.equals(action, "login_successful")
            && UserBiz.get().isLoginUser()) {
          // Wraps the current account in a new data bean and re-announces it as LOGIN_SUCCESS,
          // then resubscribes so messages reflect the new session.
          UserCenterResponse.DataBean userCenterData = new UserCenterResponse.DataBean();
          userCenterData.account = UserBiz.get().getAccount();
          Intent intent1 = new Intent("cn.torvavel.login.action.LOGIN_SUCCESS");
          intent1.putExtra("cn.torvavel.user_info", userCenterData);
          LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);

          subscribeToMessages();
        } else if (TextUtils.equals(action, Constants.Login.Action.getAPP_SESSION_CHANGE())) {
          // A session change is ignored while a user is still logged in. It is also ignored while
          // the user-info fragment is hidden, so LOGOUT is broadcast only when the user info is
          // visible.
          if (UserBiz.get().isLoginUser()) {
            return;
          }
          if (userInfoFragment.isHidden()) {
            return;
          }
          Intent intent1 = new Intent("cn.torvavel.login.action.LOGOUT");
          LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);
          return;
        }

        if (TextUtils.equals(action, "bind_mobile_successful") || TextUtils.equals(action, "bind_mobile_successful")) {
          // After a mobile binding, the account is rebroadcast as LOGIN_SUCCESS the same way as
          // after a login, followed by a resubscribe.
          UserCenterResponse.DataBean userCenterData = new UserCenterResponse.DataBean();

          userCenterData.account = UserBiz.get().getAccount();
          Intent intent1 = new Intent("cn.torvavel.login.action.LOGIN_SUCCESS");
          intent1.putExtra("cn.torvavel.user_info", userCenterData);
          LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);

          subscribeToMessages();
        }
      }
    };

    IntentFilter filter = new IntentFilter("login_successful");
    filter.addAction(Constants.Login.Action.getAPP_SESSION_CHANGE());
    filter.addAction("bind_mobile_successful");
    // Registered once per view in onCreateView and unregistered in onDestroyView, so the receiver
    // lives exactly as long as the view.
    LocalBroadcastManager.getInstance(getContext()).registerReceiver(loginReceiver, filter);

    return root;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.unsubscribe();
    // Drops the receiver registered in onCreateView, so no broadcast reaches the child fragments
    // after their view is gone.
    LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(loginReceiver);
  }

  @Override
  public void onPause() {
    super.onPause();
    if (analytics != null) {
      analytics.report();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Every resume resubscribes from the stored last-read message time, picking up messages that
    // arrived while paused.
    subscribeToMessages();
  }

  @Override
  protected void onUserDataChanged(UserCenterResponse.DataBean dataBean) {
    userCenterData = dataBean;
    // Any exception here, for example from a missing child fragment, is printed and swallowed, so
    // the screen keeps running with its previous state.
    try {
      if (UserBiz.get().isLoginUser()) {
        userInfoFragment.updateLoginState(true);
      } else {
        userInfoFragment.updateLoginState(false);
      }
      // For example, if grggw is true and the list holds 3 items, the fragment is shown; an empty
      // or null list, or a false flag, hides it. commitAllowingStateLoss lets the change go
      // through even after the activity state has been saved.
      if (dataBean!=null
              && dataBean.app_feature!=null
              && dataBean.app_feature.grggw
              && dataBean.personal_recommend_list!=null
              && dataBean.personal_recommend_list.size()>0) {
        getChildFragmentManager().beginTransaction().show(homeRecommendFragment).commitAllowingStateLoss();
      } else {
        getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commitAllowingStateLoss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onLoggedIn(UserCenterResponse.DataBean dataBean) {
    userCenterData = dataBean;
    userInfoFragment.updateLoginState(true);
  }

  @Override
  protected void onLoggedOut() {
    userInfoFragment.updateLoginState(false);
  }

  @Override
  public void showInviteRedPacket(UserCenterConfig.InviteRepacket repacket) {
    settingFragment.setInviteRedPacket(repacket);
  }

  /**
   * 保存用户信息并广播更新，按配置显示或隐藏推荐区
   *
   * @param responseData
   */
  @Override
  public void updateUserCenter(UserCenterResponse.DataBean responseData) {
    userCenterData = responseData;

    // A response without an account keeps the stored account instead of clearing it.
    if (responseData.account != null) {
      UserBiz.get().setAccount(responseData.account);
    }

    Intent intent1 = new Intent("cn.torvavel.login.action.UPDATE_ACCOUNT_INFO");
    intent1.putExtra("cn.torvavel.user_info", responseData);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);

    // Uses the same rule as onUserDataChanged: show the fragment only when both the feature flag
    // and a non-empty recommendation list are present.
    if (responseData.app_feature!=null && responseData.app_feature.grggw && responseData.personal_recommend_list!=null && responseData.personal_recommend_list.size()>0) {
      getChildFragmentManager().beginTransaction().show(homeRecommendFragment).commitAllowingStateLoss();
    } else {
      getChildFragmentManager().beginTransaction().hide(homeRecommendFragment).commitAllowingStateLoss();
    }
  }

  @Override
  public void updateAppFeature(UserCenterResponse.DataBean.AppFeatureBean app_feature) {
    // If no data bean has arrived yet, the new feature is not stored and the broadcast carries a
    // null user_info extra.
    if (userCenterData != null) {
      userCenterData.app_feature = app_feature;
    }

    Intent intent1 = new Intent("cn.torvavel.login.action.UPDATE_ACCOUNT_INFO");
    intent1.putExtra("cn.torvavel.user_info", userCenterData);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent1);
  }

  /**
   * Errors and progress from the presenter produce no visible change on this screen.
   */
  @Override
  public void showError(String error) {

  }

  @Override
  public void showProgressBar() {

  }

  @Override
  public void hideProgressBar() {

  }

  @Override
  public void setPresenter(HomeContract.Presenter presenter) {
    this.presenter = presenter;
  }

  public void subscribeToMessages() {
    if (presenter != null) {
      // The subscription starts from the latest read-message time held by SettingManager.
      long messageTime = SettingManager.get().getLatestReadingMessageTime();
      presenter.subscribe(messageTime, 0L);
    }
  }

}
