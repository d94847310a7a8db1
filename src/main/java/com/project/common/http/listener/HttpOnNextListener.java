package com.project.common.http.listener;

import org.json.JSONObject;

/**
 * Success and failure callbacks for a request, both keyed by the same operation string.
 */
public interface HttpOnNextListener {
    /**
     * 成功后回调方法
     *
     * @param resulte   返回结果
     * @param operation 用于区分多个操作的key
     */
    void onNext(JSONObject resulte, String operation);

    /**
     * 失败后回调方法
     *
     * @param e         异常
     * @param operation 用于区分多个操作的key
     */
    void onError(Exception e, String operation);
}
