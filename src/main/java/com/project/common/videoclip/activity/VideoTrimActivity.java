/*
 * Lets the user choose a time window of a local video with two seek bars, then copies that window
 * into a new mp4 on a worker thread and forwards it to the submit screen. The bars work in 100 ms
 * steps. Their listener keeps startMs and endMs within the allowed minimum and maximum clip
 * length, and showRange redraws the label after each change. Cutting works on whole compressed
 * samples from the key frame at or before the start, so the clip may begin slightly earlier than
 * chosen.
 */
package com.project.common.videoclip.activity;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.project.common.R;
import com.project.common.base.BaseActivity;
import com.project.common.utils.GlobalThreadManager;
import com.project.common.utils.ToastTool;
import com.project.common.utils.Utils;
import com.project.common.videoclip.config.ShortConfig;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Cuts a clip out of a video ("video_file_path"): the two bars set its start and end (at most
 * ShortConfig.MAX_DURATION_MS long); "下一步" writes the clip (samples copied, no re-encoding) and
 * opens the short-video submit screen with it ("innerId" passed on).
 */
public class VideoTrimActivity extends BaseActivity {

    private String source;
    private long durationMs;
    private long startMs;
    private long endMs;
    private TextView range;

    @Override
    public int setContentView() {
        return R.layout.common_activity_video_trim;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setBack();
        setTitle("剪辑视频");
        source = getIntent().getStringExtra("video_file_path");
        if (source == null || !new File(source).exists()) {
            ToastTool.showToast("视频不存在");
            finish();
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            durationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        startMs = 0;
        // A video longer than the maximum starts with its first MAX_DURATION_MS selected; for
        // example, 90000 ms gives endMs 60000.
        endMs = Math.min(durationMs, ShortConfig.MAX_DURATION_MS);
        VideoView player = findViewById(R.id.video_trim_player);
        player.setVideoPath(source);
        range = findViewById(R.id.video_trim_range);
        SeekBar start = findViewById(R.id.video_trim_start);
        SeekBar end = findViewById(R.id.video_trim_end);
        // Bar units are tenths of a second, with at least 1 so that a zero-length video still gets
        // a usable bar; for example, 90000 ms gives max 900.
        int max = (int) Math.max(1, durationMs / 100);
        start.setMax(max);
        end.setMax(max);
        end.setProgress((int) (endMs / 100));
        start.setOnSeekBarChangeListener(new Bar(true));
        end.setOnSeekBarChangeListener(new Bar(false));
        findViewById(R.id.video_trim_next).setOnClickListener(v -> trim());
        showRange();
    }

    private final class Bar implements SeekBar.OnSeekBarChangeListener {
        private final boolean isStart;

        Bar(boolean isStart) {
            this.isStart = isStart;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            long ms = progress * 100L;
            // The start may come no closer than MIN_DURATION_MS to the end. With endMs 20000, a
            // drag to 18500 ms is clamped to 17000.
            if (isStart) startMs = Math.min(ms, Math.max(0, endMs - ShortConfig.MIN_DURATION_MS));
            else endMs = Math.max(ms, Math.min(durationMs, startMs + ShortConfig.MIN_DURATION_MS));
            // A window that is too long drags the other end along: after an end drag to 70000 with
            // start 0, the start becomes 10000.
            if (endMs - startMs > ShortConfig.MAX_DURATION_MS) {
                if (isStart) endMs = startMs + ShortConfig.MAX_DURATION_MS;
                else startMs = endMs - ShortConfig.MAX_DURATION_MS;
            }
            showRange();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private void showRange() {
        range.setText(Utils.generateTime(startMs) + " - " + Utils.generateTime(endMs) + "（" + (endMs - startMs) / 1000 + "秒）");
    }

    private void trim() {
        // Clips go to ShortConfig's folder once init has set it, and otherwise to the cache
        // directory.
        final File out = new File(ShortConfig.getOutputDir() != null ? ShortConfig.getOutputDir() : getCacheDir(), "clip_" + System.currentTimeMillis() + ".mp4");
        GlobalThreadManager.runInThreadPool(() -> {
            boolean ok = copyRange(source, out.getAbsolutePath(), startMs * 1000, endMs * 1000);
            GlobalThreadManager.runInUiThread(() -> {
                if (!ok) {
                    ToastTool.showToast("剪辑失败，请重试");
                    return;
                }
                ARouter.getInstance().build("/module_video/SubmitLomoActivity")
                        .withString("videoPath", out.getAbsolutePath())
                        .withString("thumbPath", "")
                        .withString("innerId", getIntent().getStringExtra("innerId"))
                        .navigation(this);
                finish();
            });
        });
    }

    /** Copies the samples of every track between the two times (microseconds) into an mp4. */
    private static boolean copyRange(String src, String dst, long fromUs, long toUs) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(src);
            muxer = new MediaMuxer(dst, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int tracks = extractor.getTrackCount();
            int[] map = new int[tracks];
            // The read buffer starts at 1 MiB and grows to the largest max input size that any
            // track declares.
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Every track is selected, so advance walks the samples of all tracks, not just
                // one.
                extractor.selectTrack(i);
                map[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            }
            muxer.start();
            // The seek lands on the sync sample at or before fromUs, because decoding of the
            // copied stream must begin at a key frame.
            extractor.seekTo(fromUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) break;
                long time = extractor.getSampleTime();
                // The loop ends at the first sample past toUs in any track, and that also stops
                // the other tracks there.
                if (time > toUs) break;
                // Times are shifted so that the clip starts at 0. Samples between the key frame
                // and fromUs get 0; for example, fromUs 5000000 with a sample at 4800000 gives 0.
                info.presentationTimeUs = Math.max(0, time - fromUs);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(map[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
