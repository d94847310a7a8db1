/*
 * Binds one ranking row: its medal image and 1-based rank, the avatar, name, signature, a metric
 * icon and the amount. Tapping the row opens a profile screen through ARouter. isPersonalFlag
 * comes in through the constructor and decides both the default metric icon and the extras sent on
 * navigation. setData receives the list, position and sortType on every bind.
 */
package com.project.module_home.volunteerview.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.view.CircleImageView;
import com.project.module_home.R;
import com.project.module_home.volunteerview.bean.VolunteerRankObj;

import java.util.List;

public class VolunteerRankViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    /**
     * Fixed for the life of the holder. It is true for the personal ranking.
     */
    private boolean isPersonalFlag;

    private CircleImageView civ_volunteer;
    private ImageView iv_ranking_num;
    private TextView tv_ranking_num;
    private TextView tv_title;
    private TextView tv_des;
    private ImageView iv_heat;
    private TextView tv_heat;

    public VolunteerRankViewHolder(View itemView, boolean isPersonalFlag, String sortType) {
        super(itemView);

        this.context = itemView.getContext();
        this.isPersonalFlag = isPersonalFlag;

        civ_volunteer = itemView.findViewById(R.id.civ_volunteer);
        iv_ranking_num = itemView.findViewById(R.id.iv_ranking_num);
        tv_ranking_num = itemView.findViewById(R.id.tv_ranking_num);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_des = itemView.findViewById(R.id.tv_des);
        iv_heat = itemView.findViewById(R.id.iv_heat);
        tv_heat = itemView.findViewById(R.id.tv_heat);
    }

    public void setData(final List<VolunteerRankObj> list, final int position,String sortType) {
        // Positions 0 to 2 get their own medal images, and every later row shares one.
        // tv_ranking_num always shows position + 1, so the first row reads 1.
        if (position == 0) {
            iv_ranking_num.setImageResource(R.mipmap.icon_subscribe_num_1);
        } else if (position == 1) {
            iv_ranking_num.setImageResource(R.mipmap.icon_subscribe_num_2);
        } else if (position == 2) {
            iv_ranking_num.setImageResource(R.mipmap.icon_subscribe_num_3);
        } else {
            iv_ranking_num.setImageResource(R.mipmap.icon_subscribe_num_normal);
        }

        tv_ranking_num.setVisibility(View.VISIBLE);
        tv_ranking_num.setText((position + 1) + "");

        // A null or empty avatar URL shows the default image directly. Otherwise Glide shows that
        // same image while loading and on failure.
        if (TextUtils.isEmpty(list.get(position).getHeadImg())) {
            civ_volunteer.setImageResource(R.mipmap.default_small);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(list.get(position).getHeadImg())
                    .placeholder(R.mipmap.default_small)
                    .error(R.mipmap.default_small)
                    .into(civ_volunteer);
        }

        tv_title.setText(list.get(position).getName());
        tv_des.setText(list.get(position).getSignature());

        if (isPersonalFlag) {
            iv_heat.setImageResource(R.mipmap.icon_activity_duration);
        } else {
            iv_heat.setImageResource(R.mipmap.icon_post_number);
        }

        // A non-empty sortType overrides the icon chosen from isPersonalFlag: "0" gives duration,
        // "1" online count and "2" post number. Any other value keeps the flag's icon.
        if(!TextUtils.isEmpty(sortType)){
            if("0".equals(sortType)){
                iv_heat.setImageResource(R.mipmap.icon_activity_duration);
            }else if("1".equals(sortType)){
                iv_heat.setImageResource(R.mipmap.icon_online_count);
            }else if("2".equals(sortType)){
                iv_heat.setImageResource(R.mipmap.icon_post_number);
            }
        }

        tv_heat.setText(String.valueOf(list.get(position).getAmount()));

        // The listener is set again on each bind, so a recycled row opens the item at the position
        // it was last bound to.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both kinds send innerId as clientUserId with isVolunteer true. Personal rows add
                // volType 0 and userType "8", and group rows add volType 1.
                Postcard postcard = ARouter.getInstance()
                        .build("/module_intelligence/JournalistCenterActivity")
                        .withString("clientUserId",String.valueOf(list.get(position).getInnerId()))
                        .withBoolean("isVolunteer",true);

                if(isPersonalFlag){//个人
                    postcard.withInt("volType",0).withString("userType","8");
                }else{//组织
                    postcard.withInt("volType",1);
                }

                if (postcard != null) {
                    postcard.navigation();
                }
            }
        });
    }
}
