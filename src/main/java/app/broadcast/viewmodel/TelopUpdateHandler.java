/*
 * Applies a new telop string to the header. Changed, non-empty text is set, and the header and
 * root are animated to the telop-visible ConstraintSets that LayoutSetupListener stored. An empty
 * string is handed to the fragment's resetTelop instead. Null and text equal to what is already
 * shown are ignored.
 */
package app.broadcast.viewmodel;

import android.transition.TransitionManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braterio.showroomg.ui.broadcasting.BroadcastingFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TelopUpdateHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final BroadcastingFragment fragment;

    public TelopUpdateHandler(BroadcastingFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String telop) {
        if (telop != null) {
            TextView view = BroadcastingFragment.getBinding(fragment).currentTelopText;
            // Comparing against the displayed text keeps repeated emissions of the same telop from
            // restarting the transition.
            if (!Intrinsics.areEqual(view.getText(), telop)) {
                if (telop.length() > 0) {
                    BroadcastingFragment frag = fragment;
                    TextView telopText = frag.binding.currentTelopText;
                    telopText.setText(telop);
                    ConstraintLayout root = frag.binding.broadcastingRoot,
                            header = frag.binding.headerArea;
                    // beginDelayedTransition must come before applyTo so the constraint changes
                    // that follow are captured and animated with the stored 400 ms transition.
                    TransitionManager.beginDelayedTransition(root, frag.boundsTransition);

                    // Both sets stay null until LayoutSetupListener has run. Before that, the text
                    // changes without the header resizing.
                    if (frag.logConstraints != null) {
                        frag.logConstraints.applyTo(header);
                    }
                    if (frag.telopConstraints != null) {
                        frag.telopConstraints.applyTo(root);
                    }
                } else {
                    fragment.resetTelop();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
