/*
 * Lays fixed views and data rows out in one adapter by mapping each adapter position onto a
 * section. getItemViewType walks the sections in order and gives the fixed rows negative types.
 * onCreateViewHolder wraps those views in holders and leaves all other types to the subclass.
 * onBindViewHolder shifts the position by getHeaderCount() before binding data and wiring taps.
 * The setters for fixed views redraw the whole list; addData inserts only the new range when rows
 * were already shown.
 */
package com.selrovel.core.recycleView.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovel.core.recycleView.BaseRecyclerViewHolder;
import com.selrovel.core.recycleView.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter of the core module. Rows, top to bottom: the refresh header
 * ({@link #setHeaderRefresh(View)}), the header views ({@link #addHeaderView(View)}), the data (or
 * the empty view while there is none), the load-more footer ({@link #setFooterLoadMore(View)}).
 * Data positions ({@link #getData(int)}, {@link #getAbsItemViewType(int)}, the click listener)
 * count from the first data row.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder checks these fixed types before asking the subclass, so
     * getAbsItemViewType must return other values; headers take -2000, -2001 and so on, one per
     * header.
     */
    private static final int TYPE_REFRESH = -1000;
    private static final int TYPE_HEADER = -2000;
    private static final int TYPE_EMPTY = -3000;
    private static final int TYPE_FOOTER = -4000;

    /**
     * The caller's list is kept as given, not copied; setData and the constructor replace null
     * with a new empty list.
     */
    protected List<T> datas;

    private View refreshHeader;
    private final List<View> headers = new ArrayList<>();
    private View emptyView;
    private View footerLoadMore;
    private ItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> data) {
        datas = data != null ? data : new ArrayList<>();
    }

    public abstract BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType);

    /** The view type of the data row at position; 0 unless overridden. */
    public int getAbsItemViewType(int position) {
        return 0;
    }

    /**
     * Binds the data row at position; a {@link BaseRecyclerViewHolder} gets its item. Returns
     * whether the holder was bound.
     */
    @SuppressWarnings("unchecked")
    public boolean onAbsBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseRecyclerViewHolder) {
            ((BaseRecyclerViewHolder<Object>) holder).setData(getData(position));
            return true;
        }
        return false;
    }

    public List<T> getData() {
        return datas;
    }

    public T getData(int position) {
        // Out-of-range positions, including negative ones, give null instead of throwing.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    public int getDataSize() {
        return datas.size();
    }

    public void setData(List<T> data) {
        datas = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void addData(Collection<T> data) {
        addData(data, true);
    }

    public void addData(Collection<T> data, boolean notify) {
        if (data == null || data.isEmpty()) return;
        // Adapter position of the first new row: a refresh header, no header views and 5 items put
        // 3 added rows at positions 6 to 8.
        int start = getHeaderCount() + datas.size();
        boolean wasEmpty = datas.isEmpty();
        datas.addAll(data);
        if (notify) {
            // From empty, the empty-view row goes and the footer row appears, so a range insert
            // would not describe the change; the whole list is redrawn.
            if (wasEmpty) notifyDataSetChanged();
            else notifyItemRangeInserted(start, data.size());
        }
    }

    public void setHeaderRefresh(View view) {
        refreshHeader = view;
        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        // Null and already-added views are ignored, so each header appears once.
        if (view != null && !headers.contains(view)) {
            headers.add(view);
            notifyDataSetChanged();
        }
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setFooterLoadMore(View view) {
        footerLoadMore = view;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    public ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Rows above the data: the refresh header and the header views. */
    public int getHeaderCount() {
        return (refreshHeader != null ? 1 : 0) + headers.size();
    }

    private boolean showEmpty() {
        return emptyView != null && datas.isEmpty();
    }

    public int getFooterCount() {
        // The footer shows only below data, so an empty list never has one.
        return footerLoadMore != null && !datas.isEmpty() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        // With no data and an empty view set, that view takes the data rows' place as a single
        // row.
        return getHeaderCount() + (showEmpty() ? 1 : datas.size()) + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a refresh header, two header views, three items and a footer: position 0 is
        // TYPE_REFRESH, 1 and 2 are -2000 and -2001, 3 to 5 become data positions 0 to 2, and 6 is
        // TYPE_FOOTER.
        if (refreshHeader != null) {
            if (position == 0) return TYPE_REFRESH;
            position--;
        }
        if (position < headers.size()) return TYPE_HEADER - position;
        position -= headers.size();
        if (showEmpty()) return position == 0 ? TYPE_EMPTY : TYPE_FOOTER;
        if (position >= datas.size()) return TYPE_FOOTER;
        return getAbsItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH) return new FixedHolder(refreshHeader);
        if (viewType == TYPE_EMPTY) return new FixedHolder(emptyView);
        if (viewType == TYPE_FOOTER) return new FixedHolder(footerLoadMore);
        // Header types run downward from TYPE_HEADER, so TYPE_HEADER - viewType is the header's
        // index: type -2001 gives headers.get(1).
        if (viewType <= TYPE_HEADER && TYPE_HEADER - viewType < headers.size()) {
            return new FixedHolder(headers.get(TYPE_HEADER - viewType));
        }
        return onAbsCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedHolder) return;
        // Turns the adapter position into the data position the subclass works with.
        final int dataPosition = position - getHeaderCount();
        onAbsBindViewHolder(holder, dataPosition);
        if (onItemClickListener != null || holder instanceof ItemClickListener) {
            holder.itemView.setOnClickListener(v -> {
                // Read at tap time, not bind time, so rows inserted or removed since binding still
                // give the right data position; a holder no longer in the adapter gives a negative
                // p and the tap is dropped.
                int p = holder.getAdapterPosition() - getHeaderCount();
                if (p < 0) return;
                // the adapter's listener, else a row that handles its own taps
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, p);
                else if (holder instanceof ItemClickListener) ((ItemClickListener) holder).onItemClick(v, p);
            });
        }
    }

    /** A header, footer or empty row: a fixed view. */
    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(detach(itemView));
        }

        private static View detach(View view) {
            // A view can have only one parent, so it is taken off any earlier parent before the
            // list adds it.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            // Views that already have layout params keep them; others get full width and their own
            // height.
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
