/*
 * A navigation argument holder for the web login screen that carries one targetUrl. fromBundle
 * checks the bundle and builds the holder, while equality, hashing and printing all depend on
 * targetUrl alone.
 */
package app.ui.webauth;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebAuthLoginFragmentArgs implements NavArgs {
    public static final WebAuthLoginFragmentArgsCompanion Companion = new WebAuthLoginFragmentArgsCompanion(null);
    public final String targetUrl;

    public static final WebAuthLoginFragmentArgs fromBundle(Bundle bundle) {
        String targetUrl;
        // Set before reading so that any classes inside the bundle load with this app's class
        // loader.
        bundle.setClassLoader(WebAuthLoginFragmentArgs.class.getClassLoader());
        // A missing key and a present but null value both throw IllegalArgumentException, each
        // with its own message.
        if (bundle.containsKey("targetUrl")) {
            targetUrl = bundle.getString("targetUrl");
            if (targetUrl == null) {
                throw new IllegalArgumentException("Argument \"targetUrl\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"targetUrl\" is missing and does not have an android:defaultValue");
        }
        return new WebAuthLoginFragmentArgs(targetUrl);
    }

    /**
     * Direct construction accepts any value, including null, which hashCode maps to 0.
     */
    public WebAuthLoginFragmentArgs(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses null-safe equality, so two holders whose targetUrl is null are equal.
        if ((other instanceof WebAuthLoginFragmentArgs) && Intrinsics.areEqual(this.targetUrl, ((WebAuthLoginFragmentArgs) other).targetUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        String url = this.targetUrl;
        if (url != null) {
            return url.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // For example, a targetUrl of /login prints as WebAuthLoginFragmentArgs(targetUrl=/login).
        sb.append("WebAuthLoginFragmentArgs(targetUrl=");
        sb.append(this.targetUrl);
        sb.append(")");
        return sb.toString();
    }

    public static final class WebAuthLoginFragmentArgsCompanion {
        public WebAuthLoginFragmentArgsCompanion(DefaultConstructorMarker marker) {
        }
    }
}
