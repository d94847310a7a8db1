/*
 * Shows a list of News items in a RecyclerView, choosing a layout and holder from each item's
 * content type and styling every bound row for a long-image subject page. getItemViewType parses
 * the content type string to an int. onCreateViewHolder maps that int to a layout and holder
 * class. onBindViewHolder fills the holder, forces text sizes and decides whether a section label
 * header shows above the row, which happens only where a row's label differs from the row before
 * it. The isSubscribe flag, set through setSubscribe, changes the arguments passed to fillData and
 * triggers a rebind of every row.
 */
package com.project.module_home.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.module_home.R;
import com.project.module_home.holder.ActivityViewHolder;
import com.project.module_home.holder.BaseNewsItemHolder;
import com.project.module_home.holder.BigIvNewsViewHolder;
import com.project.module_home.holder.LiveNewsViewHolder;
import com.project.module_home.holder.ShopViewHolder;
import com.project.module_home.holder.SubjectCharacterNewsViewHolder;
import com.project.module_home.holder.SubjectPhotosViewHolder;
import com.project.module_home.holder.TopicViewHolder;
import com.project.module_home.holder.VoiceNewsSubjectHolder;

import java.util.List;

public class LongImgSubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    /**
     * Kept by reference, not copied, so a caller that changes this list must notify the adapter
     * itself.
     */
    private List<News> mItemList;
    /**
     * Read on every bind; setSubscribe is the only writer after construction and it forces a
     * rebind.
     */
    private boolean isSubscribe = false;

    public LongImgSubjectAdapter(Context mContext, List<News> mItemList) {
        this.mContext = mContext;
        this.mItemList = mItemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);

        BaseNewsItemHolder holder = null;
        // Types come from getItemViewType. 8 and 10 share the live layout. Any number not listed
        // here, including the fallback 1 from a failed parse, gets the same normal long-subject
        // layout and holder as case 1.
        switch (viewType) {
            case 1:{
                View view = inflater.inflate(R.layout.layout_item_news_normal_subject_long,parent,false);
                holder = new SubjectCharacterNewsViewHolder(view);
                break;
            }
            case 3:{
                Logger.v("Holder ----- types -----VEDIO");
                View view = inflater.inflate(R.layout.layout_item_news_video_subject_long, null);
                holder = new SubjectCharacterNewsViewHolder(view);
                break;
            }
            case 4: {
                Logger.v("Holder ----- types -----Subject");
                View view = inflater.inflate(R.layout.layout_item_news_normal,null);
                holder = new SubjectCharacterNewsViewHolder(view);
                break;
            }
            case 9:{
                View view = inflater.inflate(R.layout.layout_item_news_bigiv, null);
                holder = new BigIvNewsViewHolder(view);
                break;
            }
            case 2:{
                Logger.v("Holder ----- types -----Pictrue");
                View view = inflater.inflate(R.layout.layout_item_news_photos_subject, parent, false);
                holder = new SubjectPhotosViewHolder(view);
                break;
            }
            case 7: {
                Logger.v("Holder ----- types -----Topic");
                View view = inflater.inflate(R.layout.layout_item_news_topic, parent, false);
                holder = new TopicViewHolder(view);
                break;
            }
            case -7:{
                Logger.v("Holder ----- types -----Photo");
                View view = inflater.inflate(R.layout.layout_item_news_photos_subject_long, parent, false);
                holder = new SubjectPhotosViewHolder(view);
                break;
            }
            case 5: {
                Logger.v("Holder ----- types -----Shop");
                View view = inflater.inflate(R.layout.layout_item_life_purchase, parent, false);
                holder = new ShopViewHolder(view);
                break;
            }
            case 6: {
                Logger.v("Holder ----- types -----Activity");
                View view = inflater.inflate(R.layout.layout_item_news_activity, parent, false);
                holder = new ActivityViewHolder(view);
                break;
            }
            case 8:
            case 10:{
                View view = inflater.inflate(R.layout.layout_item_news_live, null);
                holder = new LiveNewsViewHolder(view);
                break;
            }
            case 20:{
                View view = inflater.inflate(R.layout.layout_item_news_voice_subject_long, null);
                holder = new VoiceNewsSubjectHolder(view);
                break;
            }
            default:{
                View view = inflater.inflate(R.layout.layout_item_news_normal_subject_long,parent,false);
                holder = new SubjectCharacterNewsViewHolder(view);
                break;
            }
        }

        // Every branch, including default, assigns a holder, so the result is never null.
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final News news = mItemList.get(position);
        // A flag of 1 means this row starts a new label group and may show the header. Position 0
        // always starts one. Later rows start one only when both labels are non-null and differ,
        // so a null label on either side leaves the flag at 0. Labels A, A, B, null give flags 1,
        // 0, 1, 0.
        int flag = 0;
        if (position == 0) {
            flag = 1;
        } else {
            String nowLabel = mItemList.get(position).getLabel();
            String beforeLabel = mItemList.get(position - 1).getLabel();
            if (nowLabel != null && beforeLabel != null) {
                if (nowLabel.equals(beforeLabel)) {
                    flag = 0;
                } else {
                    flag = 1;
                }
            }
        }

        if (holder instanceof SubjectPhotosViewHolder) {//组图
            SubjectPhotosViewHolder photosHolder = (SubjectPhotosViewHolder) holder;
            // In subscribe mode the two-argument fillData is called with false; otherwise the
            // one-argument form is used.
            if (isSubscribe) {
                photosHolder.fillData(news,false);
            }else {
                photosHolder.fillData(news);
            }
            // Sizes are set in sp on every bind, overriding the layout's own sizes, so a recycled
            // holder always ends up with the same sizes whatever item it showed before.
            photosHolder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            photosHolder.tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            photosHolder.tvRelease.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            photosHolder.tv_timestr_news_photos.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            photosHolder.tvViewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            photosHolder.tvComment.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            // Three equal thumbnails share the width left after subtracting dip2px(96), with
            // height two thirds of width and integer division throughout. If the screen is 1080 px
            // wide and dip2px(96) returns 288, each image is (1080 − 288) / 3 = 264 px wide and
            // 264 × 2 / 3 = 176 px high.
            int itemWidth = ( ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(48 * 2)) / 3;
            int itemHeight = (itemWidth * 2) / 3;
            // The existing params are reused and cast, so each image's parent must give it
            // FrameLayout params or this throws ClassCastException.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) photosHolder.ivImg1.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            photosHolder.ivImg1.setLayoutParams(params);

            FrameLayout.LayoutParams paramsSecond = (FrameLayout.LayoutParams) photosHolder.ivImg2.getLayoutParams();
            paramsSecond.width = itemWidth;
            paramsSecond.height = itemHeight;
            photosHolder.ivImg2.setLayoutParams(paramsSecond);

            FrameLayout.LayoutParams paramsThird = (FrameLayout.LayoutParams) photosHolder.ivImg3.getLayoutParams();
            paramsThird.width = itemWidth;
            paramsThird.height = itemHeight;
            photosHolder.ivImg3.setLayoutParams(paramsThird);

            // A row heading a group shows the label bar only when CommonAppUtil.isEmpty says the
            // label is not empty. Other rows clear the text and hide the bar, which matters
            // because holders are reused and would otherwise keep a header from an earlier item.
            if (flag == 1) {
                photosHolder.title_flag_text.setText(news.getLabel());
                if (CommonAppUtil.isEmpty(news.getLabel())) {
                    photosHolder.title_flag_lay.setVisibility(View.GONE);
                }else {
                    photosHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            }else {
                photosHolder.title_flag_text.setText("");
                photosHolder.title_flag_lay.setVisibility(View.GONE);
            }
        } else if (holder instanceof ShopViewHolder) {
            // Shop and topic rows get only fillData: no text sizes and no label header.
            ShopViewHolder shopViewHolder = (ShopViewHolder) holder;
            shopViewHolder.fillData(news);
        } else if (holder instanceof BigIvNewsViewHolder) {
            BigIvNewsViewHolder bigIvNewsViewHolder = (BigIvNewsViewHolder) holder;
            // Outside subscribe mode the second argument is true; the third is false either way.
            if (isSubscribe) {
                bigIvNewsViewHolder.fillData(news,false,false);
            }else {
                bigIvNewsViewHolder.fillData(news,true,false);
            }
            bigIvNewsViewHolder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            bigIvNewsViewHolder.source.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            bigIvNewsViewHolder.tvTimeBig.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            bigIvNewsViewHolder.tv_timestr_news_normal.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            bigIvNewsViewHolder.viewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            bigIvNewsViewHolder.tvCommentBig.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);

            if (flag == 1) {
                bigIvNewsViewHolder.title_flag_text.setText(news.getLabel());
                if (CommonAppUtil.isEmpty(news.getLabel())) {
                    bigIvNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
                }else {
                    bigIvNewsViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            }else {
                bigIvNewsViewHolder.title_flag_text.setText("");
                bigIvNewsViewHolder.title_flag_lay.setVisibility(View.GONE);
            }
        } else if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.fillData(news);
            activityViewHolder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            activityViewHolder.tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            if (flag == 1) {
                activityViewHolder.title_flag_text.setText(news.getLabel());
                if (CommonAppUtil.isEmpty(news.getLabel())) {
                    activityViewHolder.title_flag_lay.setVisibility(View.GONE);
                }else {
                    activityViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            }else {
                activityViewHolder.title_flag_text.setText("");
                activityViewHolder.title_flag_lay.setVisibility(View.GONE);
            }
        } else if (holder instanceof TopicViewHolder) {
            TopicViewHolder topicViewHolder = (TopicViewHolder) holder;
            topicViewHolder.fillData(news);
        } else if (holder instanceof LiveNewsViewHolder) {
            LiveNewsViewHolder liveViewHolder = (LiveNewsViewHolder) holder;
            liveViewHolder.fillData(news);
            liveViewHolder.mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            liveViewHolder.tvTimeNewsLive.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            liveViewHolder.viewCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            liveViewHolder.commentCount.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            if (flag == 1) {
                liveViewHolder.title_flag_text.setText(news.getLabel());
                if (CommonAppUtil.isEmpty(news.getLabel())) {
                    liveViewHolder.title_flag_lay.setVisibility(View.GONE);
                }else {
                    liveViewHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            }else {
                liveViewHolder.title_flag_text.setText("");
                liveViewHolder.title_flag_lay.setVisibility(View.GONE);
            }
        } else if (holder instanceof VoiceNewsSubjectHolder) {
            VoiceNewsSubjectHolder voiceNewsHolder = (VoiceNewsSubjectHolder) holder;
            // Voice rows keep their layout's text sizes; only the label header is handled here.
            voiceNewsHolder.fillData(news);

            if (flag == 1) {
                voiceNewsHolder.title_flag_text.setText(news.getLabel());
                if (CommonAppUtil.isEmpty(news.getLabel())) {
                    voiceNewsHolder.title_flag_lay.setVisibility(View.GONE);
                }else {
                    voiceNewsHolder.title_flag_lay.setVisibility(View.VISIBLE);
                }
            }else {
                voiceNewsHolder.title_flag_text.setText("");
                voiceNewsHolder.title_flag_lay.setVisibility(View.GONE);
            }
        } else {//默认资讯样式
            // The holders that reach this branch come from cases 1, 3, 4 and default, all
            // SubjectCharacterNewsViewHolder, which this cast requires.
            SubjectCharacterNewsViewHolder holder1 = (SubjectCharacterNewsViewHolder) holder;
            if (isSubscribe) {
                holder1.fillData(news,false);
            }else {
                holder1.fillData(news,true);
            }
            if (flag == 1) {
                holder1.title_flag_text.setText(news.getLabel());
                if (CommonAppUtil.isEmpty(news.getLabel())) {
                    holder1.title_flag_lay.setVisibility(View.GONE);
                }else {
                    holder1.title_flag_lay.setVisibility(View.VISIBLE);
                }
            }else {
                holder1.title_flag_text.setText("");
                holder1.title_flag_lay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 1 is the fallback when the content type is null or not a number, or when the lookup
        // fails. Any exception is caught and printed. For example "9" gives 9, while "abc" gives
        // 1, which onCreateViewHolder treats like case 1.
        int types = 1;
        try {
            types = Integer.parseInt(mItemList.get(position).getConenttype());
        }catch (Exception e){
            e.printStackTrace();
        }
        return types;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which reads the list without a
        // null check, is not asked for any row.
        return mItemList != null ? mItemList.size() : 0;
    }


    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
        // Rebinding every row makes the new mode reach the fillData calls at once; changing the
        // flag alone would affect only rows bound later.
        notifyDataSetChanged();
    }
}
