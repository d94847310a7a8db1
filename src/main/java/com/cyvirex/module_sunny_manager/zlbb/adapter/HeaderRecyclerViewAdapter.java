/*
 * Generic RecyclerView adapter that lays out an optional top row, an optional header row, the item
 * list and an optional footer row, in that order. A row exists when its object is non-null, and
 * the footer also needs showFooter. getItemCount, getItemViewType, onBindViewHolder and
 * onCreateViewHolder share the same has and is checks to map positions to the negative view types
 * and to the subclass's create and bind hooks. getItem and getItemPosition turn adapter positions
 * into list indexes, and getItemChangedPosition turns list indexes back into adapter positions.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class HeaderRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, T, H, I, F> extends RecyclerView.Adapter<VH> {


    /**
     * All four types are negative. onCreateViewHolder sends any type other than top, header and
     * footer to onCreateItemViewHolder.
     */
    protected static final int TYPE_TOP = -4;
    protected static final int TYPE_HEADER = -2;
    protected static final int TYPE_FOOTER = -3;
    protected static final int TYPE_ITEM = -1;
    /**
     * Rows before the first item, from 0 to 2. It is recomputed on every getItemCount call, so it
     * is current only after that call has run.
     */
    protected int mHeaderCount;

    private H header;
    private F footer;

    /**
     * Starts as the immutable empty list. addAll, addDataPosition and notifyItemChange change the
     * list in place, so they need a mutable list from setItems. The adapter keeps the caller's
     * reference, not a copy.
     */
    private List<I> items = Collections.emptyList();

    protected abstract void onBindHeaderViewHolder(VH holder, int position);

    protected abstract void onBindFooterViewHolder(VH holder, int position);

    protected abstract void onBindItemViewHolder(VH holder, int position);

    protected abstract VH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindTopViewHolder(VH holder, int position);

    protected abstract VH onCreateTopViewHolder(ViewGroup parent, int viewType);

    public H getHeader() {
        return header;
    }

    /**
     * Unlike setTop, the header and footer setters do not notify the RecyclerView. The row appears
     * only after a later notification.
     */
    public void setHeader(H header) {
        this.header = header;
    }

    public F getFooter() {
        return footer;
    }

    public void setFooter(F footer) {
        this.footer = footer;
    }

    private T top;

    public T getTop() {
        return top;
    }

    public void setTop(T top) {
        this.top = top;
        notifyDataSetChanged();
    }

    private boolean showFooter = true;

    public void showFooter() {
        showFooter = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        showFooter = false;
        notifyDataSetChanged();
    }

    public void setItems(List<I> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list without notifying, so old rows stay on screen until some notify call.
     */
    public void setItemsNoRefresh(List<I> items) {
        this.items = items;
    }

    public void addAll(List<I> items) {
        // Taken before the list grows; it counts the top and header rows but not the footer row.
        int insertPosition = getItemCount() - (hasFooter() ? 1 : 0);
        this.items.addAll(items);
        // With top and header set, 5 items and the footer shown, the count is 8 and insertPosition
        // is 7. Three new items are reported at 7 to 9, and the footer moves to 10.
        notifyItemRangeInserted(insertPosition, items.size());
    }

    public void addDataPosition(int position, I items) {

        // position is a list index. getItemChangedPosition adds the top and header offsets to get
        // the adapter position.
        this.items.add(position, items);
        notifyItemInserted(getItemChangedPosition(position));
    }

    public void notifyItemChange(int position, I items) {

        this.items.set(position, items);
        notifyItemChanged(getItemChangedPosition(position));
    }

    public LayoutInflater getLayoutViewInflater(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    /**
     * Subtracts one for the top and one for the header, but only while the list is non-empty. With
     * both set, adapter position 4 reads items.get(2). With an empty list items.get throws
     * IndexOutOfBoundsException.
     */
    public I getItem(int position) {
        int position2;
        if (hasTop() && hasItems()) {
            position2 = position - 1;
        } else {
            position2 = position;
        }

        int position1;
        if (hasHeader() && hasItems()) {
            position1 = position2 - 1;
        } else {
            position1 = position2;
        }

        return items.get(position1);
    }

    /**
     * Same mapping as getItem, but it never reads the list. With top, header and items present,
     * position 0 gives -2.
     */
    public int getItemPosition(int position) {

        int position2;
        if (hasTop() && hasItems()) {
            position2 = position - 1;
        } else {
            position2 = position;
        }

        int position1;
        if (hasHeader() && hasItems()) {
            position1 = position2 - 1;
        } else {
            position1 = position2;
        }
        return position1;
    }

    /**
     * Adds the offsets even when the list is empty. Index 0 with top and header present gives 2.
     */
    public int getItemChangedPosition(int position) {
        int position1;
        if (hasTop()) {
            position1 = position + 1;
        } else {
            position1 = position;
        }

        int position2;
        if (hasHeader()) {
            position2 = position1 + 1;
        } else {
            position2 = position1;
        }
        return position2;
    }

    public List<I> getItemList() {
        return items;
    }

    private boolean hasItems() {
        return (this.items.size() > 0);
    }

    private void validateItems(List<I> items) {
        if (items == null) {
            throw new IllegalArgumentException("You can't use a null List<Item> instance.");
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = items.size();
        if (hasTop()) {
            itemCount++;
        }
        if (hasHeader()) {
            itemCount++;
        }
        // Counts the top and header only, taken before the footer is added.
        mHeaderCount = itemCount - items.size();

        if (hasFooter()) {
            itemCount++;
        }
        return itemCount;
    }

    protected boolean hasTop() {
        return getTop() != null;
    }

    protected boolean hasHeader() {
        return getHeader() != null;
    }

    protected boolean hasFooter() {
        // A footer object alone is not enough, since hideFooter turns the row off without clearing
        // it.
        return getFooter() != null && showFooter;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked in this order, so the top takes position 0 ahead of the header. With only a
        // footer and no items, position 0 is the footer.
        if (isTopPosition(position)) return TYPE_TOP;
        else if (isHeaderPosition(position)) return TYPE_HEADER;
        else if (isFooterPosition(position)) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isTopPosition(position)) onBindTopViewHolder(holder, position);
        else if (isHeaderPosition(position)) onBindHeaderViewHolder(holder, position);
        else if (isFooterPosition(position)) onBindFooterViewHolder(holder, position);
        else onBindItemViewHolder(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isTopType(viewType)) return onCreateTopViewHolder(parent, viewType);
        if (isHeaderType(viewType)) return onCreateHeaderViewHolder(parent, viewType);
        if (isFooterType(viewType)) return onCreateFooterViewHolder(parent, viewType);
        return onCreateItemViewHolder(parent, viewType);
    }

    public boolean isTopPosition(int position) {
        return hasTop() && position == 0;
    }

    public boolean isHeaderPosition(int position) {
        if (hasTop()) {
            return hasHeader() && position == 1;
        } else {
            return hasHeader() && position == 0;
        }
    }

    public boolean isFooterPosition(int position) {
        // Calls getItemCount, which also refreshes mHeaderCount. The footer is always the last
        // adapter position.
        int footerPosition = getItemCount() - 1;
        return hasFooter() && position == footerPosition;
    }

    protected boolean isTopType(int viewType) {
        return viewType == TYPE_TOP;
    }

    protected boolean isHeaderType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    protected boolean isFooterType(int viewType) {
        return viewType == TYPE_FOOTER;
    }

}
