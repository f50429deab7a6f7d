// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// GlInterface: the OpenGL surface that renders the captured screen through a filter.
package com.pedro.rtplibrary.view;

import com.pedro.encoder.input.gl.render.filters.BaseFilterRender;

/**
 * The library's interface also declares start and stop.
 */
public interface GlInterface {
    void init();

    void setFilter(BaseFilterRender baseFilterRender);
}
