// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// CustomAudioEffect: the fork's in-place effect on each PCM buffer before it is encoded.
package com.pedro.encoder.input.audio;

public abstract class CustomAudioEffect {
    public abstract void process(short[] pcmBuffer, int size);
}
