package com.project.common.view;

public class TriangleDrawable extends android.graphics.drawable.Drawable {
}
