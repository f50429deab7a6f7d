package stream.bc;

import app.broadcast.model.CommentItem;
import app.broadcast.model.GiftItem;

/**
 * Errors, gifts and comments arrive through separate callbacks: onError, onGift and onComment.
 */
public interface BcEventListener {
    void onError(BcSvrError bcSvrError);

    void onGift(GiftItem giftItem);

    void onComment(CommentItem commentItem);
}
