/*
 * Shows the open-source license page, read from the app's bundled "licenses.html" asset, in a
 * data-bound WebView and forwards the settings view model's browser, back and navigation events to
 * handlers built around this fragment. The constructor only sets up a lazy view model, so nothing
 * touches the view model store before the fragment is attached. onCreateView must run before
 * onActivityCreated, because the latter reads the binding stored there. onResume registers a
 * broadcast-status observer and keeps it on the view model so that onPause can remove that same
 * instance.
 */
package com.braterio.showroomg.ui.userSettings;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.auth.usecase.BroadcastUseCase.BroadcastingState;
import app.broadcast.binding.WebViewBindingBase;
import app.support.EventObserver;
import app.ui.settings.handlers.OssLicenseLinkClient;
import app.ui.settings.handlers.OssLicenseUrlOpener;
import app.ui.settings.handlers.OssLicensesBackHandler;
import app.ui.settings.handlers.OssLicensesToBroadcastingNavigator;
import app.ui.settings.handlers.SettingsStateObserver;
import app.ui.settings.handlers.SettingsViewModel;

import com.braterio.showroomg.R;

import app.bravelor.main.util.ViewModelFactoryKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;

public final class OssLicensesFragment extends Fragment {
    /**
     * Holds no state; its constructor ignores the marker argument, which is passed null here.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView and stays null until then, so any use before the view exists fails.
     */
    public WebViewBindingBase binding;
    /**
     * Resolved only on the first getViewModel call.
     */
    public final Lazy viewModelDelegate;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the instance stored by onResume undoes exactly that registration; the null
        // check covers a pause with no earlier resume.
        SettingsViewModel viewModel = getViewModel();
        Observer<BroadcastingState> observer = viewModel.broadcastStateObserver;
        if (observer != null) {
            viewModel.broadcastUseCase.getStatusLiveData().removeObserver(observer);
        }
        viewModel.broadcastStateObserver = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        SettingsViewModel viewModel = getViewModel();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        // A new observer is made on every resume and bound to the view's lifecycle, so the
        // LiveData also drops it if the view is destroyed first.
        SettingsStateObserver settingsStateObserver = new SettingsStateObserver<>(viewModel);
        viewModel.broadcastUseCase.getStatusLiveData().observe(lifecycleOwner, settingsStateObserver);
        viewModel.broadcastStateObserver = settingsStateObserver;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Catching Throwable lets the checked IOException from opening or reading the asset leave
        // this method, which cannot declare it, and it is rethrown unchanged.
        try {
            super.onActivityCreated(bundle);
            this.binding.setViewModel(getViewModel());
            this.binding.setLifecycleOwner(getViewLifecycleOwner());
            Resources resources = getResources();
            InputStream stream = resources.getAssets().open("licenses.html");
            Charset charset = Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
            String html;
            // Closing the BufferedReader also closes the wrapped reader and asset stream, even if
            // reading fails.
            try (BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192)) {
                StringWriter stringWriter = new StringWriter();
                char[] buffer = new char[8192];
                // read returns -1 at end of input; a 20000-char file arrives as 8192, 8192 and
                // 3616 chars, then -1 ends the loop.
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    stringWriter.write(buffer, 0, read);
                }
                html = stringWriter.toString();
            }
            WebViewBindingBase webViewBinding = this.binding;
            // The page is decoded as UTF-8, the same charset used to read the asset; the null base
            // URL means the page has no origin for resolving relative links.
            webViewBinding.webView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
            webViewBinding.webView.setWebViewClient(new OssLicenseLinkClient(getViewModel()));
            // These observers are bound to the view lifecycle, so they are removed when the view
            // is destroyed and added again the next time this method runs.
            getViewModel().openBrowser.observe(getViewLifecycleOwner(), new EventObserver(new OssLicenseUrlOpener(this)));
            getViewModel().back.observe(getViewLifecycleOwner(), new EventObserver(new OssLicensesBackHandler(this)));
            getViewModel().navigation.observe(getViewLifecycleOwner(), new EventObserver(new OssLicensesToBroadcastingNavigator(this)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves the inflated root unattached; the fragment manager adds the
        // returned view to the container.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.oss_licenses_frag, viewGroup, false);
        this.binding = (WebViewBindingBase) viewDataBinding;
        return this.binding.getRoot();
    }

    public OssLicensesFragment() {
        FactorySupplier factorySupplier = new FactorySupplier(this);
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The store supplier asks the fragment supplier for its owner, so the view model is scoped
        // to this fragment's own store and not shared with the activity.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreSupplier(fragmentSupplier), factorySupplier);
    }

    public final SettingsViewModel getViewModel() {
        // The first call creates the view model or takes it from the store; later calls return the
        // same instance.
        return (SettingsViewModel) this.viewModelDelegate.getValue();
    }

    // Rethrows checked exceptions (such as the asset read's IOException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as is; the method never returns, and "throw
        // sneakyThrow(...)" only satisfies flow analysis.
        throw (T) thrown;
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
        public final OssLicensesFragment fragment;

        public FactorySupplier(OssLicensesFragment fragment) {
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
     * Resolves the owner when invoked and returns that owner's store; the cast succeeds here
     * because the supplied owner is a Fragment.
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
