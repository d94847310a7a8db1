package com.project.pay_lib.wxapi;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A WeChat Pay answer reaches every screen waiting for it, once each, in the order they registered;
 * a screen that left hears nothing.
 */
public class WXPayManagerTest {
    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        WXPayManager.clear();
    }

    @Test
    public void anUnpaidAnswerFansOutToTheRegisteredScreens() {
        WXPayListener event = state -> heard.add("event:" + state);
        WXPayListener live = state -> heard.add("live:" + state);
        WXPayListener gone = state -> heard.add("gone:" + state);
        WXPayManager.registerWXPayListener(event);
        WXPayManager.registerWXPayListener(live);
        WXPayManager.registerWXPayListener(event);
        WXPayManager.registerWXPayListener(gone);
        WXPayManager.unRegisterWXPayListener(gone);
        WXPayManager.stateList.add(null);

        WXPayManager.changeWXPayState(-2);

        assertEquals(Arrays.asList("event:-2", "live:-2"), heard);
    }
}
