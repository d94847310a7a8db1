/*
 * Binds one item of a vertical video feed to its views and handles taps on it. The constructor
 * looks up every child view, configures the bullet-screen list, and builds one gesture detector
 * per holder. setData then fills the views from a NewsVideoV8Object, with an ad layout when isAd
 * is "1" and a regular layout otherwise, and wires the click listeners for that entity. Touches on
 * the like layer are passed to the gesture detector, and a confirmed single tap toggles the player
 * and the app-wide mute. Because RecyclerView reuses holders, each branch of setData resets the
 * avatar size, the menus and the user-row click state that the other branch may have changed.
 */
package com.project.module_video.recommend.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.drawee.view.SimpleDraweeView;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.base.MyApplication;
import com.project.common.listvideo.ListVideoView;
import com.project.common.obj.NewsVideoV8Object;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.WeakHandler;
import com.project.common.view.dialog.BlockChainDialog;
import com.project.module_video.R;
import com.project.module_video.recommend.view.ChildRecyclerView;
import com.project.module_video.recommend.view.love.LikeAnimationView;
import com.project.module_video.recommend.view.love.Love;
import com.sum.slike.SuperLikeLayout;

/**
 * A holder is created once and then rebound through setData each time it scrolls into view, so
 * listeners and layout params from an earlier item stay until setData overwrites them.
 */
public class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * The player whose state the single-tap handler reads to choose between pause and start.
     */
    public ListVideoView videoView;
    // 封面图
    public SimpleDraweeView sdvCover;
    public RelativeLayout video_user_top_lay;
    // 头部用户信息栏
    private LinearLayout ll_user;
    // 用户头像
    public ImageView item_video_user_image;
    // 用户名称
    public TextView video_channel_name;
    //浏览数
    public TextView video_count_text;
    // 黄V标记
    public ImageView video_user_mark;
    // 右侧菜单
    private LinearLayout right_menu_lay;
    /**
     * Reset to its default image on every bind, so a like animation from a recycled item does not
     * carry over.
     */
    public LikeAnimationView detail_zan_image;
    public TextView detail_zan_count_text;
    public ImageView detail_comment_image;
    public TextView detail_comment_count_text;
    public ImageView detail_share_btn;
    // 标题
    public TextView video_detail_title;
    // 弹幕视图
    public ChildRecyclerView rv_bullet_screen;
    // 弹幕按钮
    public ImageView bullet_screen_btn;
    // 发表
    public TextView submit_bullet_btn;
    public ImageView video_play_btn;
    public SeekBar video_progress_bar;
    public TextView video_duration_text;
    public TextView video_current_text;
    // 区块链认证服务条
    public LinearLayout ll_block_chain;
    // 链接
    private TextView tv_chain;
    // 查看
    private TextView tv_view;
    // 区块链标记
    private ImageView video_block_btn;
    // 视频文字描述
    public RelativeLayout video_detail_content_lay;
    // 视频文字描述
    public TextView video_detail_content;
    public ImageView video_fullscreen_btn;
    // 底部进度条
    public RelativeLayout video_bottom_lay;
    // 拖拽
    public LinearLayout seekbar_lay;
    // 底部工具栏
    public LinearLayout video_button_menu_lay;
    public RelativeLayout video_view_lay;
    // 手势识别
    private GestureDetector myGestureDetector;
    // 点赞params
    public SuperLikeLayout superLikeLayout;
    // 连续点赞组件
    public Love ll_love;

    /**
     * Used only while building the bullet-screen layout manager and the gesture detector; setData
     * uses its own context argument instead.
     */
    private Context mContext;

    int blockChainWidth = 0;
    /**
     * One handler per holder, shared by every bind; removeCallbacksAndMessages(null) drops
     * everything pending on it, not just mRunnable.
     */
    WeakHandler mHandler = new WeakHandler();

    /**
     * Every view lookup runs once here, so setData only changes content and state and never
     * searches the view tree again.
     */
    public VideoViewHolder(@NonNull View itemView, Context consContext) {
        super(itemView);
        mContext = consContext;
        videoView = itemView.findViewById(R.id.videoView);
        sdvCover = itemView.findViewById(R.id.sdv_cover);
        video_user_top_lay = itemView.findViewById(R.id.video_user_top_lay);
        ll_user = itemView.findViewById(R.id.ll_user);
        video_channel_name = itemView.findViewById(R.id.video_channel_name);
        video_count_text = itemView.findViewById(R.id.video_count_text);
        item_video_user_image = itemView.findViewById(R.id.item_video_user_image);
        video_user_mark = itemView.findViewById(R.id.video_user_mark);
        right_menu_lay = itemView.findViewById(R.id.right_menu_lay);
        detail_zan_image = itemView.findViewById(R.id.detail_zan_image);
        detail_zan_count_text = itemView.findViewById(R.id.detail_zan_count_text);
        superLikeLayout = itemView.findViewById(R.id.super_like_layout);
        detail_comment_image = itemView.findViewById(R.id.detail_comment_image);
        detail_share_btn = itemView.findViewById(R.id.detail_share_btn);
        detail_comment_count_text = itemView.findViewById(R.id.detail_comment_count_text);
        video_detail_title = itemView.findViewById(R.id.video_detail_title);
        rv_bullet_screen = itemView.findViewById(R.id.rv_bullet_screen);
        // 设置缓存池上限
        rv_bullet_screen.getRecycledViewPool().setMaxRecycledViews(0, 20);
        // 防止外界对item重新调整宽高等状态
        rv_bullet_screen.setHasFixedSize(true);
        // The bullet list needs a layout manager before it can show any rows; here it stacks them
        // top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_bullet_screen.setLayoutManager(layoutManager);
        bullet_screen_btn = itemView.findViewById(R.id.bullet_screen_btn);
        submit_bullet_btn = itemView.findViewById(R.id.submit_bullet_btn);
        video_play_btn = itemView.findViewById(R.id.video_play_btn);
        video_progress_bar = itemView.findViewById(R.id.video_progress_bar);
        video_duration_text = itemView.findViewById(R.id.video_duration_text);
        video_current_text = itemView.findViewById(R.id.video_current_text);
        ll_block_chain = itemView.findViewById(R.id.ll_block_chain);
        tv_chain = itemView.findViewById(R.id.tv_chain);
        tv_view = itemView.findViewById(R.id.tv_view);
        video_block_btn = itemView.findViewById(R.id.video_block_btn);
        video_detail_content_lay = itemView.findViewById(R.id.video_detail_content_lay);
        video_detail_content = itemView.findViewById(R.id.video_detail_content);
        video_fullscreen_btn = itemView.findViewById(R.id.video_fullscreen_btn);
        video_bottom_lay = itemView.findViewById(R.id.video_bottom_lay);
        seekbar_lay = itemView.findViewById(R.id.seekbar_lay);
        video_button_menu_lay = itemView.findViewById(R.id.video_button_menu_lay);
        video_view_lay = itemView.findViewById(R.id.video_view_lay);
        ll_love = itemView.findViewById(R.id.lovelayout);
        // 手势监听
        myGestureDetector = new GestureDetector(mContext, new myOnGestureListener());
    }

    /**
     * Posted 2000 ms after a tap on the blockchain bar; its body does nothing when it runs.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    private void animIn() {
    }

    private void animOut() {
    }

    /**
     * Binds one entity; context is used for dp conversion, Glide requests, click targets and
     * dialogs, and it is held by the listeners created here until the next bind replaces them.
     */
    public void setData(NewsVideoV8Object videoEntity, Context context, int currentLoc) {
        // 广告视频
        if (videoEntity.getIsAd() != null && videoEntity.getIsAd().equals("1")) {
            // The cast assumes the avatar's parent is a RelativeLayout; the ad layout shrinks it
            // to 26 dp square with a 6 dp left margin.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    item_video_user_image.getLayoutParams();
            layoutParams.height = CommonAppUtil.dip2px(context, 26f);
            layoutParams.width = CommonAppUtil.dip2px(context, 26f);
            layoutParams.leftMargin = CommonAppUtil.dip2px(context, 6f);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            item_video_user_image.setLayoutParams(layoutParams);
            // Cancels any avatar load still running from an earlier bind, so a late Glide result
            // cannot replace the ad icon set on the next line.
            Glide.with(context).clear(item_video_user_image);
            item_video_user_image.setImageResource(R.mipmap.video_ad_link_icon);
            // 广告链接
            video_channel_name.setText(videoEntity.getSlogan());
            video_count_text.setVisibility(View.GONE);
            // 右侧菜单
            right_menu_lay.setVisibility(View.GONE);
            // In ad mode the user row becomes the ad entry point and opens the ad detail for this
            // entity.
            ll_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new SkipToNewsDetailUtils(context).skipToAdDetail(videoEntity);
                }
            });
        } else {
            // Restores a 40 dp avatar with no left margin, undoing the ad sizing left on a
            // recycled holder.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    item_video_user_image.getLayoutParams();
            layoutParams.height = CommonAppUtil.dip2px(context, 40f);
            layoutParams.width = CommonAppUtil.dip2px(context, 40f);
            layoutParams.leftMargin = CommonAppUtil.dip2px(context, 0f);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            item_video_user_image.setLayoutParams(layoutParams);
            item_video_user_image.setImageResource(R.mipmap.video_ad_link_icon);
            // An empty or null user name falls back to a fixed default label.
            if (TextUtils.isEmpty(videoEntity.getUserName())) {
                // 用户名
                video_channel_name.setText("纵览");
            } else {
                // 用户名
                video_channel_name.setText(videoEntity.getUserName());
            }
            if (currentLoc == 0) {
                String viewCount = videoEntity.getViewCount();
                // A count that already contains "万" (ten thousand) is preformatted text, so it is
                // shown as given with the viewing suffix.
                if (!TextUtils.isEmpty(viewCount) && viewCount.contains("万")) {
                    // 浏览数
                    video_count_text.setText(videoEntity.getViewCount() + "观看");
                    video_count_text.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise the count is parsed as an int; null or non-numeric text throws,
                    // the exception is swallowed, and the value stays 0. For example "350" shows
                    // "350观看", while "abc" or "0" hides the label.
                    int commentCount = 0;
                    try {
                        commentCount = Integer.parseInt(videoEntity.getViewCount());
                    } catch (Exception e) {

                    }
                    video_count_text.setText(commentCount + "观看");
                    if (commentCount <= 0) {
                        video_count_text.setVisibility(View.GONE);
                    } else {
                        video_count_text.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(videoEntity.getViewCount())
                        && videoEntity.getViewCount().contains("万")) {
                    // 浏览数
                    video_count_text.setText(videoEntity.getViewCount() + "观看");
                    video_count_text.setVisibility(View.VISIBLE);
                } else {
                    int commentCount = 0;
                    try {
                        commentCount = Integer.parseInt(videoEntity.getViewCount());
                    } catch (Exception e) {

                    }
                    video_count_text.setText(commentCount + "观看");
                    if (commentCount <= 0) {
                        video_count_text.setVisibility(View.GONE);
                    } else {
                        video_count_text.setVisibility(View.VISIBLE);
                    }
                }
            }


            // 右侧菜单
            right_menu_lay.setVisibility(View.VISIBLE);
            // Removes the ad click listener a recycled holder may carry; setClickable(false) comes
            // after it because setting a listener makes the view clickable again.
            ll_user.setOnClickListener(null);
            ll_user.setClickable(false);
            // 点赞
            if (videoEntity.getPraisecount() == 0) {
                detail_zan_count_text.setText("点赞");
            } else {
                detail_zan_count_text.setText("" + videoEntity.getPraisecount());
            }
            // An empty comment count and the string "0" both show the placeholder word; any other
            // text is shown as it is.
            if (TextUtils.isEmpty(videoEntity.getCommentcount())
                    || videoEntity.getCommentcount().equals("0")) {
                detail_comment_count_text.setText("评论");
            } else {
                detail_comment_count_text.setText("" + videoEntity.getCommentcount());
            }

            // The two branches differ only in placeholder: an empty avatar address gets the
            // launcher-share placeholder, any other gets the gray default. In both, the overridden
            // callbacks defer to DrawableImageViewTarget, and the success callback sets the
            // drawable again.
            if (TextUtils.isEmpty(videoEntity.getUserImg())) {
                Glide.with(context).load(videoEntity.getUserImg())
                        .placeholder(R.mipmap.ic_launcher_share)
                        .into(new DrawableImageViewTarget(item_video_user_image) {
                            @Override
                            public void onResourceReady(Drawable resource,
                                                        Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                item_video_user_image.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            } else {
                Glide.with(context).load(videoEntity.getUserImg())
                        .placeholder(R.mipmap.user_mine_default_gray)
                        .into(new DrawableImageViewTarget(item_video_user_image) {
                            @Override
                            public void onResourceReady(Drawable resource,
                                                        Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                item_video_user_image.setImageDrawable(resource);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }
        }
        // Each tap cancels what is pending and posts the runnable again, so rapid taps keep
        // restarting the 2-second delay.
        ll_block_chain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消所有待执行任务
                mHandler.removeCallbacksAndMessages(null);
                // 延时执行
                mHandler.postDelayed(mRunnable, 2000);
            }
        });
        // 链接
        tv_chain.setOnClickListener(new View.OnClickListener() {
            // The link text, the view text and the blockchain mark each open a new
            // BlockChainDialog for the entity bound at the time setData ran.
            @Override
            public void onClick(View v) {
                BlockChainDialog mBlockChainDialog = new BlockChainDialog(context);
                mBlockChainDialog.setNewsObject(videoEntity);
                mBlockChainDialog.show();
            }
        });
        // 查看
        tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlockChainDialog mBlockChainDialog = new BlockChainDialog(context);
                mBlockChainDialog.setNewsObject(videoEntity);
                mBlockChainDialog.show();
            }
        });
        // 查看区块链标记
        video_block_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BlockChainDialog mBlockChainDialog = new BlockChainDialog(context);
                mBlockChainDialog.setNewsObject(videoEntity);
                mBlockChainDialog.show();
            }
        });
        // 标题
        video_detail_title.setText(videoEntity.getTitle());
        // The bottom margin depends on whether a summary is shown: 16 dp when there is one and 28
        // dp when there is none; the side margins are 16 and 30 dp in both cases.
        if (!TextUtils.isEmpty(videoEntity.getSummary())) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_block_chain.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dip2px(16), 0, ScreenUtils.dip2px(30), ScreenUtils.dip2px(16));
            ll_block_chain.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_block_chain.getLayoutParams();
            layoutParams.setMargins(ScreenUtils.dip2px(16), 0, ScreenUtils.dip2px(30), ScreenUtils.dip2px(28));
            ll_block_chain.setLayoutParams(layoutParams);
        }
        // The bar is hidden for every item, and the mark below is set GONE in both branches of the
        // flag check.
        ll_block_chain.setVisibility(View.GONE);
        if ("1".equals(videoEntity.getBlockchainFlag())) {
            video_block_btn.setVisibility(View.GONE);
        } else {
            video_block_btn.setVisibility(View.GONE);
        }
        // 视频文字描述
        if (videoEntity.getSummary() != null
                && !TextUtils.isEmpty(videoEntity.getSummary())) {
            video_detail_content_lay.setVisibility(View.VISIBLE);
            // Newlines become spaces so the description reads as one run of text.
            String summary = videoEntity.getSummary().replaceAll("\n", " ");
            video_detail_content.setText(summary);
        } else {
            // INVISIBLE rather than GONE keeps the description's space in the layout, so the views
            // around it do not shift between items.
            video_detail_content_lay.setVisibility(View.INVISIBLE);
        }
        // Picks the cover address. A video address containing "aliyun" or neither marker gets a
        // fixed query string appended, each case its own; one containing "wsqlydvideo", or a null
        // address, uses the head image instead.
        String videoUrl = videoEntity.getVideourl();
        String icon = "";
        if (videoUrl != null) {
            if (videoUrl.contains("aliyun")) {
                icon = videoUrl
                        + "?spm=a2c4g.11186623.2.1.yjOb8V&x-oss-process=video/snapshot,t_1,f_jpg,m_fast";
            } else if (videoUrl.contains("wsqlydvideo")) {
                icon = videoEntity.getHeadimg();
            } else {
                icon = videoUrl + "?vframe/jpg/offset/1";
            }

        } else {
            icon = videoEntity.getHeadimg();
        }
        // SimpleDraweeView loads the cover from this address; the string stays empty only if
        // neither branch assigns it.
        sdvCover.setImageURI(icon);
        detail_zan_image.setDefaultImage();
        // Returning true consumes every event, so the detector receives the whole down-up sequence
        // it needs to recognise a tap; views under this layer get no touches.
        ll_love.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                myGestureDetector.onTouchEvent(event);
                return true;
            }
        });
    }

    /**
     * 单击事件监听：切换播放/暂停
     */
    class myOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Fires only once the double-tap timeout has passed with no second tap. Playing means
         * pause, show the play button and call muteAudio(false); otherwise start, hide the button
         * and call muteAudio(true). Returning false does not affect onTouch, which consumes the
         * event anyway.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.e("VideoView", "click video");
            if (videoView.isPlaying()) {
                video_play_btn.setVisibility(View.VISIBLE);
                videoView.pause();
                MyApplication myApplication = MyApplication.getInstance();
                myApplication.muteAudio(false);
            } else {
                video_play_btn.setVisibility(View.GONE);
                videoView.start();
                MyApplication myApplication = MyApplication.getInstance();
                myApplication.muteAudio(true);
            }
            return false;
        }

    }

}
