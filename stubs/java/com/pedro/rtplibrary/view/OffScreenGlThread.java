// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// OffScreenGlThread: no OpenGL thread runs; it keeps the encoder size and the filter in use.
package com.pedro.rtplibrary.view;

import android.content.Context;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;

public class OffScreenGlThread implements GlInterface {
    public final Context context;
    public int encoderWidth;
    public int encoderHeight;
    public boolean initialized = false;
    public BaseFilterRender filter;

    public OffScreenGlThread(Context context) {
        this.context = context;
    }

    @Override
    public void init() {
        // Only sets the flag; the library's init also creates its render manager.
        initialized = true;
    }

    @Override
    public void setFilter(BaseFilterRender baseFilterRender) {
        filter = baseFilterRender;
    }
}
