// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// AudioPostProcessEffect: echo canceler / noise suppressor for one audio session; only the session is kept.
package com.pedro.encoder.input.audio;

public class AudioPostProcessEffect {
    public final int microphoneId;

    public AudioPostProcessEffect(int microphoneId) {
        this.microphoneId = microphoneId;
    }
}
