/*
 * onCreate registers a default-network callback and onDestroy removes it. Each callback event only
 * posts changed() to the main handler, which reads the active network's transport, compares it
 * with lastType and tells the listener what differs.
 */
package com.core.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.selrovel.core.utils.AppContextUtils

/**
 * Tells the listener about network changes while its lifecycle is created: a connect or loss
 * ([NetworkStateChangeListener.networkConnectChange]) and a change of connection type
 * ([NetworkStateChangeListener.networkTypeChange]), on the main thread.
 */
class AutoRegisterNetListener(private val listener: NetworkStateChangeListener) : DefaultLifecycleObserver {

    private val main = Handler(Looper.getMainLooper())
    private var lastType: NetworkTypeEnum? = null
    /**
     * Null when not registered or when registering failed, so onDestroy has nothing to remove.
     */
    private var callback: ConnectivityManager.NetworkCallback? = null

    private fun manager(): ConnectivityManager =
        AppContextUtils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun onCreate(owner: LifecycleOwner) {
        val cb = object : ConnectivityManager.NetworkCallback() {
            // .let { } turns the Boolean from post into Unit, the return type of the overrides.
            override fun onAvailable(network: Network) = main.post { changed() }.let { }
            override fun onLost(network: Network) = main.post { changed() }.let { }
            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) = main.post { changed() }.let { }
        }
        callback = cb
        // If registration throws, callback is cleared and no events arrive for this lifecycle.
        try {
            manager().registerDefaultNetworkCallback(cb)
        } catch (e: RuntimeException) {
            callback = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        callback?.let {
            try {
                manager().unregisterNetworkCallback(it)
            } catch (ignored: RuntimeException) {
            }
        }
        callback = null
    }

    private fun currentType(): NetworkTypeEnum {
        val cm = manager()
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return NetworkTypeEnum.NONE
        // The transports are checked in this order, so a network with both Wi-Fi and cellular
        // transports counts as WIFI; no active network or no capabilities gives NONE.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkTypeEnum.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkTypeEnum.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkTypeEnum.ETHERNET
            else -> NetworkTypeEnum.OTHER
        }
    }

    private fun changed() {
        val type = currentType()
        val old = lastType
        lastType = type
        // Repeated events of one type report nothing. From null to WIFI both callbacks fire, from
        // WIFI to MOBILE only the type change fires, and from MOBILE to NONE only a disconnect
        // fires.
        if (old == type) return
        if (old == null || (old == NetworkTypeEnum.NONE) != (type == NetworkTypeEnum.NONE)) {
            listener.networkConnectChange(type != NetworkTypeEnum.NONE)
        }
        if (type != NetworkTypeEnum.NONE) listener.networkTypeChange(type)
    }
}
