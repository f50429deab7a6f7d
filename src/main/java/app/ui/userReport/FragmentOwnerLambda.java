/*
 * Zero-argument Kotlin function that returns the fragment it was built with; ViewModelStoreLambda
 * invokes it to reach that fragment's view model store.
 */
package app.ui.userReport;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerLambda extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerLambda(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
