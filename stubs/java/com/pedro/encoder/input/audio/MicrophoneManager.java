// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// MicrophoneManager: no microphone is opened; it keeps the settings, the mute flag, the effect and the
// AudioRecord the app may hand it.
package com.pedro.encoder.input.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

public class MicrophoneManager {
    public AudioRecord audioRecord;
    public int sampleRate = 32000;
    public final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public int channel = AudioFormat.CHANNEL_IN_STEREO;
    public boolean muted = false;
    public boolean created = false;
    public AudioPostProcessEffect audioPostProcessEffect;
    public CustomAudioEffect customAudioEffect;
    private int bufferSize = 0;

    public boolean createMicrophone(int sampleRate, boolean isStereo, boolean echoCanceler,
            boolean noiseSuppressor) {
        this.sampleRate = sampleRate;
        channel = isStereo ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        getPcmBufferSize();
        created = true;
        // Always true; echoCanceler and noiseSuppressor are ignored and no AudioRecord is opened,
        // unlike the library.
        return true;
    }

    public int getPcmBufferSize() {
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, audioFormat);
        return bufferSize * 5;
    }

    public int getMaxInputSize() {
        return bufferSize;
    }
}
