package com.project.common.view.cyflowlayoutlibrary;

public class FlowLayout extends android.view.ViewGroup {
}
