/*
 * Computes one UTC instant when the class loads.
 */
package app.support;

import java.util.Calendar;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimeConstants {
    public static final TimeConstantsCompanion Companion = new TimeConstantsCompanion(null);
    public static final long windowsEpochMillis;

    public static final class TimeConstantsCompanion {
        public TimeConstantsCompanion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // 1601-01-01 00:00:00 UTC
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Month 0 is January; the instant lies before 1970, so windowsEpochMillis is negative.
        calendar.set(1601, 0, 1, 0, 0, 0);
        // The set call above keeps the milliseconds of the current time, so they are cleared here
        // to make the value exact.
        calendar.set(Calendar.MILLISECOND, 0);
        windowsEpochMillis = calendar.getTimeInMillis();
    }
}
