package com.project.common.view.cyflowlayoutlibrary;

public abstract class FlowLayoutAdapter {
}
