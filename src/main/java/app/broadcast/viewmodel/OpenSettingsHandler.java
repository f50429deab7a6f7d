/*
 * A one-argument function holding a BroadcastingFragment. It receives Unit events and calls
 * showSettingsSheet only when the event is non-null and the fragment currently has a view; it
 * returns Unit whether or not the sheet opens.
 */
package app.broadcast.viewmodel;

import android.view.View;

import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the fragment's dialog when an event arrives.
 */
public final class OpenSettingsHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final BroadcastingFragment fragment;

    public OpenSettingsHandler(BroadcastingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Unit unit) {
        View view = fragment.getView();
        // Skipped for a null event, or when the fragment has no view, such as after onDestroyView.
        if (unit != null && view != null) {
            fragment.showSettingsSheet();
        }
        return Unit.INSTANCE;
    }
}
