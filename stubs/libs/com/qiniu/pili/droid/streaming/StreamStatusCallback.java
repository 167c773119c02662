// Stand-in for PLDroidMediaStreaming's com.qiniu.pili.droid.streaming.StreamStatusCallback.
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus);
}
