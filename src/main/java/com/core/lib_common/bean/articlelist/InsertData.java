package com.core.lib_common.bean.articlelist;

import java.io.Serializable;

/**
 * A block inserted into an article list: it goes ahead of the insertPosition-th article (1 = above
 * the first); a block whose article never comes is put after the last page.
 */
public class InsertData implements Serializable {

    private static final long serialVersionUID = 1L;

    public int insertPosition;

    public int getInsertPosition() {
        return insertPosition;
    }

    public void setInsertPosition(int insertPosition) {
        this.insertPosition = insertPosition;
    }
}
