/*
 * Callback interface for a click on a list item's position.
 */
package com.project.common.listener;

import android.view.View;


public interface RecyclerOnItemClickListener {
    public void onItemClick(View view, int position);
}
