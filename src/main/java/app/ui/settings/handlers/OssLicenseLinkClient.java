/*
 * A WebViewClient bound to SettingsViewModel that takes over every navigation request in the
 * licenses web view.
 */
package app.ui.settings.handlers;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.support.Event;

/**
 * A link tapped on the licenses page is not followed in the web view: its URL goes to
 * SettingsViewModel.openBrowser, which the screen's OssLicenseUrlOpener opens in the browser.
 */
public final class OssLicenseLinkClient extends WebViewClient {
    public final SettingsViewModel viewModel;

    public OssLicenseLinkClient(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Each tap gets a fresh Event holding the URL. Returning true tells the WebView the host
        // handled the URL, so the page does not navigate.
        viewModel.mutableOpenBrowser.setValue(new Event(request.getUrl().toString()));
        return true;
    }
}
