package com.project.module_home.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.project.common.audionews.AudioMediaPlayer;
import com.project.common.base.MyApplication;
import com.project.common.obj.AudioListBean;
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
        MyApplication.getInstance().setmAudioNewsList(null);
        Start.Host host = new Start.Host();
        host.start("/module_home/VoiceNewsDetailActivity", new Bundle());
        host.settle(1000);
        assertTrue(ShadowToast.showedToast("没有音频数据"));
    }

    @Test
    public void playsThePlaylistItsCallersSendAndGoesOnToTheNext() throws Exception {
        // as a subject page or a column sends its voice items (the feeds send one)
        ArrayList<AudioListBean> sent = new ArrayList<>();
        for (String[] item : new String[][]{{"1017", "乡村振兴示范村名单公布 我省多地入选"}, {"1010", "交通部门发布节日出行提示 错峰出行"}}) {
            AudioListBean bean = new AudioListBean();
            bean.setConentid(item[0]);
            bean.setConenttitle(item[1]);
            bean.setVoiceUrl("https://media.example/audio/" + item[0] + ".wav");
            sent.add(bean);
        }
        Bundle extras = new Bundle();
        extras.putString("newsId", "1017");
        extras.putString("voiceUrl", "https://media.example/audio/1017.wav");
        extras.putSerializable("voice_data_list", sent);
        extras.putInt("voice_position", 0);
        Start.Host host = new Start.Host();
        host.start("/module_home/VoiceNewsDetailActivity", extras);
        host.settle(2000);
        AudioMediaPlayer player = AudioMediaPlayer.getInstance(host.top());
        assertTrue(host.texts().toString(), host.texts().contains("乡村振兴示范村名单公布 我省多地入选"));
        assertEquals("https://media.example/audio/1017.wav", player.getPlayUrl());
        Thread.sleep(1000); // the player drops taps within a second of the last one (ClickUtils)
        host.input("tap:#audio_play_next");
        host.settle(1500);
        assertEquals("https://media.example/audio/1010.wav", player.getPlayUrl());
        assertTrue(host.texts().toString(), host.texts().contains("交通部门发布节日出行提示 错峰出行"));
    }
}
