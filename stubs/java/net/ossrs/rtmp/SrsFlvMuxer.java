// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// SrsFlvMuxer: no RTMP server is contacted. start() accepts an rtmp:// or rtmps:// URL and reports
// success on the main looper, as the real worker thread would; anything else, or a refused connection,
// reports a failure. Test hooks: refuseConnections, active and dropConnection(reason).
package net.ossrs.rtmp;

import android.os.Handler;
import android.os.Looper;

import com.github.faucamp.simplertmp.DefaultRtmpPublisher;

public class SrsFlvMuxer {
    /** Test hook: when true, the next connections fail as if the server refused them. */
    public static volatile boolean refuseConnections = false;
    /** Test hook: the muxer that connected last, or null. */
    public static volatile SrsFlvMuxer active;

    public final DefaultRtmpPublisher publisher = new DefaultRtmpPublisher();
    public final SrsFlv flv = new SrsFlv();
    public int sampleRate = 0;
    public String url;
    private volatile boolean connected = false;
    private final ConnectCheckerRtmp connectCheckerRtmp;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SrsFlvMuxer(ConnectCheckerRtmp connectCheckerRtmp) {
        this.connectCheckerRtmp = connectCheckerRtmp;
    }

    public boolean isConnected() {
        return connected;
    }

    public void start(final String rtmpUrl) {
        url = rtmpUrl;
        handler.post(() -> {
            if (rtmpUrl == null || !(rtmpUrl.startsWith("rtmp://") || rtmpUrl.startsWith("rtmps://"))) {
                connectCheckerRtmp.onConnectionFailedRtmp("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
            } else if (refuseConnections) {
                connectCheckerRtmp.onConnectionFailedRtmp("Error configure stream, connection refused");
            } else {
                // Marks the muxer connected without any handshake; the library does so only after
                // an RTMP connect and publish succeed.
                connected = true;
                active = this;
                connectCheckerRtmp.onConnectionSuccessRtmp();
            }
        });
    }

    public void stop() {
        if (active == this) active = null;
        if (connected) {
            connected = false;
            handler.post(connectCheckerRtmp::onDisconnectRtmp);
        }
    }

    /** Test hook: the connection drops while streaming, reported like a broken socket. */
    public void dropConnection(String reason) {
        if (active == this) active = null;
        connected = false;
        connectCheckerRtmp.onConnectionFailedRtmp(reason);
    }

    public static class SrsFlv {
        public int achannel;
    }
}
