/*
 * Linkify transform filter that ignores the matched text and returns the fixed url, so every match
 * of a keyword links to the same address.
 */
package com.braterio.showroomg.ui.login;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class LinkTransformFilter implements Linkify.TransformFilter {
   public final String url;

   public LinkTransformFilter(String url) {
      this.url = url;
   }

   @Override
   public final String transformUrl(Matcher matcher, String text) {
      return this.url;
   }
}
