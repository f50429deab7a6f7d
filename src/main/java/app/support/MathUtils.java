/*
 * Holds a clamped linear interpolation.
 */
package app.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MathUtils {
    public static final MathUtilsCompanion Companion = new MathUtilsCompanion(null);

    public static final class MathUtilsCompanion {
        public MathUtilsCompanion(DefaultConstructorMarker marker) {
        }

        public final float lerp(float from, float to, float t) {
            // t is clamped to 0..1, so lerp(10, 20, 0.25) gives 12.5 while lerp(10, 20, 2) gives
            // 20; a NaN t passes both tests unchanged.
            if (t < 0.0f) {
                t = 0.0f;
            } else if (t > 1.0f) {
                t = 1.0f;
            }
            return (to * t) + ((1.0f - t) * from);
        }
    }
}
