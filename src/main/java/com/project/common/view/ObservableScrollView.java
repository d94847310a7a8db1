package com.project.common.view;

public class ObservableScrollView extends android.widget.ScrollView {
}
