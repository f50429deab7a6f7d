/*
 * Click handler that expands or folds the overlay panel's buttons and then flips buttonsVisible.
 */
package app.overlay;

import android.view.View;

public final class PanelToggleClickListener implements View.OnClickListener {
    public final OverlayMainView panel;

    public PanelToggleClickListener(OverlayMainView overlayMainView) {
        this.panel = overlayMainView;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are ignored while the view model reports isStopping, which is set while a dialog
        // activity is open. They are also ignored while the panel is temporarily hidden or
        // animating.
        if (!this.panel.getViewModel().isStopping) {
            OverlayMainView overlayMainView = this.panel;
            boolean nowVisible = false;
            if (!overlayMainView.temporarilyHidden && !overlayMainView.isAnimating) {
                if (overlayMainView.buttonsVisible) {
                    overlayMainView.foldUi(false);
                } else {
                    // Docked when the panel sits on the left half of the screen
                    overlayMainView.isDocked = overlayMainView.dragParams.x <= overlayMainView.service.getResources().getDisplayMetrics().widthPixels / 2;
                    // The current vertical position is saved before expanding.
                    overlayMainView.lastY = overlayMainView.dragParams.y;
                    overlayMainView.expandUi(false);
                }
                // buttonsVisible is inverted only after foldUi or expandUi returns, so those
                // methods still see the old value while they run.
                OverlayMainView toggledPanel = this.panel;
                if (!toggledPanel.buttonsVisible) {
                    nowVisible = true;
                }
                toggledPanel.buttonsVisible = nowVisible;
            }
        }
    }
}
