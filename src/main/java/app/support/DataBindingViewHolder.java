/*
 * Wraps a RecyclerView item view with its data binding. It reuses a binding already attached to
 * the view, or else creates one from the layout name stored in the view's tag. The constructor
 * throws when neither works, so binding is never null afterwards.
 */
package app.support;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LayoutBinderMapper;
import kotlin.jvm.internal.Intrinsics;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public DataBindingViewHolder(View view) {
        super(view);
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        ViewDataBinding viewDataBinding = DataBindingUtil.getBinding(view);
        if (viewDataBinding == null) {
            // Not bound yet: resolve the layout from the view's tag and bind it
            Object tag = view.getTag();
            if (tag instanceof String) {
                int layoutId = new LayoutBinderMapper().getLayoutId((String) tag);
                // A layout id of 0 means the mapper knows no layout for that tag, which leads to
                // the exception below.
                if (layoutId != 0) {
                    viewDataBinding = new LayoutBinderMapper().getDataBinder(component, view, layoutId);
                } else {
                    throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
                }
            } else {
                throw new IllegalArgumentException("View is not a binding layout");
            }
        }
        if (viewDataBinding == null) {
            // Reached only if the mapper returned null for a known layout id; this throws a
            // NullPointerException.
            Intrinsics.throwNpe();
        }
        this.binding = viewDataBinding;
    }
}
