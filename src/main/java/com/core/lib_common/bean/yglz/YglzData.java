package com.core.lib_common.bean.yglz;

import java.io.Serializable;

/**
 * A named figure of the public-message statistics.
 */
public class YglzData implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public int num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
