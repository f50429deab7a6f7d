package app.bravelor.ui.telop;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetBehavior behavior;
    public final BroadcastSettingFragment fragment;

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // only while dragging
        if (bottomSheetBehavior.getState() != 2 || this.fragment.blurEndShown) {
            return;
        }
        // A pending blur end always forces expansion, whatever the offset.
        if (this.fragment.blurEndPending) {
            BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
            bottomSheetBehavior2.setState(3);
        } else if (slideOffset > 0.2f) {
            BottomSheetBehavior bottomSheetBehavior3 = this.behavior;
            bottomSheetBehavior3.setState(3);
        } else if (slideOffset > -0.4f) {
            BottomSheetBehavior bottomSheetBehavior4 = this.behavior;
            // half expanded
            bottomSheetBehavior4.setState(6);
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // newState is not read; the behavior's current state decides. Clearing the flag at 3 or 6
        // lets onSlide snap again.
        if (this.fragment.blurEndShown) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            // expanded or half expanded
            if (bottomSheetBehavior.getState() != 3) {
                BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
                if (bottomSheetBehavior2.getState() != 6) {
                    return;
                }
            }
            this.fragment.blurEndShown = false;
        }
    }

    public BottomSheetCallback(BottomSheetBehavior behavior, BroadcastSettingFragment fragment) {
        super();
        this.behavior = behavior;
        this.fragment = fragment;
    }
}
