/*
 * Reacts to a Boolean from a LiveData by updating the BraveLor fragment's start button and, when
 * the value is false, possibly leaving the screen. A true value blanks the button text. A false
 * value restores the immediate-start label and then reads the current status from the view model's
 * broadcast use case. If that status says a broadcast is running, it navigates to the broadcasting
 * screen. The fragment's viewDataBinding must be set before the first value arrives.
 */
package app.broadcast.prepare.ui;

import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.usecase.BroadcastUseCase.BroadcastingState;
import app.broadcast.binding.StartButtonsBinding;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BroadcastButtonObserver<T> implements Observer {
    public final BraveLorFragment fragment;

    public BroadcastButtonObserver(BraveLorFragment braveLorFragment) {
        this.fragment = braveLorFragment;
    }

    @Override
    public void onChanged(Object o) {
        Boolean bool = (Boolean) o;
        StartButtonsBinding binding = this.fragment.viewDataBinding;
        // An unset binding throws here instead of quietly skipping the update.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
            throw null;
        }
        Button button = binding.startButton;
        Intrinsics.checkExpressionValueIsNotNull(button, "viewDataBinding.buttonImmediateStartBroadcast");
        // A null value is rejected here, before the button text is touched.
        Intrinsics.checkExpressionValueIsNotNull(bool, "it");
        button.setText(bool.booleanValue() ? "" : this.fragment.getString(R.string.broadcast_prepare_immediate_start_broadcast));
        if (!bool.booleanValue()) {
            BroadcastingState broadcastingState = this.fragment.getViewModel().getBroadcastUseCase().getStatusLiveData().getValue();
            // A missing status counts as not broadcasting, so no navigation happens.
            boolean isBroadcasting = false;
            if (broadcastingState != null) {
                isBroadcasting = broadcastingState.broadcasting;
            }
            if (isBroadcasting) {
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_braveLorFragment_to_broadcastingFragment);
                NavHostFragment.findNavController(this.fragment).navigate(directions);
            }
        }
    }
}
