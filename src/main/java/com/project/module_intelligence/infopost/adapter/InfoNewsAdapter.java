/*
 * Feeds a ListView from a list of InfoNewsObj, reusing each row's views through a ViewHolder kept
 * in the row's tag. getView sets the row's top margin, loads the head image, title and source, and
 * then shows either the view and comment counts or the publish time. It also attaches a click
 * handler that opens a detail screen through ARouter, chosen by the item's type. The visible row
 * looks the same for every type; only the click target depends on the type.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.project.common.manager.ImageLoaderOptionsFactory;
import com.project.common.utils.ScreenUtils;
import com.project.common.utils.ToastTool;
import com.project.intelligence.R;
import com.project.module_intelligence.infopost.obj.InfoNewsObj;

import java.util.List;

/**
 * 资讯
 */

public class InfoNewsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * 填充器对象
     */
    private LayoutInflater mInflater;
    /**
     * Read directly in getView, so getView is only reached when getCount reports a non-empty list.
     */
    private List<InfoNewsObj> mItemList;

    public InfoNewsAdapter(Context context, List<InfoNewsObj> itemList) {
        mContext = context;
        mInflater = (LayoutInflater.from(context));
        mItemList = itemList;
    }

    /**
     * Caches the row's child views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        LinearLayout normal_news_lay;
        ImageView info_news_img;
        TextView info_news_title;
        TextView info_news_tag;
        TextView info_news_viewcount;
        TextView info_news_comment_count, info_news_pb_time;
    }

    @Override
    public int getCount() {
        return (mItemList != null) ? mItemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; a position past the end of a non-null list is passed
        // straight to List.get.
        return (mItemList != null) ? mItemList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than identifying a news
        // item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row: the views are looked up once and the holder is
        // stored in the tag. Otherwise the tag of the reused row supplies the holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_info_news_list, parent, false);
            holder.normal_news_lay = convertView.findViewById(R.id.normal_news_lay);
            holder.info_news_img = convertView.findViewById(R.id.info_news_img);
            holder.info_news_title = convertView.findViewById(R.id.info_news_title);
            holder.info_news_tag = convertView.findViewById(R.id.info_news_tag);
            holder.info_news_viewcount = convertView.findViewById(R.id.info_news_viewcount);
            holder.info_news_comment_count = convertView.findViewById(R.id.info_news_comment_count);
            holder.info_news_pb_time = convertView.findViewById(R.id.info_news_pb_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cast needs normal_news_lay's parent in item_info_news_list to be a RelativeLayout;
        // any other parent would throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.normal_news_lay.getLayoutParams();
        if (position == 0){
            // The first row sits flush at the top, and every later row gets a 5dp gap above it.
            params.setMargins(0,0,0,0);
        }else {
            params.setMargins(0, ScreenUtils.dip2px(5.0F),0,0);
        }
        // The params are set back on every call because a recycled row may carry the margin of
        // another position.
        holder.normal_news_lay.setLayoutParams(params);
        final InfoNewsObj newsObj = mItemList.get(position);
        // Type 2 and all other types run the same display steps below.
        if (newsObj.getType() == 2) {
            String img = newsObj.getHeadImg();
            //加载图片配置
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_c, 200);
            ImageLoader.getInstance().displayImage(img, holder.info_news_img, options);
            holder.info_news_title.setText(newsObj.getTitle());
            holder.info_news_tag.setText(newsObj.getSource());
            // Counts are strings compared to "0": with both zero the publish time replaces them,
            // and otherwise the time is hidden and each count shows only when it is not "0".
            if ("0".equals(newsObj.getViewCount()) && "0".equals(newsObj.getCommentCount())) {
                holder.info_news_viewcount.setVisibility(View.GONE);
                holder.info_news_comment_count.setVisibility(View.GONE);
                holder.info_news_pb_time.setVisibility(View.VISIBLE);
                holder.info_news_pb_time.setText(newsObj.getPublishTime());
            } else {
                holder.info_news_pb_time.setVisibility(View.GONE);
                if (!"0".equals(newsObj.getViewCount())) {
                    holder.info_news_viewcount.setVisibility(View.VISIBLE);
                    // The count gets a one-character suffix, so a view count of "12" is shown as
                    // "12阅".
                    holder.info_news_viewcount.setText(newsObj.getViewCount() + "阅");
                } else {
                    holder.info_news_viewcount.setVisibility(View.GONE);
                }
                if (!"0".equals(newsObj.getCommentCount())) {
                    holder.info_news_comment_count.setVisibility(View.VISIBLE);
                    // The comment count is shown the same way, with its own suffix.
                    holder.info_news_comment_count.setText(newsObj.getCommentCount() + "评");
                } else {
                    holder.info_news_comment_count.setVisibility(View.GONE);
                }
            }
        } else {
            String img = newsObj.getHeadImg();
            //加载图片配置
            DisplayImageOptions options = ImageLoaderOptionsFactory.createOptions(R.mipmap.kangkai_default_c, 200);
            ImageLoader.getInstance().displayImage(img, holder.info_news_img, options);
            holder.info_news_title.setText(newsObj.getTitle());
            holder.info_news_tag.setText(newsObj.getSource());
            if ("0".equals(newsObj.getViewCount()) && "0".equals(newsObj.getCommentCount())) {
                holder.info_news_viewcount.setVisibility(View.GONE);
                holder.info_news_comment_count.setVisibility(View.GONE);
                holder.info_news_pb_time.setVisibility(View.VISIBLE);
                holder.info_news_pb_time.setText(newsObj.getPublishTime());
            } else {
                holder.info_news_pb_time.setVisibility(View.GONE);
                if (!"0".equals(newsObj.getViewCount())) {
                    holder.info_news_viewcount.setVisibility(View.VISIBLE);
                    holder.info_news_viewcount.setText(newsObj.getViewCount() + "阅");
                } else {
                    holder.info_news_viewcount.setVisibility(View.GONE);
                }
                if (!"0".equals(newsObj.getCommentCount())) {
                    holder.info_news_comment_count.setVisibility(View.VISIBLE);
                    holder.info_news_comment_count.setText(newsObj.getCommentCount() + "评");
                } else {
                    holder.info_news_comment_count.setVisibility(View.GONE);
                }
            }
        }

        // A new listener is set on each bind and captures this position's newsObj, so a recycled
        // row opens the item it currently shows.
        holder.normal_news_lay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Status 3 stops the tap with a toast before any navigation, whatever the type.
                if (null != newsObj && newsObj.getStatus() == 3) {
                    ToastTool.showToast("文章正在审核中");
                    return;
                }
                // The type is compared as a string, which matches type 1. That type opens the
                // normal detail screen with newstype passed as an int.
                if (null != newsObj && "1".equals("" + newsObj.getType())) {
                    ARouter.getInstance().build("/module_home/NewsNormalDetailActivity")
                            .withString("newsid", String.valueOf(newsObj.getNewsId()))
                            .withInt("newstype",newsObj.getType())
                            .navigation();
                } else if (null != newsObj && "3".equals("" + newsObj.getType())) {
                    // Type 3 opens the video screen, which gets newstype as a string, not an int.
                    ARouter.getInstance().build("/module_video/VideoDetailActivity")
                            .withString("newsid", String.valueOf(newsObj.getNewsId()))
                            .withString("newstype", "" + newsObj.getType())
                            .navigation();
                } else if (null != newsObj && "2".equals("" + newsObj.getType())) {
                    // Type 2 opens the image detail screen with only the news id. Any type other
                    // than 1, 2 or 3 leaves the tap without effect.
                    ARouter.getInstance().build("/module_home/NewsImageDetailActivity")
                            .withString("newsid", String.valueOf(newsObj.getNewsId()))
                            .navigation();
                }
            }
        });

        return convertView;
    }

}
