/*
 * Handles a dismiss event for the telop edit dialog. For a non-null Unit, it reports result code 1
 * with no data to the target fragment, if there is one, using the stored request code. It then
 * dismisses the dialog if it exists.
 */
package app.telop.edit;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TelopDismissObserver extends Lambda implements Function1
{
  public final TelopEditDialogFragment fragment;

  @Override
  public final Object invoke(Object obj)
  {
    Unit unit = (Unit)obj;
    if (unit != null)
    {
      Fragment target = fragment.getTargetFragment();
      if (target != null) {
        target.onActivityResult(fragment.getTargetRequestCode(), 1, null);
      }
      Dialog dialog = fragment.dialog;
      if (dialog != null) {
        dialog.dismiss();
      }
    }
    return Unit.INSTANCE;
  }

  public TelopDismissObserver(TelopEditDialogFragment fragment)
  {
    super(1);
    this.fragment = fragment;
  }
}
