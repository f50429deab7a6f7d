package stream.bc;

import app.broadcast.model.BcSvrEndPoint;
import kotlin.coroutines.Continuation;

/**
 * connect's outcome is typed BcSvrError. Pushed events reach the registered BcEventListener.
 */
public interface BcConnection {
    void disconnect();

    Object connect(BcSvrEndPoint bcSvrEndPoint,
        Continuation<? super BcSvrError> continuation);

    void setEventListener(BcEventListener bcEventListener);
}
