/*
 * Returns the fragment it was given, as a no-argument function; StartGuideFragment wraps it in
 * ViewModelStoreProvider so PermissionViewModel lives in that fragment's own store.
 */
package com.braterio.showroomg.ui.firstLogin;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
