package app.ui.click;

import android.view.View;

/**
 * Forwards a click to the callback, together with the callbackId fixed when this listener was built.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int callbackId;

    public ViewClickListener(ClickCallback callback, int callbackId) {
        this.callback = callback;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(callbackId, view);
    }

    public interface ClickCallback {
        void onItemClick(int callbackId, View view);
    }
}
