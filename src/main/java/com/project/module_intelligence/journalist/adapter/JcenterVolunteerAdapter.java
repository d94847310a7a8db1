/*
 * Shows volunteer entries as rows in a RecyclerView. Each row inflates item_volunteer_rank_list,
 * and its holder fills in the avatar, name, signature and amount from the VolunteerListObj at that
 * position. Tapping a row opens the journalist center route through ARouter, passing the
 * volunteer's inner id and a volunteer flag. The list is kept by reference as passed in, and
 * getItemCount treats a null list as empty.
 */
package com.project.module_intelligence.journalist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.view.CircleImageView;
import com.project.intelligence.R;
import com.project.module_intelligence.journalist.obj.VolunteerListObj;

import java.util.List;

/**
 * 志愿服务
 */
public class JcenterVolunteerAdapter extends RecyclerView.Adapter<JcenterVolunteerAdapter.JcenterVolunteerViewHolder> {
    /**
     * Used only to inflate rows; each holder takes its own context from its item view.
     */
    private Context context;
    private List<VolunteerListObj> list;

    public JcenterVolunteerAdapter(Context context, List<VolunteerListObj> list) {
        this.context = context;
        this.list = list;
    }

    //告知绘制的Item布局
    @Override
    public JcenterVolunteerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot keeps the parent's layout params while letting
        // RecyclerView attach the row itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_volunteer_rank_list, viewGroup, false);

        JcenterVolunteerViewHolder viewHolder = new JcenterVolunteerViewHolder(view);
        return viewHolder;
    }

    //数据的绑定显示
    @Override
    public void onBindViewHolder(JcenterVolunteerViewHolder myHolder, int i) {
        // The holder gets the whole list and reads the entry at this position, so the position
        // must be within the list's bounds.
        myHolder.setData(list, i);
    }

    //RecyclerView的Item总数
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with a null list.
        return list == null ? 0 : list.size();
    }

    class JcenterVolunteerViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civ_volunteer;
        private ImageView iv_ranking_num;
        private TextView tv_ranking_num, tv_title, tv_des, tv_heat;
        private Context context;

        public JcenterVolunteerViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            civ_volunteer = itemView.findViewById(R.id.civ_volunteer);
            iv_ranking_num = itemView.findViewById(R.id.iv_ranking_num);
            tv_ranking_num = itemView.findViewById(R.id.tv_ranking_num);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_heat = itemView.findViewById(R.id.tv_heat);
        }

        /**
         * Runs on every bind, so each field and the click listener are overwritten for recycled
         * rows. The listener keeps this list and position from bind time.
         */
        public void setData(List<VolunteerListObj> list, int position) {
            // Positions 0 to 2 get their own icons, and every later position shares the normal
            // icon; for example, position 5 gets normal.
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
            // The rank is 1-based, so position 0 shows "1".
            tv_ranking_num.setText(String.valueOf(position + 1) + "");
            // After these calls both rank views are hidden, whichever icon was chosen above.
            iv_ranking_num.setVisibility(View.GONE);
            tv_ranking_num.setVisibility(View.GONE);

            // For a null or empty URL, clearing first stops an earlier load on a recycled row from
            // replacing the default image.
            if (TextUtils.isEmpty(list.get(position).getHeadImg())) {
                Glide.with(context).clear(civ_volunteer);
                civ_volunteer.setImageResource(R.mipmap.default_small);
            } else {
                // The image is loaded straight into the circle view, so a recycled row drops its
                // earlier request.
                Glide.with(context)
                        .load(list.get(position).getHeadImg())
                        .placeholder(R.mipmap.default_small)
                        .error(R.mipmap.default_small)
                        .into(civ_volunteer);
            }

            tv_title.setText(list.get(position).getName());
            tv_des.setText(list.get(position).getSignature());
            // The amount is turned into text, since setText with a bare int would be read as a
            // resource id.
            tv_heat.setText(String.valueOf(list.get(position).getAmount()));

            // The route carries this row's volunteer id and flags the target as a volunteer page.
            itemView.setOnClickListener(new View.OnClickListener() { //记者列表item点击
                @Override
                public void onClick(View v) {
                    // The inner id is sent as a string extra under clientUserId.
                    ARouter.getInstance().build("/module_intelligence/JournalistCenterActivity")
                            .withString("clientUserId", String.valueOf(list.get(position).getInnerId()))
                            .withBoolean("isVolunteer", true) //志愿服务者
                            .navigation(context);
                }
            });
        }
    }
}
