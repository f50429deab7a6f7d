package app.auth.usecase;

import app.overlay.control.OverlayViewController;

/**
 * config stays null until something assigns it.
 */
public final class StreamConfigHolder {

    public OverlayViewController config;
}
