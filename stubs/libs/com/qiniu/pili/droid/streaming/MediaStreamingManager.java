// Stand-in for PLDroidMediaStreaming's com.qiniu.pili.droid.streaming.MediaStreamingManager: a camera
// pusher that captures and sends nothing; it keeps its state and reports each state change to the
// listener on the main looper, as the SDK does.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class MediaStreamingManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final GLSurfaceView preview;
    private CameraStreamingSetting cameraSetting;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private StreamStatusCallback statusCallback;
    private CameraStreamingSetting.CAMERA_FACING_ID facingId;
    private CameraStreamingSetting.VIDEO_FILTER_TYPE filterType;
    private boolean previewMirror;
    private boolean encodingMirror;
    private boolean prepared;
    private boolean cameraOpen;
    private boolean streaming;

    public MediaStreamingManager(Context context, GLSurfaceView preview) {
        this.context = context;
        this.preview = preview;
    }

    public synchronized void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public synchronized void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    /**
     * The callback is kept but never called, unlike the SDK, which reports the stream's status to
     * it while streaming.
     */
    public synchronized void setStreamStatusCallback(StreamStatusCallback callback) {
        statusCallback = callback;
    }

    /**
     * microphone and watermark are ignored, while the SDK sets up audio capture and the watermark
     * from them; this stub also always returns true.
     */
    public synchronized boolean prepare(CameraStreamingSetting camera, MicrophoneStreamingSetting microphone,
                                        WatermarkSetting watermark, StreamingProfile streamingProfile) {
        cameraSetting = camera;
        profile = streamingProfile;
        facingId = camera.cameraFacingId;
        filterType = camera.videoFilter;
        prepared = true;
        openCamera();
        return true;
    }

    public synchronized void resume() {
        if (prepared && !cameraOpen) {
            openCamera();
        }
    }

    public synchronized void pause() {
        stopStreaming();
        cameraOpen = false;
    }

    public synchronized void destroy() {
        streaming = false;
        cameraOpen = false;
        if (prepared) {
            prepared = false;
            report(StreamingState.SHUTDOWN);
        }
    }

    /** Streams only with the camera open and a publish URL set. */
    public synchronized boolean startStreaming() {
        if (!cameraOpen || profile.publishUrl == null) {
            return false;
        }
        if (!streaming) {
            streaming = true;
            report(StreamingState.CONNECTING);
            report(StreamingState.STREAMING);
        }
        return true;
    }

    /** The stand-in camera has no zoom. */
    public int getMaxZoom() {
        return 0;
    }

    public synchronized boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID id) {
        facingId = id;
        return true;
    }

    public synchronized void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
        filterType = type;
    }

    public synchronized void setPreviewMirror(boolean mirror) {
        previewMirror = mirror;
    }

    public synchronized void setEncodingMirror(boolean mirror) {
        encodingMirror = mirror;
    }

    private void openCamera() {
        cameraOpen = true;
        report(StreamingState.PREPARING);
        report(StreamingState.READY);
    }

    private void stopStreaming() {
        if (streaming) {
            streaming = false;
            report(StreamingState.SHUTDOWN);
        }
    }

    private void report(final StreamingState state) {
        final StreamingStateChangedListener listener = stateListener;
        if (listener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(state, null);
                }
            });
        }
    }
}
