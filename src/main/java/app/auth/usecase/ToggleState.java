package app.auth.usecase;

import androidx.lifecycle.LiveData;

import app.lifecycle.u;

/**
 * Each LiveData field is the same instance as its mutable holder, so writes through the mutable
 * field reach observers.
 */
public final class ToggleState {

    public final u<Boolean> mutablePending;
    public final LiveData<Boolean> pending;
    public final u<Boolean> mutableEnabled;
    public final LiveData<Boolean> enabled;

    public final void setEnabled(boolean enabled) {
        this.mutableEnabled.a(enabled);
    }

    public ToggleState() {
        // Both flags start false.
        boolean initial = false;
        this.mutableEnabled = new u<>(initial);
        this.enabled = this.mutableEnabled;
        this.mutablePending = new u<>(initial);
        this.pending = this.mutablePending;
    }
}
