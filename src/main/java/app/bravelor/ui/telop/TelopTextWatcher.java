/*
 * Text watcher that copies each edit of the telop field into the view model's telopText, then sets
 * saveEnabled to whether that text has any non-blank character; the before and after callbacks do
 * nothing.
 */
package app.bravelor.ui.telop;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;
import kotlin.text.StringsKt;

public final class TelopTextWatcher implements TextWatcher {
    public final BroadcastSettingViewModel viewModel;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public TelopTextWatcher(BroadcastSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null", so telopText is non-null
        // after this line.
        this.viewModel.telopText = String.valueOf(s);
        MutableLiveData<Boolean> liveData = this.viewModel.saveEnabled;
        String text = this.viewModel.telopText;
        boolean hasText = true;
        // Example: "  " gives false and " a " gives true.
        if (text == null || StringsKt.isBlank(text)) {
            hasText = false;
        }
        // setValue must run on the main thread, and TextWatcher callbacks are delivered there.
        liveData.setValue(Boolean.valueOf(hasText));
    }
}
