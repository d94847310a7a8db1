package com.project.common.baseAdapter;

public class MBaseAdapter extends android.widget.BaseAdapter {
}
