/*
 * Runs the user settings screen: a data-bound scroll view whose content and actions come from
 * UserSettingsViewModel. onCreateView stores the binding, then onActivityCreated styles the scroll
 * edge and observes the view model's event streams, each passed to a handler built around this
 * fragment. It also registers a back-press callback, writes the version and device text and gives
 * the profile use case its API and image fetcher. Only after that does it launch the setupData
 * coroutine in the view model's scope. As in the license screen, onResume registers a
 * broadcast-status observer kept on the view model, and onPause removes it.
 */
package com.braterio.showroomg.ui.userSettings;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.auth.usecase.MyProfileUseCase;
import app.auth.usecase.BroadcastUseCase.BroadcastingState;
import app.broadcast.binding.ScrollableBindingBase;
import app.network.fetch.RemoteFetcher;
import app.support.EventObserver;
import app.ui.settings.handlers.AvatarImageHandler;
import app.ui.settings.handlers.BroadcastStateObserver;
import app.ui.settings.handlers.ErrorSnackbarHandler;
import app.ui.settings.handlers.LogoutHandler;
import app.ui.settings.handlers.SetupDataCoroutineKt;
import app.ui.settings.handlers.UrlFallbackOpener;
import app.ui.settings.handlers.UserNameObserver;
import app.ui.settings.handlers.UserSettingsBackCallback;
import app.ui.settings.handlers.UserSettingsCloseHandler;
import app.ui.settings.handlers.UserSettingsToBroadcastingNavigator;
import app.ui.settings.handlers.UserSettingsToOssLicensesNavigator;
import app.ui.settings.handlers.UserSettingsUrlOpener;
import app.ui.settings.handlers.UserSettingsViewModel;

import com.braterio.showroomg.R;

import stream.api.ShowroomApi;

import app.bravelor.main.util.ViewModelFactoryKt;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserSettingsFragment extends Fragment {
    /**
     * Holds no state; its constructor ignores the marker argument, which is passed null here.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; onActivityCreated depends on it already being set.
     */
    public ScrollableBindingBase binding;
    /**
     * Resolved only on the first getViewModel call, with the view model kept in this fragment's
     * own store.
     */
    public final Lazy viewModelDelegate;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The observer stored by onResume is removed and the field cleared; the null check covers
        // a pause with no earlier resume.
        UserSettingsViewModel viewModel = getViewModel();
        Observer<BroadcastingState> observer = viewModel.broadcastStateObserver;
        if (observer != null) {
            viewModel.getBroadcastUseCase().getStatusLiveData().removeObserver(observer);
        }
        viewModel.broadcastStateObserver = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        UserSettingsViewModel viewModel = getViewModel();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // A fresh observer each resume, bound to the view lifecycle and stored so onPause can
        // remove that same instance.
        BroadcastStateObserver broadcastStateObserver = new BroadcastStateObserver<>(viewModel);
        viewModel.getBroadcastUseCase().getStatusLiveData().observe(lifecycleOwner, broadcastStateObserver);
        viewModel.broadcastStateObserver = broadcastStateObserver;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.binding.setViewModel(getViewModel());
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        // getContext is null while the fragment is detached; then only the edge styling is skipped
        // and the rest still runs.
        Context context = getContext();
        if (context != null) {
            int color = ContextCompat.getColor(context, R.color.gAlwaysGray);
            // setEdgeEffectColor exists only from API 29, the first level on which the color can
            // be set.
            if (Build.VERSION.SDK_INT >= 29) {
                this.binding.mainScrollView.setEdgeEffectColor(color);
            } else {
                // Edge effect color cannot be set before API 29, so over-scroll is turned off instead.
                ScrollView scrollView = this.binding.mainScrollView;
                scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
        }
        // Unlike the lines below, this is not wrapped in EventObserver, so UserNameObserver
        // receives each value directly.
        getViewModel().userNameTextLive.observe(getViewLifecycleOwner(), new UserNameObserver(this));
        // Every handler gets this fragment, and every observation ends with the view lifecycle.
        getViewModel().openBrowserEventLive.observe(getViewLifecycleOwner(), new EventObserver(new UserSettingsUrlOpener(this)));
        getViewModel().openWebViewEventLive.observe(getViewLifecycleOwner(), new EventObserver(new UrlFallbackOpener(this)));
        getViewModel().ossLicensesEventLive.observe(getViewLifecycleOwner(), new EventObserver(new UserSettingsToOssLicensesNavigator(this)));
        getViewModel().errorMessageEventLive.observe(getViewLifecycleOwner(), new EventObserver(new ErrorSnackbarHandler(this)));
        getViewModel().imageEventLive.observe(getViewLifecycleOwner(), new EventObserver(new AvatarImageHandler(this)));
        getViewModel().closeEventLive.observe(getViewLifecycleOwner(), new EventObserver(new UserSettingsCloseHandler(this)));
        getViewModel().logoutEventLive.observe(getViewLifecycleOwner(), new EventObserver(new LogoutHandler(this)));
        getViewModel().dismissEventLive.observe(getViewLifecycleOwner(), new EventObserver(new UserSettingsToBroadcastingNavigator(this)));
        ComponentActivity activity = requireActivity();
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and not stacked on later recreations.
        activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new UserSettingsBackCallback(this, true));
        UserSettingsViewModel viewModel = getViewModel();
        // Version, build, device model and OS release.
        viewModel.titleText.setValue(new StringBuilder().append("[Version] 1.0.0\n[Build] 10\n").append("[Model] ").append(Build.MODEL).append('\n').append("[OS] ")
                .append(Build.VERSION.RELEASE).toString());
        // The use case is wired before the launch below, so setupData sees the API and image
        // fetcher; this reassignment repeats on every onActivityCreated.
        MyProfileUseCase myProfileUseCase = viewModel.myProfileUseCase;
        ShowroomApi api = viewModel.getApi();
        RemoteFetcher downloader = viewModel.getImageDownloader();
        myProfileUseCase.repository = api;
        myProfileUseCase.imageLoader = downloader;
        // The coroutine runs in the view model's scope, so it is not cancelled when the view is
        // destroyed, only when the view model is cleared; DEFAULT schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SetupDataCoroutineKt.setupData(viewModel, continuation));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves the root unattached; the fragment manager inserts the returned
        // view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.user_settings_frag, viewGroup, false);
        this.binding = (ScrollableBindingBase) viewDataBinding;
        return this.binding.getRoot();
    }

    public UserSettingsFragment() {
        FactorySupplier factorySupplier = new FactorySupplier(this);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The store supplier wraps the fragment supplier, so the store is read from this fragment
        // only when the view model is first needed.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserSettingsViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), factorySupplier);
    }

    public final UserSettingsViewModel getViewModel() {
        // The first call creates or fetches the view model; later calls return the same instance.
        return (UserSettingsViewModel) this.viewModelDelegate.getValue();
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    // Supplies this fragment as the owner of the view model store.
    public static final class FragmentSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentSupplier(Fragment fragment) {
            // Zero is the arity of this no-argument function.
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    // Supplies the view model factory for the fragment.
    public static final class FactorySupplier extends Lambda implements Function0 {
        public final UserSettingsFragment fragment;

        public FactorySupplier(UserSettingsFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // Called by the lazy delegate only when it creates the view model.
            return ViewModelFactoryKt.getViewModelFactory(this.fragment);
        }
    }

    /**
     * Resolves the owner when invoked and returns that owner's store; the cast holds because the
     * supplied owner is a Fragment.
     */
    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreSupplier(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            ViewModelStore store = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            return store;
        }
    }
}
