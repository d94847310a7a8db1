/*
 * Callback pair: one call passes a subscribe request string, the other asks for the next page.
 */
package com.project.module_home.listener;

public interface OnSubscribeListener {

    void doSubscribe(String info);

    void onNextPage();
}
