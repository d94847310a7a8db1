/*
 * Receives what AutoRegisterNetListener reports, on the main thread.
 */
package com.core.utils.network

interface NetworkStateChangeListener {
    fun networkConnectChange(isConnected: Boolean)
    fun networkTypeChange(type: NetworkTypeEnum)
}
