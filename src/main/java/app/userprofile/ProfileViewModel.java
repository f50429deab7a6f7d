package app.userprofile;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import app.lifecycle.c0;
import app.lifecycle.u;

import app.auth.usecase.PublishState;
import app.auth.usecase.UserInfoManager;
import app.auth.usecase.UserReportUseCase;
import app.broadcast.model.UserProfile;
import app.network.fetch.RemoteFetcher;
import app.support.Event;
import stream.api.ApiService;

import i.l_2;
import i.r.b.g_2;

/**
 * Each mutable u is exposed as a LiveData field pointing at the same object. Observers use the
 * *Data fields.
 */
public final class ProfileViewModel extends c0 {
    public final LiveData<Event<Bitmap>> avatarData;
    /**
     * Every stream starts holding an Event wrapping null. The handlers in this package skip null
     * contents.
     */
    public final u<Event<l_2>> closeEvent = new u<>(new Event(null));
    public final LiveData<Event<l_2>> closeEventData;
    public final RemoteFetcher imageDownloader;
    public final LiveData<Event<Boolean>> loadSuccessData;
    public final PublishState secureScreenUseCase;
    public final UserInfoManager repositoryUseCase;
    public final UserReportUseCase userReportUseCase;
    public final u<Event<Bitmap>> avatar = new u<>(new Event(null));
    public final u<Event<Boolean>> loadSuccess = new u<>(new Event(null));
    public final u<Event<UserProfile>> userResult = new u<>(new Event(null));
    public final LiveData<Event<UserProfile>> userResultData = this.userResult;

    public ProfileViewModel(ApiService api, RemoteFetcher remoteFetcher, UserReportUseCase userReportUseCase, UserInfoManager userInfoManager, PublishState publishState) {
        g_2.d(api, "api");
        g_2.d(remoteFetcher, "imageDownloader");
        g_2.d(userReportUseCase, "userReportUseCase");
        g_2.d(userInfoManager, "repositoryUseCase");
        g_2.d(publishState, "secureScreenUseCase");
        this.imageDownloader = remoteFetcher;
        this.userReportUseCase = userReportUseCase;
        this.repositoryUseCase = userInfoManager;
        this.secureScreenUseCase = publishState;
        this.avatarData = this.avatar;
        this.loadSuccessData = this.loadSuccess;
        this.closeEventData = this.closeEvent;
    }
}
