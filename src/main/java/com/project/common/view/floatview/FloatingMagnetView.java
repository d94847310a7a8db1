package com.project.common.view.floatview;

public class FloatingMagnetView extends android.widget.FrameLayout {
}
