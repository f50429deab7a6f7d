/*
 * Feeds a batch of broadcast items into the view model one at a time, choosing the add helper by
 * each item's concrete type and passing true to every call. Items are handled in list order. Any
 * BroadcastItem that is not a comment, gift or system log is skipped without effect.
 */
package app.broadcast.viewmodel;

import java.util.Iterator;
import java.util.List;

import app.broadcast.model.BroadcastItem;
import app.broadcast.model.CommentItem;
import app.broadcast.model.GiftItem;
import app.broadcast.model.SystemLogItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ItemListHandler extends Lambda<Unit> implements Function1<List<? extends BroadcastItem>, Unit> {
    public final BroadcastingViewModel viewModel;

    public ItemListHandler(BroadcastingViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(List<? extends BroadcastItem> list) {
        // The list must be non-null, because iterator() is called on it without a check.
        Iterator<BroadcastItem> iterator = (Iterator<BroadcastItem>) list.iterator();
        BroadcastItem item;
        // Items reach the view model in the same order as the list, so comments, gifts and system
        // logs stay interleaved as listed.
        while (iterator.hasNext()) {
            item = iterator.next();
            if (item instanceof CommentItem) {
                BroadcastingViewModel.addCommentTo(
                        viewModel, (CommentItem) item, true);
            } else if (item instanceof GiftItem) {
                BroadcastingViewModel.addGiftTo(
                        viewModel, (GiftItem) item, true);
            } else if (item instanceof SystemLogItem) {
                BroadcastingViewModel.addSystemLogTo(
                        viewModel, (SystemLogItem) item,true);
            }
        }
        return Unit.INSTANCE;
    }
}
