package com.project.module_home.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback through which a holder asks its owner to begin a manual drag.
 */
public interface OnStartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
