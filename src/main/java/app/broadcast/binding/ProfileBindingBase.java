/*
 * Abstract holder for the profile screen's views and its ProfileViewModel. The constructor stores
 * six views and drops the Space and LinearLayout it is given. reportButton is not a parameter and
 * stays null until the subclass assigns it after construction.
 */
package app.broadcast.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.userprofile.ProfileViewModel;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ProfileBindingBase extends ViewDataBinding {
  public final ShapeableImageView accountImage;

  public final ImageButton backButton;

  /**
   * Not final, so the subclass can assign it after this constructor has run.
   */
  public ImageButton reportButton;

  public final ImageView twitterButton;

  public final TextView userDescription;

  public final TextView userName;

  public final ConstraintLayout rootLayout;

  /**
   * Null until setViewModel is called; the click handler checks it before acting.
   */
  public ProfileViewModel viewModel;

  public ProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView accountImage, Space bottomSpace,
      LinearLayout linearLayout6, ImageButton backButton,
      ImageView twitterButton, TextView userDescription,
      TextView userName, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountImage = accountImage;
    this.backButton = backButton;
    this.twitterButton = twitterButton;
    this.userDescription = userDescription;
    this.userName = userName;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
