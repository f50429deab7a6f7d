package app.broadcast.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * No id map: a single slot whose index 0 is the root, cast to ConstraintLayout.
 */
public class SingleLayoutBinding extends ContainerBinding {
    public long dirtyFlags = -1L;

    public SingleLayoutBinding(g.k.e component, View view) {
        super(component, view, 0, (ConstraintLayout) ViewDataBinding.a(component, view, 1, null)[0]);
        rootLayout.setTag(null);
        view.setTag(g.k.l.a.dataBinding, this);
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void e() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        d();
    }

    @Override
    public void a() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean a(int localFieldId, Object observable, int fieldId) {
        return false;
    }
}
