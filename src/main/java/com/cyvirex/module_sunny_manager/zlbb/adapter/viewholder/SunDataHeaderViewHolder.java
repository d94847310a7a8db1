/*
 * Holds a header row whose view is shown as inflated, with no child lookups and no data binding.
 */
package com.cyvirex.module_sunny_manager.zlbb.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SunDataHeaderViewHolder extends RecyclerView.ViewHolder {

    public SunDataHeaderViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
