package com.braterio.showroomg.ui.broadcasting;

import android.view.MotionEvent;
import android.view.View;

// Consumes every touch so nothing below the view receives it
public final class NoOpTouchListener implements View.OnTouchListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final NoOpTouchListener TOUCH_BLOCKER = new NoOpTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true marks the event as handled.
        return true;
    }
}
