/*
 * Saves cookies per host in the private "cookies" preferences, keyed host|name with the cookie's
 * header string as the value. get rebuilds a host's cookies from those strings and keeps only the
 * unexpired ones.
 */
package cg.com.jumax.net;

import android.content.Context;
import android.content.SharedPreferences;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the server's cookies per host in SharedPreferences, so a session survives a restart.
 * Expired cookies are dropped when read.
 */
public class PersistentCookieStore {
    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    public void add(HttpUrl url, Cookie cookie) {
        // A cookie with the same host and name replaces the earlier one, whatever its path.
        prefs.edit().putString(url.host() + "|" + cookie.name(), cookie.toString()).apply();
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // The trailing "|" keeps host a.com from matching the entries of a.com.cn.
            if (!entry.getKey().startsWith(url.host() + "|")) {
                continue;
            }
            // parse returns null for a string it cannot read, and such entries are skipped.
            Cookie cookie = Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null && cookie.expiresAt() > System.currentTimeMillis()) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }
}
