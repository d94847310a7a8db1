/*
 * Holds the navigation channels in memory as two lists, selected tabs and the rest, plus a
 * navigation version persisted through SPHelper, all behind one lazily built instance from get().
 * saveData stores the version and hands the channel list to save2db for a background rewrite of
 * the database table. The in-memory lists are filled only by saveChannels and saveTabChannels.
 * Both end in the comparator's order: selected first, then ascending sortKey.
 */
package com.core.lib_common.cache;

import com.core.lib_common.bean.NavListResponse;
import com.core.lib_common.db.BaseDaoHelper;
import com.core.lib_common.db.bean.NavData;
import com.core.lib_common.db.dao.ChannelDaoHelper;
import com.core.utils.SPHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChannelCache {

    /**
     * volatile so the double-checked locking in get() cannot hand another thread a reference to a
     * half-built instance.
     */
    private static volatile ChannelCache sInstance;
    /**
     * Holds only selected channels; saveChannels and saveTabChannels each clear it together with
     * mores before refilling both.
     */
    private List<NavData> tabs = new ArrayList<>();
    private List<NavData> mores = new ArrayList<>();
    private int navVersion;
    public static final String KEY_NAV_VERSION = "sp_nav_version";
    public static final String KEY_NAV_VISION = "sp_nav_vision";

    public static String channel_zlbb_zldc = "675108e572385b53556c896d";
    public static String channel_zlbb_zldc_video = "61d4d3e772385b3cdfcb3461";
    public static String channel_zlbb_lzgz = "62ece6b872385b269f648556";
    public static String channel_zlbb_data = "62ece6d772385b269f648557";
    public static String channel_zlbb_jyzj = "62e1e3a772385b394eeda866";
    public static String channel_zlbb_zlft = "6696398572385b050b4c48e9";
    public static String channel_zlbb_bnbl = "6764c53a72385b2fbc1efd8f";
    public static String channel_zlbb_banner = "634d195472385b6ec07a50e6";

    private ChannelCache() {
        navVersion = SPHelper.getObject(KEY_NAV_VERSION, navVersion);
    }

    public static ChannelCache get() {
        if (sInstance == null) {
            synchronized (ChannelCache.class) {
                if (sInstance == null) {
                    sInstance = new ChannelCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * Null or empty input leaves the stored rows untouched. Otherwise the write runs inside the
     * Observable chain, so this method does not wait for it; it writes the list as given, a copy,
     * since the callers sort theirs right after (saveChannels).
     */
    public static void save2db(List<NavData> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        Observable.just(new ArrayList<>(data)).subscribeOn(Schedulers.io()).doOnNext(new Consumer<List<NavData>>() {
            @Override
            public void accept(List<NavData> data) throws Exception {
                // Each channel gets its list position as sortKey, so [A, B, C] is stored as A=0,
                // B=1, C=2; the list is a new one but the elements are the caller's objects, so
                // the caller sees these keys too.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSortKey(i);
                }

                BaseDaoHelper<NavData, Long> dao = new ChannelDaoHelper();
                // Clearing first makes the table hold exactly this list, so channels absent from
                // it are dropped rather than left behind.
                dao.deleteAll();
                dao.insertOrReplaceInTx(data);
            }
        }).subscribe();

    }

    public List<NavData> getAllChannels() {
        // Tabs come before mores; the caller may change the returned list freely, but its NavData
        // elements are shared with the cache.
        List<NavData> res = new ArrayList<>(tabs.size() + mores.size() + 2);
        res.addAll(tabs);
        res.addAll(mores);
        return res;
    }

    public String getMoreIds() {
        // Ids are joined with commas and no trailing separator: ids a, b, c give "a,b,c", and an
        // empty mores gives an empty string.
        StringBuffer result = new StringBuffer();
        if (mores != null) {
            for (int i = 0; i < mores.size(); i++) {
                if (i != 0) {
                    result.append(",");
                }
                result.append(mores.get(i).getId());
            }
        }
        return result.toString();
    }

    public List<NavData> getTabChannels() {
        List<NavData> res = new ArrayList<>();
        res.addAll(tabs);
        return res;
    }

    public String getTabIds() {
        StringBuffer result = new StringBuffer();
        if (tabs != null) {
            for (int i = 0; i < tabs.size(); i++) {
                if (i != 0) {
                    result.append(",");
                }
                result.append(tabs.get(i).getId());
            }
        }
        return result.toString();
    }

    /**
     * @param all 可传空
     */
    public void saveChannels(List<NavData> all) {
        // Returning before the clears below keeps the previous tabs and mores in place.
        if (all == null || all.isEmpty()) {
            return;
        }

        // Sorts the caller's list in place before splitting, so both tabs and mores come out in
        // comparator order and the caller's list is reordered as well.
        sort(all);
        tabs.clear();
        mores.clear();
        for (int i = 0; i < all.size(); i++) {
            NavData data = all.get(i);
            if (data == null) {
                continue;
            }

            if (data.isCollapsed()) {
                data.setSelected(true);
            }

            if (data.isSelected()) {
                tabs.add(data);
            } else {
                mores.add(data);
            }
        }
    }

    public void saveData(NavListResponse navResponse) {
        if (navResponse == null) {
            return;
        }
        // Only the stored version and the database change here; tabs and mores keep their contents
        // until saveChannels is called.
        setNavVersion(navResponse.getNav_version());
        save2db(navResponse.getNav());
    }

    /**
     * @param tabs logically nonnull
     * @return tabs changed
     */
    public boolean saveTabChannels(List<NavData> tabs) {

        if (tabs == null) {
            return false;
        }

        List<NavData> tab = new ArrayList<>(this.tabs.size());
        tab.addAll(this.tabs);

        this.tabs.clear();
        this.mores.clear();
        for (int i = 0; i < tabs.size(); i++) {
            NavData data = tabs.get(i);
            // Sort keys follow the argument's order, so sorting the all-selected tabs list
            // afterwards leaves exactly that order.
            data.setSortKey(i);
            if (data.tempUnconcern) {
                data.setSelected(true);
            }
            if (data.isSelected()) {
                this.tabs.add(data);
            } else {
                this.mores.add(data);
            }
        }
        sort(this.tabs);
        // List.equals compares element by element in order, so a pure reorder also counts as a
        // change: old [X, Y] against new [Y, X] returns true.
        return !tab.equals(this.tabs);
    }

    public int getNavVersion() {
        return navVersion;
    }

    public void setNavVersion(int navVersion) {
        if (this.navVersion != navVersion) {
            this.navVersion = navVersion;
            SPHelper.put(KEY_NAV_VERSION, navVersion);
        }
    }

    private void sort(List<NavData> tabs) {
        if (tabs != null) {
            Collections.sort(tabs, comparator);
        }
    }

    private Comparator<NavData> comparator = new Comparator<NavData>() {
        @Override
        public int compare(NavData o1, NavData o2) {
            if (o1.isSelected() && !o2.isSelected()) {
                return -1;
            }
            if (!o1.isSelected() && o2.isSelected()) {
                return 1;
            }
            // With equal selection state, the lower sortKey comes first; A(selected, key 3),
            // B(unselected, key 0), C(selected, key 1) sorts to C, A, B.
            return o1.getSortKey() - o2.getSortKey();
        }
    };

}
