/*
 * Chunks arrive through setAudioData into an unbounded blocking queue, and play creates an
 * AudioTrack plus a background thread that drains the queue into it. playStart and playOver are
 * posted to the main thread. The writer waits on the queue in 20 ms slices and ends the track only
 * when the queue is empty and isFinishSend(true) has been called. pause and resume gate the writer
 * through the paused flag, and stop empties the queue and releases the track without posting
 * playOver.
 */
package mit.alibaba.nuidemo;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 播放语音合成送来的 PCM（16k 采样、16 位、单声道）。数据边到边播；isFinishSend(true) 之后放完余下的数据即回调 playOver
 */
public class AudioPlayer {
    private static final int SAMPLE_RATE = 16000;
    private final AudioPlayerCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinkedBlockingQueue<byte[]> buffers = new LinkedBlockingQueue<>();
    private AudioTrack audioTrack;
    private volatile boolean playing;
    private volatile boolean paused;
    private volatile boolean finishSend;

    public AudioPlayer(AudioPlayerCallback callback) {
        this.callback = callback;
    }

    public void setAudioData(byte[] data) {
        // Copies the chunk so the caller may reuse its array; a null chunk throws here.
        buffers.offer(data.clone());
    }

    /**
     * 合成方告知数据已全部送来
     */
    public void isFinishSend(boolean finish) {
        finishSend = finish;
    }

    public synchronized void play() {
        // Resets the end flag even when already playing, so more audio can be queued onto a
        // running track without it finishing early.
        finishSend = false;
        if (playing) {
            return;
        }
        playing = true;
        paused = false;
        int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // At 16 kHz, 16-bit mono the stream is 32000 bytes per second, so SAMPLE_RATE * 2 / 5 =
        // 6400 bytes is 200 ms; the device minimum wins if it is larger.
        audioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setBufferSizeInBytes(Math.max(minSize, SAMPLE_RATE * 2 / 5)).build();
        audioTrack.play();
        // The writer is bound to this track instance, so once stop or a later play changes
        // audioTrack, the old writer sees the mismatch and exits.
        final AudioTrack track = audioTrack;
        new Thread(new Runnable() {
            @Override
            public void run() {
                writeLoop(track);
            }
        }, "tts-audio").start();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.playStart();
            }
        });
    }

    private void writeLoop(AudioTrack track) {
        try {
            while (playing && track == audioTrack) {
                if (paused) {
                    // While paused the queue is not polled, so queued audio survives the pause and
                    // the end check is skipped.
                    Thread.sleep(20);
                    continue;
                }
                byte[] data = buffers.poll(20, TimeUnit.MILLISECONDS);
                if (data != null) {
                    track.write(data, 0, data.length);
                } else if (finishSend && !paused) {
                    // The track is stopped and released on this writer thread before playOver is
                    // posted.
                    finish(track);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.playOver();
                        }
                    });
                    return;
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag and lets the thread end.
            Thread.currentThread().interrupt();
        }
    }

    private synchronized void finish(AudioTrack track) {
        // Shared state is cleared only while this track is still current, so a late finish from an
        // old writer cannot reset newer playback; the given track is stopped and released either
        // way.
        if (track == audioTrack) {
            playing = false;
            paused = false;
            audioTrack = null;
        }
        track.stop();
        track.release();
    }

    public synchronized void pause() {
        // Skipped unless playing and not yet paused, which also means audioTrack is non-null here.
        if (playing && !paused) {
            paused = true;
            audioTrack.pause();
        }
    }

    public synchronized void resume() {
        if (playing && paused) {
            paused = false;
            audioTrack.play();
        }
    }

    public void stop() {
        // Pending chunks are dropped first so a following play does not replay them.
        buffers.clear();
        // The field is read once; when nothing is playing, stop only empties the queue.
        AudioTrack track = audioTrack;
        if (track != null) {
            finish(track);
        }
    }

    public boolean isPlaying() {
        return playing && !paused;
    }

    public boolean isPause() {
        return paused;
    }
}
