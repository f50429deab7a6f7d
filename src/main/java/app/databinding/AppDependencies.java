/*
 * Declares the shared services and use cases that DependencyStateFactory hands to the screen
 * models it builds. There is one getter per object, so a single implementation supplies them all.
 * OverlayBroadcastViewModel and OverlayLogViewModel receive the whole interface rather than single
 * getters.
 */
package app.databinding;

import app.network.fetch.RemoteFetcher;
import app.auth.usecase.BcSvrUseCase;
import app.auth.usecase.BroadcastUseCase;
import app.auth.usecase.PublishController;
import app.auth.usecase.PublishState;
import app.auth.usecase.StreamConfigHolder;
import app.auth.usecase.TelopUseCase;
import app.auth.usecase.ToggleState;
import app.auth.usecase.UserInfoManager;
import app.auth.usecase.UserReportUseCase;
import app.broadcast.callback.BroadcastTimerEventPolling;
import stream.api.ShowroomApi;

public interface AppDependencies {

  PublishController getBroadcastUploaderUseCase();
  RemoteFetcher getImageFetcher();
  ToggleState getBroadcastWorkflowUseCase();

  PublishState getSecureScreenUseCase();
  BcSvrUseCase getCommentSocketUseCase();

  UserReportUseCase getReportUseCase();
  BroadcastUseCase getLiveBroadcastUseCase();
  TelopUseCase getTelopsUseCase();
  BroadcastTimerEventPolling getBroadcastTimer();

  ShowroomApi getShowroomApi();

  /**
   * Getter names here do not track their return types, so pick a getter by the type it returns.
   */
  StreamConfigHolder getCommentReader();
  UserInfoManager getRepositoryUseCase();
}
