package com.project.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.project.module_newspaper.PoliticsJobsTest;
import com.project.module_video.recommend.page.VideoPage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;


import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** The video tab's jobs (module_video) against the backend stand-in's MediaApi. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoJobsTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
        // after the privacy consent the app sets up its image loaders (MyApplication.delayInit), which the items use
        com.project.common.base.MyApplication app = com.project.common.base.MyApplication.getInstance();
        if (!ImageLoader.getInstance().isInited()) ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        com.facebook.drawee.backends.pipeline.Fresco.initialize(app);
    }

    @Test
    public void videoTabShowsTheVideoFeedAndTheLiveList() throws Exception {
        PoliticsJobsTest.TabHost main = Robolectric.buildActivity(PoliticsJobsTest.TabHost.class).setup().get();
        VideoPage page = new VideoPage(main); // as Main builds its Video tab
        main.setContentView(page.getContentView());
        page.initData();
        PoliticsJobsTest.settle(6000); // the feed loads 4 s after the page is built
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        PoliticsJobsTest.settle(500);
        androidx.recyclerview.widget.RecyclerView feed = PoliticsJobsTest.find(page.getContentView(), androidx.recyclerview.widget.RecyclerView.class);
        assertTrue("feed items: " + feed.getAdapter().getItemCount(), feed.getAdapter().getItemCount() >= 6); // the seed videos
        // on Wi-Fi the video that comes up plays by itself: the user scrolls the feed to its end, where its last video plays
        for (int v = 2001; v <= 2006; v++) org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(
                "https://vod.example/video/" + v + ".mp4"), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        while (feed.canScrollVertically(1)) {
            feed.scrollBy(0, 200);
            PoliticsJobsTest.settle(200);
        }
        View last = feed.getChildAt(feed.getChildCount() - 1);
        assertEquals(feed.getAdapter().getItemCount() - 1, feed.getChildAdapterPosition(last));
        assertEquals(fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.CURRENT_STATE_PLAYING,
                PoliticsJobsTest.find(last, fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.class).currentState);
        ((androidx.viewpager.widget.ViewPager) page.getContentView().findViewById(R.id.video_views_news)).setCurrentItem(1); // the 直播 tab
        PoliticsJobsTest.settle(2000);
        root.layout(0, 0, 1080, 1920);
        List<String> lives = PoliticsJobsTest.texts(page.getContentView(), new ArrayList<>());
        assertTrue(lives.toString(), lives.containsAll(List.of("冬季长跑比赛现场", "直播中", "跨年夜城市灯光秀直播"))); // the live now, the coming one
    }

    @Test
    public void aFeedAnswerWithNoListShowsTheEmptyFeed() throws Exception {
        PoliticsJobsTest.TabHost main = Robolectric.buildActivity(PoliticsJobsTest.TabHost.class).setup().get();
        VideoPage page = new VideoPage(main);
        com.project.module_video.recommend.channelview.VideoChannelView feed = org.robolectric.util.ReflectionHelpers.getField(page, "videoChannelView");
        feed.onNext(new JSONObject("{\"code\":\"200\",\"data\":null}"), "gateway/news/getVideoNewsList.do"); // the server has no list for it
        assertEquals(View.VISIBLE, feed.getContentView().findViewById(R.id.iv_empty_lay).getVisibility());
    }

    @Test
    public void newLivesWhileTheVideosAreShownPutARedDotOnTheLiveTab() throws Exception {
        PoliticsJobsTest.TabHost main = Robolectric.buildActivity(PoliticsJobsTest.TabHost.class).setup().get();
        VideoPage page = new VideoPage(main);
        main.setContentView(page.getContentView());
        Object lives = org.robolectric.util.ReflectionHelpers.getField(page, "liveChannelView");
        org.robolectric.util.ReflectionHelpers.<com.project.module_video.recommend.channelview.LiveChannelViewNew.LiveChannelCallback>getField(lives, "mCallback")
                .onInfoNewMsg(2); // the server counts two lives the user has not seen
        assertEquals(2, PoliticsJobsTest.find(page.getContentView(), net.lucode.hackware.magicindicator.commonnavigator.titleview.badge.BadgePagerTitleView.class)
                .getChildCount()); // the 直播 title and its dot
    }

    @Test
    public void videoDetailPlaysTheVideoAndCountsTheView() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("https://vod.example/video/2001.mp4"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("newsid", "2001"); // as the router opens a video news item
        host.start("/module_video/VideoDetailActivity", extras);
        host.settle(2000);
        assertTrue(host.texts().toString(), host.texts().contains("老旧小区改造前后对比"));
        String video = PoliticsJobsTest.post("gateway/news/videonewsdetaillist.do", "{\"newsid\":\"2001\"}", null).getJSONArray("data").toString();
        assertTrue(video, video.contains("\"viewCount\":\"956\""));
    }

    @Test
    public void liveRoomPlaysTheLivesStreamUnderItsPanel() throws Exception {
        // the room plays the live's address over plain http (the app's player takes no https stream)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://live.example/live/5002.m3u8"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0));
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("liveId", "5002"); // as the live list opens a live room
        host.start("/module_video/LivePlayActivity", extras);
        host.settle(2000);
        com.pili.pldroid.player.widget.PLVideoTextureView player = PoliticsJobsTest.find(host.top().getWindow().getDecorView(),
                com.pili.pldroid.player.widget.PLVideoTextureView.class);
        assertEquals(com.pili.pldroid.player.PlayerState.PLAYING, player.getPlayerState());
        android.webkit.WebView panel = host.top().findViewById(com.project.module_video.R.id.live_webview);
        assertTrue(panel.getUrl(), panel.getUrl().contains("/living/appn/5002"));
    }

    @Test
    public void albumScreenShowsTheAlbumsReviewedVideos() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("innerId", "1"); // as VideoTopAdapter opens an album
        host.start("/module_video/LoMoDetailActivity", extras);
        host.settle(1500);
        assertTrue(host.texts().toString(), host.texts().contains("夜市烤冷面"));
        assertFalse(host.texts().contains("雪后的老街"));
    }

    @Test
    public void anAlbumsVideoOpensInTheDetailWithItsComments() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("https://vod.example/video/a21.mp4"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("innerId", "2");
        host.start("/module_video/LoMoDetailActivity", extras);
        host.settle(1500);
        host.input("tap:雪后的老街");
        host.settle(2000);
        assertEquals(com.project.module_video.recommend.activity.VideoDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().contains("雪后的老街"));
        JSONObject comments = PoliticsJobsTest.post("gateway/procamara/comment/list", "{\"newsid\":\"21\"}", null);
        assertEquals("0", comments.getJSONObject("data").getString("amount"));
    }

    @Test
    public void aVideosPublisherShowsTheChannelsCounts() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("https://vod.example/video/2003.mp4"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("newsid", "2003");
        host.start("/module_video/VideoDetailActivity", extras);
        host.settle(2000);
        JSONObject channel = PoliticsJobsTest.post("gateway/news/getChannelNewsStatisticInfo.do", "{\"channelId\":\"31\"}", null).getJSONObject("data");
        assertEquals("3", channel.getString("totalCount")); // 2001, 2003, 2005
        host.input("tap:#video_user_top_lay");
        host.settle(1500);
        android.widget.TextView views = (android.widget.TextView) host.find("#views_count_text");
        assertEquals(channel.getString("viewCount"), views.getText().toString());
        assertEquals(404, PoliticsJobsTest.post("gateway/news/getChannelNewsStatisticInfo.do", "{\"channelId\":\"99\"}", null).getInt("code"));
    }

    @Test
    public void aReportersVideoOpensTheirCentre() throws Exception {
        com.project.common.base.MyApplication.getInstance().delayInit(); // a consented user: the centre shows pictures
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("newsid", "2006");
        host.start("/module_video/VideoDetailActivity", extras);
        host.input("tap:#video_user_top_lay");
        host.settle(2000);
        assertEquals("JournalistCenterActivity", host.top().getClass().getSimpleName());
        assertTrue(host.texts().toString(), host.texts().contains("跑社会新闻十年，关注民生与城市生活。"));
    }

    @Test
    public void leavingAPlayingLiveHandsItsPlayerToTheFloatingWindow() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://live.example/live/5002.m3u8"),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0));
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true); // the user allowed the app's floating window
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("liveId", "5002");
        host.start("/module_video/LivePlayActivity", extras);
        host.settle(2000);
        host.input("back"); // the host starts FloatingVideoService as Android would
        host.settle(1000);
        com.pili.pldroid.player.widget.PLVideoTextureView player = com.project.common.base.MyApplication.getInstance().getVideoTextureView();
        assertEquals(com.pili.pldroid.player.PlayerState.PLAYING, player.getPlayerState());
        assertEquals(R.id.rootRl, ((View) player.getParent()).getId()); // the floating window's frame
    }

    @Test
    public void aLiveRoomWhoseInfoFailedStillTakesItsPagesTitle() throws Exception {
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("liveId", "5999"); // a live the server no longer has: its info request answers 404
        host.start("/module_video/LivePlayActivity", extras);
        android.webkit.WebView panel = host.top().findViewById(R.id.live_webview);
        // the panel's page reports its title, as a browser does once it has read the page
        org.robolectric.Shadows.shadowOf(panel).getWebChromeClient().onReceivedTitle(panel, "直播间");
        host.settle(500);
        assertTrue(host.texts().toString(), host.texts().contains("直播间"));
    }

    @Test
    public void aRowThatShowedAnAdOpensTheReportersCentreFromTheirName() throws Exception {
        com.project.common.base.MyApplication.getInstance().delayInit();
        Start.Host host = new Start.Host();
        Bundle extras = new Bundle();
        extras.putString("newsid", "2006");
        host.start("/module_video/VideoDetailActivity", extras);
        host.settle(2000);
        androidx.recyclerview.widget.RecyclerView list = host.top().findViewById(R.id.rv_video_list);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        com.project.common.obj.NewsVideoV8Object video = org.robolectric.util.ReflectionHelpers
                .<List<com.project.common.obj.NewsVideoV8Object>>getField(list.getAdapter(), "mItemList").get(0);
        String isAd = video.getIsAd();
        video.setIsAd("1"); // the row first shows an advert, then is bound again to the reporter's video
        list.getAdapter().bindViewHolder(row, 0);
        video.setIsAd(isAd);
        list.getAdapter().bindViewHolder(row, 0);
        host.input("tap:张明");
        host.settle(2000);
        assertEquals("JournalistCenterActivity", host.top().getClass().getSimpleName());
    }
}
