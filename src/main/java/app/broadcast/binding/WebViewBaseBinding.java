/*
 * Abstract base for WebView layouts that hands the binding component, the root view and the
 * observed-field count to ViewDataBinding.
 */
package app.broadcast.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {

  public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , WebView mainWebView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
