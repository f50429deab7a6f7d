// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// FormatVideoEncoder: the input format of the H.264 encoder.
package com.pedro.encoder.video;

public enum FormatVideoEncoder {
    /**
     * Only SURFACE; the library also has YUV formats.
     */
    SURFACE
}
