package com.project.common.view;

public class NonScrollListView extends android.widget.ListView {
}
