package app.ui.userReport;

import app.lifecycle.j0;
import app.lifecycle.k0;

import i.r.b.g_2;
import i.r.b.h_2;

public final class ViewModelStoreLambda extends h_2 implements i.r.a.a {
    public final i.r.a.a $ownerProducer;

    public ViewModelStoreLambda(i.r.a.a ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public Object c() {
        // The owner is fetched on every call. It must be a k0, or the cast throws.
        j0 store = ((k0) this.$ownerProducer.c()).e();
        g_2.a((Object) store, "ownerProducer().viewModelStore");
        return store;
    }
}
