/*
 * Binds a subject block on the home list: a title, a horizontal list of the subject's news items,
 * and a DZStickyNavLayouts wrapper whose start callback opens the subject page. The constructor
 * fixes the horizontal layout manager once. Each fillData call swaps in a fresh
 * HeadSubjectListAdapter and a new start listener bound to the current News item.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.obj.News;
import com.project.common.obj.SubjectNewsList;
import com.project.common.view.stickyLayout.DZStickyNavLayouts;
import com.project.common.view.stickyLayout.HorizontalRecyclerView;
import com.project.module_home.R;
import com.project.module_home.adapter.HeadSubjectListAdapter;

import java.util.List;

/**
 * News: 首页列表ViewHolder
 */
public class HeadSubjectListHolder extends RecyclerView.ViewHolder {
    // context
    private Context context;

    // 专题的名称
    TextView subject_title_text;

    // 螺旋桨控制层
    private DZStickyNavLayouts homeLayout;

    private LinearLayout subject_root_view;

    // 横滑专栏
    public HorizontalRecyclerView subject_recyclerView;

    // 适配器
    private HeadSubjectListAdapter mAdapter;


    public HeadSubjectListHolder(View view) {
        super(view);
        context = view.getContext();

        subject_title_text = (TextView) view.findViewById(R.id.subject_title_text);

        homeLayout = (DZStickyNavLayouts) view.findViewById(R.id.head_home_layout);
        homeLayout.setSubject(true);

        subject_recyclerView = (HorizontalRecyclerView) view.findViewById(R.id.subject_recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        subject_recyclerView.setLayoutManager(layoutManager);

        subject_root_view = (LinearLayout) view.findViewById(R.id.subject_root_view);
    }

    public void fillData(final News data) {
        // A null item returns early, so a recycled holder keeps the previous subject's title, list
        // and listener.
        if(data==null)  return;
        final List<SubjectNewsList> subjectNewsList = data.getSubjectNewsList();

        homeLayout.setSubject(true);

        subject_title_text.setText(data.getConenttitle());
        subject_title_text.setSelected(true);

        // A new adapter per bind means the nested list is rebuilt for each subject rather than
        // updated in place.
        mAdapter = new HeadSubjectListAdapter(context, subjectNewsList);
        subject_recyclerView.setAdapter(mAdapter);

        homeLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                //  启动专题
                Postcard postcard = ARouter.getInstance().build("/module_home/SubjectActivity");
                // Prefers conentid as the subject id. Only when it is empty does it fall back to
                // newsid and add isSubscribe true. For example, an item with an empty conentid and
                // a set newsid opens the subject with that newsid and isSubscribe true.
                if(!TextUtils.isEmpty(data.getConentid())){
                    postcard.withString("newsid", data.getConentid());
                }else{
                    postcard.withString("newsid", data.getNewsid()).withBoolean("isSubscribe",true);
                }
                postcard.navigation();

            }
        });
    }


    /**
     * Returns the nested list typed as RecyclerView.
     */
    public RecyclerView getSubject_recyclerView() {
        return subject_recyclerView;
    }
}
