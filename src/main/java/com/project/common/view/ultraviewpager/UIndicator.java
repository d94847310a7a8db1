package com.project.common.view.ultraviewpager;

public class UIndicator extends android.view.View {
}
