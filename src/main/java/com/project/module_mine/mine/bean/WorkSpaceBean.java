/*
 * Describes one workspace button by three strings, an alias, a path and a type, all starting null
 * and exposed through plain getters and setters with no checks.
 */
package com.project.module_mine.mine.bean;

public class WorkSpaceBean {

    private String buttonAlias;

    private String buttonPath;

    private String buttonType;

    public String getButtonAlias() {
        return buttonAlias;
    }

    public void setButtonAlias(String buttonAlias) {
        this.buttonAlias = buttonAlias;
    }

    public String getButtonPath() {
        return buttonPath;
    }

    public void setButtonPath(String buttonPath) {
        this.buttonPath = buttonPath;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }
}
