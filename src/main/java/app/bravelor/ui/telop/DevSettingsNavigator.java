package app.bravelor.ui.telop;

import com.braterio.showroomg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DevSettingsNavigator extends Lambda implements Function1 {
    public final BroadcastSettingFragment fragment;

    public DevSettingsNavigator(BroadcastSettingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object event) {
        g.q.a action;
        // Each non-null event navigates to the dev settings screen, so a repeated event navigates
        // again; null does nothing.
        if (((Unit) event) != null) {
            action = new g.q.a(R.id.action_braveLorFragment_to_devSettingFragment);
            f.a.a.a.a.a(this.fragment).a(action);
        }
        return Unit.INSTANCE;
    }
}
