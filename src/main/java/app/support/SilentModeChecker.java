/*
 * Defines value types for silent-mode checks: a three-state SilentModeState, and an immutable
 * result with three flags that compares, hashes and prints by value. The companion has no members.
 */
package app.support;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SilentModeChecker {
    public static final SilentModeCheckerCompanion Companion = new SilentModeCheckerCompanion(null);

    public static final class SilentModeCheckerCompanion {
        public SilentModeCheckerCompanion(DefaultConstructorMarker marker) {
        }
    }

    public enum SilentModeState {
        NotGranted,
        Enabled,
        Disabled
    }

    public static final class SilentModeSettingCheckResult {
        public final boolean granted;
        public final boolean isPopupGuarded;
        public final boolean isSilentModeOn;

        /**
         * The parameters come in the order granted, isSilentModeOn, isPopupGuarded, which differs
         * from the order the fields are declared in, so positional calls must follow this
         * signature.
         */
        public SilentModeSettingCheckResult(boolean granted, boolean isSilentModeOn, boolean isPopupGuarded) {
            this.granted = granted;
            this.isSilentModeOn = isSilentModeOn;
            this.isPopupGuarded = isPopupGuarded;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof SilentModeSettingCheckResult) {
                SilentModeSettingCheckResult silentModeSettingCheckResult = (SilentModeSettingCheckResult) other;
                // Equal only when all three flags match; an object of any other class is never
                // equal.
                if (this.granted == silentModeSettingCheckResult.granted && this.isSilentModeOn == silentModeSettingCheckResult.isSilentModeOn && this.isPopupGuarded == silentModeSettingCheckResult.isPopupGuarded) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the flags as (granted*31 + silent)*31 + guarded, so true, false, true gives
            // (31 + 0)*31 + 1 = 962.
            int result = (this.granted ? 1 : 0) * 31;
            result = (result + (this.isSilentModeOn ? 1 : 0)) * 31;
            return result + (this.isPopupGuarded ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints the flags in constructor order, for example
            // SilentModeSettingCheckResult(granted=true, isSilentModeOn=false,
            // isPopupGuarded=true).
            sb.append("SilentModeSettingCheckResult(granted=");
            sb.append(this.granted);
            sb.append(", isSilentModeOn=");
            sb.append(this.isSilentModeOn);
            sb.append(", isPopupGuarded=");
            sb.append(this.isPopupGuarded);
            sb.append(")");
            return sb.toString();
        }
    }
}
