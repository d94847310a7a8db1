/*
 * An ItemTouchHelper callback that forwards moves and swipes to an ItemTouchHelperAdapter and
 * draws the swipe feedback itself. Drag is allowed in four directions but is never started by a
 * long press, so something else must start it. Swipe flags are 0, so no swipe direction is
 * granted. On a drag or swipe start and on clear, holders implementing ItemTouchHelperViewHolder
 * are notified, and clearView restores full opacity.
 */
package com.project.module_home.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.project.module_home.adapter.ItemTouchHelperAdapter;
import com.project.module_home.holder.ItemTouchHelperViewHolder;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    public static final float ALPHA_FULL = 1.0f;
    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    //是否可以被拖拽，默认true
    @Override
    public boolean isLongPressDragEnabled() {
        // A long press never starts a drag here; a drag has to be started explicitly through the
        // ItemTouchHelper.
        return false;
    }

    //是否可以被滑动，默认true
    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    //上下左右均可拖动，不设置侧滑方向
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    //设置拖动的处理，上下拖动的目标
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //不同Type之间不可拖动移动
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter receives the adapter positions of source and target and does the reorder;
        // returning true tells ItemTouchHelper the move was applied.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    //侧滑动作effect==ItemTouchHelper.END**-->表示向右侧滑，effect==ItemTouchHelper.Start-->表示向左侧滑
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
        // The adapter removes the item at the swiped holder's current adapter position.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {

        //侧滑时根据偏移量改变透明度
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with the horizontal offset. For example, width 1000 and dX −250
            // give 1 − 0.25 = 0.75, and at |dX| equal to the width it reaches 0. The translation
            // is set by hand because super.onChildDraw is skipped in this branch.
            float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only non-idle states notify the holder of selection; the return to idle is handled in
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder =
                        (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // The reset is needed because onChildDraw lowers alpha during a swipe; without it, a
        // recycled view would keep its faded value.
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder =
                    (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }
}
