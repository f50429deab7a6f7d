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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.braterio.showroomg.R;

import f.a.a.a.a;

import h.d.a.b.a.c.q;
import app.client.core.ViewIds;
import app.broadcast.binding.LoginContentBindingBase;
import app.client.core.data.links.WebLinks;
import app.ui.dialog.fragments.ConfirmDialogFragment;
import app.network.ForegroundState;
import app.login.flow.CheckLoginSucceedContinuation;
import app.login.flow.LoginFailureHandler;
import app.login.flow.LoginViewModel;
import app.login.flow.WebAuthRedirectHandler;
import app.support.EventObserver;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * ログイン画面ビューライン部。
 */
public final class LoginFragment extends Fragment {
    public LoginContentBindingBase binding;

    public HashMap viewCache;
    public final Lazy viewModel;

    /**
     * Looks up a view by id under K and caches the result per id. Returns null while K is null. A
     * null lookup is stored but retried on the next call, because get() returns null for it.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View cachedView = (View)viewCache.get(i);
        if (cachedView == null) {
            View view = K;
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(i);
            viewCache.put(i, cachedView);
        }
        return cachedView;
    }

    /**
     * Empties the view cache so later lookups search the current view again instead of returning
     * views found earlier.
     */
    @Override
    public void D() {
        I = true;
        HashMap hashmap = viewCache;
        if (hashmap != null) {
            hashmap.clear();
        }
    }

    /**
     * Hands a new CheckLoginSucceedContinuation for the view model to q.b on every call.
     */
    @Override
    public void G() {
        I = true;
        LoginViewModel loginviewmodel = getViewModel();
        q.b(a.a(loginviewmodel), null, null, new CheckLoginSucceedContinuation(loginviewmodel, null), 3, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // attachToRoot is false; the inflated root is returned to the caller instead of being
        // added to viewgroup here.
        ViewDataBinding viewdatabinding = DataBindingUtil.inflate(layoutinflater, R.layout.login_frag, viewgroup, false);
        binding = (LoginContentBindingBase)viewdatabinding;
        return viewdatabinding.f_4;
    }

    @Override
    public void a(Bundle bundle) {
        I = true;
        // binding is assigned only in onCreateView and used here without a null check, so
        // onCreateView must have run first.
        LoginContentBindingBase LoginContentBindingBase1 = binding;
        LoginContentBindingBase1.setViewModel(getViewModel());
        ViewDataBinding viewdatabinding = binding;
        viewdatabinding.setLifecycleOwner(v());
        TextView textview = (TextView)findCachedView(ViewIds.signupTextView);
        String s = getString(R.string.ui_login_signup_keyword);
        WebLinks weblinks = WebLinks.instance;
        addKeywordLink(textview, s, WebLinks.SIGN_UP_URL);
        textview = (TextView)findCachedView(ViewIds.noticeTextView);
        s = getString(R.string.ui_login_notice_keyword_privacy_policy);
        weblinks = WebLinks.instance;
        addKeywordLink(textview, s, WebLinks.PRIVACY_URL);
        textview = (TextView)findCachedView(ViewIds.noticeTextView);
        s = getString(R.string.ui_login_notice_keyword_terms_of_service);
        weblinks = WebLinks.instance;
        addKeywordLink(textview, s, WebLinks.TERMS_URL);
        LiveData livedata = getViewModel().errorMessageState;
        LifecycleOwner lifecycleowner = v();
        WebAuthRedirectHandler webauthredirecthandler = new WebAuthRedirectHandler(this);
        livedata.observe(lifecycleowner, new EventObserver(webauthredirecthandler));
        getViewModel().navigateAfterLoginState.observe(v(), new EventObserver(new LoginFailureHandler(this)));
        ForegroundState.Companion.refresh(j());
        // Both pending links are cleared before the dialog is shown, so one pending link produces
        // one dialog rather than one on every later call.
        if (ForegroundState.Companion.hasPendingDeepLink(j()) || ForegroundState.Companion.hasPendingLaunchLink(j())) {
            ForegroundState.Companion.clearPendingDeepLink(j());
            ForegroundState.Companion.clearPendingLaunchLink(j());
            ConfirmDialogFragment confirmdialogfragment = new ConfirmDialogFragment();
            s = getString(R.string.deep_link_instruction_login_title);
            String s1 = getString(R.string.deep_link_instruction_login_message);
            confirmdialogfragment.showWithSettings(new ConfirmDialogFragment.ConfirmSettings(s, s1, null, false));
            confirmdialogfragment.a(q(), null);
        }
    }

    /**
     * The keyword is compiled as a regex, so characters such as '.' or '(' act as pattern syntax.
     * Every match links to s1. Passing s1 as the scheme as well means Linkify sees the URL already
     * prefixed and prepends nothing.
     */
    public final void addKeywordLink(TextView textview, String s, String s1) {
        Pattern pattern = Pattern.compile(s);
        LinkTransformFilter linktransformfilter = new LinkTransformFilter(s1);
        Linkify.addLinks(textview, pattern, s1, null, linktransformfilter);
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel)viewModel.getValue();
    }

    public LoginFragment() {
        final class FactoryProducer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return q.a(LoginFragment.this);
            }

            public FactoryProducer() {
                super(0);
            }
        }
        FactoryProducer factoryproducer = new FactoryProducer();
        FragmentOwner fragmentowner = new FragmentOwner(this);
        // The store comes from this fragment itself, so the view model is scoped to this fragment,
        // not to its activity.
        viewModel = a.a(this, Reflection.a(LoginViewModel.class), new ViewModelStoreProducer(fragmentowner), factoryproducer);
    }
}
