/*
 * Binds one entry of a follow-up list into a row's views, choosing one of four layout groups by
 * the entry's status type. The constructor looks up every child view once. setData is then called
 * on each bind with the whole list and the row position; it needs both to read the entry and to
 * tell whether this is the last row. Names found in the text are coloured through setContentText,
 * and avatars and video covers load through the shared ImageLoader. Taps on clue images or on the
 * video cover open a photo viewer or a video player, and mThumbViewInfoList is rebuilt on each
 * image tap.
 */
package com.project.module_intelligence.infopost.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.intelligence.obj.IntelligenceListImageUrls;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.obj.ThumbViewInfo;
import com.project.common.view.NonScrollListView;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.activity.InfoVideoPlayActivity;
import com.project.module_intelligence.infopost.adapter.FollowNewsAdapter;
import com.project.module_intelligence.infopost.obj.FlowClueImage;
import com.project.module_intelligence.infopost.obj.FollowClueObj;
import com.project.module_intelligence.infopost.obj.FollowListObj;
import com.project.module_intelligence.infopost.obj.FollowReplyObj;
import com.project.module_intelligence.view.NineImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no item data between binds except the click listeners and mThumbViewInfoList; each bind
 * rewrites the visibility and text it uses.
 */
public class FollowViewHolder {

    /**
     * Used only to start the video player from the cover tap, and only after checking it is
     * non-null and not finishing.
     */
    private Activity mActivity;
    /**
     * Passed to each FollowNewsAdapter built for status 9 rows.
     */
    private Context mContext;

    /**
     * Reused buffer for the photo viewer: cleared and refilled on every image tap, then handed to
     * the router as the imagePaths list.
     */
    ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * Status layout group: avatar, title, highlighted content, time and a connector line; shown
     * for status types 1 to 5 and 8.
     */
    private LinearLayout post_status_lay;
    private ImageView post_status_atvtar;
    private ImageView post_status_line;
    private TextView post_status_title_text;
    private TextView post_status_content_text;
    private TextView post_status_time_text;

    /**
     * Reply layout group, shown only for status 7.
     */
    private LinearLayout post_reply_lay;
    private TextView post_reply_title_text;
    private TextView post_reply_time_text;
    private TextView post_reply_content_text;
    private ImageView post_reply_line;

    /**
     * Clue layout group, shown only for status 6; the image grid and the video cover are never
     * both visible at once.
     */
    private RelativeLayout post_thread_lay;
    /**
     * Public, so code outside the holder can reach it; setData sets its image click listener on
     * every bind.
     */
    public NineImageView gridView;
    private RelativeLayout info_video_lay;
    private ImageView info_video_cover;
    private TextView post_thread_name_text;
    private TextView post_thread_time_text;
    private TextView post_thread_content_text;
    private ImageView post_thread_line;

    /**
     * Final-reply layout group, shown only for status 9; its list view shows the entry's news
     * items.
     */
    private LinearLayout post_finish_lay;
    private ImageView post_finish_detail_usratvtar;
    private TextView post_finish_content_text;
    private TextView news_content_text;
    private ImageView news_content_image;
    private LinearLayout news_content_lay;
    private TextView post_finish_time_text;
    private NonScrollListView follow_news_list_view;

    /**
     * Shown only on the last row, the reverse of the connector lines.
     */
    private ImageView item_bot_view;

    /**
     * Looks up every child once so that binds avoid repeated findViewById calls. setData touches
     * the four layout groups, gridView and item_bot_view on every call, so convertView must
     * contain those ids. Each cast must match the widget type in the layout, or a
     * ClassCastException is thrown here.
     */
    public FollowViewHolder(View convertView, Activity activity, Context context) {

        this.mActivity = activity;
        this.mContext = context;

        post_status_lay = (LinearLayout) convertView.findViewById(R.id.post_status_lay);
        post_status_atvtar = (ImageView) convertView.findViewById(R.id.post_status_atvtar);
        post_status_line = (ImageView) convertView.findViewById(R.id.post_status_line);
        post_status_title_text = (TextView) convertView.findViewById(R.id.post_status_title_text);
        post_status_content_text = (TextView) convertView.findViewById(R.id.post_status_content_text);
        post_status_time_text = (TextView) convertView.findViewById(R.id.post_status_time_text);

        post_reply_lay = (LinearLayout) convertView.findViewById(R.id.post_reply_lay);
        post_reply_title_text = (TextView) convertView.findViewById(R.id.post_reply_title_text);
        post_reply_time_text = (TextView) convertView.findViewById(R.id.post_reply_time_text);
        post_reply_content_text = (TextView) convertView.findViewById(R.id.post_reply_content_text);
        post_reply_line = (ImageView) convertView.findViewById(R.id.post_reply_line);

        post_thread_lay = (RelativeLayout) convertView.findViewById(R.id.post_thread_lay);
        gridView = (NineImageView) convertView.findViewById(R.id.nine_imageview);
        info_video_lay = (RelativeLayout) convertView.findViewById(R.id.info_video_lay);
        info_video_cover = (ImageView) convertView.findViewById(R.id.info_video_cover);
        post_thread_name_text = (TextView) convertView.findViewById(R.id.post_thread_name_text);
        post_thread_time_text = (TextView) convertView.findViewById(R.id.post_thread_time_text);
        post_thread_content_text = (TextView) convertView.findViewById(R.id.post_thread_content_text);
        post_thread_line = (ImageView) convertView.findViewById(R.id.post_thread_line);

        post_finish_lay = (LinearLayout) convertView.findViewById(R.id.post_finish_lay);
        post_finish_detail_usratvtar = (ImageView) convertView.findViewById(R.id.post_finish_detail_usratvtar);
        post_finish_content_text = (TextView) convertView.findViewById(R.id.post_finish_content_text);
        news_content_text = (TextView) convertView.findViewById(R.id.news_content_text);
        news_content_image = (ImageView) convertView.findViewById(R.id.news_content_image);
        news_content_lay = (LinearLayout) convertView.findViewById(R.id.news_content_lay);
        post_finish_time_text = (TextView) convertView.findViewById(R.id.post_finish_time_text);
        follow_news_list_view = (NonScrollListView) convertView.findViewById(R.id.follow_news_list_view);

        item_bot_view = (ImageView) convertView.findViewById(R.id.item_bot_view);

    }


    /**
     * Binds followList.get(position). The whole list is needed, not just the item, because
     * connector lines and item_bot_view depend on whether position is the last index. Every branch
     * sets all four layout groups, so views reused from an earlier bind never show two groups at
     * once.
     */
    public void setData(List<FollowListObj> followList, int position) {
        if (followList == null) {
            return;
        }

        // Positions past the end are ignored instead of throwing; with size 3, position 3 binds
        // nothing and leaves the views as they were.
        if (position >= followList.size()) {
            return;
        }
        final FollowListObj follow = followList.get(position);
        final int statusType = follow.getStatusType();
        switch (statusType) {
            case 1://已报料：发布者
            {
                post_reply_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
                post_status_lay.setVisibility(View.VISIBLE);

                // The content is coloured around the first place the creator's name appears in it;
                // see setContentText.
                String followCreate = follow.getCreateTor();
                String followCreateTime = follow.getContent();
                setContentText(post_status_content_text,followCreate,followCreateTime,"#333333","#4A90E2");
                post_status_title_text.setText("已报料");
                String followTime = follow.getCreateTimeStr();
                post_status_time_text.setText(followTime);

                String imgUrl = follow.getCreateHeadImg();
                // The creator's avatar loads asynchronously, with the default user drawable as its
                // fallback image.
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default,300);
                ImageLoader.getInstance().displayImage(imgUrl,post_status_atvtar,options);
                // Example: with 4 entries, position 3 hides the connector line and positions 0 to
                // 2 show it.
                if(position==followList.size()-1){
                    post_status_line.setVisibility(View.GONE);
                }else{
                    post_status_line.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 2://已阅读
            {
                post_reply_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
                post_status_lay.setVisibility(View.VISIBLE);

                String followCreate = follow.getCreateTor();
                String followCreateTime = follow.getContent();
                setContentText(post_status_content_text,followCreate,followCreateTime,"#333333","#4A90E2");
                post_status_title_text.setText("已阅读");
                String followTime = follow.getCreateTimeStr();
                post_status_time_text.setText(followTime);

                // Cancels any avatar load still pending from an earlier bind of this ImageView, so
                // a late creator photo cannot replace the fixed robot avatar set next.
                ImageLoader.getInstance().cancelDisplayTask(post_status_atvtar);
                post_status_atvtar.setImageResource(R.mipmap.icon_follow_robot_avatar);
                if(position==followList.size()-1){
                    post_status_line.setVisibility(View.GONE);
                }else{
                    post_status_line.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 3://已联系
            {
                post_reply_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
                post_status_lay.setVisibility(View.VISIBLE);

                String followCreate = follow.getCreateTor();
                String followCreateTime = follow.getContent();
                setContentText(post_status_content_text,followCreate,followCreateTime,"#333333","#4A90E2");
                post_status_title_text.setText("已联系");
                String followTime = follow.getCreateTimeStr();
                post_status_time_text.setText(followTime);

                // Same cancel-then-set order as status 2, for the same reason.
                ImageLoader.getInstance().cancelDisplayTask(post_status_atvtar);
                post_status_atvtar.setImageResource(R.mipmap.icon_follow_robot_avatar);
                if(position==followList.size()-1){
                    post_status_line.setVisibility(View.GONE);
                }else{
                    post_status_line.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 4://跟进中：发布者
            {
                post_reply_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
                post_status_lay.setVisibility(View.VISIBLE);
                post_status_title_text.setText("跟进中");

                // When a reply is present it supplies both the text and the time. Without it, the
                // entry's own content is shown and the time is blanked so that an older time does
                // not linger.
                FollowReplyObj replyDetail = follow.getFollowReply();
                if (replyDetail != null) {
                    String followCreate1 = follow.getCreateTor();
                    String followCreateTime1 = replyDetail.getContent();
                    setContentText(post_status_content_text,followCreate1,followCreateTime1,"#333333","#4A90E2");
                    String followTime1 = replyDetail.getReplyTimeStr();
                    post_status_time_text.setText(followTime1);
                } else {
                    String followCreate2 = follow.getCreateTor();
                    String followCreateTime2 = follow.getContent();
                    setContentText(post_status_content_text,followCreate2,followCreateTime2,"#333333","#4A90E2");
                    post_status_time_text.setText("");
                }
                String imgUrl = follow.getCreateHeadImg();
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default,300);
                ImageLoader.getInstance().displayImage(imgUrl,post_status_atvtar,options);
                if(position==followList.size()-1){
                    post_status_line.setVisibility(View.GONE);
                }else{
                    post_status_line.setVisibility(View.VISIBLE);
                }

            }
            break;
            case 5://已转交
            {
                post_reply_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
                post_status_lay.setVisibility(View.VISIBLE);

                String followCreate = follow.getCreateTor();
                String followCreateTime = follow.getContent();
                setContentText(post_status_content_text,followCreate,followCreateTime,"#333333","#4A90E2");
                post_status_title_text.setText("已转交");
                String followTime = follow.getCreateTimeStr();
                post_status_time_text.setText(followTime);

                // Same cancel-then-set order as status 2, so the robot avatar is not overwritten
                // by a pending load.
                ImageLoader.getInstance().cancelDisplayTask(post_status_atvtar);
                post_status_atvtar.setImageResource(R.mipmap.icon_follow_robot_avatar);
                if(position==followList.size()-1){
                    post_status_line.setVisibility(View.GONE);
                }else{
                    post_status_line.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 6://添加了线索：发布者
            {
                post_status_lay.setVisibility(View.GONE);
                post_reply_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.VISIBLE);

                // A non-empty name ends with a full-width colon, so followClueReply starts with
                // followCreate and the colon is coloured too. Example: "AB" gives "AB：添加了线索", blue
                // 0..3, grey 3..8.
                String followCreate = TextUtils.isEmpty(follow.getCreateTor()) ? "" : follow.getCreateTor() + "：";
                if (!TextUtils.isEmpty(followCreate)) {
                    String followClueReply= followCreate+"添加了线索";
                    setContentText(post_thread_name_text,followCreate,followClueReply,"#333333","#4A90E2");
                } else {
                    // No name means no colouring at all, rather than an empty coloured prefix.
                    post_thread_name_text.setText("添加了线索");
                }
                String timeStr = follow.getCreateTimeStr();
                post_thread_time_text.setText(timeStr);

                // A missing clue clears the text and hides both the grid and the video cover in
                // the else branch below.
                FollowClueObj followClue = follow.getFollowClue();
                if (followClue != null) {
                    post_thread_content_text.setText(followClue.getContent());
                    ArrayList<IntelligenceListImageUrls> imgUrls = new ArrayList<>();
                    final String video_img = followClue.getVideo_img();
                    final String video_url = followClue.getVideo_url();
                    // Images take priority: if any exist, the video cover is hidden even when a
                    // video URL is also present. The line also stays visible even on the last row.
                    if (followClue.getImage_url() != null && followClue.getImage_url().size() > 0) {
                        post_thread_line.setVisibility(View.VISIBLE);
                        info_video_lay.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        // Each FlowClueImage URL is wrapped in an IntelligenceListImageUrls in the
                        // same order, because the grid takes that type.
                        for (int i = 0; i < followClue.getImage_url().size(); i++) {
                            IntelligenceListImageUrls imageUrl = new IntelligenceListImageUrls();
                            FlowClueImage clueImage = followClue.getImage_url().get(i);
                            imageUrl.setImgurl(clueImage.getUrl());
                            imgUrls.add(imageUrl);
                        }
                        gridView.setImageList(imgUrls);
                    } else {
                        gridView.setVisibility(View.GONE);
                        // A video counts only when its URL is non-empty; a cover image URL alone
                        // does not show the layout.
                        if (!TextUtils.isEmpty(video_url)) {

                            post_thread_line.setVisibility(View.VISIBLE);
                            info_video_lay.setVisibility(View.VISIBLE);
                            String vImg = video_img;
                            // The cover uses a different placeholder drawable than the avatars.
                            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_c,500);
                            ImageLoader.getInstance().displayImage(vImg,info_video_cover,options);

                        } else {
                            // With neither images nor a video, the line follows the same last-row
                            // rule as the status rows.
                            if(position==followList.size()-1){
                                post_thread_line.setVisibility(View.GONE);
                            }else{
                                post_thread_line.setVisibility(View.VISIBLE);
                            }
                            info_video_lay.setVisibility(View.GONE);
                        }
                    }


                    // Attached whenever a clue exists, even if the layout was just hidden; a GONE
                    // view gets no clicks, so it only fires when a video is shown. The URL and
                    // cover passed are the finals captured for this bind.
                    info_video_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starting an activity from a finishing one is skipped, and a null
                            // activity also makes the tap do nothing.
                            if (mActivity != null && !mActivity.isFinishing()) {
                                Intent intent = new Intent(mActivity, InfoVideoPlayActivity.class);
                                intent.putExtra("video_path", video_url);
                                intent.putExtra("video_cover", video_img);
                                mActivity.startActivity(intent);
                                // Zoom enter animation for the player; 0 means no exit animation
                                // for the current screen.
                                mActivity.overridePendingTransition(R.anim.zoom_enter,0);
                            }
                        }
                    });
                } else {
                    if(position==followList.size()-1){
                        post_thread_line.setVisibility(View.GONE);
                    }else{
                        post_thread_line.setVisibility(View.VISIBLE);
                    }
                    info_video_lay.setVisibility(View.GONE);
                    gridView.setVisibility(View.GONE);
                    post_thread_content_text.setText("");
                }
            }
            break;
            case 7://添加了回复：发布者
            {
                post_status_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
                post_reply_lay.setVisibility(View.VISIBLE);

                // Unlike status 6, the colon is added only to the full string, so the coloured
                // part is the name alone. Example: "AB" gives "AB：添加了回复", with 0..2 blue and the
                // colon onward grey.
                String followCreate = follow.getCreateTor();
                if (!TextUtils.isEmpty(followCreate)) {
                    String followClueReply= follow.getCreateTor() + "：添加了回复";
                    setContentText(post_reply_title_text,followCreate,followClueReply,"#333333","#4A90E2");
                } else {
                    post_reply_title_text.setText("添加了回复");
                }

                // Time and text come only from the reply; both are blanked when it is absent.
                FollowReplyObj replyObj = follow.getFollowReply();
                if (replyObj != null) {
                    String timeStr = replyObj.getReplyTimeStr();
                    post_reply_time_text.setText(timeStr);
                    String replyObjContent = replyObj.getContent();
                    post_reply_content_text.setText(replyObjContent);
                } else {
                    post_reply_time_text.setText("");
                    post_reply_content_text.setText("");
                }
                if(position==followList.size()-1){
                    post_reply_line.setVisibility(View.GONE);
                }else{
                    post_reply_line.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 8://最终答复
            {
                post_reply_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
                post_status_lay.setVisibility(View.VISIBLE);
                // Status 8 shows the reply text plainly, with no name colouring, and uses the
                // creator's avatar.
                post_status_title_text.setText("最终答复");

                FollowReplyObj replyDetail1 = follow.getFollowReply();
                if (replyDetail1 != null) {
                    String followTime1 = replyDetail1.getReplyTimeStr();
                    post_status_time_text.setText(followTime1);
                    String followCreateTime1 = replyDetail1.getContent();
                    post_status_content_text.setText(followCreateTime1);
                } else {
                    post_status_time_text.setText("");
                    post_status_content_text.setText("");
                }
                String imgUrl = follow.getCreateHeadImg();
                DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.user_mine_default,300);
                ImageLoader.getInstance().displayImage(imgUrl,post_status_atvtar,options);
                if(position==followList.size()-1){
                    post_status_line.setVisibility(View.GONE);
                }else{
                    post_status_line.setVisibility(View.VISIBLE);
                }

            }
            break;
            case 9:
            {
                post_reply_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_status_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.VISIBLE);

                // Status 9 uses the entry's own content and time, not a reply.
                String content = follow.getContent();
                post_finish_content_text.setText(content);
                String timeStr = follow.getCreateTimeStr();
                post_finish_time_text.setText(timeStr);

                // A new adapter is built on each bind with this entry's news items; a null or
                // empty list hides the list view.
                if (follow.getNewsContent() != null && follow.getNewsContent().size() > 0) {
                    follow_news_list_view.setVisibility(View.VISIBLE);
                    FollowNewsAdapter adapter = new FollowNewsAdapter(mContext, follow.getNewsContent());
                    follow_news_list_view.setAdapter(adapter);
                } else {
                    follow_news_list_view.setVisibility(View.GONE);
                }
            }
            break;
            // Unknown types hide every group; item_bot_view and the grid listener below are still
            // updated.
            default: {
                post_status_lay.setVisibility(View.GONE);
                post_reply_lay.setVisibility(View.GONE);
                post_thread_lay.setVisibility(View.GONE);
                post_finish_lay.setVisibility(View.GONE);
            }
        }

        // Example: with 4 entries, only position 3 shows the bottom view.
        if (position < followList.size() - 1) {
            item_bot_view.setVisibility(View.GONE);
        } else {
            item_bot_view.setVisibility(View.VISIBLE);
        }

        // Set on every bind whatever the status type, capturing this bind's follow; taps on a
        // hidden grid never arrive.
        gridView.setOnNewItemImageClickListener(new NineImageView.OnNewItemImageClickListener() {
            @Override
            public void onItemImageClick(Context context, ImageView imageView, int index, int position) {

                //跳转到大图浏览
                if(follow.getFollowClue() == null){
                    return;
                }

                // Both a missing clue and a missing image list end the tap without opening the
                // viewer.
                if(follow.getFollowClue().getImage_url() == null){
                    return;
                }

                // The shared list is cleared first so that entries from an earlier tap are not
                // kept.
                mThumbViewInfoList.clear();
                for (int i = 0;i<follow.getFollowClue().getImage_url().size();i++){

                    // Each entry pairs an image URL with the visible screen rectangle of the
                    // tapped ImageView, so every index gets the same rectangle.
                    Rect rect = new Rect();
                    imageView.getGlobalVisibleRect(rect);
                    ThumbViewInfo info = new ThumbViewInfo(follow.getFollowClue().getImage_url().get(i).getUrl(), rect);
                    mThumbViewInfoList.add(info);
                }
                // position here is the listener's own argument, which shadows setData's position,
                // so the viewer opens at the value reported by the grid rather than at the row
                // index.
                ARouter.getInstance().build("/module_intelligence/PhotoActivity")
                        .withParcelableArrayList("imagePaths",mThumbViewInfoList)
                        .withInt("position",position)
                        .navigation();

            }
        });
    }

    /**
     * Shows allContent with the first occurrence of fistContent in lastColor and everything else
     * in firstColor. Example: with fistContent "Li" and allContent "Ask Li now", start is 4 and
     * end is 6, so 0..4 and 6..10 get firstColor and 4..6 gets lastColor. Colour strings go
     * through Color.parseColor, which throws IllegalArgumentException on an unparsable value; the
     * callers here pass "#RRGGBB" literals.
     */
    private void setContentText(TextView contentOfText, String fistContent, String allContent, String firstColor, String lastColor) {

        // A null text clears the view rather than leaving the previous bind's text.
        if(allContent==null){
            contentOfText.setText("");
            return;
        }
        // Only the first match is coloured; later repeats of fistContent stay in firstColor.
        int start = allContent.indexOf(fistContent);
        if (start >= 0) {
            int end = start + fistContent.length();
            // Logs the span range on every successful match.
            Log.i("getResultIndex","start: "+start+", end: "+end);
            SpannableStringBuilder o = new SpannableStringBuilder(allContent);
            //设置关键字以外文字的颜色
            ForegroundColorSpan FColor = new ForegroundColorSpan(Color.parseColor(firstColor));
            //设置第一个字符串所在的位置的颜色
            ForegroundColorSpan LastColor = new ForegroundColorSpan(Color.parseColor(lastColor));

            //设置前面的颜色
            o.setSpan(FColor, 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置关键字颜色
            o.setSpan(LastColor, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置后面的颜色
            o.setSpan(new ForegroundColorSpan(Color.parseColor(firstColor)), end, allContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //将设置好颜色的string显示在TextView 上
            contentOfText.setText(o);
        } else {
            // When fistContent is not found, the text is shown without spans, in the TextView's
            // own colour.
            contentOfText.setText(allContent);
        }
    }


}
