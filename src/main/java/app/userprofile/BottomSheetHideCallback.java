/*
 * Stops a bottom sheet from resting half-expanded or collapsed: when the held behavior reports
 * either state, the callback moves it to hidden. Sliding is ignored.
 */
package app.userprofile;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetHideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;

    public BottomSheetHideCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public void onSlide(View view, float slideOffset) {
        // Only the null check runs; the slide offset is not used.
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }

    @Override
    public void onStateChanged(View view, int newState) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        // A half-expanded or collapsed sheet is hidden instead.
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            Intrinsics.checkNotNullExpressionValue(bottomSheetBehavior, "behavior");
            // STATE_HIDDEN fails the test above, so a callback for this new state does not set it
            // again.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }
}
