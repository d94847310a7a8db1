package com.cyvirex.daily.module_home.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.articlelist.ColumnBean;
import com.core.lib_common.bean.articlelist.EmptySail;
import com.cyvirex.daily.module_home.ui.adapter.holder.ColumnSubscribeHolder;
import com.cyvirex.daily.module_home.ui.adapter.holder.EmptySailHolder;
import com.selrovel.core.recycleView.BaseRecyclerViewHolder;

import java.util.List;

/**
 * A column page's list: its articles (as {@link HebeiAdapter} shows them), columns with a
 * subscribe button, and the placeholder row of an empty list. The subscribe button is handed to
 * the {@link OnItemActionListener}.
 */
public class ColumnAdapter extends HebeiAdapter<Object> {

    public static final int TYPE_COLUMN_ITEM = 1001;
    public static final int TYPE_EMPTY_SAIL = 1002;

    protected final RecyclerView recyclerView;
    /** The kind of list, handed back with each action (2: the columns to subscribe). */
    protected final int type;
    private OnItemActionListener onItemActionListener;

    public ColumnAdapter(RecyclerView recyclerView, List data, int type) {
        super(data);
        this.recyclerView = recyclerView;
        this.type = type;
    }

    public void setOnItemActionListener(OnItemActionListener onItemActionListener) {
        this.onItemActionListener = onItemActionListener;
    }

    public OnItemActionListener getOnItemActionListener() {
        return onItemActionListener;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getAbsItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof ColumnBean) {
            return TYPE_COLUMN_ITEM;
        }
        if (data instanceof EmptySail) {
            return TYPE_EMPTY_SAIL;
        }
        return super.getAbsItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onAbsCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_COLUMN_ITEM) {
            return new ColumnSubscribeHolder(parent, this);
        }
        if (viewType == TYPE_EMPTY_SAIL) {
            return new EmptySailHolder(parent);
        }
        return super.onAbsCreateViewHolder(parent, viewType);
    }

    /**
     * A tap on a row's subscribe button.
     */
    public interface OnItemActionListener {
        /**
         * @param action   the row of the column in the list
         * @param position the column's id
         * @param status   true to subscribe, false to unsubscribe
         */
        void onItemAction(int action, int position, boolean status);
    }
}
