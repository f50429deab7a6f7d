/*
 * Routes clicks from the start guide's action and close buttons to
 * StartGuideFragment.navigateNext.
 */
package com.braterio.showroomg.ui.firstLogin;

import android.view.View;

public final class StartGuideClickListener implements View.OnClickListener {
    public final int index;
    public final Object fragment;

    public StartGuideClickListener(int index, Object fragment) {
        this.index = index;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View v) {
        // Index 0 is the action button and 1 the close button. Both run the same navigation, so on
        // first login either button moves on to broadcast preparation.
        switch (this.index) {
            case 0:
                StartGuideFragment.navigateNext((StartGuideFragment) this.fragment);
                break;
            case 1:
                StartGuideFragment.navigateNext((StartGuideFragment) this.fragment);
                break;
            default:
                throw null;
        }
    }
}
