package com.cyvirex.daily.module_news.ui.holder.articlelist.base;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.cyvirex.daily.module_news.R;

/**
 * An article row with an audio icon ({@code R.id.iv_audio}): the list's touch listener asks
 * {@link #isAudioIconHit(MotionEvent)} whether a tap fell on it, and the icon's selected state shows
 * whether the row's audio is playing.
 */
public abstract class SuperAudioHolder extends SuperNewsHolder {

    private final ImageView audioImageView;

    public SuperAudioHolder(@NonNull ViewGroup parent, @LayoutRes int layoutId) {
        super(parent, layoutId);
        audioImageView = itemView.findViewById(R.id.iv_audio);
    }

    public ImageView getAudioImageView() {
        return audioImageView;
    }

    @Override
    public void bindView() {
        if (audioImageView != null) {
            audioImageView.setVisibility(mData != null && !android.text.TextUtils.isEmpty(mData.audio_url)
                    ? View.VISIBLE : View.GONE);
        }
    }

    /** Whether the event (in the list's coordinates) lies on the shown audio icon. */
    public boolean isAudioIconHit(MotionEvent e) {
        if (audioImageView == null || audioImageView.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        audioImageView.getHitRect(rect);
        View parent = (View) audioImageView.getParent();
        while (parent != null && parent != itemView) {
            rect.offset(parent.getLeft(), parent.getTop());
            parent = parent.getParent() instanceof View ? (View) parent.getParent() : null;
        }
        rect.offset(itemView.getLeft(), itemView.getTop());
        return rect.contains((int) e.getX(), (int) e.getY());
    }

    public void setPlaying(boolean playing) {
        if (audioImageView != null) {
            audioImageView.setSelected(playing);
        }
    }
}
