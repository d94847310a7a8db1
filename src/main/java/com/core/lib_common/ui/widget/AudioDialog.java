/*
 * Plays a local audio file in a dialog pinned to the bottom of the screen, using a MediaPlayer
 * that is prepared asynchronously in onCreate. The prepared flag gates every use of the player:
 * until the prepared callback sets it, play taps and drags are ignored. That callback also sets
 * the seek bar's range to the duration in milliseconds. While audio plays, a runnable on the main
 * looper moves the bar and the elapsed time every 200 ms. However the dialog is dismissed, the
 * dismiss listener releases the player, stops the runnable and unbinds the views.
 */
package com.core.lib_common.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.lib_common.R;

import java.io.IOException;
import java.util.Locale;

/**
 * A recorded voice at the bottom of the screen before it is sent: its text, play/pause, how far it
 * is and how long (drag to seek), "submit" (the listener sends it) and "fold" (closes).
 */
public class AudioDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {

    public interface OnSubmitListener {
        void onSubmit(String audioPath);
    }

    TextView mTvSubmit;
    TextView mTvDesText;
    ImageView mIvPlayPause;
    TextView mTvTime1;
    TextView mTvTime2;
    SeekBar mPbBar;

    private final String audioPath;
    private final String desText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    private OnSubmitListener onSubmitListener;
    private Unbinder unbinder;

    /**
     * The runnable stops re-posting itself once the player pauses or finishes, so play has to post
     * it again. It does nothing after release has nulled the player.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !prepared) return;
            mPbBar.setProgress(player.getCurrentPosition());
            mTvTime1.setText(time(player.getCurrentPosition()));
            if (player.isPlaying()) handler.postDelayed(this, 200);
        }
    };

    public AudioDialog(@NonNull Context context, String audioPath, String desText) {
        super(context);
        this.audioPath = audioPath;
        this.desText = desText;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        onSubmitListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.core_dialog_audio);
        unbinder = ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mTvDesText.setText(desText);
        mPbBar.setOnSeekBarChangeListener(this);
        player = new MediaPlayer();
        // The duration is known only once preparing ends. Because the bar's range is in
        // milliseconds, its values map straight to seekTo positions.
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mPbBar.setMax(mp.getDuration());
            mTvTime2.setText(time(mp.getDuration()));
        });
        // At the end of playback the icon goes back to play and the time to zero. The progress
        // runnable stops by itself, because the player no longer plays.
        player.setOnCompletionListener(mp -> {
            mIvPlayPause.setImageResource(R.drawable.core_audio_play);
            mPbBar.setProgress(0);
            mTvTime1.setText(time(0));
        });
        // A bad path or a bad player state leaves prepared false, so the dialog still shows, play
        // and seek do nothing, and the total reads 00:00.
        try {
            player.setDataSource(audioPath);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            mTvTime2.setText(time(0));
        }
        // Tying release to dismiss means submit, fold, back and outside taps all free the player.
        setOnDismissListener(d -> release());
    }

    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_play_pause) {
            // Taps that arrive before preparing has finished are dropped.
            if (!prepared) return;
            if (player.isPlaying()) {
                player.pause();
                mIvPlayPause.setImageResource(R.drawable.core_audio_play);
            } else {
                player.start();
                mIvPlayPause.setImageResource(R.drawable.core_audio_pause);
                handler.post(progress);
            }
        } else if (id == R.id.tv_submit) {
            // The listener receives the path first; dismiss then releases only the player, so the
            // file itself is left for the listener.
            if (onSubmitListener != null) onSubmitListener.onSubmit(audioPath);
            dismiss();
        } else if (id == R.id.iv_arrow) {
            dismiss();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
        // Only drags by the user seek. The runnable's own setProgress calls come with fromUser
        // false, so they never loop back into seekTo.
        if (fromUser && prepared) {
            player.seekTo(value);
            mTvTime1.setText(time(value));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    /**
     * Shows whole seconds as mm:ss and drops the fraction: 125400 ms is 125 s, shown as 02:05.
     * Minutes never roll into hours, so 3725000 ms shows as 62:05.
     */
    private static String time(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
