/*
 * Sends an app-wide broadcast with the stop-broadcast action each time a non-null Unit event
 * arrives. Stopping is left to whatever receiver handles that action.
 */
package app.broadcast.viewmodel;

import android.content.Context;
import android.content.Intent;

import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StopBroadcastHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final BroadcastingFragment fragment;

    public StopBroadcastHandler(BroadcastingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        if (unit != null) {
            // The Intent carries only the action string, with no extras and no explicit target
            // component.
            final Intent stopIntent = new Intent("com.braterio.showroomg.intent.stop_broadcast");
            final Context context = fragment.getContext();
            // getContext returns null once the fragment is detached, and then the event is
            // dropped.
            if (context != null) {
                context.sendBroadcast(stopIntent);
            }
        }
        return Unit.INSTANCE;
    }
}
