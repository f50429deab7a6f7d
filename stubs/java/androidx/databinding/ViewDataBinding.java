// Stands in for androidx.databinding:databinding-runtime (not served on Maven): ViewDataBinding, the base
// of the generated bindings, with the members the project's bindings and their callers use. Bindings
// are applied at once on the main thread (from other threads they are posted to it); LiveData fields
// registered by a binding are observed with its LifecycleOwner and rebind it when they change.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    private final View mRoot;
    private final LiveDataListener[] mLocalFieldObservers;
    private LifecycleOwner mLifecycleOwner;
    private boolean mIsExecutingPendingBindings;
    private boolean mRebindRequested;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            mRebindRequested = true;
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            do {
                mRebindRequested = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (mRebindRequested);
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected void requestRebind() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The library posts the rebind to the next frame, even on the main thread, and skips
            // it while the lifecycle owner is below STARTED; here it runs at once.
            executePendingBindings();
        } else {
            new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.observe();
            }
        }
        // The library does not run bindings here; it adds a lifecycle observer that runs them when
        // the owner reaches STARTED.
        executePendingBindings();
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (listener != null) {
            if (listener.liveData == observable) {
                return false;
            }
            listener.liveData.removeObserver(listener);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return false;
        }
        listener = new LiveDataListener(localFieldId, observable);
        mLocalFieldObservers[localFieldId] = listener;
        listener.observe();
        return true;
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    static ViewDataBinding getBinding(View view) {
        return view != null ? (ViewDataBinding) view.getTag(androidx.databinding.library.R.id.dataBinding) : null;
    }

    /**
     * Collects the layout's views into numBindings slots: the root (tag "layout/NAME_0") goes to slot 0,
     * a view tagged "binding_N" to slot N, and any other view whose id is in viewsWithIds to the slot
     * mapped there. Views that already belong to another binding are skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes and bindingComponent are unused, so an included layout is not given its own
        // binding as the library gives it.
        collectViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void collectViews(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        boolean bound = false;
        if (tag instanceof String) {
            String text = (String) tag;
            int index = -1;
            if (isRoot && text.startsWith(LAYOUT_TAG_PREFIX)) {
                // A root tag with no numeric suffix after its last '_' throws
                // NumberFormatException; the library checks the suffix and leaves such a root
                // unbound.
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(text.substring(BINDING_TAG_PREFIX.length()));
            }
            if (index >= 0) {
                bound = true;
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (!bound && viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static class IncludedLayouts {
    }

    private final class LiveDataListener implements Observer<Object> {
        final int localFieldId;
        @SuppressWarnings("unchecked")
        final LiveData<Object> liveData;

        @SuppressWarnings("unchecked")
        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = (LiveData<Object>) liveData;
        }

        void observe() {
            liveData.removeObserver(this);
            if (mLifecycleOwner != null) {
                liveData.observe(mLifecycleOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        }
    }
}
