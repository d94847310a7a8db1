package com.project.common.view;

public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {
}
