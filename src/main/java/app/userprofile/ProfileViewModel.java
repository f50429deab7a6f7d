/*
 * Holds the profile sheet's dependencies and four event streams: an avatar bitmap, a load success
 * flag, a profile result and a close signal. Their Bitmap, Boolean and UserProfile payloads match
 * what AvatarBindLambda, ReportBehaviorLambda and ProfileBindLambda accept. Every stream starts
 * with an Event whose content is null.
 */
package app.userprofile;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.usecase.PublishState;
import app.auth.usecase.UserInfoManager;
import app.auth.usecase.UserReportUseCase;
import app.broadcast.model.UserProfile;
import app.network.fetch.RemoteFetcher;
import app.support.Event;
import stream.api.ShowroomApi;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each MutableLiveData is exposed as a LiveData field pointing at the same object. Observers use the
 * *Data fields.
 */
public final class ProfileViewModel extends ViewModel {
    public final LiveData<Event<Bitmap>> avatarData;
    /**
     * Carries Unit, so only the arrival of an event matters, not its content.
     */
    public final MutableLiveData<Event<Unit>> closeEvent = new MutableLiveData<>(new Event(null));
    public final LiveData<Event<Unit>> closeEventData;
    public final RemoteFetcher imageDownloader;
    public final LiveData<Event<Boolean>> loadSuccessData;
    public final PublishState secureScreenUseCase;
    public final UserInfoManager repositoryUseCase;
    public final UserReportUseCase userReportUseCase;
    public final MutableLiveData<Event<Bitmap>> avatar = new MutableLiveData<>(new Event(null));
    public final MutableLiveData<Event<Boolean>> loadSuccess = new MutableLiveData<>(new Event(null));
    public final MutableLiveData<Event<UserProfile>> userResult = new MutableLiveData<>(new Event(null));
    /**
     * Initialized inline after userResult in declaration order, so it never sees null.
     */
    public final LiveData<Event<UserProfile>> userResultData = this.userResult;

    public ProfileViewModel(ShowroomApi api, RemoteFetcher remoteFetcher, UserReportUseCase userReportUseCase, UserInfoManager userInfoManager, PublishState publishState) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(remoteFetcher, "imageDownloader");
        Intrinsics.checkNotNullParameter(userReportUseCase, "userReportUseCase");
        Intrinsics.checkNotNullParameter(userInfoManager, "repositoryUseCase");
        Intrinsics.checkNotNullParameter(publishState, "secureScreenUseCase");
        this.imageDownloader = remoteFetcher;
        this.userReportUseCase = userReportUseCase;
        this.repositoryUseCase = userInfoManager;
        this.secureScreenUseCase = publishState;
        // Field initializers have already run when this body starts, so these aliases pick up the
        // created holders and not null.
        this.avatarData = this.avatar;
        this.loadSuccessData = this.loadSuccess;
        this.closeEventData = this.closeEvent;
    }
}
