package com.core.lib_player.vertical;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.TextView;

import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_player.R;
import com.core.lib_player.ext.PlayerExt;
import com.core.lib_player.player.ZBPlayer;
import com.core.lib_player.player.ZBPlayerCallback;
import com.google.android.exoplayer2.Player;

/**
 * Plays one video (a link or a file on the phone) over the whole screen, with its title; a tap on
 * the middle button pauses or plays, and it plays again from the start at the end.
 */
public class VFullscreenActivity extends DailyActivity {

    private static final String KEY_TITLE = "title";
    private static final String KEY_URL = "url";

    private ZBPlayer player;
    private TextView playButton;

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, VFullscreenActivity.class)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_URL, url);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isShowTopBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_player_activity_v_fullscreen);
        ((TextView) findViewById(R.id.tv_v_fullscreen_title)).setText(getIntent().getStringExtra(KEY_TITLE));
        findViewById(R.id.tv_v_fullscreen_close).setOnClickListener(v -> finish());
        playButton = findViewById(R.id.tv_v_fullscreen_play);
        player = new ZBPlayer(this);
        player.setVideoTextureView((TextureView) findViewById(R.id.texture_v_fullscreen));
        player.addZbListener(new ZBPlayerCallback() {
            @Override
            public void onPlayWhenReadyChanged(ZBPlayer zbPlayer, boolean playWhenReady) {
                playButton.setText(playWhenReady ? R.string.module_player_pause : R.string.module_player_play);
            }

            @Override
            public void onPlaybackEnded(ZBPlayer zbPlayer) {
                zbPlayer.setPlayWhenReady(false);
                zbPlayer.seekTo(0);
            }
        });
        playButton.setOnClickListener(v -> {
            if (player.getPlaybackState() == Player.STATE_ENDED) player.seekTo(0);
            player.setPlayWhenReady(!player.getPlayWhenReady());
        });
        String url = getIntent().getStringExtra(KEY_URL);
        if (url != null && !url.isEmpty()) {
            player.prepare(PlayerExt.buildMediaSource(url, this));
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
