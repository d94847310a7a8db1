// Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming, not served): where and how to stream.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    private URI publishUrl;
    private AVProfile avProfile;
    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes rcMode = EncoderRCModes.QUALITY_PRIORITY;
    private ENCODING_ORIENTATION orientation = ENCODING_ORIENTATION.PORT;

    public enum EncoderRCModes { QUALITY_PRIORITY, BITRATE_PRIORITY }

    public enum ENCODING_ORIENTATION { PORT, LAND }

    public static class AudioProfile {
        public final int sampleRate;
        public final int bitrate;

        public AudioProfile(int sampleRate, int bitrate) {
            this.sampleRate = sampleRate;
            this.bitrate = bitrate;
        }
    }

    public static class VideoProfile {
        public final int fps;
        public final int bitrate;
        public final int maxKeyFrameInterval;

        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval) {
            this.fps = fps;
            this.bitrate = bitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
        }
    }

    public static class AVProfile {
        public final VideoProfile video;
        public final AudioProfile audio;

        public AVProfile(VideoProfile video, AudioProfile audio) {
            this.video = video;
            this.audio = audio;
        }
    }

    /** Figures of a running stream. */
    public static class StreamStatus {
        /**
         * Only two figures are kept here, while the SDK's status also carries the audio frame rate
         * and separate audio and video bitrates.
         */
        public int videoFps;
        public int totalAVBitrate;
    }

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        publishUrl = new URI(url);
        return this;
    }

    public URI getPublishUrl() { return publishUrl; }
    public StreamingProfile setAVProfile(AVProfile profile) { avProfile = profile; return this; }
    /**
     * Any int is stored here and none is checked, while the SDK defines named quality and
     * size-level presets for these setters.
     */
    public StreamingProfile setVideoQuality(int quality) { videoQuality = quality; return this; }
    public StreamingProfile setAudioQuality(int quality) { audioQuality = quality; return this; }
    public StreamingProfile setEncodingSizeLevel(int level) { encodingSizeLevel = level; return this; }
    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) { rcMode = mode; return this; }
    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) { this.orientation = orientation; return this; }
}
