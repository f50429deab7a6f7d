/*
 * Ends an in-app review flow. When the Google Play services Task completes, onComplete passes the
 * stored host's activity and shouldRemoveTask flag to
 * InAppReviewDialogLikeActivity.onReviewFlowFinished, whether the task succeeded or failed.
 */
package app.review;

import com.braterio.showroomg.activity.InAppReviewDialogLikeActivity;

import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewCompleteListener<ResultT> implements com.google.android.gms.tasks.OnCompleteListener<Void> {

    public final InAppReviewDialogLikeActivity.ReviewRequestListener host;

    public ReviewCompleteListener(InAppReviewDialogLikeActivity.ReviewRequestListener host) {
        this.host = host;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // A null task throws here, before the host is read. The task's result is never inspected.
        Intrinsics.checkNotNullParameter(task, "<anonymous parameter 0>");
        InAppReviewDialogLikeActivity.onReviewFlowFinished(host.activity, host.shouldRemoveTask);
    }

}
