/*
 * Holds the columns found by a search and a has_more flag. SearchSailResponse extends it to add
 * articles.
 */
package com.core.lib_common.bean.search;

import java.io.Serializable;
import java.util.List;

/**
 * The columns a search found.
 */
public class SearchResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, so callers must check it before iterating.
     */
    public List<ColumnBean> columns;
    public boolean has_more;

    public List<ColumnBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
