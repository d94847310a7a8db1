/*
 * Binds a News item to a voice list row, showing its cover image, title, listen count and time
 * string. A caller builds the holder around an inflated row view, and the base class's fillData
 * entry point, or setData called directly, writes the item into the views looked up once in the
 * constructor. The cover is fetched asynchronously through Glide with a placeholder and an error
 * image, so the picture can arrive after setData returns.
 */
package com.project.module_home.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.utils.CommonAppUtil;
import com.project.common.view.MyTextView;
import com.project.module_home.R;

public class VoiceNewsSubjectHolder extends BaseAshItemHolder {
    public ImageView iv_img_news_voice;
    public TextView tv_title_news_voice;
    public TextView tv_view_count;
    public LinearLayout title_flag_lay;
    public TextView title_flag_text;
    private RelativeLayout root_view;
    private Context context;
    private boolean isRecom = false;
    private TextView tv_timestr_news_normal;
    private int timer;
    /**
     * Bound only by the single-argument constructor; the two-argument constructor leaves this and
     * root_view null, so code built on that constructor must not rely on them.
     */
    public RelativeLayout moreRl;

    public VoiceNewsSubjectHolder(View itemView) {
        super(itemView, null);
        iv_img_news_voice = (ImageView) itemView.findViewById(R.id.iv_img_news_voice);
        // The cast requires the layout's tv_title_news_voice to be a MyTextView; a plain TextView
        // there throws ClassCastException.
        tv_title_news_voice = (MyTextView) itemView.findViewById(R.id.tv_title_news_voice);
        tv_view_count  = (TextView) itemView.findViewById(R.id.tv_view_count);
        root_view = (RelativeLayout) itemView.findViewById(R.id.root_view);
        title_flag_lay = (LinearLayout) itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = (TextView)itemView.findViewById(R.id.title_flag_text);
        tv_timestr_news_normal = (TextView) itemView.findViewById(R.id.tv_timestr_news_normal);
        moreRl = (RelativeLayout) itemView.findViewById(R.id.moreRl);

        // The row view's context is the one handed to Glide for every image request made by
        // setData.
        context = itemView.getContext();
    }
    /**
     * Does the same lookups as the other constructor but passes dbFun to the base class and skips
     * root_view and moreRl.
     */
    public VoiceNewsSubjectHolder(View itemView, DbFunction dbFun) {
        super(itemView, dbFun);
        iv_img_news_voice = (ImageView) itemView.findViewById(R.id.iv_img_news_voice);
        tv_title_news_voice = (MyTextView) itemView.findViewById(R.id.tv_title_news_voice);
        tv_view_count  = (TextView) itemView.findViewById(R.id.tv_view_count);
        title_flag_lay = (LinearLayout) itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = (TextView)itemView.findViewById(R.id.title_flag_text);
        tv_timestr_news_normal = (TextView) itemView.findViewById(R.id.tv_timestr_news_normal);

        context = itemView.getContext();
    }
    /**
     * Base-class binding entry point; all work happens in setData.
     */
    @Override
    public void fillData(News content) {
        setData(content);
    }

    public void setData(final News content) {
        tv_title_news_voice.setText(content.getConenttitle());
        // The count is shown only when it is non-empty and not the literal "0"; for example "1200"
        // displays as "1200收听", while "0" or an empty value hides the view.
        if(!CommonAppUtil.isEmpty(content.getViewcountNum())){
            if("0".equals(content.getViewcountNum())){
                tv_view_count.setVisibility(View.GONE);
            }else {
                tv_view_count.setVisibility(View.VISIBLE);
                tv_view_count.setText(content.getViewcountNum()+"收听");
            }
        }else {
            tv_view_count.setVisibility(View.GONE);
        }

        String imgUrl = content.getConentimg1();
        // The placeholder shows while loading and the error image on failure; RESOURCE caches only
        // the decoded final image on disk, not the original download.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.kangkai_default_c)
                .error(R.mipmap.news_img_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The target is tied to iv_img_news_voice, so binding the holder again starts a new load
        // into the same view.
        Glide.with(context).load(imgUrl).apply(options).into(new DrawableImageViewTarget(iv_img_news_voice){
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                iv_img_news_voice.setImageDrawable(resource);
            }
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }
        });

        String timestr = content.getTimestr();
        if (CommonAppUtil.isEmpty(timestr)) {
            // The null check lets layouts without a time view use this holder; the text is also
            // cleared so a reused row shows no old time.
            if (tv_timestr_news_normal != null) {
                tv_timestr_news_normal.setVisibility(View.GONE);
                tv_timestr_news_normal.setText("");
            }
        } else {
            if (tv_timestr_news_normal != null) {
                tv_timestr_news_normal.setVisibility(View.VISIBLE);
                tv_timestr_news_normal.setText(timestr);
            }
        }
    }

    public void setIsRecom(boolean rec) {
        isRecom = rec;
    }

}
