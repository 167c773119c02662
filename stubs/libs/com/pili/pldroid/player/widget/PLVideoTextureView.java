// Stand-in for PLDroidPlayer's com.pili.pldroid.player.widget.PLVideoTextureView: a video view that
// decodes nothing; it keeps the player state and reports to the listeners as the player does.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;

public class PLVideoTextureView extends View {
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private View bufferingIndicator;
    private int displayAspectRatio;
    private PLOnInfoListener onInfoListener;
    private PLOnErrorListener onErrorListener;
    private String videoPath;
    private AVOptions options;
    private boolean playing;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    /**
     * The ratio is only stored: this view draws no video, unlike the SDK's view, which scales its
     * picture by it.
     */
    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    /**
     * The options are kept but never read, unlike the SDK's view, which configures its player from
     * them.
     */
    public void setAVOptions(AVOptions avOptions) {
        options = avOptions;
    }

    /** Without a path the open fails; with one, the stream connects and its first frame shows. */
    public void start() {
        if (playing) {
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            final PLOnErrorListener listener = onErrorListener;
            if (listener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                    }
                });
            }
            return;
        }
        playing = true;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_CONNECTED, 0);
                }
                if (bufferingIndicator != null) {
                    bufferingIndicator.setVisibility(GONE);
                }
                if (onInfoListener != null) {
                    onInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            }
        });
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
    }
}
