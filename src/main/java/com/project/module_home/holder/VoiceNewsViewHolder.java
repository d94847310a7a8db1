/*
 * Binds one list row for an audio news item, filling its title, column tag, follow tag, listen
 * count or time, and cover image. fillData delegates to setData for feed items (News), while
 * fillSearchData binds a SearchNewsObj and can highlight a search keyword in the title. Both bind
 * paths load the cover through Glide with the same placeholder, error image and disk-cache
 * setting. Views are looked up once in a constructor and reused on every bind, so each bind sets
 * the visibility of the time and count views again.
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
import com.project.module_home.bean.SearchNewsObj;

public class VoiceNewsViewHolder extends BaseAshItemHolder {
    public MyTextView tv_title_news_voice;
    public TextView tv_tag_news_voice,tv_tag_focus,tv_view_count;
    public TextView title_flag_text;
    public ImageView iv_img_news_voice,interestIv;
    private TextView tv_voice_time;

    public LinearLayout title_flag_lay;
    /**
     * Assigned only by the one-argument constructor, so it stays null when the holder is built
     * with a DbFunction.
     */
    private RelativeLayout root_view;
    private Context context;
    private boolean isRecom = false;

    private int timer;

    /**
     * Passes null as the DbFunction to the base holder; otherwise it looks up the same views as
     * the other constructor, plus root_view.
     */
    public VoiceNewsViewHolder(View itemView) {
        super(itemView, null);
        iv_img_news_voice = (ImageView) itemView.findViewById(R.id.iv_img_news_voice);
        tv_title_news_voice = (MyTextView) itemView.findViewById(R.id.tv_title_news_voice);
        tv_voice_time = (TextView) itemView.findViewById(R.id.tv_voice_time);
        tv_tag_news_voice = (TextView) itemView.findViewById(R.id.tv_tag_news_voice);
        tv_view_count  = (TextView) itemView.findViewById(R.id.tv_view_count);
        root_view = (RelativeLayout) itemView.findViewById(R.id.root_view);
        tv_tag_focus = (TextView)itemView.findViewById(R.id.tv_tag_focus);
        title_flag_lay = (LinearLayout) itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = (TextView)itemView.findViewById(R.id.title_flag_text);
        interestIv = (ImageView)itemView.findViewById(R.id.interestIv);

        // Kept for Glide requests and, in search rows, for resolving the highlight colour.
        context = itemView.getContext();
    }
    /**
     * Hands dbFun to the base holder and does not look up root_view.
     */
    public VoiceNewsViewHolder(View itemView,DbFunction dbFun) {
        super(itemView, dbFun);
        iv_img_news_voice = (ImageView) itemView.findViewById(R.id.iv_img_news_voice);
        tv_title_news_voice = (MyTextView) itemView.findViewById(R.id.tv_title_news_voice);
        tv_voice_time = (TextView) itemView.findViewById(R.id.tv_voice_time);
        tv_tag_news_voice = (TextView) itemView.findViewById(R.id.tv_tag_news_voice);
        tv_view_count  = (TextView) itemView.findViewById(R.id.tv_view_count);
        tv_tag_focus = (TextView)itemView.findViewById(R.id.tv_tag_focus);
        title_flag_lay = (LinearLayout) itemView.findViewById(R.id.title_flag_lay);
        title_flag_text = (TextView)itemView.findViewById(R.id.title_flag_text);
        interestIv = (ImageView)itemView.findViewById(R.id.interestIv);

        context = itemView.getContext();
    }
    @Override
    public void fillData(News content) {
        setData(content);
    }

    public void setData(final News content) {
        // Feed rows never show the time; hiding it on every bind stops a reused row from still
        // showing a time set earlier.
        tv_voice_time.setVisibility(View.GONE);
        tv_title_news_voice.setText(content.getConenttitle());
        tv_tag_news_voice.setText(content.getColumnName());
        // The count is hidden when it is empty or exactly "0". Any other string, such as "12", is
        // shown as "12" plus the fixed suffix.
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

        // The follow tag is shown when either subscription flag equals "1". For example,
        // isSubChannel "0" with isSubColumn "1" makes it visible, and both "0" hides it. The null
        // checks let the layout omit this view.
        if(tv_tag_focus != null && !"1".equals(content.getIsSubChannel()) && !"1".equals(content.getIsSubColumn())){
            tv_tag_focus.setVisibility(View.GONE);
        }else if(tv_tag_focus != null){
            tv_tag_focus.setVisibility(View.VISIBLE);
        }

        String imgUrl = content.getConentimg1();
        // The placeholder appears while loading and the error image if loading fails; RESOURCE
        // caches the decoded, transformed image on disk instead of the original download.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.kangkai_default_c)
                .error(R.mipmap.news_img_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The target first lets the base class set the drawable, then sets the same drawable
        // again; a failed load only defers to the base class, which shows the error image.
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
    }

    public void setIsRecom(boolean rec) {
        isRecom = rec;
    }

    public void fillSearchData(SearchNewsObj content,String keyword){
        // Search rows always show the time string and never the listen count, the reverse of
        // setData.
        tv_voice_time.setVisibility(View.VISIBLE);
        tv_voice_time.setText(content.getTimestr());
        tv_view_count.setVisibility(View.GONE);
        // Only an exactly empty keyword skips highlighting, and then the title is trimmed before
        // display. Any other keyword, even one made of spaces, takes the highlight path with the
        // untrimmed title and the live_red colour.
        if("".equals(keyword)){
            String temp = content.getConenttitle().trim();
            tv_title_news_voice.setText(temp);
        }else{
            // highlight the search keyword in the title
            tv_title_news_voice.setTextKeyword(content.getConenttitle(),keyword, context.getResources().getColor(R.color.live_red));
        }

        tv_tag_news_voice.setText(content.getColumnName());
        // Same follow-tag rule as setData: visible if either the channel or the column
        // subscription flag is "1".
        if(tv_tag_focus != null && !"1".equals(content.getIsSubChannel()) && !"1".equals(content.getIsSubColumn())){
            tv_tag_focus.setVisibility(View.GONE);
        }else if(tv_tag_focus != null){
            tv_tag_focus.setVisibility(View.VISIBLE);
        }
        // The cover is loaded exactly as in setData, so a change to the placeholder or caching
        // must be made in both methods.
        String imgUrl = content.getConentimg1();
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.kangkai_default_c)
                .error(R.mipmap.news_img_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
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
    }
}
