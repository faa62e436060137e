/*
 * Makes an OkHttp Cookie Java-serializable by writing its fields one by one and rebuilding an
 * equivalent Cookie on read. Until the object is deserialized, getCookie returns the original
 * cookie; afterwards it returns the rebuilt copy.
 */
package cg.com.jumax.net;

import okhttp3.Cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializableCookie implements Serializable {
    /**
     * Both fields are transient: writeObject writes the cookie's parts, and readObject builds
     * cachedCookie from them.
     */
    private final transient Cookie cookie;
    private transient Cookie cachedCookie;

    public SerializableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie mCookie = this.cookie;
        // After deserialization the final cookie field is null, so cachedCookie must take
        // precedence when it is set.
        if (this.cachedCookie != null) {
            mCookie = this.cachedCookie;
        }

        return mCookie;
    }

    /**
     * The order of fields written here must match readObject exactly; reordering either side
     * misreads the stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        // -1 stands for a session cookie, which has no expiry of its own.
        out.writeLong(cookie.persistent() ? cookie.expiresAt() : -1L);
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        Cookie.Builder builder = new Cookie.Builder()
                .name((String) in.readObject())
                .value((String) in.readObject());
        long expiresAt = in.readLong();
        if (expiresAt != -1L) {
            builder.expiresAt(expiresAt);
        }
        // The domain is held until the hostOnly flag is read. That flag decides between
        // hostOnlyDomain, which matches only that exact host, and domain, which also matches its
        // subdomains.
        String domain = (String) in.readObject();
        builder.path((String) in.readObject());
        if (in.readBoolean()) {
            builder.secure();
        }
        if (in.readBoolean()) {
            builder.httpOnly();
        }
        if (in.readBoolean()) {
            builder.hostOnlyDomain(domain);
        } else {
            builder.domain(domain);
        }
        cachedCookie = builder.build();
    }
}
