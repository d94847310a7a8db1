/*
 * Holds one public static, mutable int counter that starts at zero.
 */
package com.project.module_home.headlineview.constant;

public class SubscribeNum {
    public static int SUBSCRIBE_NUM=0;

    public SubscribeNum() {
    }
}
