/*
 * Animator listener whose only effect is to make the overlay panel focusable again when an
 * animation ends. The start, repeat and cancel callbacks only null-check the animator. Of the
 * constructor arguments, only the panel reference is kept.
 */
package app.overlay;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class PanelAnimationEndListener implements Animator.AnimatorListener {
    public final OverlayMainView panel;

    public PanelAnimationEndListener(OverlayMainView panel, float startY, float endY, Float endX, float startX) {
        this.panel = panel;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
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
