package com.cyvirex.module_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.core.lib_common.UserBiz;
import com.core.lib_common.utils.nav.Nav;
import com.core.lib_player.manager.DailyLivePlayerManager;
import com.core.lib_player.utils.PlayerCache;
import com.cyvirex.daily.module_usercenter.UserCenterJobsTest;
import com.cyvirex.module_detail.ui.activity.LiveDetailActivity;
import com.cyvirex.module_detail.ui.activity.LiveNativeActivity;
import com.cyvirex.module_detail.ui.activity.NewsDetailNeicanActivity;
import com.cyvirex.module_detail.ui.activity.RedBoatVideoActivity;
import com.cyvirex.module_detail.ui.activity.SpecialListActivity;
import com.cyvirex.module_detail.ui.holder.NewsDetailWebViewHolder;
import com.cyvirex.module_detail.ui.adapter.NewsDetailAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

import cn.pelvovan.zonglan.Start;

/**
 * module_detail's screens, started from their own intents as the host would, on the backend stand-in's
 * data (DetailCoreApi: data/detailArticles.json, detailComments.json, detailSubjectGroups.json).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailJobsTest {

    private static Start.Host open(Class<?> screen, String... extras) throws Exception {
        Bundle b = new Bundle();
        for (int i = 0; i < extras.length; i += 2) b.putString(extras[i], extras[i + 1]);
        Start.Host host = new Start.Host();
        host.start(screen.getName(), b);
        host.settle(2000);
        return host;
    }

    private static NewsDetailAdapter adapter(Start.Host host) throws Exception {
        Field f = NewsDetailNeicanActivity.class.getDeclaredField("adapter");
        f.setAccessible(true);
        return (NewsDetailAdapter) f.get(host.top());
    }

    /** The internal news: its title and page; once the page has loaded, its hot and latest comments. */
    @Test
    public void internalNewsShowsTheArticleThenItsComments() throws Exception {
        Start.Host host = open(NewsDetailNeicanActivity.class, "id", "960001");
        assertTrue(host.texts().toString(), host.texts().contains("全省重点项目一季度进展通报"));
        NewsDetailWebViewHolder web = adapter(host).getWebViewHolder();
        assertEquals("https://www.newsapp.example/neican/960001.html", web.getWebView().getUrl());
        assertFalse(host.top().findViewById(R.id.iv_top_share).isShown());

        web.getWebView().getChromeClientWrapper().onProgressChanged(web.getWebView(), 100);
        host.settle(1500);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("热门评论 (1)"));
        assertTrue(texts.contains("最新评论 (2)"));
        assertTrue(texts.indexOf("数据很详实，建议持续跟踪。") < texts.indexOf("希望下季度多写写县里的项目。"));
    }

    /** An article the server no longer has (10010): the empty state instead of the bottom bar. */
    @Test
    public void aWithdrawnArticleShowsTheEmptyState() throws Exception {
        Start.Host host = open(NewsDetailNeicanActivity.class, "id", "1");
        assertTrue(host.texts().toString(), host.texts().contains("该稿件已撤稿"));
        assertEquals(View.GONE, host.top().findViewById(R.id.detail_bottom_view).getVisibility());
    }

    /** A signed-in reader whose account has not come yet opens the internal news: the page shows it. */
    @Test
    public void internalNewsOpensBeforeTheAccountComes() throws Exception {
        UserCenterJobsTest.login("13800000002");
        UserBiz.get().setAccount(null);
        try {
            Start.Host host = open(NewsDetailNeicanActivity.class, "id", "960001");
            assertTrue(host.texts().toString(), host.texts().contains("全省重点项目一季度进展通报"));
        } finally {
            UserBiz.get().logout();
        }
    }

    /**
     * A page opened from somewhere (from_type) shows the article's banner until it is tapped; then it stays
     * away for that banner version. An article without comments (comment_level 0) lists none.
     */
    @Test
    public void theBannerShowsUntilTappedAndCommentsFollowTheLevel() throws Exception {
        Start.Host host = open(NewsDetailNeicanActivity.class, "id", "960002", "from_type", "push");
        View banner = host.top().findViewById(R.id.detail_banner_container);
        assertTrue(banner.isShown());
        NewsDetailWebViewHolder web = adapter(host).getWebViewHolder();
        web.getWebView().getChromeClientWrapper().onProgressChanged(web.getWebView(), 100);
        host.settle(1000);
        assertEquals(2, adapter(host).getData().size());

        host.top().findViewById(R.id.detail_banner_view).performClick();
        assertFalse(banner.isShown());
        Start.Host again = open(NewsDetailNeicanActivity.class, "id", "960002", "from_type", "push");
        assertFalse(again.top().findViewById(R.id.detail_banner_container).isShown());
    }

    /**
     * The red-boat video, opened by its link (?id=): the video plays at the top, its detail below; an id
     * the server does not have gives the empty state.
     */
    @Test
    public void redBoatVideoPlaysAboveItsDetail() throws Exception {
        Start.Host host = new Start.Host();
        RedBoatVideoActivity page = Robolectric.buildActivity(RedBoatVideoActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("zonglan://app/redboat?id=960201"))).setup().get();
        host.settle(2500);
        assertTrue(host.texts().toString(), host.texts().contains("红船精神的时代回响"));
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.video_container)).getChildCount());

        RedBoatVideoActivity gone = Robolectric.buildActivity(RedBoatVideoActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("zonglan://app/redboat?id=1"))).setup().get();
        host.settle(1500);
        assertTrue(gone.findViewById(R.id.v_container).isShown());
        assertFalse(gone.findViewById(R.id.mViewPager).isShown());
    }

    /** A special's list: its title on the bar and the group's articles, newest first. */
    @Test
    public void specialListShowsTheGroupsArticles() throws Exception {
        List<String> texts = open(SpecialListActivity.class, "group_id", "sg-spring", "title", "春耕进行时").texts();
        assertTrue(texts.toString(), texts.contains("春耕进行时"));
        assertTrue(texts.indexOf("春耕备耕一线见闻") >= 0);
        assertTrue(texts.indexOf("春耕备耕一线见闻") < texts.indexOf("农机手忙碌的一天"));
        assertTrue(texts.indexOf("农机手忙碌的一天") < texts.indexOf("种子站里的春天"));
    }

    /**
     * A native live article's link (Nav turns it to the native live page): its signals, a tap switches
     * to the other; the first like counts once, a repeated one is added and sent when the page pauses.
     */
    @Test
    public void nativeLiveSwitchesSignalsAndCountsLikes() throws Exception {
        Start.Host host = new Start.Host();
        String link = "https://www.newsapp.example/live.html?id=960301&native=1";
        assertTrue(Nav.with(RuntimeEnvironment.getApplication()).to(link));
        host.settle(2500);
        assertTrue(host.top() instanceof LiveNativeActivity);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("主会场", "田间分会场", "41")));
        host.input("tap:田间分会场");
        assertTrue(host.find("田间分会场").isSelected());
        host.input("tap:赞");
        host.input("tap:已赞");
        assertTrue(host.texts().toString(), host.texts().contains("43"));

        Nav.with(host.top()).to(link);
        host.settle(2500);
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("已赞", "43")));
    }

    /** A native live page closed with back: no picture-in-picture receiver of it stays registered. */
    @Test
    public void aClosedNativeLivePageLeavesNoReceiver() throws Exception {
        Start.Host host = new Start.Host().start("https://www.newsapp.example/native_live.html?id=960301&native=1", new Bundle());
        host.settle(2000);
        host.input("back");
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("cn.torvavel.intent.action.live.picinpic")));
    }

    /** On a device without picture-in-picture the native live page offers no picture-in-picture button. */
    @Test
    public void noPictureInPictureButtonWithoutTheFeature() throws Exception {
        Start.Host host = new Start.Host().start("https://www.newsapp.example/native_live.html?id=960301&native=1", new Bundle());
        host.settle(2000);
        assertFalse(host.top().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE));
        assertFalse(host.top().findViewById(R.id.iv_pic_in_pic).isShown());
    }

    /** A live article the server no longer has (10010): the empty state in place of the tabs. */
    @Test
    public void aWithdrawnLiveArticleShowsTheEmptyState() throws Exception {
        Start.Host host = new Start.Host().start("https://www.newsapp.example/live.html?id=1", new Bundle());
        assertTrue(host.top() instanceof LiveDetailActivity);
        assertTrue(host.texts().toString(), host.texts().contains("该稿件已撤稿"));
        assertFalse(host.top().findViewById(R.id.viewpager).isShown());
    }

    /** A column subscribed elsewhere while a withdrawn live article shows its empty state: the page stays. */
    @Test
    public void aSubscriptionReachesAWithdrawnLivePage() throws Exception {
        Start.Host host = new Start.Host().start("https://www.newsapp.example/live.html?id=1", new Bundle());
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("subscribe_success").putExtra("id", 1L).putExtra("subscribe", true));
        host.settle(500);
        assertTrue(host.texts().toString(), host.texts().contains("该稿件已撤稿"));
    }

    @Test
    public void theRedBoatVideoOpensByItsLink() throws Exception {
        Start.Host host = new Start.Host();
        host.start("zonglan://app/redboat?id=960201", new Bundle());
        host.settle(2500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof RedBoatVideoActivity);
        assertTrue(host.texts().toString(), host.texts().contains("红船精神的时代回响"));
    }

    /** A replay's video played again goes on from the place saved for it. */
    @Test
    public void aReplayPlayedAgainGoesOnFromItsSavedPlace() throws Exception {
        Start.Host host = new Start.Host().start("https://www.newsapp.example/live.html?id=960302", new Bundle());
        host.settle(2000);
        PlayerCache.get().getPlayerSettingBean("https://media.example/video/960302.mp4").setProgress(5000);
        host.top().findViewById(R.id.iv_play).performClick();
        assertEquals(5000, DailyLivePlayerManager.get().getPlayer().getCurrentPosition());
    }
}
