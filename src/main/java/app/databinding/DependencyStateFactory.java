/*
 * Builds each screen model for the Android ViewModel machinery by handing it objects taken from an
 * AppDependencies instance. The saved-state base class calls create with the requested class.
 * create tests that class against a fixed list of model types in order, constructs the first match
 * and throws for anything else. None of the models receive the SavedStateHandle or the key that
 * create is given.
 */
package app.databinding;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.auth.usecase.WebAuthBasedLoginUseCase;
import app.login.flow.LoginViewModel;
import app.ui.dialog.listeners.BroadcastViewModel;
import app.ui.permission.nav.PermissionViewModel;
import app.ui.webauth.WebAuthLoginViewModel;
import app.bravelor.ui.telop.BroadcastSettingViewModel;
import app.broadcast.prepare.ui.BraveLorViewModel;
import app.broadcast.upload.BroadcastUploadViewModel;
import app.broadcast.upload.SecureScreenViewModel;
import app.broadcast.viewmodel.BroadcastingViewModel;
import app.login.token.OverlayBroadcastViewModel;
import app.login.token.OverlayLogViewModel;
import app.startup.StartupViewModel;
import app.telop.edit.TelopEditViewModel;
import app.ui.settings.handlers.SettingsViewModel;
import app.ui.settings.handlers.UserSettingsViewModel;
import app.ui.userReport.UserReportViewModel;
import app.userprofile.ProfileViewModel;

public final class DependencyStateFactory extends AbstractSavedStateViewModelFactory {

    /**
     * Read on every create call. Each branch pulls only the getters its model's constructor needs,
     * so a new constructor parameter means another getter call here and possibly a new method on
     * AppDependencies.
     */
    public final AppDependencies dependencies;

    /**
     * Only the public four-argument constructor reaches this one, after it has decided whether the
     * bundle is kept.
     */
    private DependencyStateFactory(AppDependencies dependencies,
                                   SavedStateRegistryOwner owner,
                                   Bundle bundle) {
        super(owner, bundle);
        this.dependencies = dependencies;
    }

    // Bit 4 of the mask means no bundle was given, so no default arguments are used.
    public DependencyStateFactory(AppDependencies dependencies, SavedStateRegistryOwner owner, Bundle bundle, int mask) {
        // Worked values: a mask of 4 or 5 has the 4 bit set, so null replaces the bundle; a mask
        // of 0, 1 or 3 keeps the bundle as given.
        this(dependencies, owner, (mask & 4) != 0 ? null : bundle);
    }

    /**
     * Each test asks whether the requested class is the model type or one of its supertypes, so
     * order matters. A request for plain ViewModel matches the first branch and gets a
     * LoginViewModel, and if one listed model ever extends another, the earlier branch wins.
     */
    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return modelClass.cast(new LoginViewModel(dependencies.getShowroomApi(), dependencies.getRepositoryUseCase()));
        }
        if (modelClass.isAssignableFrom(WebAuthLoginViewModel.class)) {
            // This use case is made fresh on every call instead of being fetched from
            // dependencies, and its client is set before the model receives it.
            WebAuthBasedLoginUseCase useCase = new WebAuthBasedLoginUseCase();
            useCase.setAuthClient(dependencies.getShowroomApi());
            return modelClass.cast(new WebAuthLoginViewModel(useCase, dependencies.getRepositoryUseCase()));
        }
        if (modelClass.isAssignableFrom(PermissionViewModel.class)) {
            return modelClass.cast(new PermissionViewModel(dependencies.getLiveBroadcastUseCase(), dependencies.getRepositoryUseCase()));
        }
        // Several models take the same getters; whether each call returns one shared object or a
        // new one is decided by the AppDependencies implementation.
        if (modelClass.isAssignableFrom(BroadcastViewModel.class)) {
            return modelClass.cast(new BroadcastViewModel(dependencies.getShowroomApi(), dependencies.getLiveBroadcastUseCase(), dependencies.getCommentSocketUseCase()));
        }
        if (modelClass.isAssignableFrom(StartupViewModel.class)) {
            return modelClass.cast(new StartupViewModel(dependencies.getShowroomApi(), dependencies.getLiveBroadcastUseCase(), dependencies.getSecureScreenUseCase(), dependencies.getRepositoryUseCase()));
        }
        if (modelClass.isAssignableFrom(BraveLorViewModel.class)) {
            return modelClass.cast(new BraveLorViewModel(dependencies.getShowroomApi(), dependencies.getLiveBroadcastUseCase(), dependencies.getRepositoryUseCase(), dependencies.getBroadcastWorkflowUseCase()));
        }
        if (modelClass.isAssignableFrom(BroadcastingViewModel.class)) {
            return modelClass.cast(new BroadcastingViewModel(dependencies.getShowroomApi(), dependencies.getImageFetcher(), dependencies.getLiveBroadcastUseCase(), dependencies.getBroadcastWorkflowUseCase(), dependencies.getCommentSocketUseCase(), dependencies.getTelopsUseCase(), dependencies.getRepositoryUseCase(), dependencies.getSecureScreenUseCase()));
        }
        if (modelClass.isAssignableFrom(BroadcastSettingViewModel.class)) {
            return modelClass.cast(new BroadcastSettingViewModel(dependencies.getRepositoryUseCase(), dependencies.getTelopsUseCase(), dependencies.getCommentReader(), dependencies.getBroadcastUploaderUseCase(), dependencies.getSecureScreenUseCase()));
        }
        if (modelClass.isAssignableFrom(TelopEditViewModel.class)) {
            return modelClass.cast(new TelopEditViewModel(dependencies.getTelopsUseCase()));
        }
        if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            return modelClass.cast(new ProfileViewModel(dependencies.getShowroomApi(), dependencies.getImageFetcher(), dependencies.getReportUseCase(), dependencies.getRepositoryUseCase(), dependencies.getSecureScreenUseCase()));
        }
        if (modelClass.isAssignableFrom(UserReportViewModel.class)) {
            return modelClass.cast(new UserReportViewModel(dependencies.getReportUseCase(), dependencies.getSecureScreenUseCase()));
        }
        if (modelClass.isAssignableFrom(SettingsViewModel.class)) {
            return modelClass.cast(new SettingsViewModel(dependencies.getLiveBroadcastUseCase(), dependencies.getRepositoryUseCase()));
        }
        if (modelClass.isAssignableFrom(UserSettingsViewModel.class)) {
            return modelClass.cast(new UserSettingsViewModel(dependencies.getShowroomApi(), dependencies.getImageFetcher(), dependencies.getLiveBroadcastUseCase(), dependencies.getRepositoryUseCase()));
        }
        if (modelClass.isAssignableFrom(BroadcastUploadViewModel.class)) {
            return modelClass.cast(new BroadcastUploadViewModel(dependencies.getBroadcastUploaderUseCase()));
        }
        if (modelClass.isAssignableFrom(SecureScreenViewModel.class)) {
            return modelClass.cast(new SecureScreenViewModel(dependencies.getSecureScreenUseCase()));
        }
        if (modelClass.isAssignableFrom(OverlayBroadcastViewModel.class)) {
            // The two overlay models get the AppDependencies object itself, so they can reach any
            // getter rather than a fixed subset.
            return modelClass.cast(new OverlayBroadcastViewModel(dependencies));
        }
        if (modelClass.isAssignableFrom(OverlayLogViewModel.class)) {
            return modelClass.cast(new OverlayLogViewModel(dependencies));
        }
        // Reached only when no branch matched. A request for a model not listed here fails at
        // creation with the fully qualified class name in the message, instead of returning null.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
