/*
 * Runs after a layout pass, once the header has a measured height, to build the animation and four
 * ConstraintSets that the fragment switches between to show or hide the telop strip. Two sets
 * clone the header area and give the telop area either telopOffset or zero height. The other two
 * clone the root layout and size the header area with or without that extra offset. After storing
 * them on the fragment it unregisters itself.
 */
package app.broadcast.viewmodel;

import android.transition.ChangeBounds;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

/**
 * ConstraintSetの初期化とテロップ表示時のレイアウト定義
 */
public final class LayoutSetupListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BroadcastingFragment fragment;
    public final ConstraintLayout headerArea, rootLayout;
    public final int telopOffset;

    public LayoutSetupListener(BroadcastingFragment fragment,
                        ConstraintLayout headerArea, int telopOffset,
                        ConstraintLayout rootLayout) {
        this.fragment = fragment;
        this.headerArea = headerArea;
        this.telopOffset = telopOffset;
        this.rootLayout = rootLayout;
    }

    @Override
    public void onGlobalLayout() {
        // The transition lasts 400 ms with fast-out-slow-in easing, and later TransitionManager
        // calls use it to animate switches between these sets.
        ChangeBounds transition = new ChangeBounds();
        transition.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
        transition.setDuration(400L);
        fragment.boundsTransition = transition;

        ConstraintSet logSet = new ConstraintSet();
        // clone copies the constraints the layout's children currently have, so each set starts
        // from the on-screen state and differs only in the height set next.
        logSet.clone(headerArea);
        logSet.constrainHeight(R.id.current_telop_area, telopOffset);
        fragment.logConstraints = logSet;

        ConstraintSet headerSet = new ConstraintSet();
        headerSet.clone(headerArea);
        headerSet.constrainHeight(R.id.current_telop_area, 0);
        fragment.headerConstraints = headerSet;

        ConstraintSet telopSet = new ConstraintSet();
        telopSet.clone(rootLayout);
        // This uses the measured header height, which is 0 before layout. For example, a 120 px
        // header with telopOffset 48 gives this set a 168 px header area.
        telopSet.constrainHeight(R.id.header_area,
                BroadcastingFragment.getBinding(fragment).headerArea.getHeight() + telopOffset);
        fragment.telopConstraints = telopSet;

        ConstraintSet rootSet = new ConstraintSet();
        rootSet.clone(rootLayout);
        rootSet.constrainHeight(R.id.header_area, BroadcastingFragment.getBinding(fragment).headerArea.getHeight());
        fragment.rootConstraints = rootSet;

        // Removing the listener makes this one-shot. If it stayed registered, a later layout after
        // the telop set is applied would read a header height that already includes telopOffset
        // and add it a second time.
        headerArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
