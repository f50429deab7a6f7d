/*
 * Abstract data-binding holder for a screen that pairs a back button with a WebView. It also has a
 * SettingsViewModel slot that a subclass fills through setViewModel.
 */
package app.broadcast.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.settings.handlers.SettingsViewModel;

/**
 * Keeps the back button and web view. The toolbar layout is accepted but not stored.
 */
public abstract class WebViewBindingBase extends ViewDataBinding {
  /**
   * Not final and not a constructor parameter, so it stays null until setViewModel is called.
   */
  public SettingsViewModel viewModel;

  public final ImageButton backButton;

  public final WebView webView;

  public WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, WebView webView,
      ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.webView = webView;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);
}
