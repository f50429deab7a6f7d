package app.broadcast.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.settings.handlers.UserSettingsViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Keeps five of the ten views passed in: avatar, close and reset buttons, scroll container and
 * title. The body text, button row, cancel button, button group and notes row are dropped.
 */
public abstract class ScrollableBindingBase extends ViewDataBinding {
  public final ShapeableImageView avatarImage;

  public final ImageButton closeButton;

  public final MaterialButton resetButton;

  public final ScrollView scrollContainer;

  public final TextView titleText;

  public UserSettingsViewModel viewModel;

  public ScrollableBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, ConstraintLayout buttonRow,
      TextView cancelButton, ShapeableImageView avatarImage,
      ImageButton closeButton, LinearLayout groupButtons,
      MaterialButton resetButton, ScrollView scrollContainer,
      ConstraintLayout secNotesRow, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.resetButton = resetButton;
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and mark the binding dirty.
   */
  public abstract void setViewModel(UserSettingsViewModel viewModel);
}
