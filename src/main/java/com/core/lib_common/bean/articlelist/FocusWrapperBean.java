/*
 * Groups a list's focus pictures into one insertable block. insertPosition comes from InsertData,
 * and DataArticleList.getFocusWrapperBean sets it along with focus_list. The local flag is false
 * unless something sets it.
 */
package com.core.lib_common.bean.articlelist;

import com.core.lib_common.bean.bizcore.FocusBean;
import java.util.List;

/**
 * The focus pictures of a list, shown as one banner row.
 */
public class FocusWrapperBean extends InsertData {

    private static final long serialVersionUID = 1L;

    public List<FocusBean> focus_list;
    public boolean local;

    public List<FocusBean> getFocus_list() {
        return focus_list;
    }

    public void setFocus_list(List<FocusBean> focus_list) {
        this.focus_list = focus_list;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
