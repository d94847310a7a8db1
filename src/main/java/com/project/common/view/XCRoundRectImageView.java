package com.project.common.view;

public class XCRoundRectImageView extends androidx.appcompat.widget.AppCompatImageView {
}
