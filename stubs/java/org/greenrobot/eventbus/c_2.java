// Thin facade: obfuscated name of EventBus; a() = getDefault() wrapper whose d(Object) posts to
// org.greenrobot.eventbus.EventBus.getDefault().
package org.greenrobot.eventbus;

public final class c_2 {
    private static final c_2 DEFAULT = new c_2();

    private c_2() {
    }

    /** getDefault */
    public static c_2 a() {
        return DEFAULT;
    }

    /** post */
    public void d(Object event) {
        EventBus.getDefault().post(event);
    }
}
