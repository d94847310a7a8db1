package com.project.module_home.volunteerview.adapter;

import android.content.Context;

import com.project.module_home.volunteerview.bean.Label;

import java.util.ArrayList;

/**
 * A volunteer's labels: the same grid as a journalist's, sized by RecyclerViewGridLayoutManagerForLabel
 * from its measured item height.
 */
public class MyVolunteerLabelAdapter extends MyLabelAdapter {

    public MyVolunteerLabelAdapter(ArrayList<Label> dataList, Context context) {
        super(dataList, context);
    }
}
