/*
 * Handles a result-message event for the telop edit dialog. It resolves the Integer string
 * resource id to text and shows that text through CacheUtils.showMessage. It then reports result
 * code 2 with no data to any target fragment and dismisses the dialog.
 */
package app.telop.edit;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import common.util.CacheUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TelopMessageObserver extends Lambda implements Function1
{
  public final TelopEditDialogFragment fragment;

  @Override
  public final Object invoke(Object obj)
  {
    Integer messageId = (Integer)obj;
    // A null id skips all three steps: the message, the result report and the dismissal.
    if (messageId != null)
    {
      String message = fragment.getString(messageId.intValue());
      Intrinsics.checkNotNullExpressionValue(message, "getString(it)");

      CacheUtils.showMessage(fragment, message);
      Fragment target = fragment.getTargetFragment();
      if (target != null) {
        target.onActivityResult(fragment.getTargetRequestCode(), 2, null);
      }

      Dialog dialog = fragment.dialog;
      if (dialog != null)
      {
        dialog.dismiss();
      }
    }
    return Unit.INSTANCE;
  }

  public TelopMessageObserver(TelopEditDialogFragment fragment)
  {
    super(1);
    this.fragment = fragment;
  }
}
