// Stand-in for PLDroidMediaStreaming's com.qiniu.pili.droid.streaming.WatermarkSetting (a prepare argument).
package com.qiniu.pili.droid.streaming;

public class WatermarkSetting {
}
