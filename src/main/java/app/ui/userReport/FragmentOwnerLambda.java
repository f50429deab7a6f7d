package app.ui.userReport;

import androidx.fragment.app.Fragment;

import i.r.b.h_2;

/**
 * Supplies the fragment itself as owner of the model store.
 */
public final class FragmentOwnerLambda extends h_2 implements i.r.a.a {
    public final Fragment $this_viewModels;

    public FragmentOwnerLambda(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Object c() {
        return this.$this_viewModels;
    }
}
