package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * Stand-in for ClearableCookieJar of the PersistentCookieJar library (com.github.franmontiel,
 * 1.0.1), which no served registry has. Only the members the app calls.
 */
public interface ClearableCookieJar extends CookieJar {

    /**
     * Drops the session cookies (those without an expiry) and keeps the persisted ones.
     */
    void clearSession();

    /**
     * Drops every cookie, in memory and in storage.
     */
    void clear();
}
