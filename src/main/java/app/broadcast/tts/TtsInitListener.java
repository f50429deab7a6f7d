/*
 * Turns the TextToSpeech init callback into a coroutine resumption: the waiting continuation gets
 * true when status is SUCCESS and false for any other status.
 */
package app.broadcast.tts;

import android.speech.tts.TextToSpeech;

import kotlin.coroutines.Continuation;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final Continuation callback;

    public TtsInitListener(Continuation callback) {
        this.callback = callback;
    }

    @SuppressWarnings({"SwitchIntDef", "RedundantSuppression"})
    @Override
    public final void onInit(int status) {
        callback.resumeWith(status == TextToSpeech.SUCCESS);
    }
}
