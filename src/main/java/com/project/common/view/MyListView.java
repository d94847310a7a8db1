package com.project.common.view;

public class MyListView extends android.widget.ListView {
}
