/*
 * Binds the settings menu layout to a UserSettingsViewModel. It keeps the menu's buttons, routes
 * every button click through ViewClickListener ids into onItemClick, and shows the view model's
 * titleTextLive value in versionText. Most clicks become Event values posted to the view model's
 * LiveData fields, but logout launches a coroutine in the view model's scope instead. Rebinding is
 * driven by mDirtyFlags: setViewModel, changes from the observed LiveData and invalidateAll each
 * set a bit. executeBindings reads and clears those bits, and it re-attaches the listeners only
 * when bit 0x4 is set.
 */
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
   * These are slots 12 to 19 of the bindings array, for views found by id. Slots below 12 are read
   * by position in the private constructor.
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

  public final TextView versionText;

  public final com.google.android.material.button.MaterialButton myPageButton;

  public final com.google.android.material.button.MaterialButton termsButton;

  public final com.google.android.material.button.MaterialButton supportButton;

  public final com.google.android.material.button.MaterialButton inquiryButton;

  public final com.google.android.material.button.MaterialButton helpButton;

  public final com.google.android.material.button.MaterialButton privacyButton;

  public final com.google.android.material.button.MaterialButton gameRequestButton;

  public final com.google.android.material.button.MaterialButton licencesButton;

  // Listeners
  public final android.view.View.OnClickListener gameRequestClickListener;

  public final android.view.View.OnClickListener helpClickListener;

  public final android.view.View.OnClickListener supportClickListener;

  public final android.view.View.OnClickListener myPageClickListener;

  public final android.view.View.OnClickListener logoutClickListener;

  public final android.view.View.OnClickListener closeClickListener;

  public final android.view.View.OnClickListener licencesClickListener;

  public final android.view.View.OnClickListener privacyClickListener;

  public final android.view.View.OnClickListener inquiryClickListener;

  public final android.view.View.OnClickListener termsClickListener;

  /**
   * callbackId is the id given to ViewClickListener, not the listener's number. closeClickListener
   * carries id 1 and sits on closeButton, and logoutButton's logoutClickListener carries 10. Each case
   * reads viewModel at click time, so listeners stay valid after setViewModel replaces it.
   */
  @Override
  public final void onItemClick(final int callbackId, final View view) {
    switch (callbackId) {
      case 1: {
        final UserSettingsViewModel viewModel_close = viewModel;

        if ((viewModel_close) != null) {
          viewModel_close.closeEvent.setValue(
                  new Event<>(Unit.INSTANCE)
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
          // Without a session token the web page is not opened. An error message id is posted
          // instead and the switch is left.
          if (sessionToken == null) {
            Integer message = R.string.user_settings_failed_get_profile;
            viewModel_visitMyPage.errorMessageEvent.setValue(new Event<>(message));
            break;
          }
          // The session token travels beside the page address in the pair, not inside the address.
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
          // The profile is read twice. A null profile leaves both roomId and userName null, so the
          // plain form address is used.
          MyProfile profile = viewModel_openGameRequest.profile;
          Integer roomId;
          if (profile != null) {
            roomId = profile.roomId;
          } else {
            roomId = null;
          }
          MyProfile currentProfile = viewModel_openGameRequest.profile;
          String userName = null;
          if (currentProfile != null) {
            userName = currentProfile.name;
          }
          String requestUrl;
          // the form is prefilled only when both user values are known
          if (roomId != null && userName != null) {
            // appendQueryParameter encodes each value. For example, roomId 42 and userName "Ann
            // Lee" add 42 and Ann%20Lee under the two parameter names from SiteLinks.
            requestUrl = Uri.parse(SiteLinks.FEEDBACK_FORM_URL).buildUpon()
                    .appendQueryParameter(SiteLinks.FEEDBACK_FORM_ROOM_ID_ENTRY, String.valueOf(roomId))
                    .appendQueryParameter(SiteLinks.FEEDBACK_FORM_USER_NAME_ENTRY, userName).build().toString();
          } else {
            requestUrl = SiteLinks.FEEDBACK_FORM_URL;
          }
          viewModel_openGameRequest.openBrowserEvent.setValue(new Event<>(requestUrl));
        }
        break;
      }
      case 9: {
        final UserSettingsViewModel viewModel_openLicences = viewModel;

        // Licences are not offered while a logout is running.
        if ((viewModel_openLicences) != null && !viewModel_openLicences.isLoggingOut) {
          viewModel_openLicences.ossLicensesEvent.setValue(new Event<>(Unit.INSTANCE));
        }
        break;
      }
      case 10: {
        final UserSettingsViewModel viewModel_logout = viewModel;

        // isLoggingOut is set before the coroutine starts, so a second logout tap or a licences
        // tap made while it runs is ignored. onItemClick itself never sets the flag back to false.
        if ((viewModel_logout) != null && !viewModel_logout.isLoggingOut) {
          viewModel_logout.isLoggingOut = true;
          // The coroutine runs in the view model's viewModelScope with the default start, so it is
          // cancelled when that scope is cleared. The lambda only forwards the view model and the
          // continuation to tryLogout.
          kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel_logout), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TryLogoutCoroutineKt.tryLogout(viewModel_logout, continuation));
        }
        break;
      }
      // Ids not assigned in the constructor fall here and do nothing.
      default:
        break;
    }
  }

  public MainMenuBinding(
      DataBindingComponent bindingComponent,
      View root
  ) {
    // mapBindings fills a 20-slot array, one slot per view, indexed 0 to 19.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, VIEW_IDS));
  }
  private MainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; only titleTextLive, as local field 0, is
    // observed. The slots passed here hold the header, account and toolbar views and the close and
    // logout buttons.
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
    // Each bound view's tag is cleared once its slot has been read.
    this.closeButton.setTag(null);
    this.logoutButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.versionText = (TextView) bindings[11];
    this.versionText.setTag(null);
    this.myPageButton = (com.google.android.material.button.MaterialButton) bindings[2];
    this.myPageButton.setTag(null);
    this.termsButton = (com.google.android.material.button.MaterialButton) bindings[3];
    this.termsButton.setTag(null);
    this.supportButton = (com.google.android.material.button.MaterialButton) bindings[4];
    this.supportButton.setTag(null);
    this.inquiryButton = (com.google.android.material.button.MaterialButton) bindings[5];
    this.inquiryButton.setTag(null);
    this.helpButton = (com.google.android.material.button.MaterialButton) bindings[6];
    this.helpButton.setTag(null);
    this.privacyButton = (com.google.android.material.button.MaterialButton) bindings[7];
    this.privacyButton.setTag(null);
    this.gameRequestButton = (com.google.android.material.button.MaterialButton) bindings[8];
    this.gameRequestButton.setTag(null);
    this.licencesButton = (com.google.android.material.button.MaterialButton) bindings[9];
    this.licencesButton.setTag(null);

    // Stores this binding on the root under the data binding tag id, so code holding only the root
    // view can find it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Listeners
      this.gameRequestClickListener = new ViewClickListener(this, 8);
      this.helpClickListener = new ViewClickListener(this, 6);
      this.supportClickListener = new ViewClickListener(this, 4);
      this.myPageClickListener = new ViewClickListener(this, 2);
      this.logoutClickListener = new ViewClickListener(this, 10);
      this.closeClickListener = new ViewClickListener(this, 1);
      this.licencesClickListener = new ViewClickListener(this, 9);
      this.privacyClickListener = new ViewClickListener(this, 7);
      this.inquiryClickListener = new ViewClickListener(this, 5);
      this.termsClickListener = new ViewClickListener(this, 3);
      // Overwrites the all-ones initial value of mDirtyFlags with 0x4. That bit is inside both
      // masks that executeBindings tests, so the first pass reads the title and attaches every
      // listener.
      invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough, because 0x4 alone passes both tests in
        // executeBindings.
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
        // Bit 0x2 passes the 0x7 test but not the 0x4 test. A new view model therefore refreshes
        // the title text without re-attaching the listeners, and clicks still reach it because
        // onItemClick reads the field on each click.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the titleTextLive registration made in executeBindings. Any other id needs
    // no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleTextLive(fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleTextLive(int fieldId) {
    // Only fieldId 0 marks bit 0x1 and returns true, asking for a rebind. Other property ids from
    // the LiveData are ignored.
    switch (fieldId) {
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
    // Flags are copied and cleared under the lock. A change that arrives while this pass runs sets
    // new bits and gets its own pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<String> viewModelTitleTextLive = null;
    UserSettingsViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitleTextLiveValue = null;

    // Mask 0x7 covers all three bits, so a title change, a new view model or invalidateAll each
    // cause the title to be re-read.
    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.titleTextLive
                    viewModelTitleTextLive = viewModel.titleTextLive;
                }
        // This runs even when viewModel is null. Registering null drops any LiveData observed
        // before, so an old view model's title no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelTitleTextLive);


                if (viewModelTitleTextLive != null) {
                    // read viewModel.titleTextLive.getValue()
                    viewModelTitleTextLiveValue = viewModelTitleTextLive.getValue();
                }
    }
    // Only invalidateAll and the all-ones initial value set 0x4. Listeners are therefore attached
    // on the first pass and after later invalidations, not on title or view model changes.
    if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(this.closeClickListener);
            this.logoutButton.setOnClickListener(this.logoutClickListener);
            this.myPageButton.setOnClickListener(this.myPageClickListener);
            this.termsButton.setOnClickListener(this.termsClickListener);
            this.supportButton.setOnClickListener(this.supportClickListener);
            this.inquiryButton.setOnClickListener(this.inquiryClickListener);
            this.helpButton.setOnClickListener(this.helpClickListener);
            this.privacyButton.setOnClickListener(this.privacyClickListener);
            this.gameRequestButton.setOnClickListener(this.gameRequestClickListener);
            this.licencesButton.setOnClickListener(this.licencesClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // With no view model, or no title value yet, null is passed as the text. For example, flags
      // of 0x1 from a title change pass the first and last tests but not the 0x4 test, so only the
      // text is updated.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, viewModelTitleTextLiveValue);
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
