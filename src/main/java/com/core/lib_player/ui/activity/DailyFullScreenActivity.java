/*
 * Hosts the shared video player in a landscape full-screen window. Launch extras set the starting
 * orientation, whether playback starts paused, and whether the live or the ordinary player manager
 * is used. onCreate applies the window flags before the superclass call, reads the extras, then
 * binds the layout and plays into this screen's container. While the screen is shown, an
 * orientation listener switches between the two landscape modes and leaves on a vertical turn.
 * finish rotates back to portrait, stops or destroys the player, and broadcasts a "video_event"
 * carrying the player builder and a PlayerAction.
 */
package com.core.lib_player.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.core.lib_common.bean.player.PlayerAction;
import com.core.lib_common.ui.activity.DailyActivity;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_player.R;
import com.core.lib_player.R2;
import com.core.lib_player.manager.DailyLivePlayerManager;
import com.core.lib_player.manager.DailyPlayerManager;
import com.core.lib_player.utils.OrientationHandler;

public class DailyFullScreenActivity extends DailyActivity {
    /**
     * Request code 351, passed to Nav together with the launch route in startActivity.
     */
    public static final int REQUEST_CODE_FULL_SCREEN = 0x15F;
    private int originalOrientation;
    private boolean shouldPause;
    /**
     * Set by finish, so that onStop does not call the player's onStop again after finish has
     * already stopped or destroyed it.
     */
    private boolean isFinish = false;
    DailyPlayerManager playerManager;
    @BindView(R2.id.container)
    RelativeLayout container;
    /**
     * True from onPause until onResume; every orientation callback returns early while it is set.
     */
    private boolean isActivityStatePause;
    private boolean isLive = false;

    @Override
    public boolean isAudioFloatDisable() {
        return true;
    }

    /**
     * Must run before any content is added, because requestWindowFeature throws once
     * setContentView has been called; onCreate calls it even before super.onCreate.
     */
    private void changeUI() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(params);
        setNeverSwipeBack();
    }

    private void getData(Intent mIntent) {
        if (mIntent.getExtras() != null) {
            Bundle extras = mIntent.getExtras();
            // The fallback applies only when the bundle lacks the key; with no extras at all, the
            // int field keeps its default 0, which is also the value of
            // SCREEN_ORIENTATION_LANDSCAPE.
            originalOrientation = extras.getInt("key_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            shouldPause = extras.getBoolean("key_pause", false);
            isLive = extras.getBoolean("is_live", false);
        }
        // 非正向横屏时统一使用反向横屏
        if (originalOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // For example, a passed portrait value (1) becomes reverse landscape (8).
            originalOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
    }

    /**
     * Reuses the manager's existing builder and swaps in this activity, header type 1 and this
     * container, so playback moves into the full-screen layout. When the screen was launched
     * paused, userPause is called after play.
     */
    private void initView() {
        //1.维护全屏时候的弹幕逻辑-----1.移除container当中的DanmuView
        getPlayerManager().removeDanmuView();
        //2.获取数据
        DailyPlayerManager.Builder Builder = getPlayerManager().getBuilder()
                .setContext(this).setHeaderType(1).setPlayContainer(container);
        //3.播放
        getPlayerManager().play(Builder);
        if (shouldPause) {
            getPlayerManager().userPause();
        }
    }

    /**
     * Convenience overload that launches playing and with the ordinary, non-live manager.
     */
    public static void startActivity(Activity context, int orientation) {
        startActivity(context, orientation, false, false);
    }

    /**
     * Closes the screen without the cleanup in finish: no portrait rotation, no player stop or
     * destroy, and no broadcast.
     */
    public void directFinish() {
        if (!isFinishing())
            super.finish();
    }

    @Override
    public void finish() {
        // The isFinishing guard makes a second finish call, for example from back press and an
        // orientation callback together, a no-op.
        if (!isFinishing()) {
            isFinish = true;
            //1.直接维护dismiss的业务逻辑
            getPlayerManager().removeDanmuView();
            //2.旋转屏幕
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //3.广播
            Intent intent = new Intent("video_event");
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", getPlayerManager().getBuilder());
            PlayerAction event = new PlayerAction();
            event.setRotateScreen(true);
            // The receiver is told to stay paused whenever the player is not playing at the moment
            // of leaving.
            event.setShouldPause(!getPlayerManager().isPlaying());
            bundle.putSerializable("event", event);
            intent.putExtras(bundle);
            //如果是直播并且还在直播中，直接destroy
            if (getPlayerManager().getBuilder().getData() != null && getPlayerManager().getBuilder().getData().getNative_live_info() != null && getPlayerManager().getBuilder().getData().getNative_live_info().getStream_status() == 1) {
                getPlayerManager().onDestroy();
            } else {
                getPlayerManager().onStop();
            }

            // Order matters: the player is stopped or destroyed first, then the activity finishes,
            // and only then is the event sent.
            super.finish();
            LocalBroadcastManager.getInstance(DailyFullScreenActivity.this).sendBroadcast(intent);
        }

    }


    /**
     * The first call fixes the manager for the activity's lifetime, so isLive must already be
     * known. onCreate reads the intent before initView makes the first call.
     */
    public DailyPlayerManager getPlayerManager() {
        if (playerManager == null) {
            if (isLive) {
                playerManager = DailyLivePlayerManager.get();
            } else {
                playerManager = DailyPlayerManager.get();
            }
        }
        return playerManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeUI();
        super.onCreate(savedInstanceState);
        getData(getIntent());
        // The requested orientation is set before the layout is inflated.
        setRequestedOrientation(originalOrientation);
        setContentView(R.layout.module_player_activity_daily_full_screen);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActivityStatePause = true;
        // The manager keeps the player's playWhenReady at pause time. When there is no player, any
        // previously stored value is left as it was.
        getPlayerManager().setActivityStatePause(true);
        if (getPlayerManager().getPlayer() != null) {
            getPlayerManager().setPlayerPlaying(getPlayerManager().getPlayer().getPlayWhenReady());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActivityStatePause = false;
        getPlayerManager().onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Skipped after finish, which has already called onStop or onDestroy on the player itself.
        if (!isFinish) {
            getPlayerManager().onStop();
        }
    }

    /**
     * These extra keys must match the ones read in getData.
     */
    public static void startActivity(Activity context, int orientation, boolean shouldPause, boolean isLive) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_pause", shouldPause);
        bundle.putInt("key_orientation", orientation);
        bundle.putBoolean("is_live", isLive);
        Nav nav = Nav.with(context);
        nav.setExtras(bundle).toPath("/player/land/DailyFullScreenActivity", REQUEST_CODE_FULL_SCREEN);
    }

    private void initListener() {
        // Registered with this activity as owner. Both vertical callbacks act only when their flag
        // is true, and they leave through onBackPressed rather than by calling finish directly.
        OrientationHandler.get().setListener(new OrientationHandler.OnOrientationListener() {
            @Override
            public void onLand(boolean force) {
                if (isActivityStatePause) return;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onLandReverse(boolean force) {
                if (isActivityStatePause) return;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }

            @Override
            public void onVertical(boolean unforce) {
                if (isActivityStatePause) return;
                if (!unforce) return;
                onBackPressed();
            }

            @Override
            public void onVerticalReverse(boolean unforce) {
                if (isActivityStatePause) return;
                if (!unforce) return;
                onBackPressed();
            }
        }, this);
    }
}
