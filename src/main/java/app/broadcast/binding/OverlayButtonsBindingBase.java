/*
 * Abstract holder for start and stop buttons. The header text view is accepted by the constructor
 * but not stored, so callers reach only the two buttons.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayButtonsBindingBase extends ViewDataBinding {
  public final Button startButton;

  public final Button stopButton;

  public OverlayButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, Button startButton, Button stopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.stopButton = stopButton;
  }
}
