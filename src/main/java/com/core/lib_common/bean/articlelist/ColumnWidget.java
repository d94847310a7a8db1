package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ColumnBean;
import java.io.Serializable;
import java.util.List;

/**
 * A row of columns recommended in a list.
 */
public class ColumnWidget implements Serializable {

    private static final long serialVersionUID = 1L;

    public String title;
    public List<ColumnBean> columns;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ColumnBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
    }
}
