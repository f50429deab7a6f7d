/*
 * Holds the dispose layer's window state and computes where the dragged overlay button lands on
 * it. defaultPosition centres the point horizontally about 70% down the screen, and getPosition
 * shifts it by mode and height. hideMenu cancels the layer's job and rewinds its motion.
 * DisposeLongClickListener and OverlayTouchListener set the fields from outside.
 */
package app.overlay;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.broadcast.binding.MotionContainerBinding;

import com.braterio.showroomg.service.OverlayService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Job;

public final class MenuPositioner {
	public final OverlayService service;
	public WindowManager windowManager;
	public View menuView;
	public MotionContainerBinding menuBinding;
	public Job job;
	public boolean expanded;
	/**
	 * Only modes 1 and 2 change getPosition's result; any other value uses the default point.
	 */
	public int mode = 1;

	public static final Companion Companion = new Companion(null);


	public MenuPositioner(OverlayService overlayService) {
		this.service = overlayService;
	}

	/**
	 * Example with width 1080, height 2400 and density 3: x = 540 − 90 = 450, and y = 1680 −
	 * (int)140.69 = 1540.
	 */
	public final Point defaultPosition() {
		DisplayMetrics metrics = this.service.getResources().getDisplayMetrics();
		int centerX = metrics.widthPixels / 2;
		float density;
		int x = centerX - (int)(30.0F * (density = metrics.density));
		int lowerY = metrics.heightPixels * 7 / 10;
		return new Point(x, lowerY - (int)(density * 46.89655F));
	}

	public final Point getPosition(boolean isFullHeight) {
		DisplayMetrics metrics = this.service.getResources().getDisplayMetrics();
		Point pos;
		int y;
		float offset;
		float density;
		// Mode 1 at full height moves down by about 50.37 dp. Mode 2 at full height moves 24 dp
		// right and about 16.79 dp down. Every other case returns the default point.
		if (isFullHeight && this.mode == 1) {
			pos = this.defaultPosition();
			y = pos.y;
			offset = 50.37037F;
			density = metrics.density;
		} else {
			if (!isFullHeight || this.mode != 2) {
				return this.defaultPosition();
			}
			pos = this.defaultPosition();
			int x = pos.x;
			density = metrics.density;
			pos.x = x + (int)(24.0F * density);
			y = pos.y;
			offset = 16.790123F;
		}

		// For example, mode 1 at density 3 adds (int)151.11 = 151 px to y.
		pos.y = y + (int)(density * offset);
		return pos;
	}

	public final void hideMenu() {
		this.expanded = false;
		Job job = this.job;
		if (job != null) {
			job.cancel(null);
		}

		// The job reference is dropped after cancelling, so a later long press starts from no job.
		this.job = null;
		MotionContainerBinding binding = this.menuBinding;
		MotionLayout motionRoot;
		if (binding != null) {
			motionRoot = binding.motionRoot;
		} else {
			motionRoot = null;
		}

		if (motionRoot != null) {
			// Rewinding to progress 0 returns the layer's motion to its start state.
			motionRoot.setProgress(0.0F);
		}

	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
