/*
 * On any non-null argument, hides the soft keyboard for the fragment's window and then navigates
 * from the BraveLor screen to the user settings screen. The fragment must have a view and be
 * attached to a context, because requireView and requireContext throw otherwise. A null argument
 * does nothing, and the result is always Unit.
 */
package app.broadcast.prepare.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.braterio.showroomg.R;
import com.braterio.showroomg.ui.braveLor.BraveLorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateToUserSettingsLambda extends Lambda implements Function1 {
    public final BraveLorFragment fragment;

    public NavigateToUserSettingsLambda(BraveLorFragment braveLorFragment) {
        super(1);
        this.fragment = braveLorFragment;
    }

    @Override
    public Object invoke(Object o) {
        if (o != null) {
            Fragment braveLorFragment = this.fragment;
            View requireView = braveLorFragment.requireView();
            Intrinsics.checkExpressionValueIsNotNull(requireView, "requireView()");
            Intrinsics.checkParameterIsNotNull(braveLorFragment, "$this$hideKeyboard");
            Intrinsics.checkParameterIsNotNull(requireView, "targetView");
            Context requireContext = braveLorFragment.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
            ((InputMethodManager) requireContext.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(requireView.getWindowToken(), 0);
            // Navigation comes after the keyboard is hidden, while this screen's view still holds
            // that window token.
            ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_braveLorFragment_to_userSettingsFragment);
            NavHostFragment.findNavController(this.fragment).navigate(directions);
        }
        return Unit.INSTANCE;
    }
}
