/*
 * Builds the conversation view for one feedback thread: a header row, then messages whose layout
 * depends on each FeedBackObj's is_official flag. getItemViewType returns -2 for the top slot and
 * one of two type codes for items. onCreateItemViewHolder and onBindItemViewHolder switch on the
 * same two codes, so each holder class is bound only to the kind of message it was created for.
 */
package com.project.module_mine.user.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.module_mine.R;
import com.project.module_mine.user.setting.bean.FeedBackObj;
import com.project.module_mine.user.setting.holder.FeedHolder;
import com.project.module_mine.user.setting.holder.ReplyHolder;

import java.util.ArrayList;
import java.util.List;

public class ReplyAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, FeedBackObj, FeedBackObj, FeedBackObj> {

    List<FeedBackObj> list = new ArrayList<>();
    LayoutInflater inflater;
    Context context;
    /**
     * Item view type codes; they only need to differ from each other and from the -2 returned for
     * the header row.
     */
    public final int REPLY_TYPE = 170;
    public final int FEEDBACK_TYPE = 187;

    public ReplyAdapter(List<FeedBackObj> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        // The header reuses FeedHolder with its own layout, and onBindTopViewHolder leaves it
        // exactly as inflated.
        View view = inflater.inflate(R.layout.view_list_header_feedback, parent, false);
        return new FeedHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            // Official messages (is_official "1") use the custom_fb_user_reply layout with
            // ReplyHolder; all others use custom_fb_dev_reply with FeedHolder.
            case REPLY_TYPE:

                view = inflater.inflate(R.layout.custom_fb_user_reply, parent, false);
                holder = new ReplyHolder(view);
                break;
            case FEEDBACK_TYPE:
                view = inflater.inflate(R.layout.custom_fb_dev_reply, parent, false);
                holder = new FeedHolder(view);
                break;
        }
        return holder;
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        FeedBackObj data = getItem(position);
        switch (type) {
            case FEEDBACK_TYPE:

                ((FeedHolder) holder).fillData(data);
                break;
            case REPLY_TYPE:
                ((ReplyHolder) holder).fillData(data);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so getItem is called only for message positions.
        if (isTopPosition(position)) {
            return -2;
        }
        FeedBackObj data = getItem(position);
        // Only the exact string "1" counts as official; any other value, such as "0" or "", gives
        // FEEDBACK_TYPE.
        if (data.getIs_official().equals("1")) {
            return REPLY_TYPE;
        }
        return FEEDBACK_TYPE;
    }
}
