/*
 * Holds one page of the message centre: a list of PushMessageBean groups and a has_more flag.
 */
package com.core.lib_common.bean.usercenter;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the message centre.
 */
public class DataMessageCenterList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; a missing list and an empty one are different states for anyone reading it.
     */
    public List<PushMessageBean> push_message_list;
    public boolean has_more;

    public List<PushMessageBean> getPush_message_list() {
        return push_message_list;
    }

    public void setPush_message_list(List<PushMessageBean> push_message_list) {
        this.push_message_list = push_message_list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }
}
