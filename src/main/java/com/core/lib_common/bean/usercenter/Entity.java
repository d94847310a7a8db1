package com.core.lib_common.bean.usercenter;

import java.io.Serializable;

/**
 * An item of a picture list (the base of the uploads).
 */
public class Entity implements Serializable {

    private static final long serialVersionUID = 1L;

    public String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
