/*
 * Listens to system network changes through one ConnectivityManager callback and fans them out to
 * NetChangeObserver subscribers held in a static list. registerNetworkStateReceiver registers the
 * callback once and clears the list at that moment, so observers must subscribe afterwards.
 * unregisterNetworkStateReceiver removes the callback and allows a later re-registration, which
 * clears the list again. On onAvailable and onLost the callback recomputes connectivity through
 * NetWorkUtil into the static isNetwork and netType. notifyObserver then calls onConnect or
 * onDisConnect on a copy of the list, and the remaining callbacks only log.
 */
package com.project.common.utils.Net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

import androidx.annotation.NonNull;

import com.project.common.utils.Logger;

import java.util.ArrayList;

import org.litepal.LitePalApplication;

public class NetworkStateReceiver {
    private static final String TAG = "NetworkStateReceiver";
    private static ArrayList<NetChangeObserver> netChangeObserverArrayList = new ArrayList<>();//订阅者集合
    private static ConnectivityManager networkService;
    /**
     * Starts true while netType starts null, and isNetwork and getNetType report these until the
     * first onAvailable or onLost arrives.
     */
    private static boolean isNetwork = true;//是否连接网络
    private static NetWorkUtil.NetType netType;//网络连接类型

    /**
     * 网络回调
     */
    private static final ConnectivityManager.NetworkCallback networkCallBack = new ConnectivityManager.NetworkCallback() {

        /**
         * 表明此网络具有指定的功能。
         */
        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Only logs the transport of validated networks; no state changes and no observer is
            // notified.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Log.d(TAG, "===当前在使用Mobile流量上网===");
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    Log.d(TAG, "====当前在使用WiFi上网===");
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                    Log.d(TAG, "=====当前使用蓝牙上网=====");
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    Log.d(TAG, "=====当前使用以太网上网=====");
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    Log.d(TAG, "===当前使用VPN上网====");
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                    Log.d(TAG, "===表示此网络使用Wi-Fi感知传输====");
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                    Log.d(TAG, "=====表示此网络使用LoWPAN传输=====");
                }
            }
        }

        /**
         * 网络连接成功，通知可以使用的时候调用
         */
        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            Log.e(TAG, "==网络连接成功，通知可以使用的时候调用====onAvailable===");
            // If the callback fires before the application context exists, the change is dropped
            // without notifying anyone.
            if (LitePalApplication.getContext() == null) {
                return;
            }
            // Connectivity is checked through NetWorkUtil for the device as a whole, not for the
            // network passed in.
            if (!NetWorkUtil.isNetworkAvailable(LitePalApplication.getContext())) {
                isNetwork = false;
                netType = NetWorkUtil.NetType.NOT;
                Logger.i( "没有网络连接.");
            } else {
                isNetwork = true;
                netType = NetWorkUtil.getAPNType(LitePalApplication.getContext());
                Logger.i( "网络连接成功.");
            }
            notifyObserver();
        }

        /**
         * 当网络连接超时或网络请求达不到可用要求时调用
         */
        @Override
        public void onUnavailable() {
            Log.e(TAG, "==当网络连接超时或网络请求达不到可用要求时调用====onUnavailable===");
            super.onUnavailable();
        }

        /**
         * 当网络正在断开连接时调用
         */
        @Override
        public void onLosing(@NonNull Network network, int maxMsToLive) {
            Log.e(TAG, "==当网络正在断开连接时调用===onLosing===");
            super.onLosing(network, maxMsToLive);
        }

        /**
         * 当网络已断开连接时调用
         */
        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            Log.e(TAG, "==当网络已断开连接时调用===onLost===");
            if (LitePalApplication.getContext() == null) {
                return;
            }
            // The lost network itself is not inspected; the outcome depends only on what
            // NetWorkUtil reports, so observers may still get onConnect when another network
            // remains.
            if (!NetWorkUtil.isNetworkAvailable(LitePalApplication.getContext())) {
                isNetwork = false;
                netType = NetWorkUtil.NetType.NOT;
                Logger.i( "没有网络连接.");
            } else {
                isNetwork = true;
                netType = NetWorkUtil.getAPNType(LitePalApplication.getContext());
                Logger.i( "网络连接成功.");
            }
            notifyObserver();
        }
    };

    /**
     * 检查并注册网络回调
     */
    private static void getReceiver() {
        // Double-checked under the class lock so that concurrent first calls register the callback
        // only once.
        if (networkService == null) {
            synchronized (NetworkStateReceiver.class) {
                if (networkService == null) {
                    networkService = (ConnectivityManager) LitePalApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Leaving networkService null here lets the next registration attempt retry.
                    if (networkService == null) {
                        return;
                    }
                    // Runs only on the registration that creates networkService, dropping any
                    // observer subscribed before it, such as one added by
                    // NetStateChangeReceiver.getInstance.
                    netChangeObserverArrayList.clear();//防止订阅者残留
                    NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                    networkService.registerNetworkCallback(networkRequest, networkCallBack);
                }
            }
        }
    }

    /**
     * 注册网络回调
     */
    public static void registerNetworkStateReceiver(Context context) {
        getReceiver();
    }

    /**
     * 注销网络回调
     */
    public static void unregisterNetworkStateReceiver(Context context) {
        if (networkService != null) {
            networkService.unregisterNetworkCallback(networkCallBack);
            // Nulling it lets registerNetworkStateReceiver register again; observers stay in the
            // list until that next registration clears them.
            networkService = null;
        }
    }

    /**
     * 通知订阅者
     */
    private static void notifyObserver() {
        if (netChangeObserverArrayList == null) {
            return;
        }
        ArrayList<NetChangeObserver> snapshot;
        // Copying under the same class monitor that the synchronized register and unregister
        // methods hold lets observers subscribe or unsubscribe from inside their callbacks without
        // disturbing this loop.
        synchronized (NetworkStateReceiver.class) {
            snapshot = new ArrayList<>(netChangeObserverArrayList);
        }
        for (NetChangeObserver observer : snapshot) {
            if (observer != null) {
                // Every observer gets the same verdict, read from the static fields set just
                // before this call.
                if (isNetwork) {
                    observer.onConnect(netType);
                } else {
                    observer.onDisConnect();
                }
            }
        }
    }

    /**
     * 注册订阅者方法
     */
    public static synchronized void registerObserver(NetChangeObserver observer) {
        if (netChangeObserverArrayList == null) {
            netChangeObserverArrayList = new ArrayList<>();
        }
        // Duplicates are not checked, so an observer added twice is notified twice per change.
        netChangeObserverArrayList.add(observer);
    }

    /**
     * 移除订阅者方法
     */
    public static synchronized void unregisterObserver(NetChangeObserver observer) {
        if (netChangeObserverArrayList != null) {
            // ArrayList.remove(Object) drops only the first match, so an observer added twice
            // needs two calls to be fully removed.
            if (netChangeObserverArrayList.contains(observer)) {
                netChangeObserverArrayList.remove(observer);
            }
        }
    }

    /**
     * 判断网络
     */
    public static boolean isNetwork() {
        return isNetwork;
    }

    /**
     * 返回网络的连接类型
     */
    public static NetWorkUtil.NetType getNetType() {
        return netType;
    }
}
