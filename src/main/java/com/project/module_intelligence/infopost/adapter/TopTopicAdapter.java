/*
 * Shows a list of topic cards from TopicObj data. Each card shows the topic title wrapped in "#"
 * marks, a PK badge when the type is "1", the view count when it is non-empty and not "0", and the
 * topic image loaded through Glide. Tapping a card routes through ARouter, either to the PK screen
 * (passing innerId as "topicId") or to the topic square screen (passing it as "innerId"). Binding
 * is done by the inner ViewHolder, which reads straight from the adapter's list.
 */
package com.project.module_intelligence.infopost.adapter;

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
import com.project.common.view.roundedimage.RoundedImageView;
import com.project.intelligence.R;
import com.project.module_intelligence.infotopic.obj.TopicObj;

import java.util.List;

public class TopTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Must be non-null: getItemCount calls size() on it with no check.
     */
    private List<TopicObj> dataList;
    private LayoutInflater inflater;

    public TopTopicAdapter(Context context, List<TopicObj> dataList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    //放入布局文件R.layout.item_top_topic这个布局，返回一个ViewHolder类，在这个类里面进行UI操作
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_top_topic, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //每次滚动展示的时候调用,实现数据的显示
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The holder looks up its own data by position in the adapter's list.
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView iv_top_topic;
        private ImageView iv_pk;
        private TextView tv_view_count;
        private TextView tv_topic_title;

        public ViewHolder(View view) {
            super(view);
            iv_top_topic = (RoundedImageView) view.findViewById(R.id.iv_top_topic);
            iv_pk = (ImageView) view.findViewById(R.id.iv_pk);
            tv_view_count = (TextView) view.findViewById(R.id.tv_view_count);
            tv_topic_title = (TextView) view.findViewById(R.id.tv_topic_title);
        }

        public void setData(int position) {
            final TopicObj bean = dataList.get(position);
            // For example, a topic named "travel" is shown as "#travel#".
            tv_topic_title.setText("#" + bean.getTopicName() + "#");
            //type==1 代表PK，其余代表话题
            if ("1".equals(bean.getType())) {
                iv_pk.setVisibility(View.VISIBLE);
            } else {
                iv_pk.setVisibility(View.GONE);
            }

            // The count is shown exactly as received; it is hidden when null, empty, or exactly
            // "0". For example, "25" is shown as "25".
            if (!TextUtils.isEmpty(bean.getViewCount()) && !"0".equals(bean.getViewCount())) {
                tv_view_count.setVisibility(View.VISIBLE);
                tv_view_count.setText(bean.getViewCount());
            } else {
                tv_view_count.setVisibility(View.GONE);
            }

            // The image view shows the placeholder while loading and the error image if the load fails.
            Glide.with(context)
                    .load(bean.getTopicImg())
                    .placeholder(R.mipmap.default_small)
                    .error(R.mipmap.default_small)
                    .into(iv_top_topic);

            // Re-set on every bind, so a recycled view opens the topic it currently shows. The
            // same innerId is sent under a different extra key for each target screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //type==1 代表PK，其余代表话题
                    if ("1".equals(bean.getType())) {
                        //跳转PK
                        ARouter.getInstance()
                                .build("/module_intelligence/TopicPKActivity")
                                .withString("topicId", bean.getInnerId())
                                .navigation(TopTopicAdapter.this.context);
                    } else {
                        //跳转话题
                        ARouter.getInstance()
                                .build("/module_intelligence/TopicSquareActivity")
                                .withString("innerId", bean.getInnerId())
                                .navigation(TopTopicAdapter.this.context);
                    }
                }
            });
        }
    }
}
