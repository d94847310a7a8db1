package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ColumnBean;
import java.util.List;

/**
 * A row of columns recommended in a list.
 */
public class ColumnWidget extends InsertData {

    private static final long serialVersionUID = 1L;

    public String title;
    public List<ColumnBean> columns;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Where the list puts the row (the adapter spaces the rows of a page). */
    public void setPosition(int position) {
        setInsertPosition(position);
    }

    public List<ColumnBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
    }
}
