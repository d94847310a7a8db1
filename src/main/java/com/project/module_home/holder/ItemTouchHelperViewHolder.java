package com.project.module_home.holder;

/**
 * DEC : ItemTouchHelperViewHolder
 */
public interface ItemTouchHelperViewHolder {
    /**
     * 选中回调
     */
    void onItemSelected();

    /**
     * 清除状态回调
     */
    void onItemClear();
}
