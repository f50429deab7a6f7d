package app.overlay;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Makes the panel focusable again once its animation finishes.
 */
public final class PanelAnimationEndListener implements Animator.AnimatorListener {
    public final OverlayMainView panel;

    /**
     * Only the panel is kept; the float arguments are not stored.
     */
    public PanelAnimationEndListener(OverlayMainView overlayMainView, float f, float f2, Float f3, float f4) {
        this.panel = overlayMainView;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled animation leaves focusability unchanged; only onAnimationEnd restores it.
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        this.panel.setFocusable(true);
    }
}
