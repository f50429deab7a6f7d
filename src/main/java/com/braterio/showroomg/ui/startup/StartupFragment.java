/*
 * Startup screen fragment that sends the user on to the next screen, records the installed version
 * code, and checks whether the app's display height equals the real display height.
 * onActivityCreated works in a fixed order: resolve the StartupViewModel, route its state events
 * to StartupNavigationHandler, reset the blur flags, pass the version code to the update use case,
 * then either emit BROADCASTING directly or launch the login check on the view model scope. The
 * display check stores its result in ShowroomgApplication.fullDisplayHeight. showUpdateDialog
 * shows a non-cancelable prompt that reopens after each OK. Checked exceptions from the body are
 * rethrown unchanged through sneakyThrow.
 */
package com.braterio.showroomg.ui.startup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ShowroomgApplication;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.bravelor.main.util.ViewModelFactoryKt;
import app.broadcast.binding.EmptyBindingBase;
import app.auth.usecase.PublishState;
import app.auth.usecase.BroadcastUseCase.BroadcastingState;
import app.config.links.SiteLinks;
import app.startup.RunLoginCheckAction;
import app.startup.StartupNavigationHandler;
import app.startup.StartupViewModel;
import app.support.Event;
import app.support.EventObserver;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * ユーザーのステータスを確認し、適切な画面へ遷移させる。
 */
public final class StartupFragment extends Fragment {
    /**
     * Set in onCreateView from startup_frag; later code only sets its lifecycle owner.
     */
    public EmptyBindingBase binding;
    /**
     * Built in the constructor; resolved through getViewModel(), which returns the same cached
     * instance on every later call.
     */
    public final Lazy viewModel;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.startup_frag, container, false);
        binding = (EmptyBindingBase)viewDataBinding;
        return viewDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // Starts true and can only be set to false inside the measureDisplay block; it reaches
            // the application only when the application context is a ShowroomgApplication.
            boolean fullDisplayHeight = true;
            super.onActivityCreated(savedInstanceState);
            // Creates the lazily provided view model.
            getViewModel();
            binding.setLifecycleOwner(getViewLifecycleOwner());
            // The observer is registered before the state is set further down, so a BROADCASTING
            // event set below reaches StartupNavigationHandler.
            getViewModel().state.observe(getViewLifecycleOwner(), new EventObserver(new StartupNavigationHandler(this)));
            // Both flags are cleared before updateBlur(), so it runs with the secure dialog and the
            // telop focus off.
            PublishState publishState = getViewModel().secureScreenUseCase;
            publishState.secureDialogShown = false;
            publishState.telopFocused = false;
            publishState.updateBlur();
            StartupViewModel startupViewModel = getViewModel();
            Context context = getContext();
            // Stays -1 when there is no context, so setCurrentVersion then receives -1.
            int versionCode;
            if (context == null) {
                versionCode = -1;
            } else {
                PackageManager packageManager = context.getPackageManager();
                String packageName = context.getPackageName();
                // Flag 0 asks for no extra package details; the checked NameNotFoundException this
                // can throw is rethrown by the catch below.
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // The long version code is narrowed to int and keeps only its low 32 bits,
                    // e.g. 4294967297 becomes 1; before API 28 the int versionCode field is read
                    // directly.
                    versionCode = (int)packageInfo.getLongVersionCode();
                } else {
                    versionCode = packageInfo.versionCode;
                }
            }
            startupViewModel.appUpdateUseCase.setCurrentVersion(versionCode);
            startupViewModel = getViewModel();
            // getValue() is null when no status has been set yet; null is handled the same as not
            // broadcasting.
            BroadcastingState broadcastingState = startupViewModel.broadcastUseCase.getStatusLiveData().getValue();
            if (broadcastingState != null && broadcastingState.broadcasting) {
                // Sets the destination synchronously on mutableState, and the login check is not
                // started on this path.
                startupViewModel.mutableState.setValue(new Event(StartupViewModel.StartupDestination.BROADCASTING));
            } else {
                // Otherwise the login check runs in a coroutine on the view model scope; the
                // lambda calls getViewModel() again, which returns the same cached instance.
                BuildersKt.launch(ViewModelKt.getViewModelScope(startupViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RunLoginCheckAction(getViewModel()).invoke(continuation));
            }

            // A null context here leaves application null, which skips the whole display check
            // below.
            Context hostContext = getContext();
            Context application;
            if (hostContext != null) {
                application = hostContext.getApplicationContext();
            } else {
                application = null;
            }

            // An application context that is not ShowroomgApplication is treated as absent, so
            // fullDisplayHeight is left untouched.
            if (!(application instanceof ShowroomgApplication)) {
                application = null;
            }

            // Null here means the display block is skipped and the application's fullDisplayHeight
            // is not written.
            ShowroomgApplication showroomgApplication = (ShowroomgApplication)application;
            if (showroomgApplication != null) {
                Context displayContext = getContext();
                Activity activity = getActivity();
                WindowManager windowManager;
                // The window manager is read only on the pre-API-30 path below.
                if (activity != null) {
                    windowManager = activity.getWindowManager();
                } else {
                    windowManager = null;
                }

                // The flag stays true only when the app's display height matches the real display height.
                measureDisplay:
                {
                    // A missing context, window manager, display or metrics ends the block with
                    // fullDisplayHeight false. API 30+ takes the display from the context; older versions take
                    // it from the window manager.
                    Display display;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (displayContext == null) {
                            fullDisplayHeight = false;
                            break measureDisplay;
                        }

                        display = displayContext.getDisplay();
                        if (display == null) {
                            fullDisplayHeight = false;
                            break measureDisplay;
                        }
                    } else {
                        if (windowManager == null) {
                            fullDisplayHeight = false;
                            break measureDisplay;
                        }

                        display = windowManager.getDefaultDisplay();
                        if (display == null) {
                            fullDisplayHeight = false;
                            break measureDisplay;
                        }
                    }

                    // Metrics are read from displayContext even on the pre-30 path, so a null displayContext
                    // there also yields false.
                    DisplayMetrics displayMetrics = null;
                    if (displayContext != null) {
                        Resources resources = displayContext.getResources();
                        if (resources != null) {
                            displayMetrics = resources.getDisplayMetrics();
                        }
                    }

                    if (displayMetrics == null) {
                        fullDisplayHeight = false;
                        break measureDisplay;
                    }

                    // getRealMetrics fills in the size of the whole display with no system
                    // decorations subtracted, while the resources' metrics give the app's size.
                    DisplayMetrics realMetrics = new DisplayMetrics();
                    display.getRealMetrics(realMetrics);
                    // Only a smaller app height clears the flag, e.g. 2200 against 2400 gives
                    // false, while 2400 against 2400 keeps it true.
                    if (displayMetrics.heightPixels < realMetrics.heightPixels) {
                        fullDisplayHeight = false;
                    }
                }

                // Reached after every break out of the block as well, so a missing display or
                // metrics stores false.
                showroomgApplication.fullDisplayHeight = fullDisplayHeight;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method as it was thrown; nothing is
            // handled here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * First call builds the view model through the factory and this fragment's store, so the
     * fragment must be attached.
     */
    public final StartupViewModel getViewModel() {
        return (StartupViewModel)viewModel.getValue();
    }

    /**
     * Static pass-through to getViewModel(); fragment must not be null.
     */
    public static final StartupViewModel viewModelOf(StartupFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * Static entry point that the OK listener calls to reopen the dialog.
     */
    public static final void showUpdateDialogFor(StartupFragment fragment, Context context, String title, String message) {
        fragment.showUpdateDialog(context, title, message);
    }

    /**
     * OK opens SiteLinks.PLAY_STORE_URI and then shows the same dialog again, and touching outside
     * does not cancel it, so the prompt returns after every tap.
     */
    public final void showUpdateDialog(final Context context, final String title, final String message) {
        MaterialAlertDialogBuilder building = new MaterialAlertDialogBuilder(context);

        building.setTitle(title);
        building.setMessage(message);
        building.setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                Uri uri = SiteLinks.PLAY_STORE_URI;
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Uses the fragment's startActivity; if no activity can handle ACTION_VIEW for the
                // URI, ActivityNotFoundException is thrown before the dialog is reopened.
                startActivity(intent);
                // A positive button dismisses its dialog, so a new dialog is built and shown on
                // every tap.
                showUpdateDialogFor(StartupFragment.this, context, title, message);
            }
        });
        // setCancelable(false) blocks dismissal by the back button; the outside-touch rule is set
        // again on the created dialog below.
        building.setCancelable(false);
        Dialog dialog = building.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Only the lazy is built: the store comes from this fragment through FragmentOwner and
     * ViewModelStoreProducer, the factory from getViewModelFactory, and nothing is resolved until
     * getViewModel().
     */
    public StartupFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ViewModelFactoryKt.getViewModelFactory(StartupFragment.this);
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentOwner fragmentOwner = new FragmentOwner(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StartupViewModel.class), new ViewModelStoreProducer(fragmentOwner), factoryProducer);
    }

    // Rethrows checked exceptions such as PackageManager.NameNotFoundException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
