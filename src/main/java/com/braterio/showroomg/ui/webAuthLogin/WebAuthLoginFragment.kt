/*
 * Hosts the web-based login. A WebView loads the target URL from the navigation arguments, and its
 * client hands callback URLs to WebAuthLoginViewModel. The fragment turns the view model's
 * LiveData events into dialogs, a snackbar or navigation. The view model is state shared by
 * fragment and client: it holds the target URL and the isProcessing and networkErrorShown flags,
 * which stop completion or the offline notice from starting again while set. onCreateView must
 * store the binding before onActivityCreated sets up observers, the client and the load.
 */
package com.braterio.showroomg.ui.webAuthLogin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import app.broadcast.binding.WebViewBaseBinding
import app.config.links.SiteLinks
import app.bravelor.main.util.getViewModelFactory
import app.support.Event
import app.support.EventObserver
import app.network.ConnectivityChecker
import app.ui.webauth.LoginErrorDialog
import app.ui.webauth.LoginFailedWebDialog
import app.ui.webauth.LoginResultHandler
import app.ui.webauth.LoginSuccessNavigator
import app.ui.webauth.NetworkErrorCoroutine
import app.ui.webauth.NetworkErrorSnackbar
import app.ui.webauth.TryCompleteLoginCoroutine
import app.ui.webauth.WebAuthLoginFragmentArgs
import app.ui.webauth.WebAuthLoginViewModel
import com.braterio.showroomg.R
import kotlinx.coroutines.launch

class WebAuthLoginFragment() : Fragment() {
    lateinit var viewDataBinding: WebViewBaseBinding

    private val viewModel: WebAuthLoginViewModel by viewModels { getViewModelFactory() }
    /**
     * The arguments are read on first access of value, so a fragment started without arguments
     * throws instead of loading a null URL.
     */
    private val navArgs: NavArgsLazy<WebAuthLoginFragmentArgs> =
        NavArgsLazy(WebAuthLoginFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    companion object {
        /** Answers a basic-auth challenge with the user info of the login URL, or cancels it. */
        fun addBasicAuthHeader(handler: HttpAuthHandler, url: String) {
            // Splitting at most once keeps later colons in the password: userinfo a:b:c gives user
            // a and password b:c, while userinfo a gives user a and an empty password.
            val userInfo = Uri.parse(url).userInfo?.split(":", limit = 2)
            if (userInfo == null) handler.cancel() else handler.proceed(userInfo[0], userInfo.getOrElse(1) { "" })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // The view model needs the target URL before the client asks it about callbacks or answers
        // auth challenges with it.
        viewModel.initialize(navArgs.value.targetUrl)
        // Each stream goes through EventObserver to a helper built around this fragment, and is
        // bound to the view lifecycle so observing stops with the view.
        viewModel.loginInProgressData.observe(viewLifecycleOwner, EventObserver<Boolean>(
            LoginResultHandler(this)::invoke))

        viewModel.loginResultData.observe(viewLifecycleOwner, EventObserver<Unit>(
            LoginSuccessNavigator(this)::invoke))

        viewModel.streamerErrorIdData.observe(viewLifecycleOwner, EventObserver<Int>(
        LoginErrorDialog(this)::invoke))

        viewModel.checkErrorIdData.observe(viewLifecycleOwner, EventObserver<Int>(
            LoginFailedWebDialog(this)::invoke))

        viewModel.networkErrorData.observe(viewLifecycleOwner, EventObserver<Unit>(
            NetworkErrorSnackbar(this)::invoke))

        requireView().findViewById<WebView>(R.id.main_web_view)!!.clearCache(true)
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The client is installed before loadUrl, so the first request already passes its callback
        // and connectivity checks.
        requireView().findViewById<WebView>(R.id.main_web_view)!!.webViewClient =
            AuthWebViewClient(viewModel, connectivityManager)
        val settings = requireView().findViewById<WebView>(R.id.main_web_view)!!.settings
        settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(R.id.main_web_view)!!.loadUrl(
            navArgs.value.targetUrl,
        )
    }

    /**
     * Code 1 with RESULT_OK opens SiteLinks.SITE_URL in an external viewer before navigating up.
     * Code 1 with any other result and code 2 only navigate up, and other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val uri = Uri.parse(SiteLinks.SITE_URL)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
                NavHostFragment.findNavController(this).navigateUp()
            }
            2 -> NavHostFragment.findNavController(this).navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<WebViewBaseBinding>(
            inflater, R.layout.web_auth_login_frag, container, false)
        binding.also { this.viewDataBinding = it }
        return binding.root
    }


    /**
     * Catches the login callback during navigation and watches every resource request for lost
     * connectivity.
     */
    class AuthWebViewClient(
        private val viewModel: WebAuthLoginViewModel,
        connectivityManager: ConnectivityManager,
    ) : WebViewClient() {
        private val connectivityChecker = ConnectivityChecker(connectivityManager)

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Only callback URLs are consumed, and returning true keeps the WebView from loading
            // them. Other URLs and null requests return false and load normally.
            request?.url?.toString()?.let { urlString ->
                if (viewModel.isCallbackUrl(urlString)) {
                    when {
                        // Order matters: a URL that also counts as callback-or-cancel only signals
                        // loginInProgress and never starts completion. This runs on the UI thread,
                        // so value is set directly.
                        viewModel.isCallbackOrCancelUrl(urlString) -> {
                            viewModel.loginInProgress.value = Event(true)
                        }
                        !viewModel.isProcessing -> {
                            // The flag is raised before launching so a repeated callback load
                            // cannot start a second completion coroutine.
                            viewModel.isProcessing = true
                            viewModel.viewModelScope.launch { TryCompleteLoginCoroutine(viewModel, urlString)() }
                        }
                    }
                    return true
                }
            }
            return false
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String
        ) {
            // Credentials come from the target URL, not from host or realm, so every challenge
            // gets the same answer.
            WebAuthLoginFragment.addBasicAuthHeader(handler, viewModel.targetUrl)
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest
        ): WebResourceResponse? {
            val urlString = request.url?.toString() ?: return null
            if (viewModel.isCallbackOrCancelUrl(urlString)) {
                // This callback runs off the UI thread, so the event is posted rather than set.
                // Returning null still lets the WebView fetch the URL.
                viewModel.loginInProgress.postValue(Event(true))
                return null
            }
            if (!connectivityChecker.isConnectedToInternet) {
                if (!viewModel.networkErrorShown) {
                    // report the missing network only once
                    viewModel.networkErrorShown = true
                    viewModel.viewModelScope.launch { NetworkErrorCoroutine(viewModel)() }
                }
                // While offline the request still proceeds uninterrupted.
                return null
            }
            return super.shouldInterceptRequest(view, request)
        }
    }
}
