/*
 * Wraps a map from gift ID to GiftSetting, and takes its equality and hashing from the map itself.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * ギフト設定コレクション
 *
 * @property items IDと各個別ギフト設定のペア
 */
public final class GiftSettings {

    public final Map<Integer, GiftSetting> items;

    public GiftSettings(Map<Integer, GiftSetting> items) {
        Intrinsics.checkParameterIsNotNull(items, "items");

        // Keeps the caller's map, not a copy.
        this.items = items;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        // Map equality ignores entry order and compares the GiftSetting under each key with its
        // equals.
        return this == other
                || (other instanceof GiftSettings
                && Intrinsics.areEqual(((GiftSettings) other).items, items));
    }

    @Override
    public int hashCode() {
        return (items != null ? items.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GiftSettings(items="
                + items + ')';
    }
}
