/*
 * Groups an array of TelopItem with an optional telop string and an optional Integer interval;
 * toString and hashCode read the array by its content, while equals compares it by reference.
 */
package app.broadcast.model;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class Telops {
    /**
     * Stored as passed, with no copy, so changes the caller makes to the array show through this
     * object and change its hash.
     */
    public final TelopItem[] telopItem;
    public final String telop;
    /**
     * telop and interval are not passed to Intrinsics.checkNotNullParameter and may be null; hashCode counts a null as 0.
     */
    public final Integer interval;

    public Telops(TelopItem[] telopItem, String telop, Integer interval) {
        Intrinsics.checkNotNullParameter(telopItem, "telopItem");
        this.telopItem = telopItem;
        this.telop = telop;
        this.interval = interval;
    }

    public String toString() {
        return "Telops(telopItem=" + Arrays.toString(this.telopItem) + ", telop=" + this.telop + ", interal=" + this.interval + ')';
    }

    public int hashCode() {
        TelopItem[] telopItemArr = this.telopItem;
        int result = telopItemArr != null ? Arrays.hashCode(telopItemArr) : 0;
        String telop = this.telop;
        int result2 = (result * 31) + (telop != null ? telop.hashCode() : 0);
        Integer interval = this.interval;
        // An empty array hashes to 1 under Arrays.hashCode, so with telop and interval null the
        // result is (1 * 31 + 0) * 31 + 0 = 961.
        return( result2 * 31) + (interval != null ? interval.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Telops)) {
            return false;
        }
        Telops telops = (Telops) other;
        // Intrinsics.areEqual on arrays falls back to Object.equals, so two Telops built from
        // separate arrays with equal contents are not equal.
        return Intrinsics.areEqual(this.telopItem, telops.telopItem) && Intrinsics.areEqual(this.telop, telops.telop) && Intrinsics.areEqual(this.interval, telops.interval);
    }
}
