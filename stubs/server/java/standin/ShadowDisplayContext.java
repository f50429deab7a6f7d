package standin;

import android.view.Display;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDisplay;

/**
 * Stand-in for a device's display-bound contexts: a device's activities know their display, while
 * Robolectric's activity contexts refuse getDisplay(). Registered for all tests in
 * robolectric.properties; every context answers with the default display.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class ShadowDisplayContext extends ShadowContextImpl {
    @Implementation
    protected Display getDisplay() {
        // Even contexts with no display get the default display here, whereas Android's
        // ContextImpl throws UnsupportedOperationException for them.
        return ShadowDisplay.getDefaultDisplay();
    }
}
