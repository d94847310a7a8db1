package com.project.common.view.floatview;

public class FloatingView {
}
