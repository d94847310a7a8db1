/*
 * Adapter for the level list, built on a footer adapter that also holds a top object. Position
 * types are -2 for the top, -3 for the footer, and for items the numeric value of the item's type
 * string, or -1 when that string is empty. TITLE and ITEM rows get their own holders; any other
 * type gets a blank View and is not bound.
 */
package com.project.module_mine.mine.level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.AbstractRecyclerViewFooterAdapter;
import com.project.common.holder.CommonFooterViewHolder;
import com.project.common.obj.CommonFooterData;
import com.project.common.utils.CommonAppUtil;
import com.project.module_mine.R;

public class LevelAdapter extends AbstractRecyclerViewFooterAdapter<RecyclerView.ViewHolder, LevelObj, CommonFooterData, LevelTopObj> {
    /**
     * Match the type strings "0" and "1" parsed in getItemViewType; dealData marks group title
     * rows "0".
     */
    public static final int TITLE = 0;
    public static final int ITEM = 1;

    private Context context;

    public LevelAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TITLE:
                view = layoutInflater.inflate(R.layout.item_view_level_title, viewGroup, false);
                viewHolder = new LevelItemTitleHolder(view);
                break;
            case ITEM:
                view = layoutInflater.inflate(R.layout.item_view_level_content, viewGroup, false);
                viewHolder = new LevelItemContentHolder(view);
                break;
            default:
                // Unknown types, including -1, get an empty placeholder view instead of failing
                // creation.
                view = new View(viewGroup.getContext());
                viewHolder = new RecyclerView.ViewHolder(view) {
                };
                break;
        }
        return viewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so layout params are set here explicitly to full width and 50
        // dp high.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_common, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonAppUtil.dip2px(context, 50));
        view.setLayoutParams(layoutParams);
        return new CommonFooterViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_level_top, viewGroup, false);
        return new LevelTopHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final int Type = getItemViewType(i);
        LevelObj item = getItem(i);
        // There is no default case: placeholder holders for other types are left unbound.
        switch (Type) {
            case TITLE:
                ((LevelItemTitleHolder) viewHolder).fillData(item);
                break;
            case ITEM:
                ((LevelItemContentHolder) viewHolder).fillData(item);
                break;
        }
    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Uses the top object that the activity stored through setTop before setting the items.
        LevelTopObj head = getTop();
        ((LevelTopHolder) viewHolder).fillData(head);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, type "1" gives ITEM and an empty type gives -1 (placeholder). A non-numeric
        // type makes Integer.parseInt throw NumberFormatException.
        return isTopPosition(position) ? -2 :
                isFooterPosition(position) ? -3 :
                        CommonAppUtil.isEmpty(getItem(position).getType()) ? -1 : Integer.parseInt(getItem(position).getType());
    }
}
