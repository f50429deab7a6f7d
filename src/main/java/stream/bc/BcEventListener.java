package stream.bc;

import app.broadcast.model.CommentItem;
import app.broadcast.model.GiftItem;

/**
 * Errors, gifts and comments arrive through separate callbacks: onError, onNotify and onState.
 */
public interface BcEventListener {
    void onError(BcSvrError bcSvrError);

    void onNotify(GiftItem giftItem);

    void onState(CommentItem commentItem);
}
