/*
 * Keeps a custom media notification for the audio news player in step with playback, and turns
 * taps on that notification into player commands. The service registers itself as the player's
 * state listener. Each state change reaches play() either by a broadcast to the registered
 * receiver or, when this instance is no longer running, by starting the service with the same
 * action. play() builds the channel, builder and custom view on first use and afterwards only
 * refreshes them, waiting for Glide to load the cover before posting. The notification's buttons
 * are PendingIntents back to this service, dispatched by action in onStartCommand, and the close
 * action tears playback down and stops the service.
 */
package com.project.common.audionews.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.project.common.R;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.base.MyApplication;
import com.project.common.glide.GlideApp;
import com.project.common.manager.ActivityCollector;
import com.project.common.nav.Nav;
import com.project.common.utils.AppUtils;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.view.floatview.FloatingView;

import org.litepal.LitePalApplication;

public class MusicService extends Service implements AudioMediaPlayer.OnStateListener {

    private String TAG=MusicService.class.getSimpleName();

    public static int mPosition=0; // 当前的音频索引
    AudioMediaPlayer mediaPlayer;

    private RemoteViews remoteView;  // 通知view
    NotificationCompat.Builder mBuilder;
    private Notification notification;

    private String notificationChannelId = "playMusic"; // 通知频道的id
    private int notifyId = 1; //唯一的通知ID
    private int requestCode = 0; //请求码
    private Context context;

    /**
     * 播放暂停
     */
    public static final int ACTION_PLAY_PAUSE = 1;
    public static String ACTION_PLAY_PAUSE_CLICK = "click_play";

    /**
     * 下一曲
     */
    public static final int ACTION_NEXT = 2;
    public static String ACTION_NEXT_CLICK = "click_next";

    /**
     * 关闭
     */
    public static String ACTION_CLOSE_CLICK = "click_close";

    public static String ACTION_CLICK_FROM ="notification_click_from";
    public static String KEY_CLICK_ID ="notification_click_id";

    /**
     * 触发播放的广播
     */
    public static String ACTION="to_service";
    public static String KEY_USR_ACTION="key_usr_action";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns a bare Binder with no methods of its own, so a bound client gets no interface to
        // call; the service is driven only through started intents and the broadcast.
        return new Binder();
    }

    /**
     * True from onCreate until the close action runs cancelNotification. It chooses between
     * broadcasting and restarting in onPlayIng, and it stops late Glide callbacks from reposting a
     * notification that was just removed.
     */
    private boolean isRunning;

    @Override
    public void onPlayIng(boolean isPlay) {
        Log.e(TAG, "isPlay:" + isPlay);
        // Ignores state changes when nothing is loaded: an absent application, an absent player or
        // an empty play URL means there is nothing to show.
        if (!(MyApplication.getInstance() != null && MyApplication.getInstance().getMediaPlayer() != null && !TextUtils.isEmpty(MyApplication.getInstance().getMediaPlayer().getPlayUrl()))) {
            return;
        }
        // A running service is reached through its receiver, which calls play() only when
        // KEY_USR_ACTION is 1.
        if (isRunning) {// 服务已在运行
            Intent intentPlay = new Intent(ACTION);
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_USR_ACTION, 1);
            intentPlay.putExtras(bundle);
            sendBroadcast(intentPlay);
        } else {
            // A stopped instance detaches itself from the player before starting the service, so
            // it no longer handles state changes. The started service's onCreate attaches the
            // listener again.
            if (mediaPlayer != null) {
                Log.e(TAG, "removeOnStateListener:" + isPlay);
                mediaPlayer.removeOnStateListener(this);
            }
            Intent intentFrg = new Intent(this,MusicService.class);
            intentFrg.setAction(ACTION);
            startService(intentFrg);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Log.e(TAG, "onCreate");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        //注册广播
        this.registerReceiver(receiver, intentFilter);
        if (mediaPlayer == null) {
            mediaPlayer = AudioMediaPlayer.getInstance(MusicService.this);
            mediaPlayer.setOnStateListener(this);
        }
        isRunning = true;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        // isFastClick drops any start within 500 ms of the last accepted one, whatever its action.
        // The intent can be null when the system restarts the service.
        if (isFastClick()||intent==null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String action = intent.getAction();
        Log.e(TAG, "onStartCommand action:" + action);
        if (ACTION_PLAY_PAUSE_CLICK.equals(action)) {
            // Toggles playback from the player's current state, so the icon chosen later in
            // updateNotificationInner follows from the new state.
            if (MyApplication.getInstance().getMediaPlayer().isPlaying()) {
                MyApplication.getInstance().getMediaPlayer().pauseReportNews();
            } else {
                MyApplication.getInstance().getMediaPlayer().resumeReportNews();
            }
        } else if (ACTION_NEXT_CLICK.equals(action)) {
            // Next is only forwarded when the news list is non-empty. Otherwise the tap is
            // ignored, matching the dimmed next icon.
            if (MyApplication.getInstance() != null && MyApplication.getInstance().getMediaPlayer() != null && MyApplication.getInstance().getmAudioNewsList() != null && MyApplication.getInstance().getmAudioNewsList().size() > 0) {
                MyApplication.getInstance().getMediaPlayer().toNextNews();
            }
        } else if (ACTION_CLOSE_CLICK.equals(action)) {
            // The listener is detached while playback is torn down, so no state callback from the
            // clear and stop calls reaches onPlayIng and rebuilds the notification. It is attached
            // again 300 ms later, so that the next playback restarts the service.
            mediaPlayer.removeOnStateListener(this);
            if (MyApplication.getInstance() != null && MyApplication.getInstance().getMediaPlayer() != null) {
                MyApplication.getInstance().setmAudioNewsList(null);
                MyApplication.getInstance().getMediaPlayer().clearPlayUrl();
                MyApplication.getInstance().getMediaPlayer().stopReportNews();
                FloatingView floatingView = FloatingView.get();
                floatingView.setVisiable(false);
                floatingView.stopAnim();
            }
            // Clears isRunning and stops the service; the 300 ms runnable below still runs on this
            // instance afterwards.
            cancelNotification();
            GlobalThreadManager.runInUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.setOnStateListener(MusicService.this);
                }
            },300);
        } else if (ACTION.equals(action)) {
            play();
        } else if (ACTION_CLICK_FROM.equals(action)){
            try {
                if (ActivityCollector.getTopActivity() != null) {
                    Log.e(TAG, "detail to main");
                    Nav.with(ActivityCollector.getTopActivity()).toPath("/audio.html");
                } else {
                    Log.e(TAG, "detail to restart");
                    AppUtils.startApp(LitePalApplication.getContext().getPackageName());
                }
            } catch (Exception e) {
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Runs once per builder. On Android O and later it first creates a silent, minimum-importance
     * channel, because a notification on those versions needs an existing channel. It then wires
     * the three buttons and hands off to updateNotification, which does the posting.
     */
    private void initNotificationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e(TAG, "initNotificationBar----->>>>");
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "通知栏播放";
            // 用户可以看到的通知渠道的描述
            String description = "notification description";
            int importance = NotificationManager.IMPORTANCE_MIN; //重要性
            NotificationChannel mChannel = new NotificationChannel(notificationChannelId, name, importance);
            // 配置通知渠道的属性
            mChannel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(false);
            // 通知出现时的 .震动（如果 android 设备支持的话）
            mChannel.enableVibration(false);
            //最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);
        }
        // mBuilder is assigned before the rest of the setup, so play() treats the bar as
        // initialised from here on, even if a later step throws.
        mBuilder = new NotificationCompat.Builder(this, notificationChannelId);
        String mTitle=MyApplication.getInstance().getMediaPlayer().getmTitle();
        remoteView = new RemoteViews(getPackageName(), R.layout.audio_notification);
        //标题
        remoteView.setTextViewText(R.id.notification_title, mTitle);
        //播放暂停
        remoteView.setOnClickPendingIntent(R.id.notification_play, buildPlaybackAction(0));
        //下一首
        remoteView.setOnClickPendingIntent(R.id.notification_next, buildPlaybackAction(1));
        //关闭
        remoteView.setOnClickPendingIntent(R.id.notification_close, buildPlaybackAction(2));
        mBuilder.setWhen(System.currentTimeMillis())// 通知产生的时间，会在通知信息里显示
                .setContentTitle("纵览")
                .setContent(remoteView)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        //加载封面图片
        updateNotification();
    }

    /**
     * 更新通知栏
     */
    private void updateNotification() {
        String coverUrl =MyApplication.getInstance().getMediaPlayer().getCoverUrl();
        // With no cover, the default icon is used at once. Otherwise the notification is posted
        // only after Glide delivers the bitmap. If the load fails, the default icon is used.
        if (TextUtils.isEmpty(coverUrl)) {
            updateNotificationInner(null);
        } else {
            // The application context ties the Glide request to the application rather than to
            // this service.
            GlideApp.with(context)
                    .asBitmap()
                    .load(coverUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (isRunning) {
                                updateNotificationInner(resource);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (isRunning) {
                                updateNotificationInner(null);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * 更新通知栏
     */
    private void updateNotificationInner(Bitmap resource) {
        // The player comes from the application each time rather than from the field, so the view
        // reflects whatever player the application currently holds.
        final AudioMediaPlayer mediaPlayer = MyApplication.getInstance().getMediaPlayer();
        String mTitle=mediaPlayer.getmTitle();
        remoteView.setTextViewText(R.id.notification_title, mTitle);
        //专辑封面
        if (resource == null)
            remoteView.setImageViewResource(R.id.notification_album, R.mipmap.ic_launcher_round);
        else remoteView.setImageViewBitmap(R.id.notification_album, resource);
        //播放暂停
        if (mediaPlayer.isPlaying()) {
            remoteView.setImageViewResource(R.id.notification_play, R.mipmap.audio_pause_notice);
        } else {
            remoteView.setImageViewResource(R.id.notification_play, R.mipmap.audio_play_notice);
        }
        remoteView.setOnClickPendingIntent(R.id.notification_play, buildPlaybackAction(0));
        //下一首，播放列表非空时可播放下一首
        int len = MyApplication.getInstance().getmAudioNewsList() != null ? MyApplication.getInstance().getmAudioNewsList().size() : 0;
        if (len > 0) {
            remoteView.setImageViewResource(R.id.notification_next, R.mipmap.audio_next_notice);
        } else {
            // The next button keeps its click intent when the list is empty, and onStartCommand
            // ignores that tap.
            remoteView.setImageViewResource(R.id.notification_next, R.mipmap.audio_next_notice_no);
        }
        remoteView.setOnClickPendingIntent(R.id.notification_next, buildPlaybackAction(1));
        //关闭
        remoteView.setOnClickPendingIntent(R.id.notification_close, buildPlaybackAction(2));
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), "cn.pelvovan.zonglan.Main");

        Bundle bundle = new Bundle();
        bundle.putInt("position", mPosition);
        intent.putExtras(bundle);
        // Each post gets a fresh content PendingIntent, because buildServicePendingIntent
        // increments requestCode on every call.
        PendingIntent mNotifyPendingIntent = buildServicePendingIntent(1);
        mBuilder.setContentIntent(mNotifyPendingIntent);
        notification = mBuilder.build();
        // The RemoteViews is set again on the built notification, and the flags are replaced by
        // FLAG_ONGOING_EVENT alone, so the user cannot swipe the notification away.
        notification.contentView = remoteView;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Posting under the fixed notifyId replaces the previous notification instead of adding
        // another.
        mNotificationManager.notify(notifyId, notification);
    }

    public void play() {
        if (MyApplication.getInstance().getMediaPlayer() == null) {
            return;
        }
        // The first call builds the whole bar, and exceptions during setup are swallowed. Every
        // later call only refreshes the cover, title and icons.
        if (mBuilder==null){
            try {
                initNotificationBar();
            }catch (Exception e){}
        }else {
            updateNotification();
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION.equals(action)) {
                // Only the value 1 triggers play(); a missing extra reads as -1 and is ignored.
                int com_action = intent.getIntExtra(KEY_USR_ACTION, -1);
                Log.e(TAG, "widget_action --" + com_action);
                if (com_action == 1) {
                    play();
                }
            }
        }
    };

    /**
     * Removing the app from recents sends the close action to this service, so playback stops and
     * the notification goes away with the task.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(TAG, "vCardService onTaskRemoved.");
        try {
            Intent intent = new Intent(context, MusicService.class);
            intent.setAction(ACTION_CLOSE_CLICK);
            startService(intent);
        }catch (Exception e){}
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "vCardService onDestroy.");
        // Each cleanup step is guarded separately, so a failure to cancel the notification still
        // lets the receiver be unregistered.
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.cancel(notifyId);
        }catch (Exception e){}
        try {
            unregisterReceiver(receiver);
        }catch (Exception e){}
    }

    // 0: 播放暂停, 1: 下一首, 2: 关闭
    private PendingIntent buildPlaybackAction(int action) {
        Intent intent = new Intent(context, MusicService.class);
        switch (action) {
            case 0:
                intent.setAction(ACTION_PLAY_PAUSE_CLICK);
                break;
            case 1:
                intent.setAction(ACTION_NEXT_CLICK);
                break;
            case 2:
                intent.setAction(ACTION_CLOSE_CLICK);
                break;
            default:
                break;
        }

        // The request code equals the action number (0, 1 or 2), so the three button intents stay
        // distinct PendingIntents instead of overwriting one another. Any other number leaves the
        // intent without an action, and onStartCommand then matches no branch.
        return PendingIntent.getService(context, action, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 关闭通知栏
     */
    private void cancelNotification() {
        // isRunning is cleared first, so a cover load that finishes after this point does not
        // repost the notification.
        isRunning = false;
        stopForeground(true);
        stopSelf();
    }

    private PendingIntent buildServicePendingIntent(int id) {
        Intent intent  =new Intent(this,MusicService.class);
        intent.putExtra(KEY_CLICK_ID,id);
        intent.setAction(ACTION_CLICK_FROM);
        // requestCode increases on every call, so the first post uses 0 and the next uses 1. Each
        // gets its own PendingIntent rather than FLAG_UPDATE_CURRENT reusing one.
        return PendingIntent.getService(this,requestCode ++,intent,PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * Static, so the 500 ms window is shared by every instance of the service and survives a
     * restart within the same process.
     */
    private static long lastClickTime;
    private boolean isFastClick() {
        long time = System.currentTimeMillis();
        // For example, an accepted start at t=1000 sets the mark. A start at 1300 is rejected (300
        // < 500) and leaves the mark unchanged, and one at 1600 is accepted (600 ≥ 500).
        if ( time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
