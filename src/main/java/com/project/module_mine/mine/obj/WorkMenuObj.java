/*
 * Describes one menu button by its name, target path, image, status, delete flag and sort order,
 * held as plain fields with getters and setters. The int flags carry the meanings given in the
 * field comments, but nothing here checks that a value stays 0 or 1.
 */
package com.project.module_mine.mine.obj;

/**
 * 主菜单栏目
 */
public class WorkMenuObj {
    private int innerId; //xUtil保存id
	private String buttonName; //按钮名称
	private String buttonPath; //按钮跳转地址
	private int buttonStatus; //按钮状态  0--不用添加  1--需要添加
	private String buttonImg;
    private int hasDelete; //0删除  1不删除
	private int buttonOrder; //按钮orderNo

    public int getInnerId() {
        return innerId;
    }

    public void setInnerId(int innerId) {
        this.innerId = innerId;
    }

    public String getButtonName() {
		return buttonName;
	}

	public void setButtonName(String buttonName) {
		this.buttonName = buttonName;
	}

	public String getButtonPath() {
		return buttonPath;
	}

	public void setButtonPath(String buttonPath) {
		this.buttonPath = buttonPath;
	}

	public int getButtonStatus() {
		return buttonStatus;
	}

	public void setButtonStatus(int buttonStatus) {
		this.buttonStatus = buttonStatus;
	}

	public String getButtonImg() {
		return buttonImg;
	}

	public void setButtonImg(String buttonImg) {
		this.buttonImg = buttonImg;
	}

	public int getHasDelete() {
		return hasDelete;
	}

	public void setHasDelete(int hasDelete) {
		this.hasDelete = hasDelete;
	}

	public int getButtonOrder() {
		return buttonOrder;
	}

	public void setButtonOrder(int buttonOrder) {
		this.buttonOrder = buttonOrder;
	}

}
