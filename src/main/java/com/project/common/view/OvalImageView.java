package com.project.common.view;

public class OvalImageView extends androidx.appcompat.widget.AppCompatImageView {
}
