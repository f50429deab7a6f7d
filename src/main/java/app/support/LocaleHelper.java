/*
 * Chooses the app's display locale: a Japanese default locale passes through, and every other
 * default falls back to English.
 */
package app.support;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleHelper {
    public static final LocaleHelperCompanion Companion = new LocaleHelperCompanion(null);

    public static final class LocaleHelperCompanion {
        public LocaleHelperCompanion(DefaultConstructorMarker marker) {
        }

        public final Locale currentLocale() {
            Locale defaultLocale = Locale.getDefault();
            // For example, a default of ja_JP is returned as is with its country, while fr_FR
            // becomes a plain en locale with no country.
            if (Intrinsics.areEqual(defaultLocale.getLanguage(), "ja") || Intrinsics.areEqual(defaultLocale.getLanguage(), "jp")) {
                return defaultLocale;
            }
            return new Locale("en");
        }
    }
}
