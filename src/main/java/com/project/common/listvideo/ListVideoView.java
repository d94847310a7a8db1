package com.project.common.listvideo;

public class ListVideoView extends android.widget.FrameLayout {
}
