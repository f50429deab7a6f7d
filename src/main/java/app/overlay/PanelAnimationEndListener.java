package app.overlay;

import android.animation.Animator;

import i.r.b.g_2;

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
        g_2.d(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled animation leaves focusability unchanged; only onAnimationEnd restores it.
        g_2.d(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        g_2.d(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        g_2.d(animator, "animator");
        this.panel.setFocusable(true);
    }
}
