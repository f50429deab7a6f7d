/*
 * Supplies the edge glow a RecyclerView draws when scrolled past either end, preferring an effect
 * already held by the broadcasting fragment.
 */
package app.broadcast.viewmodel;

import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

/**
 * Fragment が持つ EdgeEffect があればそれを使い、無ければ既定の EdgeEffect を作る
 */
public final class BroadcastingEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
    public final BroadcastingFragment fragment;

    public BroadcastingEdgeEffectFactory(BroadcastingFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
        // The direction argument only reaches the default path, so when the fragment has an
        // effect, that effect is returned for every edge requested.
        EdgeEffect effect = BroadcastingFragment.getEdgeEffect(fragment);
        if (effect == null) {
            effect = super.createEdgeEffect(view, direction);
        }
        return effect;
    }
}
