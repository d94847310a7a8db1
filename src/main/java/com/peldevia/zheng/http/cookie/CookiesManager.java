/*
 * Stores cookies in private shared preferences, one entry per host, each holding newline-separated
 * cookie strings. `saveFromResponse` merges incoming cookies into the stored ones and writes them
 * back. `loadForRequest` returns the stored cookies that match the request URL. Both are
 * synchronized, so their read-modify-write of an entry never interleaves.
 */
package com.peldevia.zheng.http.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.peldevia.zheng.common.GlobalConstant;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The back office's cookies, kept in shared preferences per host so that they outlive the app:
 * what a server sets is sent back to it until it expires.
 */
public class CookiesManager implements CookieJar {

    /**
     * Shared by both methods. `apply()` updates the in-memory map at once, so a request right
     * after a save already sees the new cookies.
     */
    private final SharedPreferences prefs;

    public CookiesManager(Context context) {
        prefs = context.getSharedPreferences(GlobalConstant.COOKIES, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> cookies) {
        // Starts from the stored, unexpired cookies, so expired ones are dropped from the entry on
        // every save.
        List<Cookie> kept = load(url);
        for (Cookie cookie : cookies) {
            // A new cookie replaces a stored one with the same name and path. A server cookie that
            // is already expired therefore removes the old one, and the next load drops it.
            kept.removeIf(c -> c.name().equals(cookie.name()) && c.path().equals(cookie.path()));
            kept.add(cookie);
        }
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : kept) {
            text.append(cookie).append('\n');
        }
        // Keyed by host only. A cookie set for a parent domain by `a.x.com` is stored under
        // `a.x.com` and not offered to `b.x.com`.
        prefs.edit().putString(url.host(), text.toString()).apply();
    }

    @NonNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : load(url)) {
            // `Cookie.matches` applies the cookie's own domain, path and secure rules to the URL.
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private List<Cookie> load(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        // An absent entry yields `""`, which splits to one empty line; the empty check below skips
        // it.
        for (String line : prefs.getString(url.host(), "").split("\n")) {
            Cookie cookie = line.isEmpty() ? null : Cookie.parse(url, line);
            // `Cookie.parse` returns null for a line it cannot parse, so a bad line is skipped
            // instead of failing the request.
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
