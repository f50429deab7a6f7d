/*
 * Handles a tap on a comment in the overlay by blocking (kind 0) or reporting (kind 1) the user
 * who wrote the comment the overlay window currently shows. Each branch reads the comment and the
 * view model's broadcast info at click time, then launches a coroutine in the view model's scope
 * that runs the matching action with both. The tap does nothing if no comment is shown or no
 * broadcast info is known.
 */
package unnamed;

import android.view.View;

import app.broadcast.model.BroadcastInfo;
import app.broadcast.model.CommentItem;
import app.overlay.OverlayWindow;
import app.login.token.BlockBadUserAction;
import app.login.token.OverlayLogViewModel;
import app.login.token.ReportBadUserAction;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 blocks, 1 reports, and any other value makes onClick throw
     * a NullPointerException.
     */
    public final int kind;
    /**
     * Cast to OverlayWindow on every click, so the comment acted on is whichever one is shown when
     * the tap happens, not when the listener was built.
     */
    public final Object window;
    /**
     * Cast to OverlayLogViewModel; if it is null, a click throws, but only when a comment is
     * showing.
     */
    public final Object model;

    public CommentClickListener(int kind, Object window, Object model) {
        this.kind = kind;
        this.window = window;
        this.model = model;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            CommentItem blockedComment = ((OverlayWindow) this.window).currentComment;
            // With no comment currently shown, the click is ignored and the model is never
            // touched.
            if (blockedComment != null) {
                OverlayLogViewModel viewModel = (OverlayLogViewModel) this.model;
                if (viewModel == null) {
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(blockedComment, "comment");
                BroadcastInfo broadcastInfo = viewModel.broadcastUseCase.broadcastInfo;
                // The broadcast info is read once here and captured by the coroutine, so the
                // action uses the broadcast that was current at the moment of the click.
                if (broadcastInfo != null) {
                    // Launching in viewModelScope ties the block request to the view model's
                    // lifetime, so the coroutine is cancelled when the view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new BlockBadUserAction(viewModel, broadcastInfo, blockedComment).invoke(continuation));
                }
            }
        } else if (kind == 1) {
            CommentItem reportedComment = ((OverlayWindow) this.window).currentComment;
            if (reportedComment != null) {
                OverlayLogViewModel viewModel = (OverlayLogViewModel) this.model;
                if (viewModel == null) {
                    throw null;
                }
                Intrinsics.checkParameterIsNotNull(reportedComment, "comment");
                BroadcastInfo broadcastInfo = viewModel.broadcastUseCase.broadcastInfo;
                if (broadcastInfo != null) {
                    // Same launch as the block branch, differing only in the action object it
                    // runs.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ReportBadUserAction(viewModel, broadcastInfo, reportedComment).invoke(continuation));
                }
            }
        } else {
            throw null;
        }
    }
}
