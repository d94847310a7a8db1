/*
 * Turns each connect or disconnect notification from NetworkStateReceiver into one step of a
 * four-state network machine, then passes the result to MyApplication and NetStateManager.
 * getInstance creates the single instance and subscribes it. onConnect and onDisConnect both call
 * onReceiveChange, which reads mobile and Wi-Fi state itself instead of relying on which callback
 * fired. The current state lives in the static netState; it is seeded once from MyApplication, and
 * findNextNetState advances it.
 */
package com.project.common.utils.Net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.project.common.base.MyApplication;
import com.project.common.config.NetState;
import com.project.common.http.control.NetStateManager;
import com.project.common.utils.Logger;

import org.litepal.LitePalApplication;

/**
 * Description: 网络状态改变接收者，作为订阅者注册到NetworkStateReceiver
 */
public class NetStateChangeReceiver implements NetChangeObserver {
    private String TAG = NetStateChangeReceiver.class.getSimpleName();

    private static NetStateChangeReceiver receiver;
    private boolean mReceiverTag = false;   //广播接受者标识
    /**
     * -100 is a sentinel meaning not yet read; the first onReceiveChange replaces it with the
     * application's stored state. Being static, the value outlives unregisterReceiver and carries
     * over to any new instance.
     */
    private static short netState = -100;   //网络状态

    private MyApplication myApplication;

    /**
     * 获取单例对象
     */
    public static NetStateChangeReceiver getInstance(){
        if(receiver == null){
            //手动注册网络监听
            receiver = new NetStateChangeReceiver();
            // NetworkStateReceiver clears its observer list when it first registers its system
            // callback, so this subscription survives only if that registration has already
            // happened.
            NetworkStateReceiver.registerObserver(receiver);
        }

        return receiver;
    }

    //注册广播（空实现）
    public void registerReceiver(Context context){

    }

    /**
     * 注销订阅者
     */
    public void unregisterReceiver(Context context){
        if(receiver == null){
            return;
        }
        NetworkStateReceiver.unregisterObserver(receiver);// 注销单例对象
        // Clearing the field lets a later getInstance build and subscribe a fresh instance, while
        // netState keeps its value.
        receiver = null;
    }

    public void onReceiveChange(Context context) {
        myApplication = (MyApplication)context.getApplicationContext();
        //获得ConnectivityManager对象
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprsInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Seeds the machine once, so observation continues from the state the application last
        // saved.
        if(netState == -100){
            netState = myApplication.getNetState();
        }
        // If neither NetworkInfo is available, the change is treated as connected.
        if(gprsInfo !=null || wifiInfo != null) {
            // Either transport being connected counts as connected; Wi-Fi and mobile are not told
            // apart.
            if ((gprsInfo != null && gprsInfo.isConnected()) || (wifiInfo != null && wifiInfo.isConnected())) {
                //处理网络连接
                findNextNetState(true);
                myApplication.setNetState(NetState.HAS_CONNECTED);
                // Passes the already advanced state, e.g. CONNECTION_INTERRUPT has become
                // RECONNECT here, not the plain HAS_CONNECTED just stored.
                NetStateManager.changeNetState(netState);
            } else {
                findNextNetState(false);
                //处理网络中断
                myApplication.setNetState(NetState.NO_CONNECTION);
                NetStateManager.changeNetState(netState);
            }
        }else{
            findNextNetState(true);
            //无法获取网络信息时按已连接处理
            myApplication.setNetState(NetState.HAS_CONNECTED);
            NetStateManager.changeNetState(netState);
        }
        // Overwrites the value set in the branch above with the advanced state, so MyApplication
        // ends up holding RECONNECT or CONNECTION_INTERRUPT when those apply.
        myApplication.setNetState(netState);
        Logger.i("状态改变:"+ netState);
    }

    /**
     * 中转站，根据当前网络状态 查找下一个网络状态
     * @param isConnecting-网络连接标识
     * @return 新的网络状态
     */
    private static short findNextNetState(boolean isConnecting){
        Logger.i("findNextNetState start ----------isConnecting="+isConnecting+" oldNetState="+ netState);
        // Trace: from HAS_CONNECTED a loss gives CONNECTION_INTERRUPT and a second loss
        // NO_CONNECTION; a connect from CONNECTION_INTERRUPT gives RECONNECT and the next connect
        // HAS_CONNECTED. A value matching none of the four constants is left as it is.
        if(isConnecting){
            if(netState == NetState.NO_CONNECTION){
                netState = NetState.HAS_CONNECTED;
            }else if(netState == NetState.CONNECTION_INTERRUPT){
                netState = NetState.RECONNECT;
            }else if(netState == NetState.HAS_CONNECTED){
                netState = NetState.HAS_CONNECTED;
            }else if(netState == NetState.RECONNECT){
                netState = NetState.HAS_CONNECTED;
            }
        }else{
            if(netState == NetState.NO_CONNECTION){
                netState = NetState.NO_CONNECTION;
            }else if(netState == NetState.CONNECTION_INTERRUPT){
                netState = NetState.NO_CONNECTION;
            }else if(netState == NetState.HAS_CONNECTED){
                netState = NetState.CONNECTION_INTERRUPT;
            }else if(netState == NetState.RECONNECT){
                netState = NetState.CONNECTION_INTERRUPT;
            }
        }
        // Both callers ignore this return value and read the static field instead.
        return netState;
    }

    @Override
    public void onConnect(NetWorkUtil.NetType type) {
        // The NetType argument is unused; onReceiveChange works the state out again from
        // ConnectivityManager.
        onReceiveChange(LitePalApplication.getContext());
    }

    @Override
    public void onDisConnect() {
        onReceiveChange(LitePalApplication.getContext());
    }
}
