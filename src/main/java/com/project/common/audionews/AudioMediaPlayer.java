/*
 * Plays one streamed audio URL at a time through a single lazily created MediaPlayer and, when a
 * track ends, moves on through one of three playlists kept in MyApplication, chosen by the current
 * play type. startReportNews resets the player and prepares it asynchronously; onPrepared then
 * starts it, seeks to a saved position for the recommended type, broadcasts the playing state and
 * starts a 100 ms timer that pushes percent progress to listeners. On completion the timer stops,
 * completion listeners fire, and the next item is started 500 ms later on the UI thread, or
 * playback stops and a no-next callback fires. Audio focus is requested when a new player is
 * created and abandoned in stopReportNews, and any focus loss stops playback. Playlist positions
 * live in MyApplication, so they are shared with callers that read or set them.
 */
package com.project.common.audionews;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.danikula.videocache.HttpProxyCacheServer;
import com.project.common.base.MyApplication;
import com.project.common.obj.AudioHeadObj;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.News;
import com.project.common.utils.GlobalThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The instance is its own prepared listener, so every prepareAsync issued in startReportNews
 * finishes in onPrepared below.
 */
public class AudioMediaPlayer implements MediaPlayer.OnPreparedListener {
    /**
     * Set on the first getInstance call and kept, together with the Context passed on that call.
     */
    private static AudioMediaPlayer mInstance;
    private String TAG = "AudioMediaPlayer";
    /**
     * Null while nothing is loaded; created in startReportNews and released and set back to null
     * in stopReportNews, so callers must check for null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * True from a start request until a stop; it is not cleared by pausing, which sets isPause
     * instead.
     */
    private boolean isPlay = false;
    private boolean isPause = false;
    /**
     * Percent of the track played, 0 to 100, written by the timer thread.
     */
    private int mProgressValue = 0;
    private String playUrl;    //录音路径
    private AudioMediaListener audioMediaListener;
    private AudioMediaListener audioMediaListenerV8;
    // 资讯
    private AudioMediaListener audioMediaListenerNews;
    private AudioMediaListener audioVoiceNewsListener;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private String voiceColumnId = "";
    private int rcomPlayPos = 0;
    private AudioPrepareListener audioPrepareListener;
    private String mTitle;
    private String coverUrl;
    /**
     * Last value sent through changState, kept so late callers can read the state without waiting
     * for a broadcast.
     */
    private boolean curIsPlay;
    private ArrayList<OnProgressListener> onProgressListeners = new ArrayList<>();
    private ArrayList<OnStateListener> onStateListeners = new ArrayList<OnStateListener>();
    private OnHasVoiceNextListener onHasVoiceNextListener;
    private OnVoiceNextListListener onVoiceNextListListener;
    private OnHasNextListener onHasNextListener;
    private Context mContext;
    private HttpProxyCacheServer mProxyCacheServer;
    AudioManager audioManager;
    /**
     * True while audio focus is held, so startPlayback does not request it twice before
     * stopPlayback clears it.
     */
    boolean isLoad;
    /**
     * Set by the error listener and cleared by the next successful prepare; while set, the
     * recommended list does not auto-advance.
     */
    private boolean isError;

    private String curChannelId;

    public interface OnHasVoiceNextListener {
        void onNext(String type, AudioListBean bean);

        void onNoNext();
    }

    public interface OnVoiceNextListListener {
        void onVoiceNextList();

        void onNoVoiceNextList();
    }

    public interface OnHasNextListener {
        void onNext(String type, News bean);

        void onNoNext();
    }

    public interface AudioMediaListener {
        void onAudioComplete();
    }

    public interface AudioPrepareListener {
        void onAudioPrepare();
    }

    /**
     * Later calls return the same object whatever Context they pass.
     */
    public static AudioMediaPlayer getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AudioMediaPlayer(context);
        }
        return mInstance;
    }

    public static boolean isInit() {
        return mInstance != null;
    }

    public AudioMediaPlayer(Context context){
        mContext = context;
        try {
            // A failure here is only logged, so construction goes on and the audio manager is
            // still fetched.
            mProxyCacheServer = new HttpProxyCacheServer(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
    }

    private void initData() {
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void clearPlayUrl(){
        playUrl = "";
    }

    /**
     * The first call, or the first after a stop, creates the player, selects the music stream and
     * requests audio focus; each call then resets it, so any previous track is dropped, and
     * reattaches all listeners.
     */
    public void startReportNews(final String playUrl) {
        this.playUrl = playUrl;
        isPlay = true;
        mProgressValue = 0;
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                startPlayback();
            }
            // Returns the player to the idle state, which setDataSource requires when the player
            // is being reused.
            mediaPlayer.reset();
            if (!TextUtils.isEmpty(playUrl)) {
                mediaPlayer.setDataSource(playUrl);
            }
            // Playback does not begin here; it begins in onPrepared once the stream is ready.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.i("ListenRecordPlayer", "stop");
                    // Only stops the timer and clears the flags; the player is kept so the next
                    // startReportNews can reuse it.
                    stopAndNextReportNews();
                    //当播放完当前音频文件时，自动播放下一个
                    if (null != audioMediaListenerNews) {
                        audioMediaListenerNews.onAudioComplete();
                    }
                    if (null != audioVoiceNewsListener) {
                        audioVoiceNewsListener.onAudioComplete();
                    }
                    // The play type decides which playlist advances; with no type the chain ends
                    // after the completion listeners have been told.
                    String playType = MyApplication.getInstance().getPlayType();
                    if (TextUtils.isEmpty(playType)) {
                        return;
                    }
                    if (playType.equals(AudioType.AUDIO_NEWS_TYPE)) {
                        autoPlayNewsType(AudioType.AUDIO_NEWS_TYPE);
                    } else if (playType.equals(AudioType.AUDIO_RECOM_TYPE)) {
                         // After an error the recommended list stays on the failed item instead of
                         // walking on to the next one.
                         if (isError) return;
                        autoPlayRecomType(AudioType.AUDIO_RECOM_TYPE);
                    } else if (playType.equals(AudioType.AUDIO_ETC_TYPE)) {
                        autoPlayEtcVoiceType(AudioType.AUDIO_ETC_TYPE);
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isError=true;
                    Log.i("mediaPlayerError", "Play local sound onError: " + what + ", " + extra);
                    // Returning false makes MediaPlayer call the completion listener too, so an
                    // error still runs the advance logic above, with isError already set.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnStateListener {
        void onPlayIng(boolean isPlay);
    }

    /**
     * Records the state and tells each non-null state listener, in registration order.
     */
    public void changState(boolean isPlay) {
        curIsPlay = isPlay;
        for (int i = 0; i < onStateListeners.size(); i++) {
            OnStateListener onStateListener = onStateListeners.get(i);
            if (onStateListener != null) {
                onStateListener.onPlayIng(isPlay);
            }
        }
    }

    public boolean isCurIsPlay() {
        return curIsPlay;
    }

    public void setCurIsPlay(boolean curIsPlay) {
        this.curIsPlay = curIsPlay;
    }

    /**
     * Advances only while the saved head position is below the last index: position 2 in a list of
     * 5 plays index 3 after 500 ms, while position 4 stops playback. The new position is stored
     * inside the delayed task.
     */
    private void autoPlayRecomType(String audioType) {
        int isPlayPos = MyApplication.getInstance().getAudioHeadPosition();
        final List<AudioHeadObj> mDataList = MyApplication.getInstance().getmAudioHeadList();
        if (isPlayPos < mDataList.size() - 1) {
            int finalIsPlayPos = isPlayPos + 1;
            GlobalThreadManager.runInUiThreadDelayed(() -> {
                MyApplication.getInstance().setAudioHeadPosition(finalIsPlayPos);
                AudioHeadObj bean = mDataList.get(finalIsPlayPos);
                startReportNews(bean.getVoiceUrl());
            }, 500);
        } else {
            stopReportNews();
        }
    }

    /**
     * Example: position 3 in a list of 10 plays index 4; position 9, or a null list, clears every
     * item's playing flag, stops and reports onNoNext.
     */
    private void autoPlayNewsType(String audioType) {
        int isPlayPos = MyApplication.getInstance().getAudioNewsPosition();
        List<News> mDataList = MyApplication.getInstance().getmAudioNewsList();
        if (null != mDataList && isPlayPos < mDataList.size() - 1) {
            int finalIsPlayPos = isPlayPos + 1;
            playByPosition(finalIsPlayPos,audioType);
        } else {
            if (mDataList != null) {
                for (News bean : mDataList) {
                    bean.setPlayingAudio(false);
                }
            }
            stopReportNews();
            if (null != onHasNextListener) {
                onHasNextListener.onNoNext();
            }
        }
    }

    /**
     * A null list or an index at or past the end returns without doing anything.
     */
    public void playByPosition(int finalIsPlayPos,String audioType) {
        List<News> mDataList = MyApplication.getInstance().getmAudioNewsList();
        if (null == mDataList) {
            return;
        }
        if(finalIsPlayPos >= mDataList.size() ) {
            return;
        }
        // Stored before the delay, so an item with no audio URL can be skipped: autoPlayNewsType
        // reads this index and tries the one after it. If the empty item is the last one, the list
        // stops with onNoNext.
        MyApplication.getInstance().setAudioNewsPosition(finalIsPlayPos);
        News audioNewsObj = mDataList.get(finalIsPlayPos);
        if(TextUtils.isEmpty(audioNewsObj.getAudioUrl())){
            // 跳过
            autoPlayNewsType(audioType);
            return ;
        }
        GlobalThreadManager.runInUiThreadDelayed(() -> {
            setmTitle(audioNewsObj.getConenttitle());
            setCoverUrl(audioNewsObj.getConentimg1());
            startReportNews(audioNewsObj.getAudioUrl());
            // Exactly one item is left flagged as playing, the one just started.
            for (News bean : mDataList) {
                bean.setPlayingAudio(false);
            }
            audioNewsObj.setPlayingAudio(true);
            if (null != onHasNextListener) {
                onHasNextListener.onNext(audioType, audioNewsObj);
            }
            Log.i("autoPlayNewsType", "voiceUrl: " + audioNewsObj.getAudioUrl() + " finalIsPlayPos:" + finalIsPlayPos);
            // When the item just started is the last, onNoNext follows onNext right away, so
            // listeners learn there is nothing after it.
            if (finalIsPlayPos == mDataList.size() -1){
                if (null != onHasNextListener) {
                    onHasNextListener.onNoNext();
                }
            }
        }, 500);
    }

    /**
     * A null list returns without stopping the player. On success, listeners get onNext before the
     * new URL starts and onVoiceNextList after it.
     */
    private void autoPlayEtcVoiceType(String audioType) {
        int isPlayPos = MyApplication.getInstance().getmAudioEtcPosition();
        final List<AudioListBean> mDataList = MyApplication.getInstance().getmAudioEtcList();
        if (null == mDataList) {
            return;
        }
        if (isPlayPos < mDataList.size() - 1) {
            int finalIsPlayPos = isPlayPos + 1;
            GlobalThreadManager.runInUiThreadDelayed(() -> {
                MyApplication.getInstance().setmAudioEtcPosition(finalIsPlayPos);
                AudioListBean bean = mDataList.get(finalIsPlayPos);
                setmTitle(bean.getConenttitle());
                if (null != onHasVoiceNextListener) {
                    onHasVoiceNextListener.onNext(audioType, bean);
                }
                startReportNews(bean.getVoiceUrl());
                if (null != onVoiceNextListListener) {
                    onVoiceNextListListener.onVoiceNextList();
                }
                for (AudioListBean mBean : mDataList) {
                    mBean.setPlay(false);
                }
                bean.setPlay(true);
                Log.i("autoPlayNewsType", "voiceUrl: " + bean.getVoiceUrl());
            }, 500);
        } else {
            for (AudioListBean bean : mDataList) {
                bean.setPlay(false);
            }
            // This also resets the etc position to 0, so the next run of this list starts again
            // from its first item.
            stopReportNews();
            if (null != onVoiceNextListListener) {
                onVoiceNextListListener.onNoVoiceNextList();
            }
            if (null != onHasVoiceNextListener) {
                onHasVoiceNextListener.onNoNext();
            }
        }
    }

    /**
     * Pauses without broadcasting the state, so state listeners keep showing the track as playing.
     */
    public void pauseReportNewsOnly() {
        if (mediaPlayer != null) {
            isPause = true;
            mediaPlayer.pause();
        }

    }

    public void pauseReportNews() {
        if (mediaPlayer != null) {
            isPause = true;
            mediaPlayer.pause();
            changState(false);
        }
    }

    /**
     * If the player has been released but a URL is still held, the URL is prepared again from
     * scratch; clearPlayUrl prevents that restart.
     */
    public void resumeReportNews() {
        if (mediaPlayer != null) {
            isPause = false;
            mediaPlayer.start();
            changState(true);
        } else if (!TextUtils.isEmpty(playUrl)) {
            startReportNews(playUrl);
        }
    }

    /**
     * Does nothing when the player has been released, unlike resumeReportNews.
     */
    public void resumeReportNewsWithoutState(){
        if(mediaPlayer!=null){
            isPause = false;
            mediaPlayer.start();
            changState(true);
        }
    }

    /**
     * The prepared listener is detached first, then the player is stopped, released and set to
     * null so the next start builds a new one. The etc position is reset whatever the play type,
     * and audio focus is given up.
     */
    public synchronized void stopReportNews() {
        Log.i("ListenRecordPlayer", "stopPlay");
        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            changState(false);
        }
        MyApplication.getInstance().setmAudioEtcPosition(0);
        isPlay = false;
        isPause = false;
        stopTimer();
        stopPlayback();
    }

    /**
     * Keeps the player and audio focus, leaving them for the next track that startReportNews
     * begins.
     */
    public synchronized void stopAndNextReportNews() {
        Log.i("ListenRecordPlayer", "stopPlay");
        isPlay = false;
        isPause = false;
        stopTimer();
    }

    /**
     * Runs on the Timer's own thread, first after 100 ms and then every 100 ms.
     */
    private void initTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Copied to a local so that a stop which sets the field to null during a tick
                // cannot cause a null dereference partway through.
                MediaPlayer player = mediaPlayer;
                if (player == null) {
                    stopTimer();
                    return;
                }
                try {
                    boolean playing = player.isPlaying();
                    if (playing) {
                        int time = player.getDuration();
                        int progress = player.getCurrentPosition();
                        // Integer math, multiplied before dividing: position 50000 ms of 200000 ms
                        // gives 50000 * 100 / 200000 = 25.
                        mProgressValue = progress * 100 / time;
                        for (int i = 0; i < onProgressListeners.size(); i++) {
                            OnProgressListener onProgressListener = onProgressListeners.get(i);
                            if (onProgressListener != null) {
                                onProgressListener.onProgress(mProgressValue, player.getCurrentPosition());
                            }
                        }
                    }
                } catch (IllegalStateException e) {

                }
            }
        };
        mTimer.schedule(mTimerTask, 100, 100);
    }

    /**
     * Cancels both the timer and its task and clears the fields; if the timer is already stopped,
     * nothing happens.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getVoiceColumnId() {
        return voiceColumnId;
    }

    public void setVoiceColumnId(String voiceColumnId) {
        this.voiceColumnId = voiceColumnId;
    }

    public int getmProgressValue() {
        return mProgressValue;
    }

    public void setmProgressValue(int mProgressValue) {
        this.mProgressValue = mProgressValue;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean pause) {
        isPause = pause;
    }

    public void setAudioMediaListener(AudioMediaListener audioMediaListener) {
        this.audioMediaListener = audioMediaListener;
    }

    public void setAudioMediaListenerV8(AudioMediaListener audioMediaListenerV8) {
        this.audioMediaListenerV8 = audioMediaListenerV8;
    }

    public void setAudioMediaListenerNews(AudioMediaListener audioMediaListenerNews) {
        this.audioMediaListenerNews = audioMediaListenerNews;
    }

    public void setAudioVoiceNewsListener(AudioMediaListener audioMediaListener) {
        this.audioVoiceNewsListener = audioMediaListener;
    }

    public AudioMediaListener getAudioMediaListenerNews() {
        return audioMediaListenerNews;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer_) {
        if (mediaPlayer != null) {
            if (audioPrepareListener != null) {
                audioPrepareListener.onAudioPrepare();
            }
            int position = 0;
            isError = false;
            MyApplication myApplication = MyApplication.getInstance();
            String audioType = myApplication.getPlayType();
            // Only the recommended type resumes from a saved position; every other type starts at
            // 0.
            if(AudioType.AUDIO_RECOM_TYPE.equals(audioType)){
                position = myApplication.getAudioHeadProgress();
            }
            mediaPlayer.start();
            // 推荐音频从上次记录的进度继续播放
            if(position>0) {
                // With a saved 30000 ms the track starts and then jumps to 30 s; from API 26 on,
                // SEEK_CLOSEST seeks to the closest frame rather than the nearest sync frame.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
                } else {
                    mediaPlayer.seekTo(position);
                }
            }
            changState(true);
            // A new timer is created for each prepared track.
            initTimer();
        }
    }

    /**
     * 播放下一条
     */
    public void toNextNews(){
        // Only the news list moves forward here; for any other type this just stops the timer and
        // leaves the player as it is.
        stopAndNextReportNews();
        String type = MyApplication.getInstance().getPlayType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals(AudioType.AUDIO_NEWS_TYPE)) {
            autoPlayNewsType(AudioType.AUDIO_NEWS_TYPE);
        }
    }

    /**
     * 播放上一条
     */
    public void toPreNews(){
        // Uses the stored news position as the starting point for stepping back.
        stopAndNextReportNews();
        String type = MyApplication.getInstance().getPlayType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals(AudioType.AUDIO_NEWS_TYPE)) {
            int isPlayPos = MyApplication.getInstance().getAudioNewsPosition();
            prePlayNewsType(AudioType.AUDIO_NEWS_TYPE,isPlayPos);
        }
    }

    /**
     * The target index is isPlayPos - 1, or the last index if isPlayPos is past the end: position
     * 3 gives 2, and 12 in a list of 10 gives 9. At position 0 or with an empty list nothing
     * happens.
     */
    public void prePlayNewsType(String audioType,int isPlayPos) {
        List<News> mDataList = MyApplication.getInstance().getmAudioNewsList();
        if (null != mDataList && isPlayPos>=1 && mDataList.size() != 0) {
            int finalIsPlayPos = isPlayPos>mDataList.size() ? mDataList.size() -1 : isPlayPos-1;
            News data = mDataList.get(finalIsPlayPos);
            if(data != null && !TextUtils.isEmpty(data.getAudioUrl())) {
                // Stored before the 500 ms delay, like playByPosition, so hasPrevious and hasNext
                // see the new position at once.
                MyApplication.getInstance().setAudioNewsPosition(finalIsPlayPos);
                Log.i("prePlayNewsType", "voiceUrl: " + data.getAudioUrl() + " finalIsPlayPos:" + finalIsPlayPos);
                GlobalThreadManager.runInUiThreadDelayed(() -> {
                    setmTitle(data.getConenttitle());
                    setCoverUrl(data.getConentimg1());
                    startReportNews(data.getAudioUrl());
                    for (News bean : mDataList) {
                        bean.setPlayingAudio(false);
                    }
                    data.setPlayingAudio(true);
                    if (null != onHasNextListener) {
                        onHasNextListener.onNext(audioType, data);
                    }
                }, 500);
            } else {
                // An item with no URL is skipped by stepping back again from its index; the
                // recursion stops once it reaches index 0.
                prePlayNewsType(audioType, finalIsPlayPos);
            }
        }
    }

    /**
     * Only checks the stored position, not whether an earlier item has an audio URL.
     */
    public boolean hasPrevious(){
        int isPlayPos;
        boolean hasPre;
        isPlayPos = MyApplication.getInstance().getAudioNewsPosition();
        List<News> mDataList = MyApplication.getInstance().getmAudioNewsList();
        if (null != mDataList && isPlayPos > 0) {
            hasPre = true;
        } else {
            hasPre = false;
        }
        return hasPre;
    }

    /**
     * True while the stored position is below the last index, which mirrors the test
     * autoPlayNewsType uses to advance.
     */
    public boolean hasNext(){
        int isPlayPos;
        boolean hasNext;
        isPlayPos = MyApplication.getInstance().getAudioNewsPosition();
        List<News> mDataList = MyApplication.getInstance().getmAudioNewsList();
        if (null != mDataList && isPlayPos < mDataList.size() - 1) {
            hasNext = true;
        } else {
            hasNext = false;
        }
        return hasNext;
    }

    public void setAudioPrepareListener(AudioPrepareListener audioPrepareListener) {
        this.audioPrepareListener = audioPrepareListener;
    }

    public void setmTitle(String title) {
        this.mTitle = title;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * The same listener is never added twice; a null can be added, and changState skips it.
     */
    public void setOnStateListener(OnStateListener onStateListener) {
        if (!onStateListeners.contains(onStateListener)) {
            onStateListeners.add(onStateListener);
        }
    }

    public void removeOnStateListener(OnStateListener onStateListener) {
        if (onStateListener != null) {
            onStateListeners.remove(onStateListener);
        }
    }

    public void setOnHasVoiceNextListener(OnHasVoiceNextListener onHasVoiceNextListener) {
        this.onHasVoiceNextListener = onHasVoiceNextListener;
    }

    public void setOnVoiceNextListListener(OnVoiceNextListListener onVoiceNextListListener) {
        this.onVoiceNextListListener = onVoiceNextListListener;
    }

    public void setOnHasNextListener(OnHasNextListener onHasNextListener) {
        this.onHasNextListener = onHasNextListener;
    }

    public interface OnProgressListener {
        void onProgress(int per, int position);

    }

    /**
     * Duplicates are ignored in the same way as for state listeners.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        if (!onProgressListeners.contains(onProgressListener)) {
            onProgressListeners.add(onProgressListener);
        }
    }

    public void removeOnProgressListener(OnProgressListener onProgressListener) {
        if (onProgressListeners.contains(onProgressListener)) {
            onProgressListeners.remove(onProgressListener);
        }
    }

    /**
     * Takes a position in milliseconds, not the percent the timer reports.
     */
    public void seekProgress(int progress) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(progress);
        }
    }

    public boolean isPlaying(){
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public String getCurChannelId() {
        return curChannelId;
    }

    public void setCurChannelId(String curChannelId) {
        this.curChannelId = curChannelId;
    }

    /**
     * Any loss of focus, even a short one or one that only needs a lower volume, fully stops and
     * releases the player on the UI thread; gaining focus is only logged.
     */
    AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                    || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                GlobalThreadManager.runInUiThread(() -> {
                    if(isPlaying()){
                        stopReportNews();
                    }
                });
            }
            Log.d(TAG, "onAudioFocusChange focusChange:" + focusChange);
        }
    };

    /**
     * Because of the isLoad guard, focus is requested at most once until stopPlayback clears the
     * flag. A failure is ignored and playback goes on without focus.
     */
    private void startPlayback() {
        try {
            if(isLoad) {return;}
            isLoad = true;
            audioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        } catch (Exception mException) {
        }
    }

    /**
     * Clearing isLoad lets the next newly created player request focus again.
     */
    private void stopPlayback() {
        try {
            if(audioManager != null) {
                isLoad = false;
                audioManager.abandonAudioFocus(mAudioFocusChangeListener);
            }
        } catch (Exception mException) {
        }
    }
}
