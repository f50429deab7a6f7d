package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

/**
 * Stand-in for SetCookieCache of the PersistentCookieJar library (com.github.franmontiel, 1.0.1),
 * which no served registry has. In-memory cookies; a new cookie replaces the one with the same
 * scheme, domain, path and name.
 */
public final class SetCookieCache implements Iterable<Cookie> {

    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.put(key(cookie), cookie);
        }
    }

    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }

    /**
     * The same key SharedPrefsCookiePersistor stores the cookie under.
     */
    public static String key(Cookie cookie) {
        // hostOnly is not part of this key, unlike the library's cookie identity.
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
