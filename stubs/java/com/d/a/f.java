// Thin facade: obfuscated name of Logger (com.orhanobut.logger.Logger); hands on to its d, e and i.
package com.d.a;

import com.orhanobut.logger.Logger;

public final class f {
    private f() {
    }

    /** d(Object) */
    public static void a(Object object) {
        Logger.d(object);
    }

    /** e(String, Object...) */
    public static void a(String message, Object... args) {
        Logger.e(message, args);
    }

    /** d(String, Object...) */
    public static void b(String message, Object... args) {
        Logger.d(message, args);
    }

    /** i(String, Object...) */
    public static void c(String message, Object... args) {
        Logger.i(message, args);
    }
}
