/*
 * Shows search results as a RecyclerView list in which each SearchInfoResult row becomes one of
 * three holders, chosen by the row's numeric type (1, 2 or 3). getItemViewType maps that type to a
 * view-type constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes
 * the row's post list to the holder. The keyword and SearchInfoPostObj are shared by every row and
 * are given to each holder at bind time. They come from the two setters, so those should be called
 * before the rows are bound. Rows of any other type get an empty placeholder view and no data.
 */
package com.project.module_intelligence.infopost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.project.intelligence.R;
import com.project.module_intelligence.infopost.holder.SearchBaoliaoHolder;
import com.project.module_intelligence.infopost.holder.SearchQuestionHolder;
import com.project.module_intelligence.infopost.holder.SearchShareHolder;
import com.project.module_intelligence.infopost.obj.SearchInfoPostObj;
import com.project.module_intelligence.infopost.obj.SearchInfoResult;

import java.util.List;

/**
 * 搜索新闻界面 发现Adapter
 */

public class SearchInfoPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<SearchInfoResult> mItemList;
    //分享
    public static final int SHARE_SEARCH_TYPE = 3;
    //问答
    public static final int QUESTION_SEARCH_TYPE = 2;
    //爆料
    public static final int BAOLIAO_SEARCH_TYPE = 1;

    /**
     * Stays null until setSearchInfoPostObj is called; the same instance is passed to every holder
     * that binds.
     */
    private SearchInfoPostObj searchInfoPostObj;
    /**
     * Starts empty, so rows bound before setKeyword receive "" as their keyword.
     */
    private String keyword = "";

    public SearchInfoPostAdapter(Context context, List<SearchInfoResult> list) {
        mContext = context;
        mItemList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;
        // i is the value returned by getItemViewType: 1, 2, 3, or -1 for an unknown row type.
        switch (i) {
            case SHARE_SEARCH_TYPE:
                //分享情报
                holder = new SearchShareHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_search_lay, viewGroup, false));

                break;
            case QUESTION_SEARCH_TYPE:
                //问答
                holder = new SearchQuestionHolder(LayoutInflater.from(mContext).inflate(R.layout.item_question_search_lay, viewGroup, false));

                break;
            case BAOLIAO_SEARCH_TYPE:
                //爆料
                holder = new SearchBaoliaoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_baoliao_search_lay, viewGroup, false));

                break;
            default:
                // For -1, or any other value, it wraps a bare View in an anonymous holder so
                // creation always returns a non-null holder. onBindViewHolder matches none of its
                // instanceof checks, so the row stays blank.
                holder = new RecyclerView.ViewHolder(new View(mContext)) {
                };
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Dispatch is by holder class, not by view type; all three holders take the same
        // arguments: the row's post list, the current keyword and the shared SearchInfoPostObj.
        if (viewHolder instanceof SearchBaoliaoHolder) {
            ((SearchBaoliaoHolder) viewHolder).setData(mItemList.get(i).getPostList(), keyword, searchInfoPostObj);
        } else if (viewHolder instanceof SearchQuestionHolder) {
            ((SearchQuestionHolder) viewHolder).setData(mItemList.get(i).getPostList(), keyword, searchInfoPostObj);
        } else if (viewHolder instanceof SearchShareHolder) {
            ((SearchShareHolder) viewHolder).setData(mItemList.get(i).getPostList(), keyword, searchInfoPostObj);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the position-based methods below are never asked for
        // a row.
        return mItemList != null ? mItemList.size() : 0;
    }

    /**
     * Row types map one-to-one onto constants with the same values, so type 2 returns
     * QUESTION_SEARCH_TYPE (2). Any other type, such as 0, returns -1 and becomes the empty
     * placeholder in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        //爆料
        if (mItemList.get(position).getType() == 1) {
            return BAOLIAO_SEARCH_TYPE;
        } else if (mItemList.get(position).getType() == 2)
            //问答
            return QUESTION_SEARCH_TYPE;
        else if (mItemList.get(position).getType() == 3)
            //分享
            return SHARE_SEARCH_TYPE;
        else
            return -1;
    }

    /**
     * 设置keyword
     *
     * @param key
     */
    public void setKeyword(String key) {
        // Does not call notifyDataSetChanged, so rows already on screen keep the old keyword until
        // they are bound again.
        keyword = key;
    }

    /**
     * 设置searchInfoPostObj
     *
     * @param o
     */
    public void setSearchInfoPostObj(SearchInfoPostObj o) {
        // Like setKeyword, this only stores the object; visible rows pick it up at their next
        // bind.
        searchInfoPostObj = o;
    }
}
