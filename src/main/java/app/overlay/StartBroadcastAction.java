/*
 * Callback that, for any non-null argument, hides the overlay, detaches the log controller, hides
 * the decorator and then starts ScreenCaptureLaunchActivity from the service. A null argument does
 * nothing. It always returns Unit.
 */
package app.overlay;

import android.content.Intent;

import app.support.AppForegroundChecker;

import com.braterio.showroomg.activity.ScreenCaptureLaunchActivity;
import com.braterio.showroomg.service.OverlayService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartBroadcastAction extends Lambda implements Function1 {
	public final OverlayMainView owner;

	public StartBroadcastAction(OverlayMainView overlayMainView) {
		super(1);
		this.owner = overlayMainView;
	}

	@Override
	public Object invoke(Object it) {
		if (it != null) {
			OverlayService service = this.owner.service;
			if (service == null) {
				throw null;
			}

			Intent intent = new Intent(service.getApplicationContext(), ScreenCaptureLaunchActivity.class);
			// The set of launch flags depends on whether AppForegroundChecker reports the app as
			// being in the foreground.
			intent = AppForegroundChecker.Companion.isForeground() ? intent.addFlags(268435456) : intent.addFlags(268468224);
			// All three overlay parts are hidden before startActivity runs.
			service.overlayController.setHidden(true, null);
			service.logController.setDetached(true);
			service.decoratorController.setHidden(true);
			service.startActivity(intent);
		}

		return Unit.INSTANCE;
	}
}
