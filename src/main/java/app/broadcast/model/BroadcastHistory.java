/*
 * Records past call-broadcast start times and the time the last questionnaire closed, as a value
 * object with equality over both fields.
 */
package app.broadcast.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 配信履歴情報
 *
 * 前回開始時間など
 *
 * @property startTimes コール配信開始時刻
 * @property lastQuestionClosedTime 前回のアンケートを終了した時刻
 */
public final class BroadcastHistory {

    public static final Companion Companion = new Companion();

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * this object and through its equals and hashCode.
     */
    public final List<Long> startTimes;

    public final long lastQuestionClosedTime;

    public BroadcastHistory(List<Long> startTimes, long lastQuestionClosedTime) {
        Intrinsics.checkParameterIsNotNull(startTimes, "startTimes");

        this.startTimes = startTimes;
        this.lastQuestionClosedTime = lastQuestionClosedTime;
    }

    @SuppressWarnings({"java:S1067", "DesignForExtension", "RedundantSuppression"})
    @Override
    public boolean equals(Object other) {
        // List equality goes element by element and depends on order, so the same times in a
        // different order are not equal.
        return this == other
                || (other instanceof BroadcastHistory
                && Intrinsics.areEqual(((BroadcastHistory) other).startTimes, startTimes)
                && ((BroadcastHistory) other).lastQuestionClosedTime == lastQuestionClosedTime);
    }

    @Override
    public int hashCode() {
        int result = (startTimes != null ? startTimes.hashCode() : 0);
        // Long.hashCode folds the upper and lower 32 bits of the time into one int.
        result = 31 * result + Long.hashCode(lastQuestionClosedTime);
        return result;
    }

    @Override
    public String toString() {
        return "BroadcastHistory(startTimes="
                + startTimes + ", "
                + "lastQuestionClosedTime=" + lastQuestionClosedTime + ')';
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
