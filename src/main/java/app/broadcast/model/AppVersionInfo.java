/*
 * Holds a minimum build number and a latest version string as an immutable value, with equality,
 * hashing and toString over both fields.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * アプリバージョン情報
 *
 * 最低動作バージョンと直近のアプリバージョンを含む
 */
public final class AppVersionInfo {

    /** 最低動作バージョン */
    public final int minimumBuildNumber;
    /** 直近のアプリバージョン */
    public final String latestVersion;

    public AppVersionInfo(int minimumBuildNumber, String latestVersion) {
        // Only latestVersion is checked, because minimumBuildNumber is a primitive int and takes
        // any value, including zero or a negative number.
        Intrinsics.checkParameterIsNotNull(latestVersion, "latestVersion");

        this.minimumBuildNumber = minimumBuildNumber;
        this.latestVersion = latestVersion;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        return this == other
                || (other instanceof AppVersionInfo
                && ((AppVersionInfo) other).minimumBuildNumber == minimumBuildNumber
                && Intrinsics.areEqual(((AppVersionInfo) other).latestVersion, latestVersion));
    }

    @Override
    public int hashCode() {
        // Starts from the build number and folds in the version string with the usual 31
        // multiplier, using the same two fields that equals compares.
        int result = Integer.hashCode(minimumBuildNumber);
        result = 31 * result + (latestVersion != null ? latestVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppVersionInfo(minimumBuildNumber="
                + minimumBuildNumber + ", "
                + "latestVersion=" + latestVersion + ')';
    }
}
