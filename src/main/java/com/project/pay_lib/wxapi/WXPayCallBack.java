/*
 * Declares a single callback that receives a string named code_form.
 */
package com.project.pay_lib.wxapi;

public interface WXPayCallBack {
    public void onCallBack(String code_form);
}
