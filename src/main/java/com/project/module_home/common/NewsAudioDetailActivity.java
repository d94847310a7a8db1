/*
 * Shows the audio news item the app is currently playing, controls the shared AudioMediaPlayer,
 * and loads that item's text detail so it can be shared. onCreate registers a local "change_audio"
 * receiver and calls initData. On its first run, initData takes the player, subscribes this screen
 * to its state and progress callbacks, and may install the playlist passed in the intent. initData
 * then reads the app-wide list and position from MyApplication, and fillData draws that item.
 * Player callbacks refresh the buttons and the seek bar, or rerun initData when the playing URL no
 * longer matches the item on screen; onDestroy undoes both registrations.
 */
package com.project.module_home.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.audionews.AudioType;
import com.project.common.base.BaseAppActivity;
import com.project.common.base.MyApplication;
import com.project.common.constant.AppConstant;
import com.project.common.http.HttpManagerUtil;
import com.project.common.http.listener.HttpOnErrorListener;
import com.project.common.http.listener.HttpOnNextListener;
import com.project.common.http.protocol.News2Service;
import com.project.common.http.util.HttpUtil;
import com.project.common.manager.ActivityManager;
import com.project.common.obj.AudioListBean;
import com.project.common.obj.News;
import com.project.common.obj.NewsTextObject;
import com.project.common.utils.ClickUtils;
import com.project.common.utils.StatusBarUtil;
import com.project.common.utils.ToastTool;
import com.project.common.view.dialog.IAlertShareDialog;
import com.project.common.view.newsCard.NewsImageDialogNew;
import com.project.module_home.R;
import com.project.module_home.R2;
import com.project.module_home.common.fragment.AudioPlaylistDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/module_home/VoiceNewsDetailActivity")
public class NewsAudioDetailActivity extends BaseAppActivity implements AudioMediaPlayer.OnStateListener, AudioMediaPlayer.OnProgressListener {

    /**
     * Listens for local "change_audio" broadcasts; kept so onDestroy can unregister the same
     * instance.
     */
    private BroadcastReceiver mChangeReceiver;
    /**
     * Formats millisecond offsets as minutes:seconds for the elapsed and total time labels;
     * onCreate sets its zone to UTC before it is used.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm:ss");

    @BindView(R2.id.audio_title)
    TextView mTitle;
    @BindView(R2.id.audio_source)
    TextView mSource;
    @BindView(R2.id.audio_time)
    TextView mTime;
    @BindView(R2.id.audio_read_num)
    TextView audioReadNum;

    @BindView(R2.id.audio_cover)
    ImageView mCover;
    @BindView(R2.id.audio_play_state)
    ImageView mPlayState;

    @BindView(R2.id.progress)
    SeekBar mPlayControl;
    @BindView(R2.id.audio_play_time)
    TextView mPlayTime;
    @BindView(R2.id.audio_total_time)
    TextView mTotalTime;
    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.audio_play_previous)
    ImageView mPreView;
    @BindView(R2.id.audio_play_next)
    ImageView mNextView;


    /**
     * Item from MyApplication's audio news list at the current position; fillData draws it and
     * onPlayIng compares its URL with the player's.
     */
    private News mArticleBean;
    /**
     * Set once, on the first initData; its null check is what keeps playSentList from running
     * again when a broadcast or callback reruns initData.
     */
    private AudioMediaPlayer mediaPlayer;

    /**
     * Last playlist dialog opened, if any; previous and next tell it to move its highlighted index
     * while it is visible.
     */
    private AudioPlaylistDialogFragment mPlaylistFragment;

    /**
     * Binds the views through ButterKnife. fillData and the callbacks write to these fields, so
     * they need this binding in place first.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_audio_detail);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        //切换状态栏
        StatusBarUtil.StatusBarLightMode(this);

        ButterKnife.bind(this);

        mPlayControl.setOnSeekBarChangeListener(new AudioOnSeekBarChangeListener());
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without UTC, formatting a millisecond offset as a Date would add the local zone offset,
        // so a zone with a half-hour offset would shift the minutes shown.
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mChangeReceiver = new ChangeAudioReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(mChangeReceiver, new IntentFilter("change_audio"));
        initData();
    }

    /**
     * Three things call this: onCreate, the change_audio receiver, and onPlayIng when the track
     * has changed. It therefore re-reads the shared position each time instead of caching it.
     */
    public void initData() {
        if (mediaPlayer == null) {
            mediaPlayer = AudioMediaPlayer.getInstance(this);
            mediaPlayer.setOnStateListener(this);
            mediaPlayer.setOnProgressListener(this);
            playSentList();
        }
        int position = MyApplication.getInstance().getAudioNewsPosition();
        // Closes the screen when there is no valid current item: position -1, no list, or position
        // past the end. For example, position 3 with a list of 3 fails.
        if (position == -1 || MyApplication.getInstance().getmAudioNewsList() == null || position >= MyApplication.getInstance().getmAudioNewsList().size()) {
            ToastTool.showToast("没有音频数据");
            finish();
            return;
        }
        mArticleBean = MyApplication.getInstance().getmAudioNewsList().get(position);
        fillData();
    }

    /**
     * The playlist its callers send (voice_data_list from voice_position, as SkipToNewsDetailUtils, the
     * feeds and the floating bar's skipVoice open this screen) becomes the app-wide news list, played from
     * that position; without one the screen shows what the app-wide list already plays.
     */
    @SuppressWarnings("unchecked")
    private void playSentList() {
        List<AudioListBean> sent = (List<AudioListBean>) getIntent().getSerializableExtra("voice_data_list");
        if (sent == null || sent.isEmpty()) {
            return;
        }
        List<News> list = new ArrayList<>();
        for (AudioListBean bean : sent) {
            News news = new News();
            news.setConentid(bean.getConentid());
            news.setConenttitle(bean.getConenttitle());
            news.setConentimg1(bean.getConentimg1());
            news.setConenttype(bean.getConenttype());
            news.setSource(bean.getSource());
            news.setTimestr(bean.getTimestr());
            news.setChannel_id(bean.getChannel_id());
            news.setAudioUrl(bean.getVoiceUrl());
            list.add(news);
        }
        // Clamps the requested start into the list. With 3 items, voice_position 5 becomes 2 and
        // -1 becomes 0. The empty-list return above keeps size - 1 from being negative.
        int position = Math.min(Math.max(getIntent().getIntExtra("voice_position", 0), 0), list.size() - 1);
        MyApplication.getInstance().setmAudioNewsList(list);
        MyApplication.getInstance().setAudioNewsPosition(position);
        MyApplication.getInstance().setPlayType(AudioType.AUDIO_NEWS_TYPE);
        mediaPlayer.setCurChannelId(getIntent().getStringExtra("channelId"));
        // The list and position are stored in MyApplication before playback starts, so the
        // initData code that follows reads back the item that was just started.
        mediaPlayer.playByPosition(position, AudioType.AUDIO_NEWS_TYPE);
    }

    private void fillData() {
        // Broadcasts and player callbacks can arrive after the screen is destroyed; the guard
        // stops view and Glide work on a dead activity.
        if (isDestroyed()) {
            return;
        }
        mTitle.setText(mArticleBean.getConenttitle());
        String source = mArticleBean.getSource();
        mSource.setVisibility(TextUtils.isEmpty(source) ? View.GONE : View.VISIBLE);
        mSource.setText(source);
        // With no image URL, any pending Glide load is cleared before the placeholder is set, so a
        // late result for the previous item cannot overwrite it.
        if (!TextUtils.isEmpty(mArticleBean.getConentimg1())) {
            Glide.with(this).load(mArticleBean.getConentimg1()).placeholder(R.mipmap.kangkai_default_c).error(R.mipmap.kangkai_default_c).centerCrop().into(mCover);
        } else {
            Glide.with(this).clear(mCover);
            mCover.setImageResource(R.mipmap.kangkai_default_c);
        }
        if (!TextUtils.isEmpty(mArticleBean.getTimestr())) {
            mTime.setText(mArticleBean.getTimestr());
        } else {
            mTime.setText("");
        }
        // A count of "0" hides the label but keeps its space; an empty count leaves the label as
        // it was.
        if (!TextUtils.isEmpty(mArticleBean.getViewcountNum())) {
            if ("0".equals(mArticleBean.getViewcountNum())) {
                audioReadNum.setVisibility(View.INVISIBLE);
            } else {
                audioReadNum.setVisibility(View.VISIBLE);
                audioReadNum.setText(String.format("%s 阅", mArticleBean.getViewcountNum()));
            }
        }
        mProgressBar.setVisibility(View.INVISIBLE);
        updateStateUi();
        // Fills the seek bar at once from the player's current state instead of waiting for the
        // next progress callback.
        if (mediaPlayer.getMediaPlayer() != null) {
            try {
                updateAudioProgress(mediaPlayer.getMediaPlayer().getCurrentPosition(), mediaPlayer.getMediaPlayer().getDuration());
            } catch (Exception e) {

            }
        }
        if (mArticleBean.getConentid() == null) {
            return;
        }
        // Asks for the detail only when the item changed. newsObject is cleared first so share
        // does nothing until the new item's detail arrives.
        if(newsObject==null || !mArticleBean.getConentid().equals(newsObject.getNewsId())) {
            newsObject = null;
            requestNormalDetail(mArticleBean.getConentid());
        }
    }

    /**
     * Selected state on the play button marks playing. Previous and next are enabled from the
     * player's own bounds checks.
     */
    private void updateStateUi() {
        mPlayState.setSelected(mediaPlayer.isPlaying());
        mPreView.setEnabled(mediaPlayer.hasPrevious());
        mNextView.setEnabled(mediaPlayer.hasNext());
    }

    @Override
    public void onPlayIng(boolean isPlaying) {
        // A matching URL means the same item is still playing, so only the buttons change. Any
        // other URL, or a null one, means the track moved, and initData reloads the item from the
        // shared position.
        if (mArticleBean.getAudioUrl() != null && mArticleBean.getAudioUrl().equals(mediaPlayer.getPlayUrl())) {
            if (!isFinishing() && mPlayState != null) {
                updateStateUi();
            }
        } else {
            initData();
        }
    }

    /**
     * Durations of zero or less are skipped. post runs the view updates on the UI thread's queue.
     * The bar's max and progress are in milliseconds, so 75000 of 180000 shows 01:15 / 03:00.
     */
    private void updateAudioProgress(final long position, final long duration) {
        if (duration > 0 && !isFinishing()) {
            if (mPlayControl != null) {
                mPlayControl.post(new Runnable() {
                    @Override
                    public void run() {
                        mPlayTime.setText(mSimpleDateFormat.format(new Date(position)));
                        mTotalTime.setText(mSimpleDateFormat.format(new Date(duration)));
                        mPlayControl.setMax((int) duration);
                        mPlayControl.setProgress((int) position);
                    }
                });
            }
        }
    }

    /**
     * One handler for all controls; ClickUtils.isFastClick drops repeated taps before any branch
     * runs.
     */
    @OnClick({R2.id.audio_play_previous, R2.id.audio_play_next, R2.id.audio_play_state, R2.id.audio_playlist, R2.id.audio_goto_detail, R2.id.audio_share, R2.id.audio_back})
    public void onViewClick(View view) {
        if(ClickUtils.isFastClick()) return;//是否快速点击
        int i = view.getId();
        if (i == R.id.audio_play_previous) {
            // Checks the bound first, so the first item shows a toast instead of calling
            // toPreNews; next does the same at the last item.
            if (!mediaPlayer.hasPrevious()) {
                ToastTool.showToast("当前播放已经是第一个~");
                return;
            }
            mediaPlayer.toPreNews();
            if (mPlaylistFragment != null && mPlaylistFragment.isVisible()) {
                mPlaylistFragment.changeIndex();
            }
        } else if (i == R.id.audio_play_next) {
            if (!mediaPlayer.hasNext()) {
                ToastTool.showToast("当前播放已经是最后一个~");
                return;
            }
            mediaPlayer.toNextNews();
            if (mPlaylistFragment != null && mPlaylistFragment.isVisible()) {
                mPlaylistFragment.changeIndex();
            }
        } else if (i == R.id.audio_play_state) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pauseReportNews();
            } else {
                mediaPlayer.resumeReportNews();
            }
        } else if (i == R.id.audio_playlist) {
            // A new dialog is created on each tap, and the field always points to the latest one.
            mPlaylistFragment = new AudioPlaylistDialogFragment();
            mPlaylistFragment.show(getSupportFragmentManager(), "playlist");
        } else if (i == R.id.audio_goto_detail) {
           // Opens the full article for the current item, passing the player's current channel id.
           if(mArticleBean!=null && mediaPlayer!=null)  new SkipToNewsDetailUtils(this).headlineSkipDetail(mArticleBean, mediaPlayer.getCurChannelId());
        } else if (i == R.id.audio_share) {
            // Share works only after requestNormalDetail has stored a detail for the current item.
            if(newsObject!=null)  toShare(newsObject);
        } else if (i == R.id.audio_back) {
            finish();
        }
    }

    /**
     * When this is the last tracked activity and AppConstant.isRunning is false, the /app/Main
     * route is opened before closing, so leaving this screen lands on the main screen instead of
     * exiting.
     */
    @Override
    public void finish() {
        if (ActivityManager.getDefault().getActivitySize() < 2 && !AppConstant.isRunning) {
            try {
                ARouter.getInstance()
                        .build("/app/Main")
                        .navigation(this);
            } catch (Exception e) {
            }
        }
        super.finish();
    }

    /**
     * sessionId is not used; the total comes from the player so that the bar's max follows the
     * current track.
     */
    @Override
    public void onProgress(int sessionId, final int currentPosition) {
        if (mediaPlayer != null && mediaPlayer.getMediaPlayer() != null) {
            updateAudioProgress(currentPosition, mediaPlayer.getMediaPlayer().getDuration());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mChangeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mChangeReceiver);
        }
        // The player keeps its listener lists beyond this screen, so removing them stops callbacks
        // into a destroyed activity.
        if (mediaPlayer != null) {
            mediaPlayer.removeOnStateListener(this);
            mediaPlayer.removeOnProgressListener(this);
        }
    }

    /**
     * A "change_audio" broadcast means the shared position moved; initData redraws from it.
     */
    private class ChangeAudioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private class AudioOnSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        /**
         * Seeks only when the drag ends, not on each progress change. The progress is already in
         * milliseconds because updateAudioProgress sets max to the duration.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (mediaPlayer != null && mediaPlayer.getMediaPlayer() != null) {
                mediaPlayer.getMediaPlayer().seekTo(seekBar.getProgress());
            }
        }
    }


    /***
     * 请求详情
     */
   private void requestNormalDetail(final String info) {
        // request_id is the current millis, then "_", then a six-digit random number:
        // (Math.random() * 9 + 1) * 100000 lies in [100000, 1000000), so the cast gives 100000 to
        // 999999.
        String time2 = System.currentTimeMillis() + "";
        int random = (int) ((Math.random() * 9 + 1) * 100000);
        String request_id = time2 + "_" + random;

        Log.i("request_id", ""+request_id);

        JSONObject obj = new JSONObject();
        try {
            obj.put("token", MyApplication.getUserToken());

                obj.put("newsid", info);

            obj.put("request_id", request_id);
            obj.put("cityId", "135");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpManagerUtil.Builder(NewsAudioDetailActivity.this)
                .setOnNextListener(new HttpOnNextListener() {//此接口为服务器返回结果的方法接口。

                    @Override
                    public void onNext(JSONObject object, String action) {
                        try {
                            String code = object.getString("code");
                            // A reply is kept only if its code is "200" and info still equals the
                            // item on screen; a slow reply for an item the user has left is
                            // dropped.
                            if (TextUtils.equals(code,"200") && mArticleBean != null && TextUtils.equals(info, mArticleBean.getConentid())){
                                newsObject = NewsTextObject.parise (object);

                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(Exception e, String action) {

                    }
        }).setOnErrorListener(new HttpOnErrorListener() {//此接口为出现异常的方法接口。
            @Override
            public void onError(Exception e, String action) {

            }
        }).create().excute(HttpManagerUtil.createMSService(News2Service.class).getNewsDetail(HttpUtil.getRequestBody(obj)));

    }



    /**
     * Detail of the shown item, filled by requestNormalDetail and read by share; null while there
     * is none or while a new one loads.
     */
    NewsTextObject newsObject;

    /**
     * Builds the share dialog from the loaded detail, with most menu entries hidden and font size
     * shown.
     */
    private void toShare(final NewsTextObject newsObject){
        String shareTitle=newsObject.getShareTitle();

        // An empty share title falls back to the article title.
        if (TextUtils.isEmpty (shareTitle))
            shareTitle=newsObject.getTitle ();

        new IAlertShareDialog.Builder(NewsAudioDetailActivity.this)
                .setRelayType ("3")
                .setNewsId (newsObject.getNewsId ())
                .setIsHideMenu (true)
                .setIsHideQzone (true)
                .setIsHideFontSize (false)
                .setIsHideReport (true)
                .setIsHideSub (true)
                .setIsHideCreateImg (true)
                .setIsHideQzone (true)
                .setIsHideNewsScreenShot (true)
                .setShareImgUrl (newsObject.getShareImg ())
                .setShare (""+shareTitle, newsObject.getShare_url (), newsObject.getShareDesc ())
                .setCollectListener(new IAlertShareDialog.CollectListener() {
                    @Override
                    public void onCollect() {//字号
                        // Entry marked font size: opens TextSizeActivity.
                        startActivity(new Intent(NewsAudioDetailActivity.this,TextSizeActivity.class));
                    }
                })
                .setReportListener(new IAlertShareDialog.ReportListener() {
                    @Override
                    public void onReport() {//举报

                    }
                })
                .setCreateImgListener(new IAlertShareDialog.CreateImageListener() {
                    @Override
                    public void createImage() {//截图
                        Log.i("createImageListener","click");

                        // Builds the image dialog from the same detail that feeds the share text.
                        NewsImageDialogNew nidn = new NewsImageDialogNew(NewsAudioDetailActivity.this);
                        nidn.setNewsObject(newsObject);
                        nidn.show();
                    }
                })
                .setCreateWebViewImgListener(new IAlertShareDialog.CreateWebViewImgListener() {
                    @Override
                    public void createWebViewImg() {//h5截屏
                    }
                }).create().show();
    }

}
