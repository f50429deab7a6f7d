// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// BlurFilterRender: blurs the whole picture; only the strength is kept.
package com.pedro.encoder.input.gl.render.filters;

public class BlurFilterRender extends BaseFilterRender {
    private float blur = 40f;

    public void setBlur(float blur) {
        this.blur = blur;
    }
}
