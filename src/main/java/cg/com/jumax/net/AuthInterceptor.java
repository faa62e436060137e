/*
 * Acts as the OkHttp CookieJar. Cookies from each response are added to a shared store keyed by
 * URL, and each request is sent with the store's cookies for its URL.
 */
package cg.com.jumax.net;

import android.content.Context;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.List;

public class AuthInterceptor implements CookieJar {

    private static PersistentCookieStore cookieStore;

    private static Context appContext;

    public AuthInterceptor(Context context) {
        appContext = context;
        // The store is static and is built only on the first construction. Later instances replace
        // appContext but keep the same store.
        if (cookieStore == null) {
            cookieStore = new PersistentCookieStore(appContext);
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.add(url, item);
            }
        }

    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = cookieStore.get(url);
        return cookies == null ? new ArrayList<>() : cookies;
    }

}
