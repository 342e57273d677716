/*
 * Keeps cookies in memory for an OkHttp client: each response's cookies replace stored ones with
 * the same name, domain and path, and each request receives the stored cookies matching its URL,
 * with expired ones dropped as they are met. Both methods synchronize on the instance, guarding
 * the shared list.
 */
package com.lemon.sxkt.httputils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie Manager
 */

public class CookiesManager implements CookieJar {
    private final List<Cookie> allCookies = new ArrayList<>();


    private static List<Cookie> cookies;

    public static List<Cookie> getCookies() {
        if (null == cookies) {
            // Returns a fresh empty list until a response has been saved.
            return new ArrayList<>();
        }
        return cookies;
    }

    public static void setCookies(List<Cookie> cookies) {
        CookiesManager.cookies = cookies;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            Iterator<Cookie> it = allCookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
        }
        allCookies.addAll(list);
        // Keeps only this response's list, not the merged jar, and the field is static, so it is
        // shared by all instances.
        setCookies(list);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = allCookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
