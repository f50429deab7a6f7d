/*
 * Routes the startup screen according to a destination value. For UPDATE_NEEDED, it reads the view
 * model's latest version and the installed app's version name, then shows an update dialog whose
 * message carries both. Each other destination maps to one navigation action out of the startup
 * fragment. A null destination, or a missing context in the update case, does nothing.
 */
package app.startup;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.startup.StartupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

public final class StartupNavigationHandler extends Lambda implements Function1
{
  public final StartupFragment fragment;

  @Override
  public final Object invoke(Object obj)
  {
    StartupViewModel.StartupDestination destination;
    ActionOnlyNavDirections action;
    Context context;

    destination = (StartupViewModel.StartupDestination)obj;
    if (destination == null)
    {
      return Unit.INSTANCE;
    }

    // The update case returns early and never navigates, so the screen stays on startup while the
    // dialog is shown.
    if (destination == StartupViewModel.StartupDestination.UPDATE_NEEDED)
    {
      StartupFragment startupFragment = fragment;
      String latestVersion = StartupFragment.viewModelOf(startupFragment).latestVersion;
      context = startupFragment.getContext();
      // Without a context there is no package manager or resources, so the update dialog is
      // skipped without any message.
      if (context != null)
      {
        Intrinsics.checkNotNullExpressionValue(context, "context ?: return");
        String versionName;
        try
        {
          // Reads the version name of this app's own installed package; the flags value 0 asks for
          // no extra package details.
          versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
          // The checked lookup exception is passed on unchanged through rethrow, so this method
          // does not need to declare it.
          throw rethrow(e);
        }

        String title = context.getString(R.string.force_update_title);
        Intrinsics.checkNotNullExpressionValue(title, "context.getString(R.string.force_update_title)");

        String message = context.getString(R.string.force_update_message);
        Intrinsics.checkNotNullExpressionValue(message, "context\n            .get\u2026ing.force_update_message)");
        // The template takes the installed version first and the latest version second: with
        // installed 1.0 and latest 1.2, the placeholders are filled in that order.
        message = String.format(message, Arrays.copyOf(new Object[] { versionName, latestVersion }, 2));
        Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(this, *args)");
        startupFragment.showUpdateDialog(context, title, message);
      }

      return Unit.INSTANCE;
    }


    // Ordinals follow the enum declaration: 2 is FIRST_LOGIN, 3 is LOGIN and 4 is BROADCASTING.
    // Ordinal 1, NOT_LOGIN, falls to default and goes to the login screen, so reordering the enum
    // changes these routes.
    switch (destination.ordinal())
    {
      case 2:
        action = new ActionOnlyNavDirections(R.id.action_startupFragment_to_firstPhonePermissionFragment);
        break;
      case 3:
        action = new ActionOnlyNavDirections(R.id.action_startupFragment_to_braveLorFragment);
        break;
      case 4:
        action = new ActionOnlyNavDirections(R.id.action_startupFragment_to_broadcastingFragment);
        break;
      default:
        action = new ActionOnlyNavDirections(R.id.action_startupFragment_to_loginFragment);
        break;
    }
    NavHostFragment.findNavController(fragment).navigate(action);
    return Unit.INSTANCE;
  }

  public StartupNavigationHandler(StartupFragment fragment)
  {
    super(1);
    this.fragment = fragment;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased at run time, so the original exception object is thrown as it is.
    // The RuntimeException return type is never produced; it only lets callers write throw
    // rethrow(e).
    throw (T)thrown;
  }
}
