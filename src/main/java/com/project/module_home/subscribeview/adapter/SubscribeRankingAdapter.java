/*
 * Renders a ranked list of SubscribeRankingObj entries, each row showing its rank badge, rank
 * number, logo, channel name, introduction and amount. The adapter only inflates rows and passes
 * the position along. The inner holder reads the adapter's list and context directly and, on
 * click, opens SubscribeDetailActivity for that entry's channel id.
 */
package com.project.module_home.subscribeview.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.obj.SubscribeRankingObj;
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.module_home.R;
import com.project.module_home.subscribeview.activity.SubscribeDetailActivity;

import java.util.List;

public class SubscribeRankingAdapter extends RecyclerView.Adapter<SubscribeRankingAdapter.SubscribeRankingViewHolder>{

    private List<SubscribeRankingObj> list;
    private Context context;

    /**
     * Keeps the caller's list and context. The context is used to inflate rows, to load logos with
     * Glide and to start the detail screen.
     */
    public SubscribeRankingAdapter(Context context, List<SubscribeRankingObj> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public SubscribeRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_subscribe_ranking_list, parent, false);
        return new SubscribeRankingAdapter.SubscribeRankingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SubscribeRankingViewHolder holder, final int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * As an inner class, it reads the enclosing adapter's list and context directly.
     */
    public class SubscribeRankingViewHolder extends RecyclerView.ViewHolder {


        private RoundedImageView civ_subscribe;
        private ImageView iv_ranking_num;
        private TextView tv_ranking_num,tv_title,tv_des,tv_heat;

        public SubscribeRankingViewHolder(View itemView) {
            super(itemView);

            civ_subscribe = (RoundedImageView) itemView.findViewById(R.id.civ_subscribe);
            iv_ranking_num = (ImageView) itemView.findViewById(R.id.iv_ranking_num);
            tv_ranking_num = (TextView) itemView.findViewById(R.id.tv_ranking_num);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_des = (TextView) itemView.findViewById(R.id.tv_des);
            tv_heat = (TextView) itemView.findViewById(R.id.tv_heat);
        }


        /**
         * Positions 0 to 2 each get their own badge image, and every later row shares one normal
         * badge. The number text is always position + 1, so position 4 shows the normal badge with
         * "5".
         */
        public void setData(final int position) {
            if(position==0){
                iv_ranking_num.setImageResource(R.mipmap.icon_subscribe_num_1);
            }else if(position==1){
                iv_ranking_num.setImageResource(R.mipmap.icon_subscribe_num_2);
            }else if(position==2){
                iv_ranking_num.setImageResource(R.mipmap.icon_subscribe_num_3);
            }else{
                iv_ranking_num.setImageResource(R.mipmap.icon_subscribe_num_normal);
            }
            tv_ranking_num.setVisibility(View.VISIBLE);
            tv_ranking_num.setText((position+1)+"");
            // A null or empty logo skips Glide and shows the default image. Otherwise the default
            // image serves as the placeholder while loading and as the error image if loading
            // fails.
            if(TextUtils.isEmpty(list.get(position).getLogo())){
                civ_subscribe.setImageResource(R.mipmap.default_small);
            }else{
                Glide.with(context).asBitmap()
                        .load(list.get(position).getLogo())
                        .placeholder(R.mipmap.default_small)
                        .error(R.mipmap.default_small)
                        .into(civ_subscribe);
            }
            tv_title.setText(list.get(position).getChannelName());
            tv_des.setText(list.get(position).getIntroduction());
            tv_heat.setText(list.get(position).getAmount());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time but reads the list again at click
                    // time. If the list has since shrunk below that index, the
                    // IndexOutOfBoundsException is caught and printed and no screen opens.
                    try {
                        Intent intent = new Intent(context, SubscribeDetailActivity.class);
                        // The detail screen receives the channel id as subId, with the fixed
                        // source value "classify".
                        intent.putExtra("subId", list.get(position).getChannelId());
                        intent.putExtra("source", "classify");
                        context.startActivity(intent);
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    }
}
