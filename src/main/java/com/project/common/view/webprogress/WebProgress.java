package com.project.common.view.webprogress;

public class WebProgress extends android.widget.FrameLayout {
}
