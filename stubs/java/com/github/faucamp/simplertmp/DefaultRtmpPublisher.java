// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// DefaultRtmpPublisher: only the log switch is kept.
package com.github.faucamp.simplertmp;

public class DefaultRtmpPublisher {
    public boolean logs = true;

    public void setLogs(boolean enable) {
        logs = enable;
    }
}
