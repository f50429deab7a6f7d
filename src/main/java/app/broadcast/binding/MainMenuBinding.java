package app.broadcast.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.showroomg.R;

import app.config.links.SiteLinks;
import app.broadcast.model.MyProfile;
import app.support.Event;
import app.ui.click.ViewClickListener;
import app.ui.settings.handlers.TryLogoutCoroutineKt;
import app.ui.settings.handlers.UserSettingsViewModel;
import kotlin.Pair;
import kotlin.Unit;

public class MainMenuBinding extends ScrollableBindingBase implements ViewClickListener.ClickCallback {

  /**
   * The values index the bindings array and must match the casts in the private constructor. For
   * example, main_scroll_view 13 is cast as ScrollView and links_list 19 as LinearLayout. Indices
   * 0 to 11 (root, buttons, title) are not listed here.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbar, 12);
    VIEW_IDS.put(R.id.main_scroll_view, 13);
    VIEW_IDS.put(R.id.account_header, 14);
    VIEW_IDS.put(R.id.account_area, 15);
    VIEW_IDS.put(R.id.account_image, 16);
    VIEW_IDS.put(R.id.user_name_text, 17);
    VIEW_IDS.put(R.id.about_header, 18);
    VIEW_IDS.put(R.id.links_list, 19);
  }

  // views
  public final ConstraintLayout rootLayout;

  public final TextView titleText2;

  public final com.google.android.material.button.MaterialButton linkButton1;

  public final com.google.android.material.button.MaterialButton linkButton2;

  public final com.google.android.material.button.MaterialButton linkButton3;

  public final com.google.android.material.button.MaterialButton linkButton4;

  public final com.google.android.material.button.MaterialButton linkButton5;

  public final com.google.android.material.button.MaterialButton linkButton6;

  public final com.google.android.material.button.MaterialButton linkButton7;

  public final com.google.android.material.button.MaterialButton linkButton8;

  // Listeners
  public final android.view.View.OnClickListener clickListener1;

  public final android.view.View.OnClickListener clickListener2;

  public final android.view.View.OnClickListener clickListener3;

  public final android.view.View.OnClickListener clickListener4;

  public final android.view.View.OnClickListener clickListener5;

  public final android.view.View.OnClickListener clickListener6;

  public final android.view.View.OnClickListener clickListener7;

  public final android.view.View.OnClickListener clickListener8;

  public final android.view.View.OnClickListener clickListener9;

  public final android.view.View.OnClickListener clickListener10;

  /**
   * callbackId is the id given to ViewClickListener, not the listener's number. clickListener6
   * carries id 1 and sits on closeButton, and resetButton's clickListener5 carries 10. Each case
   * reads viewModel at click time, so listeners stay valid after setViewModel replaces it.
   */
  @Override
  public final void onItemClick(final int callbackId, final View view) {
    switch (callbackId) {
      case 1: {
        final UserSettingsViewModel viewModel_startAuth = viewModel;

        if ((viewModel_startAuth) != null) {
          Unit unit = Unit.INSTANCE;
          viewModel_startAuth.closeEvent.setValue(
                  new Event<>(unit)
          );
        }
        break;
      }
      case 2: {
        final UserSettingsViewModel viewModel_visitMyPage = viewModel;

        if ((viewModel_visitMyPage) != null) {
          MyProfile profile = viewModel_visitMyPage.profile;
          String sessionToken = null;
          if (profile != null) {
            sessionToken = profile.sessionToken;
          }
          // Without a profile or a token, only the error message is posted and no page opens. The
          // break leaves the switch.
          if (sessionToken == null) {
            Integer message = R.string.user_settings_failed_get_profile;
            viewModel_visitMyPage.errorMessageEvent.setValue(new Event<>(message));
            break;
          }
          // The pair carries the page address first and the session token second.
          Pair<String, String> page = new Pair<>("app:///web?url=https%3A%2F%2Fwww.stream.example%2Fmypage", sessionToken);
          viewModel_visitMyPage.openWebViewEvent.setValue(new Event<>(page));
        }
        break;
      }
      case 3: {
        final UserSettingsViewModel viewModel_openLink = viewModel;

        if ((viewModel_openLink) != null) {
          viewModel_openLink.openBrowserEvent.setValue(new Event<>(SiteLinks.TERMS_URL));
        }
        break;
      }
      case 4: {
        final UserSettingsViewModel viewModel_openLink = viewModel;

        if ((viewModel_openLink) != null) {
          viewModel_openLink.openBrowserEvent.setValue(new Event<>(SiteLinks.SUPPORT_URL));
        }
        break;
      }
      case 5: {
        final UserSettingsViewModel viewModel_openLink = viewModel;

        if ((viewModel_openLink) != null) {
          viewModel_openLink.openBrowserEvent.setValue(new Event<>(SiteLinks.INQUIRY_URL));
        }
        break;
      }
      case 6: {
        final UserSettingsViewModel viewModel_openLink = viewModel;

        if ((viewModel_openLink) != null) {
          viewModel_openLink.openBrowserEvent.setValue(new Event<>(SiteLinks.GUIDELINE_URL));
        }
        break;
      }
      case 7: {
        final UserSettingsViewModel viewModel_openLink = viewModel;

        if ((viewModel_openLink) != null) {
          viewModel_openLink.openBrowserEvent.setValue(new Event<>(SiteLinks.PRIVACY_URL));
        }
        break;
      }
      case 8: {
        final UserSettingsViewModel viewModel_openGameRequest = viewModel;

        if ((viewModel_openGameRequest) != null) {
          MyProfile profile = viewModel_openGameRequest.profile;
          Integer userId;
          if (profile != null) {
            userId = profile.roomId;
          } else {
            userId = null;
          }
          MyProfile currentProfile = viewModel_openGameRequest.profile;
          String userName = null;
          if (currentProfile != null) {
            userName = currentProfile.name;
          }
          String requestUrl;
          // the form is prefilled only when both user values are known
          if (userId != null && userName != null) {
            // appendQueryParameter encodes each value. For example, userId 42 and userName "Ann
            // Lee" add 42 and Ann%20Lee under the two parameter names from SiteLinks.
            requestUrl = Uri.parse(SiteLinks.FEEDBACK_FORM_URL).buildUpon()
                    .appendQueryParameter(SiteLinks.FEEDBACK_FORM_ROOM_ID_ENTRY, String.valueOf(userId))
                    .appendQueryParameter(SiteLinks.FEEDBACK_FORM_USER_NAME_ENTRY, userName).build().toString();
          } else {
            requestUrl = SiteLinks.FEEDBACK_FORM_URL;
          }
          viewModel_openGameRequest.openBrowserEvent.setValue(new Event<>(requestUrl));
        }
        break;
      }
      case 9: {
        final UserSettingsViewModel viewModel_confirmLogout = viewModel;

        // Confirmation is not offered while a logout is running.
        if ((viewModel_confirmLogout) != null && !viewModel_confirmLogout.isLoggingOut) {
          viewModel_confirmLogout.ossLicensesEvent.setValue(new Event<>(Unit.INSTANCE));
        }
        break;
      }
      case 10: {
        final UserSettingsViewModel viewModel_logout = viewModel;

        // isLoggingOut is set before the coroutine starts, so further taps on this button or the
        // confirm button are ignored for as long as it stays true.
        if ((viewModel_logout) != null && !viewModel_logout.isLoggingOut) {
          viewModel_logout.isLoggingOut = true;
          kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel_logout), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TryLogoutCoroutineKt.tryLogout(viewModel_logout, continuation));
        }
        break;
      }
      default:
        break;
    }
  }

  public MainMenuBinding(
      DataBindingComponent bindingComponent,
      View root
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_IDS));
  }
  private MainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 matches the single LiveData slot, field 0, that executeBindings registers for
    // titleTextLive.
    super(bindingComponent, root, 1
        , (TextView) bindings[18]
        , (ConstraintLayout) bindings[15]
        , (TextView) bindings[14]
        , (ShapeableImageView) bindings[16]
        , (ImageButton) bindings[1]
        , (LinearLayout) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (ScrollView) bindings[13]
        , (ConstraintLayout) bindings[12]
        , (TextView) bindings[17]
        );
    this.closeButton.setTag(null);
    this.resetButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText2 = (TextView) bindings[11];
    this.titleText2.setTag(null);
    this.linkButton1 = (com.google.android.material.button.MaterialButton) bindings[2];
    this.linkButton1.setTag(null);
    this.linkButton2 = (com.google.android.material.button.MaterialButton) bindings[3];
    this.linkButton2.setTag(null);
    this.linkButton3 = (com.google.android.material.button.MaterialButton) bindings[4];
    this.linkButton3.setTag(null);
    this.linkButton4 = (com.google.android.material.button.MaterialButton) bindings[5];
    this.linkButton4.setTag(null);
    this.linkButton5 = (com.google.android.material.button.MaterialButton) bindings[6];
    this.linkButton5.setTag(null);
    this.linkButton6 = (com.google.android.material.button.MaterialButton) bindings[7];
    this.linkButton6.setTag(null);
    this.linkButton7 = (com.google.android.material.button.MaterialButton) bindings[8];
    this.linkButton7.setTag(null);
    this.linkButton8 = (com.google.android.material.button.MaterialButton) bindings[9];
    this.linkButton8.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Listeners
      this.clickListener1 = new ViewClickListener(this, 8);
      this.clickListener2 = new ViewClickListener(this, 6);
      this.clickListener3 = new ViewClickListener(this, 4);
      this.clickListener4 = new ViewClickListener(this, 2);
      this.clickListener5 = new ViewClickListener(this, 10);
      this.clickListener6 = new ViewClickListener(this, 1);
      this.clickListener7 = new ViewClickListener(this, 9);
      this.clickListener8 = new ViewClickListener(this, 7);
      this.clickListener9 = new ViewClickListener(this, 5);
      this.clickListener10 = new ViewClickListener(this, 3);
      // Field initializers run before this body, so the all-ones mDirtyFlags start is replaced
      // here by 0x4.
      invalidateAll();
  }

  /**
   * 0x4 is the only flag that attaches the click listeners, and only this method sets it. The 0x7
   * mask also covers it, so the title is read on the same pass.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(UserSettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // This marks flag 1, which falls inside the 0x7 mask, so the title is re-read and its
        // LiveData re-registered. It falls outside 0x4, so the listeners are not attached again.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the titleTextLive registration made with updateLiveDataRegistration(0,
    // ...). Other ids are ignored.
    switch (localFieldId) {
      case 0 :
        LiveData<?> liveData = (LiveData<?>) object;
        return onChangeLiveData(fieldId);
    }
    return false;
  }
  public final boolean onChangeLiveData(int fieldId) {
    switch (fieldId) {
      // A change sets flag 0 (0x1) and returns true, so the next executeBindings re-reads the
      // title value.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change arriving mid-pass sets a flag again
    // for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<String> androidXDataBindingViewDataBindingSafeUnboxViewModelTitleTextLive = null;
    UserSettingsViewModel viewModel = this.viewModel;
    java.lang.String androidXDataBindingViewDataBindingSafeUnboxViewModelTitleTextLiveGetValue = null;

    if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves the LiveData null, so the title is set from null.
                if (viewModel != null) {
                    // read viewModel.titleTextLive
                    androidXDataBindingViewDataBindingSafeUnboxViewModelTitleTextLive = viewModel.titleTextLive;
                }
        // Slot 0 is registered again on every title pass, so a replaced view model's LiveData
        // takes over from the previous one. null is passed when there is none.
        updateLiveDataRegistration(0, androidXDataBindingViewDataBindingSafeUnboxViewModelTitleTextLive);


                if (androidXDataBindingViewDataBindingSafeUnboxViewModelTitleTextLive != null) {
                    // read viewModel.titleTextLive.getValue()
                    androidXDataBindingViewDataBindingSafeUnboxViewModelTitleTextLiveGetValue = androidXDataBindingViewDataBindingSafeUnboxViewModelTitleTextLive.getValue();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(this.clickListener6);
            this.resetButton.setOnClickListener(this.clickListener5);
            this.linkButton1.setOnClickListener(this.clickListener4);
            this.linkButton2.setOnClickListener(this.clickListener10);
            this.linkButton3.setOnClickListener(this.clickListener3);
            this.linkButton4.setOnClickListener(this.clickListener9);
            this.linkButton5.setOnClickListener(this.clickListener2);
            this.linkButton6.setOnClickListener(this.clickListener8);
            this.linkButton7.setOnClickListener(this.clickListener1);
            this.linkButton8.setOnClickListener(this.clickListener7);
    }
    // This runs for any of the three flags. The value is null when the view model, its LiveData or
    // the value itself is null.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, androidXDataBindingViewDataBindingSafeUnboxViewModelTitleTextLiveGetValue);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.titleTextLive
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/

}
