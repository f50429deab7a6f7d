package app.auth.usecase;

import app.overlay.control.OverlayViewController;

/**
 * commentReader stays null until something assigns it.
 */
public final class StreamConfigHolder {

    public OverlayViewController commentReader;
}
