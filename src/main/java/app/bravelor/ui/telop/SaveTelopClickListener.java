package app.bravelor.ui.telop;

import android.view.View;

import app.analytics.AnalyticsProvider;
import app.data.broadcast.BroadcastMessage;
import app.support.Event;
import kotlin.text.StringsKt;

/**
 * Saves or sends the telop on click; empty or whitespace-only text does nothing, not even the
 * analytics event.
 */
public final class SaveTelopClickListener implements View.OnClickListener {
    public final BroadcastSettingFragment fragment;

    @Override
    public final void onClick(View view) {
        BroadcastSettingFragment fragment = this.fragment;
        // Focus moves to the root layout before the input clears its focus, so the input ends up
        // unfocused.
        BroadcastSettingFragment.getBinding(fragment).rootLayout.requestFocus();
        BroadcastSettingFragment.getBinding(fragment).telopInput.clearFocus();
        BroadcastSettingViewModel viewModel = fragment.getViewModel();
        String telopText = viewModel.telopText;
        boolean hasText = true;
        if (telopText == null || StringsKt.isBlank(telopText)) {
            hasText = false;
        }
        if (hasText) {
            AnalyticsProvider.Tracker.trackSaveTelop();
            // Off air the text is stored in user configuration and a confirmation is posted; on
            // air a coroutine sends it and nothing is stored here.
            if (!viewModel.isBroadcasting) {
                viewModel.telopUseCase.userConfiguration.saveTelopText(telopText);
                viewModel.messageEvent.a(new Event(Integer.valueOf(BroadcastMessage.Type.SAVE_TELOP.resourceId)));
            } else {
                h.d.a.b.a.c.q.b(f.a.a.a.a.a(viewModel), null, null, new SendTelopCoroutine(viewModel, telopText, null), 3, null);
            }
        }
    }

    public SaveTelopClickListener(BroadcastSettingFragment fragment) {
        this.fragment = fragment;
    }
}
