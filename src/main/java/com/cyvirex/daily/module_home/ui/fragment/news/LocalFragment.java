/*
 * Shows local news as one pager page per city with a tab strip. It fetches the city list from the
 * network, caches it, and then selects the page of the cached current city. onResume,
 * onHiddenChanged and reload all go through registerLoginCallback, which does nothing once the
 * loaded flag is set. That flag is set only after showCities attaches an adapter, and it is
 * cleared when the view is destroyed. Stay-time analytics for currentCity start when the fragment
 * is shown and are reported when it is hidden or paused. A touch layer turns off pager swiping
 * during mostly vertical drags.
 */
package com.cyvirex.daily.module_home.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.torvavel.news.analytics.Analytics;
import cn.torvavel.news.analytics.ObjectType;

import com.core.lib_common.bean.articlelist.ChannelFloatWindowBean;
import com.core.lib_common.bean.bizcore.DataAreaList;
import com.core.lib_common.callback.LoginChangeCallback;
import com.core.lib_common.db.CityCache;
import com.core.lib_common.db.bean.CityBean;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.network.compatible.APIExpandCallBack;
import com.core.lib_common.task.articlelist.CityListTask;
import com.core.lib_common.utils.WidgetUtils;
import com.core.network.api.ApiCall;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cyvirex.daily.module_home.R;
import com.cyvirex.daily.module_home.databinding.ModuleLocalFragmentLocalBinding;
import com.cyvirex.daily.module_home.ui.adapter.LocalCityPagerAdapter;
import com.cyvirex.module_detail.ui.widget.DispatchTouchFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocalFragment extends AbsFloatWindowFragment {
    /**
     * 地方切换城市统计
     */
    public CityBean currentCity;
    /**
     * Open stay-time session; startAnalytics sets it, and stopAnalytics sets it back to null once
     * it has been reported.
     */
    Analytics analytics;
    private LocalCityPagerAdapter adapter;
    /**
     * Position of the cached current city in the list; if no name matches, it keeps its previous
     * value, which starts at 0.
     */
    private int cityIndex = 0;
    /**
     * visible mirrors the last onHiddenChanged call and starts false, so onPause reports nothing
     * until the fragment has been shown through onHiddenChanged(false).
     */
    private boolean visible = false, loaded = false;
    /**
     * Coordinates of the latest ACTION_DOWN; they are reset to 0 on up or cancel.
     */
    private float touchDownX = 0, touchDownY = 0;
    private CompositeDisposable disposable;
    private ModuleLocalFragmentLocalBinding binding;
    private ApiCall cityListCall;
    private LoginChangeCallback loginCallback;

    /**
     * Copies the navigation item's parameter, name and type into the arguments; with a null item
     * only show_audio is stored.
     */
    public static Fragment newInstance(final NavData item) {
        Fragment fragment = new LocalFragment();
        Bundle bundle = new Bundle();
        if (item != null) {
            bundle.putString("channel_id", item.getNav_parameter());
            bundle.putString("channel_name", item.getName());
            bundle.putString("channel_type", item.getNav_type());
        }
        bundle.putBoolean("show_audio", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Needs binding, so it must run after onViewCreated. Each pass that gets beyond the loaded
     * check creates a new CompositeDisposable, which onDestroyView later disposes.
     */
    private void registerLoginCallback() {
        if (loaded) return;
        disposable = new CompositeDisposable();
        loadCityList(false);

        // After a login change, the city list is fetched again on the main thread following a 3000 ms
        // delay, unless the view is destroyed first.
        loginCallback = new LoginChangeCallback(getActivity(), new LoginChangeCallback.Callback() {
            @Override
            public void onChange() {
                disposable.add(Observable.timer(3000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        loadCityList(true);
                    }
                }));
            }
        });
    }

    /**
     * A loading placeholder over the pager is bound only on the first load, while adapter is still
     * null; later loads replace the pages without it.
     */
    private void loadCityList(boolean force) {
        // Skips the request while an earlier call has been executed and not canceled. The field is
        // cleared when the call ends, in onSuccess and onError.
        if (cityListCall != null && cityListCall.isExecuted() && !cityListCall.isCanceled()) {
            return;
        }
        cityListCall = new CityListTask(new APIExpandCallBack<DataAreaList>() {
            @Override
            public void onSuccess(DataAreaList data) {
                // The tab strip becomes visible on any success, even when data is null.
                binding.tab.setVisibility(View.VISIBLE);
                if (data != null) {
                    // The cities are cached before they are shown, so CityCache holds the same
                    // list the pager uses.
                    CityCache.get().saveNetCities(data.getAreas());
                    showCities(data.getAreas());
                }
                cityListCall = null;
            }

            @Override
            public void onError(String errMsg, int errCode) {
                cityListCall = null;
            }
        }).setTag(this).bindLoadViewHolder(adapter == null ? replaceLoad(binding.viewPager) : null).exe();
    }

    /**
     * Uses the same name match as showCities and needs a non-null adapter; the switch is posted so
     * it runs after the pending layout, with smooth scrolling.
     */
    public void scrollToCurrentCity() {
        String currentCity = CityCache.get().getCurrentCity();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getName().equals(currentCity)) {
                cityIndex = i;
                break;
            }
        }
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                binding.viewPager.setCurrentItem(cityIndex, true);
            }
        });
    }

    /**
     * Sets each city's sort number to its index in source, changing the source objects themselves.
     * Elements that fail instanceof, such as null entries, are skipped, but their index still
     * counts: [A, null, C] gives A=0 and C=2.
     */
    public List<CityBean> assignSortNumbers(List<CityBean> source) {
        List<CityBean> desc = new ArrayList<>(source.size());
        for (int i = 0; i < source.size(); i++) {
            Object obj = source.get(i);
            if (obj instanceof CityBean) {
                CityBean city = (CityBean) obj;
                city.setSort_number(i);
                desc.add(city);
            }
        }
        return desc;
    }

    /**
     * Clearing loaded lets registerLoginCallback run again and start a new list load.
     */
    public void reload() {
        loaded = false;
        registerLoginCallback();
    }

    /**
     * While the page isn't visible the session is kept, not reported, so a later call can still
     * report it.
     */
    public void stopAnalytics() {
        if (analytics != null) {
            if (visible) {
                analytics.report();
                analytics = null;
            }
        }
    }

    /**
     * Does nothing while currentCity is null; otherwise it replaces any session held in analytics.
     */
    public void startAnalytics() {
        if (currentCity != null) {
            analytics = Analytics.create(getContext(), "APS0031", "本地页面", true)
                    .setEventDetail("频道停留时长")
                    .setChannelId(currentCity.getNav_parameter())
                    .setChannelName(currentCity.getName())
                    .setObjectType(ObjectType.C90)
                    .setObjectName(currentCity.getName())
                    .build();
        }
    }

    @Override
    public void notifyRefresh() {
        // Only the child at the pager's current position is refreshed, and only when it is a
        // NewsFragment.
        ViewPager2 viewPager = binding.viewPager;
        if (viewPager != null && adapter != null) {
            int currentItem = viewPager.getCurrentItem();
            Fragment fragment = adapter.findChildFragment(currentItem);
            if (fragment instanceof NewsFragment) {
                ((NewsFragment) fragment).refreshData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing loaded makes the next resume or show load the list again; disposing cancels any
        // pending post-login timers.
        loaded = false;
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        if (loginCallback != null) loginCallback.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            registerLoginCallback();
        }
        // With no currentCity, visible is not updated either, so it keeps its old value.
        if (currentCity == null) return;
        if (hidden) {
            //关闭进入频道时的统计
            stopAnalytics();
        } else {
            //开启进入频道统计
            startAnalytics();
        }
        // Set after stopAnalytics, which reports only while the page is still visible.
        visible = !hidden;
    }

    @Override
    public void onFloatWindowLoaded(String id, ChannelFloatWindowBean mChannelFloatWindowBean) {
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAnalytics();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLoginCallback();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ModuleLocalFragmentLocalBinding.bind(view);
        // Keeps one neighbouring city page alive on each side of the current one.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.dispatchView.setDispatchTouchInterface(new DispatchTouchFrameLayout.DispatchTouchInterface() {
            @Override
            public void onTouchEvent(MotionEvent event1) {
                // Vertical drags lock horizontal paging; up or cancel resets the start point and
                // unlocks it.
                switch (event1.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        touchDownX = 0;
                        touchDownY = 0;
                        binding.viewPager.setUserInputEnabled(true);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event1.getX();
                        touchDownY = event1.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float currX = event1.getX();
                        float currY = event1.getY();
                        float detX = currX - touchDownX;
                        float detY = currY - touchDownY;
                        float absX = Math.abs(detX);
                        float absY = Math.abs(detY);
                        // Example: down at (100,100) and a move to (110,140) gives absX 10 < absY
                        // 40, so swiping stays off until up or cancel. When both deltas are equal,
                        // paging stays enabled.
                        if (absX < absY) {
                            binding.viewPager.setUserInputEnabled(false);
                            break;
                        }
                }
            }
        });
    }

    /**
     * Each call builds a new adapter and tab mediator. An IllegalStateException thrown while
     * building is printed, and loaded stays false.
     */
    public void showCities(List<CityBean> areas) {
        if (areas == null) return;
        try {
            adapter = new LocalCityPagerAdapter(this);
            adapter.setData(areas);
            binding.viewPager.setAdapter(adapter);
            new TabLayoutMediator(binding.tab, binding.viewPager, (tab, position) -> setTabTitle(tab, position)).attach();
            loaded = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        //清除长按事件
        WidgetUtils.clearTabLayoutLongPress(binding.tab);
        // The page is selected even if building the adapter failed; the posted call then acts on
        // whatever adapter the pager already holds.
        String currentCity = CityCache.get().getCurrentCity();
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).getName().equals(currentCity)) {
                cityIndex = i;
                break;
            }
        }
        binding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                binding.viewPager.setCurrentItem(cityIndex, true);

            }
        });
    }

    /**
     * The tab at each position takes the name of the adapter's city at that same position.
     */
    private void setTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(adapter.getItem(position).getName());
    }

    /**
     * Returns the same object as the public currentCity field.
     */
    public CityBean getCurrentCity2() {
        return currentCity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is bound later, in onViewCreated.
        return inflater.inflate(R.layout.module_local_fragment_local, container, false);
    }

}
