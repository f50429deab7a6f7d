/*
 * Binds a web page layout that has a back button, a WebView and a toolbar to a SettingsViewModel.
 * Its single click listener routes back-button taps into onItemClick, which posts an Event to the
 * view model's mutableBack LiveData. A rebind only attaches that listener.
 */
package app.broadcast.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterio.showroomg.R;

import app.support.Event;
import app.ui.click.ViewClickListener;
import app.ui.settings.handlers.SettingsViewModel;
import kotlin.Unit;

public class MainWebBinding extends WebViewBindingBase implements ViewClickListener.ClickCallback {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbar, 2);
    VIEW_IDS.put(R.id.main_web_view, 3);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  // views
  public final ConstraintLayout rootLayout;

  // Listeners
  public final View.OnClickListener clickListener;

  /**
   * callbackId is not checked, since the one listener is created with id 1. Each click reads
   * viewModel anew, and a click is dropped while the view model is null.
   */
  @Override
  public final void onItemClick(final int callbackId, final View view) {


    final SettingsViewModel viewModel_back = viewModel;

    if ((viewModel_back) != null) {

      viewModel_back.mutableBack.setValue(new Event<>(Unit.INSTANCE));
    }
  }

  public MainWebBinding(
      DataBindingComponent bindingComponent,
      View root
  ) {
    // Four slots are filled: the root at 0 and the back button at 1, with the toolbar and the
    // WebView at 2 and 3 through VIEW_IDS.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }
  private MainWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[1]
        , (WebView) bindings[3]
        , (ConstraintLayout) bindings[2]
        );
    this.backButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
      // Listeners
      this.clickListener = new ViewClickListener(this, 1);
      invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setViewModel(SettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // executeBindings does not test bit 0x1, so setting a view model triggers a pass that only
        // clears the flags. Clicks reach the new model through onItemClick.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
      }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Bit 0x2 comes from invalidateAll, which the constructor calls after creating clickListener.
    if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(this.clickListener);
    }
  }

  }
