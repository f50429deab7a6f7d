/*
 * Holds the startup screen's state: a destination event stream, the latest app version text, and
 * the use cases it was given. mutableState and state are one LiveData object, which starts with an
 * event wrapping null. latestVersion starts empty and is read by StartupNavigationHandler to build
 * the update message. An AppUpdateUseCase is also created here and pointed at the same api
 * instance.
 */
package app.startup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.usecase.AppUpdateUseCase;
import app.auth.usecase.BroadcastUseCase;
import app.auth.usecase.PublishState;
import app.auth.usecase.UserInfoManager;
import stream.api.ShowroomApi;
import app.support.Event;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartupViewModel extends ViewModel
{
  public static final StartupViewModelCompanion Companion = new StartupViewModelCompanion(null);

  public final ShowroomApi api;
  public final BroadcastUseCase broadcastUseCase;
  /**
   * This field is mutable and holds "" until something assigns it, so an update message built
   * before then shows an empty latest version.
   */
  public String latestVersion;
  public final MutableLiveData<Event<StartupDestination>> mutableState;
  public final PublishState secureScreenUseCase;
  public final LiveData<Event<StartupDestination>> state;
  public final UserInfoManager repositoryUseCase;
  public final AppUpdateUseCase appUpdateUseCase;

  public StartupViewModel(ShowroomApi api, BroadcastUseCase broadcastUseCase, PublishState secureScreenUseCase, UserInfoManager repositoryUseCase)
  {
    Intrinsics.checkNotNullParameter(api, "api");
    Intrinsics.checkNotNullParameter(broadcastUseCase, "broadcastUseCase");
    Intrinsics.checkNotNullParameter(secureScreenUseCase, "secureScreenUseCase");
    Intrinsics.checkNotNullParameter(repositoryUseCase, "repositoryUseCase");
    this.api = api;
    this.broadcastUseCase = broadcastUseCase;
    this.secureScreenUseCase = secureScreenUseCase;
    this.repositoryUseCase = repositoryUseCase;

    MutableLiveData state = new MutableLiveData(new Event(null));
    mutableState = state;
    this.state = state;
    latestVersion = "";

    // The update use case uses this same ShowroomApi as its repository. The repeated null check
    // cannot fail after the checks above.
    AppUpdateUseCase updateUseCase = new AppUpdateUseCase();
    ShowroomApi repository = this.api;
    Intrinsics.checkNotNullParameter(repository, "api");
    updateUseCase.repository = repository;
    appUpdateUseCase = updateUseCase;
  }

  /**
   * Constant order matters, because StartupNavigationHandler switches on ordinal values; adding or
   * moving a constant changes where startup navigates.
   */
  public enum StartupDestination
  {
    UPDATE_NEEDED, NOT_LOGIN, FIRST_LOGIN, LOGIN, BROADCASTING
  }

  public static final class StartupViewModelCompanion
  {
    public StartupViewModelCompanion(DefaultConstructorMarker marker) {}
  }
}
