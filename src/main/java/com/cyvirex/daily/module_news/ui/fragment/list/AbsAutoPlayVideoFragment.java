package com.cyvirex.daily.module_news.ui.fragment.list;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvirex.daily.module_news.ui.holder.articlelist.base.PlayVideoHolder;
import com.cyvirex.daily.module_news.ui.mvvm.view.BaseFrameStatusFragment;

/**
 * A list page whose video rows play inside the list: when the list comes to rest, the first video
 * row that may play in the list ({@link PlayVideoHolder#canPlayInList()}) starts; a tap on a video
 * row goes to {@link #onVideoItemClick}.
 */
public abstract class AbsAutoPlayVideoFragment extends BaseFrameStatusFragment {

    private final RecyclerView.OnScrollListener autoPlayListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                autoPlay(recyclerView);
            }
        }
    };

    /** Set when the page's videos must not start by themselves (argument play_disable). */
    public boolean playDisable;

    /** The page's list, or null when it has none. */
    public abstract RecyclerView getRecyclerView();

    public RecyclerView getList() {
        return getRecyclerView();
    }

    @Override
    public void onViewCreated(@NonNull View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = getRecyclerView();
        if (list != null) {
            list.removeOnScrollListener(autoPlayListener);
            list.addOnScrollListener(autoPlayListener);
        }
    }

    private void autoPlay(RecyclerView list) {
        if (playDisable) return;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof PlayVideoHolder && ((PlayVideoHolder) holder).canPlayInList()) {
                ((PlayVideoHolder) holder).playInList(false);
                return;
            }
        }
    }

    /**
     * 视频条目点击: plays the row's video in the list.
     *
     * @param isMyself whether the tap was on the player itself
     */
    public void onVideoItemClick(View v, int position, PlayVideoHolder holder, boolean isMyself) {
        holder.playVideo(isMyself);
    }
}
