/*
 * Abstract RecyclerView adapter whose positions run in this order: an optional top, an optional
 * header, the list items, then an optional footer. getItemCount builds that layout and records how
 * many slots come before the items in mHeaderCount. The position tests, view-type choice and bind
 * dispatch read that same layout, and subclasses supply holder creation and binding for each kind.
 * Each leading view shifts list indexes by one, so mutators convert to adapter positions before
 * notifying.
 */
package com.project.common.baseAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 带header,带footer
 * 数据现在仅支持 集合List的形式进行传递。
 * 错误处理： 带header的item，在执行刷新的时候，需要加上一个 mHeaderCount - 1的偏移量
 * mHeaderCount 需要在 notifyDataChanged() 方法执行之前进行赋值。 即只有调用该方法之后 mHeaderCount 才是实时正确的偏移量。
 */
public abstract class HeaderRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T,  H, I,  F> extends RecyclerView.Adapter<VH> {
    /**
     * These codes are negative so that subclass item types can stay non-negative.
     */
    protected static final int TYPE_ITEM = -1;
    protected static final int TYPE_HEADER = -2;
    protected static final int TYPE_FOOTER = -3;
    protected static final int TYPE_TOP = -4;
    /** header 的个数 */
    protected int mHeaderCount;
    private H header;
    private T top;
    private List<I> items = Collections.emptyList();
    private F footer;
    private boolean showFooter = true;
    public HeaderRecyclerViewAdapter() {
    }
    /**
     * Holders are chosen by the view type from getItemViewType; anything not top, header or footer
     * becomes an item holder.
     */
    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isTopType(viewType)) return onCreateTopViewHolder(parent, viewType);
        if (isHeaderType(viewType)) return onCreateHeaderViewHolder(parent, viewType);
        if (isFooterType(viewType)) return onCreateFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }
    protected abstract VH onCreateHeaderViewHolder(ViewGroup parent, int viewType);
    /**
     * This is where we build our ViewHolders depending on the viewType
     */
    protected abstract VH onCreateFooterViewHolder(ViewGroup parent, int viewType);
    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);
    protected abstract VH onCreateTopViewHolder(ViewGroup parent, int viewType);
    /**
     * The checks run in layout order. Top and header are tested before the footer, so with no
     * items and no footer, the last leading view still binds as itself.
     */
    @Override public void onBindViewHolder(VH holder, int position) {
        if (isTopPosition(position)) onBindTopViewHolder(holder, position);
        else if (isHeaderPosition(position)) onBindHeaderViewHolder(holder, position);
        else if (isFooterPosition(position)) onBindFooterViewHolder(holder, position);
        else onBindItemViewHolder(holder, position);
    }
    protected abstract void onBindHeaderViewHolder(VH holder, int position);
    protected abstract void onBindFooterViewHolder(VH holder, int position);
    protected abstract void onBindItemViewHolder(VH holder, int position);
    protected abstract void onBindTopViewHolder(VH holder, int position);
    /**
     * Example: with a top, a header and 2 items, positions 0 to 3 map to TYPE_TOP, TYPE_HEADER,
     * TYPE_ITEM and TYPE_ITEM.
     */
    @Override public int getItemViewType(int position) {
        if (isTopPosition(position)) return TYPE_TOP;
        if (isHeaderPosition(position)) return TYPE_HEADER;
        if (isFooterPosition(position)) return TYPE_FOOTER;
        return TYPE_ITEM;
    }
    /**
     * Example: a top, a header, 3 items and a shown footer give 3 + 1 + 1 = 5, then mHeaderCount =
     * 2, then 6 in total, with the footer at position 5.
     */
    @Override public int getItemCount() {
        int count = items.size();
        if (hasTop()) count++;
        if (hasHeader()) count++;
        mHeaderCount = count - items.size();
        if (hasFooter()) count++;
        return count;
    }
    public H getHeader() {return header;}
    /**
     * Each leading view removes one from the adapter position, but only while the list is
     * non-empty. With a top and a header, position 2 reads index 0.
     */
    public I getItem(int position) {
        if (hasTop() && hasItems()) position = position - 1;
        if (hasHeader() && hasItems()) position = position - 1;
        return items.get(position);
    }
    public void addDataPosition(int position, I data) {
        items.add(position, data);
        notifyItemInserted(getItemChangedPosition(position));
    }
    public void notifyItemChange(int position, I item) {
        items.set(position, item);
        notifyItemChanged(getItemChangedPosition(position));
    }
    /**
     * Converts a list index to an adapter position; index 0 with both a top and a header becomes
     * 2.
     */
    public int getItemChangedPosition(int position) { //原position
        // 去除topView占位置
        if (hasTop())  position = position + 1;
        // 去除headerView占位置
        if (hasHeader()) position = position + 1;
        return position;
    }
    public int getItemPosition(int position) { //改变后的position
        // 去除topView占位置
        if (hasTop() && hasItems()) position = position - 1;
        // 去除headerView占位置
        if (hasHeader() && hasItems()) position = position - 1;
        return position;
    }
    /**
     * The start is taken before the add, so it is the adapter position of the first new item. For
     * example, 3 existing items with a top and a header give a start of 5, which pushes a shown
     * footer down by the number of new items.
     */
    public void addAll(List<I> items) {
        int start = getItemChangedPosition(this.items.size());
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }
    public F getFooter() {
        return footer;
    }
    /**
     * Setting the header, like setting the footer, does not notify the RecyclerView.
     */
    public void setHeader(H header) {
        this.header = header;
    }
    public void setItems(List<I> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    /**
     * Swaps in the list without notifying, so the caller must trigger a refresh before the
     * RecyclerView reads from it again.
     */
    public void setItemsNoRefresh(List<I> items) {
        this.items = items;
    }
    public void setFooter(F footer) {
        this.footer = footer;
    }
    public T getTop() {return top;}
    public void setTop(T top) {
        this.top = top;
        notifyDataSetChanged();
    }
    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }
    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }
    /**
     * The header follows the top, so it sits at 1 when a top exists and at 0 otherwise.
     */
    public  boolean isHeaderPosition(int position) {
        int headerPosition = 0;
        if (hasTop()) headerPosition = 1;
        return hasHeader() && position == headerPosition;
    }
    public boolean isTopPosition(int position) {
        return hasTop() && position == 0;
    }
    /**
     * Calls getItemCount, which also refreshes mHeaderCount.
     */
    public boolean isFooterPosition(int position) {
        int totalItemCount = getItemCount();
        return hasFooter() && position == totalItemCount - 1;
    }
    protected boolean hasHeader() {
        return getHeader() != null;
    }

    /**
     * The footer counts only while it is non-null and showFooter is true.
     */
    protected boolean hasFooter() {
        return getFooter() != null && showFooter;
    }

    protected boolean hasTop() {
        return getTop() != null;
    }
    private boolean hasItems() {
        return items.size() > 0;
    }
    private void validateItems(List<I> items) {
        if (items == null) {
            throw new IllegalArgumentException(
                    "You can't use a null List<Item> instance.");
        }
    }
    protected boolean isFooterType(int viewType) {
        return viewType == TYPE_FOOTER;
    }
    protected boolean isHeaderType(int viewType) {
        return viewType == TYPE_HEADER;
    }
    protected boolean isTopType(int viewType) {
        return viewType == TYPE_TOP;
    }
}
