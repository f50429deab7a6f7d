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

import androidx.appcompat.app.AlertController;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ShowroomgApplication;

import f.a.a.a.a;

import h.d.a.a.w.b;
import h.d.a.b.a.c.q;
import app.broadcast.binding.EmptyBindingBase;
import app.auth.usecase.PublishState;
import app.auth.usecase.BroadcastingState;
import app.client.core.data.links.WebLinks;
import app.startup.RunLoginCheckAction;
import app.startup.StartupNavigationHandler;
import app.startup.StartupViewModel;
import app.support.Event;
import app.support.EventObserver;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * ユーザーのステータスを確認し、適切な画面へ遷移させる。
 */
public final class StartupFragment extends Fragment {
    public EmptyBindingBase binding;
    public final Lazy viewModel;

    @Override
    public void D() {
        I = true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        ViewDataBinding viewdatabinding = DataBindingUtil.inflate(layoutinflater, R.layout.startup_frag, viewgroup, false);
        binding = (EmptyBindingBase)viewdatabinding;
        return viewdatabinding.f_4;
    }

    @Override
    public void a(Bundle bundle) {
        try {
            boolean flag = true;
            I = true;
            // Creates the lazily provided view model.
            getViewModel();
            ViewDataBinding viewdatabinding = binding;
            viewdatabinding.setLifecycleOwner(v());
            getViewModel().state.observe(v(), new EventObserver(new StartupNavigationHandler(this)));
            // Both flags are cleared before update(), so it runs with sharing and audio off.
            PublishState publishstate = getViewModel().secureScreenUseCase;
            publishstate.isSharing = false;
            publishstate.hasAudio = false;
            publishstate.update();
            StartupViewModel startupviewmodel = getViewModel();
            Context context = m();
            // -1 marks a missing context. On API 28+ the long version code is cast to int, which
            // keeps only its low 32 bits. Below 28 the int versionCode is read directly.
            int i;
            if (context == null) {
                i = -1;
            } else {
                PackageManager packagemanager = context.getPackageManager();
                String s = context.getPackageName();
                PackageInfo packageinfo = packagemanager.getPackageInfo(s, 0);
                if (Build.VERSION.SDK_INT >= 28) {
                    i = (int)packageinfo.getLongVersionCode();
                } else {
                    i = packageinfo.versionCode;
                }
            }
            startupviewmodel.appInfo.versionCode = i;
            startupviewmodel = getViewModel();
            // If a broadcast is already running, BROADCASTING is posted and the login check is
            // skipped. A null state counts as not broadcasting.
            BroadcastingState broadcastingstate = (BroadcastingState)startupviewmodel.broadcastRepository.broadcastingState.a();
            if (broadcastingstate != null && broadcastingstate.broadcasting) {
                startupviewmodel.mutableState.b(new Event(StartupViewModel.StartupState.BROADCASTING));
            } else {
                q.b(a.a(startupviewmodel), null, null, new RunLoginCheckAction(startupviewmodel, null), 3, null);
            }

            Context context1 = m();
            Context application;
            if (context1 != null) {
                application = context1.getApplicationContext();
            } else {
                application = null;
            }

            // An application context that is not ShowroomgApplication is treated as absent, so
            // initialized is left untouched.
            if (!(application instanceof ShowroomgApplication)) {
                application = null;
            }

            ShowroomgApplication showroomgapplication = (ShowroomgApplication)application;
            if (showroomgapplication != null) {
                Context context2 = m();
                Activity activity = j();
                WindowManager winmanager;
                if (activity != null) {
                    winmanager = activity.getWindowManager();
                } else {
                    winmanager = null;
                }

                // The flag stays true only when the app's display height matches the real display height.
                label116:
                {
                    // A missing context, window manager, display or metrics ends the block with
                    // flag false. API 30+ takes the display from the context; older versions take
                    // it from the window manager.
                    Display display;
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (context2 == null) {
                            flag = false;
                            break label116;
                        }

                        display = context2.getDisplay();
                        if (display == null) {
                            flag = false;
                            break label116;
                        }
                    } else {
                        if (winmanager == null) {
                            flag = false;
                            break label116;
                        }

                        display = winmanager.getDefaultDisplay();
                        if (display == null) {
                            flag = false;
                            break label116;
                        }
                    }

                    // Metrics are read from context2 even on the pre-30 path, so a null context2
                    // there also yields false.
                    DisplayMetrics displaymetrics = null;
                    if (context2 != null) {
                        Resources resources = context2.getResources();
                        if (resources != null) {
                            displaymetrics = resources.getDisplayMetrics();
                        }
                    }

                    if (displaymetrics == null) {
                        flag = false;
                        break label116;
                    }

                    DisplayMetrics realmetrics = new DisplayMetrics();
                    display.getRealMetrics(realmetrics);
                    // App metrics leave out space the system reserves, while real metrics cover
                    // the whole display. For example, an app height of 2280 against a real height
                    // of 2400 gives false; equal heights keep true.
                    if (displaymetrics.heightPixels < realmetrics.heightPixels) {
                        flag = false;
                    }
                }

                showroomgapplication.initialized = flag;
            }
        } catch (Throwable thrown) {
            // getPackageInfo's checked exception is declared nowhere here; it and every other
            // failure leave this method as thrown.
            throw sneakyThrow(thrown);
        }
    }

    public final StartupViewModel getViewModel() {
        return (StartupViewModel)viewModel.getValue();
    }

    /**
     * Static pass-through to getViewModel(); startupfragment must not be null.
     */
    public static final StartupViewModel viewModelOf(StartupFragment startupfragment) {
        return startupfragment.getViewModel();
    }

    public static final void showUpdateDialogFor(StartupFragment startupfragment, Context context, String s, String s1) {
        startupfragment.showUpdateDialog(context, s, s1);
    }

    /**
     * OK opens WebLinks.PLAY_STORE_URI and then shows the same dialog again, and touching outside
     * does not cancel it, so the prompt returns after every tap.
     */
    public final void showUpdateDialog(final Context context, final String title, final String message) {
        b building = new b(context);

        AlertController.AlertParams params = building.a_4;
        params.f = title;
        params.h = message;
        building.b(R.string.common_ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialoginterface, int i) {
                WebLinks weblinks = WebLinks.instance;
                Uri uri = WebLinks.PLAY_STORE_URI;
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
                showUpdateDialogFor(StartupFragment.this, context, title, message);
            }
        });
        building.a_4.m = false;
        Dialog dialog = building.a();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public StartupFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return q.a(StartupFragment.this);
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryproducer = new FactoryProducer();
        FragmentOwner fragmentowner = new FragmentOwner(this);
        // The store comes from this fragment, so the view model is scoped to it rather than to its
        // activity.
        viewModel = a.a(this, Reflection.a(StartupViewModel.class), new ViewModelStoreProducer(fragmentowner), factoryproducer);
    }

    // Rethrows checked exceptions such as PackageManager.NameNotFoundException unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
