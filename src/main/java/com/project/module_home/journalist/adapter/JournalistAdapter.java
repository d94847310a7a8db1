/*
 * Binds a list of JournalistObj rows for choosing people, with an edit flag that each row holder
 * receives at bind time. Row clicks are checked against the logged-in user. The user's own entry
 * shows a toast and resets its check image instead of reaching the callback, and any other row's
 * position goes to JournalistCallback. countNum, selectedNum and categoryName are stored for
 * callers to set.
 */
package com.project.module_home.journalist.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.base.MyApplication;
import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.JournalistObj;
import com.project.common.utils.ToastTool;
import com.project.module_home.R;
import com.project.module_home.journalist.holder.JournalistItemHolder;

/**
 * @describe 记者二级编辑adapter
 */

public class JournalistAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, JournalistObj, CommonFooterData, String> {
    // 编辑标记
    private boolean isEdit = false;
    //总数
    private int countNum = 0;
    //选中数
    private int selectedNum = 0;
    private Activity act;
    private JournalistCallback mCallback;
    //分类名称，默认为记者
    private String categoryName = "记者";

    public JournalistAdapter(Activity act) {
        this.act = act;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEidt) {
        this.isEdit = isEidt;
        // Rebinds every row so that each holder gets the new edit flag.
        notifyDataSetChanged();
    }

    public void setSelectNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType) {
        // Inflated with no parent, so the layout parameters declared on the layout's root are not
        // applied.
        View view = View.inflate(act, R.layout.journalist_item_view, null);
        return new JournalistItemHolder(view, act);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final JournalistItemHolder holder = (JournalistItemHolder) viewHolder;
        final JournalistObj obj = getItem(position);
        // The edit flag is read at bind time; setIsEdit refreshes the rows to apply a change.
        holder.fillData(obj, isEdit);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the row's client user id with the current user's id; a match is refused
                // here and never reaches the callback.
                if (obj.getClientUserId().equals(MyApplication.getInstance().getUserInfo().getUserid())) {
                    ToastTool.showToast("不可以@自己");
                    // Puts this row's check image back to the normal drawable.
                    holder.ckSelect.setImageResource(R.mipmap.ck_journalist_normal_v8);
                    return;
                }
                if (mCallback != null) {
                    // Passes the position captured at bind time, not a live adapter position.
                    mCallback.onJournalistClick(position);
                }
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int topViewType) {
        return null;
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int topPosition) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerViewType) {
        return null;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int footerPosition) {

    }

    public void setmCallback(JournalistCallback mCallback) {
        this.mCallback = mCallback;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public interface JournalistCallback {
        void onJournalistClick(int p);
    }
}
