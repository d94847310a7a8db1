/*
 * Lists a live broadcast's stream infos as rows showing their names. The list is copied once from
 * the bean, so later changes to the bean's list do not show. Each row's selected look comes from
 * the stream's own isSelected flag; the adapter changes no flag itself, so the onStreamSelected
 * handler has to update the flags and notify before the highlight moves.
 */
package com.cyvirex.module_detail.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.core.lib_common.bean.bizcore.NativeLiveInfoBean;
import com.cyvirex.module_detail.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The signals of a live broadcast in a row: each by its name, the one playing selected; a tap asks
 * the page (a {@link StreamSelectListener}) to play that signal.
 */
public class StreamInfoAdapter extends RecyclerView.Adapter<StreamInfoAdapter.StreamHolder> {

    public interface StreamSelectListener {
        void onStreamSelected(NativeLiveInfoBean.StreamInfoBean streamInfo);
    }

    private final List<NativeLiveInfoBean.StreamInfoBean> data = new ArrayList<>();

    public StreamInfoAdapter(NativeLiveInfoBean liveInfo) {
        // A null bean or a null stream list gives an empty adapter.
        if (liveInfo != null && liveInfo.getStream_infos() != null) data.addAll(liveInfo.getStream_infos());
    }

    /**
     * Positions outside 0 to size - 1 throw.
     */
    public NativeLiveInfoBean.StreamInfoBean getData(int position) {
        return data.get(position);
    }

    public int getDataSize() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public StreamHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StreamHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.module_detail_item_stream_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StreamHolder holder, int position) {
        final NativeLiveInfoBean.StreamInfoBean stream = data.get(position);
        holder.name.setText(stream.getName());
        // Sets the view's selected state, which its state-based colors or drawables follow.
        holder.name.setSelected(stream.isSelected());
        // A fresh listener on each bind captures the stream for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless the row's context implements the listener.
                if (v.getContext() instanceof StreamSelectListener) {
                    ((StreamSelectListener) v.getContext()).onStreamSelected(stream);
                }
            }
        });
    }

    static class StreamHolder extends RecyclerView.ViewHolder {
        final TextView name;

        StreamHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_stream_name);
        }
    }
}
