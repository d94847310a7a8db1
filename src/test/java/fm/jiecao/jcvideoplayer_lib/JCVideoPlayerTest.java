/*
 * Checks the list video player inside a bare Robolectric activity that stacks two players in a
 * LinearLayout. It covers setup, muted and voiced start, pause and resume, completion, one active
 * player at a time through JCVideoPlayerManager, and fullscreen with back. Both addresses are
 * registered as 10 000 ms clips that take 100 ms to prepare, so idling the main looper moves a
 * player from preparing to playing and, past the clip's length, to auto-complete. Listeners on the
 * first player append to events, whose order and counts the tests check. releaseAllVideos after
 * each test clears the shared player.
 */
package fm.jiecao.jcvideoplayer_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The list player's rules: one player at a time, start/pause through the start button, the listeners
 * the feeds count views and credits with, and fullscreen with back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JCVideoPlayerTest {
    private static final String URL = "http://video.test/a.mp4";
    private static final String URL2 = "http://video.test/b.mp4";
    private Activity activity;
    private JCVideoPlayerStandard4Information first;
    private JCVideoPlayerStandardShowTitleAfterFullscreen3 second;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        for (String u : new String[]{URL, URL2}) {
            // MediaInfo(10_000, 100) means a 10 s clip with a 100 ms preparation delay, so the 500
            // ms idles in the tests pass preparation.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(u), new ShadowMediaPlayer.MediaInfo(10_000, 100));
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        first = new JCVideoPlayerStandard4Information(activity);
        second = new JCVideoPlayerStandardShowTitleAfterFullscreen3(activity);
        list.addView(first, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        list.addView(second, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(list);
        // Only the first player gets listeners, so every string in events comes from that player.
        first.setStartPlayListener(isPlay -> events.add("click:" + isPlay));
        first.setProgressListener(ms -> events.add("progress"));
        first.setVideoCompletionListner(() -> events.add("completion"));
        first.setVideoAutoCompletionListener(() -> events.add("auto"));
    }

    @After
    public void tearDown() {
        JCVideoPlayer.releaseAllVideos();
    }

    private void idle(long ms) {
        // idleFor advances the main looper's clock and runs the messages that fall due within ms,
        // so preparation and progress happen without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void mutedAutoplayThenThePlayButtonPausesAndResumes() {
        LinkedHashMap<String, String> qualities = new LinkedHashMap<>();
        qualities.put("高清", URL);
        qualities.put("标清", URL2);
        // The first argument is an Object[] holding a LinkedHashMap of quality name to address;
        // with index 0 the player takes the first entry, so url is URL and not URL2.
        assertTrue(first.setUp(new Object[]{qualities}, 0, 0, "标题", "00:10"));
        assertEquals(URL, first.url);
        assertEquals("标题", first.titleTextView.getText().toString());
        assertEquals(View.VISIBLE, first.tvDuration.getVisibility());

        // A muted start only enters PREPARING; the 100 ms preparation completes only when the
        // looper is idled.
        first.startPlayVideoNoVoice();
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, first.currentState);
        idle(500);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, first.currentState);
        assertTrue(JCMediaManager.instance().mediaPlayer.isPlaying());
        assertSame(first, JCVideoPlayerManager.listener());
        assertFalse("the same address while playing is not set up again", first.setUp(URL, 0, "标题"));
        assertTrue(events.contains("progress"));

        // Each click on the start button toggles between PAUSE and PLAYING and reports to the
        // start-play listener, so two clicks leave the video playing again.
        first.startButton.performClick();
        assertEquals(JCVideoPlayer.CURRENT_STATE_PAUSE, first.currentState);
        assertFalse(JCMediaManager.instance().mediaPlayer.isPlaying());
        first.startButton.performClick();
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, first.currentState);
        assertEquals("click:true", events.get(events.indexOf("click:true")));
        // The order check needs a click:false after the first click:true; indexOf and lastIndexOf
        // pick those two entries.
        assertTrue(events.indexOf("click:true") < events.lastIndexOf("click:false"));

        // 11 000 ms is past the 10 000 ms clip, so playback reaches its natural end; the plain
        // completion listener must still have fired exactly once.
        idle(11_000);
        assertEquals(JCVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, first.currentState);
        assertTrue(events.contains("auto"));
        assertEquals(1, events.stream().filter("completion"::equals).count());
    }

    @Test
    public void startingAnotherPlayerStopsTheFirst() {
        // An empty address is refused, so setUp returns false and the player gets no URL from this
        // call.
        assertFalse(first.setUp("", 0, "无地址"));
        first.setUp(URL, 0, "一");
        second.setUp(URL2, 0, "二");
        first.startPlayVideoWithVoice();
        idle(500);
        // The second player's start resets the first to NORMAL at once, before the second has
        // prepared, and fires the first player's completion listener.
        second.startPlayVideoNoVoice();
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, first.currentState);
        assertTrue(events.contains("completion"));
        idle(500);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, second.currentState);

        // After releaseAllVideos the manager holds no current player, and the one that was playing
        // is back in NORMAL.
        JCVideoPlayer.releaseAllVideos();
        assertNull(JCVideoPlayerManager.listener());
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, second.currentState);
    }

    @Test
    public void fullscreenFillsTheScreenAndBackReturnsTheListPlayer() {
        first.setUp(URL, 0, "一");
        first.startPlayVideoWithVoice();
        idle(500);
        ViewGroup list = (ViewGroup) first.getParent();
        // The fullscreen button is made visible first so that performClick acts on a shown button.
        first.setFullScreenButtonVisible();
        first.fullscreenButton.performClick();
        assertEquals(JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN, first.currentScreen);
        // In fullscreen the same view object is reparented under android.R.id.content rather than
        // copied, which is why assertSame works.
        assertSame(activity.findViewById(android.R.id.content), first.getParent());
        assertTrue(JCVideoPlayer.backPress());
        // backPress returns true when it leaves fullscreen, puts the player back at index 0 of its
        // list and keeps it playing; a second backPress has nothing to undo and returns false.
        assertSame(list, first.getParent());
        assertEquals(0, list.indexOfChild(first));
        assertEquals(JCVideoPlayer.CURRENT_STATE_PLAYING, first.currentState);
        assertFalse(JCVideoPlayer.backPress());
    }
}
