package app.databinding;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.savedstate.SavedStateRegistryOwner;

public final class DependencyStateFactory extends AbstractSavedStateViewModelFactory {

    public final AppDependencies dependencies;

    private DependencyStateFactory(AppDependencies dependencies,
                                   SavedStateRegistryOwner owner,
                                   Bundle bundle) {
        super(owner, bundle);
        this.dependencies = dependencies;
    }

    // Bit 4 of the mask means no bundle was given, so no default arguments are used.
    public DependencyStateFactory(AppDependencies dependencies, SavedStateRegistryOwner owner, Bundle bundle, int mask) {
        // Only the value-4 bit is tested; other bits are ignored. A mask of 6 drops the bundle,
        // while a mask of 3 keeps it.
        this(dependencies, owner, (mask & 4) != 0 ? null : bundle);
    }
}
