package com.project.common.view;

public class ProductProgressBar extends android.view.View {
}
