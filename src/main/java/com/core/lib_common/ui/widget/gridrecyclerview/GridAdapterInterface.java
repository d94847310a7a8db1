/*
 * Contract an adapter must implement to sit in a GridRecyclerView, which casts its adapter to this
 * type.
 */
package com.core.lib_common.ui.widget.gridrecyclerview;

public interface GridAdapterInterface {
    //获取adapter的item数量
    public int getItemCount();

    //让外部设置一列展示多少个
    public void setColumn(int column);

    //获取单个item的宽度
    public int getItemWidth();
}
