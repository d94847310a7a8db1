/*
 * Connection states as static shorts that are not final: -1 none, 0 interrupted, 1 reconnecting, 2
 * connected.
 */
package com.project.common.config;

public class NetState {

    public static short NO_CONNECTION = -1;// 没有网络连接
    public static short RECONNECT = 1;// 准备重新连接
    public static short HAS_CONNECTED = 2;// 已经连接上
    public static short CONNECTION_INTERRUPT = 0;//断开连接
}
