/*
 * Lays out the attachments of a message being written. A list entry that is a YglzUploadEntity
 * shows its picture, an upload label and a delete button; any other Entity shows the add tile. The
 * adapter keeps the caller's list itself, not a copy, so the caller changes that list and
 * announces the change. Taps go out through ImageActionListener, with the row's position where
 * there is one.
 */
package com.cyvirex.daily.module_home.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.lib_common.bean.usercenter.Entity;
import com.core.lib_common.bean.yglz.YglzUploadEntity;
import com.cyvirex.daily.module_home.R;

import java.util.List;

/**
 * The pictures and videos of a message being written: each with its upload state (1 uploading,
 * 2 done, -1 failed) and a delete button; a plain Entity is the add tile, which asks for the
 * storage permission before the picker opens.
 */
public class YglzUploadImageAdapter extends RecyclerView.Adapter<YglzUploadImageAdapter.ImageHolder> {

    /**
     * Receives the row taps; positions are read at the moment of the tap.
     */
    public interface ImageActionListener {
        void removeItem(int position);

        void onItemClick(int position);

        void requestStoragePermission();
    }

    private final List<Entity> list;
    private final ImageActionListener listener;

    public YglzUploadImageAdapter(List<Entity> list, ImageActionListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_yglz_upload_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        Entity entity = list.get(position);
        if (entity instanceof YglzUploadEntity) {
            YglzUploadEntity upload = (YglzUploadEntity) entity;
            Glide.with(holder.ivImage).load(upload.path).placeholder(R.drawable.ph_logo_square)
                    .centerCrop().into(holder.ivImage);
            holder.ivDelete.setVisibility(View.VISIBLE);
            // State 2 hides the label. State -1 shows the failed text, and any other state shows
            // the uploading text, so state 1 gives a visible "uploading" label.
            holder.tvState.setVisibility(upload.getState() == 2 ? View.GONE : View.VISIBLE);
            holder.tvState.setText(upload.getState() == -1 ? R.string.yglz_upload_failed
                    : R.string.yglz_uploading);
            // getAdapterPosition is read at tap time, so the position follows rows inserted or
            // removed after this bind.
            holder.ivDelete.setOnClickListener(v -> listener.removeItem(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        } else {
            // The add tile hides the delete button and the label, which a recycled upload row
            // would have left visible. It also replaces the row click with the permission request.
            holder.ivImage.setImageResource(R.mipmap.ic_yglz_add);
            holder.ivDelete.setVisibility(View.GONE);
            holder.tvState.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> listener.requestStoragePermission());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivDelete;
        final TextView tvState;

        ImageHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvState = itemView.findViewById(R.id.tv_state);
        }
    }
}
