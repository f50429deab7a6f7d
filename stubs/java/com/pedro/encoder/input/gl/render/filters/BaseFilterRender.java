// Stands in for pedroSG94 rtmp-rtsp-stream-client-java 1.x (the app uses a fork that is not served on
// Maven).
// BaseFilterRender: a video filter; no shader is compiled.
package com.pedro.encoder.input.gl.render.filters;

public abstract class BaseFilterRender {
}
