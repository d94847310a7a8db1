package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer UI's PlayerView (com.google.android.exoplayer:exoplayer-ui, not served here):
 * the view that shows a player's video. Only setPlayer/getPlayer; the video goes to a TextureView.
 */
public class PlayerView extends FrameLayout {

    private final TextureView textureView;
    private Player player;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(Player player) {
        if (this.player instanceof ExoPlayer) {
            ((ExoPlayer) this.player).clearVideoTextureView(textureView);
        }
        this.player = player;
        if (player instanceof ExoPlayer) {
            ((ExoPlayer) player).setVideoTextureView(textureView);
        }
    }

    public Player getPlayer() {
        return player;
    }
}
