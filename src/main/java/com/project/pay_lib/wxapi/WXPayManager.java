/*
 * Keeps a shared static list of WXPayListener instances and broadcasts an integer state to each
 * one, in registration order, through changeWXPayState.
 */
package com.project.pay_lib.wxapi;

import java.util.ArrayList;
import java.util.List;

public class WXPayManager {
    public static List<WXPayListener> stateList = new ArrayList<>();

    public static void registerWXPayListener(WXPayListener l) {
        // contains uses equals, so registering the same listener twice adds it only once.
        if (!stateList.contains(l)) {
            stateList.add(l);
        }
    }

    public static void unRegisterWXPayListener(WXPayListener l) {
        if (stateList.contains(l)) {
            stateList.remove(l);
        }
    }

    public static void changeWXPayState(int state) {
        for (int i = 0; i < stateList.size(); i++) {
            WXPayListener l = stateList.get(i);
            if (l != null) l.wxPayState(state);
        }
    }

    public static void clear() {
        stateList.clear();
    }
}
