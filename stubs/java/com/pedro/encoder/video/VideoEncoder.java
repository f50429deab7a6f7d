// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// VideoEncoder: no MediaCodec is made; prepareVideoEncoder keeps the settings and accepts positive ones.
package com.pedro.encoder.video;

public class VideoEncoder {
    public int width = 640;
    public int height = 480;
    public int fps = 30;
    public int bitRate = 1200 * 1024;
    public int rotation = 0;
    public int iFrameInterval = 2;
    public FormatVideoEncoder formatVideoEncoder;

    public boolean prepareVideoEncoder(int width, int height, int fps, int bitRate, int rotation,
            int iFrameInterval, FormatVideoEncoder formatVideoEncoder, int avcProfile, int avcProfileLevel) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.bitRate = bitRate;
        this.rotation = rotation;
        this.iFrameInterval = iFrameInterval;
        this.formatVideoEncoder = formatVideoEncoder;
        // avcProfile and avcProfileLevel are ignored, and sizes a device cannot encode still
        // return true.
        return width > 0 && height > 0 && fps > 0 && bitRate > 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
