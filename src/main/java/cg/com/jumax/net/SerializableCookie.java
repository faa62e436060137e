package cg.com.jumax.net;

import okhttp3.Cookie;

import java.io.Serializable;

public class SerializableCookie implements Serializable {
    /**
     * Both fields are transient, so default serialization writes neither.
     */
    private final transient Cookie cookie;
    private transient Cookie cachedCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        // cachedCookie takes precedence over the wrapped cookie when set.
        Cookie mCookie = this.cookie;
        if (this.cachedCookie != null) {
            mCookie = this.cachedCookie;
        }

        return mCookie;
    }
}
