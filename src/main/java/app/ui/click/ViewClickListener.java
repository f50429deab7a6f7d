package app.ui.click;

import android.view.View;

/**
 * Forwards a click to the callback, together with the position fixed when this listener was built.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final ClickCallback callback;
    public final int position;

    public ViewClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
