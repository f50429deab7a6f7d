package app.auth.usecase;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

/**
 * Each LiveData field is the same instance as its mutable holder, so writes through the mutable
 * field reach observers.
 */
public final class ToggleState {

    public final MutableLiveData<Boolean> mutablePending;
    public final LiveData<Boolean> pending;
    public final MutableLiveData<Boolean> mutableEnabled;
    public final LiveData<Boolean> enabled;

    public final void setEnabled(boolean enabled) {
        this.mutableEnabled.setValue(enabled);
    }

    public ToggleState() {
        // Both flags start false.
        boolean initial = false;
        this.mutableEnabled = new MutableLiveData<>(initial);
        this.enabled = this.mutableEnabled;
        this.mutablePending = new MutableLiveData<>(initial);
        this.pending = this.mutablePending;
    }
}
