/*
 * Provides a RecyclerView adapter over one list of T, in which subclasses only name a layout per
 * view type and fill each row. onCreateViewHolder inflates that layout into a BaseViewHolder.
 * onBindViewHolder then passes the holder, the list element and its position to onBindDataToView.
 * BaseViewHolder caches child views by id and forwards clicks on the whole row to onItemClick.
 */
package com.project.common.baseAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.common.R;

import java.util.List;

public abstract class RecyclerViewBaseAdapter<T> extends RecyclerView.Adapter<RecyclerViewBaseAdapter<T>.BaseViewHolder> {
    protected Context context;
    /**
     * Null until setList is called; getItemCount treats null as empty, but addList needs a
     * non-null, modifiable list.
     */
    protected List<T> list;
    public RecyclerViewBaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while the parent's layout
        // params still apply to the inflated root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBindDataToView(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Reads the size before appending so the inserted range starts right after the old last row,
     * e.g. 4 rows plus 3 new notifies positions 4 to 6.
     */
    public void addList(List<T> addList) {
        int start = getItemCount();
        list.addAll(addList);
        notifyItemRangeInserted(start, addList.size());
    }

    public void setList(List<T> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which is also the caller's list, and refreshes only when
     * something was removed.
     */
    public void clear() {
        if (list != null && list.size() > 0) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public List<T> getList() {
        return list;
    }

    protected abstract int getItemLayoutId(int viewType);
    protected abstract void onBindDataToView(BaseViewHolder holder, T t, int position);
    /* 子类重写 */
    protected void onItemClick(int postion) {}
    public class BaseViewHolder extends RecyclerView.ViewHolder{
        private Context context;
        private View itemView;
        //缓存
        private SparseArray<View> mViews = new SparseArray<>();
        public BaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.context = itemView.getContext();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row has no
                    // current adapter position, so onItemClick may receive -1.
                    onItemClick(getAdapterPosition());
                }
            });
        }

        /* 方式一 id = R.id.xxx TextView类型、ImageView类型等继承View */
        /**
         * 通过viewId获取控件
         */
        public <T extends View> T getViewById(int viewId){
            View view = mViews.get(viewId);
            if (view == null){
                view = itemView.findViewById(viewId);
                mViews.put(viewId,view);
            }
            // Unchecked cast: a target type that does not match the layout's view fails with
            // ClassCastException at the caller's assignment.
            return (T) view;
        }

        /**
         * 供外部调用，设置TextView文本属性值
         */
        public void setText(int viewId,String text){
            TextView tv = getViewById(viewId);
            tv.setText(text);
        }

        public void setTextColor(int viewId,int color){
            TextView tv = getViewById(viewId);
            tv.setTextColor(color);
        }

        public void setImageRes(int viewId, int res){
            ImageView iv = getViewById(viewId);
            iv.setImageResource(res);
        }

        public void setImageUrl(int viewId, String url){
            ImageView iv = getViewById(viewId);
            // Glide shows the default placeholder while the URL loads and ties the request to the
            // row's context.
            Glide.with(context).load(url).placeholder(R.mipmap.default_long).into(iv);
        }
    }
}
