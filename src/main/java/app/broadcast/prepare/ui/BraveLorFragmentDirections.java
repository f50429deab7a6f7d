/*
 * Describes the navigation action from the BraveLor screen to the start guide screen as a
 * NavDirections value that carries one boolean flag. A navigation controller reads getActionId for
 * the target action and getArguments for the bundle it passes on. Equality and hashing depend only
 * on the flag, so two actions with the same flag compare equal. The Companion holds no members.
 */
package app.broadcast.prepare.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.braterio.showroomg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BraveLorFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class ActionToStartGuideFragment implements NavDirections {
        public final boolean isForFirstLogin;

        /**
         * The no-argument form sets isForFirstLogin to false.
         */
        public ActionToStartGuideFragment() {
            this.isForFirstLogin = false;
        }

        public ActionToStartGuideFragment(boolean isForFirstLogin) {
            this.isForFirstLogin = isForFirstLogin;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal only to another ActionToStartGuideFragment whose flag has the same value.
                return (obj instanceof ActionToStartGuideFragment) && this.isForFirstLogin == ((ActionToStartGuideFragment) obj).isForFirstLogin;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is 1 for true and 0 for false.
            boolean forFirstLogin = this.isForFirstLogin;
            if (forFirstLogin) {
                return 1;
            }
            return forFirstLogin ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("ActionBraveLorFragmentToStartGuideFragment(isForFirstLogin=");
            builder.append(this.isForFirstLogin);
            builder.append(")");
            return builder.toString();
        }

        @Override
        public int getActionId() {
            return R.id.action_braveLorFragment_to_startGuideFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Stored under the key "is_for_first_login", so whoever reads the bundle has to use
            // that same key.
            bundle.putBoolean("is_for_first_login", this.isForFirstLogin);
            return bundle;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
