/*
 * Wraps the matrix accounts in a single list of HebeiMatrixItemData with a getter and setter; the
 * list is null until it is set or received.
 */
package com.core.lib_common.bean.articlelist;

import java.io.Serializable;
import java.util.List;

/**
 * The province's media matrix.
 */
public class HebeiMatrixResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<HebeiMatrixItemData> list;

    public List<HebeiMatrixItemData> getList() {
        return list;
    }

    public void setList(List<HebeiMatrixItemData> list) {
        this.list = list;
    }
}
