// Stand-in for PLDroidMediaStreaming's com.qiniu.pili.droid.streaming.StreamingEnv: the SDK's set-up.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
