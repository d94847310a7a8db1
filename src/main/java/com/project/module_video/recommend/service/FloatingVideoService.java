/*
 * Shows a draggable overlay window that holds the video view owned by the application object, so
 * playback can carry on in a small floating box over other screens. onCreate prepares the window
 * parameters and subscribes to the default event bus. Each start command reads the live id and
 * data from its intent and builds and adds the window. Tapping the window opens the full player
 * activity with the same data. The close icon, playback completion, non -3 errors and a posted
 * StopServiceObj all remove the window and stop the service, and all but the event and the tap
 * also stop the player.
 */
package com.project.module_video.recommend.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.project.common.base.MyApplication;
import com.project.common.obj.Live;
import com.project.common.obj.StopServiceObj;
import com.project.common.utils.Logger;
import com.project.common.utils.ScreenUtils;
import com.project.module_video.R;
import com.project.module_video.recommend.activity.LivePlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingVideoService extends Service {

    private View displayView;
    private PLVideoTextureView videoVideo;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Set true in onCreate and false in stopSelfService; it is public and static so code outside
     * the service can read it without a reference to the instance.
     */
    public static boolean isStarted;
    /**
     * Written only by the touch listener: it is true once the current gesture has moved away from
     * its ACTION_DOWN point, and it decides on ACTION_UP whether the gesture counts as a drag or a
     * click.
     */
    private boolean isMove=false;
    private RelativeLayout rootRl;
    private Live live;
    private String liveId;
    private LinearLayout loading;

    @Override
    public void onCreate() {
        super.onCreate();

        isStarted = true;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From Android O, windows drawn over other apps must use TYPE_APPLICATION_OVERLAY; older
        // versions fall back to TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // Not focusable and not touch modal, so key input and touches outside the small window
        // still reach whatever lies beneath it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;

        // Window is 195 by 118 dp; with top-left gravity, x and y are offsets from the top-left
        // corner, so it starts 300 px in from the right edge and 300 px down.
        layoutParams.width = ScreenUtils.dip2px(195f);
        layoutParams.height = ScreenUtils.dip2px(118f);
        layoutParams.x = ScreenUtils.getScreenWidth()-300;
        layoutParams.y = 300;


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //订阅事件
        }
    }

    /**
     * Any StopServiceObj posted on the default bus closes the window; delivery on the main thread
     * is needed because it touches the window manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stop(StopServiceObj obj) {
        stopSelfService();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent shows nothing; only the super result is returned.
        if (intent != null) {
            liveId = intent.getStringExtra("liveId");
            live = (Live) intent.getSerializableExtra("data");
            showFloatingWindow();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showFloatingWindow() {
        // The whole window is skipped below Android M or when overlay permission has not been
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            LayoutInflater li = LayoutInflater.from(this);
            displayView = li.inflate(R.layout.video_display, null);
            rootRl = (RelativeLayout) displayView.findViewById(R.id.rootRl);
            loading = (LinearLayout) displayView.findViewById(R.id.loading);

            // The shared view is taken from the application object, so the same player instance
            // moves between the activity and this overlay without restarting.
            PLVideoTextureView videoTextureView = MyApplication.getInstance().getVideoTextureView();
            //避免重复添加
            rootRl.removeAllViews();

            // With no shared view, the window is still shown, with drag, click and close handlers
            // but no video.
            if (videoTextureView != null) {
                // Loading indicator stays visible until info code 10004 arrives.
                loading.setVisibility(View.VISIBLE);
                rootRl.addView(videoTextureView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                //更改大小
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoTextureView.getLayoutParams();
                lp.width = ScreenUtils.dip2px(179f);
                lp.height = ScreenUtils.dip2px(100f);
                videoTextureView.setLayoutParams(lp);
                videoTextureView.setOnCompletionListener(new PLOnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        // Window removal and stopSelf come first, then the shared player is
                        // stopped and released.
                        stopSelfService();
                        stopVideo();
                    }
                });
                videoTextureView.setOnInfoListener(new PLOnInfoListener() {
                    @Override
                    public void onInfo(int i, int i1) {
                        // Only code 10004 changes the UI by hiding the loading indicator; every
                        // other listed code is just logged and unlisted codes are ignored.
                        switch (i) {
                            case 1:
                                Logger.i("未知消息");
                                break;
                            case 3:
                                Logger.i("第一帧视频已成功渲染");
                                break;
                            case 200:
                                Logger.i("连接成功");
                                break;
                            case 340:
                                Logger.i("读取到 metadata 信息");
                                break;
                            case 802:
                                Logger.i("硬解失败，自动切换软解");
                                break;
                            case 901:
                                Logger.i("预加载完成");
                                break;
                            case 701:
                                Logger.i("开始缓冲");
                                break;
                            case 702:
                                Logger.i("停止缓冲");
                                break;
                            case 20001:
                                Logger.i("视频的码率统计结果");
                                break;
                            case 20002:
                                Logger.i("视频的帧率统计结果");
                                break;
                            case 10001:
                                Logger.i("获取到视频的播放角度");
                                break;
                            case 10002:
                                Logger.i("第一帧音频已成功播放");
                                break;
                            case 10003:
                                Logger.i("获取视频的I帧间隔");
                                break;
                            case 10004:
                                Logger.i("视频帧的时间戳");
                                loading.setVisibility(View.GONE);
                                break;
                            case 10005:
                                Logger.i("音频帧的时间戳");
                                break;
                            default:
                                break;
                        }
                    }
                });
                videoTextureView.setOnErrorListener(new PLOnErrorListener() {
                    @Override
                    public boolean onError(int i) {
                        // Code -3 is only logged and leaves window and playback running; any other
                        // code closes the window and stops and clears the shared player. Returns
                        // false either way.
                        switch (i) {
                            case -3: //网络错误
                                Logger.i("网络异常");
                                break;
                            default:
                                stopSelfService();
                                stopVideo();
                                break;
                        }
                        return false;
                    }
                });
            }

            // Taps are turned into performClick by this listener, which fires the click handler
            // set just below.
            displayView.setOnTouchListener(new FloatingOnTouchListener());
            ImageView closeIv = (ImageView) displayView.findViewById(R.id.closeIv);

            displayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Detaches the shared video view before launching the activity so it has no
                    // parent when the activity takes it; playback itself is not stopped. NEW_TASK
                    // is required when starting an activity from a service.
                    rootRl.removeAllViews();
                    Intent intent = new Intent(FloatingVideoService.this, LivePlayActivity.class);
                    intent.putExtra("liveId", liveId);
                    intent.putExtra("livePlayData", live);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    stopSelfService();
                }
            });

            closeIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Order: window removed and service stopped, player stopped and cleared, then
                    // the application's muteAudio is called with false.
                    stopSelfService();
                    stopVideo();
                    MyApplication.getInstance().muteAudio(false);
                }
            });

            // Added last, after every child view and listener is set up.
            windowManager.addView(displayView, layoutParams);
        }
    }

    private void stopVideo() {
        // Stops playback and sets the application's reference to null; does nothing if no view is
        // held.
        PLVideoTextureView videoTextureView = MyApplication.getInstance().getVideoTextureView();
        if (videoTextureView != null) {
            videoTextureView.stopPlayback();
            MyApplication.getInstance().setVideoTextureView(null);
        }
    }

    //关闭窗体
    private void stopSelfService() {
        isStarted = false;
        // The attachment check lets this run more than once, for example completion followed by an
        // error, without removeView throwing for a detached view.
        if (displayView != null && ViewCompat.isAttachedToWindow(displayView) && windowManager != null) {
            windowManager.removeView(displayView);
        }
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解除订阅
        }
    }

    /**
     * Drags the window using raw screen coordinates: x and y hold the previous event's position,
     * firstX and firstY the ACTION_DOWN position.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {

        private int x;
        private int y;

        private int firstX;
        private int firstY;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    firstX = x;
                    firstY = y;
                    isMove = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    // Deltas are taken from the previous event, not the start; for example a
                    // finger going from 500 to 520 moves a window at x 780 to 800.
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;

                    // 更新悬浮窗控件布局
                    windowManager.updateViewLayout(view, layoutParams);

                    //判断是拖拽还是点击
                    if (Math.abs(nowX - firstX) == 0 && Math.abs(nowY - firstY) == 0) {
                        isMove = false;
                    } else {
                        isMove = true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // ACTION_UP is consumed here; DOWN and MOVE return false so the view's own
                    // onTouchEvent still sees them.
                    if (isMove) {
                        isMove = false;
                    } else {
                        view.performClick();
                    }
                    return true;
                default:
                    break;
            }
            return false;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound, so no binder is offered.
        return null;
    }
}
