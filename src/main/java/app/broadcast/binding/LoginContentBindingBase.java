/*
 * Abstract holder for the login screen's views and its LoginViewModel. The constructor accepts ten
 * views but keeps only the notice text, progress bar and start button, the three that the binding
 * updates. The others are dropped once the base ViewDataBinding is built.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.login.flow.LoginViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class LoginContentBindingBase extends ViewDataBinding {
  public final TextView noticeTextView;

  public final ProgressBar progressBar;

  public final MaterialButton startLoginButton;

  /**
   * Left null until setViewModel runs; a click with no model does nothing.
   */
  public LoginViewModel viewModel;

  public LoginContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomContents, TextView instructionTextView,
      ImageView loginImageView, ImageView logoImageView,
      TextView noticeTextView, ProgressBar progressBar,
      TextView signupTextView, MaterialButton startLoginButton,
      TextView titleTextView, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeTextView = noticeTextView;
    this.progressBar = progressBar;
    this.startLoginButton = startLoginButton;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
