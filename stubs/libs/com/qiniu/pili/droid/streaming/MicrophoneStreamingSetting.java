// Stand-in for PLDroidMediaStreaming's com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting (a prepare argument).
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
}
