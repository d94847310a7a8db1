package com.project.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.project.common.api.AdStatisticApi;
import com.project.common.api.CheckEnterStatus;
import com.project.common.api.SkipToNewsDetailUtils;
import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.audionews.AudioType;
import com.project.common.audionews.service.MusicService;
import com.project.common.base.MyApplication;
import com.project.common.config.AppConfig;
import com.project.common.config.AppConfigManagerUtils;
import com.project.common.config.RouteNavigation;
import com.project.common.intelligence.InfoPostDraft;
import com.project.common.obj.CommonSkipObj;
import com.project.common.obj.IntellObj;
import com.project.common.obj.News;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** The routers, reports and services of com.project.common, as the program's screens call them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonRoutesJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Test
    public void anItemOpensTheDetailOfItsKind() throws Exception {
        Start.Host host = new Start.Host();
        News news = new News();
        news.setConentid("1025");
        new SkipToNewsDetailUtils(RuntimeEnvironment.getApplication()).skipToDetail(news, 1, "");
        host.settle(2000);
        assertEquals("com.project.module_home.common.NewsNormalDetailActivity", host.top().getClass().getName());
        assertEquals("1025", host.top().getIntent().getStringExtra("newsid"));

        // an information post: the stand-in tells its kind (5006 is a question), an unknown one opens the general page
        new SkipToNewsDetailUtils(host.top()).skipInfoByKind("5006");
        host.settle(2000);
        assertEquals("com.project.module_intelligence.infopost.activity.QuestionDetailActivity", host.top().getClass().getName());
        new SkipToNewsDetailUtils(host.top()).skipInfoByKind("999");
        host.settle(2000);
        assertEquals("com.project.module_intelligence.infopost.activity.InformationDetailActivity", host.top().getClass().getName());
    }

    @Test
    public void aLiveOpensOnlyWhenTheServerKnowsIt() throws Exception {
        Start.Host host = new Start.Host();
        News live = new News();
        live.setConentid("4999");
        new SkipToNewsDetailUtils(RuntimeEnvironment.getApplication()).skipToDetail(live, 10, "");
        host.settle(2000);
        assertTrue(ShadowToast.showedToast("直播不存在"));
        assertNull(host.top());
        live.setConentid("5001");
        new SkipToNewsDetailUtils(RuntimeEnvironment.getApplication()).skipToDetail(live, 10, "");
        host.settle(2000);
        assertEquals("com.project.module_video.recommend.activity.LivePlayActivity", host.top().getClass().getName());
        assertEquals("5001", host.top().getIntent().getStringExtra("liveId"));
    }

    @Test
    public void aQrCodeInALongPressedPictureOpensWhatItNames() throws Exception {
        Start.Host host = new Start.Host();
        android.app.Dialog dialog = longPressedPicture(host, "https://img.example/img/qr_news1025.png");
        View scan = dialog.findViewById(R.id.btn_scan);
        assertEquals("the code was read", View.VISIBLE, scan.getVisibility());
        scan.performClick();
        host.settle(2000);
        assertFalse(dialog.isShowing());
        assertEquals("com.project.module_home.common.NewsNormalDetailActivity", host.top().getClass().getName());
        assertEquals("1025", host.top().getIntent().getStringExtra("newsid"));
    }

    @Test
    public void aPictureWithoutACodeOffersOnlyToSaveIt() throws Exception {
        android.app.Dialog dialog = longPressedPicture(new Start.Host(), "https://img.example/img/news1.png");
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_scan).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_download).getVisibility());
    }

    @Test
    public void theDatingEntryFollowsTheReadersSignUp() throws Exception {
        Start.Host host = new Start.Host();
        // a reader without a sign-up is shown the terms, whose refusal closes them
        com.project.module_mine.MineLogin.login("13800000001");
        CheckEnterStatus.checkBlindStatus(RuntimeEnvironment.getApplication());
        host.settle(2000);
        assertEquals("com.project.common.activity.ProtocolWebBrowser", host.top().getClass().getName());
        assertEquals("match", host.top().getIntent().getStringExtra("type"));
        host.input("tap:#tv_disagree");
        assertNull(host.top());
        // a reader whose sign-up is under review is told so
        com.project.module_mine.MineLogin.login("13800000002");
        CheckEnterStatus.checkBlindStatus(RuntimeEnvironment.getApplication());
        host.settle(2000);
        assertNull(host.top());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("您的资料已提交审核，请耐心等待", toast.getText().toString());
    }

    @Test
    public void agreeingToTheJournalistTermsOpensTheApplication() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("url", "about:blank");
        extras.putString("type", "journalist");
        host.start("/common/ProtocolWebBrowser", extras);
        host.input("tap:#tv_agree");
        assertEquals("com.project.module_home.journalist.activity.JournalEnterActivity", host.top().getClass().getName());
        assertEquals("3", host.top().getIntent().getStringExtra("type"));
    }

    @Test
    public void agreeingToTheDatingTermsOpensTheFaceCheck() throws Exception {
        // a reader without a sign-up is shown the terms; agreeing goes on to the face check
        com.project.module_mine.MineLogin.login("13800000001");
        Start.Host host = new Start.Host();
        CheckEnterStatus.checkBlindStatus(RuntimeEnvironment.getApplication());
        host.settle(2000);
        host.input("tap:#tv_agree");
        host.input("allow");
        assertEquals("com.project.common.activity.FaceDetectActivity", host.top().getClass().getName());
        assertEquals("5", host.top().getIntent().getStringExtra("type"));
    }

    @Test
    public void aTopicInTheHeadlinesOpensThatTopic() throws Exception {
        Start.Host host = new Start.Host();
        CommonSkipObj topic = new CommonSkipObj();
        topic.setConenttype("7");
        topic.setSourceid("301");
        new SkipToNewsDetailUtils(RuntimeEnvironment.getApplication()).headSkipDetail(topic);
        host.settle(2000);
        assertEquals("com.project.module_intelligence.infotopic.activity.TopicDetailActivity", host.top().getClass().getName());
        assertTrue(host.texts().toString(), host.texts().contains("你身边的口袋公园"));
    }

    @Test
    public void anAdOpensItsAppByDeepLinkAndReportsIt() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        String report = "https://analytics.example/ssp/report?ad=601&event=dpStart";
        assertTrue(AdStatisticApi.getInstance().skipApp(app, "advertiser://open/601", Arrays.asList(report)));
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("advertiser://open/601", view.getDataString());
        // the report reached the stand-in: a later report of the same ad and event counts it
        // (the count includes the test's own reports: it exceeds them once the app's has arrived)
        boolean arrived = false;
        for (int asked = 1; asked <= 20 && !arrived; asked++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            arrived = get(report).getInt("count") > asked;
        }
        assertTrue("the app's report arrived", arrived);
        // without a deep link nothing opens and nothing is reported
        assertFalse(AdStatisticApi.getInstance().skipApp(app, "", Arrays.asList(report)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theServersThemeConfigIsLoaded() throws Exception {
        Backend.start();
        AtomicReference<AppConfig> loaded = new AtomicReference<>();
        AppConfigManagerUtils.init(loaded::set);
        for (int i = 0; i < 100 && loaded.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertNotNull(loaded.get());
        assertEquals(1, loaded.get().getShopStatusType());
        assertEquals("#E62134", loaded.get().getColors().getBottomSelectColor());
    }

    @Test
    public void draftsKeepTheirOrderAndStatusAndFailTogether() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InfoPostDraft.saveInfoPost(context, draft("a"));
        InfoPostDraft.saveInfoPost(context, draft("b"));
        InfoPostDraft.updateInfoDraft(context, "a", 1);
        List<IntellObj> drafts = InfoPostDraft.getInfoPostDraft(context);
        assertEquals("b", drafts.get(0).getFlagId());
        assertEquals(1, drafts.get(1).getLocalStatus());
        // at the start Main marks every draft still stored as failed (its upload ended with the last run)
        InfoPostDraft.setInfopostdraftFailed(context);
        for (int i = 0; i < 50 && InfoPostDraft.getInfoPostDraft(context).get(0).getLocalStatus() != 3; i++) Thread.sleep(50);
        for (IntellObj d : InfoPostDraft.getInfoPostDraft(context)) assertEquals(3, d.getLocalStatus());
        InfoPostDraft.delInfoPost(context, "b");
        drafts = InfoPostDraft.getInfoPostDraft(context);
        assertEquals(1, drafts.size());
        assertEquals("a", drafts.get(0).getFlagId());
    }

    @Test
    public void thePoliticsTabsCreateButtonOpensTheMessageForm() throws Exception {
        Start.Host host = new Start.Host();
        RouteNavigation.toCreateYglz();
        host.settle(2000);
        assertEquals("com.project.module_newspaper.ui.SunCreateActivity", host.top().getClass().getName());
    }

    @Test
    public void theAudioNotificationShowsWhatPlaysAndGoesWithTheClose() throws Exception {
        Start.Host host = new Start.Host();
        MyApplication app = MyApplication.getInstance();
        News item = audioList(app);
        app.setPlayType(AudioType.AUDIO_NEWS_TYPE);
        app.getMediaPlayer().playByPosition(0, AudioType.AUDIO_NEWS_TYPE);
        host.settle(1000);
        app.startService(new Intent(app, MusicService.class).setAction(MusicService.ACTION));
        host.settle(1500);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        View content = shown.contentView.apply(app, null);
        assertEquals(item.getConenttitle(), ((TextView) content.findViewById(R.id.notification_title)).getText().toString());

        // the close action (notification, floating bar, Main's exit) ends the playlist; the service stops (its onDestroy takes the notification away)
        Thread.sleep(600); // the service ignores a second command within 500 ms
        app.startService(new Intent(app, MusicService.class).setAction(MusicService.ACTION_CLOSE_CLICK));
        host.settle(1000);
        assertNull(app.getmAudioNewsList());
        assertEquals("", app.getMediaPlayer().getPlayUrl());
    }

    @Test
    public void theFloatingAudioBarOpensThePlayerOfWhatPlays() throws Exception {
        Start.Host host = new Start.Host();
        MyApplication app = MyApplication.getInstance();
        News item = audioList(app);
        app.setAudioNewsPosition(0);
        // the bar is one for the process: made anew for this test's application (earlier tests' screens made it for theirs)
        com.project.common.view.floatview.FloatingView.get().remove();
        Bundle extras = new Bundle();
        extras.putString("url", "about:blank");
        host.start("com.project.common.activity.WebBrowser", extras);
        com.project.common.view.floatview.FloatingView.get().setVisiable(true);
        host.input("tap:#audio_run_ani"); // the first tap shows the bar's buttons
        assertEquals(View.VISIBLE, host.find("#audio_but_view").getVisibility());
        host.input("tap:#audio_run_ani");
        host.settle(1000);
        assertEquals("com.project.module_home.common.NewsAudioDetailActivity", host.top().getClass().getName());
        assertTrue(host.texts().toString(), host.texts().contains(item.getConenttitle()));
    }

    @Test
    public void theVideoPickerHandsTheChosenVideoToTheUploadPage() throws Exception {
        Start.Host host = new Start.Host();
        host.start("/common/MediaSelectActivity", new Bundle());
        assertTrue("a device without videos says so", host.texts().contains("没有找到视频"));
        host.input("back");

        Application app = RuntimeEnvironment.getApplication();
        java.io.File clip = new java.io.File(app.getFilesDir(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24});
        android.database.MatrixCursor videos = new android.database.MatrixCursor(new String[]{
                android.provider.MediaStore.Video.Media.DATA, android.provider.MediaStore.Video.Media.DURATION});
        videos.addRow(new Object[]{clip.getPath(), 65000L});
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY, new MediaStoreOf(videos));
        Picked picked = new Picked();
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        try {
            host.start("/common/MediaSelectActivity", new Bundle());
            host.input("tap:01:05"); // the video's length under its frame
            host.settle(1000);
            assertNotNull(picked.event);
            assertEquals(clip.getPath(), picked.event.videoPath);
            assertNull("the picker closed", host.top());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        }
    }

    /** The upload page's side of the picker: the event it receives. */
    public static class Picked {
        com.project.common.eventObj.VideoInfoEvent event;

        @org.greenrobot.eventbus.Subscribe
        public void onVideoInfoEvent(com.project.common.eventObj.VideoInfoEvent event) {
            this.event = event;
        }
    }

    /** The device's media store, holding these videos. */
    private static final class MediaStoreOf extends android.content.ContentProvider {
        private final android.database.Cursor videos;

        MediaStoreOf(android.database.Cursor videos) {
            this.videos = videos;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return videos;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The big-picture viewer on this picture, held by a finger for a second: the dialog that comes up. */
    private static android.app.Dialog longPressedPicture(Start.Host host, String picture) throws Exception {
        Bundle extras = new Bundle();
        extras.putStringArrayList("list", new ArrayList<>(Arrays.asList(picture)));
        host.start("/module_home/NewsBigActivity", extras);
        host.settle(1000);
        View v = ((androidx.viewpager.widget.ViewPager) host.find("#bigViewPager")).getChildAt(0);
        long down = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 1000, android.view.MotionEvent.ACTION_UP, x, y, 0));
        host.settle(3000); // the code is read off the main thread
        return ShadowDialog.getLatestDialog();
    }

    /** A one-item audio-news list and the player, as the feed's audio bar gives them; the item. */
    private static News audioList(MyApplication app) {
        News item = new News();
        item.setConentid("1024");
        item.setConenttitle("冬季供暖全面启动 各地保障群众温暖过冬");
        item.setAudioUrl("https://media.example/audio/1024.mp3");
        app.setmAudioNewsList(new ArrayList<>(Arrays.asList(item)));
        app.setMediaPlayer(AudioMediaPlayer.getInstance(app));
        return item;
    }

    private static IntellObj draft(String flagId) {
        IntellObj d = new IntellObj();
        d.setFlagId(flagId);
        return d;
    }

    private static JSONObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
