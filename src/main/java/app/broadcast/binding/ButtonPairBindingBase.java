/*
 * Abstract holder for the two buttons and the root layout of the pair. It also has a
 * UserReportViewModel slot that subclasses fill through setViewModel and read when a button is
 * clicked.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.userReport.UserReportViewModel;

public abstract class ButtonPairBindingBase extends ViewDataBinding {
  public final Button blockButton;

  public final Button reportButton;

  public final ConstraintLayout rootLayout;

  /**
   * Not final and starts null. The subclass's click handling skips any action until it is set.
   */
  public UserReportViewModel viewModel;

  public ButtonPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button blockButton, Button reportButton,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockButton = blockButton;
    this.reportButton = reportButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(UserReportViewModel viewModel);
}
