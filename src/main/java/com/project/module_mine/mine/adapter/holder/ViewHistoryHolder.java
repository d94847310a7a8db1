/*
 * Binds one stored view-history entry to a row. It shows a selection checkbox in edit mode, a date
 * header that reads as today when the saved date matches, the time of day, and a title and cover
 * decoded from the JSON the entry stores. Toggling the checkbox writes the choice back into the
 * entity and posts a ViewHistorySelObj on the default EventBus, so subscribers can react to
 * selection changes.
 */
package com.project.module_mine.mine.adapter.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.entities.ViewHistoryEntity;
import com.project.common.glide.GlideUtil;
import com.project.common.obj.IntellObj;
import com.project.common.obj.NewsTextObject;
import com.project.common.utils.DateUtils;
import com.project.common.utils.GsonTools;
import com.project.common.view.MyTextView;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.ViewHistorySelObj;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ViewHistoryHolder extends RecyclerView.ViewHolder  {

    public ImageView ivImgNewsNormal, interestIv, list_audio_iv;
    protected Context context;
    ViewHistoryEntity mData;
    public TextView title_flag_text, view_history_date;
    public LinearLayout title_flag_lay;
    private TextView mTitle;
    private TextView tv_timestr_news_normal;
    private TextView goodnews_tag_text;
    int timer;
    String today = "";
    private CheckBox view_history_rb;

    public ViewHistoryHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        ivImgNewsNormal = itemView.findViewById(R.id.iv_img_news_normal);
        view_history_rb = itemView.findViewById(R.id.view_history_rb);
        mTitle = (MyTextView) itemView.findViewById(R.id.tileTv);
        tv_timestr_news_normal = itemView.findViewById(R.id.tv_timestr_news_normal);
        view_history_date = itemView.findViewById(R.id.view_history_date);
        // Computed once when the holder is created. It is compared as a string with getSaveDate,
        // so both must use the DateUtils.PATTERN_DATE format for the today label to appear.
        today=  DateUtils.formateDate(new Date(),DateUtils.PATTERN_DATE);
    }

    public void fillData(ViewHistoryEntity data, boolean isEditMode) {
        mData = data;
        if(isEditMode){
            view_history_rb.setVisibility(View.VISIBLE);
        }else {
            view_history_rb.setVisibility(View.GONE);
        }
        // The listener from the previous bind is still attached here. If the state changes, that
        // listener fires, and because it reads the holder's mData field, which now refers to the
        // new entity, it writes the same value back and posts one event.
        view_history_rb.setChecked(mData.isCheck());
        view_history_rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the holder field mData, not the local of the same name below, so the
                // checkbox always updates the entity bound last.
                mData.setCheck(isChecked);
                EventBus.getDefault().post(new ViewHistorySelObj());
            }
        });
       // The date header is optional in the layout, so it is set only when the view exists.
       if(view_history_date!=null) {
           String titleStr = data.getSaveDate();
           if (today.equals(data.getSaveDate())) {
               titleStr = "今天";
           }
           view_history_date.setText(titleStr);
       }

        // getCreateTime is read as epoch milliseconds and formatted with DateUtils.PATTERN_TIME.
        tv_timestr_news_normal.setText(DateUtils.formateDate(new Date(data.getCreateTime()),DateUtils.PATTERN_TIME));
        String title="";
        String imgUrl="";
        // Only types 1 and 213 yield a title and image. For other types the image is hidden and
        // the title text is cleared.
        int dataType=data.getNewType();
        // 1：图文新闻，213：话题
        if(dataType==1){
            // getNewData holds JSON that GsonTools decodes into the type the entry's type number
            // implies.
            NewsTextObject mDataBean = GsonTools.changeGsonToBean(data.getNewData(), NewsTextObject.class);
            title = mDataBean.getTitle();
            imgUrl = mDataBean.getHeadimg();
        }else if(dataType==213){
            // This local shadows the mData field only inside this branch.
            IntellObj.TopicInfo  mData = GsonTools.changeGsonToBean(data.getNewData(), IntellObj.TopicInfo.class);
            // A topic title gets a fixed label and a bar before the topic name.
            title="话题|"+mData.getTopicName();
            imgUrl = mData.getTopicImg();
        }
        //新闻标题
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title.trim());
        } else {
            mTitle.setText("");
        }
        //新闻作为封面图
        if (TextUtils.isEmpty(imgUrl)) {
            if (ivImgNewsNormal != null) {
                ivImgNewsNormal.setVisibility(View.GONE);
            }
            // The same rule as the news list applies: without a cover the title gets 2 lines, with
            // one it gets 3.
            mTitle.setLines(2);
        } else {
            mTitle.setLines(3);
            if (ivImgNewsNormal != null) {
                ivImgNewsNormal.setVisibility(View.VISIBLE);
            }
            // The image is cached on disk as a decoded resource and faded in with GlideUtil's
            // cross-fade. The custom target also sets the drawable itself once the resource is
            // ready.
            Glide.with(context).load(imgUrl).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.news_img_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transition(GlideUtil.getCrossFadeFactory()).into(new DrawableImageViewTarget(ivImgNewsNormal) {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    ivImgNewsNormal.setImageDrawable(resource);
                }
            });
        }




    }

}
