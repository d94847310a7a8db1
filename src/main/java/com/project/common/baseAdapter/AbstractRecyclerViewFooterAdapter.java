/*
 * Abstract RecyclerView adapter that lays out an optional top view at position 0, then the list
 * items, then an optional footer as the last position. getItemCount works out that layout, and the
 * position tests, view-type choice, holder creation and binding all derive from it before handing
 * off to subclass hooks. List indexes and adapter positions differ by one whenever a top is set,
 * so the conversion helpers shift between them and each mutator notifies at the shifted position.
 */
package com.project.common.baseAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * 带footer;
 * 数据现在仅支持 集合List的形式进行传递。
 * 错误处理： 带header的item，在执行刷新的时候，需要加上一个 mHeaderCount - 1的偏移量
 * mHeaderCount 需要在 notifyDataChanged() 方法执行之前进行赋值。 即只有调用该方法之后 mHeaderCount 才是实时正确的偏移量。
 */
public abstract class AbstractRecyclerViewFooterAdapter<VH extends RecyclerView.ViewHolder, I,  F, T> extends RecyclerView.Adapter<VH> {
    /**
     * View-type codes are negative, so subclasses can use non-negative values for their own item
     * types if they override getItemViewType.
     */
    protected static final int TYPE_ITEM = -1;
    protected static final int TYPE_TOP = -2;
    protected static final int TYPE_FOOTER = -3;
    protected static final int TYPE_EMPTY = -4;
    /** header 的个数 */
    protected int mHeaderCount;
    private T top;
    private List<I> items = Collections.emptyList();
    private F footer;
    private boolean showFooter = true;
    public AbstractRecyclerViewFooterAdapter() {
    }
    /**
     * Dispatch goes by the view type that getItemViewType returned, so a new type needs a matching
     * branch in both methods.
     */
    @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isTopType(viewType)) return onCreateTopViewHolder(parent, viewType);
        if (isFooterType(viewType)) return onCreateFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }
    /**
     * This is where we build our ViewHolders depending on the viewType
     */
    protected abstract VH onCreateFooterViewHolder(ViewGroup parent, int viewType);
    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);
    protected abstract VH onCreateTopViewHolder(ViewGroup parent, int viewType);
    /**
     * Binding dispatch goes by position rather than view type; positions that are neither top nor
     * footer go to the item hook with the raw adapter position.
     */
    @Override public void onBindViewHolder(VH holder, int position) {
        if (isTopPosition(position)) onBindTopViewHolder(holder, position);
        else if (isFooterPosition(position)) onBindFooterViewHolder(holder, position);
        else onBindItemViewHolder(holder, position);
    }
    protected abstract void onBindFooterViewHolder(VH holder, int position);
    protected abstract void onBindItemViewHolder(VH holder, int position);
    protected abstract void onBindTopViewHolder(VH holder, int position);
    /**
     * The footer test runs after the top test. The two never collide, because with a top and a
     * footer the footer sits at count - 1, which is at least 1.
     */
    @Override public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        if (isTopPosition(position)) type = TYPE_TOP;
        if (isFooterPosition(position)) type = TYPE_FOOTER;
        return type;
    }
    /**
     * Example: 3 items, a top set and the footer shown gives 3 + 1 = 4, then mHeaderCount = 1,
     * then a total of 5. mHeaderCount is refreshed as a side effect of each call.
     */
    @Override public int getItemCount() {
        int count = items.size();
        if (hasTop()) count++;
        mHeaderCount = count - items.size();
        if (hasFooter()) count++;
        return count;
    }
    public int getListSize(){
        return items.size();
    }
    /**
     * Converts an adapter position to a list index by dropping the top slot, but only when the
     * list is non-empty. With a top and items, position 1 reads index 0.
     */
    public I getItem(int position) {
        if (hasTop() && hasItems()) position = position - 1;
        return items.get(position);
    }
    public int getLastPosition() {
        int position = 0;
        if (hasTop() && items != null) {  // 有头部的情况
            List<I> items1 = this.items;
            if (items1 != null) position = items1.size();
        } else if (items != null) {
            position = items.size() - 1;
        }
        return position;
    }
    /**
     * The position is a list index. Here and in addDataPosition and removeData it is shifted by
     * one when a top exists, so the change is reported at the adapter position.
     */
    public void notifyItemChange(int position, I item) {
        items.set(position, item);
        notifyItemChanged(getItemChangedPosition(position));
    }
    public void addDataPosition(int position, I data) {
        items.add(position, data);
        notifyItemInserted(getItemChangedPosition(position));
    }
    public int getItemPosition(int position) { //改变后的position
        // 去除topView占位置
        if (hasTop() && hasItems()) position = position - 1;
        return position;
    }
    /**
     * Converts a list index to an adapter position. For example, index 2 with a top becomes 3.
     */
    public int getItemChangedPosition(int position) { //原position
        // 去除topView占位置
        if (hasTop()) position = position + 1;
        return position;
    }
    public F getFooter() {return footer;}
    public T getTop() {return top;}
    public void setItems(List<I> items) {
        this.items = items;
        notifyDataSetChanged();
    }
    public void setItems(List<I> items, boolean tope) {
        setItems(items);
    }
    /**
     * Setting the footer does not notify the RecyclerView; showFooter, hideFooter or setItems must
     * follow for it to appear.
     */
    public void setFooter(F footer) {
        this.footer = footer;
    }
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
     * Indexes at or past the list size are ignored, so no removal or notification happens for
     * them.
     */
    public void removeData(int position) {
        List<I> items = this.items;
        if (items != null && items.size() > position) {
            items.remove(position);
            notifyItemRemoved(getItemChangedPosition(position));
        }
    }

    /**
     * Calls getItemCount, which also refreshes mHeaderCount. The footer is always the final
     * adapter position.
     */
    public boolean isFooterPosition(int position) {
        int totalItemCount = getItemCount();
        return hasFooter() && position == totalItemCount - 1;
    }
    public  boolean isTopPosition(int position) {
        return hasTop() && position == 0;
    }

    /**
     * The footer counts only while it is non-null and not hidden by hideFooter.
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
    protected boolean isTopType(int viewType) {
        return viewType == TYPE_TOP;
    }
}
