// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// AudioEncoder: the fork lets the app configure the AAC MediaCodec itself, so it exposes the codec and
// its flags; chooseEncoder picks the first AAC encoder from MediaCodecList as the library does.
package com.pedro.encoder.audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class AudioEncoder {
    public MediaCodec codec;
    public volatile boolean running = false;
    public boolean isBufferMode = true;

    public MediaCodecInfo chooseEncoder(String mime) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) continue;
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) return info;
            }
        }
        return null;
    }
}
