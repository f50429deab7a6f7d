/*
 * Holds the login screen's observable state, together with an API client and a user info manager
 * that must both be non-null. Each stream is a MutableLiveData that is also published through a
 * LiveData field referring to the same object, so values written through the mutable field reach
 * observers of the read-only one. Event streams start with placeholder events: null for the login
 * URL and for the login-check failure, and empty strings for the toast and the warning. The
 * session check starts with a failed SessionCheckResult whose message is empty, and loggingIn
 * starts at false.
 */
package app.login.flow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.usecase.UserInfoManager;
import stream.api.ShowroomApi;
import app.support.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginViewModel extends ViewModel
{
  public static final LoginViewModelCompanion Companion = new LoginViewModelCompanion(null);

  public final ShowroomApi api;
  public final MutableLiveData<Event<String>> loginUrl;
  public final LiveData<Event<String>> loginUrlState;
  public final MutableLiveData<Boolean> loggingIn;
  public final LiveData<Boolean> loggingInState;
  public final UserInfoManager repositoryUseCase;
  public final MutableLiveData<Event<Boolean>> loginCheckFailed;
  public final LiveData<Event<Boolean>> loginCheckFailedState;
  public final MutableLiveData<Event<SessionCheckResult>> sessionCheck;
  public final MutableLiveData<Event<String>> toastMessage;
  public final MutableLiveData<Event<String>> warningMessage;

  public LoginViewModel(ShowroomApi api, UserInfoManager repositoryUseCase)
  {
    Intrinsics.checkNotNullParameter(api, "api");
    Intrinsics.checkNotNullParameter(repositoryUseCase, "repositoryUseCase");
    this.api = api;
    this.repositoryUseCase = repositoryUseCase;

    // A single object backs both loggingIn and loggingInState, so the two fields can never
    // disagree.
    MutableLiveData loggingIn = new MutableLiveData(Boolean.valueOf(false));
    this.loggingIn = loggingIn;
    loggingInState = loggingIn;

    loginUrl = new MutableLiveData(new Event(null));
    loginUrlState = loginUrl;

    sessionCheck = new MutableLiveData(new Event(new SessionCheckResult(false, "")));

    toastMessage = new MutableLiveData(new Event(""));
    warningMessage = new MutableLiveData(new Event(""));

    loginCheckFailed = new MutableLiveData(new Event(null));
    loginCheckFailedState = loginCheckFailed;
  }

  public static final class LoginViewModelCompanion
  {
    public LoginViewModelCompanion(DefaultConstructorMarker marker) {}
  }
}
