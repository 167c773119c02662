// Stand-in for PLDroidPlayer's com.pili.pldroid.player.PLOnInfoListener: player events and their codes.
package com.pili.pldroid.player;

/**
 * Only some of PLDroidPlayer's info codes are declared here. The library's buffering start and end
 * codes, for example, are absent.
 */
public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_CONNECTED = 200;
    int MEDIA_INFO_SWITCHING_SW_DECODE = 802;
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;
    int MEDIA_INFO_VIDEO_GOP_TIME = 10003;
    int MEDIA_INFO_VIDEO_FRAME_RENDERING = 10004;
    int MEDIA_INFO_AUDIO_FRAME_RENDERING = 10005;

    void onInfo(int what, int extra);
}
