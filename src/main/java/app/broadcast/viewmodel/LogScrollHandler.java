/*
 * Reacts to a report of how many log rows were added and removed. It notifies the log adapter of
 * those changes while holding the scroll position. It records the first visible position and its
 * pixel offset before notifying, then scrolls back to them.
 */
package app.broadcast.viewmodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import com.braterio.showroomg.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogScrollHandler extends Lambda<Unit> implements Function1<BroadcastingViewModel.LogUpdatedCounts, Unit> {
    public final BroadcastingFragment fragment;

    public LogScrollHandler(BroadcastingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(BroadcastingViewModel.LogUpdatedCounts event) {
        if (event.added == 0 && event.removed == 0) {
            // ログの追加や削除がなかった場合は何もしない
            return Unit.INSTANCE;
        }
        // 先頭に表示中の位置とオフセットを保持し、更新後に同じ位置へ戻す
        int pos = fragment.layoutManager.findFirstVisibleItemPosition();
        // Offset is the top child's top edge minus the list's top padding. For example, a child at
        // top 30 with padding 8 gives 22, and an empty list gives 0.
        View topView = ((RecyclerView) fragment.findCachedViewById(R.id.logRecyclerView)).getChildAt(0);
        int offset = topView == null ? 0 : topView.getTop()
                - ((RecyclerView) fragment.findCachedViewById(R.id.logRecyclerView)).getPaddingTop();

        RecyclerView logRecyclerView = BroadcastingFragment.getBinding(fragment).logRecyclerView;
        RecyclerView.Adapter<?> adapter = logRecyclerView.getAdapter();
        if (adapter != null) {
            // New rows are reported at the head of the list, positions 0 to added minus 1. This
            // call also runs when only removals occurred, with a count of 0.
            adapter.notifyItemRangeInserted(0, event.added);
        }
        if (event.removed > 0) {
            adapter = logRecyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyItemRangeRemoved(100, event.removed);
            }
        }

        // pos is the index recorded before the insert, so the list returns to the same index and
        // offset, not necessarily to the same row.
        fragment.layoutManager.scrollToPositionWithOffset(pos, offset);
        return Unit.INSTANCE;
    }
}
