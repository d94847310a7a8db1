/*
 * A settings screen fragment that seeds its switches, font-size radio group and labels from
 * locally stored settings, then keeps both local storage and the server in step. onCreateView
 * binds the views and fills them; onViewCreated attaches listeners and calls refreshUserData,
 * which reveals logout controls for a logged-in account and fetches push flags from the server
 * under SYNC_TAG. Push switch handlers write locally and set settingsChanged, and onPause posts
 * the three flags only while that flag is set. A click that needs login is stored in
 * pendingLoginView and replayed from onUserInfoLoaded. onDestroyView disposes cache work, unbinds
 * views and cancels the tagged request and the update check.
 */
package com.cyvirex.daily.module_usercenter.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torvavel.news.analytics.Analytics;

import com.bumptech.glide.Glide;
import com.core.SettingManager;
import com.core.lib_common.SettingBiz;
import com.core.lib_common.UserBiz;
import com.core.lib_common.bean.bizcore.ResourceBiz;
import com.core.lib_common.bean.usercenter.LogoutResponse;
import com.core.lib_common.bean.usercenter.PushSettingResponse;
import com.core.lib_common.bean.usercenter.UserCenterResponse;
import com.core.lib_common.network.compatible.APICallManager;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.network.compatible.APIGetTask;
import com.core.lib_common.network.compatible.APIPostTask;
import com.core.lib_common.task.usercenter.UpdateRecommendSwitchTask;
import com.core.lib_common.ui.activity.PrivacyBrowserActivity;
import com.core.lib_common.ui.widget.dialog.ZBDialog;
import com.core.lib_common.update.CheckUpdateTask;
import com.core.lib_common.utils.BizUtils;
import com.core.lib_common.utils.nav.Nav;
import com.core.network.compatible.APICallBack;
import com.core.utils.SPHelper;
import com.cyvirex.daily.module_usercenter.R;
import com.cyvirex.daily.module_usercenter.R2;
import com.cyvirex.daily.module_usercenter.ui.base.BaseUserCenterFragment;

import com.selrovel.core.utils.click.ClickUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements RadioGroup.OnCheckedChangeListener so the font-size group reports to
 * onCheckedChanged; the listener is registered only after initFontScale has checked the stored
 * size, so seeding the group neither rewrites the scale nor reports analytics.
 */
public class SecondarySettingFragment extends BaseUserCenterFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * loadPushSettings tags its request with this string, and onDestroyView cancels by the same
     * string through APICallManager.
     */
    private static final String SYNC_TAG = "synchronize_Server_Settings";
    @BindView(R2.id.switch_login_push_news)
    SwitchCompat pushNews;
    /**
     * Dirty flag for the three push switches. Each of their handlers sets it, and so does any
     * setChecked that changes them while bound, including server sync; savePushSettings does
     * nothing while it is false.
     */
    private boolean settingsChanged = false;
    @BindView(R2.id.user_info_recommend_home)
    SwitchCompat userInfoRecommendHome;
    @BindView(R2.id.user_info_special_setting_switch)
    ImageView userInfoSpecialSettingSwitch;
    @BindView(R2.id.user_info_video_wifi)
    android.widget.CompoundButton userInfoVideoWifi;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    private Unbinder unbinder;
    /**
     * Stays null until onUserInfoLoaded. needLoginAction reads its account, together with UserBiz
     * anonymity, to decide whether the user counts as logged in; logout2 resets it.
     */
    private UserCenterResponse.DataBean userData;
    private PushSettingResponse pushSetting;
    @BindView(R2.id.clear_cache)
    TextView mClearCacheView;
    @BindView(R2.id.tv_version_name)
    TextView mVersionName;
    @BindView(R2.id.setting_tip)
    View mUpdateTip;
    @BindView(R2.id.special_setting)
    View mSpecialSetting;
    @BindView(R2.id.personal_logout)
    View mLogoutView;
    @BindView(R2.id.logout_off)
    View mLogOffView;

    @BindView(R2.id.daily_hotspot_push)
    CompoundButton mDailyHotspot;
    @BindView(R2.id.local_news_push)
    CompoundButton mLocalNews;
    @BindView(R2.id.activity_messages_push)
    CompoundButton mActivityMessages;
    @BindView(R2.id.set_font_size_group)
    RadioGroup mSetFontSizeGroup;
    @BindView(R2.id.set_font_size_big)
    RadioButton mBigRadioButton;
    @BindView(R2.id.set_font_size_small)
    RadioButton mSmallRadioButton;
    @BindView(R2.id.set_font_size_normal)
    RadioButton mNormalRadioButton;
    /**
     * The view whose click was deferred to the login screen. It is replayed by onUserInfoLoaded
     * and cleared after a logged-in navigation or on logout2.
     */
    private View pendingLoginView;
    /**
     * Collects cache-clearing subscriptions so onDestroyView can dispose them before views are
     * unbound, keeping the success consumer away from an unbound mClearCacheView.
     */
    private final CompositeDisposable clearCacheDisposables = new CompositeDisposable();
    /**
     * Day-precision pattern, so the stored clear time carries the date only, with no time of day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Called from onViewCreated, after onCreateView has already seeded userInfoRecommendHome.
     * Setting its listener here keeps that seeding from being stored again or reported.
     */
    private void initListener() {
        //checkBox选中事件
        userInfoRecommendHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored locally only; no server request is made for this switch.
                SettingManager.get().setSettingRecommendOpen(isChecked);
                new Analytics.AnalyticsBuilder(getContext(), "700073", "", false)
                        .setEventName("推荐频道首页设置").setPageType("设置页")
                        .setAction(isChecked ? "开" : "关").build().report();
            }
        });
        userInfoSpecialSettingSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is flipped first, because both the analytics action and the
                // request parameter below read the new state.
                userInfoSpecialSettingSwitch.setSelected(!userInfoSpecialSettingSwitch.isSelected());
                new Analytics.AnalyticsBuilder(getContext(), "700029", "", false)
                        .setEventName("个性化内容推荐设置").setPageType("设置页")
                        .setAction(userInfoSpecialSettingSwitch.isSelected() ? "开" : "关")
                        .build().report();
                // The server gets "1" or "0". SettingManager is updated only on success, so after
                // a failed request the image stays toggled while the stored preference keeps its
                // old value.
                new UpdateRecommendSwitchTask(new APIExpandCallBack<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        // The callback can arrive after onDestroyView, when unbinding has set this
                        // field to null.
                        if (userInfoSpecialSettingSwitch != null) {
                            SettingManager.get().setUserSpecialRecommend(userInfoSpecialSettingSwitch.isSelected());
                        }
                    }
                }).exe(userInfoSpecialSettingSwitch.isSelected() ? "1" : "0");
            }
        });
    }

    /**
     * Compares against the same float literals that onCheckedChanged stores (1.2, 1 and 0.8), so
     * exact equality matches them. Any other stored value leaves the group exactly as the layout
     * declared it.
     */
    private void applyFontScale(float fontScale) {
        if (fontScale == 1.2f) {
            mBigRadioButton.setChecked(true);
        } else if (fontScale == 1f) {
            mNormalRadioButton.setChecked(true);
        } else if (fontScale == 0.8f) {
            mSmallRadioButton.setChecked(true);
        }
    }

    private void initFontScale() {
        applyFontScale(SettingBiz.get().getHtmlFontScale());
    }

    /**
     * The clear time is stored before the disk clear starts, so it is written even if clearing
     * later fails.
     */
    @OnClick(R2.id.user_info_clear_cache)
    public void clearCache() {
        SettingManager.get().setClearCacheTime(dateFormat.format(new Date()));

        //线程切换 清理缓存
        clearCacheDisposables.add(Observable.just(getContext())
                .flatMap(new Function<Context, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(@NonNull Context context) throws Exception {
                        Glide.get(context).clearDiskCache();
                        return Observable.just(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The label is rebuilt from the stored time rather than a local copy,
                        // giving the same "上次清理 <date>" text shown on entry.
                        Toast.makeText(getContext(), "缓存清理成功", Toast.LENGTH_SHORT).show();
                        String clearTime = SettingManager.get().getClearTime();
                        mClearCacheView.setText(TextUtils.isEmpty(clearTime) ? "从未清理" : "上次清理 " + clearTime);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed: no toast appears and the label keeps its
                        // previous text.
                        throwable.printStackTrace();
                    }
                }));
        //统计
        new Analytics.AnalyticsBuilder(getContext(), "700023", "AppTabClick", false)
                .setEventName("点击清理缓存").setPageType("设置页")
                .setColumnTag("清理缓存")
                .build().report();
    }

    /**
     * Runs on click, after the button has already toggled itself, so isChecked is the new state
     * that gets stored and reported.
     */
    @OnClick(R2.id.user_info_video_wifi)
    public void clickAutoPlayVideoWithWifi() {
        SettingManager.get().setAutoPlayListVideoInWifi(userInfoVideoWifi.isChecked());
        new Analytics.AnalyticsBuilder(getContext(), "700039", "WithStatusElementClick", false)
                .setEventName("WIFI环境下视频自动播放设置").setPageType("设置页")
                .setAction(userInfoVideoWifi.isChecked() ? "开" : "关")
                .setColumnTag("WIFI环境下视频自动播放设置")
                .setSectionTag(userInfoVideoWifi.isChecked() ? "开" : "关")
                .build().report();
    }

    /**
     * Sends the logout action as an in-process broadcast through LocalBroadcastManager. This
     * method changes no session state itself.
     */
    @OnClick(R2.id.personal_logout)
    public void clickLogout() {
        Analytics.onLogout(UserBiz.get().getSessionId(), "");
        //拿到本地广播管理器
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        //发送退出登录广播
        Intent intent1 = new Intent("cn.torvavel.login.action.LOGOUT");
        localBroadcastManager.sendBroadcast(intent1);
    }

    @OnClick({R2.id.special_setting, R2.id.daily_count, R2.id.logout_off})
    public void gotoLink(View v) {
        // Debounces repeated taps; the skipped click reports no analytics.
        if (ClickUtils.isFastClick()) return;
        String url = v.getTag() == null ? getString(R.string.default_url) : v.getTag().toString();
        Uri uri = Uri.parse(url);
        Nav.with(v.getContext()).toPath(uri.getPath());

        if (url.contains("/about")) {
            new Analytics.AnalyticsBuilder(v.getContext(), "700055", "AppTabClick", false)
                    .setEventName("点击关于").setPageType("设置页")
                    .setColumnTag("关于")
                    .build().report();
        } else if (url.contains("/special/recommend")) {
            new Analytics.AnalyticsBuilder(v.getContext(), "700025", "AppTabClick", false)
                    .setEventName("点击进入\"个性推荐设置\"").setPageType("设置页")
                    .setColumnTag("个性推荐设置")
                    .build().report();
        }
    }

    /**
     * The tag only selects which page opens; the real URL comes from resources through
     * BizUtils.getUrlByEnv. A tag matching neither substring does nothing.
     */
    @OnClick({R2.id.copy_right, R2.id.secrecy_policy})
    public void gotoWebLink(View v) {
        if (ClickUtils.isFastClick()) return;

        String url = v.getTag() == null ? getContext().getString(R.string.default_url) : v.getTag().toString();
        if (url.contains("/copyright.html")) {
            PrivacyBrowserActivity.startActivity(getContext(), BizUtils.getUrlByEnv(getString(R.string.copyright_url)), "版权声明");
            new Analytics.AnalyticsBuilder(v.getContext(), "700054", "AppTabClick", false)
                    .setEventName("点击用户协议").setPageType("设置页")
                    .setColumnTag("用户协议")
                    .build().report();
        } else if (url.contains("/privacy.html")) {
            PrivacyBrowserActivity.startActivity(getContext(), BizUtils.getUrlByEnv(getString(com.core.lib_common.R.string.license_url)), "隐私政策");
            new Analytics.AnalyticsBuilder(v.getContext(), "700049", "AppTabClick", false)
                    .setEventName("点击隐私政策").setPageType("设置页")
                    .setColumnTag("隐私政策")
                    .build().report();
        }
    }

    /**
     * Treats the user as logged in when userData holds an account and UserBiz is not anonymous. It
     * then swaps the tag URL's scheme and authority for the app's data_scheme and data_host,
     * keeping path and query. Otherwise it stores v and opens the login screen with request code
     * 1776. Analytics fire in both branches, and again on replay.
     */
    @OnClick(R2.id.suggest)
    public void needLoginAction(View v) {
        if (ClickUtils.isFastClick()) return;
        String url = v.getTag() == null ? getString(R.string.default_url) : v.getTag().toString();
        if (userData != null && userData.account != null && !UserBiz.get().isAnonymous()) {
            Uri uri = Uri.parse(url).buildUpon().authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).build();
            Nav.with(v.getContext()).to(uri, 0);
            pendingLoginView = null;
        } else {
            // Remembered so onUserInfoLoaded can rerun this same click once user data arrives.
            pendingLoginView = v;
            Uri.Builder builder = new Uri.Builder();
            builder.authority(getString(R.string.data_host)).scheme(getString(R.string.data_scheme)).path("/login/LoginActivity");
            Nav.with(v.getContext()).to(builder.build().toString(), 1776);
        }
        new Analytics.AnalyticsBuilder(v.getContext(), "800007", "AppTabClick", false)
                .setEventName("点击反馈问题").setPageType("设置页")
                .setColumnTag("反馈问题")
                .build().report();
    }

    /**
     * Runtime ids come from R while the annotations use R2. Any id that is not one of the three
     * keeps the defaults, scale 1 with tag "中".
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        String tag = "中";
        float scale = 1;
        if (checkedId == R.id.set_font_size_big) {
            scale = 1.2f;
            tag = "大";
        } else if (checkedId == R.id.set_font_size_normal) {
            scale = 1;
            tag = "中";
        } else if (checkedId == R.id.set_font_size_small) {
            scale = 0.8f;
            tag = "小";
        }
        // Persisted on every change. Choosing small, for example, stores 0.8, which applyFontScale
        // later maps back to mSmallRadioButton.
        SettingBiz.get().setHtmlFontScale(scale);

        new Analytics.AnalyticsBuilder(getContext(), "700022", "FontSizeSet", false)
                .setEventName("字体大小设置").setPageType("设置页")
                .setAction(tag)
                .setColumnTag("字体大小设置")
                .setSectionTag(tag)
                .build().report();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind runs before the setChecked calls below, so its @OnCheckedChanged
        // handlers are already attached. Seeding a push switch to a value that differs from its
        // layout state therefore runs that handler.
        View root = inflater.inflate(R.layout.fragment_secondary_setting, container, false);
        unbinder = ButterKnife.bind(this, root);
        userInfoSpecialSettingSwitch.setSelected(SettingManager.get().isUserSpecialRecommend());
        mDailyHotspot.setChecked(SettingManager.get().isOpenDailyHotspot());
        mLocalNews.setChecked(SettingManager.get().isOpenPushLocalNews());
        userInfoRecommendHome.setChecked(SettingManager.get().isSettingRecommendOpen());
        mActivityMessages.setChecked(SettingManager.get().isOpenActivityMessages());
        //初始值
        mSpecialSetting.setVisibility(View.GONE);
        mLogoutView.setVisibility(View.GONE);
        mLogOffView.setVisibility(View.GONE);
        userInfoVideoWifi.setChecked(SettingManager.get().isAutoPlayListVideoInWifi());
        initFontScale();

        mSetFontSizeGroup.setOnCheckedChangeListener(this);
        try {
            // Hidden first so it is visible only when a cached latest version code is higher than
            // the installed one, e.g. cached 120 against installed 118.
            mUpdateTip.setVisibility(View.INVISIBLE);
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            mVersionName.setText("V" + packageInfo.versionName);
            // Reads the cached resource object; when it is absent or has no latest_version, the
            // tip stays hidden.
            ResourceBiz resources = (ResourceBiz) SPHelper.getObject("initialization_resources");
            if (resources != null && resources.latest_version != null && resources.latest_version.version_code > packageInfo.versionCode) {
                mUpdateTip.setVisibility(View.VISIBLE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String clearTime = SettingManager.get().getClearTime();
        // Before any clearing the empty case reads "从未清理缓存", while the handler after clearing uses
        // "从未清理".
        mClearCacheView.setText(TextUtils.isEmpty(clearTime) ? "从未清理缓存" : "上次清理 " + clearTime);
        return root;
    }

    /**
     * Disposes pending cache work before unbind so no callback writes to unbound views, then
     * cancels the push-settings request by tag and any update check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCacheDisposables.clear();
        unbinder.unbind();
        APICallManager.get().cancel(SYNC_TAG);
        CheckUpdateTask.cancelTask();
    }

    /**
     * Flushes push changes whenever the screen loses focus, without waiting for the view to be
     * destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        savePushSettings();
    }

    /**
     * Re-reads system notification permission on every resume, since switchPushNews sends the user
     * to system settings. pushNews has only a click binding, so this setChecked triggers no
     * handler.
     */
    @Override
    public void onResume() {
        super.onResume();
        pushNews.setChecked(com.selrovel.core.utils.NotificationUtils.isNotificationEnabled(getContext()));
    }

    /**
     * Builds a DataBean holding only the account from UserBiz. refreshUserData passes it on only
     * when that account is non-null, but loads push settings either way.
     */
    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListener();
        UserCenterResponse.DataBean initData = new UserCenterResponse.DataBean();
        initData.account = UserBiz.get().getAccount();
        refreshUserData(initData);
    }

    /**
     * Fills a missing account from UserBiz before storing the data, so the needLoginAction replay
     * below can see it.
     */
    @Override
    protected void onUserInfoLoaded(UserCenterResponse.DataBean data) {
        if (data.account == null) {
            data.account = UserBiz.get().getAccount();
        }
        userData = data;

        if (data.app_feature != null) {
            userInfoSpecialSettingSwitch.setSelected(SettingManager.get().isUserSpecialRecommend());
            SettingManager.get().setUserSpecialRecommend(userInfoSpecialSettingSwitch.isSelected());
        }
        //用户是未登录状态，不显示退出登录、账号注销
        if (UserBiz.get().isLoginUser()) {
            mLogoutView.setVisibility(View.VISIBLE);
            mLogOffView.setVisibility(View.VISIBLE);
        } else {
            mLogoutView.setVisibility(View.GONE);
            mLogOffView.setVisibility(View.GONE);
        }
        //重新执行登录前待处理的点击
        if (null != pendingLoginView) {
            // The replay goes back through needLoginAction, which checks login state again and
            // reports its analytics again.
            needLoginAction(pendingLoginView);
        }
    }

    /**
     * Local state is cleared right away without waiting for the response. On success UserBiz logs
     * out and, only when both session and account come back, installs them and closes the
     * activity. On error it logs out and closes the activity regardless. isAdded guards
     * getActivity after detach.
     */
    @Override
    protected void logout2() {
        new APIPostTask<LogoutResponse.DataBean>(new APICallBack<LogoutResponse.DataBean>() {
            @Override
            public void onSuccess(LogoutResponse.DataBean response) {
                UserBiz.get().logout();
                if (response != null && response.session != null && response.account != null) {

                    UserBiz.get().setAccount(response.account);
                    UserBiz.get().setSession(response.session);
                    if (isAdded()) {
                        getActivity().finish();
                    }
                }
            }

            @Override
            public void onError(String message, int stateCode) {
                super.onError(message, stateCode);
                UserBiz.get().logout();
                if (isAdded()) {
                    getActivity().finish();
                }
            }
        }) {

            @Override
            public String getApi() {
                return "/api/account/log_out";
            }

            @Override
            public void onSetupParams(Object... objects) {
            }
        }.exe();
        userData = null;
        pendingLoginView = null;
        mLogoutView.setVisibility(View.GONE);
    }

    @Override
    protected void refreshUserData(UserCenterResponse.DataBean userData) {
        // A null account skips the UI update, but push settings are still fetched.
        if (userData.account != null) {
            onUserInfoLoaded(userData);
        }
        loadPushSettings();
    }

    /**
     * Casts the host to AppCompatActivity, so this fragment must live in one.
     */
    @OnClick(R2.id.user_info_check_update)
    public void checkUpdate() {
        CheckUpdateTask.checkUpdate((AppCompatActivity) getActivity());
    }

    //推送开关有改动时才提交到服务端
    private void savePushSettings() {
        if (!settingsChanged) {
            return;
        }
        int daily_hotspot = mDailyHotspot.isChecked() ? 1 : 0;
        int local_news_flag = mLocalNews.isChecked() ? 1 : 0;
        int activity_messages_flag = mActivityMessages.isChecked() ? 1 : 0;
        new APIPostTask(null) {
            @Override
            public String getApi() {
                return "/api/account/update_push_setting";
            }

            @Override
            public void onSetupParams(Object... objects) {
                put("daily_hotspot", objects[0]);
                put("local_news", objects[1]);
                put("activity_messages", objects[2]);
                put("location", objects[3]);
            }
        }.exe(daily_hotspot, local_news_flag, activity_messages_flag, "");
    }

    //从服务端同步推送设置
    private void loadPushSettings() {
        new APIGetTask<PushSettingResponse.DataBean>(new APICallBack<PushSettingResponse.DataBean>() {
            @Override
            public void onSuccess(PushSettingResponse.DataBean data) {
                if (data != null) {
                    PushSettingResponse.DataBean.SettingBean setting = data.setting;
                    if (setting != null) {
                        mDailyHotspot.setChecked(setting.daily_hotspot_flag == 1);
                        mLocalNews.setChecked(data.setting.local_news_flag == 1);
                        mActivityMessages.setChecked(data.setting.activity_messages_flag == 1);
                        mSpecialSetting.setVisibility(!data.tjlm ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }) {
            @Override
            public String getApi() {
                return "/api/account/push_setting";
            }

            @Override
            public void onSetupParams(Object... objects) {
            }
        }.setTag(SYNC_TAG).exe();
    }

    /**
     * Stored locally at once; the server write waits for savePushSettings in onPause.
     */
    @OnCheckedChanged(R2.id.daily_hotspot_push)
    public void switchDailyHotspot(CompoundButton buttonView, boolean isChecked) {
        SettingManager.get().switchDailyHotspot(isChecked);
        settingsChanged = true;
        new Analytics.AnalyticsBuilder(getActivity(), "700026", "WithStatusElementClick", false)
                .setEventName("每日热点推送设置").setPageType("设置页")
                .setAction(isChecked ? "开" : "关")
                .setColumnTag("每日热点推送设置")
                .setSectionTag(isChecked ? "开" : "关")
                .build().report();
    }

    /**
     * Same deferred-save pattern as switchDailyHotspot, for the local-news flag.
     */
    @OnCheckedChanged(R2.id.local_news_push)
    public void switchLocalNews(CompoundButton buttonView, boolean isChecked) {
        SettingManager.get().switchPushLocalNews(isChecked);
        settingsChanged = true;
        new Analytics.AnalyticsBuilder(getActivity(), "700027", "WithStatusElementClick", false)
                .setEventName("地方新闻推送设置").setPageType("设置页")
                .setAction(isChecked ? "开" : "关")
                .setColumnTag("地方新闻推送设置")
                .setSectionTag(isChecked ? "开" : "关")
                .build().report();
    }

    /**
     * Same deferred-save pattern, for the activity-messages flag.
     */
    @OnCheckedChanged(R2.id.activity_messages_push)
    public void switchActivityMessages(CompoundButton buttonView, boolean isChecked) {
        SettingManager.get().switchActivityMessages(isChecked);
        settingsChanged = true;
        new Analytics.AnalyticsBuilder(getActivity(), "700028", "WithStatusElementClick", false)
                .setEventName("活动消息推送设置").setPageType("设置页")
                .setAction(isChecked ? "开" : "关")
                .setColumnTag("活动消息推送设置")
                .setSectionTag(isChecked ? "开" : "关")
                .build().report();
    }

    /**
     * The switch has already toggled itself when this runs. Turning it on opens system
     * notification settings directly; turning it off shows a confirmation whose left button opens
     * the same settings. Either way the switch shows the system state again on the next onResume.
     */
    @OnClick(R2.id.switch_login_push_news)
    public void switchPushNews(View v) {
        if (pushNews.isChecked()) {
            com.selrovel.core.utils.NotificationUtils.openNotificationSettings(getContext());
        } else {
            ZBDialog dialog = new ZBDialog(getContext());
            dialog.setBuilder(new ZBDialog.Builder()
                    .setTitle("关闭推送通知将错过精彩内容")
                    .setLeftText("狠心关闭")
                    .setRightText("再用用看")
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.btn_left) {
                                com.selrovel.core.utils.NotificationUtils.openNotificationSettings(getContext());
                            }
                        }
                    })
            );
            dialog.show();
        }
    }
}
