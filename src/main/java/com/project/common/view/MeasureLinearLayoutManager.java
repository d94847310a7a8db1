package com.project.common.view;

public class MeasureLinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
}
