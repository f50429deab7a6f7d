/*
 * A one-argument function bound to a BraveLorFragment. It takes a Boolean and, for each non-null
 * value, launches startOverlayFor with the fragment and that value; it returns Unit in every case.
 */
package app.broadcast.prepare.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartOverlayLambda extends Lambda implements Function1 {
    public final BraveLorFragment fragment;

    public StartOverlayLambda(BraveLorFragment braveLorFragment) {
        super(1);
        this.fragment = braveLorFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A null value is ignored. Otherwise startOverlay runs with the flag in the fragment's
        // lifecycle scope.
        Boolean bool = (Boolean) o;
        if (bool != null) {
            // The job belongs to the fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed. Each call launches its own job, with no check for one already
            // running.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BraveLorObserverCoroutineKt.startOverlayFor(this.fragment, bool, continuation));
        }
        return Unit.INSTANCE;
    }
}
