/*
 * Callbacks an adapter implements to react when items are dragged to a new position or removed.
 */
package com.project.module_home.adapter;

public interface ItemTouchHelperAdapter {
    /**
     * 长按的时候通知adapter，item与item交换位置的回调方法
     */
     boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 通知item被移除
     * */
    void onItemDismiss(int position);
}
