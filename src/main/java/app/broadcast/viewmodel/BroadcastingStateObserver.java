/*
 * Observer of BroadcastUseCase broadcasting states that turns each state reporting broadcasting as
 * false into a one-shot Event on the owning BroadcastingViewModel's broadcastEndedEventData. The
 * state is the only input, and nothing is returned.
 */
package app.broadcast.viewmodel;

import androidx.lifecycle.Observer;

import app.auth.usecase.BroadcastUseCase.BroadcastingState;
import app.support.Event;
import kotlin.Unit;

public final class BroadcastingStateObserver<T> implements Observer<BroadcastingState> {
    public final BroadcastingViewModel owner;

    public BroadcastingStateObserver(BroadcastingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(BroadcastingState broadcastingState) {
        // Null states and states that are still broadcasting are ignored. Every non-broadcasting
        // state posts a new Event.
        if (broadcastingState != null && !broadcastingState.broadcasting) {
            // 配信中でなくなったらイベントを通知する
            owner.broadcastEndedEventData.setValue(new Event<>(Unit.INSTANCE));
        }
    }
}
