package app.broadcast.prepare.ui;

import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObserveBroadcastingStateLambda extends Lambda implements Function1 {
    public final BraveLorFragment fragment;

    public ObserveBroadcastingStateLambda(BraveLorFragment braveLorFragment) {
        super(1);
        this.fragment = braveLorFragment;
    }

    @Override
    public Object invoke(Object o) {
        // A null value is ignored. Otherwise the flag and this lambda are handed to a new
        // BraveLorObserverCoroutine.
        Boolean bool = (Boolean) o;
        if (bool != null) {
            h.d.a.b.a.c.q.b(g.n.p.a(this.fragment), null, null, new BraveLorObserverCoroutine(this, bool, null), 3, null);
        }
        return Unit.INSTANCE;
    }
}
