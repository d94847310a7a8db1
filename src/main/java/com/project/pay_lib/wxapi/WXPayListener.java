/*
 * Declares a listener that is notified with an integer payment state.
 */
package com.project.pay_lib.wxapi;

public interface WXPayListener {
    public void wxPayState(int state);
}
