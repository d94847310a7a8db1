package com.project.common.view;

public class MeasureGridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
}
