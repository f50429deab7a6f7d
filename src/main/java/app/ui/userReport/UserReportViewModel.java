/*
 * Holds the report use case, the secure-screen state object and the ids of the user being
 * reported. It exposes report and block results as read-only LiveData that alias their mutable
 * holders.
 */
package app.ui.userReport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.usecase.PublishState;
import app.auth.usecase.UserReportUseCase;
import app.support.Event;

import kotlin.jvm.internal.Intrinsics;

public final class UserReportViewModel extends ViewModel {
    public final LiveData<Event<Integer>> blockResultsData;
    /**
     * An empty liveId and userId -1 stand until the dialog's onActivityCreated copies the real ids in.
     */
    public String liveId = "";
    /**
     * Both result streams start with an Event whose content is null.
     */
    public final MutableLiveData<Event<Integer>> reportResults = new MutableLiveData<>(new Event(null));
    public final LiveData<Event<Integer>> reportResultsData = this.reportResults;
    public final PublishState secureScreenUseCase;
    public final UserReportUseCase reportUseCase;
    public final MutableLiveData<Event<Integer>> blockResults = new MutableLiveData<>(new Event(null));
    public int userId = -1;

    public UserReportViewModel(UserReportUseCase userReportUseCase, PublishState publishState) {
        Intrinsics.checkNotNullParameter(userReportUseCase, "userReportUseCase");
        Intrinsics.checkNotNullParameter(publishState, "secureScreenUseCase");
        this.reportUseCase = userReportUseCase;
        this.secureScreenUseCase = publishState;
        // Assigned in the constructor, after the field initializer has already created
        // blockResults.
        this.blockResultsData = this.blockResults;
    }
}
