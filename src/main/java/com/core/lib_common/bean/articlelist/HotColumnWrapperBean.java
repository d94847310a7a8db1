package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ColumnBean;
import java.io.Serializable;
import java.util.List;

/**
 * The hot columns of a list, shown as one row.
 */
public class HotColumnWrapperBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<ColumnBean> hotColumns;

    public List<ColumnBean> getHotColumns() {
        return hotColumns;
    }

    public void setHotColumns(List<ColumnBean> hotColumns) {
        this.hotColumns = hotColumns;
    }
}
