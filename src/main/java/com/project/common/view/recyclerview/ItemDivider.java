package com.project.common.view.recyclerview;

public class ItemDivider extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
