// Stand-in for PLDroidMediaStreaming's com.qiniu.pili.droid.streaming.StreamingProfile: the encoding and
// publishing settings of a stream.
package com.qiniu.pili.droid.streaming;

public class StreamingProfile {
    private int videoQuality;
    private int audioQuality;
    private EncoderRCModes encoderRCMode;
    private boolean fpsControllerEnable;
    private int encodingSizeLevel;
    private SendingBufferProfile sendingBufferProfile;
    String publishUrl;

    public enum EncoderRCModes {
        QUALITY_PRIORITY
    }

    public static class SendingBufferProfile {
        private final float lowThreshold;
        private final float highThreshold;
        private final float durationLimit;
        private final long lowThresholdTimeout;

        public SendingBufferProfile(float low, float high, float durationLimit, long lowThresholdTimeout) {
            this.lowThreshold = low;
            this.highThreshold = high;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    /**
     * Empty here, unlike the SDK's StreamStatus, which carries the stream's frame rates and
     * bitrate.
     */
    public static class StreamStatus {
    }

    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        fpsControllerEnable = enable;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        sendingBufferProfile = profile;
        return this;
    }

    /**
     * Any string is stored unchecked, while the SDK's setPublishUrl parses it and throws
     * URISyntaxException on a malformed URL.
     */
    public StreamingProfile setPublishUrl(String url) {
        publishUrl = url;
        return this;
    }
}
