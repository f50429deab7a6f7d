package app.ui.userReport;

import androidx.lifecycle.LiveData;

import app.lifecycle.c0;
import app.lifecycle.u;

import app.auth.usecase.PublishState;
import app.auth.usecase.UserReportUseCase;
import app.support.Event;

import i.r.b.g_2;

/**
 * Both result streams start holding Event(null) and are read through their LiveData fields.
 */
public final class UserReportViewModel extends c0 {
    public final LiveData<Event<Integer>> errorMessagesData;
    /**
     * An empty liveId and userId -1 stand until the dialog's a(Bundle) copies the real ids in.
     */
    public String liveId = "";
    public final u<Event<Integer>> reportResults = new u<>(new Event(null));
    public final LiveData<Event<Integer>> reportResultsData = this.reportResults;
    public final PublishState secureScreenUseCase;
    public final UserReportUseCase reportUseCase;
    public final u<Event<Integer>> errorMessages = new u<>(new Event(null));
    public int userId = -1;

    public UserReportViewModel(UserReportUseCase userReportUseCase, PublishState publishState) {
        g_2.d(userReportUseCase, "userReportUseCase");
        g_2.d(publishState, "secureScreenUseCase");
        this.reportUseCase = userReportUseCase;
        this.secureScreenUseCase = publishState;
        this.errorMessagesData = this.errorMessages;
    }
}
