/*
 * Binds one topic to a list row: a rounded image, a PK badge, the title wrapped in # marks,
 * follow-up and view counts, the creator line, and a tap that opens the topic. fillData stores the
 * topic in a field, and the click listener reads that field at tap time, so the row opens the
 * topic bound last.
 */
package com.project.module_intelligence.infopost.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.utils.GlideRoundTransform1;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.activity.TopicPKActivity;
import com.project.module_intelligence.infotopic.obj.TopicObj;

public class InformationPostTopicHolder  extends RecyclerView.ViewHolder {

    private Context context ;

    private ImageView civ_topic ;//话题头像
    private ImageView iv_pk ; //标记PK
    private TextView tv_topic_title; //话题标题
    private TextView tv_participate_count; //跟帖数
    private TextView tv_view_count; //阅读量
    private TextView tv_topic_content; //话题内容
    /**
     * Last topic passed to fillData; the row click listener reads it when tapped.
     */
    private TopicObj topicObj;

    public InformationPostTopicHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext() ;
        civ_topic = itemView.findViewById(R.id.civ_topic);
        iv_pk = itemView.findViewById(R.id.iv_pk);
        tv_topic_title = itemView.findViewById(R.id.tv_topic_title);
        tv_participate_count = itemView.findViewById(R.id.tv_participate_count);
        tv_view_count = itemView.findViewById(R.id.tv_view_count);
        tv_topic_content = itemView.findViewById(R.id.tv_topic_content);
    }

    public void fillData(final TopicObj topicObj, Handler mHandler, int position) {
        // A null topic returns before any view changes, leaving the previous bind's content in
        // place.
        if (topicObj == null)
            return;
        this.topicObj = topicObj ;
        Glide.with(context).load(topicObj.getTopicImg()).placeholder(R.mipmap.default_small)
                .transform(new GlideRoundTransform1(context)).into(civ_topic);
        // Type "1" marks a PK topic: it shows the badge here and opens TopicPKActivity on tap.
        if ("1".equals(this.topicObj.getType())){
            iv_pk.setVisibility(View.VISIBLE);
        }else {
            iv_pk.setVisibility(View.GONE);
        }
        tv_topic_title.setText("#" + this.topicObj.getTopicName() + "#");

        // A follow-up count of "0" makes its text INVISIBLE, so its space stays, whereas a view
        // count of "0" uses GONE and removes the space.
        if ("0".equals(this.topicObj.getAmount())){
            tv_participate_count.setVisibility(View.INVISIBLE);
        }else {
            tv_participate_count.setVisibility(View.VISIBLE);
            tv_participate_count.setText("跟帖数:" + this.topicObj.getAmount());
        }
        if ("0".equals(topicObj.getViewCount())){
            tv_view_count.setVisibility(View.GONE);
        }else {
            tv_view_count.setVisibility(View.VISIBLE);
            tv_view_count.setText("阅读量:" + this.topicObj.getViewCount());
        }
        tv_topic_content.setText(this.topicObj.getCreater() + " 发起话题");

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // PK topics start TopicPKActivity with the inner id as topicId; all other types
                // route to TopicSquareActivity with it as innerId.
                if ("1".equals(InformationPostTopicHolder.this.topicObj.getType())){
                    context.startActivity(new Intent(context, TopicPKActivity.class).putExtra("topicId", InformationPostTopicHolder.this.topicObj.getInnerId()));
                }else {
                    ARouter.getInstance().build("/module_intelligence/TopicSquareActivity").withString("innerId",InformationPostTopicHolder.this.topicObj.getInnerId()).navigation(context);
                }
            }
        });
    }
}
