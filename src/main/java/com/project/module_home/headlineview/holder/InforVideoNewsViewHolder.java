/*
 * Binds a News item into a feed row that holds an inline video player, a title, the poster's
 * avatar, name and location, and a view count. The constructor sizes the player to a 16:9 box
 * once. setData, reached through fillData, sets the title and gives the player a two-entry quality
 * map: the given URL and a derived 480p URL. It also loads the cover into the player's thumbnail
 * view. The result of setUp is kept in isUp, so goPlay starts muted playback only after a
 * successful setData. The map and the one-slot array are fields reused across binds.
 */
package com.project.module_home.headlineview.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.datacache.DbFunction;
import com.project.common.emoji.LQREmotionKit;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Screens;
import com.project.common.view.CircleImageView;
import com.project.common.view.emoji.MoonUtils;
import com.project.module_home.R;
import com.project.module_home.holder.BaseAshItemHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandardShowTitleAfterFullscreen;

import java.util.LinkedHashMap;

public class InforVideoNewsViewHolder extends BaseAshItemHolder {
    LinkedHashMap map = new LinkedHashMap();
    Object[] objects = new Object[1];

    String URL_480 = "";

    private JCVideoPlayerStandardShowTitleAfterFullscreen videoPlayer;
    private boolean isUp;
    public CircleImageView userHeadImg;
    public TextView tvUserName, tvUserLocation;
    private TextView tvViewCount;
    private boolean isRecom = false;
    public View line;
    private int timer;

    public InforVideoNewsViewHolder(View v, DbFunction dbFunction) {
        super(v, dbFunction);
        mTitle = v.findViewById(R.id.tv_title_news_normal);
        userHeadImg = v.findViewById(R.id.civ_headimg);
        tvUserName = v.findViewById(R.id.tv_user_name);
        tvUserLocation = v.findViewById(R.id.tv_user_location);
        tvViewCount = v.findViewById(R.id.tv_view_count);
        videoPlayer = v.findViewById(R.id.video_channel_player_detail);
        // Width is the screen width less a 32dp margin. Height keeps 16:9 by multiplying before
        // dividing. On a 1080px screen at density 3 this gives 1080 - 96 = 984 wide and 984 * 9 /
        // 16 = 553 high, truncated.
        int screenWidth = Screens.getScreenSize(context)[0] - CommonAppUtil.dip2px(context, 32);
        //设置 JCVideoPlayerStandard 的宽高：
        ViewGroup.LayoutParams linearParams = videoPlayer.getLayoutParams();
        linearParams.width = screenWidth;
        linearParams.height = screenWidth * 9 / 16;
        videoPlayer.setLayoutParams(linearParams);
    }

    @Override
    public void fillData(News news) {
        setData(news);
    }

    public void setData(News datas) {
        changeTitleStyle(datas);
        // An empty title clears the text.
        if (!TextUtils.isEmpty(datas.getConenttitle())) {
            MoonUtils.identifyOnlyFaceExpression(LQREmotionKit.getContext(), mTitle, CommonAppUtil.removeBlank(datas.getConenttitle()), 0, 0.5f);
        } else {
            mTitle.setText("");
        }
        String conentimg1 = datas.getConentimg1();
        // Without a video URL the player is not set up, and isUp is cleared.
        if (datas.getVideoUrl() != null) {
            // Re-binding overwrites both keys, so the map always holds two entries. LinkedHashMap
            // keeps first-insertion order, so high definition stays ahead of standard.
            map.put("高清", datas.getVideoUrl());
            URL_480 = "";
            // 在扩展名前插入 "-480p" 得到标清地址
            if (!CommonAppUtil.isEmpty(datas.getVideoUrl())) {
                String[] s = datas.getVideoUrl().split("[.]");
                StringBuilder temp = new StringBuilder();
                for (int i = 0; i < s.length - 1; i++) {
                    temp.append(s[0 + i]);
                    if (i == s.length - 2) {
                        temp.append("-480p");
                    }
                    temp.append(".");
                }
                URL_480 = temp.append(s[s.length - 1]).toString();
            }
            map.put("标清", URL_480);
            objects[0] = map;
            // The player receives whatever text mTitle holds at this point, so the title must be
            // set above first. The boolean returned by setUp decides whether goPlay may start
            // playback.
            isUp = videoPlayer.setUp(objects, 0, 0, mTitle.getText());
        } else {
            isUp = false;
        }

        // thumbnail(0.2f) shows a 20%-size load of the cover first. The target writes the image
        // into the player's own thumbImageView rather than a separate ImageView.
        Glide.with(context)
                .load(conentimg1)
                .thumbnail(0.2f)
                .placeholder(R.mipmap.kangkai_default_c)
                .into(new DrawableImageViewTarget(videoPlayer.thumbImageView) {
                    @Override
                    public void onLoadFailed(Drawable drawable) {
                        super.onLoadFailed(drawable);
                    }

                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        super.onResourceReady(drawable, transition);
                        videoPlayer.thumbImageView.setImageDrawable(drawable);
                    }
                });

        Glide.with(context).load(datas.getHead_img())
                .placeholder(R.mipmap.user_mine_default).into(new DrawableImageViewTarget(userHeadImg));

        tvUserName.setText(datas.getUser_name());
        tvUserLocation.setText(datas.getLocation());
        // Same rule as the photo row: hidden when the count is empty or "0", otherwise formatted
        // through news_looks.
        if (!CommonAppUtil.isEmpty(datas.getViewcountNum())) {
            if ("0".equals(datas.getViewcountNum())) {
                tvViewCount.setVisibility(View.GONE);
            } else {
                tvViewCount.setVisibility(View.VISIBLE);
                tvViewCount.setText(context.getString(R.string.news_looks, datas.getViewcountNum()));
            }
        } else {
            tvViewCount.setVisibility(View.GONE);
        }

    }

    public void goPlay() {
        // isUp is false when the item had no video URL or setUp returned false, and then nothing
        // happens. Otherwise playback starts without sound.
        if (isUp) {
            videoPlayer.startPlayVideoNoVoice();
        }
    }

    public void setIsRecom(boolean isRecom) {
        this.isRecom = isRecom;
    }
}
