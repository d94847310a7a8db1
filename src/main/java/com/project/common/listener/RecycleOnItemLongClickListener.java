/*
 * Callback interface for a long press on a list item's position.
 */
package com.project.common.listener;

import android.view.View;


public interface RecycleOnItemLongClickListener {
    public void OnItemLongClick(View v, int position);
}
