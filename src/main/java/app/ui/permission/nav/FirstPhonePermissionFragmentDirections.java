/*
 * Navigation directions from the first phone permission screen to the start guide. The action
 * class supplies the action id and puts isForFirstLogin into a Bundle under is_for_first_login.
 * StartGuideFragmentArgs.fromBundle reads that same key on the receiving side.
 */
package app.ui.permission.nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.braterio.showroomg.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FirstPhonePermissionFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class ActionFirstPhonePermissionFragmentToStartGuideFragment implements NavDirections {
        public final boolean isForFirstLogin;

        /**
         * The no-argument form defaults to true, whereas StartGuideFragmentArgs defaults to false.
         * Because getArguments always writes the key, the receiving side's default never applies
         * on this route.
         */
        public ActionFirstPhonePermissionFragmentToStartGuideFragment() {
            this.isForFirstLogin = true;
        }

        public ActionFirstPhonePermissionFragmentToStartGuideFragment(boolean isForFirstLogin) {
            this.isForFirstLogin = isForFirstLogin;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return R.id.action_firstPhonePermissionFragment_to_startGuideFragment;
        }

        @Override // androidx.navigation.NavDirections
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_for_first_login", this.isForFirstLogin);
            return bundle;
        }

        /**
         * Equality depends only on isForFirstLogin, so two actions with the same flag compare
         * equal.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActionFirstPhonePermissionFragmentToStartGuideFragment) {
                    if (this.isForFirstLogin == ((ActionFirstPhonePermissionFragmentToStartGuideFragment) obj).isForFirstLogin) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Returns 1 for true and 0 for false, and both branches give the same result as a plain
         * boolean-to-int conversion.
         */
        public int hashCode() {
            boolean flag = this.isForFirstLogin;
            if (flag) {
                return 1;
            }
            return flag ? 1 : 0;
        }

        @Override // java.lang.Object
        public String toString() {
            return "ActionFirstPhonePermissionFragmentToStartGuideFragment(isForFirstLogin=" + this.isForFirstLogin + ")";
        }
    }
}
