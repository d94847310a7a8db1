package com.project.common.view;

public class HeaderAndFooterRecyclerView extends androidx.recyclerview.widget.RecyclerView {
}
