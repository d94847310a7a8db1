package com.project.module_newspaper.ui.view;

/**
 * GridRecyclerView casts its adapter to this type to read the item count and item width.
 */
public interface GridAdapterInterface {
    void setColumn(int num);
    int getItemCount();
    int getItemWidth();
}
