package com.peldevia.zheng.base;

import java.util.List;

/**
 * The back office's answer whose data is a list: statusCode (200 when the request succeeded),
 * message and the items.
 */
public class BaseListBean<T> {

    public int statusCode;
    public String message;
    public List<T> data;
}
