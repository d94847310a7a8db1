/*
 * Binds one live broadcast item: a cover image, a title, a status tag, and optional view-count,
 * source, subscription and comment details. The constructor fixes the image and container heights
 * once at 16:9 of the screen width less a margin. fillData then sets each field from a News
 * object, choosing the tags from string flags.
 */
package com.project.module_video.recommend.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.FileUtils;
import com.project.common.utils.Screens;
import com.project.common.view.MyTextView;
import com.project.module_video.R;

public class LiveHolder extends RecyclerView.ViewHolder {

    private Context context;

    private TextView mTitle;
    private TextView tvTagSub, live_join, live_source, live_comments, live_sub_title;//专题直播tag
    private ImageView live_Img;
    private RelativeLayout live_img_lay, notice_layout;
    private TextView tv_advance_tag, live_status;

    public LiveHolder(View v) {
        super(v);
        context = v.getContext();

        live_Img = (ImageView) v.findViewById(R.id.live_img);
        live_status = (TextView) v.findViewById(R.id.live_status);
        mTitle = (MyTextView) v.findViewById(R.id.live_name);
        tvTagSub = (TextView) v.findViewById(R.id.tv_tag_subscribe_news_live);
        live_join = (TextView) v.findViewById(R.id.live_join_num);
        live_source = (TextView) v.findViewById(R.id.live_source);
        live_comments = (TextView) v.findViewById(R.id.live_comments);
        notice_layout = (RelativeLayout) v.findViewById(R.id.rl_advance_notice);

        live_img_lay = (RelativeLayout) v.findViewById(R.id.live_img_lay);
        tv_advance_tag = (TextView) v.findViewById(R.id.tv_advance_tag);
        live_sub_title = (TextView) v.findViewById(R.id.live_sub_title);

        // Height is 9/16 of the screen width minus CommonAppUtil.dip2px(context, 32); a width of
        // 1080 and a margin of 96 give 984 and then 553. The result is written into the existing
        // layout params of the image and of its container.
        int[] screenSize = Screens.getScreenSize(v.getContext());
        int pictureWidth = screenSize[0] - CommonAppUtil.dip2px(v.getContext(), 32);
        int pictureHeight = 9 * pictureWidth / 16;
        ViewGroup.LayoutParams params = live_Img.getLayoutParams();
        params.height = pictureHeight;
        live_Img.getLayoutParams().height = pictureHeight;
        ViewGroup.LayoutParams params_2 = live_img_lay.getLayoutParams();
        params_2.height = pictureHeight;


    }

    /**
     * 填充数据
     */
    public void fillData(News obj) {
        // A null item returns early, leaving the previous content in place.
        if (obj == null) {
            return;
        }

        if (obj.getConentimg1() != null) {
            // GIF URLs load as a normal drawable, which can animate; other URLs use asBitmap so
            // one still frame is decoded. Both center-crop over the default_long placeholder. A
            // null URL skips loading and keeps the current image.
            boolean isGif = FileUtils.isGif(obj.getConentimg1());
            //gif加载
            if (isGif) {
                Glide.with(context).load(obj.getConentimg1()).placeholder(R.mipmap.default_long).centerCrop().into(live_Img);
            } else {
                //非gif加载
                Glide.with(context).asBitmap().load(obj.getConentimg1()).placeholder(R.mipmap.default_long).centerCrop().into(live_Img);
            }
        }


        mTitle.setText(obj.getConenttitle());

        // The notice tag is always shown, with the living background.
        notice_layout.setVisibility(View.VISIBLE);
        notice_layout.setBackgroundResource(R.drawable.living_tag_bg_new);

        String wordFlag = obj.getWordFlag();
        String fgflag = obj.getFgflag();
        // wordFlag "1" takes priority over fgflag "1"; with neither set, the plain live label is
        // used.
        if (wordFlag != null && wordFlag.equals("1")) {
            tv_advance_tag.setText("图文直播");
        } else if (fgflag != null && fgflag.equals("1")) {
            tv_advance_tag.setText("5G直播中");
        } else {
            tv_advance_tag.setText("直播中");
        }

        // An empty view count clears the text, so a recycled holder does not show the old count.
        if (!TextUtils.isEmpty(obj.getViewcount()))
            live_sub_title.setText(obj.getViewcount() + "围观");
        else
            live_sub_title.setText("");


        // Only channel type "3" shows the subscription tag; an empty type or any other value hides
        // it.
        if (!TextUtils.isEmpty(obj.getChannel_type())) {
            if ("3".equals(obj.getChannel_type())) {
                tvTagSub.setVisibility(View.VISIBLE);
            } else {
                tvTagSub.setVisibility(View.GONE);
            }
        } else {
            tvTagSub.setVisibility(View.GONE);
        }

        // Content type "8" hides the join count and any other value shows it; an empty content
        // type leaves its visibility untouched.
        if (!CommonAppUtil.isEmpty(obj.getConenttype())) {
            if (obj.getConenttype().equals("8")) {
                live_join.setVisibility(View.GONE);
            } else {
                live_join.setVisibility(View.VISIBLE);
            }
        }
        // The source text is updated only when the source is non-empty.
        if (!CommonAppUtil.isEmpty(obj.getSource())) {
            live_source.setText(!obj.getSource().equals("") ? obj.getSource() : "");
        }

        // The comment count is shown through the comment_count format string only when it is
        // non-empty and not "0".
        if (!CommonAppUtil.isEmpty(obj.getCommentcount()) && !obj.getCommentcount().equals("0")) {
            live_comments.setText(context.getString(R.string.comment_count, obj.getCommentcount()));
            live_comments.setVisibility(View.VISIBLE);
        } else {
            live_comments.setVisibility(View.GONE);
        }

    }

}
