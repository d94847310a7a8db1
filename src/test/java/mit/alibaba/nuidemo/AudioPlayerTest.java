package mit.alibaba.nuidemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-aloud playback: speech data plays as it comes; the end is told once all data was sent and played,
 * not while paused or before the synthesizer said it was done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioPlayerTest {
    private final List<String> events = new ArrayList<>();

    private void waitFor(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playsUntilTheSynthesizerIsDoneThenTellsTheEnd() throws InterruptedException {
        AudioPlayer player = new AudioPlayer(new AudioPlayerCallback() {
            @Override
            public void playStart() {
                events.add("start");
            }

            @Override
            public void playOver() {
                events.add("over");
            }
        });
        player.play();
        player.setAudioData(new byte[640]);
        waitFor(150);
        assertEquals(List.of("start"), events);
        assertTrue(player.isPlaying());

        player.pause();
        player.isFinishSend(true);
        waitFor(150);
        assertTrue(player.isPause());
        assertEquals("no end while paused", List.of("start"), events);

        player.resume();
        waitFor(200);
        assertEquals(List.of("start", "over"), events);
        assertFalse(player.isPlaying());
    }

    @Test
    public void aSynthesisThatFailsStillTellsTheEnd() throws InterruptedException {
        AudioUtils audio = new AudioUtils(org.robolectric.RuntimeEnvironment.getApplication());
        audio.setFinishListener(new AudioUtils.AudioFinishListener() {
            @Override
            public void audioFinish() {
                events.add("finish");
            }
        });
        audio.startAudio("今天的新闻"); // no speech engine here: the task ends in an error
        waitFor(200);
        assertEquals(List.of("finish"), events);
        assertTrue(audio.isFinish());
    }
}
