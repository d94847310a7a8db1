/*
 * Shows a journalist's profile block as a single top row of a RecyclerView. The top view holder is
 * inflated from the description layout and filled from the adapter's top JournalistDesObj, while
 * the footer and item hooks return no holders and bind nothing. Inside that row, the description
 * and signature go to two text views. The label strings are handed to a FlowLayout through an
 * anonymous FlowLayoutAdapter, which puts each label into a text view of the item_tv layout.
 */
package com.project.module_intelligence.journalist.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.obj.CommonFooterData;
import com.project.common.view.cyflowlayoutlibrary.FlowLayout;
import com.project.common.view.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.project.intelligence.R;
import com.project.module_intelligence.journalist.obj.JournalTagObj;
import com.project.module_intelligence.journalist.obj.JournalistDesObj;

import java.util.ArrayList;
import java.util.List;

public class JCenterDesAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, String, CommonFooterData, JournalistDesObj> {


    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.jcenter_des_item_view, null);
        return new JCenterItemHolder(view);
    }

    /**
     * The cast has no check, so the holder must come from onCreateTopViewHolder. fillData
     * dereferences getTop() directly, so a top object has to be present before this row is bound.
     */
    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((JCenterItemHolder) holder).fillData(getTop());
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

    }


    /**
     * 这里是顶部头部填充item
     */
    class JCenterItemHolder extends RecyclerView.ViewHolder {

        private TextView tvDes, tvSign;

        private FlowLayout journal_center_tag_grid;

        private FlowLayoutAdapter<String> flowLayoutAdapter;

        private List<JournalTagObj> mTagsList = new ArrayList<>();

        private JournalCenterDesTagAdapter mAdapter;


        /**
         * The three views are looked up once per holder, so each fillData call only sets content.
         */
        public JCenterItemHolder(View view) {
            super(view);
            tvDes = (TextView) view.findViewById(R.id.tv_journalist_des);
            tvSign = (TextView) view.findViewById(R.id.tv_journalist_sign);
            journal_center_tag_grid = (FlowLayout) view.findViewById(R.id.journal_center_tag_grid);
        }

        public void fillData(JournalistDesObj obj) {
            tvDes.setText(obj.getDes());
            tvSign.setText(obj.getSign());
            // A new FlowLayoutAdapter is built on each bind, but only when there is at least one
            // label. For a null or empty list the FlowLayout keeps whatever adapter it already
            // had, if any.
            if (obj.getLableList() != null && obj.getLableList().size() > 0) {
                flowLayoutAdapter = new FlowLayoutAdapter<String>(obj.getLableList()) {
                    @Override
                    public void bindDataToView(ViewHolder holder, int position, String item) {
                        // Each label string is written into the view with id tv inside item_tv,
                        // and taps on a label go to an empty handler.
                        holder.setText(R.id.tv, item);
                    }

                    @Override
                    public void onItemClick(int position, String item) {

                    }

                    @Override
                    public int getItemLayoutID(int position, String item) {
                        return R.layout.item_tv;
                    }
                };

                journal_center_tag_grid.setAdapter(flowLayoutAdapter);
            }

        }
    }
}
