package app.review;

import com.braterio.showroomg.activity.InAppReviewDialogLikeActivity;

import h.d.a.b.a.g.r;

import i.r.b.g_2;

public final class ReviewCompleteListener<ResultT> implements h.d.a.b.a.g.a<Void> {

    public final InAppReviewDialogLikeActivity.ReviewRequestListener host;

    public ReviewCompleteListener(InAppReviewDialogLikeActivity.ReviewRequestListener host) {
        this.host = host;
    }

    @Override
    public final void a(r<Void> task) {
        g_2.d(task, "<anonymous parameter 0>");
        InAppReviewDialogLikeActivity.onReviewFlowFinished(host.activity, host.value);
    }

}
