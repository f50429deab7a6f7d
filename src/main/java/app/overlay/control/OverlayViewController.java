package app.overlay.control;

import android.content.Context;

import java.util.Locale;

/**
 * Contract for the comment reader: reads comments and setting samples aloud by text to speech at a
 * set volume, speech rate and locale.
 */
public interface OverlayViewController {
    void initialize(Context context);

    void close();

    void setReadingVolume(float volume);

    void setReadingSpeedRate(float speedRate);

    void setLocale(Locale locale);

    void stop();

    void readComment(String comment);

    void readSample(String sample);
}
