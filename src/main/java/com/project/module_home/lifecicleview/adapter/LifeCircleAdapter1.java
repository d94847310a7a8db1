/*
 * Feeds a header-and-items list of life-circle posts through the shared HeaderRecyclerViewAdapter
 * base, typed with String, LifeCircleHeaderData, IntellObj and CommonFooterData. The header row is
 * inflated from layout_life_circle_header and filled from getHeader(). Each item row is a
 * LifeCircleHolder filled from getItem together with the stored handler.
 */
package com.project.module_home.lifecicleview.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.baseAdapter.HeaderRecyclerViewAdapter;
import com.project.common.listener.RecyclerOnItemClickListener;
import com.project.common.obj.CommonFooterData;
import com.project.common.obj.IntellObj;
import com.project.module_home.R;
import com.project.module_home.lifecicleview.bean.LifeCircleHeaderData;
import com.project.module_home.lifecicleview.holder.LifeCircleHeaderHolder;
import com.project.module_home.lifecicleview.holder.LifeCircleHolder;

public class LifeCircleAdapter1 extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder, String,
        LifeCircleHeaderData, IntellObj, CommonFooterData> {
    private Context context;
    private LayoutInflater inflater;
    private Handler handler;

    /**
     * Leaves handler null, so rows bound through an adapter built this way receive a null handler
     * in fillData.
     */
    public LifeCircleAdapter1(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public LifeCircleAdapter1(Context context, Handler handler) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    private RecyclerOnItemClickListener onItemClickListener;

    @Override
    protected RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that the RecyclerView can attach the row itself.
        View view = inflater.inflate(R.layout.layout_life_circle_header, viewGroup, false);
        LifeCircleHeaderHolder headerHolder = new LifeCircleHeaderHolder(view);
        return headerHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_life_circle, viewGroup, false);
        LifeCircleHolder lifeCircleHolder = new LifeCircleHolder(view);
        return lifeCircleHolder;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    protected void onBindTopViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final LifeCircleHeaderHolder lifeCircleHeaderHolder = (LifeCircleHeaderHolder) viewHolder;
        // The header content is fetched from the base class each time the row is bound, so a
        // changed header shows on the next bind.
        LifeCircleHeaderData headerData = getHeader();
        lifeCircleHeaderHolder.fillData(headerData);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final LifeCircleHolder lifeCircleHolder = (LifeCircleHolder) viewHolder;
        // The index i is passed to getItem and fillData as given; its value is whatever the base
        // class supplies for item rows.
        IntellObj intellObj = getItem(i);
        lifeCircleHolder.fillData(intellObj, handler, i);

    }

    @Override
    protected void onBindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }
}
