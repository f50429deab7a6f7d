/*
 * Stateless dialog click listener that ignores every click.
 */
package app.bravelor.ui.telop;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every button that needs a no-op handler.
     */
    public static final NoOpDialogClickListener instance = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
