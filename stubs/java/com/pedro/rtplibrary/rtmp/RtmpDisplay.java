// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// RtmpDisplay (with its base DisplayBase folded in, as in the fork): streams the screen over RTMP. No
// encoder runs and no virtual display is made; it keeps the state the app sets and reads, and passes
// startStream/stopStream to the muxer. The fork exposes these fields and adds a second microphone
// manager for app playback audio.
package com.pedro.rtplibrary.rtmp;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import com.pedro.encoder.audio.AudioEncoder;
import com.pedro.encoder.input.audio.MicrophoneManager;
import com.pedro.encoder.video.VideoEncoder;
import com.pedro.rtplibrary.view.GlInterface;
import com.pedro.rtplibrary.view.OffScreenGlThread;

import net.ossrs.rtmp.ConnectCheckerRtmp;
import net.ossrs.rtmp.SrsFlvMuxer;

public class RtmpDisplay {
    public OffScreenGlThread glInterface;
    public Context context;
    public MediaProjection mediaProjection;
    public MediaProjectionManager mediaProjectionManager;
    public VideoEncoder videoEncoder = new VideoEncoder();
    public MicrophoneManager microphoneManager = new MicrophoneManager();
    public AudioEncoder audioEncoder = new AudioEncoder();
    public MicrophoneManager internalMicrophoneManager = new MicrophoneManager();
    public int dpi = 320;
    public int resultCode = -1;
    public Intent data;
    public boolean audioInitialized = false;
    public SrsFlvMuxer srsFlvMuxer;
    private boolean streaming = false;

    public RtmpDisplay(Context context, boolean useOpengl, ConnectCheckerRtmp connectChecker) {
        this.context = context;
        if (useOpengl) {
            glInterface = new OffScreenGlThread(context);
            glInterface.init();
        }
        mediaProjectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        srsFlvMuxer = new SrsFlvMuxer(connectChecker);
    }

    public GlInterface getGlInterface() {
        // Without OpenGL this returns null; the library throws a RuntimeException instead.
        return glInterface;
    }

    public void startStream(String url) {
        streaming = true;
        // No encoder starts and the muxer gets no setVideoResolution call; the library sets it
        // from videoEncoder's size and rotation before start.
        srsFlvMuxer.start(url);
    }

    public void stopStream() {
        if (streaming) {
            streaming = false;
            srsFlvMuxer.stop();
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
        }
        data = null;
    }

    public boolean isStreaming() {
        return streaming;
    }
}
