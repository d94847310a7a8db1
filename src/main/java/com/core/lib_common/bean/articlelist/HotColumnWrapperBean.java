package com.core.lib_common.bean.articlelist;

import java.util.List;

/**
 * The hot columns of a list, shown as one row.
 */
public class HotColumnWrapperBean extends InsertData {

    private static final long serialVersionUID = 1L;

    public List<HotColumnBean> hotColumns;

    public List<HotColumnBean> getHotColumns() {
        return hotColumns;
    }

    public void setHotColumns(List<HotColumnBean> hotColumns) {
        this.hotColumns = hotColumns;
    }
}
