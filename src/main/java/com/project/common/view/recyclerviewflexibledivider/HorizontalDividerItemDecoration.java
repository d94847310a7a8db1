package com.project.common.view.recyclerviewflexibledivider;

public class HorizontalDividerItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
