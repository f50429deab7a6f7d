/*
 * Holds the expander ImageView as a shared field for the bindings built on it, and passes the rest
 * to ViewDataBinding.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {

  // views
  public final ImageView expanderImage;

  public ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView expanderImage
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expanderImage = expanderImage;
  }

}
