/*
 * Binds one volunteer search result row, loading the avatar with Glide and showing the name and
 * signature from a SearchVolunteerObj.
 */
package com.project.module_home.volunteerview.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.view.CircleImageView;
import com.project.module_home.R;
import com.project.module_home.volunteerview.bean.SearchVolunteerObj;

public class VolunteerSearchHolder extends RecyclerView.ViewHolder {

    private Context context;
    //搜索结果
    private CircleImageView civ_volunteer_headimg;
    private TextView tv_volunteer_title;
    private TextView tv_volunteer_content;

    public VolunteerSearchHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        civ_volunteer_headimg = itemView.findViewById(R.id.civ_volunteer_headimg);
        tv_volunteer_title = itemView.findViewById(R.id.tv_volunteer_title);
        tv_volunteer_content = itemView.findViewById(R.id.tv_volunteer_content);

    }

    public void fillData(SearchVolunteerObj obj){

        // Unlike the ranking row, no placeholder or error image is given here, and the avatar URL
        // is passed to Glide as it is.
        Glide.with(context)
                .load(obj.getHeadImg())
                .into(civ_volunteer_headimg);

        tv_volunteer_title.setText(obj.getName());
        tv_volunteer_content.setText(obj.getSignature());

    }
}
