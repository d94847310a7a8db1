/*
 * Lists subscription search results, each with a logo, a channel name and an intro text. The
 * keyword and the result list are set separately through setKeyWord and setList, and getView reads
 * both on every call. Neither setter refreshes the list, so the caller must notify the adapter
 * after changing them. Rows are recycled through a ViewHolder stored as the view tag. Title and
 * intro go to MyTextView.setTextKeyword together with the keyword and the live_red color.
 */
package com.project.module_home.subscribeview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.project.common.utils.FileUtils;
import com.project.common.view.MyTextView;
import com.project.module_home.R;
import com.project.module_home.bean.SearchSubscribeObj;

import java.util.List;

public class SubScribeSearchAdapter1 extends BaseAdapter {

    private Context context;
    private List<SearchSubscribeObj> searchSubscribeObjs;
    /**
     * Can be null until setKeyWord is called, and is passed as it stands to setTextKeyword.
     */
    private String keyWord;
    private final LayoutInflater inflater;

    public SubScribeSearchAdapter1(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * The list is kept by reference, not copied. A null list makes getCount return 0, so getView
     * is not reached.
     */
    public void setList(List<SearchSubscribeObj> searchSubscribeObjs) {
        this.searchSubscribeObjs = searchSubscribeObjs;
    }

    @Override
    public int getCount() {
        return searchSubscribeObjs == null ? 0 : searchSubscribeObjs.size();
    }

    @Override
    public Object getItem(int position) {
        return searchSubscribeObjs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout's XML layout parameters are not
            // applied.
            convertView = inflater.inflate(R.layout.item_search_subscribe, null);
            holder = new ViewHolder();
            holder.image = convertView.findViewById(R.id.item_search_result_subscribe_img);
            holder.titletv = convertView.findViewById(R.id.item_search_result_subscribe_title);
            holder.contenttv = convertView.findViewById(R.id.item_search_result_subscribe_content);
            holder.line = convertView.findViewById(R.id.item_subscribe_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchSubscribeObj searchSub = searchSubscribeObjs.get(position);

        holder.titletv.setTextKeyword(searchSub.getChannelname(), keyWord, context.getResources().getColor(R.color.live_red));
        holder.contenttv.setTextKeyword(searchSub.getIntro(), keyWord, context.getResources().getColor(R.color.live_red));

        // When FileUtils.isGif reports the logo as a GIF, Glide loads it with its default type so
        // animation can play. Otherwise asBitmap decodes one still bitmap. Both cases use the same
        // placeholder and center crop.
        if (FileUtils.isGif(searchSub.getLogo())) {
            Glide.with(context).load(searchSub.getLogo()).placeholder(R.mipmap.kangkai_default_c).centerCrop().into(holder.image);
        } else {
            Glide.with(context).asBitmap().load(searchSub.getLogo()).placeholder(R.mipmap.kangkai_default_c).centerCrop().into(holder.image);
        }

        // The divider is set to GONE on both paths, whether or not this is the last row.
        if (position == searchSubscribeObjs.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        RelativeLayout layout;
        ImageView image;
        MyTextView titletv;
        MyTextView contenttv;
        View line;

    }

}
