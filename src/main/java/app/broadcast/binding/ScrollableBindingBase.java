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
 * Keeps five of the ten views passed in: avatar, close and logout buttons, scroll container and
 * user name. The about header, account area, account header, links list and toolbar are dropped.
 */
public abstract class ScrollableBindingBase extends ViewDataBinding {
  public final ShapeableImageView avatarImage;

  public final ImageButton closeButton;

  public final MaterialButton logoutButton;

  public final ScrollView mainScrollView;

  public final TextView userNameText;

  public UserSettingsViewModel viewModel;

  public ScrollableBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutHeader, ConstraintLayout accountArea,
      TextView accountHeader, ShapeableImageView avatarImage,
      ImageButton closeButton, LinearLayout linksList,
      MaterialButton logoutButton, ScrollView mainScrollView,
      ConstraintLayout toolbar, TextView userNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.logoutButton = logoutButton;
    this.mainScrollView = mainScrollView;
    this.userNameText = userNameText;
  }

  /**
   * Implementations store the model and mark the binding dirty.
   */
  public abstract void setViewModel(UserSettingsViewModel viewModel);
}
