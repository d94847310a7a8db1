package com.project.common.manager;

public class ScrollSpeedLinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
}
