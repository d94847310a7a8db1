package com.core.lib_common.bean.yglz;

import java.io.Serializable;

/**
 * A rating a user can give a reply.
 */
public class YglzReplyStarBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String stid;
    public String stname;

    public String getStid() {
        return stid;
    }

    public void setStid(String stid) {
        this.stid = stid;
    }

    public String getStname() {
        return stname;
    }

    public void setStname(String stname) {
        this.stname = stname;
    }
}
