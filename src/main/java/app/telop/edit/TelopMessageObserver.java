package app.telop.edit;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import common.util.CacheUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a string resource id. It shows the text, sends result code 2 with no data to the target
 * fragment if one is set, then dismisses. A null id does nothing.
 */
public final class TelopMessageObserver extends Lambda implements Function1
{
  public final TelopEditDialogFragment $tmp0;

  @Override
  public final Object invoke(Object obj)
  {
    Integer num = (Integer)obj;
    if (num != null)
    {
      TelopEditDialogFragment telopEditDialogFragment = $tmp0;
      // The value must be a valid string resource id, or getString throws.
      String s = telopEditDialogFragment.getString(num.intValue());
      Intrinsics.checkNotNullExpressionValue(s, "getString(it)");

      CacheUtils.showMessage(telopEditDialogFragment, s);
      Fragment fragment = $tmp0.getTargetFragment();
      if (fragment != null) {
        fragment.onActivityResult($tmp0.getTargetRequestCode(), 2, null);
      }

      Dialog d = $tmp0.dialog;
      if (d != null)
      {
        d.dismiss();
      }
    }
    return Unit.INSTANCE;
  }

  public TelopMessageObserver(TelopEditDialogFragment $tmp0)
  {
    super(1);
    this.$tmp0 = $tmp0;
  }
}
