package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * A block waiting to be inserted into a list after the article at insertPosition.
 */
public class InsertData implements Serializable {

    private static final long serialVersionUID = 1L;

    public int insertPosition;
    public Object data;

    public int getInsertPosition() {
        return insertPosition;
    }

    public void setInsertPosition(int insertPosition) {
        this.insertPosition = insertPosition;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
