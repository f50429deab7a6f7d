/*
 * Focus handler for the telop field. On gaining focus while broadcasting, it marks the telop as
 * focused for the secure-screen blur. It also records the current sheet state in the fragment,
 * and, when the arguments say broadcasting, expands the sheet and sets blurEndShown so
 * BottomSheetCallback stops snapping it. On losing focus it calls handleSheetStateChange.
 */
package app.bravelor.ui.telop;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class TelopFocusListener implements View.OnFocusChangeListener {
    public final BroadcastSettingFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        BroadcastSettingFragment fragment = this.fragment;
        int sheetState;
        // A null view is ignored for focus gain and loss alike.
        if (view == null) {
            return;
        }
        if (hasFocus) {
            BroadcastSettingViewModel viewModel = BroadcastSettingFragment.getViewModelOf(fragment);
            // The telop focus is flagged at most once, and the blur is updated only when the flag
            // actually changes.
            if (viewModel.isBroadcasting && !viewModel.secureScreenUseCase.telopFocused) {
                viewModel.secureScreenUseCase.telopFocused = true;
                viewModel.secureScreenUseCase.updateBlur();
            }
            BottomSheetBehavior<FrameLayout> behavior = fragment.getBottomSheetBehavior();
            if (behavior != null) {
                sheetState = behavior.getState();
            } else {
                // hidden
                sheetState = BottomSheetBehavior.STATE_HIDDEN;
            }
            // sheetState holds the state from before the forced expansion below, or HIDDEN when
            // there is no behavior.
            fragment.sheetState = sheetState;
            // Broadcasting is read here from the fragment arguments, not from the view model flag
            // checked above, and the two checks run independently.
            if (this.fragment.getArgs().isBroadcasting && !this.fragment.blurEndShown) {
                // The flag is set even when the behavior is null, so later focus gains skip this
                // block until BottomSheetCallback clears it.
                fragment.blurEndShown = true;
                BottomSheetBehavior<FrameLayout> bottomSheetBehavior = fragment.getBottomSheetBehavior();
                if (bottomSheetBehavior != null) {
                    // expanded
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        } else {
            BroadcastSettingFragment.handleSheetStateChange(fragment);
        }
    }

    public TelopFocusListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }
}
