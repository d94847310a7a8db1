/*
 * Displays a list of News items as a playlist. An item becomes a tappable row only when it has
 * both a title and an audio URL; otherwise a placeholder row is shown. Tapping a row asks the
 * shared AudioMediaPlayer to play that adapter position. It then moves the single selected flag to
 * the tapped item, redraws the rows involved and sends a local "change_audio" broadcast. The
 * adapter owns its list: setList copies entries into it, and getList returns that same live list.
 */
package com.project.module_home.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.audionews.AudioType;
import com.project.common.obj.News;
import com.project.module_home.R;

import java.util.ArrayList;
import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Owned by the adapter and never replaced, so references returned by getList keep seeing the
     * current entries.
     */
    protected List<News> list = new ArrayList<>();
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int EMPTY = 1;

    private static final int DATA = 2;

    /**
     * The context argument is not stored; views get their context from the parent or the item
     * view.
     */
    public PlaylistAdapter(Context context) {
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DATA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                            .module_detail_playlist_item,
                    parent, false);
            return new DataViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                            .module_detail_playlist_empty_item,
                    parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders have nothing to bind, so only data rows are filled.
        if (holder instanceof DataViewHolder) {
            ((DataViewHolder) holder).fillData(list.get(position));
        }
    }


    @Override
    public int getItemViewType(int position) {
        // For example, an item titled "A" with an empty audio URL falls through to EMPTY and gets
        // the placeholder layout.
        if (position < list.size()) {
            News news = list.get(position);
            if (!TextUtils.isEmpty(news.getConenttitle()) && !TextUtils.isEmpty(news
                    .getAudioUrl())) {
                return DATA;
            }
        }
        return EMPTY;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {

        TextView mTitleView;

        ImageView mIconView;

        public DataViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitleView = itemView.findViewById(R.id.playlist_audio_title);
            mIconView = itemView.findViewById(R.id.playlist_audio_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder being removed or rebound reports NO_POSITION, and the click is then
                    // ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    AudioMediaPlayer.getInstance(itemView.getContext()).playByPosition(position,
                            AudioType.AUDIO_NEWS_TYPE);
                    // Clears only the first selected item it finds, which keeps at most one item
                    // selected as long as that already held before the click.
                    for (int i = 0; i < list.size(); i++) {
                        News news = list.get(i);
                        if (news.isSelected()) {
                            news.setSelected(false);
                            notifyItemChanged(i);
                            break;
                        }
                    }
                    // Set after the old selection is cleared, so tapping the row that is already
                    // selected leaves it selected.
                    list.get(position).setSelected(true);
                    notifyItemChanged(position);

                    //update
                    Intent intent = new Intent("change_audio");
                    LocalBroadcastManager.getInstance(itemView.getContext()).sendBroadcast
                            (intent);
                }
            });
        }

        public void fillData(News object) {
            if (!TextUtils.isEmpty(object.getConenttitle()) && !TextUtils.isEmpty(object
                    .getAudioUrl())) {
                mTitleView.setText(object.getConenttitle());
                // The selected state drives the title's selected look and shows the icon, while
                // INVISIBLE keeps its space so rows line up.
                mTitleView.setSelected(object.isSelected());
                mIconView.setVisibility(object.isSelected() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }


    public void setList(List<News> list) {
        // A null argument leaves the current entries untouched; no change notification is sent
        // here, so the caller must refresh the adapter.
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
    }

    public List<News> getList() {
        return list;
    }
}
