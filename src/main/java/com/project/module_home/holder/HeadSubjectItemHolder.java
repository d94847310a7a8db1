/*
 * Binds one entry of a horizontal subject news list. It sets the row's margins by position, loads
 * the cover image with Glide, shows title and time, toggles the media markers by content type, and
 * installs a click listener that routes by the same type. Most types build an ARouter Postcard
 * that is navigated at the end of the handler; live items and activity items call CommonAppUtil
 * instead and build none. No state is shared between binds beyond the cached views, so every
 * visual flag is set on each fillData call.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.SubjectNewsList;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.common.view.OvalImageView;
import com.project.module_home.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HeadSubjectItemHolder extends RecyclerView.ViewHolder{
    private Context mContext;

    private LinearLayout item_subject_news_lay;

    private LinearLayout item_subject_info_view;

    private OvalImageView item_subject_image;

    private ImageView subject_video_btn;

    private ImageView subject_voice_btn;

    private TextView item_subject_title;

    private TextView item_subject_time;

    private TextView item_video_duration;

    public HeadSubjectItemHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        item_subject_news_lay = (LinearLayout) itemView.findViewById(R.id.item_subject_news_lay);
        item_subject_info_view = (LinearLayout) itemView.findViewById(R.id.item_subject_info_view);
        item_subject_image = (OvalImageView) itemView.findViewById(R.id.item_subject_image);
        subject_video_btn = (ImageView) itemView.findViewById(R.id.subject_video_btn);
        subject_voice_btn = (ImageView) itemView.findViewById(R.id.subject_voice_btn);
        item_subject_title = (TextView) itemView.findViewById(R.id.item_subject_title);
        item_subject_time = (TextView) itemView.findViewById(R.id.item_subject_time);
        item_video_duration = (TextView) itemView.findViewById(R.id.item_video_duration);
    }

    /**
     * position indexes itemList and must be in range. Every bind sets the margins afresh because a
     * recycled row may have come from the last slot. With five items, position 4 gets 10dp left
     * and 15dp right, and positions 0 to 3 get 10dp left only.
     */
    public void fillData(final int position, final List<SubjectNewsList> itemList) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_subject_news_lay.getLayoutParams();
        if (position == itemList.size() - 1) {
            layoutParams.setMargins(ScreenUtils.dip2px(10), 0, ScreenUtils.dip2px(15), 0);
        } else {
            layoutParams.setMargins(ScreenUtils.dip2px(10), 0, 0, 0);
        }

        // Reassigning the params makes the view pick up the changed margins.
        item_subject_news_lay.setLayoutParams(layoutParams);

        String conentimg1 = itemList.get(position).getConentimg1();
        Glide.with(mContext)
                .load(conentimg1)
                .into(item_subject_image);
        item_subject_title.setText(itemList.get(position).getConenttitle());
        item_subject_time.setText(itemList.get(position).getTimestr());

        // Both branches hide the video marker and duration, so after this step neither is visible
        // for any content type.
        if (itemList.get(position).getConenttype() == 3) {
            subject_video_btn.setVisibility(View.GONE);
            item_video_duration.setVisibility(View.GONE);
        } else {
            subject_video_btn.setVisibility(View.GONE);
            item_video_duration.setVisibility(View.GONE);
        }

        // Only type 20, the voice item, shows the voice marker; every other type hides it so a
        // reused row does not keep it.
        if (itemList.get(position).getConenttype() == 20) {
            subject_voice_btn.setVisibility(View.VISIBLE);
        } else {
            subject_voice_btn.setVisibility(View.GONE);
        }

        // The listener captures position and itemList as they were at bind time, so a click reads
        // that index from that list even if the adapter's data changes before the next bind.
        item_subject_info_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // build stays null for live, activity and unknown types, which either act through
                // CommonAppUtil or do nothing; the null check at the end skips them.
                Postcard build=null;
                SubjectNewsList moreInfo = itemList.get(position);
                switch (moreInfo.getConenttype()) {
                    case 3: // 视频
                        build = ARouter.getInstance().build("/module_video/VideoDetailActivity")
                                .withString("newsid", moreInfo.getConentid())
                                .withInt("newstype", moreInfo.getConenttype());
                        break;

                    case 4: // 专题
                        build = ARouter.getInstance().build("/module_home/SubjectActivity")
                                .withString("newsid", moreInfo.getConentid());
                        break;

                    case 1: // 普通
                        build = ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                                .withString("newsid", moreInfo.getConentid())
                                .withInt("newstype", moreInfo.getConenttype());
                        break;

                    case 2: // 组图
                        build = ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                                .withString("newsid", moreInfo.getConentid())
                                .withInt("newstype", moreInfo.getConenttype());
                        break;
                    case 10:  // 直播新闻详情
                        // Live items hand the content id and contact id to
                        // CommonAppUtil.confirmLiveStatus and build no route here.
                        CommonAppUtil.confirmLiveStatus(mContext,
                                moreInfo.getConentid(), moreInfo.getContactid());
                        break;

                    case 22:  // 跳转活动中心
                    // Types 22 and 6 share this branch. Without a network connection only a toast
                    // appears; otherwise the activity detail request is made with the content id
                    // as a string.
                    case 6:

                        if (!CommonAppUtil.isNetworkConnected(mContext)) {
                            ToastTool.showToast(mContext.getResources().getString(R.string.network_fail_info));
                        } else {
                            //  跳转H5
                            CommonAppUtil.reqActivityDetail(mContext,
                                    String.valueOf(moreInfo.getConentid()));

                        }
                        break;

                    case 20:// 声音
                        // Wraps the single voice item in a one-element list for the detail screen;
                        // voice_position 0 points at that only entry.
                        List<AudioListBean> voiceList = new ArrayList<>();
                        AudioListBean audioListBean = new AudioListBean();
                        audioListBean.setNewsId(moreInfo.getConentid());
                        audioListBean.setConentid(moreInfo.getConentid());
                        audioListBean.setChannel_id(moreInfo.getChannel_id());
                        audioListBean.setColumnId(moreInfo.getColumnId());
                        audioListBean.setVoiceUrl(moreInfo.getVoiceUrl());
                        audioListBean.setConenttitle(moreInfo.getConenttitle());
                        audioListBean.setConentimg1(moreInfo.getConentimg1());
                        audioListBean.setColumnImg(moreInfo.getColumnImg());
                        audioListBean.setColumnName(moreInfo.getColumnName());
                        audioListBean.setTime(moreInfo.getTimeStamp());
                        audioListBean.setPraisecount(moreInfo.getPraisecount());
                        audioListBean.setCommentcount(moreInfo.getCommentcount());
                        audioListBean.setShare_url(moreInfo.getShare_url());
                        audioListBean.setTxtFlag(moreInfo.getTxtFlag());
                        audioListBean.setColumnImg(moreInfo.getColumnImg());
                        voiceList.add(audioListBean);
                        // This route uses the keys newsId, channelId, columnId and voiceUrl,
                        // spelled differently from the newsid key of the other routes, so each
                        // destination must read its own spelling.
                        build = ARouter.getInstance().build("/module_home/VoiceNewsDetailActivity")
                                .withString("newsId", String.valueOf(moreInfo.getConentid()))
                                .withString("channelId", String.valueOf(moreInfo.getChannel_id()))
                                .withString("columnId", String.valueOf(moreInfo.getColumnId()))
                                .withString("voiceUrl", String.valueOf(moreInfo.getVoiceUrl()))
                                .withInt("voice_position", 0)
                                .withSerializable("voice_data_list", (Serializable) voiceList);

                        break;

                    default:
                        break;
                }

                // Single navigation point for every case that built a Postcard.
                if (build != null) build.navigation();
            }
        });
    }
}
