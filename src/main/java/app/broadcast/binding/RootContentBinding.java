package app.broadcast.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that keeps the root ConstraintLayout. DummyFullscreenBinding passes bindings[0] for it.
 */
public abstract class RootContentBinding extends ViewDataBinding {

  // views
  public final ConstraintLayout rootLayout;

  public RootContentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout rootLayout, android.view.View view3
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
