package app.telop.edit;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * On a dismiss event, sends result code 1 with no data to the target fragment if one is set, then
 * closes the dialog. Null does nothing.
 */
public final class TelopDismissObserver extends Lambda implements Function1
{
  public final TelopEditDialogFragment $tmp0;

  @Override
  public final Object invoke(Object obj)
  {
    Unit unit = (Unit)obj;
    if (unit != null)
    {
      Fragment fragment = $tmp0.getTargetFragment();
      if (fragment != null) {
        fragment.onActivityResult($tmp0.getTargetRequestCode(), 1, null);
      }
      Dialog d = $tmp0.dialog;
      if (d != null) {
        d.dismiss();
      }
    }
    return Unit.INSTANCE;
  }

  public TelopDismissObserver(TelopEditDialogFragment $tmp0)
  {
    super(1);
    this.$tmp0 = $tmp0;
  }
}
