/*
 * Binds a reply entry into a list row: its text and a grid of attached images sized and laid out
 * by the image count, with no portrait. Screen width is cached at construction and drives cell
 * sizes in fillData. A tap on a cell builds the list of all image URLs and opens the viewer route
 * at the tapped position through imageBrower.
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
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.common.view.MyGridView;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.adapter.ReplyImageGridAdapter;
import com.project.module_mine.user.setting.bean.FeedBackImgObj;
import com.project.module_mine.user.setting.bean.FeedBackObj;

import java.util.ArrayList;

public class ReplyHolder extends RecyclerView.ViewHolder {
    Context context;
    TextView fb_reply_content;
    MyGridView gridView;
    int width;

    public ReplyHolder(View v) {
        super(v);
        context = v.getContext();

        fb_reply_content = v.findViewById(R.id.fb_reply_content);
        gridView = v.findViewById(R.id.reply_gridview);
        width = Screens.getScreenSize(context)[0];
    }

    public void fillData(FeedBackObj obj) {
        fb_reply_content.setText(obj.getContent());


        int gap = CommonAppUtil.dip2px(context, 3);

        // Same sizing as the feedback row: e.g. 1080 px wide, 9 px gap and 390 px margin gives
        // (1080 - 18 - 390) / 3 = 224 px per cell.
        int imgwidth = (width - (gap) * 2 - CommonAppUtil.dip2px(context, 130)) / 3;

        int listsize = obj.getImglist().size();
        // Visibility is reset first because a recycled holder may still be hidden from an earlier
        // empty entry; only an empty list hides it again and skips resizing.
        gridView.setVisibility(View.VISIBLE);
        if (listsize == 0) gridView.setVisibility(View.GONE);
        else if (listsize == 1) {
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
                // URLs are collected at tap time in grid order, so position i matches the tapped
                // image.
                ArrayList<String> list = new ArrayList<>();
                for (FeedBackImgObj imgobj : obj.getImglist()) {
                    list.add(imgobj.getImgurl());
                }
                imageBrower(i, list);
            }
        });
    }

    protected void imageBrower(int position, ArrayList<String> urls) {
        // The viewer receives the start index and every URL under the extras index and list.
        ARouter.getInstance().build("/module_home/NewsBigActivity").withInt("index", position).withStringArrayList("list", urls).navigation();

    }
}
