package app.userprofile;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i.r.b.g_2;

/**
 * Turns any resting state below fully expanded into closing the sheet.
 */
public final class BottomSheetHideCallback extends BottomSheetBehavior.d {
    public final BottomSheetBehavior $behavior;

    public BottomSheetHideCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.$behavior = bottomSheetBehavior;
    }

    @Override
    public void a(View view, float slideOffset) {
        g_2.d(view, "bottomSheet");
    }

    @Override
    public void a(View view, int newState) {
        g_2.d(view, "bottomSheet");
        // A half-expanded or collapsed sheet is hidden instead.
        if (newState == 6 || newState == 4) {
            BottomSheetBehavior bottomSheetBehavior = this.$behavior;
            g_2.a((Object) bottomSheetBehavior, "behavior");
            // State 5 is hidden, so a sheet that settles collapsed or half-expanded closes
            // outright.
            bottomSheetBehavior.c(5);
        }
    }
}
