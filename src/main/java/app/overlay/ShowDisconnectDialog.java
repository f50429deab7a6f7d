/*
 * Callback that takes a nullable string resource id. A non-null id opens a DialogActivity with the
 * disconnected title and that string as the message; null does nothing. It always returns Unit.
 */
package app.overlay;

import android.content.Context;

import com.braterio.showroomg.R;
import com.braterio.showroomg.activity.DialogActivity;
import com.braterio.showroomg.service.OverlayService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDisconnectDialog extends Lambda implements Function1 {
	public final OverlayService service;

	public ShowDisconnectDialog(OverlayService overlayService) {
		super(1);
		this.service = overlayService;
	}

	@Override
	public Object invoke(Object o) {
		Integer it = (Integer) o;
		// The id is resolved through the service's resources, so it must be a valid string
		// resource.
		if (it != null) {
			int msgId = it;
			DialogActivity.Companion companion = DialogActivity.Companion;
			Context applicationContext = this.service.getApplicationContext();
			String title = this.service.getString(R.string.broadcast_disconnected_title);
			String message = this.service.getString(msgId);
			companion.show(applicationContext, title, message);
		}

		return Unit.INSTANCE;
	}
}
