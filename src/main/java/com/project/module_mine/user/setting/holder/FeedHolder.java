/*
 * Binds one feedback entry into a list row: its text, the user's portrait loaded through Glide,
 * and a grid of attached images whose columns and size depend on how many images there are. The
 * constructor caches the views and the screen width that fillData sizes cells from. Tapping a cell
 * gathers every image URL of the entry and passes the tapped position to imageBrower, which opens
 * a full-size viewer route.
 */
package com.project.module_mine.user.setting.holder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.common.view.CircleImageView;
import com.project.common.view.MyGridView;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.adapter.ReplyImageGridAdapter;
import com.project.module_mine.user.setting.bean.FeedBackImgObj;
import com.project.module_mine.user.setting.bean.FeedBackObj;

import java.util.ArrayList;

public class FeedHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView fb_reply_content;
    CircleImageView img;
    MyGridView gridView;
    /**
     * Screen width in pixels, read once per holder and used for every cell size.
     */
    int width;

    public FeedHolder(View v) {
        super(v);
        context = v.getContext();

        fb_reply_content = v.findViewById(R.id.fb_reply_content);
        img = v.findViewById(R.id.user_portrait);
        gridView = v.findViewById(R.id.reply_gridview);
        width = Screens.getScreenSize(context)[0];
    }

    public void fillData(FeedBackObj obj) {
        fb_reply_content.setText(obj.getContent());
        // The placeholder drawable shows while the portrait loads.
        Glide.with(context).load(obj.getUserimg()).placeholder(R.mipmap.user_mine_default).into(img);


        int gap = CommonAppUtil.dip2px(context, 3);

        // Cell side is a third of the width left after two gaps and a 130 dp margin, e.g. 1080 px
        // with a 9 px gap and 390 px margin gives (1080 - 18 - 390) / 3 = 224 px.
        int imgwidth = (width - (gap) * 2 - CommonAppUtil.dip2px(context, 130)) / 3;

        int listsize = obj.getImglist().size();
        if (listsize == 0) gridView.setVisibility(View.GONE);
        else gridView.setVisibility(View.VISIBLE);
        // One image takes a single column in a square two cells wide (224 * 2 + 9 = 457 px), so it
        // shows larger; two or four images form a 2x2 grid in that square; other counts use three
        // columns, 690 px.
        if (listsize == 1) {
            gridView.setLayoutParams(new LinearLayout.LayoutParams(
                    imgwidth * 2 + gap, imgwidth * 2 + gap));
            gridView.setNumColumns(1);
        } else if (listsize == 2 || listsize == 4) {
            gridView.setLayoutParams(new LinearLayout.LayoutParams(
                    imgwidth * 2 + gap, imgwidth * 2 + gap));
            gridView.setNumColumns(2);
        } else {
            gridView.setLayoutParams(new LinearLayout.LayoutParams(
                    imgwidth * 3 + (gap * 2), imgwidth * 3 + (gap * 2)));
            gridView.setNumColumns(3);
        }
        gridView.setHorizontalSpacing(gap);
        gridView.setVerticalSpacing(gap);


        BaseAdapter adapter = new ReplyImageGridAdapter(context, obj.getImglist());
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The list is rebuilt on each tap in grid order, so index i points at the tapped
                // image's URL.
                ArrayList<String> list = new ArrayList<>();
                for (FeedBackImgObj imgobj : obj.getImglist()) {
                    list.add(imgobj.getImgurl());
                }

                imageBrower(i, list);
            }
        });
    }

    protected void imageBrower(int position, ArrayList<String> urls) {
        // Opens the viewer route, passing the start index and all URLs as the extras index and
        // list.
        ARouter.getInstance().build("/module_home/NewsBigActivity").withInt("index", position).withStringArrayList("list", urls).navigation();

    }
}
