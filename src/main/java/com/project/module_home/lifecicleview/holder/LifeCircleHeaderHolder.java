/*
 * Binds a LifeCircleHeaderData to a RecyclerView row that shows topics in a ViewFlipper. The
 * constructor looks up the views once. fillData decides whether the topic area is visible and,
 * when there are topics, calls initTopicView. That method rebuilds one flipper page per topic,
 * starts or stops auto-flipping, and wires every page and the "more" button to the same topic
 * screen route.
 */
package com.project.module_home.lifecicleview.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.obj.InfoTopicObj;
import com.project.common.utils.CommonAppUtil;
import com.project.module_home.R;
import com.project.module_home.lifecicleview.bean.LifeCircleHeaderData;

import java.util.List;

public class LifeCircleHeaderHolder extends RecyclerView.ViewHolder {

    private Context context;
    private LinearLayout info_topic_lay;
    private ViewFlipper vf_advance;
    private TextView topic_more_btn;

    public LifeCircleHeaderHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        info_topic_lay = itemView.findViewById(R.id.info_topic_lay);
        vf_advance = itemView.findViewById(R.id.vf_advance);
        topic_more_btn = itemView.findViewById(R.id.topic_more_btn);
    }

    /**
     * A null argument returns before touching any view, so the row keeps whatever the previous
     * bind showed.
     */
    public void fillData(LifeCircleHeaderData data) {
        if (data == null) {
            return;
        }
        // Both a null list and an empty list hide the topic section with GONE, so it takes no
        // layout space.
        if (data.getInfoTopicList() != null && data.getInfoTopicList().size() > 0) {
            info_topic_lay.setVisibility(View.VISIBLE);
            initTopicView(data.getInfoTopicList());
        } else {
            info_topic_lay.setVisibility(View.GONE);
        }
    }

    private void initTopicView(List<InfoTopicObj> infoTopicList) {
        // Clearing first matters because rows are recycled; without it, each rebind would append
        // another copy of every topic page.
        vf_advance.removeAllViews();
        for (int i = 0; i < infoTopicList.size(); i++) {
            View view = View.inflate(context, R.layout.layout_item_topic_flliper, null);
            TextView tv_advance_title = (TextView) view.findViewById(R.id.tv_advance_title);
            TextView tv_advance_subtitle = (TextView) view.findViewById(R.id.tv_advance_subtitle);

            tv_advance_title.setText("#" + infoTopicList.get(i).getTopicName() + "#");
            // The subtitle joins the raw follow-up count, the view count formatted by
            // CommonAppUtil.convertNumFormat2, and fixed labels; the title wraps the topic name in
            // '#' on both sides.
            tv_advance_subtitle.setText(infoTopicList.get(i).getFollowUpCount() + "跟帖・" + CommonAppUtil.convertNumFormat2(infoTopicList.get(i).getViewCount()) + "阅读");

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every page opens the same route with no extras, so a tap does not identify
                    // which topic was shown.
                    ARouter.getInstance().build("/module_intelligence/InformationTopicActivity").navigation();
                }
            });
            vf_advance.addView(view);
        }
        // With a single page there is nothing to flip to, so flipping is stopped. Otherwise it is
        // started only when not already running, so a rebind does not restart the cycle.
        if (infoTopicList.size() == 1) {
            vf_advance.stopFlipping();
        } else {
            if (!vf_advance.isFlipping()) {
                vf_advance.startFlipping();
            }
        }
        // The listener is reassigned on every bind, but only when the list is non-empty.
        topic_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/module_intelligence/InformationTopicActivity").navigation();
            }
        });
    }
}
