/*
 * Robolectric tests of the audio-news player against a local Backend. The player takes its items
 * from the list and position kept in MyApplication, so tests set those, or null, before opening
 * it. It is opened by route, by link, or from an audio item in the News tab's feed. The tests then
 * check the activity on top, the shown texts, the player's URL, or a toast.
 */
package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.base.MyApplication;
import com.project.common.obj.News;
import com.project.module_home.common.fragment.AudioPlaylistDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Backend;
import cn.pelvovan.zonglan.Start;

/** The audio-news player, opened by the path its callers use (/module_home/VoiceNewsDetailActivity). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioNewsJobTest {

    // ARouter is reset after each test by MyApplication.onTerminate, which Robolectric calls.

    @Before
    public void startServer() {
        Backend.start();
    }

    /**
     * Builds an audio item whose audio URL is made from its id: id "1025" gives
     * ".../audio/1025.mp3".
     */
    private static News audio(String id, String title) {
        News news = new News();
        news.setConentid(id);
        news.setConenttitle(title);
        news.setSource("综览新闻");
        news.setAudioUrl("https://media.example/audio/" + id + ".mp3");
        return news;
    }

    @Test
    public void showsTheItemThePlayerIsAtAndItsPlaylist() throws Exception {
        // the feed's audio bar hands the player its list and position, then opens the player
        List<News> list = new ArrayList<>(Arrays.asList(audio("1025", "全省重点项目集中开工 总投资超千亿元"), audio("1024", "冬季供暖全面启动 各地保障群众温暖过冬")));
        // Position 1 makes the second item, 冬季供暖…, the one shown.
        MyApplication.getInstance().setmAudioNewsList(list);
        MyApplication.getInstance().setAudioNewsPosition(1);
        Start.Host host = new Start.Host();
        host.start("/module_home/VoiceNewsDetailActivity", new Bundle());
        host.settle(2000);
        assertEquals(NewsAudioDetailActivity.class, host.top().getClass());
        assertTrue(host.texts().toString(), host.texts().containsAll(Arrays.asList("冬季供暖全面启动 各地保障群众温暖过冬", "综览新闻")));

        host.input("tap:#audio_playlist");
        AudioPlaylistDialogFragment playlist = (AudioPlaylistDialogFragment) ((NewsAudioDetailActivity) host.top())
                .getSupportFragmentManager().findFragmentByTag("playlist");
        assertTrue(playlist.isVisible());
        assertTrue(host.texts().toString(), host.texts().contains("全省重点项目集中开工 总投资超千亿元"));
        // The item at the player's position is flagged as selected.
        assertTrue("the entry being played is marked", list.get(1).isSelected());
    }

    @Test
    public void theFloatingAudioBarsLinkOpensThePlayer() throws Exception {
        MyApplication.getInstance().setmAudioNewsList(new ArrayList<>(Arrays.asList(audio("1025", "全省重点项目集中开工 总投资超千亿元"))));
        MyApplication.getInstance().setAudioNewsPosition(0);
        Start.Host host = new Start.Host();
        // the floating bar (EnFloatingView) and the player's notification open the page by its link
        assertTrue(com.project.common.nav.Nav.with(MyApplication.getInstance()).toPath("/audio.html"));
        host.settle(1500);
        assertEquals(NewsAudioDetailActivity.class, host.top().getClass());
    }

    @Test
    public void withoutAnAudioListThePlayerSaysSoAndCloses() throws Exception {
        // A null list makes the player toast 没有音频数据.
        MyApplication.getInstance().setmAudioNewsList(null);
        Start.Host host = new Start.Host();
        host.start("/module_home/VoiceNewsDetailActivity", new Bundle());
        host.settle(1000);
        assertTrue(ShadowToast.showedToast("没有音频数据"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // a screen that shows the channel's five items
    public void aFeedsAudioItemOpensThePlayerWithTheFeedsAudioAndNextPlaysTheNext() throws Exception {
        // This host runs the News tab as Main hosts it, through NewsTabTest.TabActivity.
        Start.Host host = new Start.Host(); // the News tab as Main hosts it, its channel 体育 with two audio items
        host.start(com.project.module_home.headlineview.channelview.NewsTabTest.TabActivity.class.getName(), new Bundle());
        host.settle(4000);
        host.input("tap:体育");
        host.settle(3000);
        host.input("tap:语音播报：省运会闭幕 多项纪录被刷新");
        host.settle(2000);
        assertEquals(NewsAudioDetailActivity.class, host.top().getClass());
        AudioMediaPlayer player = AudioMediaPlayer.getInstance(host.top());
        // The tapped item's audio URL, here ".../1017.wav", is the one being played.
        assertEquals("https://media.example/audio/1017.wav", player.getPlayUrl());
        Thread.sleep(1000); // the player drops taps within a second of the last one (ClickUtils)
        host.input("tap:#audio_play_next");
        host.settle(1500);
        // Next moves to the feed's following audio item, 1010, and shows its title.
        assertEquals("https://media.example/audio/1010.wav", player.getPlayUrl());
        assertTrue(host.texts().toString(), host.texts().contains("语音播报：冰雪运动进校园 青少年体验滑雪乐趣"));
    }
}
