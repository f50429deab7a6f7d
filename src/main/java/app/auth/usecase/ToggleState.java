/*
 * Holds two boolean LiveData flags, pending and busy. Each is exposed read-only and backed by a
 * mutable twin that starts false.
 */
package app.auth.usecase;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

public final class ToggleState {

    public final MutableLiveData<Boolean> mutablePending;
    public final LiveData<Boolean> pending;
    public final MutableLiveData<Boolean> mutableBusy;
    public final LiveData<Boolean> busy;

    public final void setBusy(boolean busy) {
        // LiveData.setValue must be called on the main thread; observers of busy receive the new
        // value.
        this.mutableBusy.setValue(busy);
    }

    public ToggleState() {
        boolean initial = false;
        this.mutableBusy = new MutableLiveData<>(initial);
        this.busy = this.mutableBusy;
        this.mutablePending = new MutableLiveData<>(initial);
        this.pending = this.mutablePending;
    }
}
