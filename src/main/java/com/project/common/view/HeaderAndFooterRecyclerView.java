/*
 * Wraps any adapter set on the list in an inner adapter that puts the header views before its rows
 * and the footer views after them. Adapter positions are shifted by the header count. Each header
 * and footer gets its own view type, counted up from one of two fixed negative bases, so each gets
 * its own holder. The wrapper listens to the inner adapter and forwards its change notices with
 * the same shift. A wrapped grid span lookup gives header and footer rows the full span count, and
 * adding or removing a header or footer refreshes the whole list.
 */
package com.project.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with fixed header views above and footer views below the adapter's rows
 * (full width in a grid). The adapter's own change notices move on to the right rows.
 */
public class HeaderAndFooterRecyclerView extends RecyclerView {

    /**
     * Header types run upward from Integer.MIN_VALUE and footer types from MIN_VALUE / 2. The
     * inner adapter's own view types must stay outside these ranges, or its rows would be taken
     * for fixed views.
     */
    private static final int HEADER_BASE = Integer.MIN_VALUE;
    private static final int FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private WrapAdapter wrap;

    public HeaderAndFooterRecyclerView(Context context) {
        super(context);
    }

    public HeaderAndFooterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderAndFooterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The old wrapper stops listening to its inner adapter, so it no longer forwards notices.
        if (wrap != null) wrap.release();
        wrap = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrap);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        // The wrapper takes the lookup that is in place at this moment. A grid's own lookup must
        // therefore be set before this call; setting one afterwards replaces the wrapper.
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (wrap != null && wrap.isFixed(position)) return grid.getSpanCount();
                    // Adapter rows go to the earlier lookup with positions counted from the first
                    // adapter row: with two headers, position 5 becomes 3.
                    return inner.getSpanSize(position - headers.size());
                }
            });
        }
    }

    public void addHeaderView(View view) {
        // The same view is added only once.
        if (headers.contains(view)) return;
        headers.add(view);
        if (wrap != null) wrap.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headers.remove(view) && wrap != null) wrap.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        if (footers.contains(view)) return;
        footers.add(view);
        if (wrap != null) wrap.notifyDataSetChanged();
    }

    public void removeFooterView(View view) {
        if (footers.remove(view) && wrap != null) wrap.notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    private final class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Positions from the inner adapter move down by the header count: with 2 headers,
                // a change at 0 is reported at 2.
                notifyItemRangeChanged(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is not forwarded; it triggers a full refresh instead.
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        boolean isFixed(int position) {
            // With 1 header and 3 adapter rows, position 0 and positions 4 and beyond are fixed,
            // and positions 1 to 3 are adapter rows.
            return position < headers.size() || position >= headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return HEADER_BASE + position;
            int p = position - headers.size();
            if (p < inner.getItemCount()) return inner.getItemViewType(p);
            // With 1 header and 3 adapter rows, position 5 gives p = 4 and type FOOTER_BASE + 1,
            // which is the second footer.
            return FOOTER_BASE + p - inner.getItemCount();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View fixed = null;
            // The view type is turned back into an index into the header or footer list.
            if (viewType >= HEADER_BASE && viewType < HEADER_BASE + headers.size()) fixed = headers.get(viewType - HEADER_BASE);
            else if (viewType >= FOOTER_BASE && viewType < FOOTER_BASE + footers.size()) fixed = footers.get(viewType - FOOTER_BASE);
            if (fixed != null) {
                // A view can have only one parent, so it is taken out of any holder made earlier
                // before it goes into the new one.
                if (fixed.getParent() instanceof ViewGroup) ((ViewGroup) fixed.getParent()).removeView(fixed);
                FrameLayout holder = new FrameLayout(parent.getContext());
                // The frame spans the full width of the list and wraps the height of its view.
                holder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.addView(fixed);
                return new ViewHolder(holder) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fixed views are never bound; they show whatever content was put into them.
            if (isFixed(position)) return;
            inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}
