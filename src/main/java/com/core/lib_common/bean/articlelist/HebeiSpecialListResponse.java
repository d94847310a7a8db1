/*
 * Wraps the topic list as one List of HebeiSpecialListData with a getter and setter; the list is
 * null until it is set or received.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;
import java.util.List;

/**
 * The list of special topics.
 */
public class HebeiSpecialListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<HebeiSpecialListData> list;

    public List<HebeiSpecialListData> getList() {
        return list;
    }

    public void setList(List<HebeiSpecialListData> list) {
        this.list = list;
    }
}
