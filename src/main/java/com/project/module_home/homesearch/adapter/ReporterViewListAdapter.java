/*
 * RecyclerView adapter for reporter (JournalistObj) search results, with one view type: every row
 * inflates item_reporter_search_list and gets a ReporterViewSubItemHolder. Binding passes the
 * holder the full list, the row position and the search keyword, so the holder selects and fills
 * its own item. The list and keyword are fixed in the constructor.
 */
package com.project.module_home.homesearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.project.common.obj.JournalistObj;
import com.project.module_home.R;
import com.project.module_home.homesearch.holder.ReporterViewSubItemHolder;

import java.util.List;

public class ReporterViewListAdapter extends RecyclerView.Adapter<ReporterViewSubItemHolder> {
    private Context context;
    private String keyWord;
    List<JournalistObj> journaList;
    private LayoutInflater mInflater;

    public ReporterViewListAdapter(Context context, List<JournalistObj> journaList, String keyWord){
        mInflater = LayoutInflater.from(context);
        this.context=context;
        this.journaList=journaList;
        this.keyWord=keyWord;
    }

    @Override
    public ReporterViewSubItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mInflater.inflate(R.layout.item_reporter_search_list, parent, false);
        ReporterViewSubItemHolder ReporterViewSubItemHolder = new ReporterViewSubItemHolder(context, view);
        return ReporterViewSubItemHolder;
    }

    @Override
    public void onBindViewHolder(ReporterViewSubItemHolder holder, int position) {
        // The holder is given the whole list and the position rather than one element, so the
        // indexing happens inside fillData.
        holder.fillData(position,journaList,keyWord);
    }

    @Override
    public int getItemCount(){
        // A null list yields zero rows, so the holder is never bound with a null list.
        return (journaList != null) ? journaList.size() : 0;
    }
}
