/*
 * Typed navigation arguments for the start guide screen, built from a Bundle by fromBundle. The
 * only argument is isForFirstLogin, which is false when the no-argument constructor is used or
 * when the key is absent.
 */
package app.ui.permission.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartGuideFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);
    public final boolean isForFirstLogin;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public StartGuideFragmentArgs() {
        this.isForFirstLogin = false;
    }

    public static final StartGuideFragmentArgs fromBundle(Bundle bundle) {
        boolean isForFirstLogin;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading, so values in the bundle can be unmarshalled with
        // this app's classes.
        bundle.setClassLoader(StartGuideFragmentArgs.class.getClassLoader());
        // containsKey tells a missing key apart from a stored false, although both end up as false
        // here.
        if (bundle.containsKey("is_for_first_login")) {
            isForFirstLogin = bundle.getBoolean("is_for_first_login");
        } else {
            isForFirstLogin = false;
        }
        return new StartGuideFragmentArgs(isForFirstLogin);
    }

    public StartGuideFragmentArgs(boolean isForFirstLogin) {
        this.isForFirstLogin = isForFirstLogin;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StartGuideFragmentArgs) {
                if (this.isForFirstLogin == ((StartGuideFragmentArgs) obj).isForFirstLogin) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Returns 1 for true and 0 for false, consistent with equality on the single flag.
     */
    public int hashCode() {
        boolean flag = this.isForFirstLogin;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    public String toString() {
        return "StartGuideFragmentArgs(isForFirstLogin=" + this.isForFirstLogin + ")";
    }
}
