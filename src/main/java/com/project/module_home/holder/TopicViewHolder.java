/*
 * Binds a topic row that has only a title and a tag label. Both constructors find the same three
 * views. fillData styles and sets the title of a News item, and the two fillSearchDate overloads
 * show a search result with the query highlighted. Every fill method gives the tag the text "热门话题"
 * on a red background.
 */
package com.project.module_home.holder;

import android.view.View;
import android.widget.TextView;

import com.project.common.datacache.DbFunction;
import com.project.common.obj.News;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchNewsObj;

/**
 * 专题类ViewHolder
 */
public class TopicViewHolder extends BaseAshItemHolder {


    public TextView tvTag;
    public View line; //底部分隔线

    /**
     * Passes a null DbFunction to the base holder. The view lookups are the same as in the other
     * constructor.
     */
    public TopicViewHolder(View itemView) {
        super(itemView, null);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag_news_topic);
        mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_topic);
        line =  itemView.findViewById(R.id.topic_line);
    }

    public TopicViewHolder(View itemView, DbFunction fun) {
        super(itemView, fun);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag_news_topic);
        mTitle = (MyTextView) itemView.findViewById(R.id.tv_title_news_topic);
        line =  itemView.findViewById(R.id.topic_line);
    }

    @Override
    public void fillData(News news) {
        // Applies the base holder's title styling before the text is set.
        changeTitleStyle(news);
        mTitle.setText(news.getConenttitle());

        // Both branches set identical text and background, so the result does not depend on
        // whether the title contains "爆料". The title must be non-null because contains is called
        // on it.
        if(news.getConenttitle().contains("爆料")){
            tvTag.setText("热门话题");
            tvTag.setBackgroundResource(R.drawable.red);
        }else{
            tvTag.setText("热门话题");
            tvTag.setBackgroundResource(R.drawable.red);
        }
    }

    public void fillSearchDate(SearchNewsObj newsObj, String key) {
        //标题
        if ("".equals(key)){
            // Only an exactly empty key shows the plain title. Any other key goes to
            // setTextKeyword with the live_red highlight colour.
            mTitle.setText(newsObj.getNewstitle());
        }else {
            mTitle.setTextKeyword(newsObj.getNewstitle(),key,context.getResources().getColor(R.color.live_red));
        }

        // This check reads getConenttitle, while the displayed title comes from getNewstitle. Both
        // branches give the same tag.
        if(newsObj.getConenttitle().contains("爆料")){
            tvTag.setText("热门话题");
            tvTag.setBackgroundResource(R.drawable.red);
        }else{
            tvTag.setText("热门话题");
            tvTag.setBackgroundResource(R.drawable.red);
        }

    }

    /**
     * News overload: getConenttitle supplies both the displayed title and the value tested for the
     * tag.
     */
    public void fillSearchDate(News newsObj, String key) {
        //标题
        if ("".equals(key)){
            mTitle.setText(newsObj.getConenttitle());
        }else {
            mTitle.setTextKeyword(newsObj.getConenttitle(),key,context.getResources().getColor(R.color.live_red));
        }

        if(newsObj.getConenttitle().contains("爆料")){
            tvTag.setText("热门话题");
            tvTag.setBackgroundResource(R.drawable.red);
        }else{
            tvTag.setText("热门话题");
            tvTag.setBackgroundResource(R.drawable.red);
        }

    }
}
