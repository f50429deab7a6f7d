/*
 * Linkify transform filter that turns any matched text into one fixed support article URL, so
 * every link it makes opens the same page.
 */
package app.bravelor.ui.telop;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class SupportLinkFilter implements Linkify.TransformFilter {
    public static final SupportLinkFilter instance = new SupportLinkFilter();

    @Override
    public final String transformUrl(Matcher matcher, String url) {
        // The matcher and the matched text are ignored.
        return "https://support.example/hc/ja/articles/900004205866";
    }
}
