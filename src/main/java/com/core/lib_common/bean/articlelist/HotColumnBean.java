package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.ColumnBean;

/**
 * A hot column of a list (its id, name, picture and link), shown as a card of the hot-column row.
 */
public class HotColumnBean extends ColumnBean {

    private static final long serialVersionUID = 1L;
}
