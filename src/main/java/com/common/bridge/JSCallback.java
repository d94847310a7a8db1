package com.common.bridge;

/**
 * The way back from native code to a web page: a reply to a page's bridge call.
 */
public interface JSCallback {

    /**
     * Hands bean (as JSON) to the page's JavaScript function named callback.
     */
    void exeJs(Object bean, String callback);
}
