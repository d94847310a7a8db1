/*
 * Holds the bottom-menu selected color as a single string. Its format is neither parsed nor
 * checked.
 */
package com.project.common.obj;

/**
 * @Description 颜色数据接口
 */
public class AppConfigColors {
    String bottomSelectColor;
    public String getBottomSelectColor() {
        return bottomSelectColor;
    }
    public void setBottomSelectColor(String bottomSelectColor) {
        this.bottomSelectColor = bottomSelectColor;
    }
}
