/*
 * A broadcast receiver that runs a no-argument callback when the system reports a change of the
 * interruption filter, the Do Not Disturb setting.
 */
package app.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InterruptionFilterReceiver extends BroadcastReceiver {
    public static final InterruptionFilterReceiverCompanion Companion = new InterruptionFilterReceiverCompanion(null);
    /**
     * Fixed at construction and called once for each matching broadcast.
     */
    public final Function0<Unit> callback;

    public static final class InterruptionFilterReceiverCompanion {
        public InterruptionFilterReceiverCompanion(DefaultConstructorMarker marker) {
        }
    }

    public InterruptionFilterReceiver(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Compares the actions in a null-safe way, so a null intent or any other action is ignored
        // and no callback runs.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.app.action.INTERRUPTION_FILTER_CHANGED")) {
            this.callback.invoke();
        }
    }
}
