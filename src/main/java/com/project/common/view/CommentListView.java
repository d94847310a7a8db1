package com.project.common.view;

public class CommentListView extends android.widget.LinearLayout {
}
