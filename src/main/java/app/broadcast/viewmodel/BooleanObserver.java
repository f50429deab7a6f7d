/*
 * Relays every Boolean from an observed LiveData into the owning BroadcastingViewModel's
 * pendingData, so pendingData's observers see the same sequence of values.
 */
package app.broadcast.viewmodel;

import androidx.lifecycle.Observer;

public final class BooleanObserver<T> implements Observer<Boolean> {
    public final BroadcastingViewModel owner;

    public BooleanObserver(BroadcastingViewModel owner) {
        this.owner = owner;
    }

    /**
     * Forwards each value, including null, to pendingData unchanged.
     */
    @Override
    public void onChanged(Boolean value) {
        owner.pendingData.setValue(value);
    }
}
