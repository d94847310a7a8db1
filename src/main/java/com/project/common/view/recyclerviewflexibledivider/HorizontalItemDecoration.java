package com.project.common.view.recyclerviewflexibledivider;

public class HorizontalItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
