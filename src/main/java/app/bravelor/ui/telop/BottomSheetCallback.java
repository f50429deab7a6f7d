/*
 * Snaps a bottom sheet to expanded or half expanded while it settles, and clears the fragment's
 * blurEndShown flag once the sheet rests in either of those states. While blurEndShown is set,
 * onSlide does nothing, so an expansion forced elsewhere is left alone until onStateChanged resets
 * the flag.
 */
package app.bravelor.ui.telop;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final BroadcastSettingFragment fragment;

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // only while settling
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_SETTLING || this.fragment.blurEndShown) {
            return;
        }
        // A pending blur end forces full expansion whatever the offset.
        if (this.fragment.blurEndPending) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (slideOffset > 0.2f) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else if (slideOffset > -0.4f) {
            // half expanded
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // The current state is read from the behavior, not from newState.
        if (this.fragment.blurEndShown) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            // expanded or half expanded
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    return;
                }
            }
            // The flag is cleared only once the sheet rests expanded or half expanded; otherwise
            // it stays set and onSlide keeps skipping.
            this.fragment.blurEndShown = false;
        }
    }

    public BottomSheetCallback(BottomSheetBehavior behavior, BroadcastSettingFragment fragment) {
        super();
        this.behavior = behavior;
        this.fragment = fragment;
    }
}
