/*
 * Login screen fragment that inflates login_frag through data binding, binds the LoginViewModel,
 * turns keyword text into fixed links, and routes the view model's login URL and login-check
 * failure events to their handlers. The view model is set up as a lazy in the constructor, using
 * this fragment's own ViewModelStore and a factory from getViewModelFactory, and is first resolved
 * when onActivityCreated binds it. onCreateView must run before onActivityCreated, because binding
 * is assigned there. Each resume launches a login check on the view model scope. If a start or
 * prepare link is pending when the view is set up, both are cleared and an instruction dialog is
 * shown.
 */
package com.braterio.showroomg.ui.login;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;

import com.braterio.showroomg.R;

import app.bravelor.main.util.ViewModelFactoryKt;
import app.broadcast.binding.LoginContentBindingBase;
import app.config.links.SiteLinks;
import app.ui.dialog.fragments.ConfirmDialogFragment;
import app.network.ForegroundState;
import app.login.flow.CheckLoginSucceedContinuationKt;
import app.login.flow.LoginFailureHandler;
import app.login.flow.LoginViewModel;
import app.login.flow.WebAuthRedirectHandler;
import app.support.EventObserver;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * ログイン画面ビューライン部。
 */
public final class LoginFragment extends Fragment {
    /**
     * Assigned in onCreateView and dereferenced in onActivityCreated, so it is null until the
     * layout has been inflated.
     */
    public LoginContentBindingBase binding;

    /**
     * Map from view id to the found view, filled by findCachedView, created on first use and
     * emptied in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Built in the constructor; getValue() creates or fetches the LoginViewModel from this
     * fragment's store on first use and returns the same instance afterwards.
     */
    public final Lazy viewModel;

    /**
     * Looks up a view by id under getView() and caches the result per id. Returns null while getView() is null. A
     * null lookup is stored but retried on the next call, because get() returns null for it.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // The int id is autoboxed to an Integer key, matching the key type used by put below.
        View cachedView = (View)viewCache.get(id);
        if (cachedView == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(id);
            viewCache.put(id, cachedView);
        }
        return cachedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing makes later findCachedView calls search the new view hierarchy instead of
        // returning views from the destroyed one.
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Launches checkIsLoginSucceed on the view model's scope on every call.
     */
    @Override
    public void onResume() {
        super.onResume();
        LoginViewModel loginViewModel = getViewModel();
        // The coroutine is tied to the view model scope, not the view lifecycle, so it keeps
        // running after the fragment pauses and is cancelled only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckLoginSucceedContinuationKt.checkIsLoginSucceed(loginViewModel, continuation));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the inflated root is returned to the caller instead of being
        // added to container here.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.login_frag, container, false);
        binding = (LoginContentBindingBase)viewDataBinding;
        return viewDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setViewModel resolves the lazy if nothing resolved it earlier; setting the view
        // lifecycle owner lets LiveData expressions in the layout update the views.
        binding.setViewModel(getViewModel());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        TextView textView = (TextView)findCachedView(R.id.signupTextView);
        String text = getString(R.string.ui_login_signup_keyword);
        addKeywordLink(textView, text, SiteLinks.SIGN_UP_URL);
        // noticeTextView gets two separate calls, one for the privacy policy keyword and one for
        // the terms of service keyword, each with its own url.
        textView = (TextView)findCachedView(R.id.noticeTextView);
        text = getString(R.string.ui_login_notice_keyword_privacy_policy);
        addKeywordLink(textView, text, SiteLinks.PRIVACY_URL);
        textView = (TextView)findCachedView(R.id.noticeTextView);
        text = getString(R.string.ui_login_notice_keyword_terms_of_service);
        addKeywordLink(textView, text, SiteLinks.TERMS_URL);
        // Both observers use the view lifecycle owner, so they are removed when the view is
        // destroyed; EventObserver hands each event to the wrapped handler.
        getViewModel().loginUrlState.observe(getViewLifecycleOwner(), new EventObserver(new WebAuthRedirectHandler(this)));
        getViewModel().loginCheckFailedState.observe(getViewLifecycleOwner(), new EventObserver(new LoginFailureHandler(this)));
        // clearInBackground runs on every view setup, before the pending-link check below.
        ForegroundState.Companion.clearInBackground(getActivity());
        // Either pending link shows the dialog; both flags are cleared first, so a later
        // onActivityCreated does not show it again for the same links.
        if (ForegroundState.Companion.hasStartLink(getActivity()) || ForegroundState.Companion.hasPrepareLink(getActivity())) {
            ForegroundState.Companion.clearStartLink(getActivity());
            ForegroundState.Companion.clearPrepareLink(getActivity());
            ConfirmDialogFragment dialog = new ConfirmDialogFragment();
            text = getString(R.string.deep_link_instruction_login_title);
            String message = getString(R.string.deep_link_instruction_login_message);
            dialog.showWithSettings(new ConfirmDialogFragment.ConfirmSettings(text, message, null, false));
            // A null tag is passed, so the dialog cannot be looked up later with
            // findFragmentByTag.
            dialog.show(getParentFragmentManager(), null);
        }
    }

    /**
     * The keyword is compiled as a regex, so characters such as '.' or '(' act as pattern syntax.
     * Every match links to url. Passing url as the scheme as well means Linkify sees the URL already
     * prefixed and prepends nothing.
     */
    public final void addKeywordLink(TextView textView, String keyword, String url) {
        Pattern pattern = Pattern.compile(keyword);
        LinkTransformFilter transformFilter = new LinkTransformFilter(url);
        Linkify.addLinks(textView, pattern, url, null, transformFilter);
    }

    /**
     * Needs the fragment to be attached on first call, because resolving the lazy asks the
     * fragment for its ViewModelStore.
     */
    public final LoginViewModel getViewModel() {
        return (LoginViewModel)viewModel.getValue();
    }

    /**
     * Only the lazy is built here; no store or factory is requested until getViewModel() is
     * called, so construction works before the fragment is attached.
     */
    public LoginFragment() {
        // Supplies the factory from getViewModelFactory for this fragment when the lazy first
        // resolves the view model.
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ViewModelFactoryKt.getViewModelFactory(LoginFragment.this);
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentOwner fragmentOwner = new FragmentOwner(this);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProducer(fragmentOwner), factoryProducer);
    }
}
