/*
 * Save handler for the telop text. It moves focus off the text field. If the view model's text is
 * not blank, it logs a save to analytics. It then either stores the text as the title and posts
 * the saved message, or, while broadcasting, launches a coroutine that sends the text. Blank text
 * ends the click after the focus change.
 */
package app.bravelor.ui.telop;

import android.view.View;

import app.analytics.AnalyticsProvider;
import app.auth.usecase.TelopUseCase;
import app.support.Event;
import kotlin.text.StringsKt;

public final class SaveTelopClickListener implements View.OnClickListener {
    public final BroadcastSettingFragment fragment;

    @Override
    public final void onClick(View view) {
        BroadcastSettingFragment fragment = this.fragment;
        // Focus is parked on dummyFocus before the text field clears its own, so focus has a
        // defined view to land on.
        BroadcastSettingFragment.getBinding(fragment).dummyFocus.requestFocus();
        BroadcastSettingFragment.getBinding(fragment).telopTextField.clearFocus();
        BroadcastSettingViewModel viewModel = fragment.getViewModel();
        String telopText = viewModel.telopText;
        boolean hasText = true;
        // Null, empty or whitespace-only text, such as three spaces, counts as no text.
        if (telopText == null || StringsKt.isBlank(telopText)) {
            hasText = false;
        }
        if (hasText) {
            AnalyticsProvider.analytics.trackTelopSave();
            if (!viewModel.isBroadcasting) {
                viewModel.repositoryUseCase.userConfiguration.setTitle(telopText);
                // The SAVE_TELOP resource id is wrapped in an Event and posted on
                // mutableTelopResourceId for observers to show.
                viewModel.mutableTelopResourceId.setValue(new Event(Integer.valueOf(TelopUseCase.TelopStatus.SAVE_TELOP.getResourceId())));
            } else {
                // The send runs in viewModelScope, so it is cancelled if the view model is
                // cleared.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SendTelopCoroutine(viewModel, telopText).run(continuation));
            }
        }
    }

    public SaveTelopClickListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }
}
