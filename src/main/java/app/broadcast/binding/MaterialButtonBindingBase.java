/*
 * Abstract holder for a layout with one MaterialButton and three text views. Only the button is
 * kept as a field; the three TextView arguments are discarded after construction.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonBindingBase extends ViewDataBinding {
  public final MaterialButton allowAccessButton;

  public MaterialButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton allowAccessButton, TextView instructionTextView,
      TextView noticeTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowAccessButton = allowAccessButton;
  }
}
