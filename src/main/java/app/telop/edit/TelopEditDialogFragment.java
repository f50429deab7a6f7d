/*
 * Shows the telop edit screen as an AlertDialog whose content is a data-bound layout, and connects
 * it to a TelopEditViewModel. onCreateDialog must run first, because it inflates the binding and
 * stores both the binding and the dialog in fields that are read later. onActivityCreated then
 * attaches the view model to the binding and subscribes the message and dismiss observers. Each
 * observer reports a result to the target fragment and closes the dialog through the stored dialog
 * field.
 */
package app.telop.edit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.broadcast.binding.DialogButtonsBinding;
import app.support.EventObserver;

import com.braterio.showroomg.R;

import app.bravelor.main.util.ViewModelFactoryKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class TelopEditDialogFragment extends DialogFragment
{
  public static final TelopEditDialogCompanion Companion = new TelopEditDialogCompanion(null);

  /**
   * Set in onCreateDialog and read by both observers to dismiss; it stays null before then.
   */
  public Dialog dialog;
  /**
   * Assigned only in onCreateDialog; reading it earlier triggers the uninitialized-property
   * exception in onActivityCreated.
   */
  public DialogButtonsBinding viewDataBinding;
  public final Lazy viewModelLazy;

  public TelopEditDialogFragment()
  {
    // The view model is scoped to this fragment's own store and built by the app's factory.
    // It is created lazily on the first getViewModel call.
    Function0 ownerProducer = new ViewModelFragmentLambda(this);

    // Supplies the view model factory for this fragment.
    class FactoryLambda extends Lambda implements Function0
    {
      FactoryLambda()
      {
        super(0);
      }

      @Override
      public Object invoke()
      {
        // Passes this outer fragment to the app's factory lookup, so the factory is resolved
        // against the dialog fragment itself.
        return ViewModelFactoryKt.getViewModelFactory(TelopEditDialogFragment.this);
      }
    }

    Function0 factoryProducer = new FactoryLambda();

    // The store producer asks ownerProducer for the owner, which is this fragment, and returns its
    // ViewModelStore, so the view model lives as long as this fragment's store.
    Function0 viewModelStoreProducer = new ViewModelStoreLambda(ownerProducer);

    viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TelopEditViewModel.class),
                                 viewModelStoreProducer, factoryProducer);
  }

  public static final class TelopEditDialogCompanion
  {
    public TelopEditDialogCompanion(DefaultConstructorMarker marker) {}
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    DialogButtonsBinding binding = viewDataBinding;
    // Guards against onActivityCreated running before onCreateDialog has set the binding.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
    }

    binding.setModel(getViewModel());
    // The field is read and checked again before its second use, in the same way as the first
    // check.
    binding = viewDataBinding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
    }

    // The binding and the observers follow this fragment's lifecycle.
    binding.setLifecycleOwner(this);
    // requireActivity throws if the fragment is not attached to an activity at this point.
    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // Result message events show a message and report result 2 to the target fragment. Dismiss events
    // report result 1. Both then close the dialog.
    getViewModel().resultMessageState.observe(this, new EventObserver(new TelopMessageObserver(this)));
    getViewModel().dismissEventState.observe(this, new EventObserver(new TelopDismissObserver(this)));
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    // The layout is inflated with no parent and is not attached, because the AlertDialog receives
    // its root view through setView instead.
    ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(this.requireContext()), R.layout.broadcasting_telop_edit_frag, null, false);
    Intrinsics.checkNotNullExpressionValue(inflated, "DataBindingUtil.inflate(\u2026ag, null, false\n        )");
    viewDataBinding = (DialogButtonsBinding)inflated;
    AlertDialog.Builder builder = (new AlertDialog.Builder(this.requireActivity()));

    Dialog created = builder.setView(viewDataBinding.getRoot()).create();

    dialog = created;

    if (created == null)
    {
      throw new IllegalStateException("Activity cannot be null");
    }
    else
    {
      return created;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  public final TelopEditViewModel getViewModel() {
    return (TelopEditViewModel)viewModelLazy.getValue();
  }
}
