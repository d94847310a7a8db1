package com.project.common.http.listener;

/**
 * Error-only callback; operation tells which request failed.
 */
public interface HttpOnErrorListener {
    /**
     * @param e         异常
     * @param operation 用于区分多个操作的key
     */
    void onError(Exception e, String operation);
}
