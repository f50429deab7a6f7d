/*
 * Holds the broadcast display, read-aloud and volume settings as an immutable value, and maps
 * reading-speed factors to small integer keys through a fixed table. speedRateMap assigns the keys
 * 0, 1 and 2 to the factors 0.5, 1.0 and 2.0, and the companion's findSpeedRateKey runs that
 * lookup in reverse. Each factor appears once, so a reverse lookup finds at most one key. Equality
 * compares floats with Float.compare, so it agrees with Float.hashCode.
 */
package app.broadcast.model;

import kotlin.Pair;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * 配信設定情報
 *
 * showComments - コメント欄表示有無
 * readComments - コメント読み上げ有無
 * readingSpeedRate - 読み上げ速度係数
 * readingVolume - 読み上げ音声ボリューム
 * showFreeGifts - フリーギフト表示有無
 * broadcastingMicrophoneVolume - マイクボリューム
 * broadcastingAppVolume - アプリ音声ボリューム
 */
public final class BroadcastSettingsInfo {

    /**
     * Single companion instance that holds findSpeedRateKey; the private constructor below makes
     * this field the only way to reach it.
     */
    public static final Companion Companion = new Companion();

    /** キーと読み上げ速度係数の対応 */
    public static final Map<Integer, Float> speedRateMap = kotlin.collections.MapsKt.mapOf(
            new Pair<>(0, 0.5F),
            new Pair<>(1, 1.0F),
            new Pair<>(2, 2.0F)
    );

    public final boolean showComments;
    public final boolean readComments;
    public final float readingSpeedRate;
    public final float readingVolume;
    public final boolean showFreeGifts;
    public final float broadcastingMicrophoneVolume;
    public final float broadcastingAppVolume;

    public BroadcastSettingsInfo(
            boolean showComments,
            boolean readComments,
            float readingSpeedRate,
            float readingVolume,
            boolean showFreeGifts,
            float broadcastingMicrophoneVolume,
            float broadcastingAppVolume
    ) {
        this.showComments = showComments;
        this.readComments = readComments;
        this.readingSpeedRate = readingSpeedRate;
        this.readingVolume = readingVolume;
        this.showFreeGifts = showFreeGifts;
        this.broadcastingMicrophoneVolume = broadcastingMicrophoneVolume;
        this.broadcastingAppVolume = broadcastingAppVolume;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, and
        // this keeps equals consistent with the Float.hashCode values used below.
        return this == other
                || (other instanceof BroadcastSettingsInfo
                && ((BroadcastSettingsInfo) other).showComments == showComments
                && ((BroadcastSettingsInfo) other).readComments == readComments
                && Float.compare(((BroadcastSettingsInfo) other).readingSpeedRate, readingSpeedRate) == 0
                && Float.compare(((BroadcastSettingsInfo) other).readingVolume, readingVolume) == 0
                && ((BroadcastSettingsInfo) other).showFreeGifts == showFreeGifts
                && Float.compare(((BroadcastSettingsInfo) other).broadcastingMicrophoneVolume, broadcastingMicrophoneVolume) == 0
                && Float.compare(((BroadcastSettingsInfo) other).broadcastingAppVolume, broadcastingAppVolume) == 0);
    }

    @Override
    public int hashCode() {
        // Each boolean adds 1 or 0 and each float adds its Float.hashCode, with the running result
        // multiplied by 31 before every field.
        int result = (showComments ? 1 : 0);
        result = 31 * result + (readComments ? 1 : 0);
        result = 31 * result + Float.hashCode(readingSpeedRate);
        result = 31 * result + Float.hashCode(readingVolume);
        result = 31 * result + (showFreeGifts ? 1 : 0);
        result = 31 * result + Float.hashCode(broadcastingMicrophoneVolume);
        result = 31 * result + Float.hashCode(broadcastingAppVolume);
        return result;
    }

    @Override
    public String toString() {
        return "BroadcastSettingsInfo(showComments="
                + showComments + ", "
                + "readComments=" + readComments + ", "
                + "readingSpeedRate=" + readingSpeedRate + ", "
                + "readingVolume=" + readingVolume + ", "
                + "showFreeGifts=" + showFreeGifts + ", "
                + "broadcastingMicrophoneVolume=" + broadcastingMicrophoneVolume + ", "
                + "broadcastingAppVolume=" + broadcastingAppVolume + ')';
    }

    public static final class Companion {

        /**
         * 読み上げ速度係数に対応するキーを返す。該当しない場合は NoSuchElementException
         */
        public final int findSpeedRateKey(float readingSpeedRate) {
            // Collects every entry whose factor equals the argument, then returns the first
            // matching key: 1.0F gives 1 and 2.0F gives 2.
            Map<Integer, Float> rates = BroadcastSettingsInfo.speedRateMap;
            LinkedHashMap<Integer, Float> matched = new LinkedHashMap<>();
            for (Map.Entry<Integer, Float> entry : rates.entrySet()) {
                // The match uses exact float ==, so 1.5F or a rounded value such as 0.49999F
                // matches nothing, and NaN never matches any entry.
                if (entry.getValue().floatValue() == readingSpeedRate) {
                    matched.put(entry.getKey(), entry.getValue());
                }
            }
            Iterable<Integer> keys = matched.keySet();
            Object first;
            // A LinkedHashMap key set is not a List, so the iterator branch below is the one that
            // runs.
            if (keys instanceof List) {
                first = kotlin.collections.CollectionsKt.first((List) keys);
            } else {
                Iterator<Integer> iterator = keys.iterator();
                // When nothing matched, the set is empty and the method throws
                // NoSuchElementException with the message "Collection is empty.".
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection is empty.");
                }
                first = iterator.next();
            }
            // The key came from the table as an Integer, so unboxing it through Number gives its
            // int value.
            return ((Number) first).intValue();
        }

        private Companion() {
        }
    }
}
