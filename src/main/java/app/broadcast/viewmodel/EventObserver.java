package app.broadcast.viewmodel;

import androidx.lifecycle.Observer;

import app.auth.usecase.BroadcastUseCase.BroadcastingState;
import app.support.Event;
import kotlin.Unit;

public final class EventObserver<T> implements Observer<BroadcastingState> {
    public final BroadcastingViewModel owner;

    public EventObserver(BroadcastingViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(BroadcastingState broadcastingState) {
        // Null states and states that are still broadcasting are ignored. Every non-broadcasting
        // state posts a new Event.
        if (broadcastingState != null && !broadcastingState.broadcasting) {
            // 配信中でなくなったらイベントを通知する
            owner.reconnectEventData.setValue(new Event<>(Unit.INSTANCE));
        }
    }
}
