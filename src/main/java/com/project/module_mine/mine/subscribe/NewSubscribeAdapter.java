/*
 * Builds the rows of a subscription list shown in a RecyclerView, on top of a base adapter that
 * separates a top view, item rows and a footer. Item rows inflate a fixed-height layout and are
 * filled from a SubscribeObject together with the type given at construction. Clicks on a row's
 * content area go to an optional listener along with the row position. The top view is a title
 * layout with no data bound, and the footer shows text whose content and visibility are held in
 * fields set from outside.
 */
package com.project.module_mine.mine.subscribe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.holder.CommonFooterViewHolder;
import com.project.common.holder.NewsLoadAllHolder;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.utils.CommonAppUtil;
import com.project.module_mine.R;
import com.project.module_mine.mine.obj.SubscribeObject;

import java.util.ArrayList;
import java.util.List;

public class NewSubscribeAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, SubscribeObject, CommonFooterData, CommonFooterData> {
    private List<SubscribeObject> arrayList;
    private Context mContext;
    private RecyclerOnItemClickListener onItemClickListener;
    private boolean showFooter = true;//是否显示Footer view
    private String footerText = "";

    /**
     * Passed unchanged to each row's fillData call, and fixed for the adapter's lifetime since no
     * setter here changes it.
     */
    private int mType = 0;

    public NewSubscribeAdapter(List<SubscribeObject> arrayList, Context mContext, int mtype) {
        this.arrayList = arrayList;
        this.mContext = mContext;
        mType = mtype;
    }

    public void setOnItemClickListener(RecyclerOnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_subscribe_person_new, null);
        // Height is forced to 92 dp converted to pixels for the current screen, so every row has
        // the same height whatever the layout root declares.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonAppUtil.dip2px(mContext, 92)));
        return new SubscribeNewViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_footer_common, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new CommonFooterViewHolder(view);

    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the title layout keeps its own
        // layout params.
        View view= LayoutInflater.from(mContext).inflate(R.layout.mine_subscribe_list_title,viewGroup,false);
        return new NewsLoadAllHolder(view);
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SubscribeObject bean = getItem(position);
        // The cast relies on every item view having come from onCreateItemViewHolder.
        SubscribeNewViewHolder holder = (SubscribeNewViewHolder) viewHolder;
        holder.fillData(bean, mType);
        // Rows are kept out of view recycling, so a bound row's view is not reused for another
        // position.
        holder.setIsRecyclable(false);
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that happen before a listener is set are ignored; the position passed on
                // is the one captured when the row was bound.
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(view,position);
                }
            }
        });

    }


    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int position_t) {
        CommonFooterViewHolder holderF = (CommonFooterViewHolder) viewHolder;
        // The footer text is shown whenever showFooter is set, even when footerText is empty.
        holderF.tvFooter.setVisibility(showFooter ? View.VISIBLE : View.GONE);
        holderF.tvFooter.setText(footerText);
    }


    /**
     * The rows show the given list from now on; setItems signals the change to the list.
     */
    public void setItemData(ArrayList<SubscribeObject> arrayListdata) {
        this.arrayList = arrayListdata;
        setItems(arrayListdata);
    }


    public void setFooterText(String text) {
        // Only stored here; the footer reads it the next time it is bound, and nothing in this
        // method requests a rebind.
        this.footerText = text;
    }

    public void setShowFooter(boolean shoW) {
        // Like the footer text, this takes effect only when the footer is next bound.
        this.showFooter = shoW;
    }

}
