package com.project.common.view;

public class MyGridView extends android.widget.GridView {
}
