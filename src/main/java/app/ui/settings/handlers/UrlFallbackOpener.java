/*
 * Opens the first URL of a string pair with an ACTION_VIEW intent. When no activity can handle it,
 * the code tries the second URL instead, provided that URL is not empty.
 */
package app.ui.settings.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.braterio.showroomg.ui.userSettings.UserSettingsFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UrlFallbackOpener extends Lambda implements Function1 {
    public final UserSettingsFragment fragment;

    @Override
    public Object invoke(Object p1) {
        Pair<String, String> pair = (Pair) p1;
        if (pair != null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(pair.getFirst()));
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException error) {
                // Fall back to the second URL when nothing can handle the first one.
                boolean hasFallback = true;
                // getSecond is used without a null check, so the pair's second value must be
                // non-null. Length zero means no fallback, and a one-character string already
                // counts as a fallback.
                if (pair.getSecond().length() <= 0) {
                    hasFallback = false;
                }
                if (hasFallback) {
                    // The second URL is tried only after the first start has failed, never
                    // together with it.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(pair.getSecond())));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public UrlFallbackOpener(UserSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
