package com.project.common.view.roundedimage;

public class RoundedImageView extends androidx.appcompat.widget.AppCompatImageView {
}
