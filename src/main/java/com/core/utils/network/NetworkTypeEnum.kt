package com.core.utils.network

/** The kind of connection the device uses. */
enum class NetworkTypeEnum {
    NONE, WIFI, MOBILE, ETHERNET, OTHER
}
