/*
 * Bridges page scripts to native code: when the page calls toLogin on this object, message 1 is
 * posted to the handler given at construction.
 */
package com.project.module_home.shop;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

//定义JS需要调用的方法
//被JS调用的方法必须加入@JavascriptInterface注解
public class MyJavascriptInterface {

    Handler mHandler;

    public MyJavascriptInterface(Handler handler) {
        mHandler = handler;
    }


    @JavascriptInterface
    public void toLogin() {
        Log.e("ShopPaperPage", "toLogin");
        mHandler.sendEmptyMessage(1);
    }

}
